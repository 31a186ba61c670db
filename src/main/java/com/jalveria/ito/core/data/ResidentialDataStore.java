/*
 * Declares the storage contract for residential data: app and account settings, facility
 * permissions and locations, doors, intercoms, lift groups and lift calls, call log entries,
 * nameplates, users, SIP accounts, Alexa devices, bulletins and key tags. Methods taking a
 * trailing Continuation are Kotlin suspending functions, whose Object return is either the value
 * or the coroutine suspension marker, with the value then delivered to that continuation. Flow and
 * LiveData returns hand out observable streams, while the plain load methods give one result per
 * call. The selected-facility members take no facility id at all, so they work from selection
 * state that the implementation keeps.
 */
package com.jalveria.ito.core.data;

import androidx.lifecycle.LiveData;

import com.telnolor.kone.residential.data.entities.Settings;
import com.telnolor.kone.residential.data.entities.SipAccountRegistration;
import com.jalveria.ito.core.data.entities.AccountSettings;
import com.jalveria.ito.core.data.entities.CallLogEntry;
import com.jalveria.ito.core.data.entities.LiftCall;
import com.jalveria.ito.core.data.entities.LocationDomainModel;
import com.jalveria.ito.core.data.entities.WizardData;
import com.jalveria.ito.core.data.entities.data.AlexaDevice;
import com.jalveria.ito.core.data.entities.data.Bulletin;
import com.jalveria.ito.core.data.entities.data.Data;
import com.jalveria.ito.core.data.entities.data.Door;
import com.jalveria.ito.core.data.entities.data.Intercom;
import com.jalveria.ito.core.data.entities.data.LiftGroup;
import com.jalveria.ito.core.data.entities.data.Nameplate;
import com.jalveria.ito.core.data.entities.data.Permission;
import com.jalveria.ito.core.data.entities.data.SipAccount;
import com.jalveria.ito.core.data.entities.data.User;
import com.jalveria.ito.core.data.models.AccessDoorModel;
import com.jalveria.ito.core.data.models.AccessLocationModel;
import com.jalveria.ito.core.data.relations.LocationWithPermission;
import com.jalveria.ito.core.data.relations.PermissionWithRef;
import com.jalveria.ito.core.network.model.data.DataResponse;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Implementations serve coroutine callers, lifecycle-aware LiveData observers and plain
 * synchronous callers (isOnline, findAccessDoor, loadDoors and the SIP registration accessors)
 * through the same interface.
 */
public interface ResidentialDataStore {

    /**
     * Data.AppSettings is a nested type of Data, so the app settings read and written below belong
     * to the same aggregate this stream emits.
     */
    @NotNull
    Flow<Data> observeData();

    @Nullable
    Object loadAppSettings(@NotNull Continuation<? super Data.AppSettings> continuation);

    @Nullable
    Object saveAppSettings(@NotNull Data.AppSettings appSettings, @NotNull Continuation<? super Unit> continuation);

    /**
     * The permission list is exposed twice, as a Flow for coroutine collectors and as LiveData for
     * lifecycle-aware observers.
     */
    @NotNull
    Flow<List<PermissionWithRef>> observePermissions();

    @NotNull
    LiveData<List<PermissionWithRef>> getPermissionsLiveData();

    /**
     * Returns domain models nested in LocationDomainModel rather than the PermissionWithRef
     * relations that the other permission members use.
     */
    @Nullable
    Object loadPermissionModels(@NotNull Continuation<? super List<LocationDomainModel.PermissionDomainModel>> continuation);

    @Nullable
    Object loadLocations(@NotNull Continuation<? super List<LocationDomainModel>> continuation);

    @Nullable
    Object saveWizardData(@NotNull WizardData wizardData, @NotNull Continuation<? super Unit> continuation);

    Object loadWizardData(@NotNull Continuation<? super WizardData> continuation);

    @Nullable
    Object clearData(@NotNull Continuation<? super Unit> continuation);

    /**
     * This getter and its setter are synchronous and pass a non-null list, so callers need no
     * coroutine to read or replace the registrations.
     */
    @NotNull
    List<SipAccountRegistration> getSipAccountRegistrations();

    @Nullable
    Object loadSettings(@NotNull Continuation<? super Settings> continuation);

    void setSipAccountRegistrations(@NotNull List<SipAccountRegistration> list);

    @Nullable
    Object loadUser(@NotNull String userId, @NotNull Continuation<? super User> continuation);

    @Nullable
    Object updateLocationName(@NotNull String userId, @NotNull String name, @NotNull Continuation<? super Unit> continuation);

    @Nullable
    Object loadCallLogEntries(@NotNull Continuation<? super List<CallLogEntry>> continuation);

