package com.jalveria.ito.core.data.daos

import android.content.ContentValues
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import androidx.lifecycle.LiveData
import androidx.room.CoroutinesRoom
import androidx.room.RoomDatabase
import androidx.sqlite.db.SimpleSQLiteQuery
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.google.gson.JsonPrimitive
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
import com.jalveria.ito.core.data.relations.LocationWithPermission
import com.jalveria.ito.core.data.relations.PermissionWithRef
import com.jalveria.ito.core.data.relations.VisitWithRef
import kotlinx.coroutines.flow.Flow
import java.lang.reflect.Modifier
import java.util.concurrent.Callable

/**
 * The Room implementation of [DataDao] (the generated one is not in the sources). Rows are mapped to the
 * entities by their columns as AppDatabase_Impl creates them: embedded objects by their column prefix
 * (`facility_`, `limits_`, `manager_`, or none), lists and nested values as JSON like [com.jalveria.ito.core.data.Converters].
 * A building, unit or facility id is the permission id of these tables.
 */
class DataDaoImpl(private val database: RoomDatabase) : DataDao() {

    private val gson = Gson()
    private val columns = HashMap<String, Set<String>>()

    private fun columnsOf(table: String): Set<String> = columns.getOrPut(table) {
        database.openHelper.readableDatabase.query("PRAGMA table_info(`$table`)").use { c ->
            generateSequence { if (c.moveToNext()) c.getString(c.getColumnIndexOrThrow("name")) else null }.toSet()
        }
    }

    private fun fieldsOf(type: Class<*>) =
        type.declaredFields.filter { !Modifier.isStatic(it.modifiers) && !it.isSynthetic }

    private fun isEmbedded(type: Class<*>) = !type.isPrimitive && !type.isEnum && type != String::class.java &&
            !Number::class.java.isAssignableFrom(type) && type != java.lang.Boolean::class.java &&
            !Collection::class.java.isAssignableFrom(type) && !type.isArray

    // The prefix under which an embedded object's fields stand: the one matching most of its columns.
    private fun prefixOf(names: Collection<String>, cols: Set<String>, field: String, outer: String): String =
        (listOf(outer, "$outer${field}_") + cols.filter { it.contains('_') }.map { it.substringBefore('_') + "_" })
            .distinct().maxByOrNull { p -> names.count { (p + it) in cols } } ?: outer

    private fun flatten(obj: JsonObject, type: Class<*>, cols: Set<String>, prefix: String, values: ContentValues) {
        for (field in fieldsOf(type)) {
            val value = obj.get(field.name)
            val column = prefix + field.name
            when {
                column in cols -> when {
                    value == null || value.isJsonNull -> values.putNull(column)
                    value is JsonPrimitive && value.isBoolean -> values.put(column, if (value.asBoolean) 1 else 0)
                    value is JsonPrimitive && value.isNumber -> values.put(column, value.asNumber.toString().let { n ->
                        if (field.type == Double::class.javaPrimitiveType || field.type == java.lang.Double::class.java) n else n.substringBefore('.') })
                    value is JsonPrimitive -> values.put(column, value.asString)
                    else -> values.put(column, gson.toJson(value))
                }
                isEmbedded(field.type) -> {
                    val inner = fieldsOf(field.type).map { it.name }
                    val nested = prefixOf(inner, cols, field.name, prefix)
                    if (value is JsonObject) flatten(value, field.type, cols, nested, values)
                    else fieldsOf(field.type).forEach { f -> (nested + f.name).takeIf { it in cols }?.let { values.putNull(it) } }
                }
            }
        }
    }

    private fun unflatten(cursor: Cursor, type: Class<*>, prefix: String): JsonObject {
        val cols = cursor.columnNames.toSet()
        val obj = JsonObject()
        for (field in fieldsOf(type)) {
            val column = prefix + field.name
            if (column in cols) {
                val i = cursor.getColumnIndexOrThrow(column)
                val element: JsonElement? = when {
                    cursor.isNull(i) -> null
                    field.type == Boolean::class.javaPrimitiveType || field.type == java.lang.Boolean::class.java -> JsonPrimitive(cursor.getLong(i) != 0L)
                    cursor.getType(i) == Cursor.FIELD_TYPE_INTEGER -> JsonPrimitive(cursor.getLong(i))
                    cursor.getType(i) == Cursor.FIELD_TYPE_FLOAT -> JsonPrimitive(cursor.getDouble(i))
                    field.type == String::class.java || field.type.isEnum -> JsonPrimitive(cursor.getString(i))
                    else -> JsonParser().parse(cursor.getString(i))
                }
                element?.let { obj.add(field.name, it) }
            } else if (isEmbedded(field.type)) {
                val nested = unflatten(cursor, field.type, prefixOf(fieldsOf(field.type).map { it.name }, cols, field.name, prefix))
                if (nested.size() > 0) obj.add(field.name, nested)
            }
        }
        return obj
    }

