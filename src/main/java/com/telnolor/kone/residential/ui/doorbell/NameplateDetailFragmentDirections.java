/*
 * Builds the three navigation actions that leave the nameplate detail screen. Two lead to the
 * video-call and audio-call recipient selection screens and carry a required NameplateDetailModel;
 * the third leads to the main screen with no arguments. The two argument-bearing actions are
 * nested NavDirections classes that keep the model in a private map, and getArguments turns that
 * map into a Bundle under the key "nameplateDetailModel". This is the same key that
 * AudioCallRecipientSelectionFragmentArgs.fromBundle reads. Equality and hashing of each action
 * use both the model and the action id.
 */
package com.telnolor.kone.residential.ui.doorbell;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.telnolor.kone.residential.R;
import com.jalveria.ito.core.tochange.doorbell.model.NameplateDetailModel;

import java.io.Serializable;
import java.util.HashMap;

public class NameplateDetailFragmentDirections {
  private NameplateDetailFragmentDirections() {
  }

  /**
   * The null check lives in the action's constructor, so passing a null model throws from this
   * factory call.
   */
  public static ActionNameplateDetailToVideoCallRecipientSelectionFragment actionNameplateDetailToVideoCallRecipientSelectionFragment(
      NameplateDetailModel nameplateDetailModel) {
    return new ActionNameplateDetailToVideoCallRecipientSelectionFragment(nameplateDetailModel);
  }

  public static ActionNameplateDetailToAudioCallRecipientSelectionFragment actionNameplateDetailToAudioCallRecipientSelectionFragment(
      NameplateDetailModel nameplateDetailModel) {
    return new ActionNameplateDetailToAudioCallRecipientSelectionFragment(nameplateDetailModel);
  }

  /**
   * No arguments are attached; the resource id alone names the destination.
   */
  public static NavDirections actionNameplateDetailToMainFragment() {
    return new ActionOnlyNavDirections(R.id.action_nameplateDetail_to_mainFragment);
  }

  /**
   * Navigation to the video-call recipient screen reads getActionId for the destination and
   * getArguments for the Bundle handed to it.
   */
  public static class ActionNameplateDetailToVideoCallRecipientSelectionFragment implements NavDirections {
    /**
     * Holds only the model, under "nameplateDetailModel".
     */
    private final HashMap arguments = new HashMap();

