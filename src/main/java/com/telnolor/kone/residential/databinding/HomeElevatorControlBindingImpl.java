/*
 * Keeps the home elevator control screen in step with its view model. Three LiveData values each
 * own one bit of mDirtyFlags: the selected favourite index, the lift group and the cancel-button
 * visibility. The view model itself owns a fourth bit, and a full invalidation owns a fifth.
 * Setters and LiveData callbacks only set bits and request a rebind. executeBindings later takes
 * and clears the bits under the lock, then recomputes only the views those bits feed. Clicks on
 * the five buttons return through onViewClicked with a small id and are forwarded to the current
 * view model, if one is set.
 */
package com.telnolor.kone.residential.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.telnolor.kone.residential.R;
import com.telnolor.kone.residential.listeners.ClickListener;
import com.telnolor.kone.residential.ui.home.HomeElevatorControlViewModel;
import com.telnolor.kone.residential.ui.home.view.CustomNumberPicker;
import com.jalveria.ito.core.data.entities.data.LiftGroup;

public class HomeElevatorControlBindingImpl extends HomeElevatorControlBinding implements ClickListener.ClickHandler {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps layout view ids to slots in the array built by mapBindings, for views found by id
     * rather than by binding tag.
     */
    private static final SparseIntArray sViewsWithIds;
    private final View.OnClickListener mFavourite1Listener;
    private final View.OnClickListener mCancelListener;
    private final View.OnClickListener mFavourite2Listener;
    private final View.OnClickListener mFavourite0Listener;
    private final View.OnClickListener mConfirmListener;
    /**
     * Bits of pending work: 0x1 favourite index, 0x2 lift group, 0x4 cancel visibility, 0x8 view
     * model, 0x10 full rebind. It starts as all ones (-1) until the constructor's invalidateAll
     * replaces it with 0x10, and it is only read or written inside synchronized(this).
     */
    private long mDirtyFlags = -1L;

