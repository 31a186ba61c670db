/*
 * Wraps the required bulletin UI model as a navigation argument for the bulletin detail screen.
 * fromBundle pulls the model out of a Bundle and checks it, toBundle puts it back using the model
 * type's Parcelable or Serializable support, and the Builder creates instances directly. The model
 * is stored in a map under "bulletinUiModel". The constructors, setter and fromBundle each either
 * store a non-null model or throw, so an instance always has one.
 */
package com.telnolor.kone.residential.ui.home.bulletin.ui.detail;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavArgs;

import com.jalveria.ito.core.tochange.bulletin.model.BulletinUiModel;

import java.io.Serializable;
import java.util.HashMap;

public class BulletinDetailFragmentArgs implements NavArgs {

  /**
   * Argument map filled only through the private constructors, which copy their input, so callers
   * never hold a reference to it.
   */
  private final HashMap arguments = new HashMap();

  @SuppressWarnings("unchecked")
  private BulletinDetailFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  private BulletinDetailFragmentArgs(HashMap argumentsMap) {
    // putAll copies the entries, so reusing the Builder afterwards does not alter instances it
    // already built.
    this.arguments.putAll(argumentsMap);
  }

  @SuppressWarnings("unchecked")
  public static BulletinDetailFragmentArgs fromBundle(Bundle bundle) {
    BulletinDetailFragmentArgs __result = new BulletinDetailFragmentArgs();
    // The class loader lets the bundle rebuild the app's own model class when it unmarshals the
    // stored value.
    bundle.setClassLoader(BulletinDetailFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("bulletinUiModel")) {
      // A model type that is neither Parcelable nor Serializable cannot be read from a bundle, so
      // that case throws UnsupportedOperationException.
      if (Parcelable.class.isAssignableFrom(BulletinUiModel.class) || Serializable.class.isAssignableFrom(BulletinUiModel.class)) {
        BulletinUiModel bulletinUiModel = (BulletinUiModel) bundle.get("bulletinUiModel");
        if (bulletinUiModel == null) {
          throw new IllegalArgumentException("Argument \"bulletinUiModel\" is marked as non-null but was passed a null value.");
        }
        __result.arguments.put("bulletinUiModel", bulletinUiModel);
      } else {
        throw new UnsupportedOperationException(BulletinUiModel.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      // Without a default value, a missing key is an error instead of an empty argument set.
      throw new IllegalArgumentException("Required argument \"bulletinUiModel\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public BulletinUiModel getBulletinUiModel() {
    return (BulletinUiModel) arguments.get("bulletinUiModel");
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
    BulletinDetailFragmentArgs that = (BulletinDetailFragmentArgs) object;
    if (arguments.containsKey("bulletinUiModel") != that.arguments.containsKey("bulletinUiModel")) {
      return false;
    }
    // After the key check, two null models compare equal, and otherwise the model's own equals
    // decides.
    if (getBulletinUiModel() != null ? !getBulletinUiModel().equals(that.getBulletinUiModel()) : that.getBulletinUiModel() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Example: a model hashCode of 7 gives 31 * 1 + 7 = 38, and a null model gives 31.
    result = 31 * result + (getBulletinUiModel() != null ? getBulletinUiModel().hashCode() : 0);
    return result;
  }

  @Override
  @SuppressWarnings("unchecked")
  public String toString() {
    return "BulletinDetailFragmentArgs{"
        + "bulletinUiModel=" + getBulletinUiModel()
        +
        "}";
  }

  @SuppressWarnings("unchecked")
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("bulletinUiModel")) {
      BulletinUiModel bulletinUiModel = (BulletinUiModel) arguments.get("bulletinUiModel");
      // Parcelable takes precedence, so Serializable is used only when the type is not Parcelable.
      if (Parcelable.class.isAssignableFrom(BulletinUiModel.class) || bulletinUiModel == null) {
        __result.putParcelable("bulletinUiModel", (Parcelable) Parcelable.class.cast(bulletinUiModel));
      } else if (Serializable.class.isAssignableFrom(BulletinUiModel.class)) {
        __result.putSerializable("bulletinUiModel", (Serializable) Serializable.class.cast(bulletinUiModel));
      } else {
        throw new UnsupportedOperationException(BulletinUiModel.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public static class Builder {

    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public Builder(BulletinDetailFragmentArgs original) {
      // Starts from a copy of another instance's arguments, so a single value can be changed for a
      // new instance.
      this.arguments.putAll(original.arguments);
    }

    @SuppressWarnings("unchecked")
    public Builder(BulletinUiModel bulletinUiModel) {
      // Refusing null here keeps the non-null guarantee that fromBundle enforces on the bundle
      // path.
      if (bulletinUiModel == null) {
        throw new IllegalArgumentException("Argument \"bulletinUiModel\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("bulletinUiModel", bulletinUiModel);
    }

    @SuppressWarnings("unchecked")
    public BulletinDetailFragmentArgs build() {
      BulletinDetailFragmentArgs result = new BulletinDetailFragmentArgs(arguments);
      return result;
    }

    @SuppressWarnings("unchecked")
    public Builder setBulletinUiModel(BulletinUiModel bulletinUiModel) {
      if (bulletinUiModel == null) {
        throw new IllegalArgumentException("Argument \"bulletinUiModel\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("bulletinUiModel", bulletinUiModel);
      return this;
    }

    @SuppressWarnings("unchecked")
    public BulletinUiModel getBulletinUiModel() {
      return (BulletinUiModel) arguments.get("bulletinUiModel");
    }
  }
}
