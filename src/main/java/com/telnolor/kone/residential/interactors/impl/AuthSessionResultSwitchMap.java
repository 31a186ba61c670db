/*
 * Two lookup tables, both indexed by AuthSessionResult.Type ordinal, are filled once when the
 * class loads. In each, SUCCESS gets case 1 and FAILURE gets case 2. Any other constant, if the
 * enum has more, keeps the default 0.
 */
package com.telnolor.kone.residential.interactors.impl;

import com.amplifyframework.auth.result.AuthSessionResult;

/**
 * Maps {@link AuthSessionResult.Type} ordinals to switch case indices.
 */
public final class AuthSessionResultSwitchMap {
  public static final int[] $SwitchMap$com$amplifyframework$auth$result$AuthSessionResult$Type = new int[AuthSessionResult.Type.values().length];
  public static final int[] $SwitchMap$com$amplifyframework$auth$result$AuthSessionResult$Type$;

  static {
    AuthSessionResult.Type success = AuthSessionResult.Type.SUCCESS;
    $SwitchMap$com$amplifyframework$auth$result$AuthSessionResult$Type[success.ordinal()] = 1;
    AuthSessionResult.Type failure = AuthSessionResult.Type.FAILURE;
    $SwitchMap$com$amplifyframework$auth$result$AuthSessionResult$Type[failure.ordinal()] = 2;
    // The second table is allocated here rather than at its declaration. It receives the same two
    // entries, so both tables hold identical values.
    $SwitchMap$com$amplifyframework$auth$result$AuthSessionResult$Type$ = new int[AuthSessionResult.Type.values().length];
    $SwitchMap$com$amplifyframework$auth$result$AuthSessionResult$Type$[success.ordinal()] = 1;
    $SwitchMap$com$amplifyframework$auth$result$AuthSessionResult$Type$[failure.ordinal()] = 2;
  }
}
