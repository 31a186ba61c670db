/*
 * Base binding for a recipients list item, exposing its add button and offering static inflate
 * helpers that create the binding from the doorbell_add_audio_recipients_item layout.
 */
package com.telnolor.kone.residential.databinding;

import android.view.View;

import com.telnolor.kone.residential.R;

public abstract class DoorbellAddAudioRecipientsItemBinding extends androidx.databinding.ViewDataBinding {
    public final androidx.appcompat.widget.AppCompatButton addButton;

    protected DoorbellAddAudioRecipientsItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatButton addButton
        , android.widget.ImageView iconImageView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.addButton = addButton;
    }

    public static DoorbellAddAudioRecipientsItemBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // Delegates with DataBindingUtil's default component, so callers need not pass one.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static DoorbellAddAudioRecipientsItemBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, Object component) {
        // inflateInternal inflates the layout under root, attaching it only if attachToRoot is
        // true, and returns the binding, cast here to this type.
        return ((DoorbellAddAudioRecipientsItemBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.doorbell_add_audio_recipients_item, root, attachToRoot, component));
    }
}
