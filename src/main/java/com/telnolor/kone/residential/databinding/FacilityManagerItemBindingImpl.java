/*
 * Fills five text views with the location and manager details of a FacilityManagerItemUiModel.
 * setItem stores the model, sets a dirty bit and requests a rebind; the library later calls
 * executeBindings, which snapshots and clears the flags, reads the model's getters and pushes the
 * strings into the views. invalidateAll forces a full pass with its own bit. The model is read
 * only through plain getters, so nothing is observed and onFieldChange always returns false.
 */
package com.telnolor.kone.residential.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.telnolor.kone.residential.ui.help.FacilityManagerItemUiModel;

public class FacilityManagerItemBindingImpl extends FacilityManagerItemBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts  sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewIdMap = null;

  @NonNull
  private final TextView locationNameText;

  @NonNull
  private final TextView locationAddressText;

  @NonNull
  private final TextView managerNameText;

  @NonNull
  private final TextView managerPhoneText;

  @NonNull
  private final TextView managerEmailText;

  /**
   * Bit 0x1 marks a new item and bit 0x2 a full invalidate; the constructor's invalidateAll call
   * replaces this starting value with 0x2.
   */
  private long mDirtyFlags = -1;

  public FacilityManagerItemBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6,sIncludes, sViewIdMap));
  }

  private FacilityManagerItemBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0, (android.widget.LinearLayout) bindings[0]);
    this.locationNameText = (android.widget.TextView) bindings[1];
    this.locationNameText.setTag(null);
    this.locationAddressText = (android.widget.TextView) bindings[2];
    this.locationAddressText.setTag(null);
    this.managerNameText = (android.widget.TextView) bindings[3];
    this.managerNameText.setTag(null);
    this.managerPhoneText = (android.widget.TextView) bindings[4];
    this.managerPhoneText.setTag(null);
    this.managerEmailText = (android.widget.TextView) bindings[5];
    this.managerEmailText.setTag(null);
    this.container.setTag(null);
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
      mDirtyFlags = 2L;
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
    // Id 20 is the item variable; setItem passes the same id to notifyPropertyChanged.
    if (20 == variableId) {
      setItem((FacilityManagerItemUiModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setItem(@Nullable FacilityManagerItemUiModel Item) {
    this.item = Item;
    synchronized(this) {
      // The flag must be set before requestRebind, or the scheduled executeBindings would see no
      // dirty bits and skip the text update.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(20);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Copying and clearing the flags under the lock means a setItem call that runs during binding
    // sets fresh bits and triggers another pass instead of being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    FacilityManagerItemUiModel Item = this.item;
    java.lang.String contactPhone = null;
    java.lang.String address = null;
    java.lang.String contactEmail = null;
    java.lang.String locationName = null;
    java.lang.String managerName = null;

    // Mask 0x3 matches either bit. For example, after setItem alone dirtyFlags is 0x1, and 0x1 &
    // 0x3 is nonzero, so all five values are read again.
    if ((dirtyFlags & 0x3L) != 0) {
        // With a null item all five strings stay null, and each text view is given null text.
        if (Item != null) {
          locationName = Item.getLocationName();

          managerName = Item.getManagerName();

          address = Item.getLocationAddress();

          contactEmail = Item.getManagerEmail();

          contactPhone = Item.getManagerPhoneNumber();
        }
        }
    // All five views are written together because all five values come from the same item bit.
    if ((dirtyFlags & 0x3L) != 0) {
      TextViewBindingAdapter.setText(this.locationNameText, locationName);
      TextViewBindingAdapter.setText(this.locationAddressText, address);
      TextViewBindingAdapter.setText(this.managerNameText, managerName);
      TextViewBindingAdapter.setText(this.managerPhoneText, contactPhone);
      TextViewBindingAdapter.setText(this.managerEmailText, contactEmail);
    }
  }
}
