/*
 * Abstract binding for one video-call recipient row. It exposes the title text and the action
 * button, and holds two bindable values: a text string and an enabled flag. Callers get an
 * instance through inflate, which inflates the recipients item layout and lets the data-binding
 * runtime build the concrete binding. Values are then pushed in through the abstract setters. The
 * home image passed to the constructor is not kept.
 */
package com.telnolor.kone.residential.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.telnolor.kone.residential.R;

public abstract class DoorbellVideoCallRecipientsItemBinding extends ViewDataBinding {
    @Bindable
    protected String text;

    @Bindable
    protected Boolean enabled;

    public final AppCompatButton actionButton;
    public final TextView titleText;

    protected DoorbellVideoCallRecipientsItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView videoCallRecipientSelectionItemHomeImage
        , TextView videoCallRecipientSelectionItemTitleText
        , AppCompatButton videoCallRecipientSelectionItemActionButton
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = videoCallRecipientSelectionItemTitleText;
this.actionButton = videoCallRecipientSelectionItemActionButton;

    }

    /**
     * Delegates with whatever default binding component is set on DataBindingUtil.
     */
    public static DoorbellVideoCallRecipientsItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToRoot) {
        return inflate(inflater, parent, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DoorbellVideoCallRecipientsItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToRoot, Object component) {
        // The cast holds only if the runtime maps this layout to a subclass of this type. With
        // attachToRoot true, the inflated view is also added to parent.
        return (DoorbellVideoCallRecipientsItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.doorbell_video_call_recipients_item, parent, attachToRoot, component);
    }

    /**
     * Takes a boxed Boolean, so null can be passed as well as true or false.
     */
    public abstract void setEnabled(Boolean Enabled);

    public abstract void setText(String Text);

}
