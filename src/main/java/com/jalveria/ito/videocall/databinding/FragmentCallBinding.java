/*
 * An abstract binding base for the call fragment layout. It keeps final references to the screen's
 * containers, video frames, control buttons, remote renderer, scroller and two text views. It also
 * holds two @Bindable slots: one for a FragmentCallViewModel and one for its CallUiState. A
 * subclass finds the views, passes them to the protected constructor in a fixed order, and
 * implements setHandler. Callers reach the views through these public fields.
 */
package com.jalveria.ito.videocall.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.jalveria.ito.videocall.FragmentCallViewModel;
import com.portsip.PortSIPVideoRenderer;

public abstract class FragmentCallBinding extends ViewDataBinding {

    @Bindable
    protected FragmentCallViewModel mViewModel;
    /**
     * This holds the same type that setHandler receives.
     */
    @Bindable
    protected FragmentCallViewModel.CallUiState mCallState;
    public final ConstraintLayout callRoot;
    public final ConstraintLayout localVideoContainer;
    public final ConstraintLayout remoteVideoContainer;
    public final ConstraintLayout controlsContainer;
    public final ConstraintLayout buttonsContainer;
    public final ConstraintLayout infoContainer;
    public final FrameLayout localVideoFrame;
    public final FrameLayout remoteVideoFrame;
    public final ImageButton switchCameraButton;
    public final ImageButton muteButton;
    public final ImageButton speakerButton;
    public final ImageButton hangupButton;
    public final ImageButton answerButton;
    public final ConstraintLayout statusContainer;
    public final PortSIPVideoRenderer remoteRenderer;
    public final FrameLayout previewFrame;
    public final HorizontalScrollView actionScroller;
    public final TextView titleText;
    public final TextView durationText;

    /**
     * Parameters are positional and grouped by view type. Within a type, fields are picked by
     * place: statusContainer is the seventh ConstraintLayout, titleText the fourth TextView and
     * durationText the seventh. Reordering the arguments in a subclass's call therefore swaps
     * views with no error.
     */
    protected FragmentCallBinding(Object obj, View view, int i, LinearLayout linearLayout, RelativeLayout relativeLayout, TextView textView, ConstraintLayout constraintLayout, ConstraintLayout constraintLayout2, ConstraintLayout constraintLayout3, ConstraintLayout constraintLayout4, ConstraintLayout constraintLayout5, ConstraintLayout constraintLayout6, FrameLayout frameLayout, FrameLayout frameLayout2, Guideline guideline, Guideline guideline2, Guideline guideline3, Guideline guideline4, Guideline guideline5, Guideline guideline6, ImageButton imageButton, ImageButton imageButton2, ImageButton imageButton3, ImageButton imageButton4, ImageButton imageButton5, ImageView imageView, ImageView imageView2, ImageView imageView3, ImageView imageView4, ImageView imageView5, ImageView imageView6, ConstraintLayout constraintLayout7, ConstraintLayout constraintLayout8, PortSIPVideoRenderer portSIPVideoRenderer, FrameLayout frameLayout3, HorizontalScrollView horizontalScrollView, Toolbar toolbar, TextView textView2, TextView textView3, TextView textView4, TextView textView5, TextView textView6, TextView textView7, TextView textView8) {
        super(obj, view, i);
        // The first six ConstraintLayout arguments map in order onto callRoot through
        // infoContainer.
        this.callRoot = constraintLayout;
        this.localVideoContainer = constraintLayout2;
        this.remoteVideoContainer = constraintLayout3;
        this.controlsContainer = constraintLayout4;
        this.buttonsContainer = constraintLayout5;
        this.infoContainer = constraintLayout6;
        this.localVideoFrame = frameLayout;
        this.remoteVideoFrame = frameLayout2;
        // The five ImageButtons map in order: switch camera, mute, speaker, hang up, answer.
        this.switchCameraButton = imageButton;
        this.muteButton = imageButton2;
        this.speakerButton = imageButton3;
        this.hangupButton = imageButton4;
        this.answerButton = imageButton5;
        this.statusContainer = constraintLayout7;
        this.remoteRenderer = portSIPVideoRenderer;
        this.previewFrame = frameLayout3;
        this.actionScroller = horizontalScrollView;
        this.titleText = textView4;
        this.durationText = textView7;
    }

    /**
     * Each concrete subclass supplies this method and receives a CallUiState, the same type as
     * mCallState.
     */
    public abstract void setHandler(FragmentCallViewModel.CallUiState handler);
}
