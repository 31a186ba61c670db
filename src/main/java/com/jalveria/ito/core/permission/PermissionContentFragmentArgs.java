/*
 * Carries the five arguments of a permission screen between navigation destinations: a
 * PermissionType and four int values. All values live in one map keyed by argument name.
 * fromBundle fills that map from a Bundle and rejects a missing key or a null type, Builder fills
 * it from its constructor parameters, and toBundle writes each present key back. The getters,
 * equals, hashCode and toString all read the same map, so they depend on one of those two paths
 * having set every key.
 */
package com.jalveria.ito.core.permission;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import com.jalveria.ito.core.permission.state.PermissionType;

import java.io.Serializable;
import java.util.HashMap;

public class PermissionContentFragmentArgs implements NavArgs {
    /**
     * A raw map from argument name to value, with the ints stored boxed. The int getters unbox
     * with a cast, so reading an absent int key throws NullPointerException.
     */
    private final HashMap arguments = new HashMap();

    /**
     * Used only by fromBundle, which then puts every key itself.
     */
    private PermissionContentFragmentArgs() {
    }

    /**
     * Copies the builder's entries, so the two objects do not share one map.
     */
    @SuppressWarnings("unchecked")
    private PermissionContentFragmentArgs(HashMap argumentsMap) {
        this.arguments.putAll(argumentsMap);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public static PermissionContentFragmentArgs fromBundle(@NonNull Bundle bundle) {
        PermissionContentFragmentArgs __result = new PermissionContentFragmentArgs();
        // The class loader is set before any read so that the PermissionType stored in the bundle
        // can be resolved.
        bundle.setClassLoader(PermissionContentFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("permissionType")) {
            PermissionType permissionType;
            // PermissionType is an enum, because values() and ordinal() are used on it, and an
            // enum is Serializable. This check therefore passes and the cast reads the stored
            // value.
            if (Parcelable.class.isAssignableFrom(PermissionType.class) || Serializable.class.isAssignableFrom(PermissionType.class)) {
                permissionType = (PermissionType) bundle.get("permissionType");
            } else {
                throw new UnsupportedOperationException(PermissionType.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
            // A key that is present but holds null is rejected, just like a missing key.
            if (permissionType == null) {
                throw new IllegalArgumentException("Argument \"permissionType\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("permissionType", permissionType);
        } else {
            throw new IllegalArgumentException("Required argument \"permissionType\" is missing and does not have an android:defaultValue");
        }
        if (bundle.containsKey("iconResource")) {
            int iconResource;
            // Each int argument follows the same pattern. A missing key throws rather than
            // defaulting, because getInt alone would quietly return 0.
            iconResource = bundle.getInt("iconResource");
            __result.arguments.put("iconResource", iconResource);
        } else {
            throw new IllegalArgumentException("Required argument \"iconResource\" is missing and does not have an android:defaultValue");
        }
        if (bundle.containsKey("titleResource")) {
            int titleResource;
            titleResource = bundle.getInt("titleResource");
            __result.arguments.put("titleResource", titleResource);
        } else {
            throw new IllegalArgumentException("Required argument \"titleResource\" is missing and does not have an android:defaultValue");
        }
        if (bundle.containsKey("descriptionResource")) {
            int descriptionResource;
            descriptionResource = bundle.getInt("descriptionResource");
            __result.arguments.put("descriptionResource", descriptionResource);
        } else {
            throw new IllegalArgumentException("Required argument \"descriptionResource\" is missing and does not have an android:defaultValue");
        }
        if (bundle.containsKey("denyButtonText")) {
            int denyButtonText;
            denyButtonText = bundle.getInt("denyButtonText");
            __result.arguments.put("denyButtonText", denyButtonText);
        } else {
            throw new IllegalArgumentException("Required argument \"denyButtonText\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    public int getDenyButtonText() {
        return (int) arguments.get("denyButtonText");
    }

    @SuppressWarnings("unchecked")
    public int getDescriptionResource() {
        return (int) arguments.get("descriptionResource");
    }

    @SuppressWarnings("unchecked")
    public int getIconResource() {
        return (int) arguments.get("iconResource");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public PermissionType getPermissionType() {
        // There is no unboxing here, so an absent key returns null instead of throwing.
        return (PermissionType) arguments.get("permissionType");
    }

    @SuppressWarnings("unchecked")
    public int getTitleResource() {
        return (int) arguments.get("titleResource");
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        PermissionContentFragmentArgs that = (PermissionContentFragmentArgs) object;
        // Each argument is compared first by presence and then by value. The int getters return
        // primitives, so == compares values.
        if (arguments.containsKey("permissionType") != that.arguments.containsKey("permissionType")) {
            return false;
        }
        // The comparison handles null, although both construction paths reject a null type.
        if (getPermissionType() != null ? !getPermissionType().equals(that.getPermissionType()) : that.getPermissionType() != null) {
            return false;
        }
        if (arguments.containsKey("iconResource") != that.arguments.containsKey("iconResource")) {
            return false;
        }
        if (getIconResource() != that.getIconResource()) {
            return false;
        }
        if (arguments.containsKey("titleResource") != that.arguments.containsKey("titleResource")) {
            return false;
        }
        if (getTitleResource() != that.getTitleResource()) {
            return false;
        }
        if (arguments.containsKey("descriptionResource") != that.arguments.containsKey("descriptionResource")) {
            return false;
        }
        if (getDescriptionResource() != that.getDescriptionResource()) {
            return false;
        }
        if (arguments.containsKey("denyButtonText") != that.arguments.containsKey("denyButtonText")) {
            return false;
        }
        if (getDenyButtonText() != that.getDenyButtonText()) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 1;
        // Folds the five values in a fixed order with multiplier 31, and overflow wraps. Example:
        // if the type contributes 0, icon is 2 and the other three are 0, the steps give 31, 963,
        // 29853, 925443 and 28688733.
        result = 31 * result + (getPermissionType() != null ? getPermissionType().hashCode() : 0);
        result = 31 * result + getIconResource();
        result = 31 * result + getTitleResource();
        result = 31 * result + getDescriptionResource();
        result = 31 * result + getDenyButtonText();
        return result;
    }

    @Override
    public String toString() {
        return "PermissionContentFragmentArgs{"
                + "permissionType=" + getPermissionType()
                + ", iconResource=" + getIconResource()
                + ", titleResource=" + getTitleResource()
                + ", descriptionResource=" + getDescriptionResource()
                + ", denyButtonText=" + getDenyButtonText()
                + "}";
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public Bundle toBundle() {
        Bundle __result = new Bundle();
        // Only keys that are present are written, and an instance from either path holds all five.
        if (arguments.containsKey("permissionType")) {
            PermissionType permissionType = (PermissionType) arguments.get("permissionType");
            // Uses putParcelable when PermissionType implements Parcelable or the value is null,
            // and otherwise putSerializable. An enum type takes the Serializable branch.
            if (Parcelable.class.isAssignableFrom(PermissionType.class) || permissionType == null) {
                __result.putParcelable("permissionType", Parcelable.class.cast(permissionType));
            } else if (Serializable.class.isAssignableFrom(PermissionType.class)) {
                __result.putSerializable("permissionType", Serializable.class.cast(permissionType));
            } else {
                throw new UnsupportedOperationException(PermissionType.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        }
        if (arguments.containsKey("iconResource")) {
            int iconResource = (int) arguments.get("iconResource");
            __result.putInt("iconResource", iconResource);
        }
        if (arguments.containsKey("titleResource")) {
            int titleResource = (int) arguments.get("titleResource");
            __result.putInt("titleResource", titleResource);
        }
        if (arguments.containsKey("descriptionResource")) {
            int descriptionResource = (int) arguments.get("descriptionResource");
            __result.putInt("descriptionResource", descriptionResource);
        }
        if (arguments.containsKey("denyButtonText")) {
            int denyButtonText = (int) arguments.get("denyButtonText");
            __result.putInt("denyButtonText", denyButtonText);
        }
        return __result;
    }

    @SuppressWarnings("unused")
    public static class Builder {
        private final HashMap arguments = new HashMap();

        /**
         * Takes all five arguments at once, so every key is present in each instance it builds.
         * Only permissionType is null-checked, because the int parameters cannot be null.
         */
        public Builder(@NonNull PermissionType permissionType, int iconResource, int titleResource, int descriptionResource, int denyButtonText) {
            if (permissionType == null) {
                throw new IllegalArgumentException("Argument \"permissionType\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("permissionType", permissionType);
            this.arguments.put("iconResource", iconResource);
            this.arguments.put("titleResource", titleResource);
            this.arguments.put("descriptionResource", descriptionResource);
            this.arguments.put("denyButtonText", denyButtonText);
        }

        @NonNull
        public PermissionContentFragmentArgs build() {
            PermissionContentFragmentArgs result = new PermissionContentFragmentArgs(arguments);
            return result;
        }
    }
}
