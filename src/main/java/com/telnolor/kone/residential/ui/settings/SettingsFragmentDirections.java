/*
 * Builds the navigation requests that leave the settings screen for five sub-screens: walking
 * speed, location permission, phone number, notifications and alternative intercom connection.
 * Each static factory validates its arguments and returns an action object that stores them in a
 * raw HashMap keyed by argument name. Setters replace values and return the same object for
 * chaining. When a navigator asks, getArguments copies the map into a new Bundle under the same
 * keys, picking putString, putBoolean, putParcelable or putSerializable by type. equals, hashCode
 * and toString cover the stored values plus the action id.
 */
package com.telnolor.kone.residential.ui.settings;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.telnolor.kone.residential.R;
import com.jalveria.ito.core.data.entities.data.Data;
import com.jalveria.ito.core.network.model.user.UserWalkingSpeed;

import java.io.Serializable;
import java.util.HashMap;

public class SettingsFragmentDirections {

    /**
     * A null walkingSpeed is rejected with IllegalArgumentException inside the constructor, so no
     * action is ever returned without this value.
     */
    public static ActionSettingsFragmentToSettingsWalkingSpeedFragment actionSettingsFragmentToSettingsWalkingSpeedFragment(
            @NonNull UserWalkingSpeed walkingSpeed) {
        return new ActionSettingsFragmentToSettingsWalkingSpeedFragment(walkingSpeed);
    }

    /**
     * A null locationPermissionId throws IllegalArgumentException; any non-null string is accepted
     * as is, with no format checks.
     */
    public static ActionSettingsFragmentToSettingsLocationFragment actionSettingsFragmentToSettingsLocationFragment(
            @NonNull String locationPermissionId) {
        return new ActionSettingsFragmentToSettingsLocationFragment(locationPermissionId);
    }

    /**
     * countryCode comes first, then number, and both must be non-null.
     */
    public static ActionSettingsFragmentToSettingsPhoneNumberFragment actionSettingsFragmentToSettingsPhoneNumberFragment(
            @NonNull String countryCode, @NonNull String number) {
        return new ActionSettingsFragmentToSettingsPhoneNumberFragment(countryCode, number);
    }

    /**
     * The flags are primitives, so this factory has no null checks and every flag is always
     * present in the argument map.
     */
    public static ActionSettingsFragmentToSettingsNotificationsFragment actionSettingsFragmentToSettingsNotificationsFragment(
            boolean intercomNotifications, boolean bulletinNotifications,
            boolean elevatorCallNotifications) {
        return new ActionSettingsFragmentToSettingsNotificationsFragment(intercomNotifications,
                bulletinNotifications, elevatorCallNotifications);
    }

    /**
     * How appSettings travels in the Bundle (parcel or serialization) is decided later, when
     * getArguments runs.
     */
    public static ActionSettingsFragmentToSettingsAlternativeIntercomConnectionFragment actionSettingsFragmentToSettingsAlternativeIntercomConnectionFragment(
            @NonNull Data.AppSettings appSettings) {
        return new ActionSettingsFragmentToSettingsAlternativeIntercomConnectionFragment(
                appSettings);
    }

    /**
     * Private, so the class serves only as a holder of static factories.
     */
    private SettingsFragmentDirections() {
    }

