/*
 * Defines and manages the app's local SQLite database through Room: it declares a 22-table schema
 * at version 4, builds the open helper that creates, migrates, validates and opens the file, sets
 * up a change tracker over the same tables, and hands out lazily built DAO objects. On a fresh
 * file RoomOpenHelper runs createAllTables and then the onCreate callbacks; when a migration runs
 * it calls onPreMigrate, the migrations, onValidateSchema and onPostMigrate; each open then runs
 * onOpen, which switches on foreign-key enforcement for the connection. The same table list
 * appears in createAllTables, dropAllTables, onValidateSchema, createInvalidationTracker and
 * clearAllTables, and onValidateSchema restates every column, so a schema change has to be made
 * consistently in all of them. The identity hash passed to RoomOpenHelper and written into
 * room_master_table is what lets Room notice a stored schema that no longer matches.
 */
package com.jalveria.ito.core.data;

import android.content.Context;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.jalveria.ito.core.data.daos.AppSessionDao;
import com.jalveria.ito.core.data.daos.AppSessionDaoImpl;
import com.jalveria.ito.core.data.daos.CallLogDao;
import com.jalveria.ito.core.data.daos.CallLogDaoImpl;
import com.jalveria.ito.core.data.daos.DataDao;
import com.jalveria.ito.core.data.daos.DataDaoImpl;
import com.jalveria.ito.core.data.daos.LiftCallDao;
import com.jalveria.ito.core.data.daos.LiftCallDaoImpl;
import com.jalveria.ito.core.data.daos.SettingsDao;
import com.jalveria.ito.core.data.daos.SettingsDaoImpl;
import com.jalveria.ito.core.data.daos.SipAccountRegistrationDao;
import com.jalveria.ito.core.data.daos.SipAccountRegistrationDaoImpl;
import com.jalveria.ito.core.data.daos.WizardDataDao;
import com.jalveria.ito.core.data.daos.WizardLocationDaoImpl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

