/*
 * Binding base for a facility summary row: it holds the bindable FacilitySummaryEntry and seven
 * text views, and leaves setFacilityEntry to the implementation, which updates the views from the
 * entry.
 */
package com.jalveria.ito.wizard.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.jalveria.ito.wizard.model.FacilitySummaryEntry;

public abstract class WizardSummaryFacilityItemBindingBase extends ViewDataBinding {
  /**
   * Read once per binding pass in the implementation; null is accepted and hides every optional
   * line of the row.
   */
  @Bindable
  protected FacilitySummaryEntry facilityEntry;

  public final TextView contactText;

  public final TextView digitalKeyStatusText;

  public final TextView digitalKeyText;

  public final TextView facilityNameText;

  public final TextView keyTagsCountText;

  public final TextView keyTagsText;

  public final TextView phoneText;

  protected WizardSummaryFacilityItemBindingBase(Object _bindingComponent, View _root,
      int _localFieldCount, TextView contactText, TextView contactText2, TextView keyTagsText,
      TextView keyTagsCountText, TextView facilityNameText, TextView digitalKeyText,
      TextView digitalKeyStatusText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contactText = contactText;
    // The contactText2 argument becomes phoneText, so callers pass the phone view in that
    // position.
    this.phoneText = contactText2;
    this.keyTagsText = keyTagsText;
    this.keyTagsCountText = keyTagsCountText;
    this.facilityNameText = facilityNameText;
    this.digitalKeyText = digitalKeyText;
    this.digitalKeyStatusText = digitalKeyStatusText;
  }

  public abstract void setFacilityEntry(FacilitySummaryEntry FacilityEntry);
}
