/*
 * Checks how ClubDBHelper builds and migrates the app's SQLite schema, using Robolectric's
 * application context and in-memory databases. The creation test goes through getWritableDatabase
 * and expects every table in TABLES at version 16. The other tests call onCreate, onUpgrade and
 * onDowngrade directly on databases made here, so no version is stamped and each call's old and
 * new versions decide which steps run. A schema is checked through two probes: whether a table
 * exists and which column names it has.
 */
package clubs.zerotwo.com.miclubapp.database;

import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class ClubDBHelperTest {

    /**
     * Every table the test expects after a full create or a rebuild; each one is checked by name
     * through hasTable.
     */
    private static final String[] TABLES = {"splash", "member", "member_family", "app_module",
            "club_local_notification", "club_local_reservation_notification", "club_local_alarm",
            "diagnosic_history", "contact_register_history", "club_local_checkinglaboral_notification"};

    private final ClubDBHelper helper = new ClubDBHelper(RuntimeEnvironment.getApplication());

    /**
     * True only when the existence query's count is exactly 1 for the given table name, bound as a
     * parameter.
     */
    private static boolean hasTable(SQLiteDatabase db, String table) {
        return DatabaseUtils.longForQuery(db, ClubDBHelper.SQL_CHECK_TABLE_EXISTS, new String[]{table}) == 1;
    }

    private static List<String> columns(SQLiteDatabase db, String table) {
        List<String> names = new ArrayList<>();
        try (Cursor cursor = db.rawQuery("PRAGMA table_info(" + table + ")", null)) {
            while (cursor.moveToNext()) {
                names.add(cursor.getString(1));
            }
        }
        return names;
    }

    /** The tables as a version 10 install has them, with the columns that later steps touch. */
    private static SQLiteDatabase version10() {
        // Passing null as the path gives an in-memory database that is discarded on close. No
        // version is set, so only the arguments given to onUpgrade matter.
        SQLiteDatabase db = SQLiteDatabase.create(null);
        db.execSQL("CREATE TABLE splash (_id INTEGER PRIMARY KEY,id TEXT,name TEXT,url TEXT)");
        db.execSQL("CREATE TABLE app_module (_id INTEGER PRIMARY KEY,id TEXT,name TEXT)");
        db.execSQL("CREATE TABLE diagnosic_history (_id INTEGER PRIMARY KEY,id_diagnosic TEXT)");
        return db;
    }

    @Test
    public void newDatabaseHasEveryTableAtVersion16() {
        SQLiteDatabase db = helper.getWritableDatabase();
        // The version is read after getWritableDatabase, which ran onCreate on the empty database,
        // so 16 is the version the helper declares.
        assertEquals(16, db.getVersion());
        for (String table : TABLES) {
            assertTrue(table, hasTable(db, table));
        }
        assertTrue(columns(db, "splash").contains("url_link"));
        helper.close();
    }

    @Test
    public void upgradeFrom10To15To16RunsOnlyTheStepsEachNeeds() {
        SQLiteDatabase db = version10();
        helper.onUpgrade(db, 10, 15);
        assertTrue(columns(db, "diagnosic_history").containsAll(List.of("extra_data", "description")));
        assertTrue(hasTable(db, "contact_register_history"));
        assertTrue(columns(db, "app_module").contains("show_badge_notification"));
        assertTrue(hasTable(db, "club_local_checkinglaboral_notification"));
        // The url_link column belongs to the step for version 16, so an upgrade that stops at 15
        // must leave splash without it.
        assertFalse(columns(db, "splash").contains("url_link"));

        helper.onUpgrade(db, 15, 16);
        assertTrue(columns(db, "splash").contains("url_link"));
        db.close();
    }

    @Test
    public void belowVersion10EverythingIsRebuiltAndADowngradeFrom10UpChangesNothing() {
        SQLiteDatabase db = SQLiteDatabase.create(null);
        helper.onCreate(db);
        db.execSQL("INSERT INTO member (id_member) VALUES (?)", new Object[]{"7"});

        // A downgrade from 16 to 12 starts at 10 or above, so the test expects the inserted member
        // row to survive.
        helper.onDowngrade(db, 16, 12);
        assertEquals(1, DatabaseUtils.queryNumEntries(db, "member"));

        // An old version below 10 is expected to drop and recreate the schema, so the member row
        // is gone and every table in TABLES exists again.
        helper.onUpgrade(db, 9, 16);
        assertEquals(0, DatabaseUtils.queryNumEntries(db, "member"));
        for (String table : TABLES) {
            assertTrue(table, hasTable(db, table));
        }

        db.execSQL("INSERT INTO member (id_member) VALUES (?)", new Object[]{"7"});
        // A downgrade that starts below 10 is also expected to rebuild, which empties member a
        // second time.
        helper.onDowngrade(db, 9, 5);
        assertEquals(0, DatabaseUtils.queryNumEntries(db, "member"));
        db.close();
    }
}
