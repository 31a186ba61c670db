/*
 * String resource ids of format patterns; three of them are filled in with String.format by the
 * facility item binding.
 */
package com.jalveria.ito.wizard;

public final class StringIds {
  public static final int contactNameFormat = 2131952275;

  public static final int defaultFacilityLabel = 2131952274;

  public static final int phoneNumberFormat = 2131952276;

  public static final int phoneNumberWithExtensionFormat = 2131952277;
}
