/*
 * Binds the login screen views to a LoginViewModel. Email and password text flow both ways through
 * MutableLiveData, text watchers and click adapters call back into the view model, and
 * loginButton's enabled state follows two Boolean LiveData values. setViewModel, invalidateAll and
 * LiveData callbacks (through onFieldChange) each record a change as a bit in dirtyFlags.
 * executeBindings later reads and clears those bits and touches only the views whose inputs
 * changed. The constructor maps the inflated views, creates the listener adapters and then calls
 * invalidateAll, so the first pass binds everything and installs the listeners.
 */
package com.jalveria.ito.login.databinding;

import android.text.Editable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import com.jalveria.ito.login.BR;
import com.jalveria.ito.login.R;
import com.jalveria.ito.login.listeners.ClickListenerAdapter;
import com.jalveria.ito.login.listeners.TextChangedAdapter;
import com.jalveria.ito.login.ui.LoginViewModel;

/**
 * Acts as its own click and text-change handler: each adapter is built with this and a numeric id,
 * and onClick and onTextChanged switch on that id.
 */
public class LoginFragmentBindingImpl extends LoginFragmentBinding implements ClickListenerAdapter.ClickHandler, TextChangedAdapter.TextChangeHandler {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps view ids that carry no binding expression to their slots in the 16-entry bindings array;
   * slots 0 to 4 are not listed and hold the root and the four bound views instead.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.langIcon, 5);
    sViewsWithIds.put(R.id.logoIcon, 6);
    sViewsWithIds.put(R.id.loginLayout, 7);
    sViewsWithIds.put(R.id.acceptedTerms, 8);
    sViewsWithIds.put(R.id.manual, 9);
    sViewsWithIds.put(R.id.howItWorks, 10);
    sViewsWithIds.put(R.id.emailLayout, 11);
    sViewsWithIds.put(R.id.help, 12);
    sViewsWithIds.put(R.id.passwordLayout, 13);
    sViewsWithIds.put(R.id.guideline, 14);
    sViewsWithIds.put(R.id.banner, 15);
  }

  private final ConstraintLayout rootLayout;

  private final android.view.View.OnClickListener loginClickListener;

  private final android.view.View.OnClickListener submitClickListener;

  /**
   * Bits: 0x1 email, 0x2 enabled, 0x4 loading and 0x8 password LiveData, 0x10 view model, 0x20
   * full rebind; 0x40 to 0x200 appear only in executeBindings' local copy. It starts at -1, all
   * bits set, until the constructor's invalidateAll replaces it with 0x20.
   */
  private long dirtyFlags = -1;

  public LoginFragmentBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // This assigns instead of ORing, because 0x20 on its own matches every input mask tested
        // in executeBindings, so other pending bits add nothing.
        this.dirtyFlags = 0x20L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    // True while any bit, whether an input or a full rebind, is still waiting for executeBindings.
    synchronized(this) {
        return dirtyFlags != 0;
    }
  }

  /**
   * Returns true only for BR.viewModel; any other id is ignored and reported as false. A value for
   * that id that is not a LoginViewModel throws ClassCastException at the cast.
   */
  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    if (BR.viewModel == variableId) {
      setViewModel((LoginViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(
      int localFieldId, Object object, int fieldId
      ) {
    // localFieldId is the slot passed to updateLiveDataRegistration in executeBindings: 0 email, 1
    // enabled, 2 loading, 3 password. Each handler sets its dirty bit and returns true only for
    // BR._all, which the base class takes as a request to rebind.
    switch (localFieldId) {
      case 0 :
        return onChangeEmail((MutableLiveData<String>) object, fieldId);
      case 1 :
        return onChangeEnabled((MutableLiveData<Boolean>) object, fieldId);
      case 2 :
        return onChangeLoading((MutableLiveData<Boolean>) object, fieldId);
      case 3 :
        return onChangePassword((MutableLiveData<String>) object, fieldId);
    }
    return false;
  }

  private boolean onChangeEmail(MutableLiveData<String> LiveData, int fieldId) {
    if (fieldId == BR._all) {
        synchronized(this) {
                dirtyFlags |= 0x1L;
            }
        return true;
    }
    return false;
  }

  private boolean onChangeEnabled(MutableLiveData<Boolean> LiveData, int fieldId) {
    if (fieldId == BR._all) {
        synchronized(this) {
                dirtyFlags |= 0x2L;
            }
        return true;
    }
    return false;
  }

  private boolean onChangeLoading(MutableLiveData<Boolean> LiveData, int fieldId) {
    if (fieldId == BR._all) {
        synchronized(this) {
                dirtyFlags |= 0x4L;
            }
        return true;
    }
    return false;
  }

  private boolean onChangePassword(MutableLiveData<String> LiveData, int fieldId) {
    if (fieldId == BR._all) {
        synchronized(this) {
                dirtyFlags |= 0x8L;
            }
        return true;
    }
    return false;
  }

  /**
   * Ids match the adapters built in the constructor: 3 is the listener set on loginButton and
   * calls onSignInButtonClicked, and 4 is the one on submitButton and calls resetAppState.
   * this.viewModel is read once into a local variable, so the null check and the call see the same
   * object. With no view model, a click does nothing.
   */
  @Override
  public final void onClick(int sourceId, View view) {
    LoginViewModel viewModel;
    viewModel = this.viewModel;
    boolean viewModelNotNull = false;
    switch(sourceId) {
      case 3: {
        // viewModel != null
        viewModelNotNull = viewModel != null;
        if (viewModelNotNull) {
          viewModel.onSignInButtonClicked();
        }
        break;
      }
      case 4: {
        // viewModel != null
        viewModelNotNull = viewModel != null;
        if (viewModelNotNull) {
          viewModel.resetAppState();
        }
        break;
      }
    }
  }

  /**
   * Serves as the after-text hook of each text watcher: id 1 from the email field calls
   * validateEmail, and id 2 from the password field calls validatePassword. The watcher runs the
   * inverse listener during the text change, before this hook, so validation sees text already
   * written into the LiveData.
   */
  @Override
  public final void onTextChanged(
      int sourceId, final Editable textEditable
      ) {
    LoginViewModel viewModel;

    // localize variables for thread safety
    // viewModel != null
    boolean viewModelNotNull = false;
    viewModel = this.viewModel;
    switch(sourceId) {
      case 2: {
        // viewModel != null
        viewModelNotNull = viewModel != null;
        if (viewModelNotNull) {
          viewModel.validatePassword();
        }
        break;
      }
      case 1: {
        // viewModel != null
        viewModelNotNull = viewModel != null;
        if (viewModelNotNull) {
          viewModel.validateEmail();
        }
        break;
      }
    }
  }

  public void setViewModel(LoginViewModel viewModel) {
    this.viewModel = viewModel;
    synchronized(this) {
        // Bit 0x10 is part of the 0x31, 0x36 and 0x38 masks, so the next pass re-reads every
        // LiveData from the new view model and moves the observers onto them. A null view model
        // clears those registrations, shows null text and disables loginButton.
        dirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // The flags are copied and zeroed in one locked step, so a change that arrives during this
    // pass sets a new bit and leads to another pass instead of being lost.
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    java.lang.String viewModelEmailGetValue = null;
    boolean viewModelEnabledGetValue = false;
    boolean viewModelLoadingGetValue = false;
    java.lang.String viewModelPasswordGetValue = null;
    com.jalveria.ito.login.ui.LoginViewModel viewModel = this.viewModel;

    // 0x3f covers every input bit; the branch bits 0x40 and above are added to the local copy
    // further down.
    if ((dirtyFlags & 0x3fL) != 0) {
      // Email text depends on 0x1, 0x10 and 0x20 (mask 0x31). Re-registering slot 0 keeps the
      // observer on the current view model's LiveData, and passing null drops any earlier
      // observation.
      if ((dirtyFlags & 0x31L) != 0) {
        MutableLiveData<java.lang.String> viewModelEmail = null;
        if (viewModel != null) {
          viewModelEmail = viewModel.getEmailAddress();
        }
        updateLiveDataRegistration(0, viewModelEmail);
        if (viewModelEmail != null) {
          viewModelEmailGetValue = viewModelEmail.getValue();
        }
      }
      // Mask 0x36 is 0x2, 0x4, 0x10 and 0x20. A change to the loading LiveData alone also re-reads
      // enabled, because the button state computed below needs both values. A null LiveData or a
      // null value unboxes to false.
      if ((dirtyFlags & 0x36L) != 0) {
        MutableLiveData<java.lang.Boolean> viewModelEnabled = null;
        if (viewModel != null) {
          viewModelEnabled = viewModel.getEmailValid();
        }
        updateLiveDataRegistration(1, viewModelEnabled);
        viewModelEnabledGetValue = ViewDataBinding.safeUnbox(viewModelEnabled != null ? viewModelEnabled.getValue() : null);

        // Records which branch enabled took: 0x80 for true and 0x40 for false; only 0x80 leads to
        // reading the second Boolean below.
        if((dirtyFlags & 0x36L) != 0) {
          if(viewModelEnabledGetValue) {
            dirtyFlags |= 0x80L;
          } else {
            dirtyFlags |= 0x40L;
          }
        }
      }
      if ((dirtyFlags & 0x38L) != 0) {
        MutableLiveData<java.lang.String> viewModelPassword = null;
        if (viewModel != null) {
          viewModelPassword = viewModel.getPassword();
        }
        updateLiveDataRegistration(3, viewModelPassword);
        if (viewModelPassword != null) {
          viewModelPasswordGetValue = viewModelPassword.getValue();
        }
      }
    }
    // loading is only read when enabled is true (flag 0x80)
    if ((dirtyFlags & 0x80L) != 0) {
      MutableLiveData<java.lang.Boolean> viewModelLoading = null;
      if (viewModel != null) {
        viewModelLoading = viewModel.getPasswordValid();
      }
      updateLiveDataRegistration(2, viewModelLoading);
      // safeUnbox turns a null LiveData or a null value into false.
      viewModelLoadingGetValue = ViewDataBinding.safeUnbox(viewModelLoading != null ? viewModelLoading.getValue() : null);
    }
    // Worked case with only 0x4 set: mask 0x36 matches and enabled is re-read. If enabled is true,
    // 0x80 is set, loading is read and the button gets enabled && loading. If enabled is false,
    // loading is skipped and the button gets false. When 0x36 is clear the value is false but is
    // never applied.
    viewModelLoadingGetValue = (dirtyFlags & 0x36L) != 0
      ? viewModelEnabledGetValue ? viewModelLoadingGetValue : false
      : false;
    if ((dirtyFlags & 0x36L) != 0) {
      dirtyFlags |= viewModelLoadingGetValue ? 0x200L : 0x100L;
    }
    // TextViewBindingAdapter.setText leaves the field unchanged when its content already matches,
    // which stops the cycle of watcher, inverse listener, LiveData update and rebind.
    if ((dirtyFlags & 0x31L) != 0) {
      TextViewBindingAdapter.setText(this.email, viewModelEmailGetValue);
    }
    // Watchers and click listeners are installed only on a full rebind (0x20), which the
    // constructor triggers; setViewModel on its own does not reinstall them.
    if ((dirtyFlags & 0x20L) != 0) {
      TextViewBindingAdapter.setTextWatcher(this.email, null, null, this.emailAttrChanged, this.emailListener);
      TextViewBindingAdapter.setTextWatcher(this.password, null, null, this.passwordAttrChanged, this.passwordListener);
      this.submitButton.setOnClickListener(this.submitClickListener);
      this.loginButton.setOnClickListener(this.loginClickListener);
    }
    if ((dirtyFlags & 0x38L) != 0) {
      TextViewBindingAdapter.setText(this.password, viewModelPasswordGetValue);
    }
    if ((dirtyFlags & 0x36L) != 0) {
      this.loginButton.setEnabled(viewModelLoadingGetValue);
    }
  }
  /**
   * Inverse side of the two-way email binding: copies the field's current text into the view
   * model's email LiveData, and does nothing when the view model or that LiveData is null.
   */
  private InverseBindingListener emailListener = new InverseBindingListener() {
    @Override
    public void onChange() {
      // Inverse of viewModel.emailData.value
      String emailDataValue = TextViewBindingAdapter.getTextString(email);
      // viewModel
      LoginViewModel viewModel = LoginFragmentBindingImpl.this.viewModel;
        // viewModel != null
      boolean viewModelNonNull = false;
        // viewModel.emailData
      MutableLiveData<java.lang.String> emailData = null;
      // viewModel != null
      viewModelNonNull = (viewModel) != (null);
      if (viewModelNonNull) {

        emailData = viewModel.getEmailAddress();
        // viewModel.emailData != null
        boolean emailData_ = emailData != null;
        if (emailData_) {

          emailData.setValue(((java.lang.String) (emailDataValue)));
        }
      }
    }
  };
  /**
   * Works like emailListener, but for the password field and the view model's password LiveData.
   */
  private InverseBindingListener passwordListener = new InverseBindingListener() {
    @Override
    public void onChange() {
      // Inverse of viewModel.passwordData.value
      String passwordDataValue = TextViewBindingAdapter.getTextString(password);
      // viewModel
      LoginViewModel viewModel = LoginFragmentBindingImpl.this.viewModel;
        // viewModel != null
      boolean viewModelNonNull = false;
        // viewModel.passwordData
      MutableLiveData<java.lang.String> passwordData = null;
      // viewModel != null
      viewModelNonNull = (viewModel) != (null);
      if (viewModelNonNull) {

        passwordData = viewModel.getPassword();
        // viewModel.passwordData != null
        boolean passwordData_ = passwordData != null;
        if (passwordData_) {

          passwordData.setValue(((java.lang.String) (passwordDataValue)));
        }
      }
    }
  };
  /**
   * Casts the mapped views into the base constructor in its parameter order, so bindings[4]
   * becomes submitButton and bindings[3] becomes loginButton. The 4 is the number of LiveData
   * slots, 0 to 3, that onFieldChange handles.
   */
  private LoginFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 4
        , (androidx.constraintlayout.widget.Guideline) bindings[14], (androidx.appcompat.widget.AppCompatImageView) bindings[5], (androidx.constraintlayout.widget.ConstraintLayout) bindings[7], (android.widget.TextView) bindings[9], (com.google.android.material.textfield.TextInputEditText) bindings[1], (com.google.android.material.textfield.TextInputLayout) bindings[11], (android.widget.TextView) bindings[10], (android.widget.TextView) bindings[12], (com.jalveria.ito.core.tochange.banner.BannerView) bindings[15], (android.widget.ImageView) bindings[6], (com.google.android.material.textfield.TextInputEditText) bindings[2]
        , (com.google.android.material.textfield.TextInputLayout) bindings[13], (androidx.appcompat.widget.AppCompatButton) bindings[4], (androidx.appcompat.widget.AppCompatButton) bindings[3], (android.widget.TextView) bindings[8]);
    // The bound views' tags are cleared once they are mapped, and setRootTag then links the root
    // view to this binding.
    this.email.setTag(null);
    this.password.setTag(null);
    this.submitButton.setTag(null);
    this.loginButton.setTag(null);
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    // listeners
    this.loginClickListener = new com.jalveria.ito.login.listeners.ClickListenerAdapter(this, 3);
    // Text adapters get ids 1 and 2, the ids that onTextChanged switches on; all adapters are
    // assigned before invalidateAll schedules the first pass that installs them.
    this.emailAttrChanged = new com.jalveria.ito.login.listeners.TextChangedAdapter(this, 1);
    this.submitClickListener = new com.jalveria.ito.login.listeners.ClickListenerAdapter(this, 4);
    this.passwordAttrChanged = new com.jalveria.ito.login.listeners.TextChangedAdapter(this, 2);
    // invalidate all pending bindings
    invalidateAll();
  }
  /**
   * Final fields assigned in the constructor and passed as the after-text hook to setTextWatcher.
   */
  private final TextViewBindingAdapter.AfterTextChanged emailAttrChanged;
  private final TextViewBindingAdapter.AfterTextChanged passwordAttrChanged;
}
