/*
 * Abstract binding base for a screen where the user picks video call recipients. It exposes the
 * recipient list, a close button and two texts, and holds a bindable
 * VideoCallRecipientSelectionViewModel that VideoCallRecipientSelectionBinding assigns and reads.
 */
package com.telnolor.kone.residential.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.telnolor.kone.residential.ui.doorbell.VideoCallRecipientSelectionViewModel;

public abstract class BaseVideoCallRecipientSelectionBinding extends ViewDataBinding {
    public final RecyclerView callRecipientsRecyclerView;
    public final AppCompatImageButton closeImageButton;
    public final TextView infoTextView;
    public final TextView noUsersTextView;

    @Bindable
    protected VideoCallRecipientSelectionViewModel viewModel;

    /**
     * The first and second TextView arguments become infoTextView and noUsersTextView; the
     * ConstraintLayout, the plain View and the third TextView are accepted without being stored.
     */
    protected BaseVideoCallRecipientSelectionBinding(Object obj, View view, int localFieldCount, RecyclerView recyclerView, AppCompatImageButton appCompatImageButton, TextView textView, ConstraintLayout constraintLayout, View view_2, TextView textView_2, TextView textView_3) {
        super(obj, view, localFieldCount);
        this.callRecipientsRecyclerView = recyclerView;
        this.closeImageButton = appCompatImageButton;
        this.infoTextView = textView;
        this.noUsersTextView = textView_2;
    }
}