    private fun insert(table: String, entity: Any) {
        val values = ContentValues()
        flatten(gson.toJsonTree(entity).asJsonObject, entity.javaClass, columnsOf(table), "", values)
        write { it.openHelper.writableDatabase.insert(table, SQLiteDatabase.CONFLICT_REPLACE, values) }
    }

    private fun <T> write(block: (RoomDatabase) -> T): T {
        database.beginTransaction()
        try {
            return block(database).also { database.setTransactionSuccessful() }
        } finally {
            database.endTransaction()
        }
    }

    private fun <T> query(type: Class<T>, sql: String, vararg args: Any?): List<T> =
        database.query(SimpleSQLiteQuery(sql, args)).use { c ->
            generateSequence { if (c.moveToNext()) gson.fromJson(unflatten(c, type, ""), type) else null }.toList()
        }

    private fun <T> suspending(block: () -> T) = Callable { block() }

    private fun clientBundle(permission: Permission): PermissionWithRef {
        val id = permission.id
        val visit = query(Visit::class.java, "SELECT * FROM Visit WHERE permissionId = ?", id).firstOrNull()
        val access = query(Access::class.java, "SELECT * FROM Access WHERE permissionId = ?", id).firstOrNull()
        val alexa = query(Permission.AlexaSettings::class.java, "SELECT * FROM AlexaSettings WHERE permissionId = ?", id).firstOrNull()
        return PermissionWithRef(
            permission = permission,
            visit = visit?.let {
                VisitWithRef(it, query(Intercom::class.java, "SELECT * FROM Intercom WHERE permissionId = ?", id),
                    query(SipAccount::class.java, "SELECT * FROM SipAccount WHERE permissionId = ?", id),
                    query(Nameplate::class.java, "SELECT * FROM Nameplate WHERE permissionId = ?", id))
            },
            bulletins = query(Bulletin::class.java, "SELECT * FROM Bulletin WHERE permissionId = ?", id),
            liftGroups = query(LiftGroup::class.java, "SELECT * FROM LiftGroup WHERE permissionId = ?", id),
            access = access?.let { AccessWithDoors(it, query(Door::class.java, "SELECT * FROM Door WHERE permissionId = ?", id)) },
            users = query(User::class.java, "SELECT * FROM User WHERE permissionId = ?", id),
            alexaSettingsWithDevices = alexa?.let {
                AlexaSettingsWithDevices(it, query(AlexaDevice::class.java, "SELECT * FROM AlexaDevice WHERE permissionId = ?", id))
            }
        )
    }

    private fun clientBundles(sql: String, vararg args: Any?) =
        database.runInTransaction(Callable { query(Permission::class.java, sql, *args).map { clientBundle(it) } })

    private fun <T> flowOf(vararg tables: String, block: () -> T): Flow<T> =
        CoroutinesRoom.createFlow(database, false, arrayOf(*tables), Callable { block() })

    private val bundleTables = arrayOf("Permission", "Visit", "Intercom", "SipAccount", "Nameplate", "Bulletin",
        "LiftGroup", "Access", "Door", "User", "AlexaSettings", "AlexaDevice")

