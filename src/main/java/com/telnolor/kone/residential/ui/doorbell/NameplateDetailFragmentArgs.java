/*
 * Holds the nameplate detail screen's required nameplateId string and moves it between a
 * navigation Bundle and a typed instance. fromBundle checks the key and stores the string in a
 * private map. getNameplateId, equals, hashCode and toString read that map, and toBundle writes it
 * back with putString. The Builder collects the same map and copies it into a new instance on
 * build.
 */
package com.telnolor.kone.residential.ui.doorbell;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import java.util.HashMap;

public class NameplateDetailFragmentArgs implements NavArgs {
  private final HashMap arguments = new HashMap();

  private NameplateDetailFragmentArgs() {
  }

  private NameplateDetailFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @SuppressWarnings("unchecked")
  public static NameplateDetailFragmentArgs fromBundle(Bundle bundle) {
    NameplateDetailFragmentArgs __result = new NameplateDetailFragmentArgs();
    // Sets the loader for consistency with the model-based argument readers; only a String is read
    // here.
    bundle.setClassLoader(NameplateDetailFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("nameplateId")) {
      String nameplateId;
      // getString returns null both for a stored null and for a value of another type under this
      // key, and either case is rejected next.
      nameplateId = bundle.getString("nameplateId");
      if (nameplateId == null) {
        throw new IllegalArgumentException("Argument \"nameplateId\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("nameplateId", nameplateId);
    } else {
      // No default value exists, so the argument is required.
      throw new IllegalArgumentException("Required argument \"nameplateId\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  public String getNameplateId() {
    return (String) arguments.get("nameplateId");
  }

  @SuppressWarnings("unchecked")
  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    NameplateDetailFragmentArgs that = (NameplateDetailFragmentArgs) object;
    // Key presence is compared before the value, so a missing key and a key holding null count as
    // different.
    if (arguments.containsKey("nameplateId") != that.arguments.containsKey("nameplateId")) {
      return false;
    }
    if (getNameplateId() != null ? !getNameplateId().equals(that.getNameplateId()) : that.getNameplateId() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // The string "a" hashes to 97, giving 31*1+97 = 128; a null id gives 31.
    result = 31 * result + (getNameplateId() != null ? getNameplateId().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "NameplateDetailFragmentArgs{"
        + "nameplateId=" + getNameplateId()
        + "}";
  }

  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("nameplateId")) {
      String nameplateId = (String) arguments.get("nameplateId");
      // Stored as a plain String, so no Parcelable or Serializable branch is needed, unlike the
      // model-based argument classes.
      __result.putString("nameplateId", nameplateId);
    }
    return __result;
  }

  public static class Builder {
    private final HashMap arguments = new HashMap();

    public Builder(NameplateDetailFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    /**
     * Requires a non-null id, so a built instance always has the key.
     */
    public Builder(String nameplateId) {
      if (nameplateId == null) {
        throw new IllegalArgumentException("Argument \"nameplateId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("nameplateId", nameplateId);
    }

    public NameplateDetailFragmentArgs build() {
      NameplateDetailFragmentArgs result = new NameplateDetailFragmentArgs(arguments);
      return result;
    }

    public Builder setNameplateId(String nameplateId) {
      if (nameplateId == null) {
        throw new IllegalArgumentException("Argument \"nameplateId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("nameplateId", nameplateId);
      return this;
    }

    public String getNameplateId() {
      return (String) arguments.get("nameplateId");
    }
  }
}
