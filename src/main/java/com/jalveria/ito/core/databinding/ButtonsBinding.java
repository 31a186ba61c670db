/*
 * Abstract binding base that holds public, non-null references to a primary button, a title text,
 * an icon image, a secondary button and a subtitle text. A subclass maps the views of its layout
 * and passes them to the constructor, which stores them so callers can reach each view directly.
 */
package com.jalveria.ito.core.databinding;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

public abstract class ButtonsBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatButton primaryButton;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final ImageView iconImage;
    @NonNull
    public final TextView subtitleText;

    /**
     * Subclasses must pass views in this parameter order. Both buttons share the AppCompatButton
     * type, so passing them in the wrong order still compiles but puts primaryButton and
     * secondaryButton behind the wrong fields.
     */
    @SuppressLint("RestrictedApi")
    protected ButtonsBinding(Object _bindingComponent
            , View _root, int _localFieldCount
            , AppCompatImageView secondaryLeadingImageView


            , AppCompatButton primaryButton
            , TextView titleText
            , ImageView iconImage
            , AppCompatButton secondaryButton
            , TextView subtitleText
            ) {
        super(_bindingComponent, _root, _localFieldCount);

        this.primaryButton = primaryButton;
        this.titleText = titleText;
        this.iconImage = iconImage;
        this.secondaryButton = secondaryButton;
        this.subtitleText = subtitleText;
    }

    public final AppCompatButton secondaryButton;
}
