/*
 * Stores a server-supplied tree of records in Room and reads it back. The tree has the shape
 * location → permission → bulletins, lift groups, visit (intercoms, SIP accounts, nameplates),
 * access (doors), users and Alexa settings (devices). insertDataWithLocations deletes the given
 * Data row, then walks the tree top-down: it inserts each parent row before its children through
 * the private helpers and the REPLACE-on-conflict inserts. Reads come back as one-shot suspend or
 * blocking calls, as Flow streams that re-emit when a queried table changes, or as LiveData.
 * Targeted UPDATE and DELETE queries change single fields or rows, mostly keyed by an id paired
 * with a building or permission id.
 */
package com.jalveria.ito.core.data.daos

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.telnolor.base.dao.BaseDao
import com.jalveria.ito.core.data.entities.Location
import com.jalveria.ito.core.data.entities.data.Access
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
import com.jalveria.ito.core.data.entities.data.Visit
import com.jalveria.ito.core.data.relations.AccessWithDoors
import com.jalveria.ito.core.data.relations.AlexaSettingsWithDevices
import com.jalveria.ito.core.data.relations.DataWithLocation
import com.jalveria.ito.core.data.relations.LocationWithPermission
import com.jalveria.ito.core.data.relations.PermissionWithRef
import com.jalveria.ito.core.data.relations.VisitWithRef
import kotlinx.coroutines.flow.Flow

@Dao
abstract class DataDao : BaseDao<Data> {

    /**
     * Inserts the access row first, then each of its doors; a door whose primary key already
     * exists replaces the stored row.
     */
    private suspend fun insertAccessWithDoors(accessWithDoors: AccessWithDoors) {
        insertAccess(accessWithDoors.access)
        accessWithDoors.doors.forEach { insertDoor(it) }
    }

    /**
     * Inserts the settings row before its devices, in the same parent-then-children order as the
     * other helpers.
     */
    private suspend fun insertAlexaSettingsWithDevices(devices: AlexaSettingsWithDevices) {
        insertAlexaSettings(devices.alexaSettings)
        devices.alexaDevices.forEach { insertAlexaDevice(it) }
    }

    /**
     * The Data row is deleted by primary key first, then every location and its permission
     * subtrees are inserted. A null permissions list skips only that location's children. For
     * example, one location with two permissions, each holding three users, gives one location
     * insert, two permission inserts and six user inserts.
     */
    suspend fun insertDataWithLocations(dataWithLocation: DataWithLocation) {
        clearData(dataWithLocation.data)

        // Insert root and sub-entities in a one-to-many relationship.
        dataWithLocation.locations.forEach {
            // REPLACE means a location already stored under the same key is overwritten rather
            // than causing a conflict error.
            insertLocation(it.location)
            it.permissions?.forEach { permissionWithRef -> insertPermissionWithRef(permissionWithRef) }
        }
    }

    /**
     * Public so a single permission subtree can be refreshed without touching locations. Every
     * child list except users is nullable and is simply skipped when null; users is iterated
     * directly.
     */
    suspend fun insertPermissionWithRef(permissionWithRef: PermissionWithRef) {
        // Insert root and sub-entities in a one-to-many relationship.
        insertPermission(permissionWithRef.permission)

        permissionWithRef.bulletins?.forEach { insertBulletin(it) }
        permissionWithRef.liftGroups?.forEach { insertLiftGroup(it) }
        // The visit subtree goes through its own helper so the intercoms, SIP accounts and
        // nameplates are inserted alongside it.
        permissionWithRef.visit?.let { insertVisitWithDevices(it) }
        permissionWithRef.access?.let { insertAccessWithDoors(it) }
        permissionWithRef.users.forEach { insertUser(it) }
        permissionWithRef.alexaSettingsWithDevices?.let { insertAlexaSettingsWithDevices(it) }
    }

    /**
     * A null visit skips only the visit row; the intercom, SIP account and nameplate lists are
     * still inserted if present.
     */
    private suspend fun insertVisitWithDevices(visitWithRef: VisitWithRef) {
        // Insert root and sub-entities in a one-to-many relationship.
        visitWithRef.visit?.let { insertVisit(it) }
        visitWithRef.intercoms?.forEach { insertIntercom(it) }
        visitWithRef.sipAccounts?.forEach { insertSipAccount(it) }
        visitWithRef.nameplates?.forEach { insertNameplate(it) }
    }

