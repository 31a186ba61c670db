/*
 * Binds the logout reason screen to a LogoutViewModel: the title and message text come from two
 * resource ids that the view model returns, and the confirm button calls logout. No LiveData is
 * observed, so the texts are read only when setViewModel or invalidateAll mark the binding dirty.
 * A later change inside the view model is not shown until that happens. The constructor maps seven
 * views, wires one click adapter and requests the first full pass.
 */
package com.jalveria.ito.login.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jalveria.ito.login.BR;
import com.jalveria.ito.login.R;
import com.jalveria.ito.login.listeners.ClickListenerAdapter;
import com.jalveria.ito.login.ui.LogoutViewModel;

public class LogoutReasonFragmentBindingImpl extends LogoutReasonFragmentBinding implements ClickListenerAdapter.ClickHandler {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.close, 4);
    sViewsWithIds.put(R.id.subTitle, 5);
    sViewsWithIds.put(R.id.logo, 6);
  }

  private final ConstraintLayout rootLayout;

  private final android.view.View.OnClickListener confirmClickListener;
  /**
   * Bits: 0x1 for a view model set and 0x2 for a full rebind. The value starts at -1 until the
   * constructor's invalidateAll sets it to 0x2.
   */
  private long dirtyFlags = -1;

  public LogoutReasonFragmentBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigned rather than ORed, because 0x2 alone matches both masks tested in
        // executeBindings.
        this.dirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        return dirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    // Only BR.viewModel is accepted; any other id returns false, and a value of the wrong type for
    // that id throws at the cast.
    if (BR.viewModel == variableId) {
      setViewModel((LogoutViewModel) variable);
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
    // Always false: with a local field count of 0, no observed fields exist to report.
    return false;
  }

  /**
   * Only one adapter exists, built with id 1 for confirmButton, so sourceId is not checked; a
   * click with no view model does nothing.
   */
  @Override
  public final void onClick(int sourceId, View view) {
    // localize variables for thread safety
    // viewModel
    LogoutViewModel viewModel = this.viewModel;
    // viewModel != null
    boolean viewModelNonNull = viewModel != null;
    if (viewModelNonNull) {


      viewModel.logout();
    }
  }

  public void setViewModel(LogoutViewModel viewModel) {

    this.viewModel = viewModel;
    synchronized(this) {
        dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copying and zeroing the flags in one locked step keeps a concurrent setViewModel from
      // being lost; it schedules another pass instead.
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    int viewModelMessageRes = 0;
    int viewModelTitleRes = 0;
        com.jalveria.ito.login.ui.LogoutViewModel viewModel = this.viewModel;

        // Either bit re-reads both resource ids; with no view model, both stay 0.
        if ((dirtyFlags & 0x3L) != 0) {
            if (viewModel != null) {
              viewModelMessageRes = viewModel.getLogoutMessageRes();
          viewModelTitleRes = viewModel.getLogoutTitleRes();
        }
    }
        // The click listener is set only on a full rebind, which the constructor triggers.
        if ((dirtyFlags & 0x2L) != 0) {
      this.confirmButton.setOnClickListener(this.confirmClickListener);
    }
    if ((dirtyFlags & 0x3L) != 0) {
      this.titleText.setText(viewModelTitleRes);
      this.messageText.setText(viewModelMessageRes);
    }
  }
  /**
   * Slot mapping: 0 is the root ConstraintLayout, 1 message, 2 title (log), 3 confirm button, 4
   * close, 5 subTitle and 6 logo. The constructor clears the bound views' tags, links the root,
   * creates the adapter with id 1 and then invalidates.
   */
  private LogoutReasonFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.appcompat.widget.AppCompatImageView) bindings[4], (androidx.appcompat.widget.AppCompatButton) bindings[3], (android.widget.TextView) bindings[2], (android.widget.ImageView) bindings[6]
        , (android.widget.TextView) bindings[1], (android.widget.TextView) bindings[5]);
    this.confirmButton.setTag(null);
    this.titleText.setTag(null);
    this.messageText.setTag(null);
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    // listeners
    this.confirmClickListener = new com.jalveria.ito.login.listeners.ClickListenerAdapter(this, 1);
    // invalidate all pending bindings
    invalidateAll();
  }
}
