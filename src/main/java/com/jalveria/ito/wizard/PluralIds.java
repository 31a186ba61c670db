/*
 * Plural resource id whose form is chosen by the key tag count.
 */
package com.jalveria.ito.wizard;

public final class PluralIds {
  public static final int keyTagsCountPlural = 2131820565;
}
