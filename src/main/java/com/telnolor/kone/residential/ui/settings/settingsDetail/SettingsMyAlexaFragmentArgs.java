/*
 * Wraps one required AlexaDevice argument for a settings screen and moves it in and out of a
 * Bundle. fromBundle accepts the value only when the AlexaDevice class is Parcelable or
 * Serializable and the stored entry is non-null. toBundle picks putParcelable or putSerializable
 * using the same class test. Builder applies the same non-null rule, so every instance that
 * Builder or fromBundle produces holds a device.
 */
package com.telnolor.kone.residential.ui.settings.settingsDetail;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavArgs;

import com.jalveria.ito.core.data.entities.data.AlexaDevice;

import java.io.Serializable;
import java.util.HashMap;

public class SettingsMyAlexaFragmentArgs implements NavArgs {
  private final HashMap arguments = new HashMap();

  private SettingsMyAlexaFragmentArgs() {
  }

  private SettingsMyAlexaFragmentArgs(HashMap argumentsMap) {

    this.arguments.putAll(argumentsMap);
  }

  @SuppressWarnings("unchecked")
  public static SettingsMyAlexaFragmentArgs fromBundle(Bundle bundle) {
    SettingsMyAlexaFragmentArgs __result = new SettingsMyAlexaFragmentArgs();
    // Lets the bundle resolve AlexaDevice through this app's class loader when it unparcels the
    // value.
    bundle.setClassLoader(SettingsMyAlexaFragmentArgs.class.getClassLoader());
    // The key is "AlexaDevice" with a capital A, and whatever fills the bundle must use exactly
    // that spelling.
    if (bundle.containsKey("AlexaDevice")) {
      // The test is on the class, not the value, so every bundle gets the same result; only a
      // class that is neither kind reaches the UnsupportedOperationException.
      if (Parcelable.class.isAssignableFrom(AlexaDevice.class) || Serializable.class.isAssignableFrom(AlexaDevice.class)) {
        AlexaDevice AlexaDevice;
        // Bundle.get returns Object; the cast throws ClassCastException if something other than an
        // AlexaDevice is stored under this key.
        AlexaDevice = (AlexaDevice) bundle.get("AlexaDevice");
        if (AlexaDevice == null) {
          throw new IllegalArgumentException("Argument \"AlexaDevice\" is marked as non-null but was passed a null value.");
        }
        __result.arguments.put("AlexaDevice", AlexaDevice);
      } else {
        throw new UnsupportedOperationException(AlexaDevice.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      throw new IllegalArgumentException("Required argument \"AlexaDevice\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  public AlexaDevice getAlexaDevice() {
    return (AlexaDevice) arguments.get("AlexaDevice");
  }

  @SuppressWarnings("unchecked")
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("AlexaDevice")) {
      AlexaDevice AlexaDevice = (AlexaDevice) arguments.get("AlexaDevice");
      // Parcelable is tested first, so a class implementing both interfaces is written with
      // putParcelable; the null clause also sends a null value down this branch.
      if (Parcelable.class.isAssignableFrom(AlexaDevice.class) || AlexaDevice == null) {
        __result.putParcelable("AlexaDevice", (Parcelable) AlexaDevice);
      } else if (Serializable.class.isAssignableFrom(AlexaDevice.class)) {
        // Used only when the class is Serializable but not Parcelable.
        __result.putSerializable("AlexaDevice", Serializable.class.cast(AlexaDevice));
      } else {
        throw new UnsupportedOperationException(AlexaDevice.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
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
    SettingsMyAlexaFragmentArgs that = (SettingsMyAlexaFragmentArgs) object;
    if (arguments.containsKey("AlexaDevice") != that.arguments.containsKey("AlexaDevice")) {
      return false;
    }
    if (getAlexaDevice() != null ? !getAlexaDevice().equals(that.getAlexaDevice()) : that.getAlexaDevice() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // With one field the result is 31 plus the device's hash, or 31*1+0 = 31 for null.
    result = 31 * result + (getAlexaDevice() != null ? getAlexaDevice().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "SettingsMyAlexaFragmentArgs{"
        + "AlexaDevice=" + getAlexaDevice()
        + "}";
  }

  public static class Builder {
    private final HashMap arguments = new HashMap();

    public Builder(SettingsMyAlexaFragmentArgs original) {
      // Shallow copy: the builder gets its own map but shares the same AlexaDevice object.
      this.arguments.putAll(original.arguments);
    }

    public Builder(AlexaDevice AlexaDevice) {
      if (AlexaDevice == null) {
        throw new IllegalArgumentException("Argument \"AlexaDevice\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("AlexaDevice", AlexaDevice);
    }

    public SettingsMyAlexaFragmentArgs build() {
      SettingsMyAlexaFragmentArgs result = new SettingsMyAlexaFragmentArgs(arguments);
      return result;
    }

    public Builder setAlexaDevice(AlexaDevice AlexaDevice) {
      if (AlexaDevice == null) {
        throw new IllegalArgumentException("Argument \"AlexaDevice\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("AlexaDevice", AlexaDevice);
      return this;
    }

    public AlexaDevice getAlexaDevice() {
      return (AlexaDevice) arguments.get("AlexaDevice");
    }
  }
}
