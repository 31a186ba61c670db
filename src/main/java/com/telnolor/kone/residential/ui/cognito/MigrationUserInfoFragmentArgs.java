/*
 * Holds the two boolean navigation arguments forceMigration and showForgotButton in a map keyed by
 * argument name, and converts them to and from a Bundle. fromBundle reads both keys and throws if
 * either is missing. toBundle writes back the keys the map holds. Builder gathers values in its
 * own map, from two booleans or from an existing instance, and build copies that map into a new
 * instance.
 */
package com.telnolor.kone.residential.ui.cognito;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class MigrationUserInfoFragmentArgs implements NavArgs {
  /**
   * Stores boxed Booleans under each argument name. The getters cast back to boolean, so an absent
   * key would throw a NullPointerException.
   */
  private final HashMap arguments = new HashMap();

  private MigrationUserInfoFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  private MigrationUserInfoFragmentArgs(HashMap argumentsMap) {
    // putAll copies the builder's entries, so the new instance does not share the builder's map.
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  public static MigrationUserInfoFragmentArgs fromBundle(@NonNull Bundle bundle) {
    MigrationUserInfoFragmentArgs __result = new MigrationUserInfoFragmentArgs();
    // The class loader is set first so the bundle can unparcel its contents with this class's
    // loader.
    bundle.setClassLoader(MigrationUserInfoFragmentArgs.class.getClassLoader());
    // Neither argument has a default. Either key missing throws IllegalArgumentException, so a
    // returned instance always carries both.
    if (bundle.containsKey("forceMigration")) {
      boolean forceMigration;
      forceMigration = bundle.getBoolean("forceMigration");
      __result.arguments.put("forceMigration", forceMigration);
    } else {
      throw new IllegalArgumentException("Required argument \"forceMigration\" is missing and does not have an android:defaultValue");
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

  public boolean getForceMigration() {
    return (boolean) arguments.get("forceMigration");
  }

  public boolean getShowForgotButton() {
    return (boolean) arguments.get("showForgotButton");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    // Writes only keys that exist. Both exist for every instance made by fromBundle or Builder, so
    // the bundle gets both.
    if (arguments.containsKey("forceMigration")) {
      boolean forceMigration = (boolean) arguments.get("forceMigration");
      __result.putBoolean("forceMigration", forceMigration);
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
    MigrationUserInfoFragmentArgs that = (MigrationUserInfoFragmentArgs) object;
    // Compares presence of each key, then its value via the getter. The first mismatch returns
    // false.
    if (arguments.containsKey("forceMigration") != that.arguments.containsKey("forceMigration")) {
      return false;
    }
    if (getForceMigration() != that.getForceMigration()) {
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
    // Example: forceMigration false and showForgotButton true give 31*1+0 = 31, then 31*31+1 =
    // 962.
    result = 31 * result + (getForceMigration() ? 1 : 0);
    result = 31 * result + (getShowForgotButton() ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    return "MigrationUserInfoFragmentArgs{"
        + "forceMigration=" + getForceMigration()
        + ", showForgotButton=" + getShowForgotButton()
        + "}";
  }

  /**
   * Builder's own map is independent of any instance. Each setter replaces the stored value for
   * its key and returns the same builder.
   */
  public static class Builder {
    private final HashMap arguments = new HashMap();

    public Builder(MigrationUserInfoFragmentArgs original) {
      // Copies the original's entries so changes made through this builder do not alter the
      // original.
      this.arguments.putAll(original.arguments);
    }

    public Builder(boolean forceMigration, boolean showForgotButton) {
      this.arguments.put("forceMigration", forceMigration);
      this.arguments.put("showForgotButton", showForgotButton);
    }

    @NonNull
    public MigrationUserInfoFragmentArgs build() {
      // Every build copies the current entries into a fresh instance, so one builder can produce
      // several differing instances.
      MigrationUserInfoFragmentArgs result = new MigrationUserInfoFragmentArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setForceMigration(boolean forceMigration) {
      this.arguments.put("forceMigration", forceMigration);
      return this;
    }

    @NonNull
    public Builder setShowForgotButton(boolean showForgotButton) {
      this.arguments.put("showForgotButton", showForgotButton);
      return this;
    }

    /**
     * Reads the value currently held by the builder, with the same unboxing cast as the outer
     * getters.
     */
    public boolean getForceMigration() {
      return (boolean) arguments.get("forceMigration");
    }

    public boolean getShowForgotButton() {
      return (boolean) arguments.get("showForgotButton");
    }
  }
}
