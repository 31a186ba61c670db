/*
 * Bindable variable ids that setVariable and the name table match on.
 */
package com.jalveria.ito.wizard;

public class DataBindingIds {
  public static final int facilityEntry = 9;

  public static final int wizardSummaryViewModel = 21;
}
