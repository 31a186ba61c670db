/*
 * Holds the view model and the eight views of the call log photo detail layout that the concrete
 * binding reads and writes. The constructor passes the component, the root and the local field
 * count up to ViewDataBinding, and stores each view exactly as given.
 */
package com.telnolor.kone.residential.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import io.getstream.photoview.PhotoView;
import com.telnolor.kone.residential.ui.doorbell.CallLogDetailViewModel;

/**
 * Base binding for the call log photo detail layout.
 */
public abstract class CallLogDetailBindingBase extends ViewDataBinding {
    @Bindable
    protected CallLogDetailViewModel viewModel;
    public final ImageButton closeButton;
    public final TextView dateTextView;
    public final ImageButton deleteButton;
    public final TextView deviceNameTextView;
    public final ImageView iconImageView;
    public final ImageButton shareButton;
    public final TextView titleTextView;
    public final PhotoView photoView;

    protected CallLogDetailBindingBase(Object component, View rootView, int localFieldCount, ImageButton closeButton, TextView dateTextView,
                                       ImageButton deleteButton, TextView deviceNameTextView, ImageView iconImageView,
                                       ImageButton shareButton, TextView titleTextView, PhotoView photoView) {
        super(component, rootView, localFieldCount);
        this.closeButton = closeButton;
        this.dateTextView = dateTextView;
        this.deleteButton = deleteButton;
        this.deviceNameTextView = deviceNameTextView;
        this.iconImageView = iconImageView;
        this.shareButton = shareButton;
        this.titleTextView = titleTextView;
        this.photoView = photoView;
    }
}
