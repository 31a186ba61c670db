/*
 * Binds the My Alexa settings screen to a SettingsMyAlexaViewModel. Four LiveData values supply
 * the edit-link button label, the device name field, and two text views showing the selected lift
 * group's name and the new device's source floor. Six listeners built in the constructor forward
 * clicks and the name field's focus changes to view-model calls chosen by each listener's flag,
 * and a text watcher writes the edited name back into the view model. Updates follow a dirty-flag
 * cycle: setViewModel, invalidateAll or a LiveData callback set bits and request a rebind, then
 * executeBindings clears the bits and refreshes only the matching views.
 */
package com.telnolor.kone.residential.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.telnolor.base.utilities.view.ViewHelper;
import com.telnolor.kone.residential.R;
import com.telnolor.kone.residential.listeners.ClickListener;
import com.telnolor.kone.residential.listeners.FocusChangeListener;
import com.telnolor.kone.residential.ui.settings.settingsDetail.SettingsMyAlexaViewModel;
import com.jalveria.ito.core.data.entities.data.AlexaDevice;
import com.jalveria.ito.core.data.entities.data.LiftGroup;
import com.jalveria.ito.core.tochange.banner.BannerView;

public class SettingsMyAlexaBinding extends BaseSettingsMyAlexaBinding implements ClickListener.ClickHandler, FocusChangeListener.FocusChangeHandler {

    /**
     * No included layouts, so every view is found directly in this layout.
     */
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