    override suspend fun insertLocation(location: Location) = run(true) { insert("Location", location) }
    override suspend fun insertPermission(permission: Permission) = run(true) { insert("Permission", permission) }
    override suspend fun insertBulletin(bulletin: Bulletin) = run(true) { insert("Bulletin", bulletin) }
    override suspend fun insertLiftGroup(liftGroup: LiftGroup) = run(true) { insert("LiftGroup", liftGroup) }
    override suspend fun insertVisit(visit: Visit) = run(true) { insert("Visit", visit) }
    override suspend fun insertIntercom(intercom: Intercom) = run(true) { insert("Intercom", intercom) }
    override suspend fun insertSipAccount(sipAccount: SipAccount) = run(true) { insert("SipAccount", sipAccount) }
    override suspend fun insertNameplate(nameplate: Nameplate) = run(true) { insert("Nameplate", nameplate) }
    override suspend fun insertAccess(access: Access) = run(true) { insert("Access", access) }
    override suspend fun insertDoor(door: Door) = run(true) { insert("Door", door) }
    override suspend fun insertAlexaSettings(alexaSettings: Permission.AlexaSettings) = run(true) { insert("AlexaSettings", alexaSettings) }
    override suspend fun insertAlexaDevice(alexaDevice: AlexaDevice) = run(true) { insert("AlexaDevice", alexaDevice) }
    override suspend fun insertUser(user: User) = run(true) { insert("User", user) }
    override suspend fun updateAlexaDevice(alexaDevice: AlexaDevice) = run(true) { insert("AlexaDevice", alexaDevice) }
    override suspend fun deleteAlexaDevice(alexaDevice: AlexaDevice) = run(true) {
        database.openHelper.writableDatabase.execSQL("DELETE FROM AlexaDevice WHERE permissionId = ? AND id = ?", arrayOf(alexaDevice.permissionId, alexaDevice.id))
    }
    override suspend fun deleteUser(permissionId: String, id: String) = run(true) {
        database.openHelper.writableDatabase.execSQL("DELETE FROM User WHERE permissionId = ? AND id = ?", arrayOf(permissionId, id))
    }

    override suspend fun updateBulletinRead(id: String, permissionId: String, read: Boolean) = run(true) {
        database.openHelper.writableDatabase.execSQL("UPDATE Bulletin SET read = ? WHERE id = ? AND permissionId = ?", arrayOf(if (read) 1 else 0, id, permissionId))
    }
    override suspend fun deleteBulletin(id: String, permissionId: String) = run(true) {
        database.openHelper.writableDatabase.execSQL("DELETE FROM Bulletin WHERE id = ? AND permissionId = ?", arrayOf(id, permissionId))
    }
    override suspend fun deleteNameplate(id: String, permissionId: String) = run(true) {
        database.openHelper.writableDatabase.execSQL("DELETE FROM Nameplate WHERE id = ? AND permissionId = ?", arrayOf(id, permissionId))
    }

    // A write runs in a transaction of the database, as Room's generated code does: its end tells the observers.
    private suspend fun <T> run(inTransaction: Boolean, block: () -> T): T =
        CoroutinesRoom.execute(database, inTransaction, suspending(if (inTransaction) { { write { block() } } } else block))

    /** The user's data is replaced as a whole: the old data and locations (with all below them) go, this one is stored. */
    override fun clearData(data: Data) = write { db ->
        db.openHelper.writableDatabase.delete("Location", null, null)
        db.openHelper.writableDatabase.delete("Data", null, null)
        insert("Data", data)
    }
    override fun updateData(data: Data) = insert("Data", data)

