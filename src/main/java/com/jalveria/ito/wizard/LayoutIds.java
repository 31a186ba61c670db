/*
 * Layout resource ids used as keys in the mapper's layout lookups and in its tag-to-id table.
 */
package com.jalveria.ito.wizard;

public final class LayoutIds {
  public static final int wizardFragmentLayout = 2131558635;

  public static final int wizardSummaryLayout = 2131558636;

  public static final int wizardSummaryElevatorItemLayout = 2131558637;

  public static final int wizardSummaryFacilityItemLayout = 2131558638;
}
