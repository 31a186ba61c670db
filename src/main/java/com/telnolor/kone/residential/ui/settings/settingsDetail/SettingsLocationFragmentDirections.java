/*
 * Builds navigation requests that leave the locations settings screen, with one nested class for
 * each of its two destinations. Each static factory checks its arguments and returns a
 * NavDirections object. Its getActionId names the navigation action resource, and its getArguments
 * packs the stored values into a new Bundle under fixed keys that the destination must read back.
 * Values live in a per-instance HashMap. The setters replace entries and return this, so calls can
 * be chained before the object is used to navigate. Every constructor and setter rejects null with
 * IllegalArgumentException.
 */
package com.telnolor.kone.residential.ui.settings.settingsDetail;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import com.telnolor.kone.residential.R;
import com.jalveria.ito.core.data.entities.data.LiftGroup;

import java.util.HashMap;

public class SettingsLocationFragmentDirections {
  /**
   * Private so the class only serves its static factories and is never instantiated.
   */
  private SettingsLocationFragmentDirections() {
  }

  /**
   * Both arguments are required; a null for either throws before any object is returned.
   */
  public static ActionSettingsLocationsFragmentToSettingsHomeFloorFragment actionSettingsLocationsFragmentToSettingsHomeFloorFragment(
      String homeFloor, String[] availableFloors) {
    return new ActionSettingsLocationsFragmentToSettingsHomeFloorFragment(homeFloor, availableFloors);
  }

  public static ActionSettingsLocationsFragmentToSettingsFavouriteElevatorsFragment actionSettingsLocationsFragmentToSettingsFavouriteElevatorsFragment(
      LiftGroup[] liftGroups) {
    return new ActionSettingsLocationsFragmentToSettingsFavouriteElevatorsFragment(liftGroups);
  }

