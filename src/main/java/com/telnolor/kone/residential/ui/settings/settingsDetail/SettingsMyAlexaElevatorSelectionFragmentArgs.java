/*
 * Holds two required arguments for a lift group selection screen: an array of LiftGroup objects
 * and a string stored as selectedLiftGroupId. fromBundle reads both from a Bundle. For each key it
 * first checks presence, then non-null, and rejects either failure with IllegalArgumentException.
 * toBundle writes both back under the same keys. Builder creates an instance from scratch or from
 * an existing one, with setters that apply the same non-null rule, and build copies its map into a
 * new instance.
 */
package com.telnolor.kone.residential.ui.settings.settingsDetail;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavArgs;

import com.jalveria.ito.core.data.entities.data.LiftGroup;

import java.util.HashMap;

public class SettingsMyAlexaElevatorSelectionFragmentArgs implements NavArgs {
  private final HashMap arguments = new HashMap();

  private SettingsMyAlexaElevatorSelectionFragmentArgs() {
  }

  private SettingsMyAlexaElevatorSelectionFragmentArgs(HashMap argumentsMap) {

    this.arguments.putAll(argumentsMap);
  }

  @SuppressWarnings("unchecked")
  public static SettingsMyAlexaElevatorSelectionFragmentArgs fromBundle(Bundle bundle) {
    SettingsMyAlexaElevatorSelectionFragmentArgs __result = new SettingsMyAlexaElevatorSelectionFragmentArgs();
    // Lets the bundle resolve LiftGroup through this app's class loader when it unparcels the
    // array.
    bundle.setClassLoader(SettingsMyAlexaElevatorSelectionFragmentArgs.class.getClassLoader());
    // liftGroups is read and checked before selectedLiftGroupId, so a bundle missing both reports
    // only liftGroups.
    if (bundle.containsKey("liftGroups")) {
      LiftGroup[] liftGroups;
      Parcelable[] parcelableArray = bundle.getParcelableArray("liftGroups");
      // The bundle returns a Parcelable[], so the elements are copied into a typed array
      if (parcelableArray != null) {
        liftGroups = new LiftGroup[parcelableArray.length];
        // Throws ArrayStoreException if any element is not a LiftGroup; a zero-length array gives
        // an empty, non-null LiftGroup array that passes the check below.
        System.arraycopy(parcelableArray, 0, liftGroups, 0, parcelableArray.length);
      } else {
        // Reached when the key is present but holds null; that case is rejected just below.
        liftGroups = null;
      }
      if (liftGroups == null) {
        throw new IllegalArgumentException("Argument \"liftGroups\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("liftGroups", liftGroups);
    } else {
      throw new IllegalArgumentException("Required argument \"liftGroups\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("selectedLiftGroupId")) {
      String selectedLiftGroupId;
      selectedLiftGroupId = bundle.getString("selectedLiftGroupId");
      if (selectedLiftGroupId == null) {
        throw new IllegalArgumentException("Argument \"selectedLiftGroupId\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("selectedLiftGroupId", selectedLiftGroupId);
    } else {
      throw new IllegalArgumentException("Required argument \"selectedLiftGroupId\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  public LiftGroup[] getLiftGroups() {
    return (LiftGroup[]) arguments.get("liftGroups");
  }

  public String getSelectedLiftGroupId() {
    return (String) arguments.get("selectedLiftGroupId");
  }

  @SuppressWarnings("unchecked")
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("liftGroups")) {
      LiftGroup[] liftGroups = (LiftGroup[]) arguments.get("liftGroups");
      // Written as a Parcelable array, which is why fromBundle has to copy it back into a
      // LiftGroup array.
      __result.putParcelableArray("liftGroups", liftGroups);
    }
    if (arguments.containsKey("selectedLiftGroupId")) {
      String selectedLiftGroupId = (String) arguments.get("selectedLiftGroupId");
      __result.putString("selectedLiftGroupId", selectedLiftGroupId);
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
    SettingsMyAlexaElevatorSelectionFragmentArgs that = (SettingsMyAlexaElevatorSelectionFragmentArgs) object;
    if (arguments.containsKey("liftGroups") != that.arguments.containsKey("liftGroups")) {
      return false;
    }
    if (getLiftGroups() != null ? !getLiftGroups().equals(that.getLiftGroups()) : that.getLiftGroups() != null) {
      return false;
    }
    if (arguments.containsKey("selectedLiftGroupId") != that.arguments.containsKey("selectedLiftGroupId")) {
      return false;
    }
    if (getSelectedLiftGroupId() != null ? !getSelectedLiftGroupId().equals(that.getSelectedLiftGroupId()) : that.getSelectedLiftGroupId() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Worked example: an empty array hashes to 1, so result is 31*1+1 = 32; with id "a" (hash 97)
    // the next step gives 31*32+97 = 1089.
    result = 31 * result + java.util.Arrays.hashCode(getLiftGroups());
    result = 31 * result + (getSelectedLiftGroupId() != null ? getSelectedLiftGroupId().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "SettingsMyAlexaElevatorSelectionFragmentArgs{"
        + "liftGroups=" + getLiftGroups()
        + ", selectedLiftGroupId=" + getSelectedLiftGroupId()
        + "}";
  }

  public static class Builder {
    private final HashMap arguments = new HashMap();

    public Builder(SettingsMyAlexaElevatorSelectionFragmentArgs original) {
      // Shallow copy: the new builder has its own map, but the LiftGroup array is the same object
      // as the original's.
      this.arguments.putAll(original.arguments);
    }

    /**
     * liftGroups is checked before selectedLiftGroupId, so when both are null the liftGroups
     * message is the one thrown.
     */
    public Builder(LiftGroup[] liftGroups, String selectedLiftGroupId) {
      if (liftGroups == null) {
        throw new IllegalArgumentException("Argument \"liftGroups\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("liftGroups", liftGroups);
      if (selectedLiftGroupId == null) {
        throw new IllegalArgumentException("Argument \"selectedLiftGroupId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("selectedLiftGroupId", selectedLiftGroupId);
    }

    public SettingsMyAlexaElevatorSelectionFragmentArgs build() {
      // Can be called more than once; each call makes a separate instance from a copy of the map
      // as it stands then.
      SettingsMyAlexaElevatorSelectionFragmentArgs result = new SettingsMyAlexaElevatorSelectionFragmentArgs(arguments);
      return result;
    }

    public Builder setLiftGroups(LiftGroup[] liftGroups) {
      if (liftGroups == null) {
        throw new IllegalArgumentException("Argument \"liftGroups\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("liftGroups", liftGroups);
      return this;
    }

    public Builder setSelectedLiftGroupId(String selectedLiftGroupId) {
      if (selectedLiftGroupId == null) {
        throw new IllegalArgumentException("Argument \"selectedLiftGroupId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("selectedLiftGroupId", selectedLiftGroupId);
      return this;
    }

    public LiftGroup[] getLiftGroups() {
      return (LiftGroup[]) arguments.get("liftGroups");
    }

    public String getSelectedLiftGroupId() {
      return (String) arguments.get("selectedLiftGroupId");
    }
  }
}