    /**
     * Private, so instances come only from the outer factory method, and the null check means the
     * map always holds the key.
     */
    private ActionNameplateDetailToVideoCallRecipientSelectionFragment(
        NameplateDetailModel nameplateDetailModel) {
      if (nameplateDetailModel == null) {
        throw new IllegalArgumentException("Argument \"nameplateDetailModel\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("nameplateDetailModel", nameplateDetailModel);
    }

    /**
     * Replaces the model in place and returns this, so a caller can adjust an action before
     * navigating.
     */
    public ActionNameplateDetailToVideoCallRecipientSelectionFragment setNameplateDetailModel(
        NameplateDetailModel nameplateDetailModel) {
      if (nameplateDetailModel == null) {
        throw new IllegalArgumentException("Argument \"nameplateDetailModel\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("nameplateDetailModel", nameplateDetailModel);
      return this;
    }

    @SuppressWarnings("unchecked")
    @Override
    public Bundle getArguments() {
      // A fresh Bundle is built on each call, so changes to it do not reach the map.
      Bundle __result = new Bundle();
      if (arguments.containsKey("nameplateDetailModel")) {
        NameplateDetailModel nameplateDetailModel = (NameplateDetailModel) arguments.get("nameplateDetailModel");
        // Uses putParcelable when the model type is Parcelable or the value is null, and
        // putSerializable only when the type is Serializable alone.
        if (Parcelable.class.isAssignableFrom(NameplateDetailModel.class) || nameplateDetailModel == null) {
          __result.putParcelable("nameplateDetailModel", (Parcelable) Parcelable.class.cast(nameplateDetailModel));
        } else if (Serializable.class.isAssignableFrom(NameplateDetailModel.class)) {
          __result.putSerializable("nameplateDetailModel", (Serializable) Serializable.class.cast(nameplateDetailModel));
        } else {
          // Thrown only when the model type implements neither interface.
          throw new UnsupportedOperationException(NameplateDetailModel.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    @SuppressWarnings("unchecked")
    public NameplateDetailModel getNameplateDetailModel() {
      return (NameplateDetailModel) arguments.get("nameplateDetailModel");
    }

    @Override
    public int getActionId() {
      // A constant for this class, so it distinguishes this action from the audio one in hashCode
      // and toString.
      return R.id.action_nameplateDetail_to_videoCallRecipientSelectionFragment;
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
      ActionNameplateDetailToVideoCallRecipientSelectionFragment that = (ActionNameplateDetailToVideoCallRecipientSelectionFragment) object;
      // An action lacking the key never equals one that has it, even if both getters return null.
      if (arguments.containsKey("nameplateDetailModel") != that.arguments.containsKey("nameplateDetailModel")) {
        return false;
      }
      if (getNameplateDetailModel() != null ? !getNameplateDetailModel().equals(that.getNameplateDetailModel()) : that.getNameplateDetailModel() != null) {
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
      // A model hashing to 5 gives 31*1+5 = 36, and the next line gives 36*31 plus the action id.
      result = 31 * result + (getNameplateDetailModel() != null ? getNameplateDetailModel().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Includes the action id so log output shows which action this is.
      return "ActionNameplateDetailToVideoCallRecipientSelectionFragment(actionId=" + getActionId() + "){"
          + "nameplateDetailModel=" + getNameplateDetailModel()
          + "}";
    }
  }

  /**
   * Same structure as the video action; it differs only in the action id it reports.
   */
  public static class ActionNameplateDetailToAudioCallRecipientSelectionFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    /**
     * Private and null-checked, so every instance created through the factory holds the model.
     */
    private ActionNameplateDetailToAudioCallRecipientSelectionFragment(
        NameplateDetailModel nameplateDetailModel) {
      if (nameplateDetailModel == null) {
        throw new IllegalArgumentException("Argument \"nameplateDetailModel\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("nameplateDetailModel", nameplateDetailModel);
    }

    /**
     * Overwrites the stored model and returns this for chaining.
     */
    public ActionNameplateDetailToAudioCallRecipientSelectionFragment setNameplateDetailModel(
        NameplateDetailModel nameplateDetailModel) {
      if (nameplateDetailModel == null) {
        throw new IllegalArgumentException("Argument \"nameplateDetailModel\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("nameplateDetailModel", nameplateDetailModel);
      return this;
    }

    @SuppressWarnings("unchecked")
    @Override
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("nameplateDetailModel")) {
        NameplateDetailModel nameplateDetailModel = (NameplateDetailModel) arguments.get("nameplateDetailModel");
        // The branch choice depends on the declared type, except that a null value always goes to
        // putParcelable.
        if (Parcelable.class.isAssignableFrom(NameplateDetailModel.class) || nameplateDetailModel == null) {
          __result.putParcelable("nameplateDetailModel", (Parcelable) Parcelable.class.cast(nameplateDetailModel));
        } else if (Serializable.class.isAssignableFrom(NameplateDetailModel.class)) {
          __result.putSerializable("nameplateDetailModel", (Serializable) Serializable.class.cast(nameplateDetailModel));
        } else {
          // Reached only if NameplateDetailModel is neither Parcelable nor Serializable.
          throw new UnsupportedOperationException(NameplateDetailModel.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    @SuppressWarnings("unchecked")
    public NameplateDetailModel getNameplateDetailModel() {
      return (NameplateDetailModel) arguments.get("nameplateDetailModel");
    }

    @Override
    public int getActionId() {
      // Navigating with this action selects the audio-call recipient destination through this id.
      return R.id.action_nameplateDetail_to_audioCallRecipientSelectionFragment;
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
      ActionNameplateDetailToAudioCallRecipientSelectionFragment that = (ActionNameplateDetailToAudioCallRecipientSelectionFragment) object;
      // Compares key presence first, then the model, then the action id.
      if (arguments.containsKey("nameplateDetailModel") != that.arguments.containsKey("nameplateDetailModel")) {
        return false;
      }
      if (getNameplateDetailModel() != null ? !getNameplateDetailModel().equals(that.getNameplateDetailModel()) : that.getNameplateDetailModel() != null) {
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
      result = 31 * result + (getNameplateDetailModel() != null ? getNameplateDetailModel().hashCode() : 0);
      // The action id is folded in last: for a model hash h the result is (31+h)*31 plus the id.
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionNameplateDetailToAudioCallRecipientSelectionFragment(actionId=" + getActionId() + "){"
          + "nameplateDetailModel=" + getNameplateDetailModel()
          + "}";
    }
  }
}
