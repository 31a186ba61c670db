/*
 * Binds a widget setup screen to an ActivityWidgetConfigurationViewModel. Its image, spinner and
 * label views get their visibility from ObservableInt fields, three spinners are filled from
 * observable string lists, and the confirm button is enabled by an ObservableBoolean. Seven
 * observables are registered under local indices 0 to 6. Each change sets one dirty bit from 0x1
 * to 0x40; a new view model sets 0x80 and the initial bind sets 0x100. executeBindings re-reads an
 * observable when its own bit is set, and re-reads all of them when 0x80 or 0x100 is set, then
 * pushes the values to the views. Cancel and confirm clicks return through onViewClicked to
 * onCancel and onAccept.
 */
package com.telnolor.kone.residential.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telnolor.kone.residential.R;

public class WidgetConfigurationBinding extends com.telnolor.kone.residential.databinding.ActivityWidgetConfigurationBinding implements com.telnolor.kone.residential.listeners.ClickListener.ClickHandler {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Only the two heading text views are found by id, in slots 12 and 13; slots 0 to 11 have
     * their tags cleared by the constructor.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tvWidgetSetupHeadingLabel_text, 12);
        sViewsWithIds.put(R.id.tvSelectPermissionToUseLabel, 13);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback9;
    /**
     * Created with id 2 and set on confirmButton, so a confirm tap reaches case 2, which calls
     * onAccept. mCallback9 uses id 1 for cancel.
     */
    private final android.view.View.OnClickListener mCallback8;

    // General variables.
    // 0x1-0x40: observed fields changed, 0x80: viewModel changed, 0x100: initial bind
    private long mDirtyFlags = -1L;

    public WidgetConfigurationBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Fourteen slots, 0 to 13, which matches the highest index cast in the private
        // constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private WidgetConfigurationBinding(androidx.databinding.DataBindingComponent bindingComponent, View root,
        Object[] bindings) {
        // The 7 is the number of local fields, indices 0 to 6, which updateRegistration and
        // onFieldChange use.
        super(bindingComponent, root, 7
            , (android.widget.Button) bindings[10]
            , (android.widget.Button) bindings[11]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatSpinner) bindings[7]
            , (androidx.appcompat.widget.AppCompatSpinner) bindings[4]
            , (androidx.appcompat.widget.AppCompatSpinner) bindings[1]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[12]
            );
        // After mapping, the bound views have their tags reset to null, so no mapping tag is left
        // on them.
        this.cancelButton.setTag(null);
        this.confirmButton.setTag(null);
        this.firstIconImage.setTag(null);
        this.firstLabel.setTag(null);
        this.firstSpinner.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.secondIconImage.setTag(null);
        this.secondLabel.setTag(null);
        this.secondSpinner.setTag(null);
        this.thirdIconImage.setTag(null);
        this.thirdLabel.setTag(null);
        this.thirdSpinner.setTag(null);
        setRootTag(root);
        // listeners
        mCallback9 = new com.telnolor.kone.residential.listeners.ClickListener(this, 1);
        mCallback8 = new com.telnolor.kone.residential.listeners.ClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning only 0x100 is enough, because every sub-mask in executeBindings
                // includes 0x100.
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // viewModel
        if (21 == variableId) {
            // Only variable id 21 is accepted; any other id returns false.
            setViewModel((com.telnolor.kone.residential.ui.widget.ActivityWidgetConfigurationViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.telnolor.kone.residential.ui.widget.ActivityWidgetConfigurationViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Every sub-mask below contains 0x180, so a new view model re-reads and re-registers
            // all seven observables on the next pass.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Index mapping: 0 liftCallAvailable, 1 doors, 2 noServiceAvailable, 3 tapInAppAvailable,
        // 4 okButtonActivated, 5 permissions, 6 elevators. Any other index returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeLiftCallAvailable((androidx.databinding.ObservableInt) object, fieldId);
            case 1 :
                return onChangeDoors((androidx.databinding.ObservableArrayList<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeNoServiceAvailable((androidx.databinding.ObservableInt) object, fieldId);
            case 3 :
                return onChangeTapInAppAvailable((androidx.databinding.ObservableInt) object, fieldId);
            case 4 :
                return onChangeOkButtonActivated((androidx.databinding.ObservableBoolean) object, fieldId);
            case 5 :
                return onChangePermissions((androidx.databinding.ObservableArrayList<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeElevators((androidx.databinding.ObservableArrayList<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLiftCallAvailable(androidx.databinding.ObservableInt viewModelLiftCallAvailable, int fieldId) {
        // Only fieldId 0 marks the bit; other ids return false. The same rule is used in the six
        // handlers below.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDoors(androidx.databinding.ObservableArrayList<java.lang.String> viewModelDoors, int fieldId) {
        // Bit 0x2 leads the next pass to hand the doors list to firstSpinner again.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeNoServiceAvailable(androidx.databinding.ObservableInt viewModelNoServiceAvailable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTapInAppAvailable(androidx.databinding.ObservableInt viewModelTapInAppAvailable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeOkButtonActivated(androidx.databinding.ObservableBoolean viewModelOkButtonActivated, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePermissions(androidx.databinding.ObservableArrayList<java.lang.String> viewModelPermissions, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeElevators(androidx.databinding.ObservableArrayList<java.lang.String> viewModelElevators, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Zeroes the flags under the lock right after copying them, so changes during this
            // pass are kept for the next one.
            mDirtyFlags = 0;
        }
        com.telnolor.kone.residential.ui.widget.ActivityWidgetConfigurationViewModel viewModel = mViewModel;
        androidx.databinding.ObservableInt viewModelNoServiceAvailable = null;
        androidx.databinding.ObservableArrayList<java.lang.String> viewModelDoors = null;
        androidx.databinding.ObservableArrayList<java.lang.String> viewModelPermissions = null;
        int viewModelNoServiceAvailableVisibleViewModelNoServiceAvailableGet = 0;
        androidx.databinding.ObservableInt viewModelTapInAppAvailable = null;
        int viewModelLiftCallAvailableVisibleViewModelLiftCallAvailableGet = 0;
        androidx.databinding.ObservableInt viewModelLiftCallAvailable = null;
        androidx.databinding.ObservableBoolean viewModelOkButtonActivated = null;
        int viewModelTapInAppAvailableVisibleViewModelTapInAppAvailableGet = 0;
        androidx.databinding.ObservableArrayList<java.lang.String> viewModelElevators = null;
        boolean viewModelOkButtonActivatedGet = false;

        // 0x1ff covers all nine bits, so any pending flag enters this block. The sub-masks then
        // decide which observables are read.
        if ((dirtyFlags & 0x1ffL) != 0) {


            // 0x181 is the liftCallAvailable bit 0x1 plus 0x80 and 0x100. For example, flags of
            // 0x4 skip this block and only the noServiceAvailable block runs.
            if ((dirtyFlags & 0x181L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.liftCallAvailable
                        viewModelLiftCallAvailable = viewModel.getLiftCallAvailable();
                    }
                    // Registration also happens with null, which drops an observer left from an
                    // earlier view model.
                    updateRegistration(0, viewModelLiftCallAvailable);


                    // The int goes straight into setVisibility, so it has to hold a View
                    // visibility constant. With a null observable it stays 0, which is
                    // View.VISIBLE.
                    if (viewModelLiftCallAvailable != null) {
                        // read viewModel.liftCallAvailable.get()
                        viewModelLiftCallAvailableVisibleViewModelLiftCallAvailableGet = viewModelLiftCallAvailable.get();
                    }
            }
            if ((dirtyFlags & 0x188L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.tapInAppAvailable
                        viewModelTapInAppAvailable = viewModel.getTapInAppAvailable();
                    }
                    updateRegistration(3, viewModelTapInAppAvailable);


                    // Same rule as liftCallAvailable: the held int is used as the visibility of
                    // three views, and 0 is used when the observable is missing.
                    if (viewModelTapInAppAvailable != null) {
                        // read viewModel.tapInAppAvailable.get()
                        viewModelTapInAppAvailableVisibleViewModelTapInAppAvailableGet = viewModelTapInAppAvailable.get();
                    }
            }
            if ((dirtyFlags & 0x1c0L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.elevators
                        viewModelElevators = viewModel.getElevators();
                    }
                    // The elevators list is only registered here; it is passed whole to the
                    // spinner binding below, so any change to the list marks bit 0x40.
                    updateRegistration(6, viewModelElevators);
            }
            if ((dirtyFlags & 0x190L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.okButtonActivated
                        viewModelOkButtonActivated = viewModel.getOkButtonActivated();
                    }
                    updateRegistration(4, viewModelOkButtonActivated);


                    // A missing observable leaves this false, so the confirm button is disabled.
                    if (viewModelOkButtonActivated != null) {
                        // read viewModel.okButtonActivated.get()
                        viewModelOkButtonActivatedGet = viewModelOkButtonActivated.get();
                    }
            }
            if ((dirtyFlags & 0x184L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.noServiceAvailable
                        viewModelNoServiceAvailable = viewModel.getNoServiceAvailable();
                    }
                    updateRegistration(2, viewModelNoServiceAvailable);


                    // The held int becomes firstLabel's visibility, and 0 is used when the
                    // observable is null.
                    if (viewModelNoServiceAvailable != null) {
                        // read viewModel.noServiceAvailable.get()
                        viewModelNoServiceAvailableVisibleViewModelNoServiceAvailableGet = viewModelNoServiceAvailable.get();
                    }
            }
            if ((dirtyFlags & 0x1a0L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.permissions
                        viewModelPermissions = viewModel.getPermissions();
                    }
                    // Registers permissions under index 5, tied to bit 0x20 and the third spinner.
                    updateRegistration(5, viewModelPermissions);
            }
            if ((dirtyFlags & 0x182L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.doors
                        viewModelDoors = viewModel.getDoors();
                    }
                    // Registers doors under index 1, tied to bit 0x2 and the first spinner.
                    updateRegistration(1, viewModelDoors);
            }
        }
        // The click listeners are attached only on the initial-bind pass. A later view-model
        // change is picked up because onViewClicked reads mViewModel at click time.
        if ((dirtyFlags & 0x100L) != 0) {
            this.cancelButton.setOnClickListener(mCallback9);
            this.confirmButton.setOnClickListener(mCallback8);
        }
        if ((dirtyFlags & 0x190L) != 0) {
            this.confirmButton.setEnabled(viewModelOkButtonActivatedGet);
        }
        if ((dirtyFlags & 0x188L) != 0) {
            // firstIconImage, firstSpinner and secondLabel all follow tapInAppAvailable.
            this.firstIconImage.setVisibility(viewModelTapInAppAvailableVisibleViewModelTapInAppAvailableGet);
            this.firstSpinner.setVisibility(viewModelTapInAppAvailableVisibleViewModelTapInAppAvailableGet);
            this.secondLabel.setVisibility(viewModelTapInAppAvailableVisibleViewModelTapInAppAvailableGet);
        }
        if ((dirtyFlags & 0x181L) != 0) {
            // secondIconImage, thirdIconImage, secondSpinner and thirdLabel all follow
            // liftCallAvailable.
            this.secondIconImage.setVisibility(viewModelLiftCallAvailableVisibleViewModelLiftCallAvailableGet);
            this.thirdIconImage.setVisibility(viewModelLiftCallAvailableVisibleViewModelLiftCallAvailableGet);
            this.secondSpinner.setVisibility(viewModelLiftCallAvailableVisibleViewModelLiftCallAvailableGet);
            this.thirdLabel.setVisibility(viewModelLiftCallAvailableVisibleViewModelLiftCallAvailableGet);
        }
        if ((dirtyFlags & 0x182L) != 0) {
            // The list passed here is null when there is no view model.
            com.telnolor.kone.residential.ui.widget.Bindings.setEntriesAndCallbackDoor(this.firstSpinner, viewModelDoors);
        }
        if ((dirtyFlags & 0x1c0L) != 0) {
            com.telnolor.kone.residential.ui.widget.Bindings.setEntriesAndCallbackDoor(this.secondSpinner, viewModelElevators);
        }
        if ((dirtyFlags & 0x1a0L) != 0) {
            com.telnolor.kone.residential.ui.widget.Bindings.setEntriesAndCallbackDoor(this.thirdSpinner, viewModelPermissions);
        }
        if ((dirtyFlags & 0x184L) != 0) {
            // firstLabel is the only view that follows noServiceAvailable.
            this.firstLabel.setVisibility(viewModelNoServiceAvailableVisibleViewModelNoServiceAvailableGet);
        }
    }

    @Override
    public final void onViewClicked(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        com.telnolor.kone.residential.ui.widget.ActivityWidgetConfigurationViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = (viewModel) != (null);
        // Id 1 comes from the cancel button and calls onCancel; id 2 comes from the confirm button
        // and calls onAccept. Any other id, or a null view model, does nothing.
        switch(sourceId) {
            case 1: {
                if (viewModelJavaLangObjectNull) {
                    viewModel.onCancel();
                }
                break;
            }
            case 2: {
                if (viewModelJavaLangObjectNull) {
                    viewModel.onAccept();
                }
                break;
            }
        }
    }
}
