/*
 * Binds a settings-screen layout to a SettingsLocationViewModel. It shows or hides rows from the
 * model's Boolean LiveData, fills texts from the home floor, the selected-elevator count and the
 * facility type, and keeps three switches two-way bound to Boolean MutableLiveData. Changes to the
 * observed LiveData reach onFieldChange, which sets a bit in mDirtyFlags and requests a rebind.
 * executeBindings then takes and clears those bits, re-reads only the affected LiveData and writes
 * only the affected views. A back-button click calls closeScreen on the model, and an included
 * facility-manager binding is invalidated, given the lifecycle owner and rebound together with
 * this one.
 */
package com.telnolor.kone.residential.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.telnolor.kone.residential.BR;
import com.telnolor.kone.residential.R;
import com.telnolor.kone.residential.listeners.ClickListener;
import com.telnolor.kone.residential.ui.settings.settingsDetail.SettingsLocationViewModel;
import com.jalveria.ito.core.data.entities.data.Permission;
import com.jalveria.ito.core.data.relations.PermissionWithRef;

public class SettingsLocationBindingImpl extends SettingsLocationBinding implements ClickListener.ClickHandler {

    /**
     * Describes one included layout: the view at slot 1 holds the help_facility_manager_item
     * layout, whose binding is stored at slot 16 of the 38-entry bindings array.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps views that are reached only by id, not through binding expressions, to slots 17 to 37
     * of the bindings array.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    /**
     * The root ScrollView and the ConstraintLayout at slot 1 are kept here only so their tags can
     * be cleared. No expression writes to them.
     */
    private final android.widget.ScrollView mboundView0;
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;
    /**
     * Container at slot 14 whose visibility follows isIntercomSectionVisible.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView14;
    /**
     * Container at slot 4 whose visibility follows isElevatorSectionVisible.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView4;
    /**
     * The back button's click listener. It carries source id 1 into onViewClicked.
     */
    private final android.view.View.OnClickListener mCallback1;
    /**
     * Two-way listeners. Each one copies its switch's checked state into the matching
     * MutableLiveData when the user toggles it.
     */
    private InverseBindingListener autoLiftIntercomListener;

    private InverseBindingListener autoLiftAccessListener;

    private InverseBindingListener missedCallPictureListener;

    /**
     * Bits 0x1 to 0x400 stand for the eleven observed sources, in the order of onFieldChange's
     * local ids 0 to 10. Bit 0x800 means a new view model was set and 0x1000 means a full rebind.
     * The starting value -1 is replaced in the constructor by invalidateAll.
     */
    private long mDirtyFlags = -1;

