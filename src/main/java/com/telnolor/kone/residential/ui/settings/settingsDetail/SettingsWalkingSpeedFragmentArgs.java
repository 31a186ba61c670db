/*
 * Carries one required UserWalkingSpeed value to the walking speed settings screen through a
 * Bundle. fromBundle reads it as a plain object after checking that the type is Parcelable or
 * Serializable, toBundle chooses putParcelable or putSerializable by the same test, and the nested
 * Builder fills the private map on the sending side. fromBundle, the Builder constructor and its
 * setter all reject a null value with IllegalArgumentException.
 */
package com.telnolor.kone.residential.ui.settings.settingsDetail;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import com.jalveria.ito.core.network.model.user.UserWalkingSpeed;

import java.io.Serializable;
import java.util.HashMap;

public class SettingsWalkingSpeedFragmentArgs implements NavArgs {
  private final HashMap arguments = new HashMap();

  private SettingsWalkingSpeedFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  private SettingsWalkingSpeedFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static SettingsWalkingSpeedFragmentArgs fromBundle(@NonNull Bundle bundle) {
    SettingsWalkingSpeedFragmentArgs __result = new SettingsWalkingSpeedFragmentArgs();
    // The class loader must be set before bundle.get, because unmarshalling a Parcelable or
    // Serializable value needs the app's classes.
    bundle.setClassLoader(SettingsWalkingSpeedFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("walkingSpeed")) {
      UserWalkingSpeed walkingSpeed;
      // The test is on the declared class, not the stored value, so it has the same outcome on
      // every call; if it fails, UnsupportedOperationException is thrown before the bundle is
      // read.
      if (Parcelable.class.isAssignableFrom(UserWalkingSpeed.class) || Serializable.class.isAssignableFrom(UserWalkingSpeed.class)) {
        // bundle.get returns the raw object, and the cast throws ClassCastException if the key
        // holds some other type.
        walkingSpeed = (UserWalkingSpeed) bundle.get("walkingSpeed");
      } else {
        throw new UnsupportedOperationException(UserWalkingSpeed.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      if (walkingSpeed == null) {
        throw new IllegalArgumentException("Argument \"walkingSpeed\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("walkingSpeed", walkingSpeed);
    } else {
      throw new IllegalArgumentException("Required argument \"walkingSpeed\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public UserWalkingSpeed getWalkingSpeed() {
    return (UserWalkingSpeed) arguments.get("walkingSpeed");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("walkingSpeed")) {
      UserWalkingSpeed walkingSpeed = (UserWalkingSpeed) arguments.get("walkingSpeed");
      // Parcelable is tried first, and only a type that is not Parcelable goes to putSerializable;
      // fromBundle reads either form back with bundle.get.
      if (Parcelable.class.isAssignableFrom(UserWalkingSpeed.class) || walkingSpeed == null) {
        __result.putParcelable("walkingSpeed", Parcelable.class.cast(walkingSpeed));
      } else {
        if (Serializable.class.isAssignableFrom(UserWalkingSpeed.class)) {
          __result.putSerializable("walkingSpeed", Serializable.class.cast(walkingSpeed));
        } else {
          throw new UnsupportedOperationException(UserWalkingSpeed.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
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
    SettingsWalkingSpeedFragmentArgs that = (SettingsWalkingSpeedFragmentArgs) object;
    // Presence first, then equals on the stored value.
    if (arguments.containsKey("walkingSpeed") != that.arguments.containsKey("walkingSpeed")) {
      return false;
    }
    if (getWalkingSpeed() != null ? !getWalkingSpeed().equals(that.getWalkingSpeed()) : that.getWalkingSpeed() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Thirty-one times the seed plus the value's hash; a null value adds 0, giving 31.
    result = 31 * result + (getWalkingSpeed() != null ? getWalkingSpeed().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "SettingsWalkingSpeedFragmentArgs{"
        + "walkingSpeed=" + getWalkingSpeed()
        + "}";
  }

  /**
   * Sending-side builder; it needs a walking speed up front or an existing instance to copy.
   */
  public static class Builder {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public Builder(@NonNull SettingsWalkingSpeedFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    @SuppressWarnings("unchecked")
    public Builder(@NonNull UserWalkingSpeed walkingSpeed) {
      if (walkingSpeed == null) {
        throw new IllegalArgumentException("Argument \"walkingSpeed\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("walkingSpeed", walkingSpeed);
    }

    @NonNull
    public SettingsWalkingSpeedFragmentArgs build() {
      // The args constructor copies the map, so later setter calls do not alter the returned
      // instance.
      SettingsWalkingSpeedFragmentArgs result = new SettingsWalkingSpeedFragmentArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setWalkingSpeed(@NonNull UserWalkingSpeed walkingSpeed) {
      // Rejects null like the constructor; otherwise it replaces the value and returns this for
      // chaining.
      if (walkingSpeed == null) {
        throw new IllegalArgumentException("Argument \"walkingSpeed\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("walkingSpeed", walkingSpeed);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public UserWalkingSpeed getWalkingSpeed() {
      return (UserWalkingSpeed) arguments.get("walkingSpeed");
    }
  }
}
