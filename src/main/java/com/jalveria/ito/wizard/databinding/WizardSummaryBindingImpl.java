/*
 * Binds the wizard summary layout to a WizardSummaryViewModel. Two dirty bits drive it:
 * setViewModel raises 0x1 and invalidateAll raises 0x2, and executeBindings acts only on 0x2,
 * installing the click listener on the action button. A click then reaches onItemClick, which
 * reads the view model at that moment, so a model set after binding is still used without
 * rebinding the button.
 */
package com.jalveria.ito.wizard.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jalveria.ito.wizard.DataBindingIds;
import com.jalveria.ito.wizard.R;
import com.jalveria.ito.core.ui.listener.IndexedClickListener;
import com.jalveria.ito.wizard.ui.WizardSummaryViewModel;

public class WizardSummaryBindingImpl extends WizardSummaryBindingBase implements IndexedClickListener.ClickHandler {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // Views with ids go to indexes 2 to 7; index 1, the action button, has no entry here and is
    // located by its tag, which the constructor then clears.
    sViewsWithIds.put(R.id.headerIcon, 2);
    sViewsWithIds.put(R.id.tvLetsStart, 3);
    sViewsWithIds.put(R.id.title, 4);
    sViewsWithIds.put(R.id.summaryScrollView, 5);
    sViewsWithIds.put(R.id.contentLayout, 6);
    sViewsWithIds.put(R.id.summaryText, 7);
  }

  private long dirtyFlags = -1L;

  private final ConstraintLayout rootLayout;

  private final View.OnClickListener clickListener;

  public WizardSummaryBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        return dirtyFlags != 0;
    }
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        dirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    if (DataBindingIds.wizardSummaryViewModel == variableId) {
      setViewModel((WizardSummaryViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public final void onItemClick(int position, View view) {
    // The position argument is ignored; with no view model set, the click does nothing.
    WizardSummaryViewModel vmViewModel = viewModel;
    boolean vmViewModelJavaLangObjectNull = false;
    vmViewModelJavaLangObjectNull = (vmViewModel) != (null);
    if (vmViewModelJavaLangObjectNull) {
      vmViewModel.onLetsGoButtonPressed();
    }
  }

  public void setViewModel(WizardSummaryViewModel ViewModel) {
    this.viewModel = ViewModel;
    synchronized(this) {
      // Marks only the view-model bit; executeBindings changes no view for 0x1 alone, so the
      // rebind requested below leaves the screen as it was.
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(DataBindingIds.wizardSummaryViewModel);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    // Flags are copied and cleared under the lock, so a change that lands while binding runs
    // raises new bits for the next pass instead of being lost.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    if ((dirtyFlags & 0x2L) != 0) {
      this.actionButton.setOnClickListener(clickListener);
    }
  }

  private WizardSummaryBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (ImageView) bindings[2]
        , (AppCompatButton) bindings[1]
        , (LinearLayout) bindings[6]
        , (ScrollView) bindings[5]
        , (TextView) bindings[7]
        , (TextView) bindings[4]
        , (TextView) bindings[3]
        );
    this.actionButton.setTag(null);
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Created before invalidateAll, so the field is already set by the time the first binding pass
    // installs it on the button.
    this.clickListener = new IndexedClickListener(this, 1);
    invalidateAll();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
