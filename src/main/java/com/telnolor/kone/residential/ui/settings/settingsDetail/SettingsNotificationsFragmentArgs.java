/*
 * Carries three required on/off flags for the notification settings screen, intercom, bulletin and
 * elevator call, between the navigation Bundle and typed getters. fromBundle reads each flag and
 * throws IllegalArgumentException if any key is absent; toBundle writes back the flags the private
 * map holds; the nested Builder fills the same map from three booleans or from an existing
 * instance. Values sit in the map as boxed Booleans and the getters unbox them, which relies on
 * all three keys being present, as fromBundle and both Builder constructors ensure.
 */
package com.telnolor.kone.residential.ui.settings.settingsDetail;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class SettingsNotificationsFragmentArgs implements NavArgs {
  /**
   * Maps each bundle key to a boxed Boolean.
   */
  private final HashMap arguments = new HashMap();

  private SettingsNotificationsFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  private SettingsNotificationsFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static SettingsNotificationsFragmentArgs fromBundle(@NonNull Bundle bundle) {
    SettingsNotificationsFragmentArgs __result = new SettingsNotificationsFragmentArgs();
    // Gives the bundle this class's loader before any value is read.
    bundle.setClassLoader(SettingsNotificationsFragmentArgs.class.getClassLoader());
    // A primitive boolean cannot be null, so only the key's presence is tested; keys are checked
    // in the order intercom, bulletin, elevator call, and the first missing one is the one
    // reported.
    if (bundle.containsKey("intercomNotifications")) {
      boolean intercomNotifications;
      intercomNotifications = bundle.getBoolean("intercomNotifications");
      // Autoboxed to Boolean when stored in the map.
      __result.arguments.put("intercomNotifications", intercomNotifications);
    } else {
      throw new IllegalArgumentException("Required argument \"intercomNotifications\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("bulletinNotifications")) {
      boolean bulletinNotifications;
      bulletinNotifications = bundle.getBoolean("bulletinNotifications");
      __result.arguments.put("bulletinNotifications", bulletinNotifications);
    } else {
      throw new IllegalArgumentException("Required argument \"bulletinNotifications\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("elevatorCallNotifications")) {
      boolean elevatorCallNotifications;
      elevatorCallNotifications = bundle.getBoolean("elevatorCallNotifications");
      __result.arguments.put("elevatorCallNotifications", elevatorCallNotifications);
    } else {
      throw new IllegalArgumentException("Required argument \"elevatorCallNotifications\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public boolean getIntercomNotifications() {
    // Unboxes the stored Boolean; this works because every instance made through fromBundle or
    // Builder holds all three keys.
    return (boolean) arguments.get("intercomNotifications");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public boolean getBulletinNotifications() {
    return (boolean) arguments.get("bulletinNotifications");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public boolean getElevatorCallNotifications() {
    return (boolean) arguments.get("elevatorCallNotifications");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    // Only present keys are written, so a round trip through fromBundle restores the same three
    // flags.
    if (arguments.containsKey("intercomNotifications")) {
      boolean intercomNotifications = (boolean) arguments.get("intercomNotifications");
      __result.putBoolean("intercomNotifications", intercomNotifications);
    }
    if (arguments.containsKey("bulletinNotifications")) {
      boolean bulletinNotifications = (boolean) arguments.get("bulletinNotifications");
      __result.putBoolean("bulletinNotifications", bulletinNotifications);
    }
    if (arguments.containsKey("elevatorCallNotifications")) {
      boolean elevatorCallNotifications = (boolean) arguments.get("elevatorCallNotifications");
      __result.putBoolean("elevatorCallNotifications", elevatorCallNotifications);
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
    SettingsNotificationsFragmentArgs that = (SettingsNotificationsFragmentArgs) object;
    // Presence is compared first, then the unboxed values with !=, one flag at a time.
    if (arguments.containsKey("intercomNotifications") != that.arguments.containsKey("intercomNotifications")) {
      return false;
    }
    if (getIntercomNotifications() != that.getIntercomNotifications()) {
      return false;
    }
    if (arguments.containsKey("bulletinNotifications") != that.arguments.containsKey("bulletinNotifications")) {
      return false;
    }
    if (getBulletinNotifications() != that.getBulletinNotifications()) {
      return false;
    }
    if (arguments.containsKey("elevatorCallNotifications") != that.arguments.containsKey("elevatorCallNotifications")) {
      return false;
    }
    if (getElevatorCallNotifications() != that.getElevatorCallNotifications()) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Each flag adds 1 or 0 in a fold by 31: all true goes 1, 32, 993, 30784; all false goes 1,
    // 31, 961, 29791.
    result = 31 * result + (getIntercomNotifications() ? 1 : 0);
    result = 31 * result + (getBulletinNotifications() ? 1 : 0);
    result = 31 * result + (getElevatorCallNotifications() ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    return "SettingsNotificationsFragmentArgs{"
        + "intercomNotifications=" + getIntercomNotifications()
        + ", bulletinNotifications=" + getBulletinNotifications()
        + ", elevatorCallNotifications=" + getElevatorCallNotifications()
        + "}";
  }

  /**
   * Sending-side builder; the three-boolean constructor takes every flag up front, so no flag is
   * ever left unset.
   */
  public static class Builder {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public Builder(@NonNull SettingsNotificationsFragmentArgs original) {
      // Copies the other instance's entries into this builder's own map.
      this.arguments.putAll(original.arguments);
    }

    @SuppressWarnings("unchecked")
    public Builder(boolean intercomNotifications, boolean bulletinNotifications,
        boolean elevatorCallNotifications) {
      this.arguments.put("intercomNotifications", intercomNotifications);
      this.arguments.put("bulletinNotifications", bulletinNotifications);
      this.arguments.put("elevatorCallNotifications", elevatorCallNotifications);
    }

    @NonNull
    public SettingsNotificationsFragmentArgs build() {
      // The args constructor copies the map, so changing the builder afterwards does not alter the
      // returned instance.
      SettingsNotificationsFragmentArgs result = new SettingsNotificationsFragmentArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setIntercomNotifications(boolean intercomNotifications) {
      // No null check is needed for a primitive; this overwrites the earlier flag and returns this
      // for chaining.
      this.arguments.put("intercomNotifications", intercomNotifications);
      return this;
    }

    @NonNull
    public Builder setBulletinNotifications(boolean bulletinNotifications) {
      this.arguments.put("bulletinNotifications", bulletinNotifications);
      return this;
    }

    @NonNull
    public Builder setElevatorCallNotifications(boolean elevatorCallNotifications) {
      this.arguments.put("elevatorCallNotifications", elevatorCallNotifications);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public boolean getIntercomNotifications() {
      // Reads back the value the builder holds now, before build is called.
      return (boolean) arguments.get("intercomNotifications");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public boolean getBulletinNotifications() {
      return (boolean) arguments.get("bulletinNotifications");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public boolean getElevatorCallNotifications() {
      return (boolean) arguments.get("elevatorCallNotifications");
    }
  }
}
