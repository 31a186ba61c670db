/*
 * Fills a facility summary row from a FacilitySummaryEntry. setFacilityEntry stores the entry,
 * raises dirty bit 0x1 and asks for a rebind, while invalidateAll raises bit 0x2. On the next pass
 * executeBindings reads each entry property once, turns the four has-flags into visibilities,
 * builds the formatted texts from string and plural resources, and then writes all seven views
 * together. A null entry counts as all flags false, so every optional line is hidden.
 */
package com.jalveria.ito.wizard.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.jalveria.ito.wizard.DataBindingIds;
import com.jalveria.ito.wizard.PluralIds;
import com.jalveria.ito.wizard.StringIds;
import com.jalveria.ito.wizard.model.FacilitySummaryEntry;

public class WizardSummaryFacilityItemBindingImpl extends WizardSummaryFacilityItemBindingBase {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * With no id table, every view is located by its tag, and the constructor clears each of those
   * tags afterwards.
   */
  private static final SparseIntArray sViewsWithIds = null;

  // bit 0: facilityEntry changed, bit 1: invalidateAll
  private long dirtyFlags = -1L;

  private final LinearLayout rootLayout;

  public WizardSummaryFacilityItemBindingImpl(DataBindingComponent bindingComponent, View root) {
    // Eight slots: the root at index 0 and the seven text views at 1 to 7.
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
        // Replaces any pending bits with 0x2 alone; every update tests 0x3, so this still rebuilds
        // all views.
        dirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    // Any other id returns false and stores nothing.
    if (DataBindingIds.facilityEntry == variableId) {
      setFacilityEntry((FacilitySummaryEntry) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setFacilityEntry(FacilitySummaryEntry FacilityEntry) {
    this.facilityEntry = FacilityEntry;
    synchronized(this) {
      // ORs in the entry bit, so a pending invalidateAll bit is kept.
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(DataBindingIds.facilityEntry);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    // The field is copied once, so every read in this pass comes from the same entry even if
    // setFacilityEntry runs meanwhile.
    FacilitySummaryEntry facilityEntry = this.facilityEntry;
    // Either bit, a new entry or invalidateAll, recomputes every value; the mask 0x3 covers both.
    long facilityEntryDirtyFlags = dirtyFlags & 0x3L;
    int digitalKeyTextVisibility;
    int facilityNameTextVisibility;
    String contactTextValue;
    boolean hasPhoneNumber;
    String facilityNameTextValue;
    String keyTagsCountTextValue;
    int contactTextVisibility;
    int keyTagsTextVisibility;
    String facilityEntryPhoneNumber;
    if (facilityEntryDirtyFlags != 0) {
      boolean facilityEntryHasFacilityName;
      String facilityEntrySiteName;
      boolean facilityEntryHasIntercomContact;
      boolean facilityEntryHasKeyTagAdded;
      boolean facilityEntryHasDigitalKey;
      String facilityEntryContactName;
      String facilityEntryFacilityName;
      int facilityEntryAmountOfAddedKeyTags;
      if (facilityEntry != null) {
        // read facilityEntry.hasFacilityName
        facilityEntryHasFacilityName = facilityEntry.getHasFacilityName();
        // read facilityEntry.siteName
        facilityEntrySiteName = facilityEntry.getSiteName();
        // read facilityEntry.hasIntercomContact
        facilityEntryHasIntercomContact = facilityEntry.getHasIntercomContact();
        // read facilityEntry.hasKeyTagAdded
        facilityEntryHasKeyTagAdded = facilityEntry.getHasKeyTagAdded();
        // read facilityEntry.hasDigitalKey
        facilityEntryHasDigitalKey = facilityEntry.getHasDigitalKey();
        // read facilityEntry.contactName
        facilityEntryContactName = facilityEntry.getContactName();
        // read facilityEntry.amountOfAddedKeyTags
        facilityEntryAmountOfAddedKeyTags = facilityEntry.getAmountOfAddedKeyTags();
        // read facilityEntry.phoneNumber
        facilityEntryPhoneNumber = facilityEntry.getPhoneNumber();
        // read facilityEntry.facilityName
        facilityEntryFacilityName = facilityEntry.getFacilityName();
      } else {
        // With a null entry every flag is false, the count is 0 and every string is null, so every
        // optional view is hidden.
        facilityEntryAmountOfAddedKeyTags = 0;
        facilityEntryHasFacilityName = false;
        facilityEntryHasIntercomContact = false;
        facilityEntryHasKeyTagAdded = false;
        facilityEntryHasDigitalKey = false;
        facilityEntryFacilityName = null;
        facilityEntrySiteName = null;
        facilityEntryContactName = null;
        facilityEntryPhoneNumber = null;
      }
      if (facilityEntryDirtyFlags != 0) {
        dirtyFlags |= facilityEntryHasFacilityName ? 0x200L : 0x100L;
      }
      if ((dirtyFlags & 0x3L) != 0) {
        dirtyFlags |= facilityEntryHasIntercomContact ? 0x80L : 0x40L;
      }
      if ((dirtyFlags & 0x3L) != 0) {
        dirtyFlags |= facilityEntryHasKeyTagAdded ? 0x20L : 0x10L;
      }
      if ((dirtyFlags & 0x3L) != 0) {
        dirtyFlags |= facilityEntryHasDigitalKey ? 0x8L : 0x4L;
      }
      digitalKeyTextVisibility = View.GONE;
      // Contact and phone share contactTextVisibility, the key tag label and count share
      // keyTagsTextVisibility, and both digital key views share digitalKeyTextVisibility.
      facilityNameTextVisibility = facilityEntryHasFacilityName ? View.VISIBLE : View.GONE;
      contactTextVisibility = facilityEntryHasIntercomContact ? View.VISIBLE : View.GONE;
      keyTagsTextVisibility = facilityEntryHasKeyTagAdded ? View.VISIBLE : View.GONE;
      if (facilityEntryHasDigitalKey) {
        digitalKeyTextVisibility = View.VISIBLE;
      }
      contactTextValue = String.format(contactText.getResources().getString(StringIds.contactNameFormat), facilityEntryContactName);
      // The plural form is picked by the count and then formatted with that same count; for
      // example 3 selects the form for 3 and is then passed through String.format with 3.
      String keyTagsCountFormat = keyTagsCountText.getResources().getQuantityString(PluralIds.keyTagsCountPlural, facilityEntryAmountOfAddedKeyTags);
      hasPhoneNumber = facilityEntryPhoneNumber != null;
      // With a null entry this gives the text null (null), which is never seen because
      // facilityNameText is GONE when hasFacilityName is false.
      facilityNameTextValue = String.format("%s (%s)", facilityEntryFacilityName, facilityEntrySiteName);
      if ((dirtyFlags & 0x3L) != 0) {
        dirtyFlags |= hasPhoneNumber ? 0x2000L : 0x1000L;
      }
      keyTagsCountTextValue = String.format(keyTagsCountFormat, Integer.valueOf(facilityEntryAmountOfAddedKeyTags));
    } else {
      // Neither bit is set: these values are never written, because the final block checks the
      // same 0x3 mask.
      hasPhoneNumber = false;
      digitalKeyTextVisibility = 0;
      contactTextVisibility = 0;
      keyTagsTextVisibility = 0;
      facilityNameTextVisibility = 0;
      facilityNameTextValue = null;
      keyTagsCountTextValue = null;
      contactTextValue = null;
      facilityEntryPhoneNumber = null;
    }
    boolean usePhoneNumberWithExtensionFormat = false;
    long phoneDirtyFlags = dirtyFlags & 0x3L;
    String phoneTextValue;
    // Worked cases: a null number gives phoneNumberFormat with an empty argument, an empty number
    // gives phoneNumberFormat with an empty string, and a non-empty number such as 12345 gives
    // phoneNumberWithExtensionFormat with 12345.
    if (phoneDirtyFlags != 0) {
      if (hasPhoneNumber) {
        usePhoneNumberWithExtensionFormat = !facilityEntryPhoneNumber.isEmpty();
      }
      if (phoneDirtyFlags != 0) {
        dirtyFlags |= usePhoneNumberWithExtensionFormat ? 0x800L : 0x400L;
      }
      phoneTextValue = String.format(phoneText.getResources()
          .getString(usePhoneNumberWithExtensionFormat ? StringIds.phoneNumberWithExtensionFormat : StringIds.phoneNumberFormat), hasPhoneNumber ? facilityEntryPhoneNumber : "");
    } else {
      phoneTextValue = null;
    }
    // All seven views are written together; TextViewBindingAdapter.setText leaves a view untouched
    // when its text is unchanged.
    if ((dirtyFlags & 0x3L) != 0) {
      TextViewBindingAdapter.setText(this.contactText, contactTextValue);
      this.contactText.setVisibility(contactTextVisibility);
      TextViewBindingAdapter.setText(this.phoneText, phoneTextValue);
      // The phone line follows the contact flag, so a phone number alone does not make it visible.
      this.phoneText.setVisibility(contactTextVisibility);
      this.keyTagsText.setVisibility(keyTagsTextVisibility);
      TextViewBindingAdapter.setText(this.keyTagsCountText, keyTagsCountTextValue);
      this.keyTagsCountText.setVisibility(keyTagsTextVisibility);
      TextViewBindingAdapter.setText(this.facilityNameText, facilityNameTextValue);
      this.facilityNameText.setVisibility(facilityNameTextVisibility);
      this.digitalKeyText.setVisibility(digitalKeyTextVisibility);
      this.digitalKeyStatusText.setVisibility(digitalKeyTextVisibility);
    }
  }

  private WizardSummaryFacilityItemBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The argument order sets the field mapping: bindings[6] contact, 7 phone, 4 key tag label, 5
    // key tag count, 1 facility name, 2 digital key and 3 digital key status.
    super(bindingComponent, root, 0
        , (TextView) bindings[6]
        , (TextView) bindings[7]
        , (TextView) bindings[4]
        , (TextView) bindings[5]
        , (TextView) bindings[1]
        , (TextView) bindings[2]
        , (TextView) bindings[3]
        );
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    // Each view's lookup tag is cleared once it has been mapped, the same as for the root.
    this.contactText.setTag(null);
    this.phoneText.setTag(null);
    this.keyTagsText.setTag(null);
    this.keyTagsCountText.setTag(null);
    this.facilityNameText.setTag(null);
    this.digitalKeyText.setTag(null);
    this.digitalKeyStatusText.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
