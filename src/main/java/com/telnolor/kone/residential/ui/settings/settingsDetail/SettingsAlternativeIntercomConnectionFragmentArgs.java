/*
 * Passes one required argument, a Data.AppSettings value, to the alternative intercom connection
 * screen through a map under the key "appSettings". fromBundle requires the key, a class that is
 * Parcelable or Serializable, and a non-null value, and throws IllegalArgumentException or
 * UnsupportedOperationException otherwise. toBundle stores the value with putParcelable when the
 * class is Parcelable and with putSerializable otherwise. The Builder either starts from a value
 * or copies an existing instance's map, and build hands a separate copy of that map to the new
 * instance.
 */
package com.telnolor.kone.residential.ui.settings.settingsDetail;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavArgs;

import com.jalveria.ito.core.data.entities.data.Data;

import java.io.Serializable;
import java.util.HashMap;

@SuppressWarnings("unused")
public class SettingsAlternativeIntercomConnectionFragmentArgs implements NavArgs {
  private final HashMap arguments = new HashMap();

  private SettingsAlternativeIntercomConnectionFragmentArgs() {
  }

  private SettingsAlternativeIntercomConnectionFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @SuppressWarnings("unchecked")
  public static SettingsAlternativeIntercomConnectionFragmentArgs fromBundle(Bundle bundle) {
    SettingsAlternativeIntercomConnectionFragmentArgs __result = new SettingsAlternativeIntercomConnectionFragmentArgs();
    // Sets the class loader first, so that an app class stored in the bundle can be read back.
    bundle.setClassLoader(SettingsAlternativeIntercomConnectionFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("appSettings")) {
      // The decision rests on the type, not on the stored value, so it is the same for every
      // bundle; an unsupported class fails here with UnsupportedOperationException.
      if (Parcelable.class.isAssignableFrom(Data.AppSettings.class) || Serializable.class.isAssignableFrom(Data.AppSettings.class)) {
        // Bundle.get returns the raw stored object, and the cast fails with ClassCastException
        // when the key holds something else.
        Data.AppSettings appSettings = (Data.AppSettings) bundle.get("appSettings");
        if (appSettings == null) {
          throw new IllegalArgumentException("Argument \"appSettings\" is marked as non-null but was passed a null value.");
        }
        __result.arguments.put("appSettings", appSettings);
      } else {
        throw new UnsupportedOperationException(Data.AppSettings.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      // Checked before the type test, so an absent key always produces IllegalArgumentException.
      throw new IllegalArgumentException("Required argument \"appSettings\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public Data.AppSettings getAppSettings() {
    return (Data.AppSettings) arguments.get("appSettings");
  }

  @SuppressWarnings("unchecked")
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("appSettings")) {
      Data.AppSettings appSettings = (Data.AppSettings) arguments.get("appSettings");
      // A null value is sent down the Parcelable branch whatever the class, since casting null
      // always succeeds.
      if (Parcelable.class.isAssignableFrom(Data.AppSettings.class) || appSettings == null) {
        __result.putParcelable("appSettings", (Parcelable) Parcelable.class.cast(appSettings));
      } else if (Serializable.class.isAssignableFrom(Data.AppSettings.class)) {
        // Reached only for a class that is Serializable but not Parcelable.
        __result.putSerializable("appSettings", (Serializable) Serializable.class.cast(appSettings));
      } else {
        throw new UnsupportedOperationException(Data.AppSettings.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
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
    SettingsAlternativeIntercomConnectionFragmentArgs that = (SettingsAlternativeIntercomConnectionFragmentArgs) object;
    // Differing key presence alone makes two instances unequal.
    if (arguments.containsKey("appSettings") != that.arguments.containsKey("appSettings")) {
      return false;
    }
    if (getAppSettings() != null ? !getAppSettings().equals(that.getAppSettings()) : that.getAppSettings() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // The stored object's own hashCode is combined once with the starting 1, so an instance
    // holding a value with hash 7 gives 31 + 7 = 38.
    result = 31 * result + (getAppSettings() != null ? getAppSettings().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "SettingsAlternativeIntercomConnectionFragmentArgs{"
        + "appSettings=" + getAppSettings()
        +
        "}";
  }

  public static class Builder {
    private final HashMap arguments = new HashMap();

    public Builder(SettingsAlternativeIntercomConnectionFragmentArgs original) {
      // Only the map is copied; the AppSettings object itself is shared with the original.
      this.arguments.putAll(original.arguments);
    }

    @SuppressWarnings("unchecked")
    public Builder(Data.AppSettings appSettings) {
      // The same non-null rule that fromBundle enforces is applied when the builder is created.
      if (appSettings == null) {
        throw new IllegalArgumentException("Argument \"appSettings\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("appSettings", appSettings);
    }

    public SettingsAlternativeIntercomConnectionFragmentArgs build() {
      SettingsAlternativeIntercomConnectionFragmentArgs result = new SettingsAlternativeIntercomConnectionFragmentArgs(arguments);
      return result;
    }

    @SuppressWarnings("unchecked")
    public Builder setAppSettings(Data.AppSettings appSettings) {
      if (appSettings == null) {
        throw new IllegalArgumentException("Argument \"appSettings\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("appSettings", appSettings);
      return this;
    }

    @SuppressWarnings("unchecked")
    public Data.AppSettings getAppSettings() {
      return (Data.AppSettings) arguments.get("appSettings");
    }
  }
}
