/*
 * Binds VideoCallRecipientSelectionViewModel to a recipient picker with a close button and two
 * info texts. It observes the view model's no-users flag as LiveData in local field 0, so value
 * changes reach onFieldChange and set a dirty bit, as setViewModel and invalidateAll do with their
 * own bits. executeBindings then decides which of the two texts is shown, and the close button's
 * ClickListener calls back into onViewClicked to close the selection.
 */
package com.telnolor.kone.residential.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.telnolor.kone.residential.R;
import com.telnolor.kone.residential.listeners.ClickListener;
import com.telnolor.kone.residential.ui.doorbell.VideoCallRecipientSelectionViewModel;

public class VideoCallRecipientSelectionBinding extends BaseVideoCallRecipientSelectionBinding implements ClickListener.ClickHandler {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private final View.OnClickListener closeClickListener;
    private long dirtyFlags;
    private final ConstraintLayout headingLayout;

    static {
        // These ids put the heading layout, title, divider line and recipient list in slots 4 to
        // 7; the close button and the two info texts fill slots 1 to 3.
        sViewsWithIds.put(R.id.videoCallRecipientSelection_heading_constraintLayout, 4);
        sViewsWithIds.put(R.id.videoCallRecipientSelection_title_textView, 5);
        sViewsWithIds.put(R.id.videoCallRecipientSelection_line_view, 6);
        sViewsWithIds.put(R.id.videoCallRecipientSelection_callRecipients_recyclerView, 7);
    }

    public VideoCallRecipientSelectionBinding(DataBindingComponent bindingComponent, View view) {
        // Eight slots: the root at 0 plus the seven views the constructor uses.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 8, sIncludes, sViewsWithIds));
    }

    /**
     * Handles the no-users LiveData in local field 0. A fieldId of 0 means its value changed and
     * sets bit 1; other field ids are ignored.
     */
    private boolean onDisplayNoUsersInfoChanged(androidx.lifecycle.MutableLiveData<Boolean> liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 4 is the full rebind. It is included in mask 7 and is the only bit that attaches
            // the close listener.
            this.dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        // Only local field 0, the no-users LiveData, is observed; any other id reports no change.
        if (localFieldId != 0) {
            return false;
        }
        return onDisplayNoUsersInfoChanged((androidx.lifecycle.MutableLiveData) obj, fieldId);
    }

    @Override
    public boolean setVariable(int variableId, Object obj) {
        boolean z = true;
        // Variable id 21 is the view model; other ids are rejected with false.
        if (21 != variableId) {
            z = false;
        } else {
            setViewModel((VideoCallRecipientSelectionViewModel) obj);
        }
        return z;
    }

    @Override
    public final void onViewClicked(int sourceId, View view) {
        // Only one listener exists, so sourceId is not checked. A click closes the selection
        // through the view model and is ignored while no view model is set.
        VideoCallRecipientSelectionViewModel videoCallRecipientSelectionViewModel = this.viewModel;
        boolean z = videoCallRecipientSelectionViewModel != null;
        if (z) {
            videoCallRecipientSelectionViewModel.closeVideoCallRecipientSelection();
        }
    }

    public void setViewModel(VideoCallRecipientSelectionViewModel videoCallRecipientSelectionViewModel) {
        this.viewModel = videoCallRecipientSelectionViewModel;
        synchronized (this) {
            // Bit 2 marks the new model, so the next pass registers its LiveData and recomputes
            // both visibilities.
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }

    private VideoCallRecipientSelectionBinding(DataBindingComponent bindingComponent, View view, Object[] objArr) {
        // A localFieldCount of 1 reserves the LiveData slot. The recipient list comes from slot 7,
        // the close button from 1, the info text from 2 and the no-users text from 3. The root at
        // slot 0 is kept as headingLayout, while the ConstraintLayout with the heading id (slot 4)
        // goes to the base constructor.
        super(bindingComponent, view, 1, (RecyclerView) objArr[7], (AppCompatImageButton) objArr[1], (TextView) objArr[2], (ConstraintLayout) objArr[4], (View) objArr[6], (TextView) objArr[3], (TextView) objArr[5]);
        this.dirtyFlags = -1;
        this.headingLayout = (ConstraintLayout) objArr[0];
        this.headingLayout.setTag(null);
        this.closeImageButton.setTag(null);
        this.infoTextView.setTag(null);
        this.noUsersTextView.setTag(null);
        setRootTag(view);
        this.closeClickListener = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long j;
        synchronized (this) {
            j = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        VideoCallRecipientSelectionViewModel videoCallRecipientSelectionViewModel = this.viewModel;
        // Mask 7 matches any of bits 1, 2 or 4, so any change reads the flag again and rewrites
        // both visibilities.
        long j2 = 7 & j;
        int i0 = 0;
        int i1 = 0;
        if (j2 != 0) {
            LiveData displayNoUsersAvailableInfoText = videoCallRecipientSelectionViewModel != null ? videoCallRecipientSelectionViewModel.getDisplayNoUsersAvailableInfoText() : null;
            // Registering in slot 0 makes later values of this LiveData arrive through
            // onFieldChange as bit 1.
            updateLiveDataRegistration(0, displayNoUsersAvailableInfoText);
            // safeUnbox turns a missing view model, missing LiveData or null value into false, so
            // by default the info text is shown and the no-users text is not.
            boolean displayNoUsersInfo = ViewDataBinding.safeUnbox(displayNoUsersAvailableInfoText != null ? (Boolean) displayNoUsersAvailableInfoText.getValue() : null);
            if (j2 != 0) {
                if (displayNoUsersInfo) {
                    j |= 16;
                    j2 = 64;
                } else {
                    j |= 8;
                    j2 = 32;
                }
                j |= j2;
            }
            // When the flag is true, noUsersTextView gets 0 (VISIBLE) and infoTextView gets 4
            // (INVISIBLE), which keeps its space in the layout. When it is false, noUsersTextView
            // gets 8 (GONE) and infoTextView gets 0.
            i0 = displayNoUsersInfo ? 0 : 8;
            i1 = displayNoUsersInfo ? 4 : 0;
        }
        // The close listener is attached only on a full rebind, which the constructor triggers.
        if ((4 & j) != 0) {
            this.closeImageButton.setOnClickListener(this.closeClickListener);
        }
        // Both texts are set together, so after each pass exactly one of them is visible.
        if ((j & 7) != 0) {
            this.infoTextView.setVisibility(i1);
            this.noUsersTextView.setVisibility(i0);
        }
    }
}
