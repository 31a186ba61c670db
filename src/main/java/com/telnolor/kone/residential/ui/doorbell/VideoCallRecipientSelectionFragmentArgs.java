/*
 * Holds the one required nameplate detail model as a navigation argument and converts it between
 * an Android Bundle and a typed object. fromBundle reads and validates the bundle entry, toBundle
 * writes it back as a Parcelable or Serializable, and the nested Builder assembles instances in
 * code. All paths store the value in a string-keyed map under "nameplateDetailModel". Every shown
 * way of filling that map either puts a non-null model or throws, so a built instance always holds
 * one. Equality and hashing depend only on that value.
 */
package com.telnolor.kone.residential.ui.doorbell;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavArgs;

import com.jalveria.ito.core.tochange.doorbell.model.NameplateDetailModel;

import java.io.Serializable;
import java.util.HashMap;

public class VideoCallRecipientSelectionFragmentArgs implements NavArgs {

  /**
   * Raw map keyed by argument name; the private constructors copy into it, so no caller ever
   * shares this map.
   */
  private final HashMap arguments = new HashMap();

  @SuppressWarnings("unchecked")
  private VideoCallRecipientSelectionFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  private VideoCallRecipientSelectionFragmentArgs(HashMap argumentsMap) {
    // Copies the builder's map, so later setter calls on that Builder leave this built instance
    // unchanged.
    this.arguments.putAll(argumentsMap);
  }

  @SuppressWarnings("unchecked")
  public static VideoCallRecipientSelectionFragmentArgs fromBundle(Bundle bundle) {
    VideoCallRecipientSelectionFragmentArgs __result = new VideoCallRecipientSelectionFragmentArgs();
    // Sets the class loader the bundle uses to recreate the stored object, so the app's model
    // class can be found when the entry is unmarshalled.
    bundle.setClassLoader(VideoCallRecipientSelectionFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("nameplateDetailModel")) {
      // The entry is read only if the model type is Parcelable or Serializable; any other type
      // ends in UnsupportedOperationException instead of a read.
      if (Parcelable.class.isAssignableFrom(NameplateDetailModel.class) || Serializable.class.isAssignableFrom(NameplateDetailModel.class)) {
        NameplateDetailModel nameplateDetailModel = (NameplateDetailModel) bundle.get("nameplateDetailModel");
        if (nameplateDetailModel == null) {
          throw new IllegalArgumentException("Argument \"nameplateDetailModel\" is marked as non-null but was passed a null value.");
        }
        __result.arguments.put("nameplateDetailModel", nameplateDetailModel);
      } else {
        throw new UnsupportedOperationException(NameplateDetailModel.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      // The argument has no default, so a bundle without the key is rejected rather than yielding
      // an empty instance.
      throw new IllegalArgumentException("Required argument \"nameplateDetailModel\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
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
    VideoCallRecipientSelectionFragmentArgs that = (VideoCallRecipientSelectionFragmentArgs) object;
    // Key presence is compared first, then the model values, with two null models counting as
    // equal.
    if (arguments.containsKey("nameplateDetailModel") != that.arguments.containsKey("nameplateDetailModel")) {
      return false;
    }
    if (getNameplateDetailModel() != null ? !getNameplateDetailModel().equals(that.getNameplateDetailModel()) : that.getNameplateDetailModel() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Example: starting at 1, a model whose hashCode is 5 gives 31 * 1 + 5 = 36, and a null model
    // gives 31.
    result = 31 * result + (getNameplateDetailModel() != null ? getNameplateDetailModel().hashCode() : 0);
    return result;
  }

  @Override
  @SuppressWarnings("unchecked")
  public String toString() {
    return "VideoCallRecipientSelectionFragmentArgs{"
        + "nameplateDetailModel=" + getNameplateDetailModel()
        +
        "}";
  }

  @SuppressWarnings("unchecked")
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("nameplateDetailModel")) {
      NameplateDetailModel nameplateDetailModel = (NameplateDetailModel) arguments.get("nameplateDetailModel");
      // Parcelable is tested before Serializable, so a type implementing both is written with
      // putParcelable.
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

  @SuppressWarnings("unchecked")
  public static class Builder {

    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public Builder(VideoCallRecipientSelectionFragmentArgs original) {
      // Copies the full map of an existing instance, so one value can be replaced without touching
      // the original.
      this.arguments.putAll(original.arguments);
    }

    @SuppressWarnings("unchecked")
    public Builder(NameplateDetailModel nameplateDetailModel) {
      // Null is refused here and in the setter, so build never produces an instance lacking a
      // model.
      if (nameplateDetailModel == null) {
        throw new IllegalArgumentException("Argument \"nameplateDetailModel\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("nameplateDetailModel", nameplateDetailModel);
    }

    @SuppressWarnings("unchecked")
    public VideoCallRecipientSelectionFragmentArgs build() {
      VideoCallRecipientSelectionFragmentArgs result = new VideoCallRecipientSelectionFragmentArgs(arguments);
      return result;
    }

    @SuppressWarnings("unchecked")
    public Builder setNameplateDetailModel(NameplateDetailModel nameplateDetailModel) {
      if (nameplateDetailModel == null) {
        throw new IllegalArgumentException("Argument \"nameplateDetailModel\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("nameplateDetailModel", nameplateDetailModel);
      return this;
    }

    @SuppressWarnings("unchecked")
    public NameplateDetailModel getNameplateDetailModel() {
      return (NameplateDetailModel) arguments.get("nameplateDetailModel");
    }
  }
}
