/*
 * Persists and reads the residential app's data by delegating to the injected DAOs, and adds a few
 * derived views on top of them. storeDataResponse is the main write path: it stores the mapped
 * response, turns it into a feature list in Settings, saves wizard locations and picks a default
 * facility when none is selected. Many reads and streams resolve the current facility through
 * getSelectedFacilityId, which reads Settings. Those calls therefore return facility-specific data
 * only after a selection has been saved, either by storeDataResponse or by
 * saveSelectedFacilityPermission. Door models for access come from the raw JSON kept in the stored
 * Data row, parsed with Gson, not from the door table.
 */
package com.jalveria.ito.core.tochange

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import com.google.gson.Gson
import com.telnolor.base.utilities.extensions.mapAsync
import com.telnolor.base.utilities.idlingResouces.CoroutineContextProvider
import com.telnolor.kone.residential.data.entities.Settings
import com.telnolor.kone.residential.data.entities.SipAccountRegistration
import com.jalveria.ito.core.api.service.UserService
import com.jalveria.ito.core.data.ResidentialDataStore
import com.jalveria.ito.core.data.daos.CallLogDao
import com.jalveria.ito.core.data.daos.DataDao
import com.jalveria.ito.core.data.daos.LiftCallDao
import com.jalveria.ito.core.data.daos.SettingsDao
import com.jalveria.ito.core.data.daos.SipAccountRegistrationDao
import com.jalveria.ito.core.data.daos.WizardDataDao
import com.jalveria.ito.core.data.entities.AccountSettings
import com.jalveria.ito.core.data.entities.CallLogEntry
import com.jalveria.ito.core.data.entities.LiftCall
import com.jalveria.ito.core.data.entities.LocationDomainModel
import com.jalveria.ito.core.data.entities.WizardData
import com.jalveria.ito.core.data.entities.data.AlexaDevice
import com.jalveria.ito.core.data.entities.data.Bulletin
import com.jalveria.ito.core.data.entities.data.Data
import com.jalveria.ito.core.data.entities.data.Door
import com.jalveria.ito.core.data.entities.data.Intercom
import com.jalveria.ito.core.data.entities.data.LiftGroup
import com.jalveria.ito.core.data.entities.data.Nameplate
import com.jalveria.ito.core.data.entities.data.Permission
import com.jalveria.ito.core.data.entities.data.SipAccount
import com.jalveria.ito.core.data.entities.data.User
import com.jalveria.ito.core.data.mapper.DataResponseMapper
import com.jalveria.ito.core.data.mapper.LocationMapper
import com.jalveria.ito.core.data.mapper.SecurityModeMapper
import com.jalveria.ito.core.data.models.AccessDoorModel
import com.jalveria.ito.core.data.models.AccessLocationModel
import com.jalveria.ito.core.data.relations.LocationWithPermission
import com.jalveria.ito.core.data.relations.PermissionWithRef
import com.jalveria.ito.core.network.model.data.DataResponse
import com.jalveria.ito.core.network.model.data.NetworkData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch

/**
 * Keeps no fields beyond its constructor parameters, so nothing is cached between calls and each
 * read reflects what the DAOs hold at that moment.
 */
