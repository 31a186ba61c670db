/*
 * Holds the two navigation arguments for the Alexa add screen: a location permission id string and
 * a first-device flag, kept in one map keyed by their bundle names. fromBundle reads and checks
 * both values from an incoming Bundle, and toBundle writes them back under the same keys. The
 * Builder assembles a new set from scratch or copies an existing one. Both arguments are required
 * and the string must be non-null, so an instance from fromBundle, or from a Builder started with
 * the two-argument constructor, holds both keys. equals and hashCode compare the stored values.
 */
package com.telnolor.kone.residential.ui.settings.settingsDetail;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import java.util.HashMap;

@SuppressWarnings("unused")
public class SettingsAddAlexaFragmentArgs implements NavArgs {
  /**
   * Maps each argument name to its value; the same names serve as the Bundle keys in fromBundle
   * and toBundle.
   */
  private final HashMap arguments = new HashMap();

  /**
   * Only fromBundle uses this constructor, and it fills the map itself.
   */
  private SettingsAddAlexaFragmentArgs() {
  }

  /**
   * Copies the builder's entries into this object's own map, so setter calls made on the builder
   * afterwards do not reach an instance that was already built.
   */
  private SettingsAddAlexaFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @SuppressWarnings("unchecked")
  public static SettingsAddAlexaFragmentArgs fromBundle(Bundle bundle) {
    SettingsAddAlexaFragmentArgs __result = new SettingsAddAlexaFragmentArgs();
    // Sets the class loader before any value is read, so values whose classes belong to the app
    // can be unpacked from the bundle.
    bundle.setClassLoader(SettingsAddAlexaFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("locationPermissionId")) {
      String locationPermissionId;
      locationPermissionId = bundle.getString("locationPermissionId");
      // getString gives null both for a stored null and for a value of another type under this
      // key, and this check rejects both cases.
      if (locationPermissionId == null) {
        throw new IllegalArgumentException("Argument \"locationPermissionId\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("locationPermissionId", locationPermissionId);
    } else {
      // A missing key is an error rather than a default, because the argument has no fallback
      // value.
      throw new IllegalArgumentException("Required argument \"locationPermissionId\" is missing and does not have an android:defaultValue");
    }
    // The containsKey test matters here because getBoolean returns false for an absent key, which
    // could not be told apart from a real false.
    if (bundle.containsKey("isFirstAlexaDevice")) {
      boolean isFirstAlexaDevice;
      isFirstAlexaDevice = bundle.getBoolean("isFirstAlexaDevice");
      __result.arguments.put("isFirstAlexaDevice", isFirstAlexaDevice);
    } else {
      throw new IllegalArgumentException("Required argument \"isFirstAlexaDevice\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public String getLocationPermissionId() {
    return (String) arguments.get("locationPermissionId");
  }

  @SuppressWarnings("unchecked")
  public boolean getIsFirstAlexaDevice() {
    // Unboxes the stored Boolean; instances from fromBundle and from the two-argument Builder
    // always contain this key.
    return (boolean) arguments.get("isFirstAlexaDevice");
  }

  @SuppressWarnings("unchecked")
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("locationPermissionId")) {
      String locationPermissionId = (String) arguments.get("locationPermissionId");
      __result.putString("locationPermissionId", locationPermissionId);
    }
    if (arguments.containsKey("isFirstAlexaDevice")) {
      boolean isFirstAlexaDevice = (boolean) arguments.get("isFirstAlexaDevice");
      __result.putBoolean("isFirstAlexaDevice", isFirstAlexaDevice);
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
    SettingsAddAlexaFragmentArgs that = (SettingsAddAlexaFragmentArgs) object;
    // Key presence is compared before the value, so an absent key is never treated as equal to one
    // that holds a value.
    if (arguments.containsKey("locationPermissionId") != that.arguments.containsKey("locationPermissionId")) {
      return false;
    }
    if (getLocationPermissionId() != null ? !getLocationPermissionId().equals(that.getLocationPermissionId()) : that.getLocationPermissionId() != null) {
      return false;
    }
    if (arguments.containsKey("isFirstAlexaDevice") != that.arguments.containsKey("isFirstAlexaDevice")) {
      return false;
    }
    if (getIsFirstAlexaDevice() != that.getIsFirstAlexaDevice()) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Standard 31-multiplier combination: with a string hash of 5 and the flag true, the result is
    // 31 * (31 + 5) + 1 = 1117.
    result = 31 * result + (getLocationPermissionId() != null ? getLocationPermissionId().hashCode() : 0);
    result = 31 * result + (getIsFirstAlexaDevice() ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    return "SettingsAddAlexaFragmentArgs{"
        + "locationPermissionId=" + getLocationPermissionId()
        + ", isFirstAlexaDevice=" + getIsFirstAlexaDevice()
        +
        "}";
  }

  public static class Builder {
    private final HashMap arguments = new HashMap();

    public Builder(SettingsAddAlexaFragmentArgs original) {
      // Shallow copy: the builder gets its own map, but the stored values are the same references
      // as in the original.
      this.arguments.putAll(original.arguments);
    }

    @SuppressWarnings("unchecked")
    public Builder(String locationPermissionId, boolean isFirstAlexaDevice) {
      // The null check comes before any put, so a rejected call leaves nothing half-stored.
      if (locationPermissionId == null) {
        throw new IllegalArgumentException("Argument \"locationPermissionId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("locationPermissionId", locationPermissionId);
      this.arguments.put("isFirstAlexaDevice", isFirstAlexaDevice);
    }

    public SettingsAddAlexaFragmentArgs build() {
      SettingsAddAlexaFragmentArgs result = new SettingsAddAlexaFragmentArgs(arguments);
      return result;
    }

    @SuppressWarnings("unchecked")
    public Builder setLocationPermissionId(String locationPermissionId) {
      if (locationPermissionId == null) {
        throw new IllegalArgumentException("Argument \"locationPermissionId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("locationPermissionId", locationPermissionId);
      return this;
    }

    @SuppressWarnings("unchecked")
    public Builder setIsFirstAlexaDevice(boolean isFirstAlexaDevice) {
      // No null check is needed because a primitive boolean cannot be null.
      this.arguments.put("isFirstAlexaDevice", isFirstAlexaDevice);
      return this;
    }

    @SuppressWarnings("unchecked")
    public String getLocationPermissionId() {
      return (String) arguments.get("locationPermissionId");
    }

    @SuppressWarnings("unchecked")
    public boolean getIsFirstAlexaDevice() {
      // Always holds a value when the builder started from the two-argument constructor; when it
      // was copied from an instance, it holds a value only if that instance did.
      return (boolean) arguments.get("isFirstAlexaDevice");
    }
  }
}