    override fun observeDoors(buildingId: String) = flowOf("Door") { query(Door::class.java, "SELECT * FROM Door WHERE permissionId = ?", buildingId) }
    override fun observeBulletins(buildingId: String) = flowOf("Bulletin") { query(Bulletin::class.java, "SELECT * FROM Bulletin WHERE permissionId = ?", buildingId) }
    override fun loadData(): Data? = query(Data::class.java, "SELECT * FROM Data LIMIT 1").firstOrNull()
    override fun observeData() = flowOf("Data") { loadData() ?: Data() }
    override fun loadLocationsWithBundles() = database.runInTransaction(Callable {
        query(Location::class.java, "SELECT * FROM Location").map {
            LocationWithPermission(it, clientBundles("SELECT * FROM Permission WHERE kenNumber = ?", it.kenNumber))
        }
    })
    override suspend fun loadClientBundle(id: String) = run(false) { clientBundles("SELECT * FROM Permission WHERE id = ?", id).firstOrNull() }
    override fun observeClientBundle(id: String) = flowOf(*bundleTables) { clientBundles("SELECT * FROM Permission WHERE id = ?", id).firstOrNull() }
    override suspend fun loadAllClientBundles() = run(false) { clientBundles("SELECT * FROM Permission") }
    override fun streamClientBundles() = flowOf(*bundleTables) { clientBundles("SELECT * FROM Permission") }
    override suspend fun findDoor(buildingId: String, id: String) = run(false) {
        query(Door::class.java, "SELECT * FROM Door WHERE permissionId = ? AND id = ?", buildingId, id).firstOrNull()
    }
    override suspend fun loadDoors() = run(false) { query(Door::class.java, "SELECT * FROM Door") }
    override fun observeLiftGroupsByBuilding(buildingId: String) = flowOf("LiftGroup") { query(LiftGroup::class.java, "SELECT * FROM LiftGroup WHERE permissionId = ?", buildingId) }
    override fun observeLiftGroupsByUnit(unitId: String) = observeLiftGroupsByBuilding(unitId)
    override suspend fun loadLiftGroups() = run(false) { query(LiftGroup::class.java, "SELECT * FROM LiftGroup") }
    override fun findLiftGroup(buildingId: String, id: String) =
        query(LiftGroup::class.java, "SELECT * FROM LiftGroup WHERE permissionId = ? AND id = ?", buildingId, id).firstOrNull()
    override fun observeLiftGroup(buildingId: String, id: String) = flowOf("LiftGroup") { findLiftGroup(buildingId, id)!! }
    override suspend fun loadAllSipAccounts() = run(false) { query(SipAccount::class.java, "SELECT * FROM SipAccount") }
    override suspend fun loadSipAccountsByUnit(unitId: String) = run(false) { query(SipAccount::class.java, "SELECT * FROM SipAccount WHERE permissionId = ?", unitId) }
    override suspend fun loadIntercoms() = run(false) { query(Intercom::class.java, "SELECT * FROM Intercom") }
    override fun observeNameplate(id: String) = flowOf("Nameplate") { query(Nameplate::class.java, "SELECT * FROM Nameplate WHERE id = ?", id).firstOrNull() }
    override fun observeNameplates(unitId: String) = flowOf("Nameplate") { query(Nameplate::class.java, "SELECT * FROM Nameplate WHERE permissionId = ?", unitId) }
    override suspend fun findUser(buildingId: String, id: String) = run(false) {
        query(User::class.java, "SELECT * FROM User WHERE permissionId = ? AND id = ?", buildingId, id).firstOrNull()
    }
    override fun observeUsers(unitId: String) = flowOf("User") { query(User::class.java, "SELECT * FROM User WHERE permissionId = ?", unitId) }
    override fun observeVisit(unitId: String) = flowOf("Visit") { query(Visit::class.java, "SELECT * FROM Visit WHERE permissionId = ?", unitId).firstOrNull() }
    override suspend fun updateUserPermission(buildingId: String, userId: String, allowed: Boolean) = run(true) {
        database.openHelper.writableDatabase.execSQL(
            "UPDATE User SET status = ? WHERE id = ? AND permissionId IN (SELECT id FROM Permission WHERE kenNumber = ? OR id = ?)",
            arrayOf(if (allowed) "ACTIVATED" else "INVITED", userId, buildingId, buildingId))
    }
    override fun renameDoor(id: String, name: String) = write { it.openHelper.writableDatabase.execSQL("UPDATE Door SET description = ? WHERE id = ?", arrayOf(name, id)) }
    override suspend fun updateNameplate(id: String, name: String) = run(true) {
        database.openHelper.writableDatabase.execSQL("UPDATE Nameplate SET name = ? WHERE id = ?", arrayOf(name, id))
    }
    override fun deleteByIds(ids: Array<String>) = write {
        it.openHelper.writableDatabase.execSQL("DELETE FROM Permission WHERE id IN (${ids.joinToString { "?" }})", ids)
    }
    override suspend fun updateLiftGroup(buildingId: String, id: String) = run(true) {
        database.openHelper.writableDatabase.execSQL("UPDATE LiftGroup SET name = ? WHERE id = ?", arrayOf(id, buildingId))
    }
    override fun observeClientBundles(): LiveData<List<PermissionWithRef>> =
        database.invalidationTracker.createLiveData(bundleTables, false, Callable { clientBundles("SELECT * FROM Permission") })
}
