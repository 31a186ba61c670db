/*
 * Carries the required liftGroups argument, an array of LiftGroup, in a map keyed "liftGroups".
 * fromBundle reads the array as Parcelable[] and copies it into a new LiftGroup[], rejecting a
 * missing key or a null array. toBundle writes the array back with putParcelableArray, and the
 * Builder sets or copies it, rejecting null. hashCode is computed from the array contents with
 * Arrays.hashCode.
 */
package com.telnolor.kone.residential.ui.settings.settingsDetail;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavArgs;

import com.jalveria.ito.core.data.entities.data.LiftGroup;

import java.util.HashMap;

@SuppressWarnings("unused")
public class SettingsFavouriteElevatorsFragmentArgs implements NavArgs {
  private final HashMap arguments = new HashMap();

  private SettingsFavouriteElevatorsFragmentArgs() {
  }

  private SettingsFavouriteElevatorsFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @SuppressWarnings("unchecked")
  public static SettingsFavouriteElevatorsFragmentArgs fromBundle(Bundle bundle) {
    SettingsFavouriteElevatorsFragmentArgs __result = new SettingsFavouriteElevatorsFragmentArgs();
    bundle.setClassLoader(SettingsFavouriteElevatorsFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("liftGroups")) {
      LiftGroup[] liftGroups;
      // getParcelableArray returns Parcelable[], which cannot be cast to LiftGroup[], so the
      // elements are copied into a typed array; arraycopy throws ArrayStoreException if any
      // element is not a LiftGroup. A stored array of three elements becomes a new LiftGroup[3]
      // that holds the same three references.
      Parcelable[] __array = bundle.getParcelableArray("liftGroups");
      if (__array != null) {
        liftGroups = new LiftGroup[__array.length];
        System.arraycopy(__array, 0, liftGroups, 0, __array.length);
      } else {
        // A null or wrongly typed entry yields null here and is rejected by the check that
        // follows.
        liftGroups = null;
      }
      if (liftGroups == null) {
        throw new IllegalArgumentException("Argument \"liftGroups\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("liftGroups", liftGroups);
    } else {
      // Only the empty-key case reaches this branch; a key that is present but null fails above
      // with its own message.
      throw new IllegalArgumentException("Required argument \"liftGroups\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public LiftGroup[] getLiftGroups() {
    return (LiftGroup[]) arguments.get("liftGroups");
  }

  @SuppressWarnings("unchecked")
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("liftGroups")) {
      LiftGroup[] liftGroups = (LiftGroup[]) arguments.get("liftGroups");
      // LiftGroup[] can be passed where Parcelable[] is expected because Java arrays are covariant
      // and LiftGroup is Parcelable.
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
    SettingsFavouriteElevatorsFragmentArgs that = (SettingsFavouriteElevatorsFragmentArgs) object;
    if (arguments.containsKey("liftGroups") != that.arguments.containsKey("liftGroups")) {
      return false;
    }
    if (getLiftGroups() != null ? !getLiftGroups().equals(that.getLiftGroups()) : that.getLiftGroups() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Arrays.hashCode combines the element hashes and returns 0 for null; an empty array hashes to
    // 1, giving 31 * 1 + 1 = 32.
    result = 31 * result + java.util.Arrays.hashCode(getLiftGroups());
    return result;
  }

  @Override
  public String toString() {
    return "SettingsFavouriteElevatorsFragmentArgs{"
        + "liftGroups=" + getLiftGroups()
        +
        "}";
  }

  public static class Builder {
    private final HashMap arguments = new HashMap();

    public Builder(SettingsFavouriteElevatorsFragmentArgs original) {
      // Copies the map entries, so the new builder refers to the same array object as the original
      // instance.
      this.arguments.putAll(original.arguments);
    }

    @SuppressWarnings("unchecked")
    public Builder(LiftGroup[] liftGroups) {
      // A null array is refused, but an empty array is accepted.
      if (liftGroups == null) {
        throw new IllegalArgumentException("Argument \"liftGroups\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("liftGroups", liftGroups);
    }

    public SettingsFavouriteElevatorsFragmentArgs build() {
      SettingsFavouriteElevatorsFragmentArgs result = new SettingsFavouriteElevatorsFragmentArgs(arguments);
      return result;
    }

    @SuppressWarnings("unchecked")
    public Builder setLiftGroups(LiftGroup[] liftGroups) {
      if (liftGroups == null) {
        throw new IllegalArgumentException("Argument \"liftGroups\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("liftGroups", liftGroups);
      return this;
    }

    @SuppressWarnings("unchecked")
    public LiftGroup[] getLiftGroups() {
      return (LiftGroup[]) arguments.get("liftGroups");
    }
  }
}
