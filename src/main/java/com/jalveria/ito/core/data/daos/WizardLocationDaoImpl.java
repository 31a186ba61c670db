/*
 * Stores one wizard-settings record and a list of locations in a Room SQLite database, and reads
 * them back. The two save methods each run their insert inside their own transaction, using INSERT
 * OR REPLACE so a row with an existing primary key is overwritten. The two read methods run a raw
 * SELECT, look up column indexes by name and build entities from the cursor. The KeyTag inside
 * WizardData is flattened into four nullable columns of the WizardData table. Location permission
 * lists are stored as JSON text through one shared Converters instance.
 */
package com.jalveria.ito.core.data.daos;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.jalveria.ito.core.data.Converters;
import com.jalveria.ito.core.data.entities.KeyTag;
import com.jalveria.ito.core.data.entities.LocationDomainModel;
import com.jalveria.ito.core.data.entities.WizardData;

import java.util.ArrayList;
import java.util.List;

public final class WizardLocationDaoImpl implements WizardDataDao {
    /**
     * The same instance writes the permissions column in the location insert and parses it in
     * getLocations, so both directions use one text format.
     */
    private final Converters converters;
    private final RoomDatabase database;
    private final EntityInsertionAdapter<WizardData> wizardDataInserter;
    private final EntityInsertionAdapter<LocationDomainModel> locationInserter;