    static {
        // The array has 38 slots, one per bound, included or id-only view. The included layout
        // sits in slot 1 and its binding in slot 16.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(38);
        sIncludes.setIncludes(1,
                new String[] {"help_facility_manager_item"},
                new int[] {16},
                new int[] {R.layout.help_facility_manager_item});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.settings_locationErrorBanner_view, 17);
        sViewsWithIds.put(R.id.settings_locationSection_constraintLayout, 18);
        sViewsWithIds.put(R.id.settings_locationHeadlineDivider_view, 19);
        sViewsWithIds.put(R.id.settings_content_linearLayout, 20);
        sViewsWithIds.put(R.id.settings_contactDivider_view, 21);
        sViewsWithIds.put(R.id.settings_locationPermissionHomeFloorTitle_textView, 22);
        sViewsWithIds.put(R.id.settings_locationPermissionHomeFloorChevron_imageView, 23);
        sViewsWithIds.put(R.id.settings_locationPermissionHomeFloorDivider_view, 24);
        sViewsWithIds.put(R.id.settings_locationPermissionFavouriteElevators_constraintLayout, 25);
        sViewsWithIds.put(R.id.settings_locationPermissionFavouriteElevatorsTitle_textView, 26);
        sViewsWithIds.put(R.id.settings_locationPermissionFavouriteElevatorsChevron_imageView, 27);
        sViewsWithIds.put(R.id.settings_locationPermissionFavouriteElevatorsDivider_view, 28);
        sViewsWithIds.put(R.id.settings_locationPermissionElevatorEnterBuildingTitle_textView, 29);
        sViewsWithIds.put(R.id.settings_locationPermissionAutocallLiftTitle_textView, 30);
        sViewsWithIds.put(R.id.settings_locationPermissionAlexa_constraintLayout, 31);
        sViewsWithIds.put(R.id.settings_locationPermissionAlexaTitle_textView, 32);
        sViewsWithIds.put(R.id.settings_locationPermissionAlexaChevron_imageView, 33);
        sViewsWithIds.put(R.id.settings_locationPermissionAlexaDivider_view, 34);
        sViewsWithIds.put(R.id.settings_locationPermissionIntercomSettingsDivider_view, 35);
        sViewsWithIds.put(R.id.settings_locationPermissionMissedVisitorPhotos_constraintLayout, 36);
        sViewsWithIds.put(R.id.settings_locationPermissionMissedVisitorPhotosTitle_textView, 37);
    }


    /**
     * Collects the inflated views into the 38-slot array using the include and id tables, then
     * hands the array to the private constructor.
     */
    public SettingsLocationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 38, sIncludes, sViewsWithIds));
    }
    private SettingsLocationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count 11 is the number of observable local fields, matching cases 0 to 10 in
        // onFieldChange.
        super(bindingComponent, root, 11
                , (com.telnolor.kone.residential.databinding.FacilityManagerItemBinding) bindings[16]
                , (android.view.View) bindings[21]
                , (android.widget.LinearLayout) bindings[20]
                , (androidx.appcompat.widget.AppCompatImageButton) bindings[3]
                , (com.jalveria.ito.core.tochange.banner.BannerView) bindings[17]
                , (android.view.View) bindings[19]
                , (android.widget.ImageView) bindings[33]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[31]
                , (android.view.View) bindings[34]
                , (android.widget.TextView) bindings[32]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
                , (android.view.View) bindings[13]
                , (androidx.appcompat.widget.SwitchCompat) bindings[12]
                , (android.widget.TextView) bindings[30]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
                , (android.view.View) bindings[10]
                , (androidx.appcompat.widget.SwitchCompat) bindings[9]
                , (android.widget.TextView) bindings[29]
                , (android.widget.ImageView) bindings[27]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[25]
                , (android.view.View) bindings[28]
                , (android.widget.TextView) bindings[26]
                , (android.widget.TextView) bindings[7]
                , (android.widget.ImageView) bindings[23]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
                , (android.view.View) bindings[24]
                , (android.widget.TextView) bindings[22]
                , (android.widget.TextView) bindings[6]
                , (android.view.View) bindings[35]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[36]
                , (androidx.appcompat.widget.SwitchCompat) bindings[15]
                , (android.widget.TextView) bindings[37]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
                , (android.widget.TextView) bindings[2]
                );
        // Clears the layout tags that mapBindings used to find each bound view.
        this.backButton.setTag(null);
        this.contentLayout.setTag(null);
        this.divider.setTag(null);
        this.enableSwitch.setTag(null);
        this.sectionLayout.setTag(null);
        this.sectionDivider.setTag(null);
        this.sectionSwitch.setTag(null);
        this.detailTitleView.setTag(null);
        this.footerLayout.setTag(null);
        this.footerTextView.setTag(null);
        this.footerSwitch.setTag(null);
        this.footerLabelView.setTag(null);
        // Registers the included facility-manager binding as a child of this binding.
        setContainedBinding(this.facilityManagerItem);
        // These four views are not passed to the superclass, so they are taken from the array
        // here.
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView14 = (android.widget.LinearLayout) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView4 = (android.widget.LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new ClickListener(this, 1);
        // When autoLiftIntercomListener fires, it reads the live state of enableSwitch. It writes
        // nothing when no view model is set or when the LiveData is null. Because it reads
        // mViewModel at event time, swapping the model needs no new listener.
        autoLiftIntercomListener = new InverseBindingListener(){
            @Override
            public void onChange() {
                // writes the switch state back to viewModel.autoLiftForIntercom
                boolean viewModelIsAutoLiftForIntercom = enableSwitch.isChecked();
                com.telnolor.kone.residential.ui.settings.settingsDetail.SettingsLocationViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    MutableLiveData<java.lang.Boolean> autoLiftForIntercom = viewModel.getAutoLiftForIntercom();
                    if (autoLiftForIntercom != null) {
                        autoLiftForIntercom.setValue(viewModelIsAutoLiftForIntercom);
                    }
                }
            }
        };
        // Same pattern for sectionSwitch and getAutoLiftForAccess.
        autoLiftAccessListener = new InverseBindingListener(){
            @Override
            public void onChange() {
                // writes the switch state back to viewModel.autoLiftForAccess
                boolean viewModelIsAutoLiftForAccess = sectionSwitch.isChecked();
                com.telnolor.kone.residential.ui.settings.settingsDetail.SettingsLocationViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    MutableLiveData<java.lang.Boolean> autoLiftForAccess = viewModel.getAutoLiftForAccess();
                    if (autoLiftForAccess != null) {
                        autoLiftForAccess.setValue(viewModelIsAutoLiftForAccess);
                    }
                }
            }
        };
        // Same pattern for footerSwitch and getMissedCallPicture.
        missedCallPictureListener = new InverseBindingListener(){
            @Override
            public void onChange() {
                // writes the switch state back to viewModel.missedCallPicture
                boolean viewModelIsFooterSwitchChecked = footerSwitch.isChecked();
                com.telnolor.kone.residential.ui.settings.settingsDetail.SettingsLocationViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    MutableLiveData<java.lang.Boolean> missedCallPicture = viewModel.getMissedCallPicture();
                    if (missedCallPicture != null) {
                        missedCallPicture.setValue(viewModelIsFooterSwitchChecked);
                    }
                }
            }
        };
        // Schedules the first full bind. Every field above must already be assigned, because
        // executeBindings uses them all.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // This assigns rather than ORs, so only the full-rebind bit remains. Every mask in
                // executeBindings includes 0x1000, so every block runs on the next pass.
                mDirtyFlags = 0x1000L;
        }
        // The included binding is invalidated too, because its own flags are separate from these.
        facilityManagerItem.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending work exists if either this binding's flags or the child binding report changes.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (facilityManagerItem.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        // Id 21 is the viewModel variable, the same id sent by notifyPropertyChanged in
        // setViewModel. Any other id returns false, telling the caller that this layout has no
        // such variable.
        if (21 == variableId) {
            setViewModel((com.telnolor.kone.residential.ui.settings.settingsDetail.SettingsLocationViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets bit 0x800, which every mask in executeBindings contains. The next pass therefore
     * re-reads every LiveData from the new model and moves each observer onto it. A null model is
     * accepted: the reads are skipped and the switches and visibilities fall back to false.
     */
    public void setViewModel(SettingsLocationViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeHasAccessFeature((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeIntercomSectionVisible((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeHomeFloor((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeAutoLiftForIntercom((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeFacilityPermission((androidx.lifecycle.LiveData<com.jalveria.ito.core.data.relations.PermissionWithRef>) object, fieldId);
            case 5 :
                return onChangeMissedCallPicture((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 6 :
                return onChangeElevatorSectionVisible((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 7 :
                return onChangeAmountSelectedElevators((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 8 :
                return onChangeHasVideoCall((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 9 :
                return onChangeHelpFacilityManager((com.telnolor.kone.residential.databinding.FacilityManagerItemBinding) object, fieldId);
            case 10 :
                return onChangeAutoLiftForAccess((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * Each handler sets its source's dirty bit only when fieldId is BR._all, which is how a
     * LiveData change is reported. Any other field id returns false and is ignored.
     */
    private boolean onChangeHasAccessFeature(androidx.lifecycle.LiveData<java.lang.Boolean> HasAccessFeature, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFacilityPermission(androidx.lifecycle.LiveData<com.jalveria.ito.core.data.relations.PermissionWithRef> FacilityPermission, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIntercomSectionVisible(androidx.lifecycle.MutableLiveData<java.lang.Boolean> IntercomSectionVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHomeFloor(androidx.lifecycle.MutableLiveData<java.lang.String> HomeFloor, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAutoLiftForIntercom(androidx.lifecycle.MutableLiveData<java.lang.Boolean> AutoLiftForIntercom, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMissedCallPicture(androidx.lifecycle.MutableLiveData<java.lang.Boolean> MissedCallPicture, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeElevatorSectionVisible(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ElevatorSectionVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAmountSelectedElevators(androidx.lifecycle.MutableLiveData<java.lang.Integer> AmountSelectedElevators, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHasVideoCall(androidx.lifecycle.LiveData<java.lang.Boolean> HasVideoCall, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * No block in executeBindings tests bit 0x200. The included layout is refreshed through the
     * executeBindingsOn call at the end of each pass.
     */
    private boolean onChangeHelpFacilityManager(com.telnolor.kone.residential.databinding.FacilityManagerItemBinding HelpFacilityManager, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAutoLiftForAccess(androidx.lifecycle.MutableLiveData<java.lang.Boolean> AutoLiftForAccess, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The child binding needs the same owner so that its own LiveData observation follows the
        // same lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        facilityManagerItem.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final void onViewClicked(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.telnolor.kone.residential.ui.settings.settingsDetail.SettingsLocationViewModel viewModel = mViewModel;
        if (viewModel != null) {
            viewModel.closeScreen();
        }
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.telnolor.kone.residential.ui.settings.settingsDetail.SettingsLocationViewModel viewModel = mViewModel;
        LiveData<java.lang.Boolean> viewModelHasAccessFeature = null;
        LiveData<java.lang.Boolean> viewModelIsIntercomSectionVisible = null;
        LiveData<java.lang.Boolean> isAutoLiftForIntercom1 = null;
        LiveData<java.lang.String> viewModelHomeFloor = null;
        LiveData<PermissionWithRef> viewModelFacilityPermission = null;
        LiveData<java.lang.Boolean> viewModelIsMissedCallPicture = null;
        LiveData<java.lang.Boolean> viewModelIsElevatorSectionVisible = null;
        LiveData<java.lang.Integer> viewModelAmountSelectedElevators = null;
        LiveData<java.lang.Boolean> viewModelHasVideoCall = null;
        LiveData<java.lang.Boolean> viewModelIsAutoLiftForAccess = null;
        PermissionWithRef viewModelFacilityPermissionGetValue = null;
        Permission viewModelFacilityPermissionGetValuePermission = null;
        Permission.Facility viewModelFacilityPermissionGetValuePermissionFacility = null;
        int viewModelHasAccessFeatureViewVISIBLEViewGONE = 0;
        int viewModelIsIntercomSectionVisibleViewVISIBLEViewGONE = 0;
        java.lang.String viewModelHomeFloorGetValue = null;
        boolean com_telnolor_kone_residential_ui_settings_settingsDetail_SettingsLocationViewModelHomeFloorGetValueIsEmpty = false;
        boolean viewModelIsAutoLiftForIntercomGetValue = false;
        java.lang.String viewModelFacilityPermissionGetValuePermissionFacilityType = null;
        boolean viewModelIsMissedCallPictureGetValue = false;
        int viewModelIsElevatorSectionVisibleViewVISIBLEViewGONE = 0;
        java.lang.String com_telnolor_kone_residential_ui_settings_settingsDetail_SettingsLocationViewModelStringFormatSelectedViewModelAmountSelectedElevatorsGetValue = null;
        int viewModelHasVideoCallViewVISIBLEViewGONE = 0;
        boolean viewModelIsAutoLiftForAccessGetValue = false;
        int viewModelHomeFloorVisViewGONE = 0;

        // The mask 0x1dff covers every source bit except 0x200, plus 0x800 and 0x1000. For
        // example, flags equal to 0x200 alone skip all model reads.
        if ((dirtyFlags & 0x1dffL) != 0) {


            // Each block's mask is its source bit combined with 0x800 and 0x1000. For example,
            // 0x1801 runs on a hasAccessFeature change, a new view model, or a full rebind.
            if ((dirtyFlags & 0x1801L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.hasAccessFeature
                        viewModelHasAccessFeature = viewModel.getHasAccessFeature();
                    }
                    // Moves the observer in slot 0 onto the current LiveData, or drops it when
                    // null, so that later changes call onFieldChange(0, ...).
                    updateLiveDataRegistration(0, viewModelHasAccessFeature);

                    // safeUnbox turns a null Boolean into false. A missing model, LiveData or
                    // value therefore hides the section.
                    boolean viewModelHasAccessFeatureGetValue = safeUnbox(viewModelHasAccessFeature != null ? viewModelHasAccessFeature.getValue() : null);
                    // The branch bits set here live only in the local dirtyFlags and never reach
                    // mDirtyFlags.
                    dirtyFlags |= viewModelHasAccessFeatureGetValue ? 0x40000L : 0x20000L;

                    // read viewModel.hasAccessFeature.getValue() ? View.VISIBLE : View.GONE
                    viewModelHasAccessFeatureViewVISIBLEViewGONE = ((viewModelHasAccessFeatureGetValue) ? (View.VISIBLE) : (View.GONE));
            }
            if ((dirtyFlags & 0x1802L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.isIntercomSectionVisible
                        viewModelIsIntercomSectionVisible = viewModel.isIntercomSectionVisible();
                    }
                    updateLiveDataRegistration(1, viewModelIsIntercomSectionVisible);

                    // Null is treated as false, so the intercom container gets GONE.
                    boolean viewModelIsIntercomSectionVisibleGetValue = safeUnbox(viewModelIsIntercomSectionVisible != null ? viewModelIsIntercomSectionVisible.getValue() : null);
                    dirtyFlags |= viewModelIsIntercomSectionVisibleGetValue ? 0x10000L : 0x8000L;

                    // read viewModel.isIntercomSectionVisible.getValue() ? View.VISIBLE : View.GONE
                    viewModelIsIntercomSectionVisibleViewVISIBLEViewGONE = ((viewModelIsIntercomSectionVisibleGetValue) ? (View.VISIBLE) : (View.GONE));
            }
            if ((dirtyFlags & 0x1808L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.autoLiftForIntercom
                        isAutoLiftForIntercom1 = viewModel.getAutoLiftForIntercom();
                    }
                    updateLiveDataRegistration(3, isAutoLiftForIntercom1);

                    // A null LiveData or value leaves enableSwitch unchecked.
                    viewModelIsAutoLiftForIntercomGetValue = safeUnbox(isAutoLiftForIntercom1 != null ? isAutoLiftForIntercom1.getValue() : null);
            }
            if ((dirtyFlags & 0x1804L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.homeFloor
                        viewModelHomeFloor = viewModel.getHomeFloor();
                    }
                    updateLiveDataRegistration(2, viewModelHomeFloor);


                    // getValue is read only when the LiveData exists. Otherwise the value stays
                    // null.
                    if (viewModelHomeFloor != null) {
                        // read viewModel.homeFloor.getValue()
                        viewModelHomeFloorGetValue = viewModelHomeFloor.getValue();
                    }


                    // isEmpty is tested only on a non-null value, so null leaves the flag false
                    // and takes the 0x2000 branch below.
                    if (viewModelHomeFloorGetValue != null) {
                        com_telnolor_kone_residential_ui_settings_settingsDetail_SettingsLocationViewModelHomeFloorGetValueIsEmpty = viewModelHomeFloorGetValue.isEmpty();
                    }

                    // 0x2000 marks a home floor that is not empty (or null)
                    if (com_telnolor_kone_residential_ui_settings_settingsDetail_SettingsLocationViewModelHomeFloorGetValueIsEmpty) {
                        dirtyFlags |= 0x4000L;
                    }
                    else {
                        dirtyFlags |= 0x2000L;
                    }
            }
            // The facility type is reached through four null-checked steps. If any step is null,
            // the type stays null, and that null is what footerLabelView receives.
            if ((dirtyFlags & 0x1810L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.facilityPermission
                        viewModelFacilityPermission = viewModel.getFacilityPermission();
                    }
                    updateLiveDataRegistration(4, viewModelFacilityPermission);


                    if (viewModelFacilityPermission != null) {
                        // read viewModel.facilityPermission.getValue()
                        viewModelFacilityPermissionGetValue = viewModelFacilityPermission.getValue();
                    }
                    if (viewModelFacilityPermissionGetValue != null) {
                        // read viewModel.facilityPermission.getValue().getPermission()
                        viewModelFacilityPermissionGetValuePermission = viewModelFacilityPermissionGetValue.getPermission();
                    }
                    if (viewModelFacilityPermissionGetValuePermission != null) {
                        // read viewModel.facilityPermission.getValue().getPermission().getFacility()
                        viewModelFacilityPermissionGetValuePermissionFacility = viewModelFacilityPermissionGetValuePermission.getFacility();
                    }
                    if (viewModelFacilityPermissionGetValuePermissionFacility != null) {
                        // read viewModel.facilityPermission.getValue().getPermission().getFacility().getType()
                        viewModelFacilityPermissionGetValuePermissionFacilityType = viewModelFacilityPermissionGetValuePermissionFacility.getType();
                    }
            }
            if ((dirtyFlags & 0x1820L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.missedCallPicture
                        viewModelIsMissedCallPicture = viewModel.getMissedCallPicture();
                    }
                    updateLiveDataRegistration(5, viewModelIsMissedCallPicture);

                    // A null LiveData or value leaves footerSwitch unchecked.
                    viewModelIsMissedCallPictureGetValue = safeUnbox(viewModelIsMissedCallPicture != null ? viewModelIsMissedCallPicture.getValue() : null);
            }
            if ((dirtyFlags & 0x1840L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.isElevatorSectionVisible
                        viewModelIsElevatorSectionVisible = viewModel.isElevatorSectionVisible();
                    }
                    updateLiveDataRegistration(6, viewModelIsElevatorSectionVisible);

                    // Null is treated as false, so the elevator container gets GONE.
                    boolean viewModelIsElevatorSectionVisibleGetValue = safeUnbox(viewModelIsElevatorSectionVisible != null ? viewModelIsElevatorSectionVisible.getValue() : null);
                    dirtyFlags |= viewModelIsElevatorSectionVisibleGetValue ? 0x100000L : 0x80000L;

                    viewModelIsElevatorSectionVisibleViewVISIBLEViewGONE = ((viewModelIsElevatorSectionVisibleGetValue) ? (View.VISIBLE) : (View.GONE));
            }
            if ((dirtyFlags & 0x1880L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.amountSelectedElevators
                        viewModelAmountSelectedElevators = viewModel.getAmountSelectedElevators();
                    }
                    updateLiveDataRegistration(7, viewModelAmountSelectedElevators);

                    // "%s" formats the Integer with String.valueOf. A value of 3 gives "3
                    // selected", and a null LiveData or value gives "null selected".
                    com_telnolor_kone_residential_ui_settings_settingsDetail_SettingsLocationViewModelStringFormatSelectedViewModelAmountSelectedElevatorsGetValue = java.lang.String.format("%s selected", viewModelAmountSelectedElevators != null ? viewModelAmountSelectedElevators.getValue() : null);
            }
            if ((dirtyFlags & 0x1900L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.hasVideoCall
                        viewModelHasVideoCall = viewModel.getHasVideoCall();
                    }
                    updateLiveDataRegistration(8, viewModelHasVideoCall);

                    // Null is treated as false, which hides both contentLayout and divider.
                    boolean viewModelHasVideoCallGetValue = safeUnbox(viewModelHasVideoCall != null ? viewModelHasVideoCall.getValue() : null);
                    if (viewModelHasVideoCallGetValue) {
                            dirtyFlags |= 0x1000000L;
                    }
                    else {
                            dirtyFlags |= 0x800000L;
                    }
                    // read viewModel.hasVideoCall.getValue() ? View.VISIBLE : View.GONE
                    viewModelHasVideoCallViewVISIBLEViewGONE = ((viewModelHasVideoCallGetValue) ? (View.VISIBLE) : (View.GONE));
            }
            // Mask 0x1c00 is the autoLiftForAccess bit 0x400 with 0x800 and 0x1000.
            if ((dirtyFlags & 0x1c00L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.autoLiftForAccess
                        viewModelIsAutoLiftForAccess = viewModel.getAutoLiftForAccess();
                    }
                    updateLiveDataRegistration(10, viewModelIsAutoLiftForAccess);

                    viewModelIsAutoLiftForAccessGetValue = safeUnbox(viewModelIsAutoLiftForAccess != null ? viewModelIsAutoLiftForAccess.getValue() : null);
            }
        }
        // the home floor row is hidden when the home floor is null or empty
        boolean viewModelHomeFloorNullOrEmpty = (dirtyFlags & 0x2000L) != 0 && viewModelHomeFloorGetValue == null;
        // The result is only used when the home floor block ran above, because that block filled
        // the value and the isEmpty flag.
        if ((dirtyFlags & 0x1804L) != 0) {
            if (com_telnolor_kone_residential_ui_settings_settingsDetail_SettingsLocationViewModelHomeFloorGetValueIsEmpty) {
                viewModelHomeFloorNullOrEmpty = true;
            }
            dirtyFlags |= viewModelHomeFloorNullOrEmpty ? 0x400000L : 0x200000L;
            viewModelHomeFloorVisViewGONE = ((viewModelHomeFloorNullOrEmpty) ? (View.GONE) : (View.VISIBLE));
        }
        // Each write below is guarded by the same mask that computed its value. The default 0
        // (VISIBLE) is therefore never written for a source that was not read.
        if ((dirtyFlags & 0x1802L) != 0) {
                this.mboundView14.setVisibility(viewModelIsIntercomSectionVisibleViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x1840L) != 0) {
                this.mboundView4.setVisibility(viewModelIsElevatorSectionVisibleViewVISIBLEViewGONE);
        }
        // These run only on a full rebind, so the listeners are attached once. They read
        // mViewModel at event time, so a new view model does not need them reattached.
        if ((dirtyFlags & 0x1000L) != 0) {
                this.backButton.setOnClickListener(mCallback1);
                // Null means no extra OnCheckedChangeListener. A toggle only notifies the inverse
                // listener.
                CompoundButtonBindingAdapter.setListeners(this.enableSwitch, null, autoLiftIntercomListener);
                CompoundButtonBindingAdapter.setListeners(this.sectionSwitch, null, autoLiftAccessListener);
                CompoundButtonBindingAdapter.setListeners(this.footerSwitch, null, missedCallPictureListener);
        }
        if ((dirtyFlags & 0x1900L) != 0) {
                this.contentLayout.setVisibility(viewModelHasVideoCallViewVISIBLEViewGONE);
                this.divider.setVisibility(viewModelHasVideoCallViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x1808L) != 0) {
            // CompoundButtonBindingAdapter.setChecked does nothing when the state already matches.
            // This keeps the model write from an inverse listener from looping back into the
            // switch.
            CompoundButtonBindingAdapter.setChecked(this.enableSwitch, viewModelIsAutoLiftForIntercomGetValue);
        }
        if ((dirtyFlags & 0x1801L) != 0) {
                this.sectionLayout.setVisibility(viewModelHasAccessFeatureViewVISIBLEViewGONE);
                this.sectionDivider.setVisibility(viewModelHasAccessFeatureViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x1c00L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.sectionSwitch, viewModelIsAutoLiftForAccessGetValue);
        }
        if ((dirtyFlags & 0x1880L) != 0) {
            TextViewBindingAdapter.setText(this.detailTitleView, com_telnolor_kone_residential_ui_settings_settingsDetail_SettingsLocationViewModelStringFormatSelectedViewModelAmountSelectedElevatorsGetValue);
        }
        if ((dirtyFlags & 0x1804L) != 0) {
                // The row's visibility and its text both come from the home floor value read in
                // the 0x1804 block.
                this.footerLayout.setVisibility(viewModelHomeFloorVisViewGONE);
            TextViewBindingAdapter.setText(this.footerTextView, viewModelHomeFloorGetValue);
        }
        if ((dirtyFlags & 0x1820L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.footerSwitch, viewModelIsMissedCallPictureGetValue);
        }
        if ((dirtyFlags & 0x1810L) != 0) {
            TextViewBindingAdapter.setText(this.footerLabelView, viewModelFacilityPermissionGetValuePermissionFacilityType);
        }
        // Runs the included facility-manager binding's pending work on every pass, independent of
        // these flags.
        executeBindingsOn(facilityManagerItem);
    }
}