class DataStorageImpl(
        internal val userService: UserService,
        internal val coroutineContextProvider: CoroutineContextProvider,
        internal val dataDao: DataDao,
        private val sipAccountRegistrationDao: SipAccountRegistrationDao,
        private val settingsDao: SettingsDao,
        private val callLogDao: CallLogDao,
        private val wizardDao: WizardDataDao,
        private val liftCallDao: LiftCallDao,
) : ResidentialDataStore {

    override suspend fun loadCallLogEntries(): List<CallLogEntry> {
        return callLogDao.getAll()!!
    }

    override suspend fun loadCallLogEntry(timestamp: Long): CallLogEntry? {
        return callLogDao.getByTimestamp(timestamp)
    }

    /**
     * The selected facility and its SIP accounts are resolved once, when collection starts. After
     * that the flow mirrors the DAO's call-log stream filtered to those account names, so a
     * collector already running keeps using the facility it started with.
     */
    override fun observeCallLogEntries(): Flow<List<CallLogEntry>> = flow {
        val sipAccounts = dataDao.loadSipAccountsByUnit(getSelectedFacilityId())
        val sipAccountNames = sipAccounts.map { it.name }
        emitAll(callLogDao.observeBySipAccounts(sipAccountNames.toTypedArray()))
    }

    /**
     * Unlike observeCallLogEntries, this takes the SIP accounts from the permission's visit
     * relation rather than from loadSipAccountsByUnit. When the permission or its visit is
     * missing, the array of names passed to the DAO is empty.
     */
    suspend fun loadCallLog(unitKenNumber: String): List<CallLogEntry> {
        val unit = loadFacilityPermission(unitKenNumber)
        val sipAccounts = unit?.visit?.sipAccounts
        val sipAccountNames = sipAccounts?.map { it.name } ?: listOf()
        return callLogDao.getBySipAccounts(sipAccountNames.toTypedArray())!!
    }

    override suspend fun updateCallLogEntry(entry: CallLogEntry) {
        callLogDao.insertEntry(entry)
    }

    /**
     * Appends the image path to the stored entry with that timestamp and writes the copy back
     * through insertEntry. When no entry has that timestamp, nothing is written.
     */
    override suspend fun updateCallLogEntryDescription(timestamp: Long, image: String) {
        callLogDao.getByTimestamp(timestamp)?.let {
            val images = it.imagePaths.toMutableList()
            images.add(image)
            callLogDao.insertEntry(it.copy(imagePaths = images))
        }
    }

    /**
     * Only changes type and reason on an entry that already exists; a timestamp with no entry is
     * ignored rather than creating one.
     */
    override suspend fun addCallLogEntry(timestamp: Long, type: CallLogEntry.CallLogbookEntryType, reason: CallLogEntry.ReasonType) {
        callLogDao.getByTimestamp(timestamp)?.let {
            callLogDao.insertEntry(it.copy(type = type, reason = reason))
        }
    }

    override suspend fun deleteCallLogEntry(timestamp: Long) {
        callLogDao.deleteByTimestamp(timestamp)
    }

    override fun getSipAccountRegistrations(): List<SipAccountRegistration> {
        return sipAccountRegistrationDao.getAllRegistrations()
    }

    /**
     * Replaces the whole registration set. clearAll runs first so that registrations absent from
     * accounts do not survive, and an empty list leaves no registrations stored.
     */
    override fun setSipAccountRegistrations(accounts: List<SipAccountRegistration>) {
        sipAccountRegistrationDao.clearAll()
        sipAccountRegistrationDao.saveAll(accounts)
    }

    /**
     * Returns true only when a Data row is stored, that is after a response has been saved; it
     * makes no network request.
     */
    override fun isOnline(): Boolean {
        return dataDao.loadData() != null
    }

    /**
     * Matches on displayId, whereas loadAccessDoor matches on serialNo. Both parse the stored JSON
     * again on every call through loadDoors.
     */
    override fun findAccessDoor(id: String): AccessDoorModel? {
        return loadDoors().firstOrNull { it.displayId == id }
    }

    override fun loadDoors(): List<AccessDoorModel> {
        val data = dataDao.loadData()
        val json = data?.jsonData ?: ""

        // With no Data row or empty JSON, the method returns before Gson is called, so callers get
        // an empty list rather than a parse of nothing.
        if (json.isEmpty()) return emptyList()

        // Every nested list in the parsed NetworkData may be null, which is why each level below
        // ends in orEmpty.
        val response = Gson().fromJson(json, NetworkData::class.java)

        // Flattens locations, then permissions, then access doors. For example, one location with
        // two permissions holding three doors each yields six models. Each model carries the
        // location's name, empty when that is null, and autoLiftCall defaults to false.
        return response.locations?.flatMap { location ->
            location.permissions
                    ?.flatMap { permission ->
                        permission.access?.doors
                                ?.map { accessDoor ->
                                    AccessDoorModel(
                                            securityMode = SecurityModeMapper.toSecurityMode(accessDoor.securityMode),
                                            serialNo = accessDoor.serialNo,
                                            twoNLocationId = accessDoor.twoNLocationId,
                                            description = accessDoor.description,
                                            backendDeviceId = accessDoor.id,
                                            autoLiftCallSettings = accessDoor.autoLiftCall
                                                    ?: false,
                                            siteName = location.name ?: ""
                                    )
                                }
                                .orEmpty()
                    }
                    .orEmpty()
        }.orEmpty()
    }

    override suspend fun loadDoor(permissionId: String, doorId: String): Door? {
        return dataDao.findDoor(permissionId, doorId)
    }

    override fun observeDoors(permissionId: String): Flow<List<Door>> {
        return dataDao.observeDoors(permissionId)
    }

    override suspend fun saveUser(user: User) {
        dataDao.insertUser(user)
    }

    override suspend fun loadUser(email: String): User? {
        return dataDao.findUser(email, email)
    }

    override suspend fun saveFacilityPermission(facility: PermissionWithRef) {
        dataDao.insertPermissionWithRef(facility)
    }

    /**
     * The flow emits one snapshot and then completes. The selected facility is looked up when the
     * flow is collected, not when this function is called.
     */
    override suspend fun loadLimitsForSelectedFacilityPermission(): Flow<Permission.Limits?> {
        return flow {
            emit(loadFacilityPermission(getSelectedFacilityId())?.permission?.limits)
        }
    }

    override suspend fun loadLocations(): List<LocationDomainModel>? {
        return wizardDao.getLocations()
    }

    /**
     * Here the selected facility is resolved when this function runs, so the returned stream stays
     * bound to that facility even if the selection changes later.
     */
    override suspend fun loadUsersForSelectedFacilityPermission(): Flow<List<User>> {
        return dataDao.observeUsers(getSelectedFacilityId())
    }

    override fun observeUsers(permissionId: String): Flow<List<User>> {
        return dataDao.observeUsers(permissionId)
    }

    override fun observePermissions(): Flow<List<PermissionWithRef>> {
        return dataDao.streamClientBundles()
    }

    override fun getPermissionsLiveData(): LiveData<List<PermissionWithRef>> {
        return dataDao.observeClientBundles()
    }

    override fun observeFacilityPermission(permissionId: String): Flow<PermissionWithRef?> {
        return dataDao.observeClientBundle(permissionId)
    }

    override suspend fun loadPermissions(): List<PermissionWithRef> {
        return dataDao.loadAllClientBundles()
    }

    /**
     * Gathers the permissions of all wizard locations that pass hasRfidTag. When loadLocations
     * returns null, the result is an empty list.
     */
    override suspend fun loadPermissionModels(): List<LocationDomainModel.PermissionDomainModel> {
        val permissions: MutableList<LocationDomainModel.PermissionDomainModel> = mutableListOf()

        loadLocations()?.forEach { locationDomainModel ->
            permissions.addAll(filterRfidPermissions(locationDomainModel))
        }
        return permissions
    }

    /**
     * Scans every location with its permissions and emits the first location holding a permission
     * with the given kenNumber. It then ends the flow through return@flow, so at most one value is
     * emitted. When nothing matches, the flow completes without emitting.
     */
    override fun loadLocation(kenNumber: String): Flow<LocationWithPermission> {
        return flow {
            dataDao.loadLocationsWithBundles().forEach { location ->
                location.permissions?.find {
                    it.permission.kenNumber == kenNumber
                }?.let {
                    emit(location)
                    return@flow
                }
            }
        }
    }

    /**
     * Takes the dtmfCode of the first intercom in the selected facility's visit. A break anywhere
     * in that chain falls back to an empty string.
     */
    override suspend fun loadDtmfCode(): String {
        return dataDao.loadClientBundle(getSelectedFacilityId())?.visit?.intercoms?.firstOrNull()?.dtmfCode ?: ""
    }

    suspend fun isNameplateEditableForSelectedFacilityPermission(): Flow<Boolean> {
        return DataStorageImplIsNameplateEditableForSelectedFacilityPermissionInlinedMapClosure(
                dataDao.observeVisit(getSelectedFacilityId())
        )
    }

    /**
     * A single-emission flow in which a missing bundle or permission counts as not admin.
     */
    override suspend fun isAdminUserForSelectedFacilityPermission(): Flow<Boolean> {
        return flow {
            emit(dataDao.loadClientBundle(getSelectedFacilityId())?.permission?.facilityAdmin ?: false)
        }
    }

    override suspend fun saveNameplate(nameplat: Nameplate) {
        dataDao.insertNameplate(nameplat)
    }

    override suspend fun loadNameplatesForSelectedFacilityPermission(): Flow<List<Nameplate>> {
        return dataDao.observeNameplates(getSelectedFacilityId())
    }

    override suspend fun loadNameplate(id: String): Flow<Nameplate?> {
        return dataDao.observeNameplate(id)
    }

    /**
     * Read-modify-write on Settings, so every other stored field is kept. When no settings exist
     * yet, a default Settings object is created and saved with the id.
     */
    override suspend fun saveSelectedFacilityPermission(permissionId: String) {
        val settings = loadSettings() ?: Settings()
        saveSettings(settings.copy(selectedFacilityPermission = permissionId))
    }

    /**
     * Same single-snapshot behaviour as the limits for the selected facility, but keyed by the
     * given permission id.
     */
    override suspend fun observeLimitsForFacility(permissionId: String): Flow<Permission.Limits?> {
        return flow {
            emit(loadFacilityPermission(permissionId)?.permission?.limits)
        }
    }


    /**
     * Loads all SIP accounts and matches on name in memory. It returns null when no account
     * matches.
     */
    override suspend fun loadSipAccount(sipNumber: String): SipAccount? {
        return loadSipAccounts().firstOrNull { it.name == sipNumber }
    }

    override suspend fun loadIntercom(sipNumber: String): Intercom? {
        return loadIntercoms().firstOrNull { it.sipNumber == sipNumber }
    }

    suspend fun loadIntercoms(): List<Intercom> {
        return dataDao.loadIntercoms()
    }

    override suspend fun loadAccessDoor(kenNumber: String): AccessDoorModel? {
        return loadDoors().firstOrNull { it.serialNo == kenNumber }
    }

    /**
     * Keeps a door only when its permission has settings.smartphoneKey equal to true and
     * disabledByUser compares equal to false. Each kept door is then mapped to its location id and
     * key fields. The permission is looked up once per door, so ten doors mean ten bundle queries.
     */
    override suspend fun loadAccessEntries(): List<AccessLocationModel> {
        return dataDao.loadDoors()
                .filter { door ->
                    loadPermissionById(door.permissionId)?.permission?.settings?.smartphoneKey == true &&
                            door.disabledByUser == false
                }
                .map { door ->
                    AccessLocationModel(door.twoNLocationId, door.publicKey, door.publicKeyId, door.authId)
                }
    }

    /**
     * Callers always get a WizardData. When nothing is stored, a default instance is returned, and
     * it is not saved by this call.
     */
    override suspend fun loadWizardData(): WizardData {
        return wizardDao.getWizardData() ?: WizardData()
    }

    override suspend fun saveWizardData(data: WizardData) {
        wizardDao.saveWizardData(data)
    }

    override suspend fun loadLiftGroups(): List<LiftGroup> {
        return dataDao.loadLiftGroups()
    }

    override suspend fun observeLiftGroups(facilityKenNumber: String): Flow<List<LiftGroup>> {
        return dataDao.observeLiftGroupsByUnit(facilityKenNumber)
    }

    /**
     * Derives features from the response. VIDEO_CALL is added when some permission has visit SIP
     * accounts, ACCESS when some has smartphoneKey, and ELEVATOR when some has lift groups. For
     * example, a response whose only permission has SIP accounts and lift groups gives
     * [VIDEO_CALL, ELEVATOR]. The same list is written as both enabled and granted features,
     * replacing their earlier values while other settings fields are kept.
     */
    suspend fun saveFeaturesFromResponse(response: DataResponse) {
        val currentSettings = loadSettings()

        val features = mutableListOf<Feature>()

        if (hasVisitSipAccounts(response)) {
            features.add(Feature.VIDEO_CALL)
        }

        if (hasSmartphoneKey(response)) {
            features.add(Feature.ACCESS)
        }

        if (hasLiftGroups(response)) {
            features.add(Feature.ELEVATOR)
        }
        saveSettings(
                currentSettings?.copy(
                        enabledFeatures = features,
                        grantedFeaturesForUser = features
                ) ?: Settings(
                        enabledFeatures = features,
                        grantedFeaturesForUser = features
                )
        )
    }

    /**
     * Stores the mapped response first, then recomputes features. When the response has locations,
     * it also saves their wizard models and may pick a default facility. When locations is null,
     * neither the wizard locations nor the selection change.
     */
    override suspend fun storeDataResponse(data: DataResponse) {
        dataDao.insertDataWithLocations(DataResponseMapper.mapDataResponse(data))

        saveFeaturesFromResponse(data)

        data.locations?.let { locations ->
            val locationModelsFromApi = LocationMapper.mapLocations(locations)
            wizardDao.saveLocations(locationModelsFromApi)

            // Only set default if nothing is currently selected
            val currentFacility: String? = loadSettings()?.selectedFacilityPermission

            // A null or empty stored selection counts as unselected. The default becomes the id of
            // the first permission of the first mapped location. Nothing is saved when that
            // location has no permissions or no locations were mapped.
            if (currentFacility.isNullOrEmpty()) {

                val firstDomainModel =
                        locationModelsFromApi.firstOrNull()?.permissions?.firstOrNull()
                firstDomainModel?.id?.let {
                    saveSelectedFacilityPermission(it)
                }
            }
        }
    }


    /**
     * Falls back to the literal "empty" when there are no settings or no selection. Callers then
     * pass that literal as the id to their DAO lookups.
     */
    override suspend fun getSelectedFacilityId(): String {
        return loadSettings()?.selectedFacilityPermission ?: "empty"
    }

    override suspend fun loadSelectedFacilityPermission(): PermissionWithRef? {
        return dataDao.loadClientBundle(getSelectedFacilityId())
    }

    /**
     * Feeds one MediatorLiveData from two sources. The first is a one-off read of the current
     * selection on the IO dispatcher, delivered with postValue because it runs off the main
     * thread. The second is the mapped settings stream, added as a source through
     * DistinctValueObserver, which is given the mediator itself.
     */
    override fun observeSelectedFacilityId(): LiveData<String> {
        val id = MediatorLiveData<String>()
        val selector = settingsDao.observeSettings().mapAsync(DataStorageImplLoadSelectedFacilityPermissionIdLiveDataValueClosure())

        GlobalScope.launch(Dispatchers.IO) {
            id.postValue(getSelectedFacilityId())
        }

        id.addSource(selector, DistinctValueObserver<String>(id))

        return id
    }

    override fun observeData(): Flow<Data> {
        return dataDao.observeData()
    }

    override suspend fun loadAccountSettings(): AccountSettings? {
        return dataDao.loadData()?.accountSettings
    }

    /**
     * Only updates an existing Data row; without one, the account settings are not stored
     * anywhere.
     */
    override suspend fun saveAccountSettings(accountSettings: AccountSettings) {
        dataDao.loadData()
            ?.copy(accountSettings = accountSettings)
            ?.let { dataDao.updateData(it) }
    }

    override suspend fun loadAppSettings(): Data.AppSettings? {
        return dataDao.loadData()?.appSettings
    }

    /**
     * Follows the same rule as saveAccountSettings: no stored Data row means nothing is written.
     */
    override suspend fun saveAppSettings(appSettings: Data.AppSettings) {
        dataDao.loadData()
            ?.copy(appSettings = appSettings)
            ?.let { dataDao.updateData(it) }
    }

    override suspend fun loadLiftGroup(permissionId: String, liftGroupId: String): LiftGroup? {
        return dataDao.findLiftGroup(permissionId, liftGroupId)
    }

    override suspend fun observeLiftGroup(permissionId: String, liftGroupId: String): Flow<LiftGroup> {
        return dataDao.observeLiftGroup(permissionId, liftGroupId)
    }

    override suspend fun saveLiftGroup(liftGroup: LiftGroup) {
        dataDao.insertLiftGroup(liftGroup)
    }

    override suspend fun saveLiftCall(liftCall: LiftCall) {
        liftCallDao.insertCall(liftCall)
    }

    override suspend fun saveSettings(settings: Settings) {
        settingsDao.saveSettings(settings)
    }

    /**
     * Changes only the three widget fields. Unlike saveSelectedFacilityPermission, it writes
     * nothing when no settings row exists yet.
     */
    override suspend fun saveWidgetConfiguration(widgetPermissionId: String?, widgetDoorId: String?, widgetLiftGroupId: String?) {
        loadSettings()?.let {
            settingsDao.saveSettings(
                    it.copy(
                            widgetPermissionId = widgetPermissionId,
                            widgetDoorId = widgetDoorId,
                            widgetLiftGroupId = widgetLiftGroupId
                    )
            )
        }
    }

    override suspend fun loadLiftCall(): LiftCall? {
        return liftCallDao.getCurrentCall()
    }

    override suspend fun observeLiftCall(): Flow<LiftCall?> {
        return liftCallDao.observeCalls()
    }

    override suspend fun loadSettings(): Settings? {
        return settingsDao.getSettings()
    }

    override suspend fun observeBulletins(): Flow<List<Bulletin>> {
        return dataDao.observeBulletins(getSelectedFacilityId())
    }

    override suspend fun updateAccountName(nameplateId: String, permissionId: String) {
        dataDao.deleteNameplate(nameplateId, permissionId)
    }

    override suspend fun updateLocationName(bulletinId: String, permissionId: String) {
        dataDao.deleteBulletin(bulletinId, permissionId)
    }

    /**
     * Clears only the lift calls; the other DAOs' data is left in place.
     */
    override suspend fun clearData() {
        liftCallDao.clearCalls()
    }

    override suspend fun loadLocationRelations(): List<LocationWithPermission> {
        return dataDao.loadLocationsWithBundles()
    }

    override suspend fun observeLiftGroupsForLocation(selectedFacilityPermission: String): Flow<List<LiftGroup>> {
        return dataDao.observeLiftGroupsByBuilding(selectedFacilityPermission)
    }

    override suspend fun deleteKeyTags(keyTags: List<String>) {
        dataDao.deleteByIds(keyTags.toTypedArray())
    }

    override fun loadKeyTagsForUser(permissionId: String, userId: String) {
    }

    override suspend fun deleteAlexaDevice(device: AlexaDevice) {
        dataDao.deleteAlexaDevice(device)
    }

    override suspend fun deleteUser(kenNumber: String, id: String) {
        dataDao.deleteUser(kenNumber, id)
    }

    override suspend fun insertOrUpdateAlexaDevice(device: AlexaDevice) {
        dataDao.updateAlexaDevice(device)
        dataDao.insertAlexaDevice(device)
    }

    override suspend fun updateUserActivation(bulletinId: String, permissionId: String, isRead: Boolean) {
        dataDao.updateBulletinRead(bulletinId, permissionId, isRead)
    }

    override suspend fun loadSipAccounts(): List<SipAccount> {
        return dataDao.loadAllSipAccounts()
    }

    override suspend fun loadFacilityPermission(unitKenNumber: String): PermissionWithRef? {
        return dataDao.loadClientBundle(unitKenNumber)
    }

    internal suspend fun loadPermissionById(permissionId: String): PermissionWithRef? {
        return dataDao.loadClientBundle(permissionId)
    }

    /**
     * True when any permission in any location has settings.smartphoneKey set to true. Null
     * locations, permissions or settings count as false.
     */
    private fun hasSmartphoneKey(data: DataResponse): Boolean {
        return data.locations?.flatMap { location ->
            location.permissions
                    ?.map { permission ->
                        permission.settings?.smartphoneKey ?: false
                    }
                    .orEmpty()
        }?.contains(true) ?: false
    }

    /**
     * True when at least one permission has a non-empty liftGroups list; null locations give
     * false.
     */
    private fun hasLiftGroups(data: DataResponse): Boolean {
        return data.locations?.flatMap { location ->
            location.permissions
                    ?.map { permission ->
                        !permission.liftGroups.isNullOrEmpty()
                    }
                    .orEmpty()
        }?.contains(true) ?: false
    }

    private fun hasVisitSipAccounts(data: DataResponse): Boolean {
        // The user's video-call opt-out overrides the response: when it is true, the feature is
        // off whatever SIP accounts exist.
        if (data.appSettings?.videoCallDisabledByUser == true) return false

        // Otherwise true when some permission's visit has a non-empty sipAccounts list.
        return data.locations?.flatMap { location ->
            location.permissions
                    ?.map { permission ->
                        !permission.visit?.sipAccounts.isNullOrEmpty()
                    }
                    .orEmpty()
        }?.contains(true) ?: false
    }

    private fun filterRfidPermissions(locationDomainModel: LocationDomainModel): List<LocationDomainModel.PermissionDomainModel> {
        return locationDomainModel.permissions?.filter { hasRfidTag(it) } ?: emptyList()
    }

    /**
     * Only the exact value 1 counts. Null limits, a null rfidTag or any other number exclude the
     * permission.
     */
    private fun hasRfidTag(permission: LocationDomainModel.PermissionDomainModel): Boolean {
        return permission.limits?.rfidTag == 1
    }
}
