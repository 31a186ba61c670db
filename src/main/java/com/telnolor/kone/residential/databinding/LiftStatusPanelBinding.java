/*
 * Drives the lift status panel from a LiftStatusPanelViewModel. The panel shows which of three
 * call-state layouts is current, the elevator name, the current, source and target floors, the
 * assigned door and the trip progress, and which direction and call-state icons appear. Five
 * view-model observables, the current lift call LiveData and four ObservableFields, are registered
 * as local fields 0 to 4, and a change in any of them sets its own bit in mDirtyFlags. Bit 0x20
 * marks a new view model and bit 0x40 marks invalidate-all. executeBindings snapshots these bits,
 * re-reads and re-registers only the observables whose section is dirty, derives the visibilities,
 * and writes only to the views fed by those inputs.
 */
package com.telnolor.kone.residential.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.telnolor.kone.residential.R;
import com.telnolor.kone.residential.ui.home.LiftStatusPanelViewModel;
import com.jalveria.ito.core.data.entities.CurrentLiftCallModel;
import com.jalveria.ito.core.data.entities.LiftCall;
import com.jalveria.ito.core.elevator.LiftStateTrackingService;

public class LiftStatusPanelBinding extends LiftStatusPanelBaseBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slots 14 to 17 are located by view id instead of by tag.
        sViewsWithIds.put(R.id.rlLiftStatus, 14);
        sViewsWithIds.put(R.id.flLiftScrollFrame, 15);
        sViewsWithIds.put(R.id.tvCallingElevator, 16);
        sViewsWithIds.put(R.id.tvArrived, 17);
    }
    /**
     * Layouts for the StateReceived, Called and Arrived lift states; only the layout that matches
     * the current call state is visible.
     */
    @NonNull
    private final ConstraintLayout arrivedLayout;
    @NonNull
    private final ConstraintLayout calledLayout;
    @NonNull
    private final ConstraintLayout stateReceivedLayout;

    public LiftStatusPanelBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an 18-slot array covering every view of the panel.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private LiftStatusPanelBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 5 reserves observer slots 0 to 4, which match the ids handled in
        // onFieldChange.
        super(bindingComponent, root, 5
            , (ConstraintLayout) bindings[15]
            , (ImageView) bindings[3]
            , (ImageView) bindings[11]
            , (ImageView) bindings[10]
            , (ProgressBar) bindings[7]
            , (ConstraintLayout) bindings[14]
            , (ConstraintLayout) bindings[0]
            , (TextView) bindings[1]
            , (TextView) bindings[17]
            , (TextView) bindings[8]
            , (TextView) bindings[13]
            , (TextView) bindings[16]
            , (TextView) bindings[9]
            , (TextView) bindings[2]
            , (TextView) bindings[4]
            );
        // Clears the lookup tag each bound view carried, now that the view is held in a field.
        this.ivArrowToFloor.setTag(null);
        this.ivCallState.setTag(null);
        this.ivDirectionIcon.setTag(null);
        this.arrivedLayout = (ConstraintLayout) bindings[12];
        this.arrivedLayout.setTag(null);
        this.calledLayout = (ConstraintLayout) bindings[5];
        this.calledLayout.setTag(null);
        this.stateReceivedLayout = (ConstraintLayout) bindings[6];
        this.stateReceivedLayout.setTag(null);
        this.liftProgressBar.setTag(null);
        this.llCommonContainer.setTag(null);
        this.tvElevatorName.setTag(null);
        this.tvAssignedDoorNumber.setTag(null);
        this.tvAssignedDoorText.setTag(null);
        this.tvCurrentFloor.setTag(null);
        this.tvFromFloor.setTag(null);
        this.tvToFloor.setTag(null);
        setRootTag(root);
        // Queues the first full binding pass.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit, such as an observable's change bit that has not been bound yet, keeps a
        // rebind pending.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x40 lies inside every section mask (0x61, 0x62, 0x64, 0x68 and 0x70), so
            // invalidate-all refreshes every view group.
            mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Maps each observer slot to the handler that sets its bit: slot 0 is the current lift
        // call (0x1), 1 the current floor description (0x2), 2 the to-floor (0x4), 3 the lift
        // state model (0x8) and 4 the from-floor (0x10). Returning true makes the binding request
        // a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelCurrentLiftCall((androidx.lifecycle.LiveData<com.jalveria.ito.core.data.entities.LiftCall>) object, fieldId);
            case 1 :
                return onChangeViewModelCurrentFloorDescription((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelToFloor((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelLiftStateModel((androidx.databinding.ObservableField<com.jalveria.ito.core.data.entities.LiftCall.LiftStateModel>) object, fieldId);
            case 4 :
                return onChangeViewModelFromFloor((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        // Unknown slots report no change.
        return false;
    }
    private boolean onChangeViewModelCurrentLiftCall(androidx.lifecycle.LiveData<com.jalveria.ito.core.data.entities.LiftCall> ViewModelCurrentLiftCall, int fieldId) {
        // Only fieldId 0 sets the bit; any other id returns false and leaves the flags as they
        // are.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCurrentFloorDescription(androidx.databinding.ObservableField<java.lang.String> ViewModelCurrentFloorDescription, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelToFloor(androidx.databinding.ObservableField<java.lang.String> ViewModelToFloor, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLiftStateModel(androidx.databinding.ObservableField<com.jalveria.ito.core.data.entities.LiftCall.LiftStateModel> ViewModelLiftStateModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelFromFloor(androidx.databinding.ObservableField<java.lang.String> ViewModelFromFloor, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 21 is the only id accepted; any other id returns false.
        if (21 == variableId) {
            setViewModel((LiftStatusPanelViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable LiftStatusPanelViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            // Bit 0x20 makes every section re-read its observable from the new model and move its
            // registration to that observable.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The snapshot and reset happen under the lock, so changes that arrive during the pass
            // set new bits for a later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LiftStatusPanelViewModel viewModel = mViewModel;
        java.lang.String viewModelFromFloorGet = null;
        java.lang.String liftCallModelName;
        int stateReceivedVisibility;
        int arrivedVisibility;
        int calledVisibility;
        java.lang.String viewModelCurrentFloorDescriptionGet;
        java.lang.String viewModelToFloorGet;
        boolean viewModelToFloorGetNotNull;
        java.lang.String liftStateModelAssignedDoor;
        boolean movingDirectionDown;
        boolean movingDirectionUp;
        int tvCurrentFloorVisibility;
        int liftStateModelTotalFloorCount;
        int liftStateModelCurrentProgress;
        boolean callStateServed;

        // 0x7f covers all seven input bits. When none of them is set, the final else branch gives
        // every value its default.
        if ((dirtyFlags & 0x7fL) != 0) {
            // The call section runs when the lift call LiveData changed (0x1), the model changed
            // (0x20) or everything was invalidated (0x40).
            if ((dirtyFlags & 0x61L) != 0) {
                LiveData<LiftCall> viewModelCurrentLiftCall = null;
                if (viewModel != null) {
                    // read viewModel.currentLiftCall
                    viewModelCurrentLiftCall = viewModel.getCurrentLiftCall();
                }
                // Moves observer slot 0 to this LiveData, or drops it when the LiveData is null,
                // so that later value changes come back through onFieldChange.
                updateLiveDataRegistration(0, viewModelCurrentLiftCall);

                LiftCall liftCall = null;
                if (viewModelCurrentLiftCall != null) {
                    // read viewModel.currentLiftCall.getValue()
                    liftCall = viewModelCurrentLiftCall.getValue();
                }

                LiftStateTrackingService.LiftState liftCallState = null;
                CurrentLiftCallModel liftCallModel = null;
                if (liftCall != null) {
                    // read viewModel.currentLiftCall.getValue().getState()
                    liftCallState = liftCall.getState();
                    // read viewModel.currentLiftCall.getValue().getModel()
                    liftCallModel = liftCall.getModel();
                }

                // A null call, or a call with no state, makes all three flags false, and then all
                // three state layouts become invisible.
                boolean stateReceived = liftCallState == LiftStateTrackingService.LiftState.StateReceived;
                boolean stateArrived = liftCallState == LiftStateTrackingService.LiftState.Arrived;
                boolean stateCalled = liftCallState == LiftStateTrackingService.LiftState.Called;
                if ((dirtyFlags & 0x61L) != 0) {
                    // Each branch outcome is recorded in the local flag copy only; these high bits
                    // never reach mDirtyFlags.
                    dirtyFlags |= stateReceived ? 0x100000L : 0x80000L;
                }
                if ((dirtyFlags & 0x61L) != 0) {
                    dirtyFlags |= stateArrived ? 0x40000L : 0x20000L;
                }
                if ((dirtyFlags & 0x61L) != 0) {
                    dirtyFlags |= stateCalled ? 0x1000000L : 0x800000L;
                }
                // read viewModel.currentLiftCall.getValue().getModel().getName()
                liftCallModelName = liftCallModel != null ? liftCallModel.getName() : null;
                // 4 is View.INVISIBLE, so hidden state layouts still keep their space, and 0 is
                // View.VISIBLE.
                stateReceivedVisibility = stateReceived ? 0 : 4;
                arrivedVisibility = stateArrived ? 0 : 4;
                calledVisibility = stateCalled ? 0 : 4;
            } else {
                // These defaults are never written to views, because the matching setter block
                // below runs only under the same 0x61 mask.
                liftCallModelName = null;
                calledVisibility = 0;
                stateReceivedVisibility = 0;
                arrivedVisibility = 0;
            }

            // The current-floor section runs on 0x2, 0x20 or 0x40.
            if ((dirtyFlags & 0x62L) != 0) {
                ObservableField<String> viewModelCurrentFloorDescription = null;
                if (viewModel != null) {
                    // read viewModel.currentFloorDescription
                    viewModelCurrentFloorDescription = viewModel.getCurrentFloorDescription();
                }
                // Observer slot 1 follows whichever ObservableField the model now returns.
                updateRegistration(1, viewModelCurrentFloorDescription);
                if (viewModelCurrentFloorDescription != null) {
                    // read viewModel.currentFloorDescription.get()
                    viewModelCurrentFloorDescriptionGet = viewModelCurrentFloorDescription.get();
                } else {
                    viewModelCurrentFloorDescriptionGet = null;
                }
            } else {
                viewModelCurrentFloorDescriptionGet = null;
            }

            // The to-floor section runs on 0x4, 0x20 or 0x40.
            if ((dirtyFlags & 0x64L) != 0) {
                ObservableField<String> viewModelToFloor = null;
                if (viewModel != null) {
                    // read viewModel.toFloor
                    viewModelToFloor = viewModel.getToFloor();
                }
                updateRegistration(2, viewModelToFloor);
                if (viewModelToFloor != null) {
                    // read viewModel.toFloor.get()
                    viewModelToFloorGet = viewModelToFloor.get();
                } else {
                    viewModelToFloorGet = null;
                }
                viewModelToFloorGetNotNull = viewModelToFloorGet != null;
                if ((dirtyFlags & 0x64L) != 0) {
                    // Bit 0x4000 marks a non-null to-floor string, and the arrow check further
                    // down reads it.
                    dirtyFlags |= viewModelToFloorGetNotNull ? 0x4000L : 0x2000L;
                }
            } else {
                viewModelToFloorGet = null;
                viewModelToFloorGetNotNull = false;
            }

            // The lift-state-model section runs on 0x8, 0x20 or 0x40.
            if ((dirtyFlags & 0x68L) != 0) {
                ObservableField<LiftCall.LiftStateModel> viewModelLiftStateModel = null;
                if (viewModel != null) {
                    // read viewModel.liftStateModel
                    viewModelLiftStateModel = viewModel.getLiftStateModel();
                }
                updateRegistration(3, viewModelLiftStateModel);
                LiftCall.LiftStateModel liftStateModel = null;
                if (viewModelLiftStateModel != null) {
                    // read viewModel.liftStateModel.get()
                    liftStateModel = viewModelLiftStateModel.get();
                }

                LiftCall.LiftStateModel.MovingDirection liftStateModelMovingDirection;
                LiftCall.LiftStateModel.CallState liftStateModelCallState;
                // A null state model gives no direction, no call state, a null door and a progress
                // of 0 out of 0.
                if (liftStateModel != null) {
                    liftStateModelMovingDirection = liftStateModel.getMovingDirection();
                    liftStateModelTotalFloorCount = liftStateModel.getTotalFloorCount();
                    liftStateModelCurrentProgress = liftStateModel.getCurrentProgress();
                    liftStateModelCallState = liftStateModel.getCallState();
                    liftStateModelAssignedDoor = liftStateModel.getAssignedDoor();
                } else {
                    liftStateModelAssignedDoor = null;
                    liftStateModelMovingDirection = null;
                    liftStateModelCallState = null;
                    liftStateModelTotalFloorCount = 0;
                    liftStateModelCurrentProgress = 0;
                }

                if (liftStateModelMovingDirection != null) {
                    movingDirectionDown = liftStateModelMovingDirection.equals(LiftCall.LiftStateModel.MovingDirection.DOWN);
                    movingDirectionUp = liftStateModelMovingDirection.equals(LiftCall.LiftStateModel.MovingDirection.UP);
                } else {
                    movingDirectionDown = false;
                    movingDirectionUp = false;
                }
                if ((dirtyFlags & 0x68L) != 0) {
                    dirtyFlags |= movingDirectionDown ? 0x4000000L : 0x2000000L;
                }
                if ((dirtyFlags & 0x68L) != 0) {
                    // 0x400000 marks moving up, and the showDirectionIcon computation after this
                    // section reads it.
                    dirtyFlags |= movingDirectionUp ? 0x400000L : 0x200000L;
                }
                // A missing call state counts as not served.
                callStateServed = liftStateModelCallState != null
                        ? liftStateModelCallState.equals(LiftCall.LiftStateModel.CallState.SERVED)
                        : false;
                if ((dirtyFlags & 0x68L) != 0) {
                    dirtyFlags |= callStateServed ? 0x1000L : 0x800L;
                }
                // 8 is View.GONE. Once the call is SERVED the current-floor text is removed from
                // the layout; otherwise it stays visible (0).
                tvCurrentFloorVisibility = callStateServed ? 8 : 0;
            } else {
                liftStateModelAssignedDoor = null;
                movingDirectionDown = false;
                movingDirectionUp = false;
                callStateServed = false;
                tvCurrentFloorVisibility = 0;
                liftStateModelTotalFloorCount = 0;
                liftStateModelCurrentProgress = 0;
            }

            // The from-floor section runs on 0x10, 0x20 or 0x40. A null field or a null value
            // leaves the text null.
            if ((dirtyFlags & 0x70L) != 0) {
                ObservableField<String> viewModelFromFloor = null;
                if (viewModel != null) {
                    // read viewModel.fromFloor
                    viewModelFromFloor = viewModel.getFromFloor();
                }
                updateRegistration(4, viewModelFromFloor);
                if (viewModelFromFloor != null) {
                    // read viewModel.fromFloor.get()
                    viewModelFromFloorGet = viewModelFromFloor.get();
                }
            }
        } else {
            // No input bit is set, so every value takes its default and none of the setter blocks
            // below run.
            viewModelFromFloorGet = null;
            liftCallModelName = null;
            liftStateModelAssignedDoor = null;
            viewModelCurrentFloorDescriptionGet = null;
            viewModelToFloorGet = null;
            liftStateModelCurrentProgress = 0;
            liftStateModelTotalFloorCount = 0;
            movingDirectionDown = false;
            movingDirectionUp = false;
            calledVisibility = 0;
            stateReceivedVisibility = 0;
            callStateServed = false;
            arrivedVisibility = 0;
            tvCurrentFloorVisibility = 0;
            viewModelToFloorGetNotNull = false;
        }

        // the up icon shows only while moving up and the call is not served yet
        boolean showDirectionIcon = (dirtyFlags & 0x400000L) != 0 ? !callStateServed : false;
        // This is true only when bit 0x4000 (to-floor not null) is set and the string is
        // non-empty; a null string counts as length 0.
        boolean viewModelToFloorNotEmpty = (dirtyFlags & 0x4000L) != 0
                && (viewModelToFloorGet != null ? viewModelToFloorGet.length() : 0) > 0;

        int ivCallStateVisibility;
        // The call-state icon is visible when the lift moves DOWN or the call is SERVED, and GONE
        // otherwise. Example: moving UP and not served gives 8.
        if ((dirtyFlags & 0x68L) != 0) {
            boolean showCallState = movingDirectionDown || callStateServed;
            if ((dirtyFlags & 0x68L) != 0) {
                dirtyFlags |= showCallState ? 0x10000L : 0x8000L;
            }
            ivCallStateVisibility = showCallState ? 0 : 8;
        } else {
            ivCallStateVisibility = 0;
        }

        int ivArrowToFloorVisibility;
        if ((dirtyFlags & 0x64L) != 0) {
            if (!viewModelToFloorGetNotNull) {
                viewModelToFloorNotEmpty = false;
            }
            if ((dirtyFlags & 0x64L) != 0) {
                dirtyFlags |= viewModelToFloorNotEmpty ? 0x400L : 0x200L;
            }
            // Example: a to-floor of "5" gives 0 (VISIBLE), while null or "" gives 4 (INVISIBLE),
            // so the arrow keeps its space.
            ivArrowToFloorVisibility = viewModelToFloorNotEmpty ? 0 : 4;
        } else {
            ivArrowToFloorVisibility = 0;
        }

        int ivDirectionIconVisibility;
        if ((dirtyFlags & 0x68L) != 0) {
            // Example: UP and not SERVED gives 0, while UP and SERVED, DOWN, or no direction all
            // give 8 (GONE).
            if (!movingDirectionUp) {
                showDirectionIcon = false;
            }
            if ((dirtyFlags & 0x68L) != 0) {
                dirtyFlags |= showDirectionIcon ? 0x100L : 0x80L;
            }
            ivDirectionIconVisibility = showDirectionIcon ? 0 : 8;
        } else {
            ivDirectionIconVisibility = 0;
        }

        // Each setter block runs under the same mask as the section that computed its values, so
        // views whose inputs did not change are left untouched.
        if ((dirtyFlags & 0x64L) != 0) {
            this.ivArrowToFloor.setVisibility(ivArrowToFloorVisibility);
            TextViewBindingAdapter.setText(this.tvToFloor, viewModelToFloorGet);
        }
        if ((dirtyFlags & 0x68L) != 0) {
            this.ivCallState.setVisibility(ivCallStateVisibility);
            this.ivDirectionIcon.setVisibility(ivDirectionIconVisibility);
            // The max is set before the progress because ProgressBar clamps progress to the
            // current max. With an old max of 3, setting progress 5 first would store 3, while
            // setting max 10 first keeps 5.
            this.liftProgressBar.setMax(liftStateModelTotalFloorCount);
            this.liftProgressBar.setProgress(liftStateModelCurrentProgress);
            // Both door views receive the same assigned-door string.
            TextViewBindingAdapter.setText(this.tvAssignedDoorNumber, liftStateModelAssignedDoor);
            TextViewBindingAdapter.setText(this.tvAssignedDoorText, liftStateModelAssignedDoor);
            this.tvCurrentFloor.setVisibility(tvCurrentFloorVisibility);
        }
        if ((dirtyFlags & 0x61L) != 0) {
            this.arrivedLayout.setVisibility(arrivedVisibility);
            this.calledLayout.setVisibility(calledVisibility);
            this.stateReceivedLayout.setVisibility(stateReceivedVisibility);
            // The elevator name is null when there is no call or the call has no model.
            TextViewBindingAdapter.setText(this.tvElevatorName, liftCallModelName);
        }
        if ((dirtyFlags & 0x62L) != 0) {
            // tvCurrentFloor gets its text here and its visibility in the 0x68 block, because the
            // two depend on different observables.
            TextViewBindingAdapter.setText(this.tvCurrentFloor, viewModelCurrentFloorDescriptionGet);
        }
        if ((dirtyFlags & 0x70L) != 0) {
            TextViewBindingAdapter.setText(this.tvFromFloor, viewModelFromFloorGet);
        }
    }
    /**
     * Starts with every bit set. The constructor's invalidateAll call replaces this with 0x40
     * before any binding pass.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
