/*
 * Carries one required navigation argument, a non-null string named modelJson, between a bundle
 * and typed code. fromBundle reads and checks the bundle into a private map, and toBundle writes
 * the map back. The nested Builder fills its own map, which build copies into a new instance.
 * Equality, hashing and toString all read through getModelJson, so they agree on the single value.
 */
package com.telnolor.kone.residential.ui.users;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class UsersDetailsFragmentArgs implements NavArgs {
  /**
   * Raw map keyed by argument name; whether a key is present, not only its value, takes part in
   * equality and decides what toBundle writes.
   */
  private final HashMap arguments = new HashMap();

  private UsersDetailsFragmentArgs() {
  }

  /**
   * Copies the builder's entries, so later setter calls on the same Builder do not change an
   * instance already built.
   */
  private UsersDetailsFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static UsersDetailsFragmentArgs fromBundle(@NonNull Bundle bundle) {
    UsersDetailsFragmentArgs __result = new UsersDetailsFragmentArgs();
    // Sets the class loader before any read so values are unmarshalled with this app's classes.
    bundle.setClassLoader(UsersDetailsFragmentArgs.class.getClassLoader());
    // A missing key and a key mapped to null both throw IllegalArgumentException, so any instance
    // from here holds a non-null modelJson.
    if (bundle.containsKey("modelJson")) {
      String modelJson;
      modelJson = bundle.getString("modelJson");
      if (modelJson == null) {
        throw new IllegalArgumentException("Argument \"modelJson\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("modelJson", modelJson);
    } else {
      throw new IllegalArgumentException("Required argument \"modelJson\" is missing and does not have an android:defaultValue");
    }
    return __result;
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
    UsersDetailsFragmentArgs that = (UsersDetailsFragmentArgs) object;
    // Key presence is compared before the values, so an instance lacking modelJson never equals
    // one that holds it.
    if (arguments.containsKey("modelJson") != that.arguments.containsKey("modelJson")) {
      return false;
    }
    if (getModelJson() != null ? !getModelJson().equals(that.getModelJson()) : that.getModelJson() != null) {
      return false;
    }
    return true;
  }

  public String getModelJson() {
    return (String) arguments.get("modelJson");
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Starts from 1 and folds in the value with factor 31; a null value contributes 0, giving 31.
    result = 31 * result + (getModelJson() != null ? getModelJson().hashCode() : 0);
    return result;
  }

  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("modelJson")) {
      String modelJson = (String) arguments.get("modelJson");
      __result.putString("modelJson", modelJson);
    }
    return __result;
  }

  @Override
  public String toString() {
    return "UsersDetailsFragmentArgs{"
        + "modelJson=" + getModelJson()
        + "}";
  }

  public static class Builder {
    private final HashMap arguments = new HashMap();

    public Builder(UsersDetailsFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    public Builder(@NonNull String modelJson) {
      if (modelJson == null) {
        throw new IllegalArgumentException("Argument \"modelJson\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("modelJson", modelJson);
    }

    @NonNull
    public UsersDetailsFragmentArgs build() {
      UsersDetailsFragmentArgs result = new UsersDetailsFragmentArgs(arguments);
      return result;
    }

    @NonNull
    public String getModelJson() {
      return (String) arguments.get("modelJson");
    }

    @NonNull
    public UsersDetailsFragmentArgs.Builder setModelJson(@NonNull String modelJson) {
      if (modelJson == null) {
        throw new IllegalArgumentException("Argument \"modelJson\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("modelJson", modelJson);
      return this;
    }
  }
}
