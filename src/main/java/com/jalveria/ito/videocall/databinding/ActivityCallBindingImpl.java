/*
 * Binds three ObservableInt visibility values from ActivityCallViewModel onto the call screen's
 * views. Changes come in through setViewModel, invalidateAll or onFieldChange. Each one sets a bit
 * in mDirtyFlags under the object lock and asks for a rebind. executeBindings then takes a copy of
 * the bits, clears them, and updates only the views whose source changed. Each observable is
 * registered under a local field id from 0 to 2, so that its change notices come back through
 * onFieldChange to the matching handler.
 */
package com.jalveria.ito.videocall.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;

import com.jalveria.ito.videocall.ActivityCallViewModel;
import com.jalveria.ito.videocall.BR;
import com.jalveria.ito.videocall.ViewIds;

public class ActivityCallBindingImpl extends ActivityCallBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludedBindings;

  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludedBindings = null;
    sViewsWithIds = new SparseIntArray();
    // Index 5 of the bindings array is filled by looking up this view id, not by a layout tag.
    sViewsWithIds.put(ViewIds.continueCover, 5);
  }

  // dirty bits: 0x1 duration, 0x2 status, 0x4 muted, 0x8 view model, 0x10 invalidate all
  private long mDirtyFlags = -1L;

  public ActivityCallBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    // The 6 sets the size of the bindings array, which the private constructor reads at indices 0
    // to 5.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludedBindings, sViewsWithIds));
  }
  private ActivityCallBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 3 matches the local field ids 0, 1 and 2 that executeBindings passes to
    // updateRegistration.
    super(bindingComponent, root, 3
        , (ConstraintLayout) bindings[0]
        , (FrameLayout) bindings[5]
        , (ImageView) bindings[1]
        , (ImageView) bindings[3]
        , (ProgressBar) bindings[2]
        , (TextView) bindings[4]
        );
    // Clears the tags that mapBindings used to find these views. setRootTag then links this
    // binding to the root view.
    this.constraintRoot.setTag(null);
    this.muteIcon.setTag(null);
    this.cameraIcon.setTag(null);
    this.progressBar.setTag(null);
    this.statusText.setTag(null);

    setRootTag(root);
    // Sets the invalidate-all bit so that the first executeBindings reads and registers all three
    // observables.
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
        // Any bit still set means a rebind is owed, including a bit set by a change that came in
        // during the last executeBindings.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
        // 0x10 is part of all three masks in executeBindings, so every observable is read again
        // and every view is updated.
        mDirtyFlags = 0x10L;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId is the slot given to updateRegistration. An unknown slot is ignored and returns
    // false, so no rebind happens.
    switch (localFieldId) {
      case 0 :
        return onChangeDurationObservable((ObservableInt) object, fieldId);
      case 1 :
        return onChangeStatusObservable((ObservableInt) object, fieldId);
      case 2 :
        return onChangeMuteObservable((ObservableInt) object, fieldId);
    }
    return false;
  }
  private boolean onChangeDurationObservable(ObservableInt ObservableDuration, int fieldId) {
    // ObservableInt reports its changes under BR._all. Any other field id leaves the flags as they
    // are and returns false.
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeStatusObservable(ObservableInt ObservableStatus, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeMuteObservable(ObservableInt ObservableMute, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    // Only BR.viewModel is accepted, and any other id returns false. A variable of the wrong type
    // throws ClassCastException at the cast.
    boolean variableSet = true;
    if (BR.viewModel == variableId) {
      setViewModel((ActivityCallViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewModel(ActivityCallViewModel Model) {
    this.viewModel = Model;
    synchronized(this) {
      // 0x8 is part of every mask, so a new model makes all three observables be read and
      // registered again. This replaces the listeners that were on the old model's observables.
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    // Takes a copy of the flags and clears them under the lock. A change that comes in after this
    // sets fresh bits for the next pass and is not lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0L;
    }
    ActivityCallViewModel Model = viewModel;
    int durationVisibility;
    int statusVisibility;
    int muteVisibility;

    if ((dirtyFlags & 0x1fL) != 0) {
        ObservableInt muteObservable = null;
        // 0x19 is the bottom-bar bit 0x1, plus the view-model bit 0x8, plus the invalidate-all bit
        // 0x10. Example: if only the bottom-bar observable fires, the flags are 0x1, so only this
        // block and the muteIcon and progressBar updates run.
        if ((dirtyFlags & 0x19L) != 0) {
            ObservableInt durationObservable;
            if (Model != null) {
                durationObservable = Model.getBottomBarVisibility();
            }
            else {
                durationObservable = null;
            }
            // When the model is null, registering null removes the listener left from an earlier
            // observable in this slot.
            updateRegistration(0, durationObservable);
            if (durationObservable != null) {
                durationVisibility = durationObservable.get();
            }
            else {
                // A missing observable gives 0, which is View.VISIBLE.
                durationVisibility = 0;
            }
        }
        else {
            durationVisibility = 0;
        }
        // 0x1a is the progress bit 0x2 with 0x8 and 0x10, and it guards the constraintRoot update
        // below.
        if ((dirtyFlags & 0x1aL) != 0) {
            ObservableInt statusObservable;
            if (Model != null) {
                statusObservable = Model.getProgressVisibility();
            }
            else {
                statusObservable = null;
            }
            updateRegistration(1, statusObservable);
            if (statusObservable != null) {
                statusVisibility = statusObservable.get();
            }
            else {
                statusVisibility = 0;
            }
        }
        else {
            statusVisibility = 0;
        }
        // 0x1c is the top-bar bit 0x4 with 0x8 and 0x10, and it guards the cameraIcon and
        // statusText updates.
        if ((dirtyFlags & 0x1cL) != 0) {
            if (Model != null) {
                muteObservable = Model.getTopBarVisibility();
            }
            updateRegistration(2, muteObservable);
            if (muteObservable != null) {
                muteVisibility = muteObservable.get();
            }
            else {
                muteVisibility = 0;
            }
        }
        else {
            muteVisibility = 0;
        }
    }
    else {
        muteVisibility = 0;
        durationVisibility = 0;
        statusVisibility = 0;
    }
    // Views are set only for the bits that changed. Views that are not touched keep their last
    // visibility, and are not reset to the 0 defaults above.
    if ((0x1aL & dirtyFlags) != 0) {
        this.constraintRoot.setVisibility(statusVisibility);
    }
    if ((0x19L & dirtyFlags) != 0) {
        this.muteIcon.setVisibility(durationVisibility);
        this.progressBar.setVisibility(durationVisibility);
    }
    if ((dirtyFlags & 0x1cL) != 0) {
        this.cameraIcon.setVisibility(muteVisibility);
        this.statusText.setVisibility(muteVisibility);
    }
  }
}
