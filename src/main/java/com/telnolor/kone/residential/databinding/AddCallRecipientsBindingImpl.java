/*
 * Binds a recipient row that has an icon and an add button, but no bound expressions, so binding
 * only sets and clears a dirty flag. The public constructor maps the view tree into a three-slot
 * array: slot 0 is the root, and slots 1 and 2 go to the parent as the icon and the button.
 * invalidateAll marks the binding dirty and schedules a rebind, and executeBindings clears the
 * mark. setVariable accepts id 17, but setRecipientName keeps nothing.
 */
package com.telnolor.kone.residential.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.telnolor.kone.residential.R;

public class AddCallRecipientsBindingImpl extends AddVideoRecipientsItemBinding {
  private static final ViewDataBinding.IncludedLayouts  sIncludes = null;

  /**
   * Maps view ids to slot indexes in the bindings array that mapBindings fills; these two views
   * are found by id rather than by a binding tag.
   */
  private static final SparseIntArray sViewIdMap = new SparseIntArray();

  static {
    sViewIdMap.put(R.id.addcallRecipients_icon_imageView, 1);
    sViewIdMap.put(R.id.addCallRecipients_add_button, 2);
  }

  @NonNull
  private final ConstraintLayout rootLayout;

  /**
   * Starts with every bit set, but the constructor's invalidateAll call right away replaces it
   * with 2.
   */
  private long mDirtyFlags = -1;

  public AddCallRecipientsBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3,sIncludes, sViewIdMap));
  }

  private AddCallRecipientsBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0, (androidx.appcompat.widget.AppCompatButton) bindings[2]
        , (android.widget.ImageView) bindings[1]
        );
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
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
  public void invalidateAll() {
    synchronized(this) {
      // Bit 0x2 is the only flag this binding uses; while it is set, hasPendingBindings returns
      // true until executeBindings resets the field to 0.
      mDirtyFlags = 2;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Any other id returns false, so the caller knows the variable does not belong to this layout.
    if (17 == variableId) {
      setRecipientName((String) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setRecipientName(@Nullable String RecipientName) {
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
