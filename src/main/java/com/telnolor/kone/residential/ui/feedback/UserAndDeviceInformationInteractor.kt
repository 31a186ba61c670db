/*
 * Collects the user's loaded data together with a snapshot of device, app and SIP state for
 * feedback, and can produce a copy of that data with sensitive fields masked. Loading runs inside
 * a cold flow: it emits a loading state, calls the user service and then the nested provider, and
 * either wraps both results in one model or emits an error. The provider reads each device value
 * fresh on every call through platform APIs and helper classes, except the Bluetooth flag, which
 * is fixed when the provider is built. Masking works only through data-class copies, so the model
 * passed in is left unchanged.
 */
package com.telnolor.kone.residential.ui.feedback

import android.content.Context
import android.os.BatteryManager
import android.os.Build
import com.telnolor.base.utilities.resource.Resource
import com.telnolor.kone.residential.data.entities.SipAccountRegistration
import com.telnolor.kone.residential.ui.feedback.helper.BatterySavingModeHelper
import com.telnolor.kone.residential.ui.feedback.helper.DndStatusHelper
import com.telnolor.kone.residential.ui.feedback.helper.IncompatibleDeviceHelper
import com.telnolor.kone.residential.ui.feedback.helper.LocationSettingsHelper
import com.telnolor.kone.residential.ui.feedback.helper.NotificationPermissionChecker
import com.jalveria.ito.core.api.service.UserService
import com.jalveria.ito.core.interactors.SipPushProviderInteractor
import com.jalveria.ito.core.network.model.data.NetworkData.Location
import com.jalveria.ito.core.network.model.feedback.DeviceAndSipInformationModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class UserAndDeviceInformationInteractor(
    private val context: Context,
    private val userService: UserService,
    private val deviceAndSipInformationProvider: DeviceAndSipInformationProvider
) {

    /**
     * Emits a loading state first, then either a wrapper-Object that contains the loaded user data
     * and the [DeviceAndSipInformationModel], or an error with the exception's text.
     */
    fun loadUserDataAndDeviceData(): Flow<Resource<UserAndDeviceDataModel>> = flow {
        // Because the flow is cold, this loading state and both loads run again for every
        // collector, not once per interactor.
        emit(Resource.loading())
        try {
            // If this call throws, the device snapshot is never taken and the catch below emits
            // the error instead.
            val userData = userService.loadData()
            val deviceAndSipInformation = deviceAndSipInformationProvider.getDeviceAndSipInformationModel()
            emit(Resource.success(UserAndDeviceDataModel(userData, deviceAndSipInformation)))
        } catch (ex: Exception) {
            // The text is the exception's toString, such as "java.io.IOException: timeout", so the
            // class name comes before the message.
            emit(Resource.error("$ex"))
        }
    }

    fun removeSecurityRelatedDataFrom(fullData: UserAndDeviceDataModel): UserAndDeviceDataModel {
        // Callers get a new model, so they can keep the full data and send only the masked copy.
        return removeSecurityRelatedData(fullData)
    }

    private fun removeSecurityRelatedData(data: UserAndDeviceDataModel): UserAndDeviceDataModel {
        // Each level uses ?.map, so null lists stay null instead of becoming empty. Only the
        // fields named below change, and everything else in the user data is copied as it is. For
        // example, a location whose permissions are null keeps null permissions, and its facility
        // manager only has its phone set to null.
        return data.copy(
            userData = data.userData.copy(
                locations = data.userData.locations
                    ?.map { location ->
                        location.copy(
                            permissions = location.permissions
                                ?.map { permission ->
                                    permission.copy(
                                        access = permission.access?.removeSecrets(),
                                        users = permission.users?.map { user -> user.removeSecrets() },
                                        visit = permission.visit?.removeSecrets()
                                    )
                                },
                            facilityManager = location.facilityManager?.copy(phone = null)
                        )
                    }
            )
        )
    }

    /**
     * Masks the door codes and the last access of a [Location.Permission.User]
     */
    private fun Location.Permission.User.removeSecrets() = copy(
        keyCode = keyCode?.copy(code = "-")
    )

    /**
     * Masks the secret values of the doors of a [Location.Permission.Access]
     */
    private fun Location.Permission.Access.removeSecrets() = copy(
        doors = doors?.map { door ->
            door.copy(authId = "-", id = "-")
        }
    )

    /**
     * Masks the sip credentials, intercom codes and nameplate data of a [Location.Permission.Visit]
     */
    private fun Location.Permission.Visit.removeSecrets(): Location.Permission.Visit {
        // Most masked values become "-", but dtmfCode becomes an empty string. A nameplate's audio
        // call keeps every field except its phone.
        return copy(
            sipAccounts = sipAccounts?.map { sipAccount ->
                sipAccount.copy(
                    name = "-",
                    password = "-"
                )
            },
            intercoms = intercoms?.map { intercoms ->
                intercoms.copy(
                    dtmfCode = ""
                )
            },
            nameplates = nameplates?.map { nameplate ->
                nameplate.copy(
                    namePrefix = "-",
                    audioCall = nameplate.audioCall?.copy(
                        phone = null
                    )
                )
            }
        )
    }

    /**
     * Bluetooth state comes in as a plain Boolean, so it shows the state when this provider was
     * built, while the other values are read each time a model is built.
     */
    class DeviceAndSipInformationProvider(
        private val notificationPermissionChecker: NotificationPermissionChecker,
        private val context: Context,
        private val isBluetoothOfDeviceEnabled: Boolean,
        private val sipPushProviderInteractor: SipPushProviderInteractor,
        private val incompatibleDeviceHelper: IncompatibleDeviceHelper
    ) {

        // The part after the first "-" of the version name, if any
        private fun getAppEnvironment(): String =
            if (splitVersionName().size > 1) splitVersionName().last() else ""

        /**
         * "v2.4.1" has no "-", so the split returns one element. The app version is then "v2.4.1",
         * and the environment is "" because the list size is not above 1.
         */
        private fun getAppVersion(): String = splitVersionName().first()

        /**
         * This is the numeric API level, such as "34", not the Android release name.
         */
        private fun getOsVersion(): String = Build.VERSION.SDK_INT.toString()

        private fun getRemainingBatteryPercentage(context: Context): Int? {
            val manager = context.getSystemService(Context.BATTERY_SERVICE) as? BatteryManager
            // The value is null when the system service can't be cast to BatteryManager.
            return manager?.getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY)
        }

        /**
         * Returns the whole registration list from the interactor, not a single token.
         */
        private fun getSipPushToken(): List<SipAccountRegistration> =
            sipPushProviderInteractor.getSipAccountRegistrations()

        private fun getSmartPhoneName(): String = Build.MODEL

        private fun isBatterySavingModeActivated(context: Context): Boolean =
            BatterySavingModeHelper.isBatterySavingModeActivated(context)

        private fun isDoNotDisturbModeActive(context: Context): Boolean =
            DndStatusHelper(context).isDoNotDisturbModeActive()

        private fun isIgnoringBatteryOptimization(context: Context): Boolean? =
            BatterySavingModeHelper.isIgnoringBatteryOptimizations(context)

        private fun isIncompatibleDevice(): Boolean =
            incompatibleDeviceHelper.shouldDisplayIncompatibleDeviceWarning()

        private fun isLocationServiceActive(context: Context): Boolean =
            LocationSettingsHelper(context).isLocationServiceActive()

        private fun splitVersionName(): List<String> = "v2.4.1".split("-")

        fun getDeviceAndSipInformationModel(): DeviceAndSipInformationModel {
            // The arguments are positional, so they must follow the parameter order of
            // DeviceAndSipInformationModel. Swapping two Boolean arguments would still compile but
            // would put the values under the wrong fields. The getters run in the order listed,
            // once per call.
            return DeviceAndSipInformationModel(
                getSmartPhoneName(),
                getOsVersion(),
                getAppVersion(),
                getAppEnvironment(),
                isBluetoothOfDeviceEnabled,
                isBatterySavingModeActivated(context),
                isDoNotDisturbModeActive(context),
                getSipPushToken(),
                isIgnoringBatteryOptimization(context),
                isIncompatibleDevice(),
                isLocationServiceActive(context),
                getRemainingBatteryPercentage(context),
                notificationPermissionChecker.getNotificationChannelsEnabledStatus()
            )
        }
    }

    companion object {
        const val FEEDBACK_NOTIFICATIONS_ENABLED_LABEL = "Are notifications enabled"
    }

}
