/*
 * Binds a notification settings screen to its view model: three LiveData<Boolean> values set the
 * visibility of three layouts, three switches report their checked state back, and an info button
 * closes the screen. onFieldChange turns each LiveData emission into one dirty bit, and
 * setViewModel and invalidateAll set wider bits. executeBindings then re-reads only the values
 * whose bits are set. Switch and button events pass through listener objects that carry a numeric
 * id into onCheckStateChanged or onViewClicked, which call whatever view model is current at that
 * moment. This class reports the switches' checked state but never sets it.
 */
package com.telnolor.kone.residential.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.telnolor.kone.residential.R;

public class SettingsNotificationsBindingImpl extends SettingsNotificationsBinding implements com.telnolor.kone.residential.listeners.CheckedChangeListener.CheckedChangeHandler, com.telnolor.kone.residential.listeners.ClickListener.ClickHandler {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Views this class never updates take slots 8–16 of the 17-slot array; slots 1–7 are the
        // views it touches, and slot 0 is the outer root, held as rootLayout2 because the
        // superclass's rootLayout is slot 4.
        sViewsWithIds.put(R.id.settings_notificationsSection_constraintLayout, 8);
        sViewsWithIds.put(R.id.settings_notificationsTitle_textView, 9);
        sViewsWithIds.put(R.id.settings_notificationsHeadlineDivider_view, 10);
        sViewsWithIds.put(R.id.settings_intercomNotificationsTitle_textView, 11);
        sViewsWithIds.put(R.id.settings_intercomNotificationsDivider_view, 12);
        sViewsWithIds.put(R.id.settings_bulletinsNotificationsTitle_textView, 13);
        sViewsWithIds.put(R.id.settings_bulletinsNotificationsDivider_view, 14);
        sViewsWithIds.put(R.id.settings_elevatorCallNotificationsTitle_textView, 15);
        sViewsWithIds.put(R.id.settings_elevatorCallNotificationsDivider_view, 16);
    }
    // views
    @NonNull
    private final ConstraintLayout rootLayout2;
    // listeners
    private final android.widget.CompoundButton.OnCheckedChangeListener elevatorCallCheckedListener;
    /**
     * Ids given to these listeners: 2 for the intercom switch, 3 for bulletin and 4 for elevator
     * call, matched by onCheckStateChanged; 1 is the info button's click id.
     */
    private final android.widget.CompoundButton.OnCheckedChangeListener intercomCheckedListener;
    private final android.widget.CompoundButton.OnCheckedChangeListener bulletinCheckedListener;
    private final View.OnClickListener closeClickListener;
    // indices of the observed live data
    private static final int INDEX_SETTINGSNOTIFICATIONSVIEWMODEL_ISBULLETINENTRYVISIBLE = 0x0;
    /**
     * A change on slot n sets dirty bit 1<<n: bulletin 0x1, elevator 0x2, intercom 0x4.
     */
    private static final int INDEX_SETTINGSNOTIFICATIONSVIEWMODEL_ISELEVATORENTRYVISIBLE = 0x1;
    private static final int INDEX_SETTINGSNOTIFICATIONSVIEWMODEL_ISINTERCOMENTRYVISIBLE = 0x2;

    public SettingsNotificationsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private SettingsNotificationsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the count of observed LiveData slots.
        super(bindingComponent, root, 3
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (View) bindings[14]
            , (android.widget.TextView) bindings[13]
            , (androidx.appcompat.widget.SwitchCompat) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (View) bindings[16]
            , (android.widget.TextView) bindings[15]
            , (androidx.appcompat.widget.SwitchCompat) bindings[7]
            , (View) bindings[12]
            , (android.widget.TextView) bindings[11]
            , (androidx.appcompat.widget.SwitchCompat) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (View) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (android.widget.TextView) bindings[9]
            );
        this.rootLayout2 = (ConstraintLayout) bindings[0];
        this.rootLayout2.setTag(null);
        this.rootLayout.setTag(null);
        this.settingsBulletinsNotificationsValueSwitch.setTag(null);
        this.pushLayout.setTag(null);
        this.settingsElevatorCallNotificationsValueSwitch.setTag(null);
        this.settingsIntercomNotificationsValueSwitch.setTag(null);
        this.infoButton.setTag(null);
        this.infoLayout.setTag(null);
        setRootTag(root);
        // listeners
        elevatorCallCheckedListener = new com.telnolor.kone.residential.listeners.CheckedChangeListener(this, 4);
        intercomCheckedListener = new com.telnolor.kone.residential.listeners.CheckedChangeListener(this, 2);
        bulletinCheckedListener = new com.telnolor.kone.residential.listeners.CheckedChangeListener(this, 3);
        closeClickListener = new com.telnolor.kone.residential.listeners.ClickListener(this, 1);
        // Flags become 0x10, which lies in every mask below, so the first pass attaches the
        // listeners and reads all three visibility values.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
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
        // 21 matches the id setViewModel passes to notifyPropertyChanged; any other id returns
        // false.
        if (21 == variableId) {
            setViewModel((com.telnolor.kone.residential.ui.settings.settingsDetail.SettingsNotificationsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.telnolor.kone.residential.ui.settings.settingsDetail.SettingsNotificationsViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // 0x8 falls in masks 0x19, 0x1a and 0x1c, so all three LiveData are re-read from the
            // new view model; the listeners are not attached again.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case INDEX_SETTINGSNOTIFICATIONSVIEWMODEL_ISBULLETINENTRYVISIBLE :
                // Each cast matches the LiveData type registered for that slot in executeBindings.
                return onChangeBulletinEntryVisible(((androidx.lifecycle.LiveData<java.lang.Boolean>) object), fieldId);
            case INDEX_SETTINGSNOTIFICATIONSVIEWMODEL_ISELEVATORENTRYVISIBLE :
                return onChangeElevatorEntryVisible(((androidx.lifecycle.LiveData<java.lang.Boolean>) object), fieldId);
            case INDEX_SETTINGSNOTIFICATIONSVIEWMODEL_ISINTERCOMENTRYVISIBLE :
                return onChangeIntercomEntryVisible(((androidx.lifecycle.LiveData<java.lang.Boolean>) object), fieldId);
        }
        return false;
    }
    private boolean onChangeBulletinEntryVisible(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelIsBulletinEntryVisible, int fieldId) {
        // Only fieldId 0 sets bulletin bit 0x1 and asks for a rebind; other ids return false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeElevatorEntryVisible(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelIsElevatorEntryVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIntercomEntryVisible(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelIsIntercomEntryVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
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
            mDirtyFlags = 0;
        }
        com.telnolor.kone.residential.ui.settings.settingsDetail.SettingsNotificationsViewModel viewModel = this.viewModel;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsBulletinEntryVisible = null;
        int rootLayoutVISIBILITY = 0;
        boolean viewModelIsBulletinEntryVisibleValue = false;
        int pushLayoutVISIBILITY = 0;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsIntercomEntryVisible = null;
        int infoLayoutVISIBILITY = 0;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsElevatorEntryVisible = null;
        boolean viewModelIsElevatorEntryVisibleValue = false;
        boolean viewModelIsIntercomEntryVisibleValue = false;

        if ((dirtyFlags & 0x1fL) != 0) {

            if ((dirtyFlags & 0x19L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isBulletinEntryVisible()
                        viewModelIsBulletinEntryVisible = viewModel.isBulletinEntryVisible();
                    }
                    // Passing a null LiveData drops any earlier observation on slot 0, so clearing
                    // the view model stops updates from the old one.
                    updateLiveDataRegistration(INDEX_SETTINGSNOTIFICATIONSVIEWMODEL_ISBULLETINENTRYVISIBLE, viewModelIsBulletinEntryVisible);

                    // read viewModel.isBulletinEntryVisible.value
                    viewModelIsBulletinEntryVisibleValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsBulletinEntryVisible != null ? viewModelIsBulletinEntryVisible.getValue() : null);
                if ((dirtyFlags & 0x19L) != 0) {
                    dirtyFlags |= viewModelIsBulletinEntryVisibleValue ? 0x400L : 0x200L;
                    dirtyFlags |= viewModelIsBulletinEntryVisibleValue ? 0x400L : 0x200L;
                }

                // read viewModel.isBulletinEntryVisible.value ? View.VISIBLE : View.GONE
                rootLayoutVISIBILITY = ((viewModelIsBulletinEntryVisibleValue) ? (View.VISIBLE) : (View.GONE));
            }
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isElevatorEntryVisible()
                        viewModelIsElevatorEntryVisible = viewModel.isElevatorEntryVisible();
                    }
                    // Same registration rule on slot 1: a null LiveData drops the earlier
                    // observation.
                    updateLiveDataRegistration(INDEX_SETTINGSNOTIFICATIONSVIEWMODEL_ISELEVATORENTRYVISIBLE, viewModelIsElevatorEntryVisible);

                    // read viewModel.isElevatorEntryVisible.value
                    viewModelIsElevatorEntryVisibleValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsElevatorEntryVisible != null ? viewModelIsElevatorEntryVisible.getValue() : null);
                if ((dirtyFlags & 0x1aL) != 0) {
                    dirtyFlags |= viewModelIsElevatorEntryVisibleValue ? 0x40L : 0x20L;
                    dirtyFlags |= viewModelIsElevatorEntryVisibleValue ? 0x40L : 0x20L;
                }

                // read viewModel.isElevatorEntryVisible.value ? View.VISIBLE : View.GONE
                pushLayoutVISIBILITY = ((viewModelIsElevatorEntryVisibleValue) ? (View.VISIBLE) : (View.GONE));
            }
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isIntercomEntryVisible()
                        viewModelIsIntercomEntryVisible = viewModel.isIntercomEntryVisible();
                    }
                    // Slot 2 registration for the intercom LiveData, with the same null handling.
                    updateLiveDataRegistration(INDEX_SETTINGSNOTIFICATIONSVIEWMODEL_ISINTERCOMENTRYVISIBLE, viewModelIsIntercomEntryVisible);

                    // read viewModel.isIntercomEntryVisible.value
                    viewModelIsIntercomEntryVisibleValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsIntercomEntryVisible != null ? viewModelIsIntercomEntryVisible.getValue() : null);
                if ((dirtyFlags & 0x1cL) != 0) {
                    dirtyFlags |= viewModelIsIntercomEntryVisibleValue ? 0x100L : 0x80L;
                    dirtyFlags |= viewModelIsIntercomEntryVisibleValue ? 0x100L : 0x80L;
                }

                // read viewModel.isIntercomEntryVisible.value ? View.VISIBLE : View.GONE
                infoLayoutVISIBILITY = ((viewModelIsIntercomEntryVisibleValue) ? (View.VISIBLE) : (View.GONE));
            }
        }
        if ((dirtyFlags & 0x19L) != 0) {
            this.rootLayout.setVisibility(rootLayoutVISIBILITY);
        }
        // The listeners are attached only on a full refresh; they read the view model when an
        // event fires, so a new view model needs no new wiring.
        if ((dirtyFlags & 0x10L) != 0) {
            // The null second argument means no attribute-change hook is set, so toggling a switch
            // only calls the handler and no checked value is written into a LiveData.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.settingsBulletinsNotificationsValueSwitch, bulletinCheckedListener, null);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.settingsElevatorCallNotificationsValueSwitch, elevatorCallCheckedListener, null);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.settingsIntercomNotificationsValueSwitch, intercomCheckedListener, null);
            // A click on the info button ends up in onViewClicked with id 1 and calls closeScreen.
            this.infoButton.setOnClickListener(closeClickListener);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            this.pushLayout.setVisibility(pushLayoutVISIBILITY);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            this.infoLayout.setVisibility(infoLayoutVISIBILITY);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    @Override
    public final void onViewClicked(int viewId, View view) {
        // viewModel
        com.telnolor.kone.residential.ui.settings.settingsDetail.SettingsNotificationsViewModel viewModel_ = viewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = (viewModel_) != (null);

        if (viewModelJavaLangObjectNull) {

            viewModel_.closeScreen();
        }
    }
    @Override
    public final void onCheckStateChanged(int viewId, CompoundButton view, boolean checked) {
        // Routes by the id each switch's listener was built with and passes the new checked value
        // to the matching save method; an unknown id or a missing view model does nothing.
        switch(viewId) {
            case 2: {
                // viewModel
                com.telnolor.kone.residential.ui.settings.settingsDetail.SettingsNotificationsViewModel viewModel_ = viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = (viewModel_) != (null);

                if (viewModelJavaLangObjectNull) {

                    viewModel_.saveSwitchStateForIntercomNotificationsInDndMode(checked);
                }
                break;
            }
            case 3: {
                // viewModel
                com.telnolor.kone.residential.ui.settings.settingsDetail.SettingsNotificationsViewModel viewModel_ = viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = (viewModel_) != (null);

                if (viewModelJavaLangObjectNull) {

                    viewModel_.saveSwitchStateForBulletinNotifications(checked);
                }
                break;
            }
            case 4: {
                // viewModel
                com.telnolor.kone.residential.ui.settings.settingsDetail.SettingsNotificationsViewModel viewModel_ = viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = (viewModel_) != (null);

                if (viewModelJavaLangObjectNull) {

                    viewModel_.saveSwitchStateForElevatorCallNotifications(checked);
                }
                break;
            }
        }
    }
}
