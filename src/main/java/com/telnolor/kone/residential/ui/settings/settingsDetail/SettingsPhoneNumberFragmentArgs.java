/*
 * Passes a phone number to its settings screen as two required strings, a country code and the
 * number, held in a private map keyed by bundle key. fromBundle reads both from a Bundle and
 * rejects a missing key or a null value with IllegalArgumentException, toBundle writes back the
 * keys present, and the nested Builder assembles the same map on the sending side.
 */
package com.telnolor.kone.residential.ui.settings.settingsDetail;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class SettingsPhoneNumberFragmentArgs implements NavArgs {
  /**
   * Raw map; the getters cast on read, so each key must hold a String.
   */
  private final HashMap arguments = new HashMap();

  private SettingsPhoneNumberFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  private SettingsPhoneNumberFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static SettingsPhoneNumberFragmentArgs fromBundle(@NonNull Bundle bundle) {
    SettingsPhoneNumberFragmentArgs __result = new SettingsPhoneNumberFragmentArgs();
    // Sets the class loader before reading, since the bundle may need it to unmarshal its
    // contents.
    bundle.setClassLoader(SettingsPhoneNumberFragmentArgs.class.getClassLoader());
    // countryCode is checked before number, so a bundle missing both reports countryCode.
    if (bundle.containsKey("countryCode")) {
      String countryCode;
      countryCode = bundle.getString("countryCode");
      // A key that is present but mapped to null is refused with its own message, apart from a
      // missing key.
      if (countryCode == null) {
        throw new IllegalArgumentException("Argument \"countryCode\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("countryCode", countryCode);
    } else {
      throw new IllegalArgumentException("Required argument \"countryCode\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("number")) {
      String number;
      number = bundle.getString("number");
      if (number == null) {
        throw new IllegalArgumentException("Argument \"number\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("number", number);
    } else {
      throw new IllegalArgumentException("Required argument \"number\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public String getCountryCode() {
    return (String) arguments.get("countryCode");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public String getNumber() {
    return (String) arguments.get("number");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    // Writes only the keys present, so passing the result to fromBundle gives an equal instance.
    if (arguments.containsKey("countryCode")) {
      String countryCode = (String) arguments.get("countryCode");
      __result.putString("countryCode", countryCode);
    }
    if (arguments.containsKey("number")) {
      String number = (String) arguments.get("number");
      __result.putString("number", number);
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
    SettingsPhoneNumberFragmentArgs that = (SettingsPhoneNumberFragmentArgs) object;
    // Key presence is compared before the String values, so a missing key never equals a present
    // one.
    if (arguments.containsKey("countryCode") != that.arguments.containsKey("countryCode")) {
      return false;
    }
    if (getCountryCode() != null ? !getCountryCode().equals(that.getCountryCode()) : that.getCountryCode() != null) {
      return false;
    }
    if (arguments.containsKey("number") != that.arguments.containsKey("number")) {
      return false;
    }
    if (getNumber() != null ? !getNumber().equals(that.getNumber()) : that.getNumber() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Tolerates null, though fromBundle and Builder never store one; for example countryCode "1"
    // (hash 49) and number "2" (hash 50) give 31*(31+49)+50 = 2530.
    result = 31 * result + (getCountryCode() != null ? getCountryCode().hashCode() : 0);
    result = 31 * result + (getNumber() != null ? getNumber().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "SettingsPhoneNumberFragmentArgs{"
        + "countryCode=" + getCountryCode()
        + ", number=" + getNumber()
        + "}";
  }

  /**
   * Sending-side builder: start from an instance or from both strings, adjust with the setters,
   * then call build.
   */
  public static class Builder {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public Builder(@NonNull SettingsPhoneNumberFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    @SuppressWarnings("unchecked")
    public Builder(@NonNull String countryCode, @NonNull String number) {
      // A null in either parameter throws IllegalArgumentException, so no builder exists without
      // both strings.
      if (countryCode == null) {
        throw new IllegalArgumentException("Argument \"countryCode\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("countryCode", countryCode);
      if (number == null) {
        throw new IllegalArgumentException("Argument \"number\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("number", number);
    }

    @NonNull
    public SettingsPhoneNumberFragmentArgs build() {
      // The args constructor copies the map, so the builder can still change without touching the
      // returned instance.
      SettingsPhoneNumberFragmentArgs result = new SettingsPhoneNumberFragmentArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setCountryCode(@NonNull String countryCode) {
      // Same null rule as the constructor; on success it replaces the earlier value and returns
      // this for chaining.
      if (countryCode == null) {
        throw new IllegalArgumentException("Argument \"countryCode\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("countryCode", countryCode);
      return this;
    }

    @NonNull
    public Builder setNumber(@NonNull String number) {
      if (number == null) {
        throw new IllegalArgumentException("Argument \"number\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("number", number);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getCountryCode() {
      return (String) arguments.get("countryCode");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getNumber() {
      return (String) arguments.get("number");
    }
  }
}
