/*
 * Holds the two required arguments of the home floor screen, the chosen floor as a string and the
 * selectable floors as a string array, in a map keyed by their bundle names. fromBundle reads and
 * checks homeFloor first and then availableFloors, so when both are missing the error names
 * homeFloor. toBundle writes whichever keys are present back under the same names. The Builder
 * sets or copies both values and rejects null for either one. hashCode combines the floor string's
 * hash with the array's content hash.
 */
package com.telnolor.kone.residential.ui.settings.settingsDetail;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import java.util.HashMap;

@SuppressWarnings("unused")
public class SettingsHomeFloorFragmentArgs implements NavArgs {
  private final HashMap arguments = new HashMap();

  private SettingsHomeFloorFragmentArgs() {
  }

  private SettingsHomeFloorFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @SuppressWarnings("unchecked")
  public static SettingsHomeFloorFragmentArgs fromBundle(Bundle bundle) {
    SettingsHomeFloorFragmentArgs __result = new SettingsHomeFloorFragmentArgs();
    // The class loader is set before reading, following the same pattern as the other argument
    // classes.
    bundle.setClassLoader(SettingsHomeFloorFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("homeFloor")) {
      String homeFloor;
      // getString returns null for a stored null and for a value of another type, and both are
      // rejected below.
      homeFloor = bundle.getString("homeFloor");
      if (homeFloor == null) {
        throw new IllegalArgumentException("Argument \"homeFloor\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("homeFloor", homeFloor);
    } else {
      throw new IllegalArgumentException("Required argument \"homeFloor\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("availableFloors")) {
      String[] availableFloors;
      // getStringArray likewise returns null for a null or non-String[] value, so both fail the
      // next check; an empty array passes.
      availableFloors = bundle.getStringArray("availableFloors");
      if (availableFloors == null) {
        throw new IllegalArgumentException("Argument \"availableFloors\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("availableFloors", availableFloors);
    } else {
      throw new IllegalArgumentException("Required argument \"availableFloors\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public String getHomeFloor() {
    return (String) arguments.get("homeFloor");
  }

  @SuppressWarnings("unchecked")
  public String[] getAvailableFloors() {
    return (String[]) arguments.get("availableFloors");
  }

  @SuppressWarnings("unchecked")
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("homeFloor")) {
      String homeFloor = (String) arguments.get("homeFloor");
      // Each key is written only when present, so a builder copied from a partial map produces a
      // bundle holding just those keys.
      __result.putString("homeFloor", homeFloor);
    }
    if (arguments.containsKey("availableFloors")) {
      String[] availableFloors = (String[]) arguments.get("availableFloors");
      __result.putStringArray("availableFloors", availableFloors);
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
    SettingsHomeFloorFragmentArgs that = (SettingsHomeFloorFragmentArgs) object;
    // Key presence is checked before each value, so a missing key never compares equal to a
    // present one.
    if (arguments.containsKey("homeFloor") != that.arguments.containsKey("homeFloor")) {
      return false;
    }
    if (getHomeFloor() != null ? !getHomeFloor().equals(that.getHomeFloor()) : that.getHomeFloor() != null) {
      return false;
    }
    if (arguments.containsKey("availableFloors") != that.arguments.containsKey("availableFloors")) {
      return false;
    }
    if (getAvailableFloors() != null ? !getAvailableFloors().equals(that.getAvailableFloors()) : that.getAvailableFloors() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    result = 31 * result + (getHomeFloor() != null ? getHomeFloor().hashCode() : 0);
    // With homeFloor "a" (hash 97) and an empty floor array (hash 1), the result is 31 * (31 + 97)
    // + 1 = 3969.
    result = 31 * result + java.util.Arrays.hashCode(getAvailableFloors());
    return result;
  }

  @Override
  public String toString() {
    return "SettingsHomeFloorFragmentArgs{"
        + "homeFloor=" + getHomeFloor()
        + ", availableFloors=" + getAvailableFloors()
        +
        "}";
  }

  public static class Builder {
    private final HashMap arguments = new HashMap();

    public Builder(SettingsHomeFloorFragmentArgs original) {
      // Shallow copy: the builder gets its own map, but it shares the floor array with the
      // original instance.
      this.arguments.putAll(original.arguments);
    }

    @SuppressWarnings("unchecked")
    public Builder(String homeFloor, String[] availableFloors) {
      // homeFloor is stored before availableFloors is checked, but a throw aborts the constructor,
      // so no half-filled builder reaches the caller.
      if (homeFloor == null) {
        throw new IllegalArgumentException("Argument \"homeFloor\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("homeFloor", homeFloor);
      if (availableFloors == null) {
        throw new IllegalArgumentException("Argument \"availableFloors\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("availableFloors", availableFloors);
    }

    public SettingsHomeFloorFragmentArgs build() {
      SettingsHomeFloorFragmentArgs result = new SettingsHomeFloorFragmentArgs(arguments);
      return result;
    }

    @SuppressWarnings("unchecked")
    public Builder setHomeFloor(String homeFloor) {
      if (homeFloor == null) {
        throw new IllegalArgumentException("Argument \"homeFloor\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("homeFloor", homeFloor);
      return this;
    }

    @SuppressWarnings("unchecked")
    public Builder setAvailableFloors(String[] availableFloors) {
      if (availableFloors == null) {
        throw new IllegalArgumentException("Argument \"availableFloors\" is marked as non-null but was passed a null value.");
      }
      // Keeps the caller's array reference, so changes made to that array later are visible
      // through getAvailableFloors.
      this.arguments.put("availableFloors", availableFloors);
      return this;
    }

    @SuppressWarnings("unchecked")
    public String getHomeFloor() {
      return (String) arguments.get("homeFloor");
    }

    @SuppressWarnings("unchecked")
    public String[] getAvailableFloors() {
      // Returns the stored array itself, not a copy.
      return (String[]) arguments.get("availableFloors");
    }
  }
}