    public WizardLocationDaoImpl(RoomDatabase database) {
        this.converters = new Converters();
        this.database = database;
        // Created but never kept
        new EntityInsertionAdapter<WizardData>(database) {
            @Override
            public void bind(SupportSQLiteStatement statement, WizardData data) {
                bindWizardData(statement, data);
            }

            @Override
            public String createQuery() {
                return "INSERT OR ABORT INTO `WizardData` (`wizardDataId`,`askForKeyTagScan`,`requiredOnboardingWizard`,`keyTagId`,`permissionId`,`description`,`serialNumber`) VALUES (?,?,?,?,?,?,?)";
            }
        };
        // With REPLACE, saving a WizardData whose wizardDataId already exists deletes the old row
        // and inserts the new one instead of failing on the key conflict.
        this.wizardDataInserter = new EntityInsertionAdapter<WizardData>(database) {
            @Override
            public void bind(SupportSQLiteStatement statement, WizardData data) {
                bindWizardData(statement, data);
            }

            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `WizardData` (`wizardDataId`,`askForKeyTagScan`,`requiredOnboardingWizard`,`keyTagId`,`permissionId`,`description`,`serialNumber`) VALUES (?,?,?,?,?,?,?)";
            }
        };
        // Used only by saveLocations; REPLACE makes re-saving a location with a known locationId
        // overwrite its kenNumber, name and permissions.
        this.locationInserter = new EntityInsertionAdapter<LocationDomainModel>(database) {
            @Override
            public void bind(SupportSQLiteStatement statement, LocationDomainModel model) {
                // The Integer id is narrowed with intValue and then widened to long for binding; a
                // null id is stored as SQL NULL.
                if (model.getLocationId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindLong(1, model.getLocationId().intValue());
                }
                if (model.getKenNumber() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, model.getKenNumber());
                }
                if (model.getName() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, model.getName());
                }
                // The permission list becomes a single text column; when the converter returns
                // null the column is bound as NULL.
                String permissions = WizardLocationDaoImpl.this.converters.permissionListToJson(model.getPermissions());
                if (permissions == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, permissions);
                }
            }

            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `LocationDomainModel` (`locationId`,`kenNumber`,`name`,`permissions`) VALUES (?,?,?,?)";
            }
        };
        // Created but never kept
        new EntityDeletionOrUpdateAdapter<WizardData>(database) {
            @Override
            public void bind(SupportSQLiteStatement statement, WizardData data) {
                if (data.getWizardDataId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindLong(1, data.getWizardDataId().intValue());
                }
            }

            @Override
            public String createQuery() {
                return "DELETE FROM `WizardData` WHERE `wizardDataId` = ?";
            }
        };
        // Created but never kept
        new EntityDeletionOrUpdateAdapter<WizardData>(database) {
            @Override
            public void bind(SupportSQLiteStatement statement, WizardData data) {
                bindWizardData(statement, data);
                if (data.getWizardDataId() == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindLong(8, data.getWizardDataId().intValue());
                }
            }

            @Override
            public String createQuery() {
                return "UPDATE OR ABORT `WizardData` SET `wizardDataId` = ?,`askForKeyTagScan` = ?,`requiredOnboardingWizard` = ?,`keyTagId` = ?,`permissionId` = ?,`description` = ?,`serialNumber` = ? WHERE `wizardDataId` = ?";
            }
        };
    }

    // Binds the seven WizardData columns, including the embedded key tag, to positions 1..7
    private static void bindWizardData(SupportSQLiteStatement statement, WizardData data) {
        // Positions 1 to 7 match the column order in the WizardData INSERT text, so changing the
        // order on either side stores values in the wrong columns.
        if (data.getWizardDataId() == null) {
            statement.bindNull(1);
        } else {
            statement.bindLong(1, data.getWizardDataId().intValue());
        }
        // SQLite has no boolean type, so flags are stored as 1 or 0; getWizardData reads any
        // nonzero value back as true.
        statement.bindLong(2, (long) (data.getAskForKeyTagScan() ? 1 : 0));
        statement.bindLong(3, (long) (data.getRequiredOnboardingWizard() ? 1 : 0));
        KeyTag keyTag = data.getKeyTag();
        // A missing key tag writes NULL to all four key tag columns, which getWizardData reads
        // back as a null KeyTag.
        if (keyTag != null) {
            if (keyTag.getKeyTagId() == null) {
                statement.bindNull(4);
            } else {
                statement.bindLong(4, keyTag.getKeyTagId().intValue());
            }
            if (keyTag.getPermissionId() == null) {
                statement.bindNull(5);
            } else {
                statement.bindString(5, keyTag.getPermissionId());
            }
            if (keyTag.getDescription() == null) {
                statement.bindNull(6);
            } else {
                statement.bindString(6, keyTag.getDescription());
            }
            if (keyTag.getSerialNumber() == null) {
                statement.bindNull(7);
            } else {
                statement.bindString(7, keyTag.getSerialNumber());
            }
        } else {
            statement.bindNull(4);
            statement.bindNull(5);
            statement.bindNull(6);
            statement.bindNull(7);
        }
    }

    @Override
    public WizardData getWizardData() {
        // The query takes no arguments and has no LIMIT, but only the first row the cursor yields
        // is used. On an empty table the method returns null.
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM WizardData", 0);
        // A Room check that this blocking call is not made from inside a suspending transaction.
        this.database.assertNotSuspendingTransaction();
        WizardData wizardData = null;
        // The cursor is not copied into memory and has no cancellation signal.
        Cursor cursor = DBUtil.query(this.database, acquire, false, null);
        try {
            // Each lookup throws if the table lacks that column, so a schema mismatch fails before
            // any row is read.
            int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(cursor, "wizardDataId");
            int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(cursor, "askForKeyTagScan");
            int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(cursor, "requiredOnboardingWizard");
            int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(cursor, "keyTagId");
            int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(cursor, "permissionId");
            int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(cursor, "description");
            int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(cursor, "serialNumber");
            if (cursor.moveToFirst()) {
                Integer wizardDataId = cursor.isNull(columnIndexOrThrow) ? null : Integer.valueOf(cursor.getInt(columnIndexOrThrow));
                boolean askForKeyTagScan = cursor.getInt(columnIndexOrThrow2) != 0;
                boolean requiredOnboardingWizard = cursor.getInt(columnIndexOrThrow3) != 0;
                KeyTag keyTag = null;
                // A KeyTag is built when at least one of its four columns is non-null. For
                // example, keyTagId 5 with the other three NULL gives KeyTag(5, null, null, null),
                // while four NULLs give a null KeyTag.
                if (!(cursor.isNull(columnIndexOrThrow4) && cursor.isNull(columnIndexOrThrow5) && cursor.isNull(columnIndexOrThrow6) && cursor.isNull(columnIndexOrThrow7))) {
                    Integer keyTagId = cursor.isNull(columnIndexOrThrow4) ? null : Integer.valueOf(cursor.getInt(columnIndexOrThrow4));
                    String permissionId = cursor.getString(columnIndexOrThrow5);
                    String description = cursor.getString(columnIndexOrThrow6);
                    String serialNumber = cursor.getString(columnIndexOrThrow7);
                    keyTag = new KeyTag(keyTagId, permissionId, description, serialNumber);
                }
                // The constructor order (id, askForKeyTagScan, keyTag, requiredOnboardingWizard)
                // differs from the column order, so arguments must be matched by meaning.
                wizardData = new WizardData(wizardDataId, askForKeyTagScan, keyTag, requiredOnboardingWizard);
            }
            return wizardData;
        } finally {
            // Closing the cursor and releasing the query back to Room's pool happens in finally,
            // so both run even when reading throws.
            cursor.close();
            acquire.release();
        }
    }

    @Override
    public void saveLocations(List<LocationDomainModel> locations) {
        this.database.assertNotSuspendingTransaction();
        // All locations go in one transaction. If any insert throws, setTransactionSuccessful is
        // skipped and endTransaction rolls back every row of the batch. An empty list commits
        // nothing.
        this.database.beginTransaction();
        try {
            this.locationInserter.insert(locations);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public List<LocationDomainModel> getLocations() {
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM LocationDomainModel", 0);
        this.database.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(this.database, acquire, false, null);
        try {
            int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(cursor, "locationId");
            int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(cursor, "kenNumber");
            int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(cursor, "name");
            int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(cursor, "permissions");
            // The list is presized to the row count; a query with no rows yields an empty list,
            // not null.
            List<LocationDomainModel> locations = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                Integer locationId = cursor.isNull(columnIndexOrThrow) ? null : Integer.valueOf(cursor.getInt(columnIndexOrThrow));
                String kenNumber = cursor.getString(columnIndexOrThrow2);
                String name = cursor.getString(columnIndexOrThrow3);
                // The stored JSON text is handed back to the converter to rebuild the permission
                // list.
                List<LocationDomainModel.PermissionDomainModel> permissions = this.converters.stringToPermissionList(cursor.getString(columnIndexOrThrow4));
                locations.add(new LocationDomainModel(locationId, kenNumber, name, permissions));
            }
            return locations;
        } finally {
            cursor.close();
            acquire.release();
        }
    }

    @Override
    public void saveWizardData(WizardData wizardData) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            // This is a single-row insert in its own transaction; a row with the same wizardDataId
            // is replaced.
            this.wizardDataInserter.insert(wizardData);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }
}