    public void setViewModel(HomeElevatorControlViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            // Only the view-model bit is set. Every mask executeBindings tests (0x1b, 0x19, 0x1c)
            // includes 0x8, so a new view model refreshes the title, the confirm text and the
            // cancel visibility.
            mDirtyFlags |= 0x8L;
        }
        // binding variable id of the view model
        notifyPropertyChanged(21);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings () {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll () {
        synchronized(this) {
            // Assigns rather than ORs. 0x10 is inside every mask executeBindings tests, so this
            // single bit forces all views to be rebound, including the click listeners.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange (int localFieldId, Object   object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration in executeBindings: 0
        // favourite index, 1 lift group, 2 cancel visibility. Returning true tells the base class
        // a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onCurFavouriteCallIndexChanged((androidx.lifecycle.MutableLiveData<Integer>) object, fieldId);
            case 1 :
                return onLiftGroupChanged((LiveData<LiftGroup>) object, fieldId);
            case 2 :
                return onCancelButtonVisibleChanged((androidx.lifecycle.MutableLiveData<Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onCurFavouriteCallIndexChanged(androidx.lifecycle.MutableLiveData<Integer> ViewModelCurFavouriteCallIndex, int fieldId) {
        // fieldId 0 is the data binding id for a change of the whole value, which is what a
        // LiveData update reports; other ids are ignored.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onLiftGroupChanged(LiveData<LiftGroup> ViewModelLiftGroup, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onCancelButtonVisibleChanged(androidx.lifecycle.MutableLiveData<Boolean> ViewModelIsCancelButtonVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable (int variableId, Object variable)  {
        boolean variableSet = true;
        // 21 is the only variable id this binding accepts; any other id leaves state untouched and
        // returns false so the caller knows it was not applied.
        if (21 == variableId) {
            setViewModel((HomeElevatorControlViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void onViewClicked(int sourceId, View view) {
        boolean hasViewModel;
        // sourceId is the number each ClickListener was built with in the constructor. The view
        // model is read at click time, so a click with no view model set does nothing.
        switch(sourceId) {
            // Cases 1 to 3 are the three favourite buttons and pass positions 0, 1 and 2. The
            // index 3 that executeBindings treats as elevator mode is never sent from this method.
            case 1:
                HomeElevatorControlViewModel viewModel = this.viewModel;
                hasViewModel = viewModel != null;
                if (hasViewModel) {
                    viewModel.onFavouriteClicked(0);
                }
                break;
            case 2:
                viewModel = this.viewModel;
                hasViewModel = viewModel != null;
                if (hasViewModel) {
                    viewModel.onFavouriteClicked(1);
                }
                break;
            case 3:
                viewModel = this.viewModel;
                hasViewModel = viewModel != null;
                if (hasViewModel) {
                    viewModel.onFavouriteClicked(2);
                }
                break;
            case 4:
                viewModel = this.viewModel;
                hasViewModel = viewModel != null;
                if (hasViewModel) {
                    viewModel.onConfirm();
                }
                break;
            case 5:
                viewModel = this.viewModel;
                hasViewModel = viewModel != null;
                if (hasViewModel) {
                    viewModel.onCancelClicked();
                }
        }

    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The pending bits are snapshotted and cleared under the lock. A change that arrives while
        // the views are being updated therefore sets fresh bits and schedules another pass instead
        // of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String titleText = null;
        androidx.lifecycle.MutableLiveData<Integer> viewModelCurFavouriteCallIndex = null;
        androidx.lifecycle.MutableLiveData<Boolean> viewModelIsCancelButtonVisible = null;
        LiveData<LiftGroup> viewModelLiftGroup = null;
        LiftGroup LiveDataViewModelLiftGroupLiftGroup = null;
        HomeElevatorControlViewModel viewModel = this.viewModel;
        boolean elevatorMode = false;
        String confirmText = null;
        String titleText1 = null;
        boolean cancelButtonIsVisible = false;
        int visibility = 0;
        if ((dirtyFlags & 0x1fL) != 0) {
            // This int is reused as scratch further down: first the favourite index, then a
            // visibility constant, then a string resource id.
            int curFavouriteCallIndex = 0;
            int elevatorFavourite = 3;
            // 0x1b covers index, lift group, view model and full rebind. The lift group bit is
            // included because the title depends on elevatorMode, so elevatorMode must be known
            // whenever the title may change.
            if ((dirtyFlags & 0x1bL) != 0) {
                if (viewModel != null) {
                    viewModelCurFavouriteCallIndex = viewModel.getCurFavouriteCallIndex();
                }
                else {
                    viewModelCurFavouriteCallIndex = null;
                }
                // Registers, swaps or (when null) drops the observer in slot 0, so later index
                // changes reach onFieldChange.
                updateLiveDataRegistration(0, viewModelCurFavouriteCallIndex);
                Integer ViewModelCurFavouriteCallIndexInteger3 = null;
                if (viewModelCurFavouriteCallIndex != null) {
                    ViewModelCurFavouriteCallIndexInteger3 = viewModelCurFavouriteCallIndex.getValue();
                }
                // safeUnbox turns a missing value into 0. With no view model or no value yet, the
                // index is therefore 0 and elevatorMode is false.
                curFavouriteCallIndex = ViewDataBinding.safeUnbox(ViewModelCurFavouriteCallIndexInteger3);
                // For example, an index of 3 gives elevatorMode true, while 0, 1, 2 or a missing
                // value give false.
                elevatorMode = curFavouriteCallIndex == elevatorFavourite;

                if ((dirtyFlags & 0x1bL) != 0) {
                    if (elevatorMode) {
                        // 0x40 requests the lift group read below. It is set only in elevator
                        // mode, so outside it the lift group is neither read nor registered in
                        // this pass.
                        dirtyFlags |= 0x40L;
                    }
                    else {
                        dirtyFlags |= 0x20L;
                    }
                }
                if ((dirtyFlags & 0x19L) != 0) {
                    if (elevatorMode) {
                        dirtyFlags |= 0x100L;
                    }
                    else {
                        dirtyFlags |= 0x80L;
                    }
                }
            }
            if ((dirtyFlags & 0x1cL) != 0) {
                if (viewModel != null) {
                    viewModelIsCancelButtonVisible = viewModel.isCancelButtonVisible();
                }
                else {
                    viewModelIsCancelButtonVisible = null;
                }
                updateLiveDataRegistration(2, viewModelIsCancelButtonVisible);
                Boolean viewModelIsCancelButtonVisibleBoolean = null;
                if (viewModelIsCancelButtonVisible != null) {
                    viewModelIsCancelButtonVisibleBoolean = viewModelIsCancelButtonVisible.getValue();
                }
                cancelButtonIsVisible = ViewDataBinding.safeUnbox(viewModelIsCancelButtonVisibleBoolean);
                if ((dirtyFlags & 0x1cL) != 0) {
                    if (cancelButtonIsVisible) {
                        dirtyFlags |= 0x400L;
                    }
                    else {
                        dirtyFlags |= 0x200L;
                    }
                }
                // 0 and 4 are View.VISIBLE and View.INVISIBLE. A false or missing value (safeUnbox
                // gives false) leaves the cancel button hidden but still taking its space.
                if (cancelButtonIsVisible) {
                    curFavouriteCallIndex = 0;
                }
                else {
                    curFavouriteCallIndex = 0x4;
                }
                visibility = curFavouriteCallIndex;
            }
            if ((dirtyFlags & 0x19L) != 0) {
                // For example, index 3 puts the elevator label on the confirm button; any other
                // index puts the confirm label there.
                if (elevatorMode) {
                    curFavouriteCallIndex = R.string.home_elevator_control_confirm_button_elevator_text;
                }
                else {
                    curFavouriteCallIndex = R.string.home_elevator_control_confirm_button_confirm_text;
                }
                confirmText =  homeElevatorControlConfirmButton.getResources().getString(curFavouriteCallIndex);
            }
        }
        // This block runs only when elevatorMode was true in this pass. A null LiveData, a null
        // value or a null name all leave titleText null.
        if ((dirtyFlags & 0x40L) != 0) {
            if (viewModel != null) {
                viewModelLiftGroup = viewModel.getLiftGroup();
            }
            else {
                viewModelLiftGroup = null;
            }
            updateLiveDataRegistration(1, viewModelLiftGroup);
            if (viewModelLiftGroup != null) {
                LiveDataViewModelLiftGroupLiftGroup = viewModelLiftGroup.getValue();
            }

            String viewModelLiftGroupGetNameString = null;
            if (LiveDataViewModelLiftGroupLiftGroup != null) {
                viewModelLiftGroupGetNameString = LiveDataViewModelLiftGroupLiftGroup.getName();
            }
            titleText = viewModelLiftGroupGetNameString;
        }
        // Outside elevator mode the title is the fixed edit string. In elevator mode it is the
        // lift group name from above, which may be null and then clears the text.
        if ((dirtyFlags & 0x1bL) != 0) {
            if (! elevatorMode) {
                titleText1 = homeElevatorControlTitleTextView.getResources().getString(R.string.home_elevator_control_title_edit_text);
            }
            else {
                titleText1 = titleText;
            }
        }
        // Listeners are attached only on a full rebind, such as the one the constructor triggers,
        // because they are final and never change. mFavourite0Listener (id 1) goes to the first
        // favourite button, so button numbers run one ahead of the position sent to the view
        // model.
        if ((dirtyFlags & 0x10L) != 0) {
            this.homeElevatorControlCancelButton.setOnClickListener(mCancelListener);
            this.homeElevatorControlConfirmButton.setOnClickListener(mConfirmListener);
            this.homeElevatorControlFavourite1Button.setOnClickListener(mFavourite0Listener);
            this.homeElevatorControlFavourite2Button.setOnClickListener(mFavourite1Listener);
            this.homeElevatorControlFavourite3Button.setOnClickListener(mFavourite2Listener);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            this.homeElevatorControlCancelButton.setVisibility(visibility);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            TextViewBindingAdapter.setText(homeElevatorControlConfirmButton, confirmText);
        }
        if ((dirtyFlags & 0x1bL) != 0) {
            TextViewBindingAdapter.setText(homeElevatorControlTitleTextView, titleText1);
        }
    }
    public HomeElevatorControlBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 11 view slots: 0 to 6 are found through binding tags in the layout, and 7 to 10 through
        // sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private HomeElevatorControlBindingImpl(DataBindingComponent bindingComponent, View root, Object[] obj) {
        // The 3 is the number of LiveData registration slots used by executeBindings and
        // onFieldChange.
        super(bindingComponent, root, 3,
                (ConstraintLayout) obj[0], (Button) obj[6], (Button) obj[5],
                (ImageView) obj[8], (Button) obj[2], (Button) obj[3],
                (Button) obj[4], (ConstraintLayout) obj[7],
                (CustomNumberPicker) obj[9], (TextView) obj[1],
                (CustomNumberPicker) obj[10]);
        // Clears the binding tags that mapBindings used to locate these views.
        this.clFloorInput.setTag(null);
        this.homeElevatorControlCancelButton.setTag(null);
        this.homeElevatorControlConfirmButton.setTag(null);
        this.homeElevatorControlFavourite1Button.setTag(null);
        this.homeElevatorControlFavourite2Button.setTag(null);
        this.homeElevatorControlFavourite3Button.setTag(null);
        this.homeElevatorControlTitleTextView.setTag(null);
        setRootTag(root);
        // Each id here must match a case number in onViewClicked.
        this.mFavourite1Listener = new ClickListener(this, 2);
        this.mCancelListener = new ClickListener(this, 5);
        this.mFavourite2Listener = new ClickListener(this, 3);
        this.mFavourite0Listener = new ClickListener(this, 1);
        this.mConfirmListener = new ClickListener(this, 4);
        // Sets the full-rebind bit so the first executeBindings attaches the listeners and fills
        // every bound text and visibility.
        invalidateAll();
    }
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.home_elevator_control_favourite_container, 7);
        sViewsWithIds.put(R.id.home_elevator_control_direction_imageView, 8);
        sViewsWithIds.put(R.id.home_elevator_control_fromFloor_numberPicker, 9);
        sViewsWithIds.put(R.id.home_elevator_control_toFloor_numberPicker, 10);
    }
}