    @NotNull
    Flow<List<CallLogEntry>> observeCallLogEntries();

    /**
     * Call log entries are addressed by long ids, while every other entity here is addressed by
     * String ids.
     */
    @Nullable
    Object loadCallLogEntry(long id, @NotNull Continuation<? super CallLogEntry> continuation);

    @Nullable
    Object updateCallLogEntryDescription(long id, @NotNull String description, @NotNull Continuation<? super Unit> continuation);

    @NotNull
    LiveData<String> observeSelectedFacilityId();

    @Nullable
    Object updateCallLogEntry(@NotNull CallLogEntry callLogEntry, @NotNull Continuation<? super Unit> continuation);

    @Nullable
    Object saveLiftCall(@NotNull LiftCall liftCall, @NotNull Continuation<? super Unit> continuation);

    @Nullable
    Object loadLiftCall(@NotNull Continuation<? super LiftCall> continuation);

    /**
     * Obtaining this Flow itself suspends, unlike observeCallLogEntries, so a coroutine is needed
     * before collection can start.
     */
    @Nullable
    Object observeLiftCall(@NotNull Continuation<? super Flow<LiftCall>> continuation);

    @Nullable
    Object deleteCallLogEntry(long id, @NotNull Continuation<? super Unit> continuation);

    /**
     * Links the new entry to a lift call by its id and types it with two enums nested in
     * CallLogEntry.
     */
    @Nullable
    Object addCallLogEntry(long liftCallId, @NotNull CallLogEntry.CallLogbookEntryType callLogbookEntryType, @NotNull CallLogEntry.ReasonType reasonType, @NotNull Continuation<? super Unit> continuation);

    @Nullable
    Object loadDoor(@NotNull String facilityId, @NotNull String doorId, @NotNull Continuation<? super Door> continuation);

    /**
     * Addresses the door by both facility id and door id and sets a single boolean flag on it.
     */
    @Nullable
    Object updateUserActivation(@NotNull String facilityId, @NotNull String doorId, boolean supported, @NotNull Continuation<? super Unit> continuation);

    @Nullable
    Object loadIntercom(@NotNull String intercomId, @NotNull Continuation<? super Intercom> continuation);

    @Nullable
    Object loadLiftGroup(@NotNull String facilityId, @NotNull String liftGroupId, @NotNull Continuation<? super LiftGroup> continuation);

    @Nullable
    Object loadLiftGroups(@NotNull Continuation<? super List<LiftGroup>> continuation);

    @Nullable
    Object saveNameplate(@NotNull Nameplate nameplate, @NotNull Continuation<? super Unit> continuation);

    @Nullable
    Object loadSipAccount(@NotNull String sipAccountId, @NotNull Continuation<? super SipAccount> continuation);

    Object loadSipAccounts(@NotNull Continuation<? super List<SipAccount>> continuation);

    @Nullable
    Object saveFacilityPermission(@NotNull PermissionWithRef permissionWithRef, @NotNull Continuation<? super Unit> continuation);

    @Nullable
    Object saveLiftGroup(@NotNull LiftGroup liftGroup, @NotNull Continuation<? super Unit> continuation);

    /**
     * Returns its Flow directly, whereas observeLiftGroups below must suspend before handing out
     * its stream.
     */
    @NotNull
    Flow<List<Door>> observeDoors(@NotNull String facilityId);

    Object observeLiftGroups(@NotNull String facilityId, @NotNull Continuation<? super Flow<? extends List<LiftGroup>>> continuation);

    /**
     * Same stream shape as observeLiftGroups, but keyed by location id instead of facility id.
     */
    Object observeLiftGroupsForLocation(@NotNull String locationId, @NotNull Continuation<? super Flow<? extends List<LiftGroup>>> continuation);

    @Nullable
    Object observeLiftGroup(@NotNull String facilityId, @NotNull String liftGroupId, @NotNull Continuation<? super Flow<LiftGroup>> continuation);

    @Nullable
    Object deleteUser(@NotNull String facilityId, @NotNull String userId, @NotNull Continuation<? super Unit> continuation);

    @Nullable
    Object updateAccountName(@NotNull String userId, @NotNull String facilityId, @NotNull Continuation<? super Unit> continuation);

    @Nullable
    Object loadSelectedFacilityPermission(@NotNull Continuation<? super PermissionWithRef> continuation);

    @Nullable
    Object deleteAlexaDevice(@NotNull AlexaDevice alexaDevice, @NotNull Continuation<? super Unit> continuation);

    @Nullable
    Object insertOrUpdateAlexaDevice(@NotNull AlexaDevice alexaDevice, @NotNull Continuation<? super Unit> continuation);