    public static class ActionSettingsFragmentToSettingsWalkingSpeedFragment implements
            NavDirections {

        /**
         * Raw map, hence the unchecked-warning suppressions, holding the one "walkingSpeed" entry.
         * The constructor fills it and later calls only overwrite it, so the key is always
         * present.
         */
        private final HashMap arguments = new HashMap();

        @SuppressWarnings("unchecked")
        private ActionSettingsFragmentToSettingsWalkingSpeedFragment(
                @NonNull UserWalkingSpeed walkingSpeed) {
            // Checked at run time because the @NonNull annotation alone does not stop a caller
            // from passing null.
            if (walkingSpeed == null) {
                throw new IllegalArgumentException(
                        "Argument \"walkingSpeed\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("walkingSpeed", walkingSpeed);
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public ActionSettingsFragmentToSettingsWalkingSpeedFragment setWalkingSpeed(
                @NonNull UserWalkingSpeed walkingSpeed) {
            if (walkingSpeed == null) {
                throw new IllegalArgumentException(
                        "Argument \"walkingSpeed\" is marked as non-null but was passed a null value.");
            }
            // Overwrites the previous value in place and returns this, so
            // setWalkingSpeed(a).setWalkingSpeed(b) leaves only b.
            this.arguments.put("walkingSpeed", walkingSpeed);
            return this;
        }

        @Override
        @SuppressWarnings("unchecked")
        @NonNull
        public Bundle getArguments() {
            Bundle __outBundle = new Bundle();
            if (arguments.containsKey("walkingSpeed")) {
                UserWalkingSpeed walkingSpeed = (UserWalkingSpeed) arguments.get("walkingSpeed");
                // The branch is chosen from the declared class UserWalkingSpeed, not from the
                // runtime object, so every call takes the same branch. Parcelable is tested first,
                // so a type that implements both interfaces is parceled.
                if (Parcelable.class.isAssignableFrom(UserWalkingSpeed.class) ||
                        walkingSpeed == null) {
                    __outBundle.putParcelable("walkingSpeed", (Parcelable) Parcelable.class
                            .cast(walkingSpeed));
                } else if (Serializable.class.isAssignableFrom(UserWalkingSpeed.class)) {
                    // Serializable is the fallback when the type is not Parcelable; the value is
                    // then stored with Java serialization instead of parceling.
                    __outBundle.putSerializable("walkingSpeed", (Serializable) Serializable.class
                            .cast(walkingSpeed));
                } else {
                    // Reached only when the type implements neither interface. getArguments then
                    // fails on every call rather than leaving the argument out.
                    throw new UnsupportedOperationException(
                            UserWalkingSpeed.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            }
            return __outBundle;
        }

        @Override
        @IdRes
        public int getActionId() {
            // Names the route from settings to walking speed; equals and hashCode include it.
            return R.id.action_settingsFragment_to_settingsWalkingSpeedFragment;
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public UserWalkingSpeed getWalkingSpeed() {
            // The cast is unchecked against the raw map, but it holds because only
            // UserWalkingSpeed values are ever put under this key.
            return (UserWalkingSpeed) arguments.get("walkingSpeed");
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ActionSettingsFragmentToSettingsWalkingSpeedFragment that =
                    (ActionSettingsFragmentToSettingsWalkingSpeedFragment) object;
            // Key presence is compared first, so an object missing the entry never equals one that
            // has it. Because the constructor always fills the key, this step passes and the value
            // comparison decides.
            if (arguments.containsKey("walkingSpeed") !=
                    that.arguments.containsKey("walkingSpeed")) {
                return false;
            }
            // UserWalkingSpeed.equals decides whether two actions match.
            if (getWalkingSpeed() != null ? !getWalkingSpeed().equals(that.getWalkingSpeed())
                    : that.getWalkingSpeed() != null) {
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
            // Example: a walkingSpeed whose hashCode is 5 gives 31 + 5 = 36, then 31 × 36 = 1116
            // plus the action id. This agrees with equals, which also compares only the value and
            // the action id.
            result = 31 * result + (getWalkingSpeed() != null ? getWalkingSpeed().hashCode() : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            // The value part comes from UserWalkingSpeed.toString; the action id prints as the raw
            // integer resource id.
            return "ActionSettingsFragmentToSettingsWalkingSpeedFragment(actionId=" + getActionId()
                    + "){"
                    + "walkingSpeed=" + getWalkingSpeed()
                    + "}";
        }
    }

    public static class ActionSettingsFragmentToSettingsLocationFragment implements NavDirections {

        /**
         * Holds one "locationPermissionId" string. No type test is needed here, because strings go
         * straight into the Bundle with putString.
         */
        private final HashMap arguments = new HashMap();

        @SuppressWarnings("unchecked")
        private ActionSettingsFragmentToSettingsLocationFragment(
                @NonNull String locationPermissionId) {
            if (locationPermissionId == null) {
                throw new IllegalArgumentException(
                        "Argument \"locationPermissionId\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("locationPermissionId", locationPermissionId);
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public ActionSettingsFragmentToSettingsLocationFragment setLocationPermissionId(
                @NonNull String locationPermissionId) {
            // Uses the same null guard as the constructor, so a setter cannot clear the argument
            // that getArguments reads.
            if (locationPermissionId == null) {
                throw new IllegalArgumentException(
                        "Argument \"locationPermissionId\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("locationPermissionId", locationPermissionId);
            return this;
        }

        @Override
        @SuppressWarnings("unchecked")
        @NonNull
        public Bundle getArguments() {
            Bundle __outBundle = new Bundle();
            // True in practice because the constructor stores the key; if the key were absent, the
            // Bundle would simply stay empty.
            if (arguments.containsKey("locationPermissionId")) {
                String locationPermissionId = (String) arguments.get("locationPermissionId");
                __outBundle.putString("locationPermissionId", locationPermissionId);
            }
            return __outBundle;
        }

        @Override
        @IdRes
        public int getActionId() {
            return R.id.action_settingsFragment_to_settingsLocationFragment;
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public String getLocationPermissionId() {
            return (String) arguments.get("locationPermissionId");
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ActionSettingsFragmentToSettingsLocationFragment that =
                    (ActionSettingsFragmentToSettingsLocationFragment) object;
            if (arguments.containsKey("locationPermissionId") !=
                    that.arguments.containsKey("locationPermissionId")) {
                return false;
            }
            // Compares with String.equals, so two actions with the same text held in different
            // String instances are equal.
            if (getLocationPermissionId() != null ? !getLocationPermissionId().equals(
                    that.getLocationPermissionId()) : that.getLocationPermissionId() != null) {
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
            result = 31 * result + (getLocationPermissionId() != null ? getLocationPermissionId()
                    .hashCode() : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            return "ActionSettingsFragmentToSettingsLocationFragment(actionId=" + getActionId()
                    + "){"
                    + "locationPermissionId=" + getLocationPermissionId()
                    + "}";
        }
    }

    public static class ActionSettingsFragmentToSettingsPhoneNumberFragment implements
            NavDirections {

        /**
         * Holds two entries, "countryCode" and "number", each validated and stored on its own.
         */
        private final HashMap arguments = new HashMap();

        @SuppressWarnings("unchecked")
        private ActionSettingsFragmentToSettingsPhoneNumberFragment(@NonNull String countryCode,
                                                                    @NonNull String number) {
            // countryCode is checked and stored before number is checked, so a null number throws
            // after the map already holds countryCode. That half-filled object is never returned,
            // because the constructor throws.
            if (countryCode == null) {
                throw new IllegalArgumentException(
                        "Argument \"countryCode\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("countryCode", countryCode);
            if (number == null) {
                throw new IllegalArgumentException(
                        "Argument \"number\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("number", number);
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public ActionSettingsFragmentToSettingsPhoneNumberFragment setCountryCode(
                @NonNull String countryCode) {
            if (countryCode == null) {
                throw new IllegalArgumentException(
                        "Argument \"countryCode\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("countryCode", countryCode);
            return this;
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public ActionSettingsFragmentToSettingsPhoneNumberFragment setNumber(
                @NonNull String number) {
            // Changes only the "number" key; countryCode keeps its value.
            if (number == null) {
                throw new IllegalArgumentException(
                        "Argument \"number\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("number", number);
            return this;
        }

        @Override
        @SuppressWarnings("unchecked")
        @NonNull
        public Bundle getArguments() {
            // Each key is copied separately, so the Bundle carries both strings under the same
            // names as the map.
            Bundle __outBundle = new Bundle();
            if (arguments.containsKey("countryCode")) {
                String countryCode = (String) arguments.get("countryCode");
                __outBundle.putString("countryCode", countryCode);
            }
            if (arguments.containsKey("number")) {
                String number = (String) arguments.get("number");
                __outBundle.putString("number", number);
            }
            return __outBundle;
        }

        @Override
        @IdRes
        public int getActionId() {
            return R.id.action_settingsFragment_to_settingsPhoneNumberFragment;
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public String getCountryCode() {
            return (String) arguments.get("countryCode");
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public String getNumber() {
            return (String) arguments.get("number");
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ActionSettingsFragmentToSettingsPhoneNumberFragment that =
                    (ActionSettingsFragmentToSettingsPhoneNumberFragment) object;
            if (arguments.containsKey("countryCode") !=
                    that.arguments.containsKey("countryCode")) {
                return false;
            }
            // Fields are compared in declaration order, and the method returns at the first
            // difference; the action id is checked last.
            if (getCountryCode() != null ? !getCountryCode().equals(that.getCountryCode())
                    : that.getCountryCode() != null) {
                return false;
            }
            if (arguments.containsKey("number") != that.arguments.containsKey("number")) {
                return false;
            }
            if (getNumber() != null ? !getNumber().equals(that.getNumber()) : that.getNumber()
                    != null) {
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
            // Example: a country-code hash of 3 and a number hash of 7 give 31 + 3 = 34, then 31 ×
            // 34 + 7 = 1061, then 31 × 1061 = 32891 plus the action id.
            result = 31 * result + (getCountryCode() != null ? getCountryCode().hashCode() : 0);
            result = 31 * result + (getNumber() != null ? getNumber().hashCode() : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            return "ActionSettingsFragmentToSettingsPhoneNumberFragment(actionId=" + getActionId()
                    + "){"
                    + "countryCode=" + getCountryCode()
                    + ", number=" + getNumber()
                    + "}";
        }
    }

    public static class ActionSettingsFragmentToSettingsNotificationsFragment implements
            NavDirections {

        /**
         * Holds three Boolean values autoboxed from the primitive parameters; the constructor puts
         * all three keys.
         */
        private final HashMap arguments = new HashMap();

        @SuppressWarnings("unchecked")
        private ActionSettingsFragmentToSettingsNotificationsFragment(
                boolean intercomNotifications, boolean bulletinNotifications,
                boolean elevatorCallNotifications) {
            this.arguments.put("intercomNotifications", intercomNotifications);
            this.arguments.put("bulletinNotifications", bulletinNotifications);
            this.arguments.put("elevatorCallNotifications", elevatorCallNotifications);
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public ActionSettingsFragmentToSettingsNotificationsFragment setIntercomNotifications(
                boolean intercomNotifications) {
            this.arguments.put("intercomNotifications", intercomNotifications);
            return this;
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public ActionSettingsFragmentToSettingsNotificationsFragment setBulletinNotifications(
                boolean bulletinNotifications) {
            // Each setter changes one flag and returns this, so flags can be changed in a chain
            // after the factory call.
            this.arguments.put("bulletinNotifications", bulletinNotifications);
            return this;
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public ActionSettingsFragmentToSettingsNotificationsFragment setElevatorCallNotifications(
                boolean elevatorCallNotifications) {
            this.arguments.put("elevatorCallNotifications", elevatorCallNotifications);
            return this;
        }

        @Override
        @SuppressWarnings("unchecked")
        @NonNull
        public Bundle getArguments() {
            Bundle __outBundle = new Bundle();
            if (arguments.containsKey("intercomNotifications")) {
                // The cast from Object to boolean unboxes the stored Boolean. Every key is filled,
                // so the value is never null here.
                boolean intercomNotifications = (boolean) arguments.get("intercomNotifications");
                __outBundle.putBoolean("intercomNotifications", intercomNotifications);
            }
            if (arguments.containsKey("bulletinNotifications")) {
                boolean bulletinNotifications = (boolean) arguments.get("bulletinNotifications");
                __outBundle.putBoolean("bulletinNotifications", bulletinNotifications);
            }
            if (arguments.containsKey("elevatorCallNotifications")) {
                boolean elevatorCallNotifications = (boolean) arguments
                        .get("elevatorCallNotifications");
                __outBundle.putBoolean("elevatorCallNotifications", elevatorCallNotifications);
            }
            return __outBundle;
        }

        @Override
        @IdRes
        public int getActionId() {
            return R.id.action_settingsFragment_to_settingsNotificationsFragment;
        }

        @SuppressWarnings("unchecked")
        public boolean getIntercomNotifications() {
            // Unboxing would throw NullPointerException on a missing key, but the constructor
            // fills every key, so these getters always return a value.
            return (boolean) arguments.get("intercomNotifications");
        }

        @SuppressWarnings("unchecked")
        public boolean getBulletinNotifications() {
            return (boolean) arguments.get("bulletinNotifications");
        }

        @SuppressWarnings("unchecked")
        public boolean getElevatorCallNotifications() {
            return (boolean) arguments.get("elevatorCallNotifications");
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ActionSettingsFragmentToSettingsNotificationsFragment that =
                    (ActionSettingsFragmentToSettingsNotificationsFragment) object;
            if (arguments.containsKey("intercomNotifications") !=
                    that.arguments.containsKey("intercomNotifications")) {
                return false;
            }
            // Flags are compared as primitives with !=, so no null handling is needed, unlike the
            // object-valued actions.
            if (getIntercomNotifications() != that.getIntercomNotifications()) {
                return false;
            }
            if (arguments.containsKey("bulletinNotifications") !=
                    that.arguments.containsKey("bulletinNotifications")) {
                return false;
            }
            if (getBulletinNotifications() != that.getBulletinNotifications()) {
                return false;
            }
            if (arguments.containsKey("elevatorCallNotifications") !=
                    that.arguments.containsKey("elevatorCallNotifications")) {
                return false;
            }
            if (getElevatorCallNotifications() != that.getElevatorCallNotifications()) {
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
            // Example: intercom true, bulletin false and elevator call true give 31 + 1 = 32, then
            // 31 × 32 + 0 = 992, then 31 × 992 + 1 = 30753, then 31 × 30753 = 953343 plus the
            // action id.
            result = 31 * result + (getIntercomNotifications() ? 1 : 0);
            result = 31 * result + (getBulletinNotifications() ? 1 : 0);
            result = 31 * result + (getElevatorCallNotifications() ? 1 : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            // The flags print as true or false in the order intercom, bulletin, elevator call.
            return "ActionSettingsFragmentToSettingsNotificationsFragment(actionId=" + getActionId()
                    + "){"
                    + "intercomNotifications=" + getIntercomNotifications()
                    + ", bulletinNotifications=" + getBulletinNotifications()
                    + ", elevatorCallNotifications=" + getElevatorCallNotifications()
                    + "}";
        }
    }

    public static class ActionSettingsFragmentToSettingsAlternativeIntercomConnectionFragment
            implements NavDirections {

        /**
         * Holds one Data.AppSettings under "appSettings". The map keeps the caller's instance, so
         * if that instance changes after the action is built, getArguments sees the change.
         */
        private final HashMap arguments = new HashMap();

        @SuppressWarnings("unchecked")
        private ActionSettingsFragmentToSettingsAlternativeIntercomConnectionFragment(
                @NonNull Data.AppSettings appSettings) {
            if (appSettings == null) {
                throw new IllegalArgumentException(
                        "Argument \"appSettings\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("appSettings", appSettings);
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public ActionSettingsFragmentToSettingsAlternativeIntercomConnectionFragment setAppSettings(
                @NonNull Data.AppSettings appSettings) {
            // Null is refused here too, which keeps the stored settings non-null for
            // getAppSettings and for the Bundle.
            if (appSettings == null) {
                throw new IllegalArgumentException(
                        "Argument \"appSettings\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("appSettings", appSettings);
            return this;
        }

        @Override
        @SuppressWarnings("unchecked")
        @NonNull
        public Bundle getArguments() {
            Bundle __outBundle = new Bundle();
            if (arguments.containsKey("appSettings")) {
                Data.AppSettings appSettings = (Data.AppSettings) arguments.get("appSettings");
                // As with walking speed, the choice rests on whether the Data.AppSettings class
                // implements Parcelable or Serializable. A class with neither makes getArguments
                // throw.
                if (Parcelable.class.isAssignableFrom(Data.AppSettings.class) ||
                        appSettings == null) {
                    __outBundle.putParcelable("appSettings", (Parcelable) Parcelable.class
                            .cast(appSettings));
                } else if (Serializable.class.isAssignableFrom(Data.AppSettings.class)) {
                    __outBundle.putSerializable("appSettings", (Serializable) Serializable.class
                            .cast(appSettings));
                } else {
                    throw new UnsupportedOperationException(
                            Data.AppSettings.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            }
            return __outBundle;
        }

        @Override
        @IdRes
        public int getActionId() {
            return R.id.action_settingsFragment_to_settingsAlternativeIntercomConnectionFragment;
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public Data.AppSettings getAppSettings() {
            // Returns the same instance that was stored, not a copy.
            return (Data.AppSettings) arguments.get("appSettings");
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ActionSettingsFragmentToSettingsAlternativeIntercomConnectionFragment that =
                    (ActionSettingsFragmentToSettingsAlternativeIntercomConnectionFragment) object;
            if (arguments.containsKey("appSettings") !=
                    that.arguments.containsKey("appSettings")) {
                return false;
            }
            // Equality rests on Data.AppSettings.equals. If that class keeps the default
            // Object.equals, two actions match only when they share one instance.
            if (getAppSettings() != null ? !getAppSettings().equals(that.getAppSettings())
                    : that.getAppSettings() != null) {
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
            // Uses Data.AppSettings.hashCode, which must agree with its equals for these actions
            // to work as keys in hash-based collections.
            result = 31 * result + (getAppSettings() != null ? getAppSettings().hashCode() : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            // The settings part is printed through Data.AppSettings.toString, so its content
            // depends on that class.
            return "ActionSettingsFragmentToSettingsAlternativeIntercomConnectionFragment(actionId="
                    + getActionId()
                    + "){appSettings=" + getAppSettings() + "}";
        }
    }
}
