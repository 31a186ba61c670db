/*
 * Binds the add-user layout to a UsersAddViewModel. Four LiveData values show and hide parts of
 * the screen and fill two texts, and edits to the name field are written back into the current
 * UsersUiModel. Each LiveData is registered under a local field index from 0 to 3. When one
 * changes, onFieldChange sets its own dirty bit (0x1, 0x2, 0x4 or 0x8); setViewModel sets 0x10 and
 * invalidateAll sets 0x20. executeBindings copies and clears these bits, then re-reads only the
 * values whose mask matches and pushes them to the views. Clicks on the close, help and save
 * buttons come back through onViewClicked, which calls the view model by source id.
 */
package com.telnolor.kone.residential.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telnolor.kone.residential.R;

public class UsersAddBindingImpl extends com.telnolor.kone.residential.databinding.UsersAddBinding implements com.telnolor.kone.residential.listeners.ClickListener.ClickHandler {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Only slots 13 to 17 are found by view id here; slots 0 to 12 are the views whose tags the
     * constructor clears after mapping.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.users_title_textView, 13);
        sViewsWithIds.put(R.id.users_line_view, 14);
        sViewsWithIds.put(R.id.main, 15);
        sViewsWithIds.put(R.id.users_doors_icon_imageView, 16);
        sViewsWithIds.put(R.id.user_errorBanner_view, 17);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * The text view in slot 6, shown or hidden together with mboundView7 according to the UI
     * model's hasAccessFeature flag.
     */
    @NonNull
    private final android.widget.TextView mboundView6;
    /**
     * The container in slot 7; it gets the same visibility value as mboundView6 on every 0x38
     * pass.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView7;
    // listeners
    private final android.view.View.OnClickListener mCallback4;
    /**
     * Created with id 3 and set on saveButton, so a tap on the save button reaches case 3 in
     * onViewClicked, which calls showDoorSelectionScreen.
     */
    private final android.view.View.OnClickListener mCallback6;
    /**
     * Created with id 1 and set on closeButton through setOnClick, so it maps to case 1, which
     * calls close.
     */
    private final android.view.View.OnClickListener mCallback5;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener nameInputandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs when the name field's text changes, once setTextWatcher has attached it during the
        // initial bind. It copies the field's current string into the UsersUiModel held by the
        // LiveData at that moment.
        @Override
        public void onChange() {
            // Inverse of viewModel.usersUiModel.name
            //         is viewModel.usersUiModel.setName((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(nameInput);
            // localize variables for thread safety
            // usersUiModel != null
            boolean usersUiModelJavaLangObjectNull = false;
            // viewModel
            com.telnolor.kone.residential.ui.users.UsersAddViewModel viewModel = mViewModel;
            // viewModel.usersUiModel
            androidx.lifecycle.LiveData<com.telnolor.kone.residential.ui.users.uimodel.UsersUiModel> usersUiModel = null;
            // viewModel.usersUiModel.getValue()
            com.telnolor.kone.residential.ui.users.uimodel.UsersUiModel usersUiModelGetValue = null;

            // The same boolean is reused for each null check. If the view model, its LiveData or
            // the LiveData's current value is null, the typed text is not stored anywhere.
            usersUiModelJavaLangObjectNull = (viewModel) != (null);
            if (usersUiModelJavaLangObjectNull) {
                usersUiModel = viewModel.getUsersUiModel();

                usersUiModelJavaLangObjectNull = ((usersUiModel) != (null));
                if (usersUiModelJavaLangObjectNull) {
                    usersUiModelGetValue = usersUiModel.getValue();
                    usersUiModelJavaLangObjectNull = (usersUiModelGetValue) != (null);
                    if (usersUiModelJavaLangObjectNull) {
                        // The string goes into the object that is already held. The LiveData
                        // itself is not given a new value here, so the dirty bit 0x8 is not set by
                        // this write.
                        usersUiModelGetValue.setName(((java.lang.String) (callbackArg_0)));
                    }
                }
            }
        }
    };
    // General variables.
    // 0x1-0x8: observed live data changed, 0x10: viewModel changed, 0x20: initial bind
    private long mDirtyFlags = -1L;

    public UsersAddBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eighteen slots, 0 to 17, which matches the highest index used in the private constructor
        // and in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private UsersAddBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root,
        Object[] bindings) {
        // The 4 is the number of local fields, indices 0 to 3, which updateLiveDataRegistration
        // and onFieldChange use below.
        super(bindingComponent, root, 4
            , (android.widget.LinearLayout) bindings[15]
            , (com.google.android.material.textfield.TextInputEditText) bindings[5]
            , (com.google.android.material.textfield.TextInputLayout) bindings[4]
            , (android.widget.TextView) bindings[8]
            , (com.jalveria.ito.core.tochange.banner.BannerView) bindings[17]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[2]
            , (android.widget.ImageView) bindings[16]
            , (androidx.appcompat.widget.AppCompatButton) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.fragment.app.FragmentContainerView) bindings[12]
            , (androidx.fragment.app.FragmentContainerView) bindings[11]
            , (androidx.fragment.app.FragmentContainerView) bindings[10]
            , (android.view.View) bindings[14]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[3]
            , (android.widget.TextView) bindings[13]
            );
        // After mapping, the bound views have their tags reset to null, so no mapping tag is left
        // on them.
        this.closeButton.setTag(null);
        this.contentLayout.setTag(null);
        this.firstFragmentContainer.setTag(null);
        this.helpButton.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.nameInput.setTag(null);
        this.nameInputLayout.setTag(null);
        this.saveButton.setTag(null);
        this.secondFragmentContainer.setTag(null);
        this.thirdFragmentContainer.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback4 = new com.telnolor.kone.residential.listeners.ClickListener(this, 2);
        mCallback6 = new com.telnolor.kone.residential.listeners.ClickListener(this, 3);
        mCallback5 = new com.telnolor.kone.residential.listeners.ClickListener(this, 1);
        // Replaces the -1L start value with the initial-bind bit 0x20.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x20 alone is enough, because every mask in executeBindings includes
                // 0x20 and so every value is re-read.
                mDirtyFlags = 0x20L;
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
            // Only variable id 21 is accepted. Any other id leaves mViewModel untouched and
            // returns false.
            setViewModel((com.telnolor.kone.residential.ui.users.UsersAddViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.telnolor.kone.residential.ui.users.UsersAddViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x10 is part of all four masks (0x31, 0x32, 0x34, 0x38), so a new view model
            // makes the next pass re-read and re-register all four LiveData objects.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the index given to updateLiveDataRegistration: 0 for doorListAsString, 1
        // for hasDoorsSelected, 2 for preventBackNavigation and 3 for usersUiModel. Any other
        // index returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeDoorListAsString((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeHasDoorsSelected((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangePreventBackNavigation((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeUsersUiModel((androidx.lifecycle.LiveData<com.telnolor.kone.residential.ui.users.uimodel.UsersUiModel>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDoorListAsString(androidx.lifecycle.MutableLiveData<java.lang.String> viewModelDoorListAsString, int fieldId) {
        // Only fieldId 0, a change of the whole value, marks the bit. Other ids return false and
        // leave the flags unchanged.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHasDoorsSelected(androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelHasDoorsSelected, int fieldId) {
        // Bit 0x2 selects the 0x32 block, which drives the visibility of the second and third
        // fragment containers.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePreventBackNavigation(androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelPreventBackNavigation, int fieldId) {
        // Bit 0x4 selects the 0x34 block, which sets whether the close and help buttons can be
        // clicked.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeUsersUiModel(androidx.lifecycle.LiveData<com.telnolor.kone.residential.ui.users.uimodel.UsersUiModel> viewModelUsersUiModel, int fieldId) {
        // Bit 0x8 selects the 0x38 block, which updates every view driven by the UsersUiModel,
        // including the name text.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and zeroes the flags in one locked step, so a LiveData change during this pass is
        // kept for the next rebind.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelDoorListAsStringGetValue = null;
        com.telnolor.kone.residential.ui.users.UsersAddViewModel viewModel = mViewModel;
        androidx.lifecycle.LiveData<java.lang.String> viewModelDoorListAsString = null;
        java.lang.Boolean viewModelHasDoorsSelectedGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelHasDoorsSelected = null;
        java.lang.Boolean viewModelPreventBackNavigationGetValue = null;
        androidx.lifecycle.LiveData<com.telnolor.kone.residential.ui.users.uimodel.UsersUiModel> viewModelUsersUiModel = null;
        java.lang.String uiModelName = null;
        int uiModelShouldShowKoneFlowSectionVisible = 0;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelPreventBackNavigation = null;
        boolean uiModelCanAdjustDoors = false;
        boolean uiModelHasAccessFeature = false;
        int uiModelHasAccessFeatureVisible = 0;
        boolean uiModelAppUserIsAdmin = false;
        com.telnolor.kone.residential.ui.users.uimodel.UsersUiModel uiModel = null;
        int uiModelCanAdjustDoorsVisible = 0;
        int uiModelAppUserIsAdminVisibleUiModelAppUserIsAdminVisible1Visible = 0;
        boolean uiModelShouldShowKoneFlowSection = false;
        boolean javaLangBooleanUnboxViewModelHasDoorsSelectedGetValue = false;
        boolean viewModelPreventBackNavigationGetValueUnboxed = false;

        int uiModelHasDoorsVisibleInt = 0;
        boolean viewModelPreventBackNavigationGetValueJavaLangObjectNullViewModelPreventBackNavigationGetValueInverse = false;

        // 0x31 is the doorListAsString bit 0x1 plus the view-model bit 0x10 and the initial-bind
        // bit 0x20. For example, flags of 0x10 enter this block and the other three blocks.
        if ((dirtyFlags & 0x31L) != 0) {


                if (viewModel != null) {
                    // read viewModel.doorListAsString
                    viewModelDoorListAsString = viewModel.getDoorListAsString();
                }
                // Registration under index 0 also happens with null, which drops any observer left
                // from an earlier view model's LiveData.
                updateLiveDataRegistration(0, viewModelDoorListAsString);


                if (viewModelDoorListAsString != null) {
                    // read viewModel.doorListAsString.getValue()
                    viewModelDoorListAsStringGetValue = viewModelDoorListAsString.getValue();
                }
        }
        if ((dirtyFlags & 0x32L) != 0) {


                if (viewModel != null) {
                    // read viewModel.hasDoorsSelected
                    viewModelHasDoorsSelected = viewModel.getHasDoorsSelected();
                }
                // Registers hasDoorsSelected under index 1, so its changes come back through
                // onChangeHasDoorsSelected as bit 0x2.
                updateLiveDataRegistration(1, viewModelHasDoorsSelected);


                if (viewModelHasDoorsSelected != null) {
                    // read viewModel.hasDoorsSelected.getValue()
                    viewModelHasDoorsSelectedGetValue = viewModelHasDoorsSelected.getValue();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.hasDoorsSelected.getValue())
                javaLangBooleanUnboxViewModelHasDoorsSelectedGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelHasDoorsSelectedGetValue);

            if((dirtyFlags & 0x32L) != 0) {
                if(javaLangBooleanUnboxViewModelHasDoorsSelectedGetValue) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
                // read viewModel.hasDoorsSelected.getValue() ? 0x0 : 0x8
                if (javaLangBooleanUnboxViewModelHasDoorsSelectedGetValue) {
                    // safeUnbox turns a missing Boolean into false. So with no value yet both
                    // containers get 8 (View.GONE), while true gives 0 (View.VISIBLE).
                    uiModelHasDoorsVisibleInt = 0x0;
                }
                else {
                    uiModelHasDoorsVisibleInt = 0x8;
                }
        }
        // If preventBackNavigation is true, the inverted value is false and both buttons are made
        // unclickable. A false or null value leaves them clickable.
        if ((dirtyFlags & 0x34L) != 0) {


                if (viewModel != null) {
                    // read viewModel.preventBackNavigation
                    viewModelPreventBackNavigation = viewModel.getPreventBackNavigation();
                }
                // Registers preventBackNavigation under index 2, tied to bit 0x4.
                updateLiveDataRegistration(2, viewModelPreventBackNavigation);


                if (viewModelPreventBackNavigation != null) {
                    // read viewModel.preventBackNavigation.getValue()
                    viewModelPreventBackNavigationGetValue = viewModelPreventBackNavigation.getValue();
                }

                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.preventBackNavigation.getValue())
                viewModelPreventBackNavigationGetValueUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(viewModelPreventBackNavigationGetValue);

            if((dirtyFlags & 0x34L) != 0) {
                if(viewModelPreventBackNavigationGetValueUnboxed) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }

                // read !androidx.databinding.ViewDataBinding.safeUnbox(viewModel.preventBackNavigation.getValue())
                viewModelPreventBackNavigationGetValueJavaLangObjectNullViewModelPreventBackNavigationGetValueInverse = (!viewModelPreventBackNavigationGetValueUnboxed);
        }
        if ((dirtyFlags & 0x38L) != 0) {


                if (viewModel != null) {
                    // read viewModel.usersUiModel
                    viewModelUsersUiModel = viewModel.getUsersUiModel();
                }
                // Registers usersUiModel under index 3, tied to bit 0x8.
                updateLiveDataRegistration(3, viewModelUsersUiModel);


                if (viewModelUsersUiModel != null) {
                    // read viewModel.usersUiModel.getValue()
                    uiModel = viewModelUsersUiModel.getValue();
                }



            // When the LiveData or its value is null, the name stays null and all four flags stay
            // false, so every view driven by them below is set to GONE.
            if (uiModel != null) {
                // read viewModel.usersUiModel.getValue().name
                uiModelName = uiModel.getName();
                // read viewModel.usersUiModel.getValue().shouldShowKoneFlowSection
                uiModelShouldShowKoneFlowSection = uiModel.getShouldShowKoneFlowSection();
                // read viewModel.usersUiModel.getValue().appUserIsAdmin
                uiModelAppUserIsAdmin = uiModel.getAppUserIsAdmin();
                // read viewModel.usersUiModel.getValue().canAdjustDoors
                uiModelCanAdjustDoors = uiModel.getCanAdjustDoors();
                // read viewModel.usersUiModel.getValue().hasAccessFeature
                uiModelHasAccessFeature = uiModel.getHasAccessFeature();
            }
            if((dirtyFlags & 0x38L) != 0) {
                if(uiModelShouldShowKoneFlowSection) {
                        dirtyFlags |= 0x80000L;
                }
                else {
                        dirtyFlags |= 0x40000L;
                }
            }
            if((dirtyFlags & 0x38L) != 0) {
                if(uiModelAppUserIsAdmin) {
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                }
            }
            if((dirtyFlags & 0x38L) != 0) {
                if(uiModelCanAdjustDoors) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
            if((dirtyFlags & 0x38L) != 0) {
                if(uiModelHasAccessFeature) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }




                // read viewModel.usersUiModel.getValue().shouldShowKoneFlowSection ? 0x0 : 0x8
                uiModelShouldShowKoneFlowSectionVisible = uiModelShouldShowKoneFlowSection ? 0x0 : 0x8;
                // read viewModel.usersUiModel.getValue().appUserIsAdmin ? 0x0 : 0x8
                uiModelAppUserIsAdminVisibleUiModelAppUserIsAdminVisible1Visible = uiModelAppUserIsAdmin ? 0x0 : 0x8;
            if((dirtyFlags & 0x38L) != 0) {
                if(uiModelAppUserIsAdmin) {
                        dirtyFlags |= 0x20000L;
                }
                else {
                        dirtyFlags |= 0x10000L;
                }
            }
                // read viewModel.usersUiModel.getValue().canAdjustDoors ? 0x0 : 0x8
                uiModelCanAdjustDoorsVisible = uiModelCanAdjustDoors ? 0x0 : 0x8;
                // read viewModel.usersUiModel.getValue().hasAccessFeature ? 0x0 : 0x8
                uiModelHasAccessFeatureVisible = uiModelHasAccessFeature ? 0x0 : 0x8;
        }

        // As an example, with appUserIsAdmin false and canAdjustDoors true, nameInputLayout and
        // contentLayout get 8 (GONE) and saveButton gets 0 (VISIBLE). firstFragmentContainer
        // follows the flow-section flag.
        if ((dirtyFlags & 0x38L) != 0) {
            this.mboundView6.setVisibility(((int) (uiModelHasAccessFeatureVisible)));
            this.mboundView7.setVisibility(((int) (uiModelHasAccessFeatureVisible)));
            // The library setText returns early when the contents are equal, so the name the
            // watcher has just stored does not rewrite the field or move its cursor.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameInput, ((java.lang.CharSequence) (uiModelName)));
            this.nameInputLayout.setVisibility(((int) (uiModelAppUserIsAdminVisibleUiModelAppUserIsAdminVisible1Visible)));
            this.saveButton.setVisibility(((int) (uiModelCanAdjustDoorsVisible)));
            this.contentLayout.setVisibility(((int) (uiModelAppUserIsAdminVisibleUiModelAppUserIsAdminVisible1Visible)));
            this.firstFragmentContainer.setVisibility(((int) (uiModelShouldShowKoneFlowSectionVisible)));
        }
        // These steps run only on the initial-bind pass. The watcher and listener keep working
        // after that, because they read mViewModel when they fire.
        if ((dirtyFlags & 0x20L) != 0) {
            com.telnolor.base.utilities.view.ViewHelper.applyFlag(this.nameInput, true);

            // Only the inverse-binding listener is attached; the three plain text-watcher
            // callbacks are null.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.nameInput, null, null, null, nameInputandroidTextAttrChanged);
            this.saveButton.setOnClickListener(mCallback6);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            // Shows the current doorListAsString value. A null value, for example with no view
            // model, gives the title no text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, viewModelDoorListAsStringGetValue);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            // click listener plus clickable state
            androidx.databinding.adapters.ViewBindingAdapter.setOnClick(this.closeButton, mCallback5, viewModelPreventBackNavigationGetValueJavaLangObjectNullViewModelPreventBackNavigationGetValueInverse);
            // Each setOnClick call sets both the listener and the clickable state, so the two
            // buttons are always enabled or disabled together.
            androidx.databinding.adapters.ViewBindingAdapter.setOnClick(this.helpButton, mCallback4, viewModelPreventBackNavigationGetValueJavaLangObjectNullViewModelPreventBackNavigationGetValueInverse);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            // Both containers get the same value computed from hasDoorsSelected in the 0x32 block.
            this.secondFragmentContainer.setVisibility(((int) (uiModelHasDoorsVisibleInt)));
            this.thirdFragmentContainer.setVisibility(((int) (uiModelHasDoorsVisibleInt)));
        }
    }

    @Override
    public final void onViewClicked(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        com.telnolor.kone.residential.ui.users.UsersAddViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = (viewModel) != (null);
        // Source ids come from the ClickListener instances: 1 calls close, 2 calls save and 3
        // calls showDoorSelectionScreen. Any other id, or a null view model, does nothing.
        switch(sourceId) {
            case 1: {
                if (viewModelJavaLangObjectNull) {
                    viewModel.close();
                }
                break;
            }
            case 2: {
                if (viewModelJavaLangObjectNull) {
                    viewModel.save();
                }
                break;
            }
            case 3: {
                if (viewModelJavaLangObjectNull) {
                    viewModel.showDoorSelectionScreen();
                }
                break;
            }
        }
    }
}
