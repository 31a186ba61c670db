/*
 * Carries the reset-password screen's two navigation arguments, a resend-success flag and an email
 * address, in a map keyed by argument name. Values enter through fromBundle, which reads and
 * checks an incoming Bundle, or through Builder; toBundle writes them back under the same keys.
 * Both paths reject a missing or null email, and fromBundle also rejects a missing flag, so the
 * getters rely on both entries existing.
 */
package com.jalveria.ito.login.ui;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class ResetPasswordFragmentArgs implements NavArgs {
  /**
   * Holds Object values: the flag is stored boxed and unboxed again by the getters.
   */
  private final HashMap arguments = new HashMap();

  private ResetPasswordFragmentArgs() {
  }

  /**
   * Copies the builder's entries into this instance's own map.
   */
  private ResetPasswordFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  public static ResetPasswordFragmentArgs fromBundle(@NonNull Bundle bundle) {
    ResetPasswordFragmentArgs __result = new ResetPasswordFragmentArgs();
    // Set before any read so that values unparcelled from the bundle resolve against this class's
    // loader.
    bundle.setClassLoader(ResetPasswordFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("isResendPasswordEmailSuccessState")) {
      boolean isResendPasswordEmailSuccessState = bundle.getBoolean("isResendPasswordEmailSuccessState");
      __result.arguments.put("isResendPasswordEmailSuccessState", isResendPasswordEmailSuccessState);
    }
    else {
      // A missing flag throws; a present false value is accepted.
      throw new IllegalArgumentException("Required argument \"isResendPasswordEmailSuccessState\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("email")) {
      String email;
      email = bundle.getString("email");
      // A present key holding null is rejected just as a missing key is.
      if (email == null) {
        throw new IllegalArgumentException("Argument \"email\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("email", email);
    }
    else {
      throw new IllegalArgumentException("Required argument \"email\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public boolean getIsResendPasswordEmailSuccessState() {
    // Unboxing needs the entry to exist; fromBundle and Builder both store it.
    return (boolean) arguments.get("isResendPasswordEmailSuccessState");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public String getEmail() {
    return (String) arguments.get("email");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    // Only keys present in the map are written, so the bundle carries exactly what was read or
    // built.
    if (arguments.containsKey("isResendPasswordEmailSuccessState")) {
      boolean isResendPasswordEmailSuccessState = (boolean) arguments.get("isResendPasswordEmailSuccessState");
      __result.putBoolean("isResendPasswordEmailSuccessState", isResendPasswordEmailSuccessState);
    }
    if (arguments.containsKey("email")) {
      String email = (String) arguments.get("email");
      __result.putString("email", email);
    }
    return __result;
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || ResetPasswordFragmentArgs.class != object.getClass()) {
        return false;
    }
    ResetPasswordFragmentArgs that = (ResetPasswordFragmentArgs) object;
    // Compares key presence before values, so an instance with an entry never equals one without
    // it.
    if (arguments.containsKey("isResendPasswordEmailSuccessState") != that.arguments.containsKey("isResendPasswordEmailSuccessState")) {
      return false;
    }
    if (getIsResendPasswordEmailSuccessState() != that.getIsResendPasswordEmailSuccessState()) {
      return false;
    }
    if (arguments.containsKey("email") != that.arguments.containsKey("email")) {
      return false;
    }
    if (getEmail() != null ? !getEmail().equals(that.getEmail()) : that.getEmail() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Example: flag true and email "a" give 31*1+1 = 32, then 31*32+97 = 1089.
    result = 31 * result + (getIsResendPasswordEmailSuccessState() ? 1 : 0);
    result = 31 * result + (getEmail() != null ? getEmail().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "ResetPasswordFragmentArgs{"
        + "isResendPasswordEmailSuccessState=" + getIsResendPasswordEmailSuccessState()
        + ", email=" + getEmail()
        + "}";
  }

  public static class Builder {
    private final HashMap arguments = new HashMap();

    /**
     * A null email throws from the constructor, so no builder without an email can be obtained.
     */
    public Builder(boolean isResendPasswordEmailSuccessState, @NonNull String email) {
      this.arguments.put("isResendPasswordEmailSuccessState", isResendPasswordEmailSuccessState);
      if (email == null) {
        throw new IllegalArgumentException("Argument \"email\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("email", email);
    }

    @NonNull
    public ResetPasswordFragmentArgs build() {
      // Each build creates a fresh instance from the builder's current entries.
      ResetPasswordFragmentArgs result = new ResetPasswordFragmentArgs(arguments);
      return result;
    }
  }
}