  /**
   * Mutable: the setters change this instance in place, so one instance reused for two navigations
   * carries any change made between them.
   */
  public static class ActionSettingsLocationsFragmentToSettingsHomeFloorFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionSettingsLocationsFragmentToSettingsHomeFloorFragment(String homeFloor,
        String[] availableFloors) {
      // homeFloor is checked and stored first; if availableFloors is then null the constructor
      // still throws, so no half-filled object reaches the caller.
      if (homeFloor == null) {
        throw new IllegalArgumentException("Argument \"homeFloor\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("homeFloor", homeFloor);
      if (availableFloors == null) {
        throw new IllegalArgumentException("Argument \"availableFloors\" is marked as non-null but was passed a null value.");
      }
      // The array reference is stored as it is, so changes the caller makes to that array later
      // show up in getArguments.
      this.arguments.put("availableFloors", availableFloors);
    }

    @SuppressWarnings("unchecked")
    public ActionSettingsLocationsFragmentToSettingsHomeFloorFragment setHomeFloor(
        String homeFloor) {
      if (homeFloor == null) {
        throw new IllegalArgumentException("Argument \"homeFloor\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("homeFloor", homeFloor);
      return this;
    }

    @SuppressWarnings("unchecked")
    public ActionSettingsLocationsFragmentToSettingsHomeFloorFragment setAvailableFloors(
        String[] availableFloors) {
      if (availableFloors == null) {
        throw new IllegalArgumentException("Argument \"availableFloors\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("availableFloors", availableFloors);
      return this;
    }

    @Override
    public int getActionId() {
      // Tells the navigation library which action, and so which destination, this request
      // triggers.
      return R.id.action_settingsLocationsFragment_to_settingsHomeFloorFragment;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      // A new Bundle on every call, so a caller can modify the returned bundle without touching
      // this object's map.
      Bundle __result = new Bundle();
      if (arguments.containsKey("homeFloor")) {
        String homeFloor = (String) arguments.get("homeFloor");
        __result.putString("homeFloor", homeFloor);
      }
      // After construction both keys are always present, so these guards skip a value only if the
      // map was never filled.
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
      ActionSettingsLocationsFragmentToSettingsHomeFloorFragment that = (ActionSettingsLocationsFragmentToSettingsHomeFloorFragment) object;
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
      // Matching arguments alone are not enough; the action ids must also match.
      if (getActionId() != that.getActionId()) {
          return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      // Worked example: homeFloor "3" has hash 51, so result becomes 31*1+51 = 82; availableFloors
      // {"3"} hashes to 82 as well, giving 31*82+82 = 2624, and the action id is then added as
      // 31*2624+id.
      result = 31 * result + (getHomeFloor() != null ? getHomeFloor().hashCode() : 0);
      // Arrays.hashCode combines the elements one by one and returns 0 for a null array.
      result = 31 * result + java.util.Arrays.hashCode(getAvailableFloors());
      result = 31 * result + getActionId();
      return result;
    }

    @SuppressWarnings("unchecked")
    public String getHomeFloor() {
      return (String) arguments.get("homeFloor");
    }

    @SuppressWarnings("unchecked")
    public String[] getAvailableFloors() {
      return (String[]) arguments.get("availableFloors");
    }

    @Override
    public String toString() {
      return "ActionSettingsLocationsFragmentToSettingsHomeFloorFragment(actionId=" + getActionId() + "){"
          + "homeFloor=" + getHomeFloor()
          + ", availableFloors=" + getAvailableFloors()
          + "}";
    }
  }

  /**
   * Follows the same pattern as the class above, but with a single required LiftGroup array.
   */
  public static class ActionSettingsLocationsFragmentToSettingsFavouriteElevatorsFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionSettingsLocationsFragmentToSettingsFavouriteElevatorsFragment(
        LiftGroup[] liftGroups) {
      if (liftGroups == null) {
        throw new IllegalArgumentException("Argument \"liftGroups\" is marked as non-null but was passed a null value.");
      }
      // Stored by reference; the LiftGroup elements are not copied.
      this.arguments.put("liftGroups", liftGroups);
    }

    @SuppressWarnings("unchecked")
    public ActionSettingsLocationsFragmentToSettingsFavouriteElevatorsFragment setLiftGroups(
        LiftGroup[] liftGroups) {
      if (liftGroups == null) {
        throw new IllegalArgumentException("Argument \"liftGroups\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("liftGroups", liftGroups);
      return this;
    }

    @Override
    public int getActionId() {
      // The action id differs from the home floor request's, so the two request types never
      // compare equal even in their hash.
      return R.id.action_settingsLocationsFragment_to_settingsFavouriteElevatorsFragment;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("liftGroups")) {
        LiftGroup[] liftGroups = (LiftGroup[]) arguments.get("liftGroups");
        // Compiles only because LiftGroup implements Parcelable; the receiver gets the elements
        // back as a Parcelable array under the key "liftGroups".
        __result.putParcelableArray("liftGroups", liftGroups);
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
      ActionSettingsLocationsFragmentToSettingsFavouriteElevatorsFragment that = (ActionSettingsLocationsFragmentToSettingsFavouriteElevatorsFragment) object;
      if (arguments.containsKey("liftGroups") != that.arguments.containsKey("liftGroups")) {
        return false;
      }
      if (getLiftGroups() != null ? !getLiftGroups().equals(that.getLiftGroups()) : that.getLiftGroups() != null) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
          return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      // Worked example: an empty array hashes to 1, so result is 31*1+1 = 32, then 31*32 plus the
      // action id.
      result = 31 * result + java.util.Arrays.hashCode(getLiftGroups());
      result = 31 * result + getActionId();
      return result;
    }

    @SuppressWarnings("unchecked")
    public LiftGroup[] getLiftGroups() {
      return (LiftGroup[]) arguments.get("liftGroups");
    }

    @Override
    public String toString() {
      return "ActionSettingsLocationsFragmentToSettingsFavouriteElevatorsFragment(actionId=" + getActionId() + "){"
          + "liftGroups=" + getLiftGroups()
          + "}";
    }
  }
}
