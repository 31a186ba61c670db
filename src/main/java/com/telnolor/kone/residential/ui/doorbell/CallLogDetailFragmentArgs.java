/*
 * Converts the call log detail screen's one required argument, callLogPhotoDetailModel, between a
 * navigation Bundle and a typed object kept in a private map. fromBundle checks the Bundle and
 * fills that map, the getter reads it, and toBundle rebuilds a Bundle from it. The nested Builder
 * works on the same kind of map for code that creates or edits an instance. equals, hashCode and
 * toString all read the model through the getter, so they agree with what callers see.
 */
package com.telnolor.kone.residential.ui.doorbell;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavArgs;

import com.jalveria.ito.core.tochange.doorbell.model.CallLogPhotoDetailModel;

import java.io.Serializable;
import java.util.HashMap;

public class CallLogDetailFragmentArgs implements NavArgs {
  /**
   * Maps argument name to value; the only key ever stored is "callLogPhotoDetailModel".
   */
  private final HashMap arguments = new HashMap();

  private CallLogDetailFragmentArgs() {
  }

  /**
   * Called only from Builder.build; it copies the entries so the instance keeps its own map.
   */
  private CallLogDetailFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @SuppressWarnings("unchecked")
  public static CallLogDetailFragmentArgs fromBundle(Bundle bundle) {
    CallLogDetailFragmentArgs __result = new CallLogDetailFragmentArgs();
    // The loader must be set before bundle.get, so the app's model class can be found when the
    // parcelled value is rebuilt.
    bundle.setClassLoader(CallLogDetailFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("callLogPhotoDetailModel")) {
      // Whether CallLogPhotoDetailModel implements Parcelable or Serializable is fixed by its
      // declaration, so this test either always passes or always throws.
      if (Parcelable.class.isAssignableFrom(CallLogPhotoDetailModel.class) || Serializable.class.isAssignableFrom(CallLogPhotoDetailModel.class)) {
        CallLogPhotoDetailModel callLogPhotoDetailModel = (CallLogPhotoDetailModel) bundle.get("callLogPhotoDetailModel");
        // Rejects a key that is present but holds null.
        if (callLogPhotoDetailModel == null) {
          throw new IllegalArgumentException("Argument \"callLogPhotoDetailModel\" is marked as non-null but was passed a null value.");
        }
        __result.arguments.put("callLogPhotoDetailModel", callLogPhotoDetailModel);
      } else {
        throw new UnsupportedOperationException(CallLogPhotoDetailModel.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      // With no default value, a missing key ends the read here.
      throw new IllegalArgumentException("Required argument \"callLogPhotoDetailModel\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  public CallLogPhotoDetailModel getCallLogPhotoDetailModel() {
    return (CallLogPhotoDetailModel) arguments.get("callLogPhotoDetailModel");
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
    CallLogDetailFragmentArgs that = (CallLogDetailFragmentArgs) object;
    // An instance lacking the key never equals one that has it, even when the stored value is
    // null.
    if (arguments.containsKey("callLogPhotoDetailModel") != that.arguments.containsKey("callLogPhotoDetailModel")) {
      return false;
    }
    if (getCallLogPhotoDetailModel() != null ? !getCallLogPhotoDetailModel().equals(that.getCallLogPhotoDetailModel()) : that.getCallLogPhotoDetailModel() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // A model hashing to 7 gives 31*1+7 = 38; a null model gives 31.
    result = 31 * result + (getCallLogPhotoDetailModel() != null ? getCallLogPhotoDetailModel().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "CallLogDetailFragmentArgs{"
        + "callLogPhotoDetailModel=" + getCallLogPhotoDetailModel()
        + "}";
  }

  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("callLogPhotoDetailModel")) {
      CallLogPhotoDetailModel callLogPhotoDetailModel = (CallLogPhotoDetailModel) arguments.get("callLogPhotoDetailModel");
      // Picks putParcelable for a Parcelable type or a null value, and putSerializable only when
      // the type is Serializable alone.
      if (Parcelable.class.isAssignableFrom(CallLogPhotoDetailModel.class) || callLogPhotoDetailModel == null) {
        __result.putParcelable("callLogPhotoDetailModel", (Parcelable) Parcelable.class.cast(callLogPhotoDetailModel));
      } else if (Serializable.class.isAssignableFrom(CallLogPhotoDetailModel.class)) {
        __result.putSerializable("callLogPhotoDetailModel", (Serializable) Serializable.class.cast(callLogPhotoDetailModel));
      } else {
        // Reached only when the model type implements neither interface.
        throw new UnsupportedOperationException(CallLogPhotoDetailModel.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return __result;
  }

  /**
   * Collects the argument before creating an immutable instance with build.
   */
  public static class Builder {
    private final HashMap arguments = new HashMap();

    public Builder(CallLogDetailFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    /**
     * Requires the model up front, so every instance built from this constructor holds it.
     */
    public Builder(CallLogPhotoDetailModel callLogPhotoDetailModel) {
      if (callLogPhotoDetailModel == null) {
        throw new IllegalArgumentException("Argument \"callLogPhotoDetailModel\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("callLogPhotoDetailModel", callLogPhotoDetailModel);
    }

    public CallLogDetailFragmentArgs build() {
      CallLogDetailFragmentArgs result = new CallLogDetailFragmentArgs(arguments);
      return result;
    }

    /**
     * Rejects null like the constructor does and returns this for chaining.
     */
    public Builder setCallLogPhotoDetailModel(CallLogPhotoDetailModel callLogPhotoDetailModel) {
      if (callLogPhotoDetailModel == null) {
        throw new IllegalArgumentException("Argument \"callLogPhotoDetailModel\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("callLogPhotoDetailModel", callLogPhotoDetailModel);
      return this;
    }

    public CallLogPhotoDetailModel getCallLogPhotoDetailModel() {
      return (CallLogPhotoDetailModel) arguments.get("callLogPhotoDetailModel");
    }
  }
}
