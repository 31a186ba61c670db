/*
 * Carries one required string argument, locationPermissionId, for a settings screen and converts
 * it between an Android Bundle and a typed object. fromBundle reads and checks the bundle,
 * toBundle writes the value back under the same key, and Builder creates an instance or edits a
 * copy of one. Every path keeps the value in a private HashMap keyed by the argument name. Each
 * entry point rejects a missing or null value with IllegalArgumentException, so an instance made
 * through them always holds a non-null id.
 */
package com.telnolor.kone.residential.ui.settings.settingsDetail;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import java.util.HashMap;

public class SettingsLocationFragmentArgs implements NavArgs {
  /**
   * Keyed by the argument name, which fromBundle, toBundle, the getter and Builder must all spell
   * the same way, or the value is silently absent.
   */
  private final HashMap arguments = new HashMap();

  private SettingsLocationFragmentArgs() {
  }

  private SettingsLocationFragmentArgs(HashMap argumentsMap) {

    // Copies the builder's map, so later builder calls do not change this instance; the String
    // value itself is shared.
    this.arguments.putAll(argumentsMap);
  }

  @SuppressWarnings("unchecked")
  public static SettingsLocationFragmentArgs fromBundle(Bundle bundle) {
    SettingsLocationFragmentArgs __result = new SettingsLocationFragmentArgs();
    // Lets the bundle resolve classes through this app's class loader when it unparcels values.
    bundle.setClassLoader(SettingsLocationFragmentArgs.class.getClassLoader());
    // A missing key and a key holding null fail with different messages, so the two cases can be
    // told apart in a stack trace.
    if (bundle.containsKey("locationPermissionId")) {
      String locationPermissionId;
      locationPermissionId = bundle.getString("locationPermissionId");
      if (locationPermissionId == null) {
        throw new IllegalArgumentException("Argument \"locationPermissionId\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("locationPermissionId", locationPermissionId);
    } else {
      throw new IllegalArgumentException("Required argument \"locationPermissionId\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  public String getLocationPermissionId() {
    return (String) arguments.get("locationPermissionId");
  }

  @SuppressWarnings("unchecked")
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("locationPermissionId")) {
      String locationPermissionId = (String) arguments.get("locationPermissionId");
      __result.putString("locationPermissionId", locationPermissionId);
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
    SettingsLocationFragmentArgs that = (SettingsLocationFragmentArgs) object;
    if (arguments.containsKey("locationPermissionId") != that.arguments.containsKey("locationPermissionId")) {
      return false;
    }
    if (getLocationPermissionId() != null ? !getLocationPermissionId().equals(that.getLocationPermissionId()) : that.getLocationPermissionId() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // With a null id the result is 31*1+0 = 31; otherwise it is 31 plus the string's hash,
    // wrapping on int overflow.
    result = 31 * result + (getLocationPermissionId() != null ? getLocationPermissionId().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "SettingsLocationFragmentArgs{"
        + "locationPermissionId=" + getLocationPermissionId()
        + "}";
  }

  public static class Builder {
    private final HashMap arguments = new HashMap();

    public Builder(SettingsLocationFragmentArgs original) {
      // Starts from a copy of an existing instance's map, so edits made through this builder leave
      // the original unchanged.
      this.arguments.putAll(original.arguments);
    }

    public Builder(String locationPermissionId) {
      if (locationPermissionId == null) {
        throw new IllegalArgumentException("Argument \"locationPermissionId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("locationPermissionId", locationPermissionId);
    }

    public SettingsLocationFragmentArgs build() {
      SettingsLocationFragmentArgs result = new SettingsLocationFragmentArgs(arguments);
      return result;
    }

    public Builder setLocationPermissionId(String locationPermissionId) {
      if (locationPermissionId == null) {
        throw new IllegalArgumentException("Argument \"locationPermissionId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("locationPermissionId", locationPermissionId);
      return this;
    }

    public String getLocationPermissionId() {
      return (String) arguments.get("locationPermissionId");
    }
  }
}
