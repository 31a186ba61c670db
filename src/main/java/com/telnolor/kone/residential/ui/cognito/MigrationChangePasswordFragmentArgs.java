/*
 * Holds the two boolean navigation arguments delayAble and showForgotButton in a map keyed by
 * argument name, and converts them to and from a Bundle. fromBundle reads both keys and fails if
 * either is absent. toBundle writes back whichever keys the map holds. Builder fills its own map,
 * either from two values or from an existing instance, and build copies that map into a new
 * instance.
 */
package com.telnolor.kone.residential.ui.cognito;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class MigrationChangePasswordFragmentArgs implements NavArgs {
  /**
   * Values are boxed Booleans. The getters unbox them with a cast, so a missing key would raise a
   * NullPointerException.
   */
  private final HashMap arguments = new HashMap();

  private MigrationChangePasswordFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  private MigrationChangePasswordFragmentArgs(HashMap argumentsMap) {
    // Copies the entries, so later changes to the builder's map do not reach this instance.
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  public static MigrationChangePasswordFragmentArgs fromBundle(@NonNull Bundle bundle) {
    MigrationChangePasswordFragmentArgs __result = new MigrationChangePasswordFragmentArgs();
    // Set before any read so the bundle can unparcel its contents with this class's loader.
    bundle.setClassLoader(MigrationChangePasswordFragmentArgs.class.getClassLoader());
    // Both arguments are required and have no default. A missing key throws
    // IllegalArgumentException, and no instance is returned.
    if (bundle.containsKey("delayAble")) {
      boolean delayAble;
      delayAble = bundle.getBoolean("delayAble");
      __result.arguments.put("delayAble", delayAble);
    } else {
      throw new IllegalArgumentException("Required argument \"delayAble\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("showForgotButton")) {
      boolean showForgotButton;
      showForgotButton = bundle.getBoolean("showForgotButton");
      __result.arguments.put("showForgotButton", showForgotButton);
    } else {
      throw new IllegalArgumentException("Required argument \"showForgotButton\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  public boolean getDelayAble() {
    return (boolean) arguments.get("delayAble");
  }

  public boolean getShowForgotButton() {
    return (boolean) arguments.get("showForgotButton");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    // Keys are written only if present. Instances from fromBundle or either Builder constructor
    // hold both keys, so both are written.
    if (arguments.containsKey("delayAble")) {
      boolean delayAble = (boolean) arguments.get("delayAble");
      __result.putBoolean("delayAble", delayAble);
    }
    if (arguments.containsKey("showForgotButton")) {
      boolean showForgotButton = (boolean) arguments.get("showForgotButton");
      __result.putBoolean("showForgotButton", showForgotButton);
    }
    return __result;
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    MigrationChangePasswordFragmentArgs that = (MigrationChangePasswordFragmentArgs) object;
    // Key presence is compared before the values, which are then compared through the getters.
    if (arguments.containsKey("delayAble") != that.arguments.containsKey("delayAble")) {
      return false;
    }
    if (getDelayAble() != that.getDelayAble()) {
      return false;
    }
    if (arguments.containsKey("showForgotButton") != that.arguments.containsKey("showForgotButton")) {
      return false;
    }
    if (getShowForgotButton() != that.getShowForgotButton()) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Starting from 1, delayAble true and showForgotButton false give 31*1+1 = 32, then 31*32+0 =
    // 992.
    result = 31 * result + (getDelayAble() ? 1 : 0);
    result = 31 * result + (getShowForgotButton() ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    return "MigrationChangePasswordFragmentArgs{"
        + "delayAble=" + getDelayAble()
        + ", showForgotButton=" + getShowForgotButton()
        + "}";
  }

  /**
   * Keeps a map separate from any instance. Setters overwrite the earlier value for the same key
   * and return this for chaining.
   */
  public static class Builder {
    private final HashMap arguments = new HashMap();

    /**
     * Starts from a copy of an existing instance's entries, so edits here leave that instance
     * unchanged.
     */
    public Builder(MigrationChangePasswordFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    public Builder(boolean delayAble, boolean showForgotButton) {
      this.arguments.put("delayAble", delayAble);
      this.arguments.put("showForgotButton", showForgotButton);
    }

    @NonNull
    public MigrationChangePasswordFragmentArgs build() {
      // Each call makes a new instance with a copy of the current entries, so the builder can be
      // changed and built again.
      MigrationChangePasswordFragmentArgs result = new MigrationChangePasswordFragmentArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setDelayAble(boolean delayAble) {
      this.arguments.put("delayAble", delayAble);
      return this;
    }

    @NonNull
    public Builder setShowForgotButton(boolean showForgotButton) {
      this.arguments.put("showForgotButton", showForgotButton);
      return this;
    }

    /**
     * Reads the builder's current value, unboxing it the same way the outer getters do.
     */
    public boolean getDelayAble() {
      return (boolean) arguments.get("delayAble");
    }

    public boolean getShowForgotButton() {
      return (boolean) arguments.get("showForgotButton");
    }
  }
}
