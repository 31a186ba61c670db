/*
 * An abstract base for the call activity's binding. It holds the bindable view model and final
 * references to the views that a subclass finds and passes in by position.
 */
package com.jalveria.ito.videocall.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.jalveria.ito.videocall.ActivityCallViewModel;

public abstract class ActivityCallBinding extends ViewDataBinding {

    @Bindable
    protected ActivityCallViewModel viewModel;
    public final ConstraintLayout constraintRoot;
    public final ImageView muteIcon;
    public final ImageView cameraIcon;
    public final ProgressBar progressBar;
    public final TextView statusText;

    /**
     * Arguments are positional: the first ImageView becomes muteIcon and the second becomes
     * cameraIcon. The int goes to ViewDataBinding as the number of observables the subclass
     * tracks.
     */
    protected ActivityCallBinding(Object obj, View view, int i, ConstraintLayout constraintLayout, FrameLayout frameLayout, ImageView imageView, ImageView imageView2, ProgressBar progressBar, TextView textView) {
        super(obj, view, i);
        this.constraintRoot = constraintLayout;
        this.muteIcon = imageView;
        this.cameraIcon = imageView2;
        this.progressBar = progressBar;
        this.statusText = textView;
    }
}
