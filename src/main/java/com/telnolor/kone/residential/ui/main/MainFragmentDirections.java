/*
 * Builds navigation requests that leave the main screen: a plain action to the settings screen
 * with no arguments, and an action to the user-details screen that carries one string argument,
 * modelJson. Both constructors are private, so callers must use the static factories. A navigator
 * then reads the returned NavDirections through getActionId and getArguments.
 */
package com.telnolor.kone.residential.ui.main;

import android.os.Bundle;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.telnolor.kone.residential.R;

import java.util.HashMap;

public class MainFragmentDirections {

    /**
     * ActionOnlyNavDirections carries only the action id, so this request passes no argument
     * values.
     */
    public static NavDirections actionMainFragmentToSettingsFragment() {
        return new ActionOnlyNavDirections(R.id.action_mainFragment_to_settingsFragment);
    }

    /**
     * A null modelJson is rejected in the constructor with IllegalArgumentException, so the
     * returned object always holds the key.
     */
    public static ActionMainFragmentToUserDetailsFragment actionMainFragmentToUserDetailsFragment(
            @NonNull String modelJson) {
        return new ActionMainFragmentToUserDetailsFragment(modelJson);
    }

    private MainFragmentDirections() {
    }

    public static class ActionMainFragmentToUserDetailsFragment implements NavDirections {

        /**
         * Raw map from argument name to value. The key is put in the constructor and never
         * removed, so the containsKey checks below always succeed for "modelJson".
         */
        private final HashMap arguments = new HashMap();

        @SuppressWarnings("unchecked")
        private ActionMainFragmentToUserDetailsFragment(@NonNull String modelJson) {
            if (modelJson == null) {
                throw new IllegalArgumentException(
                        "Argument \"modelJson\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("modelJson", modelJson);
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public ActionMainFragmentToUserDetailsFragment setModelJson(@NonNull String modelJson) {
            if (modelJson == null) {
                throw new IllegalArgumentException(
                        "Argument \"modelJson\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("modelJson", modelJson);
            return this;
        }

        @Override
        @SuppressWarnings("unchecked")
        @NonNull
        public Bundle getArguments() {
            // A new Bundle is made on each call, so changes a caller makes to it do not reach the
            // stored map.
            Bundle __outBundle = new Bundle();
            if (arguments.containsKey("modelJson")) {
                String modelJson = (String) arguments.get("modelJson");
                __outBundle.putString("modelJson", modelJson);
            }
            return __outBundle;
        }

        @Override
        @IdRes
        public int getActionId() {
            return R.id.action_mainFragment_to_userDetailsFragment;
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public String getModelJson() {
            return (String) arguments.get("modelJson");
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            // Two actions are equal only when their modelJson strings are equal and they target
            // the same action id.
            ActionMainFragmentToUserDetailsFragment that =
                    (ActionMainFragmentToUserDetailsFragment) object;
            if (arguments.containsKey("modelJson") != that.arguments.containsKey("modelJson")) {
                return false;
            }
            if (getModelJson() != null ? !getModelJson().equals(that.getModelJson())
                    : that.getModelJson() != null) {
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
            // Example: a modelJson whose hashCode is 97 gives 31 + 97 = 128, then 31 × 128 = 3968
            // plus the action id; int overflow simply wraps.
            result = 31 * result + (getModelJson() != null ? getModelJson().hashCode() : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            return "ActionMainFragmentToUserDetailsFragment(actionId=" + getActionId() + "){"
                    + "modelJson=" + getModelJson()
                    + "}";
        }
    }
}
