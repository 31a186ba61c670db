/*
 * Holds two integer constants, all and viewModel, and no logic.
 */
package com.jalveria.ito.login;

public class BindingVariables {
  public static final int all = 0;

  public static final int viewModel = 21;
}
