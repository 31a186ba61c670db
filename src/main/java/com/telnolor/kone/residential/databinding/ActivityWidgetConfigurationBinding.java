/*
 * Holds typed references to the views of a widget configuration screen: cancel and confirm buttons
 * plus three rows, each pairing an icon image, a spinner and a label. The protected view model
 * field carries @Bindable, so changes to it can be announced through the property change
 * notifications ViewDataBinding provides. A concrete subclass locates the views and hands them to
 * the protected constructor, which stores them in public final fields that callers read directly.
 */
package com.telnolor.kone.residential.databinding;

import android.view.View;

import androidx.databinding.Bindable;

public abstract class ActivityWidgetConfigurationBinding extends androidx.databinding.ViewDataBinding {
    // variables
    @Bindable
    protected com.telnolor.kone.residential.ui.widget.ActivityWidgetConfigurationViewModel mViewModel;
    public final android.widget.Button cancelButton;
    public final android.widget.Button confirmButton;
    public final android.widget.ImageView firstIconImage;
    public final android.widget.ImageView secondIconImage;
    public final android.widget.ImageView thirdIconImage;
    public final androidx.appcompat.widget.AppCompatSpinner firstSpinner;
    public final androidx.appcompat.widget.AppCompatSpinner secondSpinner;
    public final androidx.appcompat.widget.AppCompatSpinner thirdSpinner;
    public final android.widget.TextView firstLabel;
    public final android.widget.TextView secondLabel;
    public final android.widget.TextView thirdLabel;

    /**
     * Passes the binding component, root view and local field count straight to ViewDataBinding,
     * which keeps them for its rebinding work; the view arguments are then copied into the final
     * fields, so each field stays fixed for the binding's lifetime.
     */
    protected ActivityWidgetConfigurationBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.Button cancelButton
        , android.widget.Button confirmButton
        , android.widget.ImageView firstIconImage
        , android.widget.ImageView secondIconImage
        , android.widget.ImageView thirdIconImage
        , androidx.appcompat.widget.AppCompatSpinner firstSpinner
        , androidx.appcompat.widget.AppCompatSpinner secondSpinner
        , androidx.appcompat.widget.AppCompatSpinner thirdSpinner
        , android.widget.TextView firstLabel
        , android.widget.TextView secondLabel
        , android.widget.TextView thirdLabel
        , android.widget.TextView widgetNameLabel
        , android.widget.TextView subtitleLabel
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cancelButton = cancelButton;
        this.confirmButton = confirmButton;
        this.firstIconImage = firstIconImage;
        this.secondIconImage = secondIconImage;
        this.thirdIconImage = thirdIconImage;
        this.firstSpinner = firstSpinner;
        this.secondSpinner = secondSpinner;
        this.thirdSpinner = thirdSpinner;
        this.firstLabel = firstLabel;
        this.secondLabel = secondLabel;
        this.thirdLabel = thirdLabel;
    }

}
