/*
 * Carries the single required nameplateDetailModel argument for the audio-call recipient screen,
 * converting between a navigation Bundle and a typed object. fromBundle reads and checks the
 * Bundle and fills a private map. The getter reads that map, and toBundle writes it back out under
 * the same key. The nested Builder fills its own map, and build copies it into a new instance. The
 * key string "nameplateDetailModel" must match on every path, because the map, the Bundle and
 * equality all look the value up by that name.
 */
package com.telnolor.kone.residential.ui.doorbell;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavArgs;

import com.jalveria.ito.core.tochange.doorbell.model.NameplateDetailModel;

import java.io.Serializable;
import java.util.HashMap;

public class AudioCallRecipientSelectionFragmentArgs implements NavArgs {
  /**
   * Values live here under their argument name, and whether a key is present takes part in
   * equality as well as its value.
   */
  private final HashMap arguments = new HashMap();

  private AudioCallRecipientSelectionFragmentArgs() {
  }

  /**
   * Copies the entries, so later changes to the Builder's map do not reach an instance that was
   * already built.
   */
  private AudioCallRecipientSelectionFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @SuppressWarnings("unchecked")
  public static AudioCallRecipientSelectionFragmentArgs fromBundle(Bundle bundle) {
    AudioCallRecipientSelectionFragmentArgs __result = new AudioCallRecipientSelectionFragmentArgs();
    // Sets the class loader before reading, so a parcelled model of an app class can be rebuilt
    // with a loader that knows that class.
    bundle.setClassLoader(AudioCallRecipientSelectionFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("nameplateDetailModel")) {
      // Tests the declared class rather than the value, so it gives the same answer on every call;
      // it throws only for a model type that can be stored in neither form.
      if (Parcelable.class.isAssignableFrom(NameplateDetailModel.class) || Serializable.class.isAssignableFrom(NameplateDetailModel.class)) {
        // bundle.get returns the stored object whether it went in through putParcelable or
        // putSerializable.
        NameplateDetailModel nameplateDetailModel = (NameplateDetailModel) bundle.get("nameplateDetailModel");
        // A present key holding null is rejected just as a missing key is, though with a different
        // message.
        if (nameplateDetailModel == null) {
          throw new IllegalArgumentException("Argument \"nameplateDetailModel\" is marked as non-null but was passed a null value.");
        }
        __result.arguments.put("nameplateDetailModel", nameplateDetailModel);
      } else {
        throw new UnsupportedOperationException(NameplateDetailModel.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      // There is no default value, so a Bundle without this key cannot produce an instance.
      throw new IllegalArgumentException("Required argument \"nameplateDetailModel\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  public NameplateDetailModel getNameplateDetailModel() {
    return (NameplateDetailModel) arguments.get("nameplateDetailModel");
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
    AudioCallRecipientSelectionFragmentArgs that = (AudioCallRecipientSelectionFragmentArgs) object;
    // Compares key presence first, so an instance whose key maps to null differs from one with no
    // key, even though both getters return null.
    if (arguments.containsKey("nameplateDetailModel") != that.arguments.containsKey("nameplateDetailModel")) {
      return false;
    }
    // Null-safe comparison that delegates to the model's own equals.
    if (getNameplateDetailModel() != null ? !getNameplateDetailModel().equals(that.getNameplateDetailModel()) : that.getNameplateDetailModel() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Starts at 1 and adds the model hash with factor 31: a null model gives 31*1+0 = 31, and a
    // model hashing to 5 gives 36.
    result = 31 * result + (getNameplateDetailModel() != null ? getNameplateDetailModel().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "AudioCallRecipientSelectionFragmentArgs{"
        + "nameplateDetailModel=" + getNameplateDetailModel()
        + "}";
  }

  /**
   * Reverses fromBundle: any instance from fromBundle or the Builder holds the key, so the result
   * carries the model again under the same name.
   */
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("nameplateDetailModel")) {
      NameplateDetailModel nameplateDetailModel = (NameplateDetailModel) arguments.get("nameplateDetailModel");
      // Uses putParcelable when the type is Parcelable; a null value also takes this branch,
      // because casting null succeeds for either type.
      if (Parcelable.class.isAssignableFrom(NameplateDetailModel.class) || nameplateDetailModel == null) {
        __result.putParcelable("nameplateDetailModel", (Parcelable) Parcelable.class.cast(nameplateDetailModel));
      } else if (Serializable.class.isAssignableFrom(NameplateDetailModel.class)) {
        __result.putSerializable("nameplateDetailModel", (Serializable) Serializable.class.cast(nameplateDetailModel));
      } else {
        throw new UnsupportedOperationException(NameplateDetailModel.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return __result;
  }

  /**
   * Mutable holder for creating or editing an instance; build can be called many times, and each
   * call copies the map as it stands.
   */
  public static class Builder {
    private final HashMap arguments = new HashMap();

    /**
     * Starts from an existing instance's entries, so setter calls change only this copy.
     */
    public Builder(AudioCallRecipientSelectionFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    public Builder(NameplateDetailModel nameplateDetailModel) {
      if (nameplateDetailModel == null) {
        throw new IllegalArgumentException("Argument \"nameplateDetailModel\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("nameplateDetailModel", nameplateDetailModel);
    }

    public AudioCallRecipientSelectionFragmentArgs build() {
      AudioCallRecipientSelectionFragmentArgs result = new AudioCallRecipientSelectionFragmentArgs(arguments);
      return result;
    }

    /**
     * Returns this so calls can be chained before build.
     */
    public Builder setNameplateDetailModel(NameplateDetailModel nameplateDetailModel) {
      if (nameplateDetailModel == null) {
        throw new IllegalArgumentException("Argument \"nameplateDetailModel\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("nameplateDetailModel", nameplateDetailModel);
      return this;
    }

    public NameplateDetailModel getNameplateDetailModel() {
      return (NameplateDetailModel) arguments.get("nameplateDetailModel");
    }
  }
}
