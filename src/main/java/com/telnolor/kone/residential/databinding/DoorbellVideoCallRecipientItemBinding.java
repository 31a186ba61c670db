/*
 * Abstract binding for the doorbell video-call recipient selection item. It holds the root layout,
 * title, subtitle and selection icon views, plus three bindable values (recipient name, selected
 * and enabled) that callers set through the abstract setters for a generated subclass to apply to
 * the views. Callers get an instance from inflate, which inflates the recipient selection item
 * layout and casts the result to this type.
 */
package com.telnolor.kone.residential.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.telnolor.kone.residential.R;

public abstract class DoorbellVideoCallRecipientItemBinding extends ViewDataBinding {


    public final ConstraintLayout rootLayout;
    public final TextView titleText;
    public final TextView subtitleText;
    public final View selectionIcon;

    /**
     * The selected and enabled values are boxed Booleans, so null is a possible state distinct
     * from true and false.
     */
    @Bindable
    protected String mRecipientName;
    @Bindable
    protected Boolean mSelected;
    @Bindable
    protected Boolean mEnabled;

    protected DoorbellVideoCallRecipientItemBinding(Object bindingComponent, View root, int localFieldCount, ConstraintLayout rootLayout, View selectionIcon, TextView titleText, TextView subtitleText) {
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.selectionIcon = selectionIcon;
    }


    /**
     * Passes the default binding component to the four-argument overload, which does the
     * inflation; root supplies layout params, and the item is added to root only when attachToRoot
     * is true.
     */
    public static DoorbellVideoCallRecipientItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DoorbellVideoCallRecipientItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        return (DoorbellVideoCallRecipientItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.doorbell_video_call_recipient_selection_item, root, attachToRoot, bindingComponent);
    }

    public abstract void setRecipientName(String recipientName);


    public abstract void setSelected(Boolean selected);


    public abstract void setEnabled(Boolean enabled);
}