/**
 * Concrete AppDatabase whose hooks Room's base class calls: createOpenHelper and
 * createInvalidationTracker while the database is being built, clearAllTables on request, and the
 * DAO getters from application code. The seven volatile fields each cache one DAO; each starts
 * null and is assigned at most once, inside a block synchronized on this instance.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {
  // Holds the CallLogDao that is built and returned by the getter declared to return CallLogDao (a
  // CallLogDaoImpl); volatile so that getter's unlocked first read sees a fully constructed object
  // once another thread has published it.
  private volatile CallLogDao alexaDeviceDao;

  // Holds the LiftCallDaoImpl returned by getCallLogDao; null until that getter first runs, then
  // reused for the life of this database object.
  private volatile LiftCallDao callLogDao;

  // Holds the DataDaoImpl returned by getDataDao; null until the first call, then shared by every
  // later caller.
  private volatile DataDao dataDao;

  // Holds the SettingsDaoImpl returned by getLiftGroupDao; filled lazily under the lock on this
  // object.
  private volatile SettingsDao liftGroupDao;

  // Holds the AppSessionDaoImpl returned by getNameplateDao; filled lazily under the lock on this
  // object.
  private volatile AppSessionDao permissionDao;

  // Holds the SipAccountRegistrationDaoImpl returned by getUserDao; filled lazily under the lock
  // on this object.
  private volatile SipAccountRegistrationDao sipAccountDao;

  // Holds the WizardLocationDaoImpl returned by getBulletinDao, typed as WizardDataDao; filled
  // lazily under the lock on this object.
  private volatile WizardDataDao locationDao;

  // Builds the SupportSQLiteOpenHelper Room uses for every connection: the anonymous delegate
  // below supplies the DDL, drop, validation and lifecycle steps, RoomOpenHelper decides which of
  // them run, and the helper factory from the configuration wraps it all around the named database
  // file.
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(
      DatabaseConfiguration config) {
    // The argument 4 is the schema version RoomOpenHelper compares with the version stored in the
    // file to choose between creating, migrating or rebuilding; the two strings after the delegate
    // are the expected identity hash, which createAllTables also writes, and a second hash
    // RoomOpenHelper accepts as a match for older stored rows.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(4) {
      // Runs on a brand-new file and again after dropAllTables during a destructive rebuild; IF
      // NOT EXISTS makes every statement a no-op for a table that is already present, so this step
      // never alters an existing table's shape.
      @Override
      public void createAllTables(SupportSQLiteDatabase db) {
        // currentUserId is an INTEGER PRIMARY KEY without NOT NULL, so SQLite assigns a rowid when
        // the value is null; AUTOINCREMENT keeps assigned ids from being reused after deletes.
        db.execSQL("CREATE TABLE IF NOT EXISTS `AppSession` (`currentUserId` INTEGER PRIMARY KEY AUTOINCREMENT, `isValid` INTEGER NOT NULL, `userName` TEXT)");
        // Unlike AppSession, userId here is declared NOT NULL as well as AUTOINCREMENT, which is
        // why its validation entry below sets notNull to true; the nullable INTEGER flags store
        // booleans as 0/1 or null.
        db.execSQL("CREATE TABLE IF NOT EXISTS `Data` (`userId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `jsonData` TEXT, `email` TEXT, `name` TEXT, `username` TEXT, `walkingsspeed` TEXT, `countryCode` TEXT, `number` TEXT, `bulletinNotificationsDisabledByUser` INTEGER, `smartphoneKeyDisabledByUser` INTEGER, `videoCallDisabledByUser` INTEGER, `liftCallNotificationDisabledByUser` INTEGER, `udpActivated` INTEGER, `country` TEXT, `language` TEXT)");
        // Keyed by the text sipNumber alone, so a second registration for the same number
        // conflicts with the first; how that conflict is resolved is up to the DAO writing it.
        db.execSQL("CREATE TABLE IF NOT EXISTS `SipAccountRegistration` (`sipNumber` TEXT NOT NULL, `fireBasePushToken` TEXT NOT NULL, `registeredTime` INTEGER NOT NULL, PRIMARY KEY(`sipNumber`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `Settings` (`settingsId` INTEGER PRIMARY KEY AUTOINCREMENT, `pushToken` TEXT NOT NULL, `grantedFeaturesForUser` TEXT, `enabledFeatures` TEXT, `askForBatteryOptimization` INTEGER NOT NULL, `selectedFacilityPermission` TEXT, `currentLiftCall` TEXT, `widgetPermissionId` TEXT, `widgetLiftGroupId` TEXT, `widgetDoorId` TEXT)");
        // The primary key is the timestamp column alone, so two log entries carrying the same
        // timestamp value cannot both be stored; imagePaths and reason are NOT NULL and must be
        // supplied even when empty.
        db.execSQL("CREATE TABLE IF NOT EXISTS `CallLogEntry` (`timestamp` INTEGER NOT NULL, `sipAccount` TEXT NOT NULL, `type` TEXT NOT NULL, `deviceDescription` TEXT, `imagePaths` TEXT NOT NULL, `reason` TEXT NOT NULL, PRIMARY KEY(`timestamp`))");
        // Stand-alone table with no foreign keys; keyTagId, permissionId, description and
        // serialNumber are all nullable here, unlike the NOT NULL columns of the KeyTag table
        // below.
        db.execSQL("CREATE TABLE IF NOT EXISTS `WizardData` (`wizardDataId` INTEGER PRIMARY KEY AUTOINCREMENT, `askForKeyTagScan` INTEGER NOT NULL, `requiredOnboardingWizard` INTEGER NOT NULL, `keyTagId` INTEGER, `permissionId` TEXT, `description` TEXT, `serialNumber` TEXT)");
        // No foreign keys and every column nullable, so rows here are independent of the Location
        // table even though both carry kenNumber, name and permissions.
        db.execSQL("CREATE TABLE IF NOT EXISTS `LocationDomainModel` (`locationId` INTEGER PRIMARY KEY AUTOINCREMENT, `kenNumber` TEXT, `name` TEXT, `permissions` TEXT)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `KeyTag` (`keyTagId` INTEGER PRIMARY KEY AUTOINCREMENT, `permissionId` TEXT NOT NULL, `description` TEXT NOT NULL, `serialNumber` TEXT NOT NULL)");
        // Top of the cascade tree: Permission references kenNumber here, and most other
        // permission-scoped tables hang off Permission, so deleting a Location row can remove a
        // whole subtree once foreign keys are on.
        db.execSQL("CREATE TABLE IF NOT EXISTS `Location` (`kenNumber` TEXT NOT NULL, `userOwnerId` INTEGER NOT NULL, `name` TEXT NOT NULL, `permissions` TEXT NOT NULL, `timeZone` TEXT, `hasBulletinFeature` INTEGER NOT NULL, `city` TEXT, `postalCode` TEXT, `street` TEXT, `manager_email` TEXT, `manager_name` TEXT, `manager_title` TEXT, `manager_countryCode` TEXT, `manager_number` TEXT, PRIMARY KEY(`kenNumber`))");
        // ON DELETE CASCADE on kenNumber means removing a Location deletes its Permission rows,
        // which in turn cascade into Bulletin, LiftGroup, Visit, Access, User and the
        // per-permission settings table; NO ACTION on update means a changed Location key is not
        // propagated.
        db.execSQL("CREATE TABLE IF NOT EXISTS `Permission` (`id` TEXT NOT NULL, `kenNumber` TEXT NOT NULL, `facilityAdmin` INTEGER NOT NULL, `managedUser` INTEGER, `locationName` TEXT NOT NULL, `facilityNameLabel` TEXT NOT NULL, `hasAccess` INTEGER NOT NULL, `hasVideoCall` INTEGER NOT NULL, `hasBulletinFeature` INTEGER NOT NULL, `facility_homeFloor` TEXT, `facility_number` TEXT, `facility_siteBlock` TEXT, `facility_type` TEXT, `facility_availableFloors` TEXT, `limits_digitalKey` INTEGER, `limits_rfidTag` INTEGER, `limits_users` INTEGER, `limits_videoCall` INTEGER, `limits_user` INTEGER, `limits_nameplate` INTEGER, `limits_keyCode` INTEGER, `limits_voiceCall` INTEGER, `autoLiftForAccess` INTEGER, `autoLiftForIntercom` INTEGER, `missedCallPicture` INTEGER, `smartphoneKey` INTEGER, PRIMARY KEY(`id`), FOREIGN KEY(`kenNumber`) REFERENCES `Location`(`kenNumber`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // The composite key (id, permissionId) lets the same bulletin id exist once per
        // permission; the foreign key deletes a permission's bulletins together with the
        // permission.
        db.execSQL("CREATE TABLE IF NOT EXISTS `Bulletin` (`id` TEXT NOT NULL, `permissionId` TEXT NOT NULL, `body` TEXT, `read` INTEGER, `sender` TEXT, `title` TEXT, `validity` TEXT, PRIMARY KEY(`id`, `permissionId`), FOREIGN KEY(`permissionId`) REFERENCES `Permission`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // Keyed by an integer id with no foreign key, so its permissionId and liftGroupId values
        // are not checked against Permission or LiftGroup and these rows are not removed by any
        // cascade.
        db.execSQL("CREATE TABLE IF NOT EXISTS `LiftCall` (`id` INTEGER NOT NULL, `state` TEXT, `stateModel` TEXT, `sourceFloor` TEXT, `destinationFloor` TEXT, `liftGroupId` TEXT, `permissionId` TEXT, `favouritePosition` INTEGER, `deviceId` TEXT, `calledTimestamp` INTEGER, `webSocketInteractionTimeout` INTEGER, `name` TEXT, PRIMARY KEY(`id`))");
        // Same composite-key pattern as Bulletin: one row per (id, permissionId), removed when the
        // referenced Permission row is deleted.
        db.execSQL("CREATE TABLE IF NOT EXISTS `LiftGroup` (`id` TEXT NOT NULL, `permissionId` TEXT NOT NULL, `favouriteCalls` TEXT, `floors` TEXT NOT NULL, `name` TEXT NOT NULL, `siteName` TEXT NOT NULL, `favourite` INTEGER NOT NULL, PRIMARY KEY(`id`, `permissionId`), FOREIGN KEY(`permissionId`) REFERENCES `Permission`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // References Visit, which is created a few statements later; SQLite resolves the parent
        // table only when rows are written, so statement order here does not matter, but an insert
        // needs a matching Visit row while enforcement is on. Cascade path: Permission to Visit to
        // SipAccount.
        db.execSQL("CREATE TABLE IF NOT EXISTS `SipAccount` (`permissionId` TEXT NOT NULL, `name` TEXT NOT NULL, `password` TEXT NOT NULL, `proxyHost` TEXT NOT NULL, `proxyPort` INTEGER NOT NULL, `missedCallPicture` INTEGER NOT NULL, `intercomsWithAutoLiftCallEnabled` TEXT, PRIMARY KEY(`name`, `permissionId`), FOREIGN KEY(`permissionId`) REFERENCES `Visit`(`permissionId`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // Also hangs off Visit by permissionId, so intercoms disappear with their Visit row and
        // therefore with the Permission above it.
        db.execSQL("CREATE TABLE IF NOT EXISTS `Intercom` (`id` TEXT NOT NULL, `permissionId` TEXT NOT NULL, `autoLiftCall` INTEGER, `dtmfCode` TEXT NOT NULL, `name` TEXT NOT NULL, `sipNumber` TEXT NOT NULL, PRIMARY KEY(`id`, `permissionId`), FOREIGN KEY(`permissionId`) REFERENCES `Visit`(`permissionId`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // permissionId is both the primary key and the foreign key to Permission.id, so there is
        // at most one Visit row per permission.
        db.execSQL("CREATE TABLE IF NOT EXISTS `Visit` (`permissionId` TEXT NOT NULL, `autoLiftCallDisabledByUser` INTEGER, `nameplatesEditable` INTEGER, PRIMARY KEY(`permissionId`), FOREIGN KEY(`permissionId`) REFERENCES `Permission`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // permissionId is nullable; SQLite does not check a foreign key whose value is null, so
        // nameplates with no permission can be stored and are untouched by cascades.
        db.execSQL("CREATE TABLE IF NOT EXISTS `Nameplate` (`id` TEXT NOT NULL, `permissionId` TEXT, `name` TEXT, `displayName` TEXT, `shortcutNumber` TEXT, `namePrefix` TEXT, `users` TEXT, `description` TEXT, `type` TEXT, `countryCode` TEXT, `number` TEXT, PRIMARY KEY(`id`), FOREIGN KEY(`permissionId`) REFERENCES `Visit`(`permissionId`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // Door rows hang off Access rather than Permission directly, keyed by (permissionId, id);
        // a permission's doors go when its Access row is removed.
        db.execSQL("CREATE TABLE IF NOT EXISTS `Door` (`permissionId` TEXT NOT NULL, `isSmartphoneKeyActiveForPermission` INTEGER NOT NULL, `authId` TEXT, `autoLiftCall` INTEGER, `description` TEXT NOT NULL, `disabledByUser` INTEGER, `id` TEXT NOT NULL, `publicKey` TEXT NOT NULL, `publicKeyId` TEXT NOT NULL, `securityMode` TEXT NOT NULL, `serialNo` TEXT NOT NULL, `twoNLocationId` TEXT NOT NULL, `latitude` REAL, `longitude` REAL, PRIMARY KEY(`permissionId`, `id`), FOREIGN KEY(`permissionId`) REFERENCES `Access`(`permissionId`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // Like Visit, one row at most per permission, removed when that Permission is deleted.
        db.execSQL("CREATE TABLE IF NOT EXISTS `Access` (`permissionId` TEXT NOT NULL, `autoLiftCallDisabledByUser` INTEGER, PRIMARY KEY(`permissionId`), FOREIGN KEY(`permissionId`) REFERENCES `Permission`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // Keyed by (permissionId, id), so one user id may appear under several permissions; doors
        // and keyTags are single TEXT columns.
        db.execSQL("CREATE TABLE IF NOT EXISTS `User` (`permissionId` TEXT NOT NULL, `admin` INTEGER, `doors` TEXT, `id` TEXT NOT NULL, `keyCode` TEXT, `keyTags` TEXT, `mainUser` INTEGER, `name` TEXT NOT NULL, `status` TEXT NOT NULL, `email` TEXT, PRIMARY KEY(`permissionId`, `id`), FOREIGN KEY(`permissionId`) REFERENCES `Permission`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // This device table references the per-permission settings table created on the next line
        // rather than Permission, giving a two-step cascade from Permission down to the devices.
        db.execSQL("CREATE TABLE IF NOT EXISTS `AlexaDevice` (`permissionId` TEXT NOT NULL, `id` TEXT NOT NULL, `buildingId` TEXT, `description` TEXT, `sourceFloor` TEXT, PRIMARY KEY(`permissionId`, `id`), FOREIGN KEY(`permissionId`) REFERENCES `AlexaSettings`(`permissionId`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // Holds only permissionId, as both key and foreign key; a row exists purely as the parent
        // that the device table above depends on.
        db.execSQL("CREATE TABLE IF NOT EXISTS `AlexaSettings` (`permissionId` TEXT NOT NULL, PRIMARY KEY(`permissionId`), FOREIGN KEY(`permissionId`) REFERENCES `Permission`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // Room's bookkeeping table; RoomOpenHelper reads the stored identity hash from it on later
        // opens and compares it with the expected hash to detect a schema that no longer matches.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE overwrites any previous row with the same id, so rerunning
        // createAllTables after a rebuild leaves exactly one current hash row.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '01f0b3f8b2e7e3deb7999e1c133af388')");
      }

      // Used by RoomOpenHelper only when it rebuilds the database destructively; it removes the 22
      // entity tables but not room_master_table, whose row createAllTables then replaces.
      @Override
      public void dropAllTables(SupportSQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS `AppSession`");
        db.execSQL("DROP TABLE IF EXISTS `Data`");
        db.execSQL("DROP TABLE IF EXISTS `SipAccountRegistration`");
        db.execSQL("DROP TABLE IF EXISTS `Settings`");
        db.execSQL("DROP TABLE IF EXISTS `CallLogEntry`");
        db.execSQL("DROP TABLE IF EXISTS `WizardData`");
        db.execSQL("DROP TABLE IF EXISTS `LocationDomainModel`");
        db.execSQL("DROP TABLE IF EXISTS `KeyTag`");
        db.execSQL("DROP TABLE IF EXISTS `Location`");
        db.execSQL("DROP TABLE IF EXISTS `Permission`");
        db.execSQL("DROP TABLE IF EXISTS `Bulletin`");
        db.execSQL("DROP TABLE IF EXISTS `LiftCall`");
        db.execSQL("DROP TABLE IF EXISTS `LiftGroup`");
        db.execSQL("DROP TABLE IF EXISTS `SipAccount`");
        db.execSQL("DROP TABLE IF EXISTS `Intercom`");
        db.execSQL("DROP TABLE IF EXISTS `Visit`");
        db.execSQL("DROP TABLE IF EXISTS `Nameplate`");
        db.execSQL("DROP TABLE IF EXISTS `Door`");
        db.execSQL("DROP TABLE IF EXISTS `Access`");
        db.execSQL("DROP TABLE IF EXISTS `User`");
        db.execSQL("DROP TABLE IF EXISTS `AlexaDevice`");
        db.execSQL("DROP TABLE IF EXISTS `AlexaSettings`");
        // mCallbacks comes from the database builder and is null when none were registered;
        // callbacks hear of the destructive step only after all tables are gone.
        if (mCallbacks != null) {
          for (int i = 0, _size = mCallbacks.size(); i < _size; i++) {
            mCallbacks.get(i).onDestructiveMigration(db);
          }
        }
      }

      // Called by RoomOpenHelper after createAllTables on a newly created file, so callbacks see
      // the complete schema and can seed rows.
      @Override
      protected void onCreate(SupportSQLiteDatabase db) {
        if (mCallbacks != null) {
          for (int i = 0, _size = mCallbacks.size(); i < _size; i++) {
            mCallbacks.get(i).onCreate(db);
          }
        }
      }

      // Runs on every open after any create or migrate step; the order matters because callbacks
      // and the tracker then work on a connection that is already configured.
      @Override
      public void onOpen(SupportSQLiteDatabase db) {
        // Stores the connection on the base class first, so base-class methods used by the tracker
        // and callbacks have a database to work with.
        mDatabase = db;
        db.execSQL("PRAGMA foreign_keys = ON");
        // Lets the invalidation tracker prepare its change tracking on this connection, after
        // foreign keys are on and before any callback can write.
        internalInitInvalidationTracker(db);
        if (mCallbacks != null) {
          for (int i = 0, _size = mCallbacks.size(); i < _size; i++) {
            mCallbacks.get(i).onOpen(db);
          }
        }
      }

      // Called just before migrations run; DBUtil.dropFtsSyncTriggers removes Room's full-text
      // sync triggers so migration statements are not affected by them.
      @Override
      public void onPreMigrate(SupportSQLiteDatabase db) {
        DBUtil.dropFtsSyncTriggers(db);
      }

      // After a migration, RoomOpenHelper treats a false result here as a failed migration. Each
      // block below builds the expected TableInfo for one table, reads the live table, and returns
      // at the first mismatch, so later tables go unchecked and the message names only that table.
      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // TableInfo.Column takes the column name, declared type, notNull flag, position in the
        // primary key (0 when not part of it), default value and a final flag; here currentUserId
        // is key position 1 with notNull false because its DDL lacks NOT NULL.
        final HashMap<String, TableInfo.Column> _columnsAppSession = new HashMap<String, TableInfo.Column>(3);
        _columnsAppSession.put("currentUserId", new TableInfo.Column("currentUserId", "INTEGER", false, 1, null, 1));
        _columnsAppSession.put("isValid", new TableInfo.Column("isValid", "INTEGER", true, 0, null, 1));
        _columnsAppSession.put("userName", new TableInfo.Column("userName", "TEXT", false, 0, null, 1));
        // AppSession has no foreign keys or indices, so both expected sets are empty and the live
        // table must also have none to be equal.
        final HashSet<TableInfo.ForeignKey> _foreignKeysAppSession = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAppSession = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAppSession = new TableInfo("AppSession", _columnsAppSession, _foreignKeysAppSession, _indicesAppSession);
        // TableInfo.read reads the columns, foreign keys and indices actually present in the file
        // for the named table.
        final TableInfo _existingAppSession = TableInfo.read(_db, "AppSession");
        // A single differing column type, nullability, key position or foreign key makes equals
        // false; the returned text contains the expected and found descriptions for diagnosing the
        // difference.
        if (!_infoAppSession.equals(_existingAppSession)) {
          return new RoomOpenHelper.ValidationResult(false, "AppSession(com.jalveria.ito.core.data.entities.AppSession).\n"
                  + " Expected:\n" + _infoAppSession + "\n"
                  + " Found:\n" + _existingAppSession);
        }
        // Same check for Data's 15 columns; userId is notNull true and key position 1, matching
        // its NOT NULL AUTOINCREMENT declaration, while every other column is nullable.
        final HashMap<String, TableInfo.Column> _columnsData = new HashMap<String, TableInfo.Column>(15);
        _columnsData.put("userId", new TableInfo.Column("userId", "INTEGER", true, 1, null, 1));
        _columnsData.put("jsonData", new TableInfo.Column("jsonData", "TEXT", false, 0, null, 1));
        _columnsData.put("email", new TableInfo.Column("email", "TEXT", false, 0, null, 1));
        _columnsData.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, 1));
        _columnsData.put("username", new TableInfo.Column("username", "TEXT", false, 0, null, 1));
        _columnsData.put("walkingsspeed", new TableInfo.Column("walkingsspeed", "TEXT", false, 0, null, 1));
        _columnsData.put("countryCode", new TableInfo.Column("countryCode", "TEXT", false, 0, null, 1));
        _columnsData.put("number", new TableInfo.Column("number", "TEXT", false, 0, null, 1));
        _columnsData.put("bulletinNotificationsDisabledByUser", new TableInfo.Column("bulletinNotificationsDisabledByUser", "INTEGER", false, 0, null, 1));
        _columnsData.put("smartphoneKeyDisabledByUser", new TableInfo.Column("smartphoneKeyDisabledByUser", "INTEGER", false, 0, null, 1));
        _columnsData.put("videoCallDisabledByUser", new TableInfo.Column("videoCallDisabledByUser", "INTEGER", false, 0, null, 1));
        _columnsData.put("liftCallNotificationDisabledByUser", new TableInfo.Column("liftCallNotificationDisabledByUser", "INTEGER", false, 0, null, 1));
        _columnsData.put("udpActivated", new TableInfo.Column("udpActivated", "INTEGER", false, 0, null, 1));
        _columnsData.put("country", new TableInfo.Column("country", "TEXT", false, 0, null, 1));
        _columnsData.put("language", new TableInfo.Column("language", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysData = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesData = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoData = new TableInfo("Data", _columnsData, _foreignKeysData, _indicesData);
        final TableInfo _existingData = TableInfo.read(_db, "Data");
        if (!_infoData.equals(_existingData)) {
          return new RoomOpenHelper.ValidationResult(false, "Data(com.jalveria.ito.core.data.entities.data.Data).\n"
                  + " Expected:\n" + _infoData + "\n"
                  + " Found:\n" + _existingData);
        }
        // SipAccountRegistration expects sipNumber as the single key column and all three columns
        // NOT NULL; the error text names the entity class it maps to.
        final HashMap<String, TableInfo.Column> _columnsSipAccountRegistration = new HashMap<String, TableInfo.Column>(3);
        _columnsSipAccountRegistration.put("sipNumber", new TableInfo.Column("sipNumber", "TEXT", true, 1, null, 1));
        _columnsSipAccountRegistration.put("fireBasePushToken", new TableInfo.Column("fireBasePushToken", "TEXT", true, 0, null, 1));
        _columnsSipAccountRegistration.put("registeredTime", new TableInfo.Column("registeredTime", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSipAccountRegistration = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSipAccountRegistration = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSipAccountRegistration = new TableInfo("SipAccountRegistration", _columnsSipAccountRegistration, _foreignKeysSipAccountRegistration, _indicesSipAccountRegistration);
        final TableInfo _existingSipAccountRegistration = TableInfo.read(_db, "SipAccountRegistration");
        if (!_infoSipAccountRegistration.equals(_existingSipAccountRegistration)) {
          return new RoomOpenHelper.ValidationResult(false, "SipAccountRegistration(com.telnolor.kone.residential.data.entities.SipAccountRegistration).\n"
                  + " Expected:\n" + _infoSipAccountRegistration + "\n"
                  + " Found:\n" + _existingSipAccountRegistration);
        }
        // Settings: settingsId is the nullable auto-assigned key, and only pushToken and
        // askForBatteryOptimization are required; the other eight columns may hold null.
        final HashMap<String, TableInfo.Column> _columnsSettings = new HashMap<String, TableInfo.Column>(10);
        _columnsSettings.put("settingsId", new TableInfo.Column("settingsId", "INTEGER", false, 1, null, 1));
        _columnsSettings.put("pushToken", new TableInfo.Column("pushToken", "TEXT", true, 0, null, 1));
        _columnsSettings.put("grantedFeaturesForUser", new TableInfo.Column("grantedFeaturesForUser", "TEXT", false, 0, null, 1));
        _columnsSettings.put("enabledFeatures", new TableInfo.Column("enabledFeatures", "TEXT", false, 0, null, 1));
        _columnsSettings.put("askForBatteryOptimization", new TableInfo.Column("askForBatteryOptimization", "INTEGER", true, 0, null, 1));
        _columnsSettings.put("selectedFacilityPermission", new TableInfo.Column("selectedFacilityPermission", "TEXT", false, 0, null, 1));
        _columnsSettings.put("currentLiftCall", new TableInfo.Column("currentLiftCall", "TEXT", false, 0, null, 1));
        _columnsSettings.put("widgetPermissionId", new TableInfo.Column("widgetPermissionId", "TEXT", false, 0, null, 1));
        _columnsSettings.put("widgetLiftGroupId", new TableInfo.Column("widgetLiftGroupId", "TEXT", false, 0, null, 1));
        _columnsSettings.put("widgetDoorId", new TableInfo.Column("widgetDoorId", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSettings = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSettings = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSettings = new TableInfo("Settings", _columnsSettings, _foreignKeysSettings, _indicesSettings);
        final TableInfo _existingSettings = TableInfo.read(_db, "Settings");
        if (!_infoSettings.equals(_existingSettings)) {
          return new RoomOpenHelper.ValidationResult(false, "Settings(com.telnolor.kone.residential.data.entities.Settings).\n"
                  + " Expected:\n" + _infoSettings + "\n"
                  + " Found:\n" + _existingSettings);
        }
        // CallLogEntry expects timestamp as key position 1; of its six columns only
        // deviceDescription may be null.
        final HashMap<String, TableInfo.Column> _columnsCallLogEntry = new HashMap<String, TableInfo.Column>(6);
        _columnsCallLogEntry.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 1, null, 1));
        _columnsCallLogEntry.put("sipAccount", new TableInfo.Column("sipAccount", "TEXT", true, 0, null, 1));
        _columnsCallLogEntry.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, 1));
        _columnsCallLogEntry.put("deviceDescription", new TableInfo.Column("deviceDescription", "TEXT", false, 0, null, 1));
        _columnsCallLogEntry.put("imagePaths", new TableInfo.Column("imagePaths", "TEXT", true, 0, null, 1));
        _columnsCallLogEntry.put("reason", new TableInfo.Column("reason", "TEXT", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCallLogEntry = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCallLogEntry = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCallLogEntry = new TableInfo("CallLogEntry", _columnsCallLogEntry, _foreignKeysCallLogEntry, _indicesCallLogEntry);
        final TableInfo _existingCallLogEntry = TableInfo.read(_db, "CallLogEntry");
        if (!_infoCallLogEntry.equals(_existingCallLogEntry)) {
          return new RoomOpenHelper.ValidationResult(false, "CallLogEntry(com.jalveria.ito.core.data.entities.CallLogEntry).\n"
                  + " Expected:\n" + _infoCallLogEntry + "\n"
                  + " Found:\n" + _existingCallLogEntry);
        }
        // WizardData: the two INTEGER flags askForKeyTagScan and requiredOnboardingWizard are
        // required, and the copied key-tag fields are nullable.
        final HashMap<String, TableInfo.Column> _columnsWizardData = new HashMap<String, TableInfo.Column>(7);
        _columnsWizardData.put("wizardDataId", new TableInfo.Column("wizardDataId", "INTEGER", false, 1, null, 1));
        _columnsWizardData.put("askForKeyTagScan", new TableInfo.Column("askForKeyTagScan", "INTEGER", true, 0, null, 1));
        _columnsWizardData.put("requiredOnboardingWizard", new TableInfo.Column("requiredOnboardingWizard", "INTEGER", true, 0, null, 1));
        _columnsWizardData.put("keyTagId", new TableInfo.Column("keyTagId", "INTEGER", false, 0, null, 1));
        _columnsWizardData.put("permissionId", new TableInfo.Column("permissionId", "TEXT", false, 0, null, 1));
        _columnsWizardData.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, 1));
        _columnsWizardData.put("serialNumber", new TableInfo.Column("serialNumber", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysWizardData = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesWizardData = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoWizardData = new TableInfo("WizardData", _columnsWizardData, _foreignKeysWizardData, _indicesWizardData);
        final TableInfo _existingWizardData = TableInfo.read(_db, "WizardData");
        if (!_infoWizardData.equals(_existingWizardData)) {
          return new RoomOpenHelper.ValidationResult(false, "WizardData(com.jalveria.ito.core.data.entities.WizardData).\n"
                  + " Expected:\n" + _infoWizardData + "\n"
                  + " Found:\n" + _existingWizardData);
        }
        // LocationDomainModel expects four nullable columns and no foreign keys, in line with its
        // DDL.
        final HashMap<String, TableInfo.Column> _columnsLocationDomainModel = new HashMap<String, TableInfo.Column>(4);
        _columnsLocationDomainModel.put("locationId", new TableInfo.Column("locationId", "INTEGER", false, 1, null, 1));
        _columnsLocationDomainModel.put("kenNumber", new TableInfo.Column("kenNumber", "TEXT", false, 0, null, 1));
        _columnsLocationDomainModel.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, 1));
        _columnsLocationDomainModel.put("permissions", new TableInfo.Column("permissions", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysLocationDomainModel = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesLocationDomainModel = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoLocationDomainModel = new TableInfo("LocationDomainModel", _columnsLocationDomainModel, _foreignKeysLocationDomainModel, _indicesLocationDomainModel);
        final TableInfo _existingLocationDomainModel = TableInfo.read(_db, "LocationDomainModel");
        if (!_infoLocationDomainModel.equals(_existingLocationDomainModel)) {
          return new RoomOpenHelper.ValidationResult(false, "LocationDomainModel(com.jalveria.ito.core.data.entities.LocationDomainModel).\n"
                  + " Expected:\n" + _infoLocationDomainModel + "\n"
                  + " Found:\n" + _existingLocationDomainModel);
        }
        // KeyTag has the same three descriptive columns as WizardData but here all three are NOT
        // NULL, so a nullability change on either side must be mirrored in its DDL and in this
        // block.
        final HashMap<String, TableInfo.Column> _columnsKeyTag = new HashMap<String, TableInfo.Column>(4);
        _columnsKeyTag.put("keyTagId", new TableInfo.Column("keyTagId", "INTEGER", false, 1, null, 1));
        _columnsKeyTag.put("permissionId", new TableInfo.Column("permissionId", "TEXT", true, 0, null, 1));
        _columnsKeyTag.put("description", new TableInfo.Column("description", "TEXT", true, 0, null, 1));
        _columnsKeyTag.put("serialNumber", new TableInfo.Column("serialNumber", "TEXT", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysKeyTag = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesKeyTag = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoKeyTag = new TableInfo("KeyTag", _columnsKeyTag, _foreignKeysKeyTag, _indicesKeyTag);
        final TableInfo _existingKeyTag = TableInfo.read(_db, "KeyTag");
        if (!_infoKeyTag.equals(_existingKeyTag)) {
          return new RoomOpenHelper.ValidationResult(false, "KeyTag(com.jalveria.ito.core.data.entities.KeyTag).\n"
                  + " Expected:\n" + _infoKeyTag + "\n"
                  + " Found:\n" + _existingKeyTag);
        }
        // Location expects no foreign keys because it is only ever the parent; the manager_
        // columns are nullable, while kenNumber, userOwnerId, name, permissions and
        // hasBulletinFeature are required.
        final HashMap<String, TableInfo.Column> _columnsLocation = new HashMap<String, TableInfo.Column>(14);
        _columnsLocation.put("kenNumber", new TableInfo.Column("kenNumber", "TEXT", true, 1, null, 1));
        _columnsLocation.put("userOwnerId", new TableInfo.Column("userOwnerId", "INTEGER", true, 0, null, 1));
        _columnsLocation.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
        _columnsLocation.put("permissions", new TableInfo.Column("permissions", "TEXT", true, 0, null, 1));
        _columnsLocation.put("timeZone", new TableInfo.Column("timeZone", "TEXT", false, 0, null, 1));
        _columnsLocation.put("hasBulletinFeature", new TableInfo.Column("hasBulletinFeature", "INTEGER", true, 0, null, 1));
        _columnsLocation.put("city", new TableInfo.Column("city", "TEXT", false, 0, null, 1));
        _columnsLocation.put("postalCode", new TableInfo.Column("postalCode", "TEXT", false, 0, null, 1));
        _columnsLocation.put("street", new TableInfo.Column("street", "TEXT", false, 0, null, 1));
        _columnsLocation.put("manager_email", new TableInfo.Column("manager_email", "TEXT", false, 0, null, 1));
        _columnsLocation.put("manager_name", new TableInfo.Column("manager_name", "TEXT", false, 0, null, 1));
        _columnsLocation.put("manager_title", new TableInfo.Column("manager_title", "TEXT", false, 0, null, 1));
        _columnsLocation.put("manager_countryCode", new TableInfo.Column("manager_countryCode", "TEXT", false, 0, null, 1));
        _columnsLocation.put("manager_number", new TableInfo.Column("manager_number", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysLocation = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesLocation = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoLocation = new TableInfo("Location", _columnsLocation, _foreignKeysLocation, _indicesLocation);
        final TableInfo _existingLocation = TableInfo.read(_db, "Location");
        if (!_infoLocation.equals(_existingLocation)) {
          return new RoomOpenHelper.ValidationResult(false, "Location(com.jalveria.ito.core.data.entities.Location).\n"
                  + " Expected:\n" + _infoLocation + "\n"
                  + " Found:\n" + _existingLocation);
        }
        // The map capacity of 26 matches Permission's 26 columns; the facility_ and limits_
        // columns are nullable, while id, kenNumber and the five required fields are NOT NULL.
        final HashMap<String, TableInfo.Column> _columnsPermission = new HashMap<String, TableInfo.Column>(26);
        _columnsPermission.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        _columnsPermission.put("kenNumber", new TableInfo.Column("kenNumber", "TEXT", true, 0, null, 1));
        _columnsPermission.put("facilityAdmin", new TableInfo.Column("facilityAdmin", "INTEGER", true, 0, null, 1));
        _columnsPermission.put("managedUser", new TableInfo.Column("managedUser", "INTEGER", false, 0, null, 1));
        _columnsPermission.put("locationName", new TableInfo.Column("locationName", "TEXT", true, 0, null, 1));
        _columnsPermission.put("facilityNameLabel", new TableInfo.Column("facilityNameLabel", "TEXT", true, 0, null, 1));
        _columnsPermission.put("hasAccess", new TableInfo.Column("hasAccess", "INTEGER", true, 0, null, 1));
        _columnsPermission.put("hasVideoCall", new TableInfo.Column("hasVideoCall", "INTEGER", true, 0, null, 1));
        _columnsPermission.put("hasBulletinFeature", new TableInfo.Column("hasBulletinFeature", "INTEGER", true, 0, null, 1));
        _columnsPermission.put("facility_homeFloor", new TableInfo.Column("facility_homeFloor", "TEXT", false, 0, null, 1));
        _columnsPermission.put("facility_number", new TableInfo.Column("facility_number", "TEXT", false, 0, null, 1));
        _columnsPermission.put("facility_siteBlock", new TableInfo.Column("facility_siteBlock", "TEXT", false, 0, null, 1));
        _columnsPermission.put("facility_type", new TableInfo.Column("facility_type", "TEXT", false, 0, null, 1));
        _columnsPermission.put("facility_availableFloors", new TableInfo.Column("facility_availableFloors", "TEXT", false, 0, null, 1));
        _columnsPermission.put("limits_digitalKey", new TableInfo.Column("limits_digitalKey", "INTEGER", false, 0, null, 1));
        _columnsPermission.put("limits_rfidTag", new TableInfo.Column("limits_rfidTag", "INTEGER", false, 0, null, 1));
        _columnsPermission.put("limits_users", new TableInfo.Column("limits_users", "INTEGER", false, 0, null, 1));
        _columnsPermission.put("limits_videoCall", new TableInfo.Column("limits_videoCall", "INTEGER", false, 0, null, 1));
        _columnsPermission.put("limits_user", new TableInfo.Column("limits_user", "INTEGER", false, 0, null, 1));
        _columnsPermission.put("limits_nameplate", new TableInfo.Column("limits_nameplate", "INTEGER", false, 0, null, 1));
        _columnsPermission.put("limits_keyCode", new TableInfo.Column("limits_keyCode", "INTEGER", false, 0, null, 1));
        _columnsPermission.put("limits_voiceCall", new TableInfo.Column("limits_voiceCall", "INTEGER", false, 0, null, 1));
        _columnsPermission.put("autoLiftForAccess", new TableInfo.Column("autoLiftForAccess", "INTEGER", false, 0, null, 1));
        _columnsPermission.put("autoLiftForIntercom", new TableInfo.Column("autoLiftForIntercom", "INTEGER", false, 0, null, 1));
        _columnsPermission.put("missedCallPicture", new TableInfo.Column("missedCallPicture", "INTEGER", false, 0, null, 1));
        _columnsPermission.put("smartphoneKey", new TableInfo.Column("smartphoneKey", "INTEGER", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPermission = new HashSet<TableInfo.ForeignKey>(1);
        // TableInfo.ForeignKey takes the referenced table, the on-delete action, the on-update
        // action, the local columns and the referenced columns, so this describes kenNumber
        // pointing at Location.kenNumber with CASCADE on delete and NO ACTION on update.
        _foreignKeysPermission.add(new TableInfo.ForeignKey("Location", "CASCADE", "NO ACTION", Arrays.asList("kenNumber"), Arrays.asList("kenNumber")));
        final HashSet<TableInfo.Index> _indicesPermission = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPermission = new TableInfo("Permission", _columnsPermission, _foreignKeysPermission, _indicesPermission);
        final TableInfo _existingPermission = TableInfo.read(_db, "Permission");
        if (!_infoPermission.equals(_existingPermission)) {
          return new RoomOpenHelper.ValidationResult(false, "Permission(com.jalveria.ito.core.data.entities.data.Permission).\n"
                  + " Expected:\n" + _infoPermission + "\n"
                  + " Found:\n" + _existingPermission);
        }
        // Composite keys are described by position: for PRIMARY KEY(id, permissionId), id gets 1
        // and permissionId gets 2; swapping the DDL order would require swapping these numbers.
        final HashMap<String, TableInfo.Column> _columnsBulletin = new HashMap<String, TableInfo.Column>(7);
        _columnsBulletin.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        _columnsBulletin.put("permissionId", new TableInfo.Column("permissionId", "TEXT", true, 2, null, 1));
        _columnsBulletin.put("body", new TableInfo.Column("body", "TEXT", false, 0, null, 1));
        _columnsBulletin.put("read", new TableInfo.Column("read", "INTEGER", false, 0, null, 1));
        _columnsBulletin.put("sender", new TableInfo.Column("sender", "TEXT", false, 0, null, 1));
        _columnsBulletin.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, 1));
        _columnsBulletin.put("validity", new TableInfo.Column("validity", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysBulletin = new HashSet<TableInfo.ForeignKey>(1);
        // Local permissionId maps to Permission.id; the column names differ, so the two lists must
        // stay paired in this order.
        _foreignKeysBulletin.add(new TableInfo.ForeignKey("Permission", "CASCADE", "NO ACTION", Arrays.asList("permissionId"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesBulletin = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoBulletin = new TableInfo("Bulletin", _columnsBulletin, _foreignKeysBulletin, _indicesBulletin);
        final TableInfo _existingBulletin = TableInfo.read(_db, "Bulletin");
        if (!_infoBulletin.equals(_existingBulletin)) {
          return new RoomOpenHelper.ValidationResult(false, "Bulletin(com.jalveria.ito.core.data.entities.data.Bulletin).\n"
                  + " Expected:\n" + _infoBulletin + "\n"
                  + " Found:\n" + _existingBulletin);
        }
        // LiftCall expects no foreign keys, matching its DDL, so a permissionId here is not tied
        // to any Permission row.
        final HashMap<String, TableInfo.Column> _columnsLiftCall = new HashMap<String, TableInfo.Column>(12);
        _columnsLiftCall.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsLiftCall.put("state", new TableInfo.Column("state", "TEXT", false, 0, null, 1));
        _columnsLiftCall.put("stateModel", new TableInfo.Column("stateModel", "TEXT", false, 0, null, 1));
        _columnsLiftCall.put("sourceFloor", new TableInfo.Column("sourceFloor", "TEXT", false, 0, null, 1));
        _columnsLiftCall.put("destinationFloor", new TableInfo.Column("destinationFloor", "TEXT", false, 0, null, 1));
        _columnsLiftCall.put("liftGroupId", new TableInfo.Column("liftGroupId", "TEXT", false, 0, null, 1));
        _columnsLiftCall.put("permissionId", new TableInfo.Column("permissionId", "TEXT", false, 0, null, 1));
        _columnsLiftCall.put("favouritePosition", new TableInfo.Column("favouritePosition", "INTEGER", false, 0, null, 1));
        _columnsLiftCall.put("deviceId", new TableInfo.Column("deviceId", "TEXT", false, 0, null, 1));
        _columnsLiftCall.put("calledTimestamp", new TableInfo.Column("calledTimestamp", "INTEGER", false, 0, null, 1));
        _columnsLiftCall.put("webSocketInteractionTimeout", new TableInfo.Column("webSocketInteractionTimeout", "INTEGER", false, 0, null, 1));
        _columnsLiftCall.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysLiftCall = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesLiftCall = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoLiftCall = new TableInfo("LiftCall", _columnsLiftCall, _foreignKeysLiftCall, _indicesLiftCall);
        final TableInfo _existingLiftCall = TableInfo.read(_db, "LiftCall");
        if (!_infoLiftCall.equals(_existingLiftCall)) {
          return new RoomOpenHelper.ValidationResult(false, "LiftCall(com.jalveria.ito.core.data.entities.LiftCall).\n"
                  + " Expected:\n" + _infoLiftCall + "\n"
                  + " Found:\n" + _existingLiftCall);
        }
        // LiftGroup: same (id, permissionId) key positions as Bulletin, with floors, name,
        // siteName and favourite required and favouriteCalls nullable.
        final HashMap<String, TableInfo.Column> _columnsLiftGroup = new HashMap<String, TableInfo.Column>(7);
        _columnsLiftGroup.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        _columnsLiftGroup.put("permissionId", new TableInfo.Column("permissionId", "TEXT", true, 2, null, 1));
        _columnsLiftGroup.put("favouriteCalls", new TableInfo.Column("favouriteCalls", "TEXT", false, 0, null, 1));
        _columnsLiftGroup.put("floors", new TableInfo.Column("floors", "TEXT", true, 0, null, 1));
        _columnsLiftGroup.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
        _columnsLiftGroup.put("siteName", new TableInfo.Column("siteName", "TEXT", true, 0, null, 1));
        _columnsLiftGroup.put("favourite", new TableInfo.Column("favourite", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysLiftGroup = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysLiftGroup.add(new TableInfo.ForeignKey("Permission", "CASCADE", "NO ACTION", Arrays.asList("permissionId"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesLiftGroup = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoLiftGroup = new TableInfo("LiftGroup", _columnsLiftGroup, _foreignKeysLiftGroup, _indicesLiftGroup);
        final TableInfo _existingLiftGroup = TableInfo.read(_db, "LiftGroup");
        if (!_infoLiftGroup.equals(_existingLiftGroup)) {
          return new RoomOpenHelper.ValidationResult(false, "LiftGroup(com.jalveria.ito.core.data.entities.data.LiftGroup).\n"
                  + " Expected:\n" + _infoLiftGroup + "\n"
                  + " Found:\n" + _existingLiftGroup);
        }
        // Worked example of key positions: the DDL says PRIMARY KEY(name, permissionId), so name
        // is 1 and permissionId is 2 even though permissionId is put into the map first; map order
        // plays no part in the comparison.
        final HashMap<String, TableInfo.Column> _columnsSipAccount = new HashMap<String, TableInfo.Column>(7);
        _columnsSipAccount.put("permissionId", new TableInfo.Column("permissionId", "TEXT", true, 2, null, 1));
        _columnsSipAccount.put("name", new TableInfo.Column("name", "TEXT", true, 1, null, 1));
        _columnsSipAccount.put("password", new TableInfo.Column("password", "TEXT", true, 0, null, 1));
        _columnsSipAccount.put("proxyHost", new TableInfo.Column("proxyHost", "TEXT", true, 0, null, 1));
        _columnsSipAccount.put("proxyPort", new TableInfo.Column("proxyPort", "INTEGER", true, 0, null, 1));
        _columnsSipAccount.put("missedCallPicture", new TableInfo.Column("missedCallPicture", "INTEGER", true, 0, null, 1));
        _columnsSipAccount.put("intercomsWithAutoLiftCallEnabled", new TableInfo.Column("intercomsWithAutoLiftCallEnabled", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSipAccount = new HashSet<TableInfo.ForeignKey>(1);
        // The parent is Visit, matching on permissionId on both sides, not Permission.id.
        _foreignKeysSipAccount.add(new TableInfo.ForeignKey("Visit", "CASCADE", "NO ACTION", Arrays.asList("permissionId"), Arrays.asList("permissionId")));
        final HashSet<TableInfo.Index> _indicesSipAccount = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSipAccount = new TableInfo("SipAccount", _columnsSipAccount, _foreignKeysSipAccount, _indicesSipAccount);
        final TableInfo _existingSipAccount = TableInfo.read(_db, "SipAccount");
        if (!_infoSipAccount.equals(_existingSipAccount)) {
          return new RoomOpenHelper.ValidationResult(false, "SipAccount(com.jalveria.ito.core.data.entities.data.SipAccount).\n"
                  + " Expected:\n" + _infoSipAccount + "\n"
                  + " Found:\n" + _existingSipAccount);
        }
        // Intercom: key (id, permissionId) with positions 1 and 2; autoLiftCall is the only
        // nullable column.
        final HashMap<String, TableInfo.Column> _columnsIntercom = new HashMap<String, TableInfo.Column>(6);
        _columnsIntercom.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        _columnsIntercom.put("permissionId", new TableInfo.Column("permissionId", "TEXT", true, 2, null, 1));
        _columnsIntercom.put("autoLiftCall", new TableInfo.Column("autoLiftCall", "INTEGER", false, 0, null, 1));
        _columnsIntercom.put("dtmfCode", new TableInfo.Column("dtmfCode", "TEXT", true, 0, null, 1));
        _columnsIntercom.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
        _columnsIntercom.put("sipNumber", new TableInfo.Column("sipNumber", "TEXT", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysIntercom = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysIntercom.add(new TableInfo.ForeignKey("Visit", "CASCADE", "NO ACTION", Arrays.asList("permissionId"), Arrays.asList("permissionId")));
        final HashSet<TableInfo.Index> _indicesIntercom = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoIntercom = new TableInfo("Intercom", _columnsIntercom, _foreignKeysIntercom, _indicesIntercom);
        final TableInfo _existingIntercom = TableInfo.read(_db, "Intercom");
        if (!_infoIntercom.equals(_existingIntercom)) {
          return new RoomOpenHelper.ValidationResult(false, "Intercom(com.jalveria.ito.core.data.entities.data.Intercom).\n"
                  + " Expected:\n" + _infoIntercom + "\n"
                  + " Found:\n" + _existingIntercom);
        }
        // Visit has a single key column that is also its foreign key to Permission.id, which
        // enforces one Visit per permission.
        final HashMap<String, TableInfo.Column> _columnsVisit = new HashMap<String, TableInfo.Column>(3);
        _columnsVisit.put("permissionId", new TableInfo.Column("permissionId", "TEXT", true, 1, null, 1));
        _columnsVisit.put("autoLiftCallDisabledByUser", new TableInfo.Column("autoLiftCallDisabledByUser", "INTEGER", false, 0, null, 1));
        _columnsVisit.put("nameplatesEditable", new TableInfo.Column("nameplatesEditable", "INTEGER", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysVisit = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysVisit.add(new TableInfo.ForeignKey("Permission", "CASCADE", "NO ACTION", Arrays.asList("permissionId"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesVisit = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoVisit = new TableInfo("Visit", _columnsVisit, _foreignKeysVisit, _indicesVisit);
        final TableInfo _existingVisit = TableInfo.read(_db, "Visit");
        if (!_infoVisit.equals(_existingVisit)) {
          return new RoomOpenHelper.ValidationResult(false, "Visit(com.jalveria.ito.core.data.entities.data.Visit).\n"
                  + " Expected:\n" + _infoVisit + "\n"
                  + " Found:\n" + _existingVisit);
        }
        // Nameplate expects permissionId with notNull false and position 0: it takes part in the
        // foreign key but not the primary key, which is id alone.
        final HashMap<String, TableInfo.Column> _columnsNameplate = new HashMap<String, TableInfo.Column>(11);
        _columnsNameplate.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        _columnsNameplate.put("permissionId", new TableInfo.Column("permissionId", "TEXT", false, 0, null, 1));
        _columnsNameplate.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, 1));
        _columnsNameplate.put("displayName", new TableInfo.Column("displayName", "TEXT", false, 0, null, 1));
        _columnsNameplate.put("shortcutNumber", new TableInfo.Column("shortcutNumber", "TEXT", false, 0, null, 1));
        _columnsNameplate.put("namePrefix", new TableInfo.Column("namePrefix", "TEXT", false, 0, null, 1));
        _columnsNameplate.put("users", new TableInfo.Column("users", "TEXT", false, 0, null, 1));
        _columnsNameplate.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, 1));
        _columnsNameplate.put("type", new TableInfo.Column("type", "TEXT", false, 0, null, 1));
        _columnsNameplate.put("countryCode", new TableInfo.Column("countryCode", "TEXT", false, 0, null, 1));
        _columnsNameplate.put("number", new TableInfo.Column("number", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysNameplate = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysNameplate.add(new TableInfo.ForeignKey("Visit", "CASCADE", "NO ACTION", Arrays.asList("permissionId"), Arrays.asList("permissionId")));
        final HashSet<TableInfo.Index> _indicesNameplate = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoNameplate = new TableInfo("Nameplate", _columnsNameplate, _foreignKeysNameplate, _indicesNameplate);
        final TableInfo _existingNameplate = TableInfo.read(_db, "Nameplate");
        if (!_infoNameplate.equals(_existingNameplate)) {
          return new RoomOpenHelper.ValidationResult(false, "Nameplate(com.jalveria.ito.core.data.entities.data.Nameplate).\n"
                  + " Expected:\n" + _infoNameplate + "\n"
                  + " Found:\n" + _existingNameplate);
        }
        // Door's key is (permissionId, id), so permissionId is 1 and id is 2; latitude and
        // longitude are the only REAL columns and are nullable.
        final HashMap<String, TableInfo.Column> _columnsDoor = new HashMap<String, TableInfo.Column>(14);
        _columnsDoor.put("permissionId", new TableInfo.Column("permissionId", "TEXT", true, 1, null, 1));
        _columnsDoor.put("isSmartphoneKeyActiveForPermission", new TableInfo.Column("isSmartphoneKeyActiveForPermission", "INTEGER", true, 0, null, 1));
        _columnsDoor.put("authId", new TableInfo.Column("authId", "TEXT", false, 0, null, 1));
        _columnsDoor.put("autoLiftCall", new TableInfo.Column("autoLiftCall", "INTEGER", false, 0, null, 1));
        _columnsDoor.put("description", new TableInfo.Column("description", "TEXT", true, 0, null, 1));
        _columnsDoor.put("disabledByUser", new TableInfo.Column("disabledByUser", "INTEGER", false, 0, null, 1));
        _columnsDoor.put("id", new TableInfo.Column("id", "TEXT", true, 2, null, 1));
        _columnsDoor.put("publicKey", new TableInfo.Column("publicKey", "TEXT", true, 0, null, 1));
        _columnsDoor.put("publicKeyId", new TableInfo.Column("publicKeyId", "TEXT", true, 0, null, 1));
        _columnsDoor.put("securityMode", new TableInfo.Column("securityMode", "TEXT", true, 0, null, 1));
        _columnsDoor.put("serialNo", new TableInfo.Column("serialNo", "TEXT", true, 0, null, 1));
        _columnsDoor.put("twoNLocationId", new TableInfo.Column("twoNLocationId", "TEXT", true, 0, null, 1));
        _columnsDoor.put("latitude", new TableInfo.Column("latitude", "REAL", false, 0, null, 1));
        _columnsDoor.put("longitude", new TableInfo.Column("longitude", "REAL", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDoor = new HashSet<TableInfo.ForeignKey>(1);
        // Door's parent is Access, so cascades reach doors only by way of the Access row for that
        // permission.
        _foreignKeysDoor.add(new TableInfo.ForeignKey("Access", "CASCADE", "NO ACTION", Arrays.asList("permissionId"), Arrays.asList("permissionId")));
        final HashSet<TableInfo.Index> _indicesDoor = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDoor = new TableInfo("Door", _columnsDoor, _foreignKeysDoor, _indicesDoor);
        final TableInfo _existingDoor = TableInfo.read(_db, "Door");
        if (!_infoDoor.equals(_existingDoor)) {
          return new RoomOpenHelper.ValidationResult(false, "Door(com.jalveria.ito.core.data.entities.data.Door).\n"
                  + " Expected:\n" + _infoDoor + "\n"
                  + " Found:\n" + _existingDoor);
        }
        // Access: two columns with the map sized to match, keyed by permissionId, which also
        // references Permission.id.
        final HashMap<String, TableInfo.Column> _columnsAccess = new HashMap<String, TableInfo.Column>(2);
        _columnsAccess.put("permissionId", new TableInfo.Column("permissionId", "TEXT", true, 1, null, 1));
        _columnsAccess.put("autoLiftCallDisabledByUser", new TableInfo.Column("autoLiftCallDisabledByUser", "INTEGER", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAccess = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysAccess.add(new TableInfo.ForeignKey("Permission", "CASCADE", "NO ACTION", Arrays.asList("permissionId"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesAccess = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAccess = new TableInfo("Access", _columnsAccess, _foreignKeysAccess, _indicesAccess);
        final TableInfo _existingAccess = TableInfo.read(_db, "Access");
        if (!_infoAccess.equals(_existingAccess)) {
          return new RoomOpenHelper.ValidationResult(false, "Access(com.jalveria.ito.core.data.entities.data.Access).\n"
                  + " Expected:\n" + _infoAccess + "\n"
                  + " Found:\n" + _existingAccess);
        }
        // User: key positions permissionId 1, id 2; name and status are required, and the
        // remaining seven columns are nullable.
        final HashMap<String, TableInfo.Column> _columnsUser = new HashMap<String, TableInfo.Column>(10);
        _columnsUser.put("permissionId", new TableInfo.Column("permissionId", "TEXT", true, 1, null, 1));
        _columnsUser.put("admin", new TableInfo.Column("admin", "INTEGER", false, 0, null, 1));
        _columnsUser.put("doors", new TableInfo.Column("doors", "TEXT", false, 0, null, 1));
        _columnsUser.put("id", new TableInfo.Column("id", "TEXT", true, 2, null, 1));
        _columnsUser.put("keyCode", new TableInfo.Column("keyCode", "TEXT", false, 0, null, 1));
        _columnsUser.put("keyTags", new TableInfo.Column("keyTags", "TEXT", false, 0, null, 1));
        _columnsUser.put("mainUser", new TableInfo.Column("mainUser", "INTEGER", false, 0, null, 1));
        _columnsUser.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
        _columnsUser.put("status", new TableInfo.Column("status", "TEXT", true, 0, null, 1));
        _columnsUser.put("email", new TableInfo.Column("email", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysUser = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysUser.add(new TableInfo.ForeignKey("Permission", "CASCADE", "NO ACTION", Arrays.asList("permissionId"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesUser = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoUser = new TableInfo("User", _columnsUser, _foreignKeysUser, _indicesUser);
        final TableInfo _existingUser = TableInfo.read(_db, "User");
        if (!_infoUser.equals(_existingUser)) {
          return new RoomOpenHelper.ValidationResult(false, "User(com.jalveria.ito.core.data.entities.data.User).\n"
                  + " Expected:\n" + _infoUser + "\n"
                  + " Found:\n" + _existingUser);
        }
        // The device table expects key (permissionId, id) and a foreign key to the settings table
        // below rather than to Permission.
        final HashMap<String, TableInfo.Column> _columnsAlexaDevice = new HashMap<String, TableInfo.Column>(5);
        _columnsAlexaDevice.put("permissionId", new TableInfo.Column("permissionId", "TEXT", true, 1, null, 1));
        _columnsAlexaDevice.put("id", new TableInfo.Column("id", "TEXT", true, 2, null, 1));
        _columnsAlexaDevice.put("buildingId", new TableInfo.Column("buildingId", "TEXT", false, 0, null, 1));
        _columnsAlexaDevice.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, 1));
        _columnsAlexaDevice.put("sourceFloor", new TableInfo.Column("sourceFloor", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAlexaDevice = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysAlexaDevice.add(new TableInfo.ForeignKey("AlexaSettings", "CASCADE", "NO ACTION", Arrays.asList("permissionId"), Arrays.asList("permissionId")));
        final HashSet<TableInfo.Index> _indicesAlexaDevice = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAlexaDevice = new TableInfo("AlexaDevice", _columnsAlexaDevice, _foreignKeysAlexaDevice, _indicesAlexaDevice);
        final TableInfo _existingAlexaDevice = TableInfo.read(_db, "AlexaDevice");
        if (!_infoAlexaDevice.equals(_existingAlexaDevice)) {
          return new RoomOpenHelper.ValidationResult(false, "AlexaDevice(com.jalveria.ito.core.data.entities.data.AlexaDevice).\n"
                  + " Expected:\n" + _infoAlexaDevice + "\n"
                  + " Found:\n" + _existingAlexaDevice);
        }
        // The settings table has one column, serving as key and as foreign key to Permission.id;
        // its message names a class nested inside the Permission entity.
        final HashMap<String, TableInfo.Column> _columnsAlexaSettings = new HashMap<String, TableInfo.Column>(1);
        _columnsAlexaSettings.put("permissionId", new TableInfo.Column("permissionId", "TEXT", true, 1, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAlexaSettings = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysAlexaSettings.add(new TableInfo.ForeignKey("Permission", "CASCADE", "NO ACTION", Arrays.asList("permissionId"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesAlexaSettings = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAlexaSettings = new TableInfo("AlexaSettings", _columnsAlexaSettings, _foreignKeysAlexaSettings, _indicesAlexaSettings);
        final TableInfo _existingAlexaSettings = TableInfo.read(_db, "AlexaSettings");
        if (!_infoAlexaSettings.equals(_existingAlexaSettings)) {
          return new RoomOpenHelper.ValidationResult(false, "AlexaSettings(com.jalveria.ito.core.data.entities.data.Permission.AlexaSettings).\n"
                  + " Expected:\n" + _infoAlexaSettings + "\n"
                  + " Found:\n" + _existingAlexaSettings);
        }
        // Reached only when all 22 tables matched their expected descriptions.
        return new RoomOpenHelper.ValidationResult(true, null);
      }

      // Nothing is needed after migrations beyond the validation already done; kept empty as the
      // required override.
      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }
    }, "01f0b3f8b2e7e3deb7999e1c133af388", "cff188ebe253c4bb86cedb8c278f0176");
    // The returned helper opens the file named in the Room configuration and calls the
    // RoomOpenHelper above for create, upgrade and open; the helper factory from the configuration
    // decides the concrete implementation.
    final Context _context = config.context;
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(_context).name(config.name).callback(_openCallback).build();
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  // Supplies the tracker that tells observers which tables changed after writes; it has to list
  // the same tables that createAllTables makes.
  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Empty because no full-text tables need mapping to shadow tables, and no database views exist
    // to map to underlying tables.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Names are matched exactly; a table left out of this list would not report changes to
    // observers.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "AppSession","Data","SipAccountRegistration","Settings","CallLogEntry","WizardData","LocationDomainModel","KeyTag","Location","Permission","Bulletin","LiftCall","LiftGroup","SipAccount","Intercom","Visit","Nameplate","Door","Access","User","AlexaDevice","AlexaSettings");
  }

  // Empties all 22 tables in one transaction and then shrinks the file, while keeping the schema
  // and room_master_table intact.
  @Override
  public void clearAllTables() {
    // Throws when called on the main thread unless the builder allowed main-thread queries, since
    // the deletes and VACUUM below can block for a long time.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    // On LOLLIPOP and later, foreign-key checks are deferred inside the transaction; on older
    // devices enforcement is switched off around it instead.
    boolean _supportsDeferForeignKeys = android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP;
    try {
      if (!_supportsDeferForeignKeys) {
        _db.execSQL("PRAGMA foreign_keys = FALSE");
      }
      super.beginTransaction();
      // Deferral postpones constraint checks until commit, by which time every table is empty, so
      // the fixed delete order (parents such as Location before children) cannot fail halfway.
      if (_supportsDeferForeignKeys) {
        _db.execSQL("PRAGMA defer_foreign_keys = TRUE");
      }
      // The order matches createAllTables; because each statement is unconditional, the result is
      // the same empty schema whichever cascades also fire.
      _db.execSQL("DELETE FROM `AppSession`");
      _db.execSQL("DELETE FROM `Data`");
      _db.execSQL("DELETE FROM `SipAccountRegistration`");
      _db.execSQL("DELETE FROM `Settings`");
      _db.execSQL("DELETE FROM `CallLogEntry`");
      _db.execSQL("DELETE FROM `WizardData`");
      _db.execSQL("DELETE FROM `LocationDomainModel`");
      _db.execSQL("DELETE FROM `KeyTag`");
      _db.execSQL("DELETE FROM `Location`");
      _db.execSQL("DELETE FROM `Permission`");
      _db.execSQL("DELETE FROM `Bulletin`");
      _db.execSQL("DELETE FROM `LiftCall`");
      _db.execSQL("DELETE FROM `LiftGroup`");
      _db.execSQL("DELETE FROM `SipAccount`");
      _db.execSQL("DELETE FROM `Intercom`");
      _db.execSQL("DELETE FROM `Visit`");
      _db.execSQL("DELETE FROM `Nameplate`");
      _db.execSQL("DELETE FROM `Door`");
      _db.execSQL("DELETE FROM `Access`");
      _db.execSQL("DELETE FROM `User`");
      _db.execSQL("DELETE FROM `AlexaDevice`");
      _db.execSQL("DELETE FROM `AlexaSettings`");
      // Marks success only after all 22 deletes; if one throws, endTransaction in the finally
      // block rolls all of them back.
      super.setTransactionSuccessful();
    } finally {
      // Ends the transaction in both the success and failure paths, so the lock is never left
      // held.
      super.endTransaction();
      if (!_supportsDeferForeignKeys) {
        _db.execSQL("PRAGMA foreign_keys = TRUE");
      }
      // A FULL checkpoint copies write-ahead-log contents into the main file so the following
      // VACUUM works on the emptied data; the cursor is closed at once because its rows are not
      // needed.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction; if clearAllTables was called within an outer
      // transaction, the inner endTransaction leaves that one open and the vacuum is skipped.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  // Double-checked lazy creation: the unlocked read returns the cached DAO quickly once set, and
  // the second null check inside the lock stops two threads from both building one; the DAO
  // receives this database for its queries.
  @Override
  public DataDao getDataDao() {
    if (dataDao != null) {
      return dataDao;
    } else {
      synchronized(this) {
        if(dataDao == null) {
          dataDao = new DataDaoImpl(this);
        }
        return dataDao;
      }
    }
  }

  // Same pattern, returning a LiftCallDaoImpl cached in the callLogDao field.
  @Override
  public LiftCallDao getCallLogDao() {
    if (callLogDao != null) {
      return callLogDao;
    } else {
      synchronized(this) {
        if(callLogDao == null) {
          callLogDao = new LiftCallDaoImpl(this);
        }
        return callLogDao;
      }
    }
  }

  // Same pattern, returning a SettingsDaoImpl cached in the liftGroupDao field.
  @Override
  public SettingsDao getLiftGroupDao() {
    if (liftGroupDao != null) {
      return liftGroupDao;
    } else {
      synchronized(this) {
        if(liftGroupDao == null) {
          liftGroupDao = new SettingsDaoImpl(this);
        }
        return liftGroupDao;
      }
    }
  }

  // Same pattern, returning an AppSessionDaoImpl cached in the permissionDao field.
  @Override
  public AppSessionDao getNameplateDao() {
    if (permissionDao != null) {
      return permissionDao;
    } else {
      synchronized(this) {
        if(permissionDao == null) {
          permissionDao = new AppSessionDaoImpl(this);
        }
        return permissionDao;
      }
    }
  }

  // Same pattern, returning a SipAccountRegistrationDaoImpl cached in the sipAccountDao field.
  @Override
  public SipAccountRegistrationDao getUserDao() {
    if (sipAccountDao != null) {
      return sipAccountDao;
    } else {
      synchronized(this) {
        if(sipAccountDao == null) {
          sipAccountDao = new SipAccountRegistrationDaoImpl(this);
        }
        return sipAccountDao;
      }
    }
  }

  // Same pattern, returning a WizardLocationDaoImpl through the WizardDataDao type, cached in the
  // locationDao field.
  @Override
  public WizardDataDao getBulletinDao() {
    if (locationDao != null) {
      return locationDao;
    } else {
      synchronized(this) {
        if(locationDao == null) {
          locationDao = new WizardLocationDaoImpl(this);
        }
        return locationDao;
      }
    }
  }

  // Same pattern, returning a CallLogDaoImpl cached in the alexaDeviceDao field; all seven getters
  // lock on this same object, so a first-time build in one briefly blocks first-time builds in the
  // others.
  @Override
  public CallLogDao getAlexaDao() {
    if (alexaDeviceDao != null) {
      return alexaDeviceDao;
    } else {
      synchronized(this) {
        if(alexaDeviceDao == null) {
          alexaDeviceDao = new CallLogDaoImpl(this);
        }
        return alexaDeviceDao;
      }
    }
  }
}