    /**
     * Every insert below uses SQLite REPLACE: a row clashing on a unique key is deleted and the
     * new one written, so repeated syncs do not fail on duplicates.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract suspend fun insertLocation(location: Location)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract suspend fun insertPermission(permission: Permission)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract suspend fun insertBulletin(bulletin: Bulletin)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract suspend fun insertLiftGroup(liftGroup: LiftGroup)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract suspend fun insertVisit(visit: Visit)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract suspend fun insertIntercom(intercom: Intercom)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract suspend fun insertSipAccount(sipAccount: SipAccount)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract suspend fun insertNameplate(nameplate: Nameplate)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract suspend fun insertAccess(access: Access)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract suspend fun insertDoor(door: Door)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract suspend fun insertAlexaSettings(alexaSettings: Permission.AlexaSettings)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract suspend fun insertAlexaDevice(alexaDevice: AlexaDevice)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract suspend fun insertUser(user: User)

    @Delete
    abstract fun clearData(data: Data)

    /**
     * Updates the row with the same primary key; no row is written if none matches.
     */
    @Update
    abstract fun updateData(data: Data)

    /**
     * The Flow emits the current list and again whenever the door table changes.
     */
    @Query("SELECT * FROM door WHERE buildingId = :buildingId")
    abstract fun observeDoors(buildingId: String): Flow<List<Door>>

    @Query("SELECT * FROM bulletin WHERE buildingId = :buildingId")
    abstract fun observeBulletins(buildingId: String): Flow<List<Bulletin>>

    /**
     * Each location is joined to its children through parent_id. GROUP_CONCAT collects the
     * children's location_id values into one comma-separated location_ids column, one row per
     * location. A location with children X and Y yields "X,Y", in an order SQLite does not
     * guarantee. One with no children gets NULL from the LEFT JOIN. For a single Data, Room takes
     * the first row and returns null when the table is empty.
     */
    @Query(
        "SELECT b.id, b.location, b.timestamp, b.version, b.source, b.location_id, " +
                "GROUP_CONCAT(lb.location_id) AS location_ids " +
                "FROM location b " +
                "LEFT JOIN location lb ON b.id = lb.parent_id " +
                "GROUP BY b.id"
    )
    abstract fun loadData(): Data?

    @Query(
        "SELECT b.id, b.location, b.timestamp, b.version, b.source, b.location_id, " +
                "GROUP_CONCAT(lb.location_id) AS location_ids " +
                "FROM location b " +
                "LEFT JOIN location lb ON b.id = lb.parent_id " +
                "GROUP BY b.id"
    )
    /**
     * Same query as loadData, emitted again whenever the location table changes.
     */
    abstract fun observeData(): Flow<Data>

    /**
     * Blocking call that returns every location with its related permission data assembled by
     * Room.
     */
    @Query("SELECT * FROM Location")
    abstract fun loadLocationsWithBundles(): List<LocationWithPermission>

    /**
     * Returns null when no permission has that id.
     */
    @Query("SELECT * FROM Permission WHERE permission_id=:id")
    abstract suspend fun loadClientBundle(id: String): PermissionWithRef?

    @Query("SELECT * FROM Permission WHERE permission_id = :id")
    abstract fun observeClientBundle(id: String): Flow<PermissionWithRef?>

    /**
     * One-shot snapshot of every permission subtree; streamClientBundles below gives the same data
     * as a Flow.
     */
    @Query("SELECT * FROM Permission")
    abstract suspend fun loadAllClientBundles(): List<PermissionWithRef>
    @Query("SELECT * FROM Permission")
    abstract fun streamClientBundles(): Flow<List<PermissionWithRef>>

    /**
     * Both buildingId and id must match; returns null otherwise.
     */
    @Query("SELECT * FROM door WHERE buildingId = :buildingId AND id = :id")
    abstract suspend fun findDoor(buildingId: String, id: String): Door?

    @Query("SELECT * FROM door")
    abstract suspend fun loadDoors(): List<Door>

    /**
     * Lift groups can be observed either per building or per unit.
     */
    @Query("SELECT * FROM liftgroup WHERE buildingId = :buildingId")
    abstract fun observeLiftGroupsByBuilding(buildingId: String): Flow<List<LiftGroup>>

    @Query("SELECT * FROM liftgroup WHERE unitId = :unitId")
    abstract fun observeLiftGroupsByUnit(unitId: String): Flow<List<LiftGroup>>