    /**
     * Puts the twelve views that have ids but no binding tags at slots 9 to 20; slots 0 to 8 come
     * from tagged views.
     */
    private static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        viewsWithIds.put(R.id.settings_myAlexa_bannerView, 9);
        viewsWithIds.put(R.id.settings_myAlexaSection_constraintLayout, 10);
        viewsWithIds.put(R.id.settings_myAlexaTitle_textView, 11);
        viewsWithIds.put(R.id.settings_addAlexaHeadlineDivider_view, 12);
        viewsWithIds.put(R.id.settings_myAlexaDescription_textView, 13);
        viewsWithIds.put(R.id.settings_myAlexaDeviceNameSection_constraintLayout, 14);
        viewsWithIds.put(R.id.settings_myAlexaDeviceNameHeadline_textView, 15);
        viewsWithIds.put(R.id.settings_myAlexaDeviceElevatorSection_constraintLayout, 16);
        viewsWithIds.put(R.id.settings_myAlexaElevatorHeadline_textView, 17);
        viewsWithIds.put(R.id.settings_myAlexaDeviceFloorSection_constraintLayout, 18);
        viewsWithIds.put(R.id.settings_myAlexaFloorHeadline_textView, 19);
        viewsWithIds.put(R.id.settings_myAlexaBottomLine_view, 20);
    }

    private final ConstraintLayout rootLayout;
    /**
     * Each click listener carries a flag that onViewClicked switches on: 3 toggles name editing, 1
     * saves, 5 opens the landing floor screen, 6 asks to confirm removal, and 4 opens lift group
     * selection.
     */
    private final View.OnClickListener toggleNameClickListener;
    private final View.OnClickListener saveClickListener;
    private final View.OnClickListener floorClickListener;
    private final View.OnClickListener removeClickListener;
    // Two-way binding: pushes the edited device name back into the view model
    private final InverseBindingListener deviceNameListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Reads the field's current text as a String.
            String deviceNameText = TextViewBindingAdapter.getTextString(SettingsMyAlexaBinding.this.settingsMyAlexaDeviceNameEditText);
            SettingsMyAlexaViewModel viewModel = SettingsMyAlexaBinding.this.viewModel;

            // Nothing is written when the view model or its name LiveData is missing, so the typed
            // text then lives only in the view.
            if ((viewModel != null) ? true : false) {
                androidx.lifecycle.MutableLiveData<String> deviceName = viewModel.getAlexaDeviceName();

                if ((deviceName != null) ? true : false) {
                    // Setting the value fires onChangeAlexaDeviceName and a rebind; the setText
                    // adapter skips text equal to what the field already shows, so the write does
                    // not loop or reset the cursor.
                    deviceName.setValue(deviceNameText);
                }
            }
        }
    };
    /**
     * Sends the name field's focus gains and losses to onViewFocusChanged.
     */
    private final View.OnFocusChangeListener nameFocusListener;
    private final View.OnClickListener elevatorClickListener;
    /**
     * Bits: 1 name-editing flag, 2 device name, 4 selected lift group, 8 new device, 16 view
     * model, 32 full refresh. It starts as all ones until invalidateAll sets it to 32.
     */
    private long dirtyFlags = -1L;

    public SettingsMyAlexaBinding(DataBindingComponent bindingComponent, View view) {

        // 21 slots: index 0 is the root, 1 to 8 are tagged views, and 9 to 20 are the id-only
        // views above.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 21,
                includedLayouts, viewsWithIds));

    }

    private SettingsMyAlexaBinding(DataBindingComponent bindingComponent, View view,
                                   Object[] bindings) {

        // The 4 is the count of observed LiveData fields, matching local ids 0 to 3 in
        // onFieldChange; the casts must follow the base constructor's parameter order.
        super(bindingComponent, view, 4
                , (AppCompatImageButton) bindings[1]
                , (View) bindings[12]
                , (BannerView) bindings[9]
                , (View) bindings[20]
                , (TextView) bindings[13]
                , (ConstraintLayout) bindings[16]
                , (ConstraintLayout) bindings[18]
                , (AppCompatButton) bindings[3]
                , (AppCompatEditText) bindings[2]
                , (TextView) bindings[15]
                , (ConstraintLayout) bindings[14]
                , (AppCompatButton) bindings[5]
                , (TextView) bindings[17]
                , (TextView) bindings[4]
                , (AppCompatButton) bindings[7]
                , (TextView) bindings[19]
                , (TextView) bindings[6]
                , (AppCompatButton) bindings[8]
                , (ConstraintLayout) bindings[10]
                , (TextView) bindings[11]
        );
        // initialize
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.settingsMyAlexaBackBtn.setTag(null);
        this.settingsMyAlexaEditLinkButton.setTag(null);
        this.settingsMyAlexaDeviceNameEditText.setTag(null);
        this.settingsMyAlexaSaveButton.setTag(null);
        this.settingsMyAlexaStatusTextView.setTag(null);
        this.settingsMyAlexaUnlinkButton.setTag(null);
        this.settingsMyAlexaWarrantyTextView.setTag(null);
        this.settingsMyAlexaWarrantyTextView1.setTag(null);
        this.toggleNameClickListener = new ClickListener(this, 3);
        this.saveClickListener = new ClickListener(this, 1);
        this.floorClickListener = new ClickListener(this, 5);
        this.removeClickListener = new ClickListener(this, 6);
        this.nameFocusListener = new FocusChangeListener(this, 2);
        this.elevatorClickListener = new ClickListener(this, 4);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(view);
        // Sets the flags to 32 so the first executeBindings applies all texts and attaches every
        // listener.
        invalidateAll();
    }

    /**
     * Local field 1. A value change (fieldId 0) marks bit 2, which refreshes only the name field;
     * other fieldIds are ignored.
     */
    private boolean onChangeAlexaDeviceName(androidx.lifecycle.MutableLiveData<String> alexaDeviceName, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }

    /**
     * Local field 0: marks bit 1 for the edit-link label.
     */
    private boolean onChangeDeviceNameEditing(androidx.lifecycle.MutableLiveData<Boolean> deviceNameEditing, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    /**
     * Local field 3: marks bit 8 for the source floor text.
     */
    private boolean onChangeNewAlexaDevice(androidx.lifecycle.MutableLiveData<AlexaDevice> newAlexaDevice, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 8;
            }
            return true;
        }
        return false;
    }

    /**
     * Local field 2: marks bit 4 for the lift group name text.
     */
    private boolean onChangeSelectedElevator(androidx.lifecycle.MutableLiveData<LiftGroup> selectedElevator, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 4;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts as pending, including 32 on its own.
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 32 falls inside every mask tested in executeBindings, so assigning it rather than
            // ORing still refreshes everything.
            this.dirtyFlags = 32;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Case numbers are the indices passed to updateLiveDataRegistration in executeBindings;
        // changing one without the other routes changes to the wrong handler.
        switch (localFieldId) {
            case 0:
                return onChangeDeviceNameEditing((androidx.lifecycle.MutableLiveData<Boolean>) object, fieldId);
            case 1:
                return onChangeAlexaDeviceName((androidx.lifecycle.MutableLiveData<String>) object, fieldId);
            case 2:
                return onChangeSelectedElevator((androidx.lifecycle.MutableLiveData<LiftGroup>) object, fieldId);
            case 3:
                return onChangeNewAlexaDevice((androidx.lifecycle.MutableLiveData<AlexaDevice>) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 21 is the generated viewModel id; any other id returns false.
        if (21 == variableId) {
            setViewModel((SettingsMyAlexaViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void onViewClicked(int flag, View view) {
        // localize variables for thread safety
        switch (flag) {
            // Each case reads the view model once and does nothing if none is set; a flag with no
            // case does nothing.
            case 1: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                SettingsMyAlexaViewModel viewModel = this.viewModel;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    // Flag 1: asks the view model to save the device changes.
                    viewModel.saveAlexaDeviceChanges();
                }
                break;
            }
            case 3: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                SettingsMyAlexaViewModel viewModel = this.viewModel;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    // Flag 3: switches the view model between editing and not editing the name,
                    // which later flips the edit-link label through bit 1.
                    viewModel.toggleNameEditing();
                }
                break;
            }
            case 4: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                SettingsMyAlexaViewModel viewModel = this.viewModel;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    // Flag 4: asks the view model to navigate to lift group selection.
                    viewModel.navigateToMyAlexaElevatorSelectionScreen();
                }
                break;
            }
            case 5: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                SettingsMyAlexaViewModel viewModel = this.viewModel;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    // Flag 5: asks the view model to navigate to landing floor selection.
                    viewModel.navigateToMyAlexaLandingFloorScreen();
                }
                break;
            }
            case 6: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                SettingsMyAlexaViewModel viewModel = this.viewModel;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    // Flag 6: asks the view model to show the removal confirmation.
                    viewModel.showConfirmRemovalDialog();
                }
                break;
            }
        }
    }

    @Override
    public final void onViewFocusChanged(int flag, View view, boolean hasFocus) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        SettingsMyAlexaViewModel viewModel = this.viewModel;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            // hasFocus is true when the name field gains focus and false when it loses it; the
            // flag is not checked because only one focus listener exists.
            viewModel.onNameEditFocusChange(hasFocus);
        }
    }

    public void setViewModel(SettingsMyAlexaViewModel viewModel) {
        // The field is written outside the lock; only the flag update is synchronized.
        this.viewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 16;
        }
        // Notifies listeners of property 21, then schedules executeBindings instead of running it
        // now.
        notifyPropertyChanged(21);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under the lock, so a change that arrives during binding sets
        // fresh bits and triggers another pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        SettingsMyAlexaViewModel viewModel = this.viewModel;
        String editLinkButtonText = null;
        String viewModelGetAlexaDeviceNameGetValue = null;
        String viewModelGetSelectedElevatorGetValueGetName = null;
        String viewModelNewAlexaDeviceGetValueGetSourceFloor = null;

        // 0x3f is the union of all six bits.
        if ((dirtyFlags & 0x3fL) != 0) {

            // 0x31 is name-editing 1 plus view model 16 plus refresh 32. For example, if only the
            // device name changed (2), 2 & 0x31 is 0 and this branch is skipped.
            if ((dirtyFlags & 0x31L) != 0) {
                LiveData viewModelGetDeviceNameEditing = null;
                if (viewModel != null) {
                    viewModelGetDeviceNameEditing = viewModel.getDeviceNameEditing();
                }

                // Re-registering at index 0 moves the observer to the current LiveData, or drops
                // it when null.
                updateLiveDataRegistration(0, viewModelGetDeviceNameEditing);

                // A missing view model, LiveData or value unboxes to false, so the label defaults
                // to the edit text.
                boolean viewModelGetDeviceNameEditingGetValue = ViewDataBinding.safeUnbox(viewModelGetDeviceNameEditing != null
                        ? (Boolean) viewModelGetDeviceNameEditing.getValue() : null);
                if ((dirtyFlags & 0x31L) != 0) {
                    if (viewModelGetDeviceNameEditingGetValue) {
                        dirtyFlags |= 0x80L;
                    } else {
                        dirtyFlags |= 0x40L;
                    }
                }

                // Resolves the label from the button's resources: R.string.done while editing,
                // R.string.settings_my_alexa_edit otherwise.
                editLinkButtonText = settingsMyAlexaEditLinkButton.getResources().getString(viewModelGetDeviceNameEditingGetValue
                        ? R.string.done : R.string.settings_my_alexa_edit);
            }

            if ((dirtyFlags & 0x32L) != 0) {
                LiveData viewModelGetAlexaDeviceName = null;
                if (viewModel != null) {
                    viewModelGetAlexaDeviceName = viewModel.getAlexaDeviceName();
                }

                updateLiveDataRegistration(1, viewModelGetAlexaDeviceName);

                if (viewModelGetAlexaDeviceName != null) {
                    // A missing value leaves the name null, and setText then shows an empty field.
                    viewModelGetAlexaDeviceNameGetValue = (String) viewModelGetAlexaDeviceName.getValue();
                }
            }

            if ((dirtyFlags & 0x34L) != 0) {
                LiveData viewModelGetSelectedElevator = null;
                if (viewModel != null) {
                    viewModelGetSelectedElevator = viewModel.getSelectedElevator();
                }

                updateLiveDataRegistration(2, viewModelGetSelectedElevator);

                LiftGroup viewModelGetSelectedElevatorGetValue = null;
                if (viewModelGetSelectedElevator != null) {
                    viewModelGetSelectedElevatorGetValue = (LiftGroup) viewModelGetSelectedElevator.getValue();
                }

                // A null LiftGroup leaves the status text null, so that view shows nothing.
                if (viewModelGetSelectedElevatorGetValue != null) {
                    viewModelGetSelectedElevatorGetValueGetName = viewModelGetSelectedElevatorGetValue.getName();
                }
            }

            if ((dirtyFlags & 0x38L) != 0) {
                LiveData viewModelNewAlexaDevice = null;
                if (viewModel != null) {
                    viewModelNewAlexaDevice = viewModel.getNewAlexaDevice();
                }

                updateLiveDataRegistration(3, viewModelNewAlexaDevice);

                AlexaDevice viewModelNewAlexaDeviceGetValue = null;
                if (viewModelNewAlexaDevice != null) {
                    viewModelNewAlexaDeviceGetValue = (AlexaDevice) viewModelNewAlexaDevice.getValue();
                }

                if (viewModelNewAlexaDeviceGetValue != null) {
                    // The source floor is a String shown as-is in the second warranty text view.
                    viewModelNewAlexaDeviceGetValueGetSourceFloor = viewModelNewAlexaDeviceGetValue.getSourceFloor();
                }
            }
        }
        // One-time setup of listeners on the first binding pass
        if ((dirtyFlags & 0x20L) != 0) {
            // Bit 32 comes only from invalidateAll, so these listeners are reattached on every
            // invalidateAll call, not only on the first pass.
            this.settingsMyAlexaBackBtn.setOnClickListener(this.saveClickListener);
            this.settingsMyAlexaEditLinkButton.setOnClickListener(this.toggleNameClickListener);
            this.settingsMyAlexaDeviceNameEditText.setOnFocusChangeListener(this.nameFocusListener);
            ViewHelper.applyFlag(this.settingsMyAlexaDeviceNameEditText, true);
            // Only the inverse listener is given, so deviceNameListener runs on every text change
            // and the other three callbacks stay unset.
            TextViewBindingAdapter.setTextWatcher(this.settingsMyAlexaDeviceNameEditText, null, null
                    , null, deviceNameListener);
            this.settingsMyAlexaSaveButton.setOnClickListener(this.elevatorClickListener);
            this.settingsMyAlexaUnlinkButton.setOnClickListener(this.floorClickListener);
            this.settingsMyAlexaWarrantyTextView.setOnClickListener(this.removeClickListener);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            // Applies the label chosen from the name-editing flag.
            TextViewBindingAdapter.setText(this.settingsMyAlexaEditLinkButton, editLinkButtonText);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            // Pushes the view model's name into the field; equal text is skipped, which keeps the
            // two-way loop with deviceNameListener from repeating.
            TextViewBindingAdapter.setText(this.settingsMyAlexaDeviceNameEditText, viewModelGetAlexaDeviceNameGetValue);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            TextViewBindingAdapter.setText(this.settingsMyAlexaStatusTextView, viewModelGetSelectedElevatorGetValueGetName);
        }
        if ((dirtyFlags & 0x38L) != 0) {
            TextViewBindingAdapter.setText(this.settingsMyAlexaWarrantyTextView1, viewModelNewAlexaDeviceGetValueGetSourceFloor);
        }
    }

}
