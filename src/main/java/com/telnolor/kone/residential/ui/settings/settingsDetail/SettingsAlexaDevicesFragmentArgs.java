/*
 * Carries one required navigation argument, an AlexaSettingsWithDevices object, in a map under the
 * key "AlexaSettings". fromBundle checks that the key exists, that the class can travel in a
 * Bundle as Parcelable or Serializable, and that the value is non-null. toBundle uses the same
 * class test to choose between putParcelable and putSerializable. The Builder creates or copies
 * the map and rejects null, while equals and hashCode delegate to the stored object's own equals
 * and hashCode.
 */
package com.telnolor.kone.residential.ui.settings.settingsDetail;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavArgs;

import com.jalveria.ito.core.data.relations.AlexaSettingsWithDevices;

import java.io.Serializable;
import java.util.HashMap;

@SuppressWarnings("unused")
public class SettingsAlexaDevicesFragmentArgs implements NavArgs {
  private final HashMap arguments = new HashMap();

  private SettingsAlexaDevicesFragmentArgs() {
  }

  private SettingsAlexaDevicesFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @SuppressWarnings("unchecked")
  public static SettingsAlexaDevicesFragmentArgs fromBundle(Bundle bundle) {
    SettingsAlexaDevicesFragmentArgs __result = new SettingsAlexaDevicesFragmentArgs();
    // Sets the class loader before reading, so the stored object of an app class can be
    // unmarshalled.
    bundle.setClassLoader(SettingsAlexaDevicesFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("AlexaSettings")) {
      // The test looks at the class, not the value, so it gives the same answer on every call; a
      // class that is neither Parcelable nor Serializable fails with UnsupportedOperationException
      // even when the key is present.
      if (Parcelable.class.isAssignableFrom(AlexaSettingsWithDevices.class) || Serializable.class.isAssignableFrom(AlexaSettingsWithDevices.class)) {
        // Bundle.get returns whatever object is stored, and the cast throws ClassCastException
        // when that object is of another type.
        AlexaSettingsWithDevices alexaSettings = (AlexaSettingsWithDevices) bundle.get("AlexaSettings");
        if (alexaSettings == null) {
          throw new IllegalArgumentException("Argument \"AlexaSettings\" is marked as non-null but was passed a null value.");
        }
        __result.arguments.put("AlexaSettings", alexaSettings);
      } else {
        throw new UnsupportedOperationException(AlexaSettingsWithDevices.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      // The missing-key check runs first, so an absent argument is reported before any type or
      // null question comes up.
      throw new IllegalArgumentException("Required argument \"AlexaSettings\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public AlexaSettingsWithDevices getAlexaSettings() {
    return (AlexaSettingsWithDevices) arguments.get("AlexaSettings");
  }

  @SuppressWarnings("unchecked")
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("AlexaSettings")) {
      AlexaSettingsWithDevices alexaSettings = (AlexaSettingsWithDevices) arguments.get("AlexaSettings");
      // Parcelable is tried first, and a null value also takes this branch, because casting null
      // succeeds and the bundle then stores null under the key.
      if (Parcelable.class.isAssignableFrom(AlexaSettingsWithDevices.class) || alexaSettings == null) {
        __result.putParcelable("AlexaSettings", (Parcelable) Parcelable.class.cast(alexaSettings));
      } else if (Serializable.class.isAssignableFrom(AlexaSettingsWithDevices.class)) {
        __result.putSerializable("AlexaSettings", (Serializable) Serializable.class.cast(alexaSettings));
      } else {
        throw new UnsupportedOperationException(AlexaSettingsWithDevices.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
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
    SettingsAlexaDevicesFragmentArgs that = (SettingsAlexaDevicesFragmentArgs) object;
    // A key present on one side and absent on the other makes the two unequal before any value is
    // compared.
    if (arguments.containsKey("AlexaSettings") != that.arguments.containsKey("AlexaSettings")) {
      return false;
    }
    if (getAlexaSettings() != null ? !getAlexaSettings().equals(that.getAlexaSettings()) : that.getAlexaSettings() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Starts from 1 and adds the object's hash times one step of 31; a missing value contributes
    // 0, giving 31.
    result = 31 * result + (getAlexaSettings() != null ? getAlexaSettings().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "SettingsAlexaDevicesFragmentArgs{"
        + "AlexaSettings=" + getAlexaSettings()
        +
        "}";
  }

  public static class Builder {
    private final HashMap arguments = new HashMap();

    public Builder(SettingsAlexaDevicesFragmentArgs original) {
      // Shallow copy: the new builder has its own map, but both refer to the same settings object.
      this.arguments.putAll(original.arguments);
    }

    @SuppressWarnings("unchecked")
    public Builder(AlexaSettingsWithDevices alexaSettings) {
      // Rejects null here as well, so a builder never stores a value that fromBundle would refuse.
      if (alexaSettings == null) {
        throw new IllegalArgumentException("Argument \"AlexaSettings\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("AlexaSettings", alexaSettings);
    }

    public SettingsAlexaDevicesFragmentArgs build() {
      SettingsAlexaDevicesFragmentArgs result = new SettingsAlexaDevicesFragmentArgs(arguments);
      return result;
    }

    @SuppressWarnings("unchecked")
    public Builder setAlexaSettings(AlexaSettingsWithDevices alexaSettings) {
      if (alexaSettings == null) {
        throw new IllegalArgumentException("Argument \"AlexaSettings\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("AlexaSettings", alexaSettings);
      return this;
    }

    @SuppressWarnings("unchecked")
    public AlexaSettingsWithDevices getAlexaSettings() {
      return (AlexaSettingsWithDevices) arguments.get("AlexaSettings");
    }
  }
}