    @Query("SELECT * FROM liftgroup")
    abstract suspend fun loadLiftGroups(): List<LiftGroup>

    /**
     * Blocking lookup; returns null when no lift group matches both keys.
     */
    @Query("SELECT * FROM liftgroup WHERE buildingId = :buildingId AND id = :id")
    abstract fun findLiftGroup(buildingId: String, id: String): LiftGroup?

    @Query("SELECT * FROM liftgroup WHERE buildingId = :buildingId AND id = :id")
    abstract fun observeLiftGroup(buildingId: String, id: String): Flow<LiftGroup>

    @Query("SELECT * FROM sipaccount")
    abstract suspend fun loadAllSipAccounts(): List<SipAccount>

    /**
     * Suspend read limited to SIP accounts whose unitId matches.
     */
    @Query("SELECT * FROM sipaccount WHERE unitId = :unitId")
    abstract suspend fun loadSipAccountsByUnit(unitId: String): List<SipAccount>

    @Query("SELECT * FROM intercom")
    abstract suspend fun loadIntercoms(): List<Intercom>

    /**
     * Emits null while no nameplate with that id exists, then the row once inserted.
     */
    @Query("SELECT * FROM nameplate WHERE id = :id")
    abstract fun observeNameplate(id: String): Flow<Nameplate?>

    @Query("SELECT * FROM nameplate WHERE unitId = :unitId")
    abstract fun observeNameplates(unitId: String): Flow<List<Nameplate>>

    @Query("SELECT * FROM user WHERE buildingId = :buildingId AND id = :id")
    abstract suspend fun findUser(buildingId: String, id: String): User?

    @Query("SELECT * FROM user WHERE unitId = :unitId")
    abstract fun observeUsers(unitId: String): Flow<List<User>>

    /**
     * A single-object Flow emits the first visit matching the unit, or null when there is none.
     */
    @Query("SELECT * FROM visit WHERE unitId = :unitId")
    abstract fun observeVisit(unitId: String): Flow<Visit?>

    /**
     * Changes only the allowed column; if no user matches both ids, nothing changes and no error
     * is raised.
     */
    @Query("UPDATE user SET allowed = :allowed WHERE buildingId = :buildingId AND id = :userId")
    abstract suspend fun updateUserPermission(
        buildingId: String,
        userId: String,
        allowed: Boolean,
    )

    @Update
    abstract suspend fun updateAlexaDevice(alexaDevice: AlexaDevice)

    @Delete
    abstract suspend fun deleteAlexaDevice(alexaDevice: AlexaDevice)

    /**
     * Scoped by permission too, so a user with the same id under another permission is kept.
     */
    @Query("DELETE FROM user WHERE permissionId = :permissionId AND id = :id")
    abstract suspend fun deleteUser(permissionId: String, id: String)

    /**
     * Only the read flag changes, and only for the bulletin under that permission.
     */
    @Query("UPDATE bulletin SET read = :read WHERE id = :id AND permissionId = :permissionId")
    abstract suspend fun updateBulletinRead(id: String, permissionId: String, read: Boolean)

    @Query("DELETE FROM bulletin WHERE id = :id AND permissionId = :permissionId")
    abstract suspend fun deleteBulletin(id: String, permissionId: String)

    @Query("DELETE FROM nameplate WHERE id = :id AND permissionId = :permissionId")
    abstract suspend fun deleteNameplate(id: String, permissionId: String)

    /**
     * Matches on id alone, so every door row with that id is renamed whatever its buildingId.
     */
    @Query("UPDATE door SET name = :name WHERE id = :id")
    abstract fun renameDoor(
        id: String,
        name: String,
    )

    @Query("UPDATE nameplate SET name = :name WHERE id = :id")
    abstract suspend fun updateNameplate(id: String, name: String)

    /**
     * Room expands the array into the IN list; an empty array deletes nothing.
     */
    @Query("DELETE FROM Permission WHERE permission_id IN (:ids)")
    abstract fun deleteByIds(ids: Array<String>)

    @Query("UPDATE LiftGroup SET name = :id WHERE id = :buildingId")
    abstract suspend fun updateLiftGroup(buildingId: String, id: String)

    /**
     * LiveData counterpart of streamClientBundles, for observers tied to a lifecycle.
     */
    @Query("SELECT * FROM Permission")
    abstract fun observeClientBundles(): LiveData<List<PermissionWithRef>>
}
