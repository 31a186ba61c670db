/*
 * Binds a users section's view model to its layout. Ten LiveData fields drive visibility, checked
 * state, enabled state and button text, while the e-mail field is two-way and writes edited text
 * back into the current ui model value. Each LiveData has its own observation slot 0 to 9 with a
 * matching dirty bit; setViewModel sets bit 10 and invalidateAll sets bit 11. executeBindings
 * snapshots and clears the flags, then re-reads and re-registers a slot's LiveData only when that
 * slot's bit, bit 10 or bit 11 is set. Clicks pass through ClickListener ids to onViewClicked,
 * which calls the matching view-model action.
 */
package com.telnolor.kone.residential.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.telnolor.kone.residential.R;
import com.telnolor.kone.residential.listeners.ClickListener;
import com.telnolor.kone.residential.ui.users.koneflow.KoneFlowSectionViewModel;
import com.telnolor.kone.residential.ui.users.uimodel.UsersUiModel;

public class KoneFlowSectionBindingImpl extends UsersKoneFlowSectionBinding implements ClickListener.ClickHandler {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Adds slots 11 (header image), 12 (title) and 13 (e-mail input layout) for views that have no
     * bound expressions.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.users_koneFlow_section_header_imageView, 11);
        sViewsWithIds.put(R.id.users_koneFlow_section_title_textView, 12);
        sViewsWithIds.put(R.id.users_koneFlow_section_eMail_textInputLayout, 13);
    }

    /**
     * Slot 0 of the bindings array, the section's root.
     */
    private final LinearLayout mRootLayout;
    // Writes the edited e-mail text back into the ui model
    private InverseBindingListener emailAddressListener = new InverseBindingListener() {
        // Takes the edit text's current string and stores it on the ui model value. The view model
        // is resolved at call time, and the text is dropped if the view model, its LiveData or the
        // value is null. The write goes straight to the existing value object; no new value is
        // posted to the LiveData here.
        @Override
        public void onChange() {
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.getUiModel() != null
            boolean viewModelUiModelJavaLangObjectNull = false;
            // viewModel.getUiModel().getValue() != null
            boolean viewModelUiModelValueJavaLangObjectNull = false;
            // TextViewBindingAdapter.getTextString(usersKoneFlowSectionEMailEditText)
            String serialInputTextString = null;
            // viewModel.getUiModel()
            LiveData<UsersUiModel.KoneFlowSectionUiModel> viewModelUiModel = null;
            // viewModel
            KoneFlowSectionViewModel viewModel = mViewModel;
            // viewModel.getUiModel().getValue()
            UsersUiModel.KoneFlowSectionUiModel viewModelUiModelValue = null;

            serialInputTextString = TextViewBindingAdapter.getTextString(usersKoneFlowSectionEMailEditText);

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                viewModelUiModel = viewModel.getUiModel();

                viewModelUiModelJavaLangObjectNull = (viewModelUiModel) != (null);
                if (viewModelUiModelJavaLangObjectNull) {
                    viewModelUiModelValue = viewModelUiModel.getValue();

                    viewModelUiModelValueJavaLangObjectNull = (viewModelUiModelValue) != (null);
                    if (viewModelUiModelValueJavaLangObjectNull) {
                        viewModelUiModelValue.setEMailAddress(serialInputTextString);
                    }
                }
            }
        }
    };

    // Bits 0-9: the view model's LiveData fields, bit 10: the view model, bit 11: full rebind
    private long mDirtyFlags = -1;
    /**
     * Slots 2, 5, 7 and 9 are containers whose visibility follows the should-show flags. The last
     * two also receive click listeners.
     */
    private final ConstraintLayout mEmailLayout;
    private final ConstraintLayout mResendEmailLayout;
    private final ConstraintLayout mAddToNameplateLayout;
    private final ConstraintLayout mAdminRightsLayout;

    /**
     * Each field holds a ClickListener built in the constructor. The int given there is the case
     * that onViewClicked switches on.
     */
    private final View.OnClickListener resendEmailListener;
    private final View.OnClickListener adminRightsListener;
    private final View.OnClickListener addToNameplateListener;
    private final View.OnClickListener mailEditingListener;

    public KoneFlowSectionBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Fourteen slots: 0 to 10 are bound views, and 11 to 13 come from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    private KoneFlowSectionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 10 is the number of observed LiveData slots, 0 to 9, each with a matching case in
        // onFieldChange.
        super(bindingComponent, root, 10
                , (AppCompatButton) bindings[6]
                , (Switch) bindings[1]
                , (CheckedTextView) bindings[8]
                , (AppCompatButton) bindings[4]
                , (TextInputEditText) bindings[3]
                , (TextInputLayout) bindings[13]
                , (CheckedTextView) bindings[10]
                , (ImageView) bindings[11]
                , (TextView) bindings[12]
        );
        this.actionButton.setTag(null);
        this.mRootLayout = (LinearLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.mEmailLayout = (ConstraintLayout) bindings[2];
        this.mEmailLayout.setTag(null);
        this.mResendEmailLayout = (ConstraintLayout) bindings[5];
        this.mResendEmailLayout.setTag(null);
        this.mAddToNameplateLayout = (ConstraintLayout) bindings[7];
        this.mAddToNameplateLayout.setTag(null);
        this.mAdminRightsLayout = (ConstraintLayout) bindings[9];
        this.mAdminRightsLayout.setTag(null);
        this.enableSwitch.setTag(null);
        this.firstCheck.setTag(null);
        this.removeButton.setTag(null);
        this.usersKoneFlowSectionEMailEditText.setTag(null);
        this.secondCheck.setTag(null);
        setRootTag(root);
        // Ids are 1 mail editing, 2 resend e-mail, 3 add to nameplate and 4 admin rights. The
        // listeners are attached to views only on a full rebind in executeBindings.
        this.resendEmailListener = new ClickListener(this, 2);
        this.adminRightsListener = new ClickListener(this, 4);
        this.addToNameplateListener = new ClickListener(this, 3);
        this.mailEditingListener = new ClickListener(this, 1);
        // The listeners are created before this call, so they exist by the time the full rebind
        // attaches them.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts as pending, including the initial -1 that remains until
            // invalidateAll replaces it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 2048 is bit 11 alone. Every group mask in executeBindings includes it, so every view
            // is updated and the listeners and text watcher are attached.
            mDirtyFlags = 2048L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers match the updateLiveDataRegistration calls in executeBindings, and each
        // cast relies on that pairing. Slot 1 holds the ui model LiveData; every other slot holds
        // a Boolean LiveData.
        switch (localFieldId) {
            case 0:
                return onChangeShouldShowResendEmailAddress((LiveData<Boolean>) object, fieldId);
            case 1:
                return onChangeUiModel((LiveData<UsersUiModel.KoneFlowSectionUiModel>) object, fieldId);
            case 2:
                return onChangeShouldShowAddToNameplate((LiveData<Boolean>) object, fieldId);
            case 3:
                return onChangeShouldShowAdminRights((LiveData<Boolean>) object, fieldId);
            case 4:
                return onChangeResendEmailEnabled((LiveData<Boolean>) object, fieldId);
            case 5:
                return onChangeEditMailEnabled((LiveData<Boolean>) object, fieldId);
            case 6:
                return onChangeAddToNameplate((LiveData<Boolean>) object, fieldId);
            case 7:
                return onChangeShouldShowEmailAddress((LiveData<Boolean>) object, fieldId);
            case 8:
                return onChangeShouldShowEditEmailAddress((LiveData<Boolean>) object, fieldId);
            case 9:
                return onChangeHasGivenAdminRights((LiveData<Boolean>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeShouldShowResendEmailAddress(LiveData<Boolean> ViewModelShouldShowResendEmailAddress, int fieldId) {
        // Each handler sets the bit equal to its slot, 1 << n (here bit 0), and does so only for
        // field id 0, a change of the LiveData's value.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeUiModel(LiveData<UsersUiModel.KoneFlowSectionUiModel> ViewModelUiModel, int fieldId) {
        // Bit 1: a new ui model value causes the e-mail text, the add-user case and the active
        // flag to be re-read together.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeShouldShowAddToNameplate(LiveData<Boolean> ViewModelShouldShowAddToNameplate, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeShouldShowAdminRights(LiveData<Boolean> ViewModelShouldShowAdminRights, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeResendEmailEnabled(LiveData<Boolean> ViewModelResendEmailEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeEditMailEnabled(LiveData<Boolean> ViewModelEditMailEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeAddToNameplate(LiveData<Boolean> ViewModelAddToNameplate, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeShouldShowEmailAddress(LiveData<Boolean> ViewModelShouldShowEmailAddress, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeShouldShowEditEmailAddress(LiveData<Boolean> ViewModelShouldShowEditEmailAddress, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeHasGivenAdminRights(LiveData<Boolean> ViewModelHasGivenAdminRights, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                // Bit 9 (0x200) is the highest LiveData bit. Bit 10 belongs to the view model
                // itself.
                mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void onViewClicked(int sourceView, View callbackArg_0) {
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        KoneFlowSectionViewModel viewModel = mViewModel;

        // Each branch checks the view model captured above and does nothing if it is null, so a
        // click before setViewModel is ignored.
        switch (sourceView) {
            case 2: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.resendEmail();
                }
                break;
            }
            case 4: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.toggleAdminRights();
                }
                break;
            }
            case 3: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.toggleAddToNameplate();
                }
                break;
            }
            case 1: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.toggleMailEditing();
                }
                break;
            }
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 21 is accepted. Any other id returns false.
        if (21 == variableId) {
            setViewModel((KoneFlowSectionViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(KoneFlowSectionViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // Bit 10 (0x400) is part of every group mask, so a new view model causes all ten
            // LiveData to be re-read and re-registered.
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Snapshot and clear happen under one lock, so a change flagged mid-pass sets fresh
            // bits for the next pass instead of being erased.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // viewModel
        KoneFlowSectionViewModel viewModel = mViewModel;
        int viewModelShouldShowResendEmailAddressViewVISIBLEViewGONE = 0;
        int viewModelUiModelValueIsAddUserCaseViewVISIBLEViewGone = 0;
        boolean viewModelUiModelValueIsKoneFlowActive = false;
        String viewModelUiModelValueGetEMailAddress = null;
        int viewModelShouldShowAddToNameplateViewVISIBLEViewGone = 0;
        int viewModelShouldShowAdminRightsViewVISIBLEViewGone = 0;
        boolean viewModelResendEmailEnabledGetValue = false;
        boolean viewModelEditMailEnabledGetValue = false;
        String viewModelEditMailEnabledSaveUsersEdit = null;
        boolean viewModelAddToNameplateGetValue = false;
        int viewModelShouldShowEmailAddressViewVISIBLEViewGone = 0;
        int viewModelShouldShowEditEmailAddressViewVISIBLEViewGone = 0;
        boolean viewModelHasGivenAdminRightsGetValue = false;

        // 0xc01 is bit 0 plus bits 10 and 11. The resend-row group therefore runs on its own
        // LiveData change, a new view model or a full rebind.
        if ((dirtyFlags & 0xc01L) != 0) {
            LiveData<Boolean> viewModelShouldShowResendEmailAddress = null;
            if (viewModel != null) {
                // read viewModel.getShouldShowResendEmailAddress()
                viewModelShouldShowResendEmailAddress = viewModel.getShouldShowResendEmailAddress();
            }
            // Registering the current LiveData, or null, replaces whatever slot 0 observed before,
            // so observation follows the current view model.
            updateLiveDataRegistration(0, viewModelShouldShowResendEmailAddress);

            // read ViewDataBinding.safeUnbox(viewModel.getShouldShowResendEmailAddress().getValue())
            boolean viewModelShouldShowResendEmailAddressGetValue = ViewDataBinding.safeUnbox(viewModelShouldShowResendEmailAddress != null
                    ? viewModelShouldShowResendEmailAddress.getValue() : null);
            if ((dirtyFlags & 0xc01L) != 0) {
                if (viewModelShouldShowResendEmailAddressGetValue) {
                    dirtyFlags |= 0x200000L;
                } else {
                    dirtyFlags |= 0x100000L;
                }
            }

            viewModelShouldShowResendEmailAddressViewVISIBLEViewGONE = ((viewModelShouldShowResendEmailAddressGetValue) ? (View.VISIBLE) : (View.GONE));
        }
        if ((dirtyFlags & 0xc02L) != 0) {
            LiveData<UsersUiModel.KoneFlowSectionUiModel> viewModelUiModel = null;
            if (viewModel != null) {
                // read viewModel.getUiModel()
                viewModelUiModel = viewModel.getUiModel();
            }
            // Slot 1 is re-registered here. Its single value feeds the switch's checked state and
            // visibility as well as the e-mail text.
            updateLiveDataRegistration(1, viewModelUiModel);

            UsersUiModel.KoneFlowSectionUiModel viewModelUiModelValue = null;
            if (viewModelUiModel != null) {
                // read viewModel.getUiModel().getValue()
                viewModelUiModelValue = viewModelUiModel.getValue();
            }

            boolean viewModelUiModelValueIsAddUserCase = false;
            // With a null value the e-mail text is null, and the switch is unchecked and GONE
            // because both flags stay false.
            if (viewModelUiModelValue != null) {
                viewModelUiModelValueGetEMailAddress = viewModelUiModelValue.getEMailAddress();
                viewModelUiModelValueIsAddUserCase = viewModelUiModelValue.isAddUserCase();
                viewModelUiModelValueIsKoneFlowActive = viewModelUiModelValue.isKoneFlowActive();
            }
            if ((dirtyFlags & 0xc02L) != 0) {
                if (viewModelUiModelValueIsAddUserCase) {
                    dirtyFlags |= 0x80000L;
                } else {
                    dirtyFlags |= 0x40000L;
                }
            }

            viewModelUiModelValueIsAddUserCaseViewVISIBLEViewGone = ((viewModelUiModelValueIsAddUserCase) ? (View.VISIBLE) : (View.GONE));
        }
        if ((dirtyFlags & 0xc04L) != 0) {
            LiveData<Boolean> viewModelShouldShowAddToNameplate = null;
            if (viewModel != null) {
                // read viewModel.getShouldShowAddToNameplate()
                viewModelShouldShowAddToNameplate = viewModel.getShouldShowAddToNameplate();
            }
            updateLiveDataRegistration(2, viewModelShouldShowAddToNameplate);

            boolean viewModelShouldShowAddToNameplateGetValue = ViewDataBinding.safeUnbox(viewModelShouldShowAddToNameplate != null
                    ? viewModelShouldShowAddToNameplate.getValue() : null);
            if ((dirtyFlags & 0xc04L) != 0) {
                if (viewModelShouldShowAddToNameplateGetValue) {
                    dirtyFlags |= 0x2000000L;
                } else {
                    dirtyFlags |= 0x1000000L;
                }
            }

            viewModelShouldShowAddToNameplateViewVISIBLEViewGone = ((viewModelShouldShowAddToNameplateGetValue) ? (View.VISIBLE) : (View.GONE));
        }
        if ((dirtyFlags & 0xc08L) != 0) {
            LiveData<Boolean> viewModelShouldShowAdminRights = null;
            if (viewModel != null) {
                // read viewModel.getShouldShowAdminRights()
                viewModelShouldShowAdminRights = viewModel.getShouldShowAdminRights();
            }
            updateLiveDataRegistration(3, viewModelShouldShowAdminRights);

            boolean viewModelShouldShowAdminRightsGetValue = ViewDataBinding.safeUnbox(viewModelShouldShowAdminRights != null
                    ? viewModelShouldShowAdminRights.getValue() : null);
            if ((dirtyFlags & 0xc08L) != 0) {
                if (viewModelShouldShowAdminRightsGetValue) {
                    dirtyFlags |= 0x2000L;
                } else {
                    dirtyFlags |= 0x1000L;
                }
            }

            viewModelShouldShowAdminRightsViewVISIBLEViewGone = ((viewModelShouldShowAdminRightsGetValue) ? (View.VISIBLE) : (View.GONE));
        }
        if ((dirtyFlags & 0xc10L) != 0) {
            LiveData<Boolean> viewModelResendEmailEnabled = null;
            if (viewModel != null) {
                // read viewModel.getResendEmailEnabled()
                viewModelResendEmailEnabled = viewModel.getResendEmailEnabled();
            }
            updateLiveDataRegistration(4, viewModelResendEmailEnabled);

            // A null or unset value leaves the resend button disabled.
            viewModelResendEmailEnabledGetValue = ViewDataBinding.safeUnbox(viewModelResendEmailEnabled != null
                    ? viewModelResendEmailEnabled.getValue() : null);
        }
        if ((dirtyFlags & 0xc20L) != 0) {
            LiveData<Boolean> viewModelEditMailEnabled = null;
            if (viewModel != null) {
                // read viewModel.getEditMailEnabled()
                viewModelEditMailEnabled = viewModel.getEditMailEnabled();
            }
            updateLiveDataRegistration(5, viewModelEditMailEnabled);

            viewModelEditMailEnabledGetValue = ViewDataBinding.safeUnbox(viewModelEditMailEnabled != null
                    ? viewModelEditMailEnabled.getValue() : null);
            if ((dirtyFlags & 0xc20L) != 0) {
                if (viewModelEditMailEnabledGetValue) {
                    dirtyFlags |= 0x8000L;
                } else {
                    dirtyFlags |= 0x4000L;
                }
            }

            // read viewModel.getEditMailEnabled().getValue() ? done text : R.string.users_edit
            viewModelEditMailEnabledSaveUsersEdit = ((viewModelEditMailEnabledGetValue) ? (removeButton.getResources().getString(R.string.add_audio_recipient_done_button_text)) : (removeButton.getResources().getString(R.string.users_edit)));
        }
        if ((dirtyFlags & 0xc40L) != 0) {
            LiveData<Boolean> viewModelAddToNameplate = null;
            if (viewModel != null) {
                // read viewModel.getAddToNameplate()
                viewModelAddToNameplate = viewModel.getAddToNameplate();
            }
            updateLiveDataRegistration(6, viewModelAddToNameplate);

            viewModelAddToNameplateGetValue = ViewDataBinding.safeUnbox(viewModelAddToNameplate != null
                    ? viewModelAddToNameplate.getValue() : null);
        }
        if ((dirtyFlags & 0xc80L) != 0) {
            LiveData<Boolean> viewModelShouldShowEmailAddress = null;
            if (viewModel != null) {
                // read viewModel.getShouldShowEmailAddress()
                viewModelShouldShowEmailAddress = viewModel.getShouldShowEmailAddress();
            }
            updateLiveDataRegistration(7, viewModelShouldShowEmailAddress);

            boolean viewModelShouldShowEmailAddressGetValueBoolean = ViewDataBinding.safeUnbox(viewModelShouldShowEmailAddress != null
                    ? viewModelShouldShowEmailAddress.getValue() : null);
            if ((dirtyFlags & 0xc80L) != 0) {
                if (viewModelShouldShowEmailAddressGetValueBoolean) {
                    dirtyFlags |= 0x20000L;
                } else {
                    dirtyFlags |= 0x10000L;
                }
            }

            viewModelShouldShowEmailAddressViewVISIBLEViewGone = ((viewModelShouldShowEmailAddressGetValueBoolean) ? (View.VISIBLE) : (View.GONE));
        }
        // 0xd00 is bit 8 plus bits 10 and 11. 0xe00 below is bit 9 plus the same two bits.
        if ((dirtyFlags & 0xd00L) != 0) {
            LiveData<Boolean> viewModelShouldShowEditEmailAddress = null;
            if (viewModel != null) {
                // read viewModel.getShouldShowEditEmailAddress()
                viewModelShouldShowEditEmailAddress = viewModel.getShouldShowEditEmailAddress();
            }
            updateLiveDataRegistration(8, viewModelShouldShowEditEmailAddress);

            boolean viewModelShouldShowEditEmailAddressGetValue = ViewDataBinding.safeUnbox(viewModelShouldShowEditEmailAddress != null
                    ? viewModelShouldShowEditEmailAddress.getValue() : null);
            if ((dirtyFlags & 0xd00L) != 0) {
                if (viewModelShouldShowEditEmailAddressGetValue) {
                    dirtyFlags |= 0x800000L;
                } else {
                    dirtyFlags |= 0x400000L;
                }
            }

            viewModelShouldShowEditEmailAddressViewVISIBLEViewGone = ((viewModelShouldShowEditEmailAddressGetValue) ? (View.VISIBLE) : (View.GONE));
        }
        if ((dirtyFlags & 0xe00L) != 0) {
            LiveData<Boolean> viewModelHasGivenAdminRights = null;
            if (viewModel != null) {
                // read viewModel.getHasGivenAdminRights()
                viewModelHasGivenAdminRights = viewModel.getHasGivenAdminRights();
            }
            updateLiveDataRegistration(9, viewModelHasGivenAdminRights);

            viewModelHasGivenAdminRightsGetValue = ViewDataBinding.safeUnbox(viewModelHasGivenAdminRights != null
                    ? viewModelHasGivenAdminRights.getValue() : null);
        }

        if ((dirtyFlags & 0xc10L) != 0) {
            // The apply phase reuses each group's mask, so a view is written only when its value
            // was recomputed above. Views in groups that did not run are left untouched.
            this.actionButton.setEnabled(viewModelResendEmailEnabledGetValue);
        }
        // Bit 11 only: listeners and the text watcher are attached on a full rebind, not when the
        // view model or a LiveData changes.
        if ((dirtyFlags & 0x800L) != 0) {
            this.actionButton.setOnClickListener(resendEmailListener);
            this.mAddToNameplateLayout.setOnClickListener(addToNameplateListener);
            this.mAdminRightsLayout.setOnClickListener(adminRightsListener);
            this.removeButton.setOnClickListener(mailEditingListener);
            // The three null callbacks mean only emailAddressListener is notified when the text
            // changes.
            TextViewBindingAdapter.setTextWatcher(this.usersKoneFlowSectionEMailEditText, null, null, null, emailAddressListener);
        }
        if ((dirtyFlags & 0xc80L) != 0) {
            this.mEmailLayout.setVisibility(viewModelShouldShowEmailAddressViewVISIBLEViewGone);
        }
        if ((dirtyFlags & 0xc01L) != 0) {
            this.mResendEmailLayout.setVisibility(viewModelShouldShowResendEmailAddressViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xc04L) != 0) {
            this.mAddToNameplateLayout.setVisibility(viewModelShouldShowAddToNameplateViewVISIBLEViewGone);
        }
        if ((dirtyFlags & 0xc08L) != 0) {
            this.mAdminRightsLayout.setVisibility(viewModelShouldShowAdminRightsViewVISIBLEViewGone);
        }
        if ((dirtyFlags & 0xc02L) != 0) {
            // The switch's checked state follows the ui model's active flag, and its visibility
            // follows the add-user case.
            CompoundButtonBindingAdapter.setChecked(this.enableSwitch, viewModelUiModelValueIsKoneFlowActive);
            this.enableSwitch.setVisibility(viewModelUiModelValueIsAddUserCaseViewVISIBLEViewGone);
            // This one-way set and the watcher's write-back together form the two-way e-mail
            // binding. TextViewBindingAdapter.setText skips the set when the text is unchanged, so
            // a rebind does not reset the field while the user types.
            TextViewBindingAdapter.setText(this.usersKoneFlowSectionEMailEditText, viewModelUiModelValueGetEMailAddress);
        }
        if ((dirtyFlags & 0xc40L) != 0) {
            this.firstCheck.setChecked(viewModelAddToNameplateGetValue);
        }
        if ((dirtyFlags & 0xc20L) != 0) {
            TextViewBindingAdapter.setText(this.removeButton, viewModelEditMailEnabledSaveUsersEdit);
            this.usersKoneFlowSectionEMailEditText.setEnabled(viewModelEditMailEnabledGetValue);
        }
        if ((dirtyFlags & 0xd00L) != 0) {
            // The edit button's visibility comes from slot 8 while its text comes from slot 5, so
            // the two update independently.
            this.removeButton.setVisibility(viewModelShouldShowEditEmailAddressViewVISIBLEViewGone);
        }
        if ((dirtyFlags & 0xe00L) != 0) {
            // The second check mark follows slot 9, the admin-rights flag.
            this.secondCheck.setChecked(viewModelHasGivenAdminRightsGetValue);
        }
    }
}