    /**
     * Stream counterpart of loadFacilityPermission, which returns a single result for the same
     * facility id.
     */
    @NotNull
    Flow<PermissionWithRef> observeFacilityPermission(@NotNull String facilityId);

    @Nullable
    Object observeBulletins(@NotNull Continuation<? super Flow<? extends List<Bulletin>>> continuation);

    boolean isOnline();

    @Nullable
    Object saveSettings(@NotNull Settings settings, @NotNull Continuation<? super Unit> continuation);

    /**
     * The only member that accepts a network-layer model, so it is where a fetched DataResponse
     * enters storage.
     */
    @Nullable
    Object storeDataResponse(@NotNull DataResponse dataResponse, @NotNull Continuation<? super Unit> continuation);

    @Nullable
    Object loadAccessEntries(@NotNull Continuation<? super List<AccessLocationModel>> continuation);

    @Nullable
    Object loadAccessDoor(@NotNull String doorId, @NotNull Continuation<? super AccessDoorModel> continuation);

    /**
     * Synchronous counterpart of loadAccessDoor; the return may be null, so callers must handle
     * that case.
     */
    @Nullable
    AccessDoorModel findAccessDoor(@NotNull String doorId);

    /**
     * Runs synchronously and returns a non-null list, so an empty result is an empty list rather
     * than null.
     */
    @NotNull
    List<AccessDoorModel> loadDoors();

    Object loadLocationRelations(@NotNull Continuation<? super List<LocationWithPermission>> continuation);

    /**
     * Despite the load prefix, this returns a Flow directly without suspending.
     */
    @NotNull
    Flow<LocationWithPermission> loadLocation(@NotNull String locationId);

    @Nullable
    Object loadFacilityPermission(@NotNull String facilityId, @NotNull Continuation<? super PermissionWithRef> continuation);

    Object loadPermissions(@NotNull Continuation<? super List<PermissionWithRef>> continuation);

    /**
     * Suspends to yield a Flow, so the admin flag can be collected as it changes rather than read
     * once.
     */
    @Nullable
    Object isAdminUserForSelectedFacilityPermission(@NotNull Continuation<? super Flow<Boolean>> continuation);

    @Nullable
    Object loadLimitsForSelectedFacilityPermission(@NotNull Continuation<? super Flow<Permission.Limits>> continuation);

    @Nullable
    Object loadNameplate(@NotNull String nameplateId, @NotNull Continuation<? super Flow<Nameplate>> continuation);

    @Nullable
    Object loadNameplatesForSelectedFacilityPermission(@NotNull Continuation<? super Flow<? extends List<Nameplate>>> continuation);

    @Nullable
    Object loadUsersForSelectedFacilityPermission(@NotNull Continuation<? super Flow<? extends List<User>>> continuation);

    /**
     * Returns nothing and does not suspend, so any key tags it brings in reach callers only
     * through other members.
     */
    void loadKeyTagsForUser(@NotNull String facilityId, @NotNull String userId);

    @Nullable
    Object loadDtmfCode(@NotNull Continuation<? super String> continuation);

    /**
     * Any of the three names may be passed as null.
     */
    @Nullable
    Object saveWidgetConfiguration(@Nullable String firstName, @Nullable String lastName, @Nullable String displayName, @NotNull Continuation<? super Unit> continuation);

    /**
     * Takes only a permission id; the selected-facility members above take no id and work from
     * this selection.
     */
    @Nullable
    Object saveSelectedFacilityPermission(@NotNull String permissionId, @NotNull Continuation<? super Unit> continuation);

    @NotNull
    Flow<List<User>> observeUsers(@NotNull String facilityId);

    @Nullable
    Object saveUser(@NotNull User user, @NotNull Continuation<? super Unit> continuation);

    @Nullable
    Object saveAccountSettings(@NotNull AccountSettings accountSettings, @NotNull Continuation<? super Unit> continuation);

    @Nullable
    Object loadAccountSettings(@NotNull Continuation<? super AccountSettings> continuation);

    /**
     * Same Limits stream as loadLimitsForSelectedFacilityPermission, but for an explicitly given
     * facility id.
     */
    Object observeLimitsForFacility(@NotNull String facilityId, @NotNull Continuation<? super Flow<Permission.Limits>> continuation);

    @Nullable
    Object getSelectedFacilityId(@NotNull Continuation<? super String> continuation);

    /**
     * Takes a list of string ids, so several key tags can be removed with one suspending call.
     */
    @Nullable
    Object deleteKeyTags(@NotNull List<String> list, @NotNull Continuation<? super Unit> continuation);
}
