/*
 * Abstract binding base for a doorbell recipient row, holding the name view, the doorbell button
 * and the selected and recipient-name inputs; AudioCallRecipientBinding fills these in and binds
 * them. Its static inflate methods create an instance from the row layout.
 */
package com.telnolor.kone.residential.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class DoorbellAudioCallRecipientsItemBinding extends ViewDataBinding {

    // views
    @NonNull
    public final TextView nameView;
    @NonNull
    public final AppCompatButton doorbellButton;
    // variables
    @Nullable
    @Bindable
    protected Boolean mSelected;
    /**
     * Both inputs are nullable; the subclass reads a null selected value as false.
     */
    @Nullable
    @Bindable
    protected String mRecipientName;

    protected DoorbellAudioCallRecipientsItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView iconImageView
        , android.widget.TextView nameView
        , androidx.appcompat.widget.AppCompatButton doorbellButton
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.nameView = nameView;
        this.doorbellButton = doorbellButton;
    }
    public abstract void setSelected(@Nullable Boolean Selected);
    public abstract void setRecipientName(@Nullable String RecipientName);

    //static methods
    public static DoorbellAudioCallRecipientsItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Delegates to the four-argument form with the default binding component set through
        // DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static DoorbellAudioCallRecipientsItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The cast holds only if the inflated layout's binding is this type or a subclass;
        // otherwise it throws ClassCastException.
        return (DoorbellAudioCallRecipientsItemBinding)ViewDataBinding.<ViewDataBinding>inflateInternal(inflater, com.telnolor.kone.residential.R.layout.doorbell_audio_call_recipients_item, root, attachToRoot, bindingComponent);
    }
}
