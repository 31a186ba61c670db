/*
 * Binds a password-change form to its view model: three password fields stay two-way synced with
 * the view model's LiveData strings, and an observed LiveData flag enables the confirm button. Two
 * view model booleans pick the cancel button text, the help button visibility and the title
 * wording. An edit flows from a field through its inverse listener into a MutableLiveData, then
 * through an after-text callback into a view model check; clicks flow through ClickListener ids
 * into view model actions. LiveData changes set bits in mDirtyFlags, and `executeBindings` uses
 * those bits to re-register observers and push only the affected values back to the views. Every
 * callback skips its work while the view model is null.
 */
package com.telnolor.kone.residential.databinding;

import android.text.Editable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.telnolor.base.utilities.view.ViewHelper;
import com.telnolor.kone.residential.R;
import com.telnolor.kone.residential.listeners.ClickListener;
import com.telnolor.kone.residential.listeners.TextChangeListener;
import com.telnolor.kone.residential.ui.cognito.MigrationChangePasswordViewModel;
import com.jalveria.ito.core.tochange.banner.BannerView;

public class MigrationChangePasswordBindingImpl extends MigrationChangePasswordBinding implements TextChangeListener.TextChangeHandler, ClickListener.ClickHandler {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Ids mapped here land in bindings slots 8 to 17. Slots 1 to 7 are the views whose tags
        // the constructor clears, and slot 0 is the root layout.
        sViewsWithIds.put(R.id.migration_change_password_error_banner_view, 8);
        sViewsWithIds.put(R.id.migration_change_password_imageView, 9);
        sViewsWithIds.put(R.id.migration_change_password_kone_logo_imageView, 10);
        sViewsWithIds.put(R.id.migration_change_password_title_textView, 11);
        sViewsWithIds.put(R.id.migration_change_password_old_hint_textView, 12);
        sViewsWithIds.put(R.id.migration_change_password_old_textInputLayout, 13);
        sViewsWithIds.put(R.id.migration_change_password_new_hint_textView, 14);
        sViewsWithIds.put(R.id.migration_change_password_one_textInputLayout, 15);
        sViewsWithIds.put(R.id.migration_change_password_retype_new_hint_textView, 16);
        sViewsWithIds.put(R.id.migration_change_password_two_textInputLayout, 17);
    }

    /**
     * Built in the constructor with ClickListener source ids 6 (cancel button), 4 (confirm button)
     * and 5 (help button); `onViewClicked` switches on these ids.
     */
    private final View.OnClickListener delayButtonClickListener;
    private final View.OnClickListener forgotOldPasswordClickListener;
    private final View.OnClickListener passwordResetClickListener;
    /**
     * Copies the current-password field text into `viewModel.oldPassword`. If the view model or
     * its LiveData is null, nothing is stored, so text typed before a view model is set is kept
     * only in the field.
     */
    private InverseBindingListener oldPasswordInverseBindingListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.oldPassword.getValue()
            String oldPasswordValue = TextViewBindingAdapter.getTextString(currentPasswordEdit);
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            MigrationChangePasswordViewModel viewModel = MigrationChangePasswordBindingImpl.this.viewModel;
            // viewModel.oldPassword
            MutableLiveData<String> viewModelOldPassword = null;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelOldPassword = viewModel.getOldPassword();

                boolean viewModelOldPasswordJavaLangObjectNull = (viewModelOldPassword) != (null);
                if (viewModelOldPasswordJavaLangObjectNull) {

                    // This `setValue` fires the observer registered under local id 2, which sets
                    // dirty bit 0x4 and requests a rebind of the same text into the field.
                    viewModelOldPassword.setValue(((String) (oldPasswordValue)));
                }
            }
        }
    };

    /**
     * Same path for the new-password field: its text goes into `newPasswordFirstInput`, observed
     * under local id 3 with dirty bit 0x8.
     */
    private InverseBindingListener newPasswordFirstInputInverseBindingListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.newPasswordFirstInput.getValue()
            String newPasswordFirstInputValue = TextViewBindingAdapter.getTextString(newPasswordEdit);
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            MigrationChangePasswordViewModel viewModel = MigrationChangePasswordBindingImpl.this.viewModel;
            // viewModel.newPasswordFirstInput
            MutableLiveData<String> viewModelNewPasswordFirstInput = null;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelNewPasswordFirstInput = viewModel.getNewPasswordFirstInput();

                boolean viewModelNewPasswordFirstInputJavaLangObjectNull = (viewModelNewPasswordFirstInput) != (null);
                if (viewModelNewPasswordFirstInputJavaLangObjectNull) {

                    viewModelNewPasswordFirstInput.setValue(((String) (newPasswordFirstInputValue)));
                }
            }
        }
    };

    /**
     * Same path for the retype field: its text goes into `newPasswordSecondInput`, observed under
     * local id 1 with dirty bit 0x2.
     */
    private InverseBindingListener newPasswordSecondInputInverseBindingListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.newPasswordSecondInput.getValue()
            String newPasswordSecondInputValue = TextViewBindingAdapter.getTextString(confirmPasswordEdit);
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            MigrationChangePasswordViewModel viewModel = MigrationChangePasswordBindingImpl.this.viewModel;
            // viewModel.newPasswordSecondInput
            MutableLiveData<String> viewModelNewPasswordSecondInput = null;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelNewPasswordSecondInput = viewModel.getNewPasswordSecondInput();

                boolean viewModelNewPasswordSecondInputJavaLangObjectNull = (viewModelNewPasswordSecondInput) != (null);
                if (viewModelNewPasswordSecondInputJavaLangObjectNull) {

                    viewModelNewPasswordSecondInput.setValue(((String) (newPasswordSecondInputValue)));
                }
            }
        }
    };

    /**
     * Bit meanings: 0x1 sendButtonEnabled changed, 0x2 second new-password input, 0x4 old
     * password, 0x8 first new-password input, 0x10 view model replaced, 0x20 full refresh.
     * Starting at -1 sets all of them, so the first pass binds everything.
     */
    private long mDirtyFlags = -1;
    private final ConstraintLayout rootLayout;

    public MigrationChangePasswordBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The bindings array has 18 slots, indices 0 to 17.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }

    private MigrationChangePasswordBindingImpl(
            DataBindingComponent bindingComponent,
            View root,
            Object[] bindings) {
        // The count 4 is the number of observed fields and matches local ids 0 to 3 used with
        // `updateLiveDataRegistration`. The cast views must follow the base class constructor's
        // parameter order.
        super(bindingComponent, root, 4
                , (AppCompatButton) bindings[5]
                , (AppCompatButton) bindings[7]
                , (TextView) bindings[1]
                , (BannerView) bindings[8]
                , (ImageView) bindings[9]
                , (ImageView) bindings[10]
                , (TextView) bindings[14]
                , (TextInputEditText) bindings[2]
                , (TextView) bindings[12]
                , (TextInputLayout) bindings[13]
                , (TextInputEditText) bindings[3]
                , (TextInputLayout) bindings[15]
                , (TextView) bindings[16]
                , (TextView) bindings[11]
                , (TextInputEditText) bindings[4]
                , (TextInputLayout) bindings[17]
                , (AppCompatButton) bindings[6]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.confirmButton.setTag(null);
        this.cancelButton.setTag(null);
        this.titleText.setTag(null);
        this.currentPasswordEdit.setTag(null);
        this.newPasswordEdit.setTag(null);
        this.confirmPasswordEdit.setTag(null);
        this.helpButton.setTag(null);
        setRootTag(root);
        // TextChangeListener source ids are 3 (retype field), 1 (current field) and 2 (new field),
        // which `onTextChanged` switches on. All listeners are assigned before `invalidateAll`,
        // because the first pass hands them to the views.
        this.newPasswordSecondInputAttrChanged = new TextChangeListener(this, 3);

        // listeners
        this.delayButtonClickListener = new ClickListener(this, 6);
        this.passwordResetClickListener = new ClickListener(this, 4);
        this.oldPasswordAttrChanged = new TextChangeListener(this, 1);

        this.forgotOldPasswordClickListener = new ClickListener(this, 5);

        this.newPasswordFirstInputAttrChanged = new TextChangeListener(this, 2);

        // Called last so that the first rebind finds every listener field already assigned.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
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
            // 32 is 0x20, the full-refresh bit. Every mask in `executeBindings` includes it, and
            // the listener wiring checks only this bit, so listeners are attached only in a pass
            // caused by this call or the initial -1.
            mDirtyFlags = 32;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids match the `updateLiveDataRegistration` calls in `executeBindings`: 0
        // sendButtonEnabled, 1 second input, 2 old password, 3 first input. Any other id is
        // ignored.
        switch (localFieldId) {
            case 0:
                return onChangeSendButtonEnabled((MutableLiveData<Boolean>) object, fieldId);
            case 1:
                return onChangeNewPasswordSecondInput((MutableLiveData<String>) object, fieldId);
            case 2:
                return onChangeOldPassword((MutableLiveData<String>) object, fieldId);
            case 3:
                return onChangeNewPasswordFirstInput((MutableLiveData<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSendButtonEnabled(MutableLiveData<Boolean> ViewModelSendButtonEnabled, int fieldId) {
        // Only `fieldId` 0 (the whole LiveData value changed) marks the bit and reports true; any
        // other id returns false and requests no rebind.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeNewPasswordSecondInput(MutableLiveData<String> ViewModelNewPasswordSecondInput, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeOldPassword(MutableLiveData<String> ViewModelOldPassword, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeNewPasswordFirstInput(MutableLiveData<String> ViewModelNewPasswordFirstInput, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 21 is accepted and cast to the view model type; any other id returns
        // false so the caller knows it was not handled.
        if (21 == variableId) {
            setViewModel((MigrationChangePasswordViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void onViewClicked(int sourceId, View callbackView) {
        // Ids come from the ClickListeners built in the constructor; an unknown id does nothing.
        switch (sourceId) {
            case 6:
            {
                // viewModel
                MigrationChangePasswordViewModel viewModel = MigrationChangePasswordBindingImpl.this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    // Reached from the cancel button, whose text shows either the later or the
                    // stetings_logOut string.
                    viewModel.onDelayButtonPressed();
                }
                break;
            }
            case 4:
            {
                // viewModel
                MigrationChangePasswordViewModel viewModel = MigrationChangePasswordBindingImpl.this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    // Reached from the confirm button, which is enabled only while
                    // sendButtonEnabled holds true.
                    viewModel.onPasswordReset();
                }
                break;
            }
            case 5:
            {
                // viewModel
                MigrationChangePasswordViewModel viewModel = MigrationChangePasswordBindingImpl.this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    // Reached from the help button, which is visible only when `showForgotButton`
                    // is true.
                    viewModel.onForgotOldPasswordButtonPressed();
                }
                break;
            }
        }
    }

    @Override
    public final void onTextChanged(int sourceId, Editable editableText) {
        // The inverse listener for the same field has already written the new text into its
        // LiveData, so each check sees the current value. Mapping: 3 (retype field) →
        // `checkIfNewPasswordMatches`, 1 (current field) → `enableNextButtonIfAllInputsAreValid`,
        // 2 (new field) → `checkIfNewPasswordIsValid`.
        switch (sourceId) {
            case 3:
            {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = (viewModel) != (null);
                // viewModel
                MigrationChangePasswordViewModel viewModel = MigrationChangePasswordBindingImpl.this.viewModel;
                // The null test just above reads the field, because the local of the same name is
                // declared after it. Both hold the same reference at this point.
                if (viewModelJavaLangObjectNull) {


                    viewModel.checkIfNewPasswordMatches();
                }
                break;
            }
            case 1:
            {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = (viewModel) != (null);
                // viewModel
                MigrationChangePasswordViewModel viewModel = MigrationChangePasswordBindingImpl.this.viewModel;
                if (viewModelJavaLangObjectNull) {


                    viewModel.enableNextButtonIfAllInputsAreValid();
                }
                break;
            }
            case 2:
            {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = (viewModel) != (null);
                // viewModel
                MigrationChangePasswordViewModel viewModel = MigrationChangePasswordBindingImpl.this.viewModel;
                if (viewModelJavaLangObjectNull) {


                    viewModel.checkIfNewPasswordIsValid();
                }
                break;
            }
        }
    }
    /**
     * Sets bit 0x10. The next pass fetches all four LiveData from the new model and re-registers
     * them, so the old model's LiveData no longer reach this binding. Listeners are not
     * reattached, since they read the field at callback time.
     */
    public void setViewModel(MigrationChangePasswordViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }
    /**
     * Assigned in the constructor with the TextChangeListener ids, then passed to `setTextWatcher`
     * as after-text callbacks.
     */
    private final TextViewBindingAdapter.AfterTextChanged oldPasswordAttrChanged;
    private final TextViewBindingAdapter.AfterTextChanged newPasswordFirstInputAttrChanged;
    private final TextViewBindingAdapter.AfterTextChanged newPasswordSecondInputAttrChanged;

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and zeroing in one locked step means a bit set while views are being updated
            // stays set for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // viewModel
        MigrationChangePasswordViewModel viewModel = this.viewModel;
        // viewModel.showForgotButton ? View.VISIBLE : View.GONE
        int viewModelShowForgotButtonViewVISIBLEViewGONE = 0;
        // viewModel.sendButtonEnabled.getValue()
        boolean viewModelSendButtonEnabledGetValue = false;
        // cancelButton.getResources().getString(viewModel.delayAble ? R.string.later : R.string.stetings_logOut)
        String cancelButtonText = null;
        // description, with the addition only when the forgot button is shown
        String titleTextValue = null;
        // viewModel.oldPassword.getValue()
        String viewModelOldPasswordGetValue = null;
        // viewModel.newPasswordFirstInput.getValue()
        String viewModelNewPasswordFirstInputGetValue = null;
        // viewModel.newPasswordSecondInput.getValue()
        String viewModelNewPasswordSecondInputGetValue = null;

        // 0x3f covers all six bits; when none is set, no value is read.
        if ((dirtyFlags & 0x3fL) != 0) {
            // 0x31 means sendButtonEnabled changed, the view model was replaced, or a full refresh
            // was requested.
            if ((dirtyFlags & 0x31L) != 0) {
                // viewModel.sendButtonEnabled
                LiveData<Boolean> viewModelSendButtonEnabled = null;
                if (viewModel != null) {
                    viewModelSendButtonEnabled = viewModel.getSendButtonEnabled();
                }
                // Registers an observer under local id 0 and drops any earlier registration under
                // that id. With no view model, null is passed and no observer remains.
                updateLiveDataRegistration(0, viewModelSendButtonEnabled);
                // `safeUnbox` turns null into false, so with no view model or no value yet, the
                // confirm button ends up disabled.
                viewModelSendButtonEnabledGetValue = ViewDataBinding.safeUnbox(viewModelSendButtonEnabled != null ? viewModelSendButtonEnabled.getValue() : null);
            }
            // `delayAble` and `showForgotButton` are plain getters, not observed, so they are
            // reread only when the view model is replaced or everything is invalidated.
            if ((dirtyFlags & 0x30L) != 0) {
                // viewModel.delayAble
                boolean viewModelDelayAble = false;
                // viewModel.showForgotButton
                boolean viewModelShowForgotButton = false;
                if (viewModel != null) {
                    viewModelDelayAble = viewModel.getDelayAble();
                    viewModelShowForgotButton = viewModel.getShowForgotButton();
                }
                if ((dirtyFlags & 0x30L) != 0) {
                    if (viewModelDelayAble) {
                        dirtyFlags |= 0x80L;
                    }
                    else {
                        dirtyFlags |= 0x40L;
                    }
                }
                if ((dirtyFlags & 0x30L) != 0) {
                    if (viewModelShowForgotButton) {
                        dirtyFlags |= 0x200L;

                        dirtyFlags |= 0x800L;
                    }
                    else {
                        dirtyFlags |= 0x100L;

                        dirtyFlags |= 0x400L;
                    }
                }
                // Example: `delayAble` true shows the later string, and false shows the
                // stetings_logOut string.
                cancelButtonText = cancelButton.getResources().getString(viewModelDelayAble ? R.string.later : R.string.stetings_logOut);
                viewModelShowForgotButtonViewVISIBLEViewGONE = viewModelShowForgotButton ? View.VISIBLE : View.GONE;
                // Example: `showForgotButton` true fills the description's placeholder with the
                // addition string and makes the help button VISIBLE. False fills it with "" and
                // hides the button with GONE.
                titleTextValue = viewModelShowForgotButton
                        ? String.format(titleText.getResources().getString(R.string.migration_change_password_description),
                        titleText.getResources().getString(R.string.migration_change_password_description_addition))
                        : String.format(titleText.getResources().getString(R.string.migration_change_password_description), "");
            }
            // Each password LiveData is fetched and registered under its own local id, and its
            // value is read only when it is non-null. Otherwise the field's text value stays null.
            if ((dirtyFlags & 0x32L) != 0) {
                // viewModel.newPasswordSecondInput
                MutableLiveData<String> viewModelNewPasswordSecondInput = null;
                if (viewModel != null) {
                    viewModelNewPasswordSecondInput = viewModel.getNewPasswordSecondInput();
                }
                updateLiveDataRegistration(1, viewModelNewPasswordSecondInput);
                if (viewModelNewPasswordSecondInput != null) {
                    viewModelNewPasswordSecondInputGetValue = viewModelNewPasswordSecondInput.getValue();
                }
            }
            if ((dirtyFlags & 0x34L) != 0) {
                // viewModel.oldPassword
                MutableLiveData<String> viewModelOldPassword = null;
                if (viewModel != null) {
                    viewModelOldPassword = viewModel.getOldPassword();
                }
                updateLiveDataRegistration(2, viewModelOldPassword);
                if (viewModelOldPassword != null) {
                    viewModelOldPasswordGetValue = viewModelOldPassword.getValue();
                }
            }
            if ((dirtyFlags & 0x38L) != 0) {
                // viewModel.newPasswordFirstInput
                MutableLiveData<String> viewModelNewPasswordFirstInput = null;
                if (viewModel != null) {
                    viewModelNewPasswordFirstInput = viewModel.getNewPasswordFirstInput();
                }
                updateLiveDataRegistration(3, viewModelNewPasswordFirstInput);
                if (viewModelNewPasswordFirstInput != null) {
                    viewModelNewPasswordFirstInputGetValue = viewModelNewPasswordFirstInput.getValue();
                }
            }
        }

        // Uses the same 0x31 mask that computed the value, so the enabled state is applied only
        // when it was recomputed.
        if ((dirtyFlags & 0x31L) != 0) {

                this.confirmButton.setEnabled(viewModelSendButtonEnabledGetValue);
        }
        // Checked on 0x20 alone, so click listeners and text watchers are attached once per full
        // refresh, not when the view model is replaced.
        if ((dirtyFlags & 0x20L) != 0) {

            this.confirmButton.setOnClickListener(passwordResetClickListener);
            this.cancelButton.setOnClickListener(delayButtonClickListener);

            ViewHelper.applyFlag(this.currentPasswordEdit, true);
            // Passes no before-text or on-text callbacks, only the after-text callback and the
            // inverse listener. Each edit therefore writes the LiveData first and then runs the
            // matching view model check.
            TextViewBindingAdapter.setTextWatcher(this.currentPasswordEdit, null, null, oldPasswordAttrChanged, oldPasswordInverseBindingListener);
            ViewHelper.applyFlag(this.newPasswordEdit, true);
            TextViewBindingAdapter.setTextWatcher(this.newPasswordEdit, null, null, newPasswordFirstInputAttrChanged, newPasswordFirstInputInverseBindingListener);
            ViewHelper.applyFlag(this.confirmPasswordEdit, true);
            TextViewBindingAdapter.setTextWatcher(this.confirmPasswordEdit, null, null, newPasswordSecondInputAttrChanged, newPasswordSecondInputInverseBindingListener);
            this.helpButton.setOnClickListener(forgotOldPasswordClickListener);
        }
        if ((dirtyFlags & 0x30L) != 0) {

            TextViewBindingAdapter.setText(this.cancelButton, cancelButtonText);
            TextViewBindingAdapter.setText(this.titleText, titleTextValue);
            this.helpButton.setVisibility(viewModelShowForgotButtonViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            // `setText` leaves the field unchanged when its text already matches. When a user's
            // own edit comes back through the LiveData, the field is not rewritten and the inverse
            // listener is not re-entered.
            TextViewBindingAdapter.setText(this.currentPasswordEdit, viewModelOldPasswordGetValue);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            TextViewBindingAdapter.setText(this.newPasswordEdit, viewModelNewPasswordFirstInputGetValue);
        }
        // This branch tests 0x32, the same mask as the fetch above, so the retype field is written
        // only when its value was reread.
        if ((dirtyFlags & 0x32L) != 0) {

            TextViewBindingAdapter.setText(this.confirmPasswordEdit, viewModelNewPasswordSecondInputGetValue);
        }
    }
}
