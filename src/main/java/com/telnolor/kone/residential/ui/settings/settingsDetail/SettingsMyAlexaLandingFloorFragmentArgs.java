/*
 * Holds the two navigation arguments for the landing floor settings screen, a floor string and an
 * array of selectable floors, in a private map keyed by the bundle key names. fromBundle reads and
 * checks both values from an incoming Bundle, toBundle writes back whatever keys the map holds,
 * and the nested Builder assembles the same map on the sending side. Each of these rejects a
 * missing or null value with IllegalArgumentException, so an instance built through them holds
 * both keys. Builder.build copies the map, so later builder setters do not alter an instance
 * already built.
 */
package com.telnolor.kone.residential.ui.settings.settingsDetail;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.Arrays;
import java.util.HashMap;

public class SettingsMyAlexaLandingFloorFragmentArgs implements NavArgs {
  /**
   * Raw map from bundle key to value; the getters cast on read, so each key must only ever hold
   * the type its getter expects.
   */
  private final HashMap arguments = new HashMap();

  /**
   * Used only by fromBundle, which fills the map itself or throws.
   */
  private SettingsMyAlexaLandingFloorFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  private SettingsMyAlexaLandingFloorFragmentArgs(HashMap argumentsMap) {
    // putAll copies the entries into this instance's own map, but the floor array is still the
    // same array object the builder holds.
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static SettingsMyAlexaLandingFloorFragmentArgs fromBundle(@NonNull Bundle bundle) {
    SettingsMyAlexaLandingFloorFragmentArgs __result = new SettingsMyAlexaLandingFloorFragmentArgs();
    // Sets this class's loader on the bundle before any value is read, so unmarshalling can find
    // the app's classes.
    bundle.setClassLoader(SettingsMyAlexaLandingFloorFragmentArgs.class.getClassLoader());
    // The key check comes first so that a missing key and a key mapped to null give different
    // messages; landingFloor is checked before availableFloors, so a bundle lacking both reports
    // landingFloor.
    if (bundle.containsKey("landingFloor")) {
      String landingFloor;
      landingFloor = bundle.getString("landingFloor");
      if (landingFloor == null) {
        throw new IllegalArgumentException("Argument \"landingFloor\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("landingFloor", landingFloor);
    } else {
      throw new IllegalArgumentException("Required argument \"landingFloor\" is missing and does not have an android:defaultValue");
    }
    // An empty array passes; only a missing key or a null value is refused.
    if (bundle.containsKey("availableFloors")) {
      String[] availableFloors;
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
  @NonNull
  public String getLandingFloor() {
    return (String) arguments.get("landingFloor");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public String[] getAvailableFloors() {
    return (String[]) arguments.get("availableFloors");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    // Writes only the keys present in the map, so passing the result to fromBundle gives back the
    // same two keys.
    if (arguments.containsKey("landingFloor")) {
      String landingFloor = (String) arguments.get("landingFloor");
      __result.putString("landingFloor", landingFloor);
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
    SettingsMyAlexaLandingFloorFragmentArgs that = (SettingsMyAlexaLandingFloorFragmentArgs) object;
    // Key presence is compared before the values, so an instance missing a key never matches one
    // that holds it.
    if (arguments.containsKey("landingFloor") != that.arguments.containsKey("landingFloor")) {
      return false;
    }
    if (getLandingFloor() != null ? !getLandingFloor().equals(that.getLandingFloor()) : that.getLandingFloor() != null) {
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
    result = 31 * result + (getLandingFloor() != null ? getLandingFloor().hashCode() : 0);
    // Arrays.hashCode hashes the elements, so arrays with the same floors in the same order give
    // the same value; for example landingFloor "3" (hash 51) with an empty array (hash 1) gives
    // 31*(31+51)+1 = 2543.
    result = 31 * result + Arrays.hashCode(getAvailableFloors());
    return result;
  }

  @Override
  public String toString() {
    return "SettingsMyAlexaLandingFloorFragmentArgs{"
        + "landingFloor=" + getLandingFloor()
        + ", availableFloors=" + getAvailableFloors()
        + "}";
  }

  /**
   * Sending-side builder: start from an existing args instance or from both values, adjust with
   * the setters, then call build.
   */
  public static class Builder {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public Builder(@NonNull SettingsMyAlexaLandingFloorFragmentArgs original) {
      // Seeds the builder with the other instance's entries; the builder has its own map, so its
      // setters leave the original untouched.
      this.arguments.putAll(original.arguments);
    }

    @SuppressWarnings("unchecked")
    public Builder(@NonNull String landingFloor, @NonNull String[] availableFloors) {
      // A null in either parameter aborts construction with IllegalArgumentException, so no
      // builder exists without both keys.
      if (landingFloor == null) {
        throw new IllegalArgumentException("Argument \"landingFloor\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("landingFloor", landingFloor);
      if (availableFloors == null) {
        throw new IllegalArgumentException("Argument \"availableFloors\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("availableFloors", availableFloors);
    }

    @NonNull
    public SettingsMyAlexaLandingFloorFragmentArgs build() {
      // The args constructor copies the map, so the builder can keep changing and be reused after
      // build.
      SettingsMyAlexaLandingFloorFragmentArgs result = new SettingsMyAlexaLandingFloorFragmentArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setLandingFloor(@NonNull String landingFloor) {
      if (landingFloor == null) {
        throw new IllegalArgumentException("Argument \"landingFloor\" is marked as non-null but was passed a null value.");
      }
      // Replaces any earlier value under the same key and returns this so calls can be chained.
      this.arguments.put("landingFloor", landingFloor);
      return this;
    }

    @NonNull
    public Builder setAvailableFloors(@NonNull String[] availableFloors) {
      if (availableFloors == null) {
        throw new IllegalArgumentException("Argument \"availableFloors\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("availableFloors", availableFloors);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getLandingFloor() {
      return (String) arguments.get("landingFloor");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String[] getAvailableFloors() {
      return (String[]) arguments.get("availableFloors");
    }
  }
}
