/*
 * Binds the reset-password screen's views to a ResetPasswordViewModel. It observes three LiveData
 * values in local slots 0–2: the resend success state, the email address and the email validity. A
 * change to one of them sets a bit in mDirtyFlags and requests a rebind. executeBindings then
 * snapshots and clears those bits, re-reads only the values they cover, and pushes text,
 * visibility and enabled state to the views. Input flows back the other way: typing copies the
 * email into the view model and triggers validation, and the submit and back buttons reach onClick
 * through their callback ids.
 */
package com.jalveria.ito.login.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;

import com.jalveria.ito.login.BR;
import com.jalveria.ito.login.R;

public class ResetPasswordFragmentBindingImpl extends ResetPasswordFragmentBinding implements com.jalveria.ito.login.listeners.ClickListenerAdapter.ClickHandler, com.jalveria.ito.login.listeners.TextChangedAdapter.TextChangeHandler {

    /**
     * Logo, guideline and banner have ids but no bound expressions, so mapBindings stores them at
     * slots 8, 9 and 10. The root and the seven tagged views fill slots 0–7.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.logo, 8);
        sViewsWithIds.put(R.id.guideline, 9);
        sViewsWithIds.put(R.id.banner, 10);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Click callbacks built in the constructor. mCallback1 carries id 2 and is attached to
     * submitButton; mCallback2 carries id 3 and is attached to backButton. Both end in onClick,
     * which dispatches on that id.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    /**
     * After-text-changed callback with id 1. onTextChanged ignores the id.
     */
    @Nullable
    private final androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged mCallbackTextWatcher;
    // listeners
    private InverseBindingListener mEmailAttrChanged = new InverseBindingListener() {
        // Copies the email field's current text into the view model's email LiveData. With no view
        // model, or a null LiveData, the text is dropped. setValue marks slot 1 as changed, so the
        // next rebind writes the same text back into emailInput.
        @Override
        public void onChange() {
            // Inverse of viewModel.getEmailAddress()
            //         is viewModel.getEmailAddress().setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(emailInput);
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.getEmailAddress()
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelEmailAddress = null;
            // viewModel
            com.jalveria.ito.login.ui.ResetPasswordViewModel viewModel = ResetPasswordFragmentBindingImpl.this.viewModel;
            // viewModel.getEmailAddress() != null
            boolean viewModelEmailAddressJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModelEmailAddress = viewModel.getEmailAddress();

                viewModelEmailAddressJavaLangObjectNull = (viewModelEmailAddress) != (null);
                if (viewModelEmailAddressJavaLangObjectNull) {




                    viewModelEmailAddress.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    /**
     * mapBindings walks the inflated view tree and fills an 11-slot array: root, tagged views and
     * the three id-only views. The private constructor unpacks that array into fields.
     */
    public ResetPasswordFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ResetPasswordFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of LiveData slots the base class tracks. It matches slots 0–2 used
        // by updateLiveDataRegistration in executeBindings.
        super(bindingComponent, root, 3
            , (androidx.constraintlayout.widget.Guideline) bindings[9]
            , (androidx.appcompat.widget.AppCompatButton) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (androidx.appcompat.widget.AppCompatButton) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (com.google.android.material.textfield.TextInputEditText) bindings[5]
            , (com.google.android.material.textfield.TextInputLayout) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (com.jalveria.ito.core.tochange.banner.BannerView) bindings[10]
            , (android.widget.TextView) bindings[1]
            );
        // The tags were only needed by mapBindings to locate these views, so they are cleared once
        // the views are held in fields.
        this.backButton.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.emailInput.setTag(null);
        this.emailLayout.setTag(null);
        this.footerText.setTag(null);
        this.messageText.setTag(null);
        this.submitButton.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.jalveria.ito.login.listeners.ClickListenerAdapter(this, 2);
        mCallback2 = new com.jalveria.ito.login.listeners.ClickListenerAdapter(this, 3);
        mCallbackTextWatcher = new com.jalveria.ito.login.listeners.TextChangedAdapter(this, 1);
        // Runs last, after every field and callback is set, because the first executeBindings pass
        // attaches these callbacks to the views.
        invalidateAll();
    }

    /**
     * Requests a complete rebind of every bound value.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites instead of ORing. 0x10 is part of every mask in executeBindings
                // (0x1f, 0x1b, 0x1a, 0x1c, 0x19), so any pending single-value bits are already
                // covered.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports pending work until executeBindings clears the flags. The lock pairs with every
        // other write to mDirtyFlags.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only BR.viewModel is accepted; any other id returns false so the caller knows the
        // variable does not belong to this layout. A value of the wrong type fails with
        // ClassCastException.
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.jalveria.ito.login.ui.ResetPasswordViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable com.jalveria.ito.login.ui.ResetPasswordViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 0x8 is in every mask. A new view model, or null, therefore makes executeBindings
            // re-read and re-register all three LiveData slots, replacing the observers on the old
            // ones.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot ids are those passed to updateLiveDataRegistration. Slot 0 is the resend success
        // state, slot 1 the email address, slot 2 the email validity. Unknown slots return false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelPasswordVisible((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelEmail((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelButtonEnabled((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelPasswordVisible(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelPasswordVisible, int fieldId) {
        // LiveData changes arrive as BR._all, and any other field id is ignored. Bit 0x1 feeds the
        // title, footer and visibility masks.
        if (fieldId != BR._all) {
            return false;
        }
        synchronized(this) {
                mDirtyFlags |= 0x1L;
        }
        return true;
    }
    private boolean onChangeViewModelEmail(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelEmail, int fieldId) {
        // Bit 0x2 feeds the email text and the title, since the title may embed the email.
        if (fieldId != BR._all) {
            return false;
        }
        synchronized(this) {
                mDirtyFlags |= 0x2L;
        }
        return true;
    }
    private boolean onChangeViewModelButtonEnabled(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelButtonEnabled, int fieldId) {
        // Bit 0x4 feeds only submitButton's enabled state.
        if (fieldId != BR._all) {
            return false;
        }
        synchronized(this) {
                mDirtyFlags |= 0x4L;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshots and clears the flags under the lock. A change arriving during this pass
            // then sets fresh bits and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean buttonEnabled = null;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelPasswordResetTitleValueViewGONEViewVISIBLE = 0;
        java.lang.Boolean viewModelPasswordResetTitleValue = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelPasswordResetTitleValue = false;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelButtonEnabled = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelPasswordResetTitle = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelEmail = null;
        // With a null view model, every LiveData read stays null. The pass then yields the plain
        // title, the default footer, VISIBLE views, null email text and a disabled submit button.
        com.jalveria.ito.login.ui.ResetPasswordViewModel viewModel = ResetPasswordFragmentBindingImpl.this.viewModel;
        java.lang.String viewModelGetEmailAddressGetValue = null;
        boolean viewModelPasswordVisibleValue = false;
        java.lang.String viewModelGetEmailAddressGetValueResetTilteFormattedString = null;
        java.lang.String viewModelPasswordResetTitleValueGoBackToLoginStringViewModelPasswordResetTitleValueTextViewGetResourcesGetStringR_string_reset_tilte_formatted = null;

        // 0x1f is the union of the five stored bits: success state, email, validity, view model
        // and full rebind.
        if ((dirtyFlags & 0x1fL) != 0) {



                // 0x1b combines full, view model, email and success state. The title depends on
                // the email too, so an email change alone also re-reads the success state.
                if ((dirtyFlags & 0x1bL) != 0) {

                        if (viewModel != null) {
                            // read viewModel.getIsResendPasswordEmailSuccessState()
                            viewModelPasswordResetTitle = viewModel.getResendSuccessState();
                        }
                        // Observes the success-state LiveData in slot 0, or drops the slot when it
                        // is null, so later changes reach onFieldChange case 0.
                        updateLiveDataRegistration(0, viewModelPasswordResetTitle);


                        if (viewModelPasswordResetTitle != null) {
                            // read viewModel.getIsResendPasswordEmailSuccessState().getValue()
                            viewModelPasswordResetTitleValue = viewModelPasswordResetTitle.getValue();
                        }
                        // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.getIsResendPasswordEmailSuccessState().getValue())
                        androidxDatabindingViewDataBindingSafeUnboxViewModelPasswordResetTitleValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelPasswordResetTitleValue);
                    // Branch bits record which side of each ternary was taken: 0x100 and 0x400 for
                    // true, 0x80 and 0x200 for false. Of all branch bits, only 0x1000 is read
                    // later.
                    if((dirtyFlags & 0x19L) != 0) {
                        if(androidxDatabindingViewDataBindingSafeUnboxViewModelPasswordResetTitleValue) {
                                dirtyFlags |= 0x100L;
                                dirtyFlags |= 0x400L;
                        }
                        else {
                                dirtyFlags |= 0x80L;
                                dirtyFlags |= 0x200L;
                        }
                    }
                    // 0x1000 marks that the title needs the email-formatted string; 0x800 marks
                    // the plain title.
                    if((dirtyFlags & 0x1bL) != 0) {
                        if(androidxDatabindingViewDataBindingSafeUnboxViewModelPasswordResetTitleValue) {
                                dirtyFlags |= 0x1000L;
                        }
                        else {
                                dirtyFlags |= 0x800L;
                        }
                    }
                    // Example: a true success state gives footer text
                    // reset_password_reset_email_sent_text and GONE for the submit button, email
                    // layout and message text. False or null (safeUnbox yields false) gives
                    // reset_password_footer and VISIBLE.
                    if((dirtyFlags & 0x19L) != 0) {

                        // read the footer text for the current state
                        viewModelPasswordResetTitleValueGoBackToLoginStringViewModelPasswordResetTitleValueTextViewGetResourcesGetStringR_string_reset_tilte_formatted = footerText.getResources().getString((androidxDatabindingViewDataBindingSafeUnboxViewModelPasswordResetTitleValue) ? (R.string.reset_password_reset_email_sent_text) : (R.string.reset_password_footer));
                        // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.getIsResendPasswordEmailSuccessState().getValue()) ? View.GONE : View.VISIBLE
                        androidxDatabindingViewDataBindingSafeUnboxViewModelPasswordResetTitleValueViewGONEViewVISIBLE = ((androidxDatabindingViewDataBindingSafeUnboxViewModelPasswordResetTitleValue) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                    }
                }




                // Re-read on full rebind, new view model or email change. Registering slot 1 keeps
                // emailInput in step with the LiveData.
                if ((dirtyFlags & 0x1aL) != 0) {

                        if (viewModel != null) {
                            // read viewModel.getEmailAddress()
                            viewModelEmail = viewModel.getEmailAddress();
                        }
                        updateLiveDataRegistration(1, viewModelEmail);


                        if (viewModelEmail != null) {
                            // read viewModel.getEmailAddress().getValue()
                            viewModelGetEmailAddressGetValue = viewModelEmail.getValue();
                        }
                }


                // Validity comes from getEmailValid and, unboxed with null as false, drives
                // submitButton.setEnabled. Bits 0x40 and 0x20 record the branch and are not read
                // again.
                if ((dirtyFlags & 0x1cL) != 0) {

                        if (viewModel != null) {
                            // read viewModel.getButtonEnabled()
                            viewModelButtonEnabled = viewModel.getEmailValid();
                        }
                        updateLiveDataRegistration(2, viewModelButtonEnabled);


                        if (viewModelButtonEnabled != null) {
                            // read viewModel.getButtonEnabled().getValue()
                            buttonEnabled = viewModelButtonEnabled.getValue();
                        }
                        // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.getButtonEnabled().getValue())
                        viewModelPasswordVisibleValue = androidx.databinding.ViewDataBinding.safeUnbox(buttonEnabled);
                    if((dirtyFlags & 0x1cL) != 0) {
                        if(viewModelPasswordVisibleValue) {
                                dirtyFlags |= 0x40L;
                        }
                        else {
                                dirtyFlags |= 0x20L;
                        }
                    }
                }
        }
        // Reached only when the success state is true. It reads the email again because the 0x1a
        // block may have been skipped (dirty bits 0x1 alone give 0x1 & 0x1a = 0). Registering slot
        // 1 here means a later email change reformats the title.
        if ((dirtyFlags & 0x1000L) != 0) {

                if (viewModel != null) {
                    // read viewModel.getEmailAddress()
                    viewModelEmail = viewModel.getEmailAddress();
                }
                updateLiveDataRegistration(1, viewModelEmail);


                if (viewModelEmail != null) {
                    // read viewModel.getEmailAddress().getValue()
                    viewModelGetEmailAddressGetValue = viewModelEmail.getValue();
                }


                // title with the email address filled in
                viewModelGetEmailAddressGetValueResetTilteFormattedString = java.lang.String.format(titleText.getResources().getString(R.string.reset_password_reset_tilte_formatted), viewModelGetEmailAddressGetValue);
        }
        // When the state is false, the title falls back to reset_password_title; when true, it
        // keeps the formatted string built above. If none of these bits changed, the title is left
        // alone.
        if ((dirtyFlags & 0x1bL) != 0) {
                if (!androidxDatabindingViewDataBindingSafeUnboxViewModelPasswordResetTitleValue) {
                    viewModelGetEmailAddressGetValueResetTilteFormattedString = titleText.getResources().getString(R.string.reset_password_title);
                }
        }
        // batch finished
        if ((dirtyFlags & 0x10L) != 0) {

            // Callbacks are attached only on a full rebind. The watcher pairs validation
            // (mCallbackTextWatcher) with copying the text back through mEmailAttrChanged.
            this.backButton.setOnClickListener(mCallback2);
            this.submitButton.setOnClickListener(mCallback1);
            com.telnolor.base.utilities.view.ViewHelper.applyFlag(this.emailInput, true);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.emailInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null
                , (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null
                , mCallbackTextWatcher
                , mEmailAttrChanged);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            // Example: validity null or false disables the button; true enables it.
            this.submitButton.setEnabled(viewModelPasswordVisibleValue);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            this.submitButton.setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewModelPasswordResetTitleValueViewGONEViewVISIBLE);
            this.emailLayout.setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewModelPasswordResetTitleValueViewGONEViewVISIBLE);
            this.messageText.setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewModelPasswordResetTitleValueViewGONEViewVISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.footerText, viewModelPasswordResetTitleValueGoBackToLoginStringViewModelPasswordResetTitleValueTextViewGetResourcesGetStringR_string_reset_tilte_formatted);
        }
        if ((dirtyFlags & 0x1bL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, viewModelGetEmailAddressGetValueResetTilteFormattedString);
        }
        // Also runs after mEmailAttrChanged stored typed text, so the value written here matches
        // what is already on screen.
        if ((dirtyFlags & 0x1aL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.emailInput, viewModelGetEmailAddressGetValue);
        }
    }
    /**
     * Routes both button clicks by callback id: 2 calls onContinueClicked and 3 calls
     * resetAppState. Other ids, or a null view model, do nothing.
     */
    @Override
    public final void onClick(int sourceId , android.view.View callbackArg_0) {
        // viewModel
        com.jalveria.ito.login.ui.ResetPasswordViewModel viewModel = ResetPasswordFragmentBindingImpl.this.viewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        switch(sourceId) {
            case 2: {

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onContinueClicked();
                }
                break;
            }
            case 3: {

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.resetAppState();
                }
                break;
            }
        }
    }
    /**
     * Every edit to emailInput asks the view model to validate, ignoring the id and the Editable.
     * The library watcher calls mEmailAttrChanged from onTextChanged, before afterTextChanged, so
     * the new text is already stored when this runs.
     */
    @Override
    public final void onTextChanged(int sourceId , android.text.Editable callbackArg_0) {
        // viewModel
        com.jalveria.ito.login.ui.ResetPasswordViewModel viewModel = ResetPasswordFragmentBindingImpl.this.viewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.validateEmail();
        }
    }
    // dirty flags: 0x1 success state, 0x2 email, 0x4 button enabled, 0x8 viewModel, 0x10 full rebind;
    // higher bits are only set locally while executing bindings
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
