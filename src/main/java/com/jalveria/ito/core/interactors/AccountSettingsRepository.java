/*
 * Declares the storage and network operations for account settings, app settings, per-facility
 * permission settings, paired devices, and terms and conditions. Every method except loadLocation
 * is a Kotlin suspend function seen from Java. For those, the trailing Continuation receives the
 * result, and the returned Object is either that result or the coroutine suspension marker.
 * Several loaders hand back Kotlin Flows that callers collect over time.
 */
package com.jalveria.ito.core.interactors;

import com.jalveria.ito.core.data.entities.AccountSettings;
import com.jalveria.ito.core.data.entities.data.AlexaDevice;
import com.jalveria.ito.core.data.entities.data.Data;
import com.jalveria.ito.core.data.entities.data.Permission;
import com.jalveria.ito.core.data.relations.LocationWithPermission;
import com.jalveria.ito.core.data.relations.PermissionWithRef;
import com.jalveria.ito.core.network.model.data.NetworkData;
import com.jalveria.ito.core.network.model.termsAndConditions.TermsAndConditionsModel;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface AccountSettingsRepository {
    @Nullable
    Object deleteAlexaDevice(@NotNull AlexaDevice alexaDevice, @NotNull Continuation<? super Unit> continuation);

    @Nullable
    Object insertOrUpdateAlexaDevice(@NotNull AlexaDevice alexaDevice, @NotNull Continuation<? super Unit> continuation);

    /**
     * Suspends only to obtain the Flow; the Data values arrive as the caller collects it.
     */
    @Nullable
    Object loadData(@NotNull Continuation<? super kotlinx.coroutines.flow.Flow<Data>> continuation);

    /**
     * One-shot read of a facility's permission with its references, keyed by facility id;
     * loadFacilityPermissionAsFlow yields the same type as a stream.
     */
    @Nullable
    Object loadFacilityPermission(@NotNull String facilityId, @NotNull Continuation<? super PermissionWithRef> continuation);

    @Nullable
    Object loadFacilityPermissionAsFlow(@NotNull String facilityId, @NotNull Continuation<? super kotlinx.coroutines.flow.Flow<PermissionWithRef>> continuation);

    @Nullable
    Object loadFacilityPermissions(@NotNull Continuation<? super kotlinx.coroutines.flow.Flow<? extends List<PermissionWithRef>>> continuation);

    /**
     * Not a suspend function: the Flow is returned directly for the location id, so it can be
     * called outside a coroutine.
     */
    @NotNull
    kotlinx.coroutines.flow.Flow<LocationWithPermission> loadLocation(@NotNull String locationId);

    @Nullable
    Object loadPermissionSettings(@NotNull String facilityId, @NotNull Continuation<? super Permission.PermissionSettings> continuation);

    @Nullable
    Object loadTermsAndConditions(@NotNull String language, @NotNull Continuation<? super TermsAndConditionsModel> continuation);

    @Nullable
    Object patchAlexaDevice(@NotNull AlexaDevice alexaDevice, @NotNull Continuation<? super Unit> continuation);

    /**
     * The restore operations for account, app and permission settings take no arguments, so the
     * implementation decides what they restore from.
     */
    @Nullable
    Object restoreOldAccountSettings(@NotNull Continuation<? super Unit> continuation);

    @Nullable
    Object restoreOldAppSettings(@NotNull Continuation<? super Unit> continuation);

    @Nullable
    Object restoreOldPermissionSettings(@NotNull Continuation<? super Unit> continuation);

    /**
     * Resumes with the network-layer device model rather than the AlexaDevice entity that the
     * other device methods take.
     */
    @Nullable
    Object sendAlexaParingCode(@NotNull String facilityId, @NotNull String pairingCode, @NotNull Continuation<? super NetworkData.Location.Permission.AlexaSettings.AlexaDevice> continuation);

    @Nullable
    Object updateAccountSettings(@NotNull AccountSettings accountSettings, @NotNull Continuation<? super Unit> continuation);

    @Nullable
    Object updateAppSettings(@NotNull Data.AppSettings appSettings, @NotNull Continuation<? super Unit> continuation);

    @Nullable
    Object updateFavouriteLiftGroups(@NotNull String facilityId, @NotNull List<String> liftGroups, @NotNull Continuation<? super Unit> continuation);

    @Nullable
    Object updateHomeFloor(@NotNull String facilityId, @NotNull String floor, @NotNull Continuation<? super Unit> continuation);

    @Nullable
    Object updatePermissionSettings(@NotNull String facilityId, @NotNull Permission.PermissionSettings permissionSettings, @NotNull Continuation<? super Unit> continuation);
}
