/*
 * Holds typed references to the views of one elevator row in a settings list: the root
 * ConstraintLayout, a navigation ImageView and a title TextView. Callers get an instance only
 * through the static inflate methods, which inflate R.layout.settings_my_alexa_elevator_item
 * through ViewDataBinding.inflateInternal and return the binding registered for that layout.
 */
package com.telnolor.kone.residential.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.telnolor.kone.residential.R;

public abstract class AlexaElevatorItemBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final ImageView settingsMyAlexaElevatorNavigationImageView;

    @NonNull
    public final TextView settingsMyAlexaElevatorTitleTextView;

    /**
     * The divider view is accepted but not stored, so callers can reach only three of the four
     * views passed in.
     */
    protected AlexaElevatorItemBinding(
            Object bindingComponent,
            View root,
            int localFieldCount,

            ConstraintLayout alexaElevatorItemLinearLayout,
            View divider,
            ImageView icon,
            TextView elevatorNameTextView
    ) {
        super(bindingComponent, root, localFieldCount);

        this.rootLayout = alexaElevatorItemLinearLayout;
        this.settingsMyAlexaElevatorNavigationImageView = icon;
        this.settingsMyAlexaElevatorTitleTextView = elevatorNameTextView;

    }

    /**
     * Passes the default component from DataBindingUtil, so any binding component registered
     * globally applies to this row.
     */
    @NonNull
    public static AlexaElevatorItemBinding inflate(LayoutInflater inflater, ViewGroup container,
                                                   boolean attachToRoot) {
        return inflate(inflater, container, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static AlexaElevatorItemBinding inflate(LayoutInflater inflater, ViewGroup container,
                                                   boolean attachToRoot, @Nullable Object component) {
        // The cast requires the binding registered for this layout to be this type or a subclass
        // of it; otherwise it throws ClassCastException.
        return (AlexaElevatorItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.settings_my_alexa_elevator_item, container, attachToRoot, component);
    }

}
