/*
 * Defines, creates and migrates the app's local SQLite database through Android's
 * SQLiteOpenHelper, and holds the SQL text for its ten tables. onCreate builds the full current
 * schema, and onUpgrade either drops and rebuilds everything (from versions below 10) or applies
 * additive steps one version at a time. onOpen turns on foreign key enforcement on writable
 * connections. The public SELECT strings are for callers to run against the opened database,
 * binding each "?" in order; the column order in each SELECT fixes the cursor indexes callers
 * read.
 */
package clubs.zerotwo.com.miclubapp.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class ClubDBHelper extends SQLiteOpenHelper {
    private final static String COMMA_SEP = ",";
    private final static String DEFAULT_0 = " DEFAULT 0";
    private final static String INTEGER_TYPE = " INTEGER";
    private final static String NOT_NULL_TYPE = " NOT NULL";
    private final static String REFERENCES_TYPE = " REFERENCES ";
    private final static String ON_DELETE_CASCADE = " ON DELETE CASCADE";
    private final static String UNIQUE_TYPE = " UNIQUE";
    private final static String ON_CONFLICT_REPLACE_TYPE = " ON CONFLICT REPLACE";
    private final static String REAL_TYPE = " REAL";
    private final static String TEXT_TYPE = " TEXT";

    // If you change the database schema, you must increment the database version.
    public static final int DATABASE_VERSION = 16;
    /**
     * File name inside the app's database directory; changing it makes the helper start a new,
     * empty database file instead of migrating the old one.
     */
    public static final String DATABASE_NAME = "clubszerotwo.db";

    /**
     * Passing a null CursorFactory gives default cursors; the helper opens or creates the file
     * only when a readable or writable database is first requested.
     */
    public ClubDBHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onOpen(SQLiteDatabase db) {
        super.onOpen(db);
        if (!db.isReadOnly()) {
            // Enable foreign key constraints
            db.execSQL("PRAGMA foreign_keys=ON;");
        }
    }

    /**
     * Runs only when the database file has no schema version yet; the CREATE strings already
     * contain every column later added by ALTER, so a fresh install lands directly on version 16.
     * No table references another, so the creation order carries no dependency.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL(SQL_CREATE_SPLASH_APP);
        db.execSQL(SQL_CREATE_MEMBER);
        db.execSQL(SQL_CREATE_MEMBER_FAMILY);
        db.execSQL(SQL_CREATE_APP_MODULE);
        db.execSQL(SQL_CREATE_LOCAL_NOTIFICATIONS);
        db.execSQL(SQL_CREATE_LOCAL_RESERVATION_NOTIFICATION);
        db.execSQL(SQL_CREATE_ALARMS);
        db.execSQL(SQL_CREATE_HISTORY_DIAGNOSIC);
        db.execSQL(SQL_CREATE_HISTORY_CONTACTS);
        db.execSQL(SQL_CREATE_LABORAL_CHECKING_NOTIFICATION);
    }

    /**
     * Each ALTER appends one TEXT column that also appears at the same, last position in the
     * matching CREATE string, so migrated and freshly created tables end with the same columns;
     * rows that existed before the step hold NULL there.
     */
    private static final String SQL_ALTER_TABLE_HISTORY_DIAGNOSIC = "ALTER TABLE diagnosic_history ADD COLUMN extra_data TEXT;";
    private static final String SQL_ALTER_TABLE_HISTORY_DIAGNOSIC_DESCRIPTION = "ALTER TABLE diagnosic_history ADD COLUMN description TEXT;";
    private static final String SQL_ALTER_TABLE_MODULE_APP_FOR_SUPPORT_BADGE_NOTIFICATION = "ALTER TABLE app_module ADD COLUMN show_badge_notification TEXT;";
    private static final String SQL_ALTER_TABLE_SPLASH_FOR_CUSTOM_URL = "ALTER TABLE splash ADD COLUMN url_link TEXT;";

    /**
     * Steps are cumulative: from version 12 to 16, steps 13 to 16 run in order, creating
     * contact_register_history, adding show_badge_notification, creating the checking table and
     * adding url_link.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Databases older than version 10 get no migration; every table is dropped, so all locally
        // stored rows are lost, and the schema is rebuilt from scratch.
        if (oldVersion < 10) {
            // DROP TABLE IF EXISTS lets this run even when an old database never had some of the
            // later tables.
            db.execSQL(SQL_DELETE_SPLASH_APP);
            db.execSQL(SQL_DELETE_MEMBER);
            db.execSQL(SQL_DELETE_MEMBER_FAMILY);
            db.execSQL(SQL_DELETE_APP_MODULE);
            db.execSQL(SQL_DELETE_LOCAL_NOTIFICATIONS);
            db.execSQL(SQL_DELETE_LOCAL_RESERVATION_NOTIFICATIONS);
            db.execSQL(SQL_DELETE_LOCAL_ALARMS);
            db.execSQL(SQL_DELETE_HISTORY_DIAGNOSIC);
            db.execSQL(SQL_DELETE_HISTORY_CONTACTS_REGISTER);
            db.execSQL(SQL_DELETE_LOCAL_LABORAL_CHECKING_NOTIFICATIONS);
            // Rebuilding through onCreate yields the complete current schema, so none of the ALTER
            // steps in the else branch are needed on this path.
            onCreate(db);
        } else {
            // The newVersion check stops a step from running when the target version is below the
            // step, as when onDowngrade forwards a lower version here.
            if (oldVersion < 11 && newVersion >= 11) {
                db.execSQL(SQL_ALTER_TABLE_HISTORY_DIAGNOSIC);
            }
            if (oldVersion < 12 && newVersion >= 12) {
                db.execSQL(SQL_ALTER_TABLE_HISTORY_DIAGNOSIC_DESCRIPTION);
            }
            if (oldVersion < 13 && newVersion >= 13) {
                db.execSQL(SQL_CREATE_HISTORY_CONTACTS);
            }
            if (oldVersion < 14 && newVersion >= 14) {
                db.execSQL(SQL_ALTER_TABLE_MODULE_APP_FOR_SUPPORT_BADGE_NOTIFICATION);
            }
            if (oldVersion < 15 && newVersion >= 15) {
                db.execSQL(SQL_CREATE_LABORAL_CHECKING_NOTIFICATION);
            }
            if (oldVersion < 16 && newVersion >= 16) {
                db.execSQL(SQL_ALTER_TABLE_SPLASH_FOR_CUSTOM_URL);
            }
        }
    }

    /**
     * Replaces the helper's default downgrade behaviour, which throws. With a higher stored
     * version, for example 17 down to 16, no condition in onUpgrade holds, so the schema is kept
     * and only the lower version number is recorded.
     */
    @Override
    public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        onUpgrade(db, oldVersion, newVersion);
    }

    /**
     * Bind the table name to the placeholder; the single result row holds 1 when that table exists
     * and 0 when it does not, since table names in sqlite_master are unique.
     */
    public static final String SQL_CHECK_TABLE_EXISTS = "SELECT count(*) FROM sqlite_master WHERE type='table' AND name= ?";

    /* ----------------------- Splash Table ---------------------------*/
    private static final String SQL_CREATE_SPLASH_APP = "CREATE TABLE splash (_id INTEGER PRIMARY KEY,id TEXT UNIQUE ON CONFLICT REPLACE,name TEXT,url TEXT,url_link TEXT );";

    private static final String SQL_DELETE_SPLASH_APP = "DROP TABLE IF EXISTS splash";

    /**
     * Because splash.id is declared UNIQUE ON CONFLICT REPLACE, inserting a row with an existing
     * id replaces the old row, so this returns at most one row per id.
     */
    public static final String SQL_SELECT_ALL_SPLASH = "SELECT id,name,url,url_link FROM splash";

    /* ----------------------- Member Table ---------------------------*/
    private static final String SQL_CREATE_MEMBER = "CREATE TABLE member (_id INTEGER PRIMARY KEY,id_member TEXT,member_name TEXT,beneficiary TEXT,number TEXT,bar_code TEXT,photo TEXT,email TEXT,type_member TEXT,security_card TEXT,state_covid TEXT,custom_labels TEXT );";

    private static final String SQL_DELETE_MEMBER = "DROP TABLE IF EXISTS member";

    /**
     * Has no WHERE clause and no placeholder, so it returns every row in member and must be run
     * without bind arguments.
     */
    public static final String SQL_SELECT_MEMBER_BY_ID = "SELECT id_member,email,member_name,beneficiary,photo,bar_code,number,type_member,security_card,state_covid,custom_labels FROM member";

    /* ----------------------- Member Family Table ---------------------------*/
    private static final String SQL_CREATE_MEMBER_FAMILY = "CREATE TABLE member_family (_id INTEGER PRIMARY KEY,id_member TEXT,id_member_family TEXT );";

    private static final String SQL_DELETE_MEMBER_FAMILY = "DROP TABLE IF EXISTS member_family";

    /**
     * member_family has no uniqueness constraint, so a repeated pair comes back as many times as
     * it was stored.
     */
    public static final String SQL_SELECT_MEMBER_FAMILY_IDS = "SELECT id_member_family FROM member_family WHERE id_member= ?";

    /* ----------------------- App Module Table ---------------------------*/
    private static final String SQL_CREATE_APP_MODULE = "CREATE TABLE app_module (_id INTEGER PRIMARY KEY,id TEXT,name TEXT,icon TEXT,position INTEGER,type_section INTEGER DEFAULT 0,type_module TEXT,has_submodules TEXT,show_badge_notification TEXT );";

    private static final String SQL_DELETE_APP_MODULE = "DROP TABLE IF EXISTS app_module";

    /**
     * Both placeholders must be bound; pass the same value twice to filter on a single section.
     * Rows inserted without type_section count as section 0, and results come back in ascending
     * position.
     */
    public static final String SQL_SELECT_APP_MODULES_TYPE = "SELECT id,name,icon,position,type_section,has_submodules,type_module,show_badge_notification FROM app_module WHERE type_section = ? OR type_section = ? ORDER BY position";

    /**
     * Unlike the filtered query, this gives no ORDER BY, so row order is not guaranteed to follow
     * position.
     */
    public static final String SQL_SELECT_ALL_APP_MODULES = "SELECT id,name,icon,position,type_section,has_submodules,type_module,show_badge_notification FROM app_module";

    /* ----------------------- Local Notification Table ---------------------------*/
    private static final String SQL_CREATE_LOCAL_NOTIFICATIONS = "CREATE TABLE club_local_notification (_id INTEGER PRIMARY KEY,id_notification TEXT,module_id TEXT,detail_id TEXT,title TEXT,message TEXT,init_hour TEXT,end_hour TEXT,init_date TEXT,end_date TEXT,periodicity TEXT,days TEXT,action TEXT );";

    private static final String SQL_DELETE_LOCAL_NOTIFICATIONS = "DROP TABLE IF EXISTS club_local_notification";

    public static final String SQL_SELECT_ALL_NOTIFICATIONS = "SELECT id_notification,module_id,detail_id,title,message,init_hour,end_hour,init_date,end_date,periodicity,days,action FROM club_local_notification";

    /**
     * id_notification is not unique in the table, so this can return more than one row for one id.
     */
    public static final String SQL_SELECT_NOTIFICATION_BY_ID = "SELECT id_notification,module_id,detail_id,title,message,init_hour,end_hour,init_date,end_date,periodicity,days,action FROM club_local_notification WHERE id_notification= ?";

    /* ----------------------- Local Reservation Notification Table ---------------------------*/
    private static final String SQL_CREATE_LOCAL_RESERVATION_NOTIFICATION = "CREATE TABLE club_local_reservation_notification (_id INTEGER PRIMARY KEY,id_reservation TEXT,club_id_alarm_generated TEXT,message TEXT,date_notification TEXT );";

    private static final String SQL_DELETE_LOCAL_RESERVATION_NOTIFICATIONS = "DROP TABLE IF EXISTS club_local_reservation_notification";

    public static final String SQL_SELECT_ALL_RESERVATION_NOTIFICATION = "SELECT id_reservation,club_id_alarm_generated,message,date_notification FROM club_local_reservation_notification";

    /**
     * id_reservation carries no uniqueness constraint, so callers may get several rows for one
     * reservation.
     */
    public static final String SQL_SELECT_RESERVATION_NOTIFICATION_BY_ID = "SELECT id_reservation,club_id_alarm_generated,message,date_notification FROM club_local_reservation_notification WHERE id_reservation= ?";

    /* ------------------ Local Alarm Table ---------------------------*/

    private static final String SQL_CREATE_ALARMS = "CREATE TABLE club_local_alarm (_id INTEGER PRIMARY KEY,club_id_generated TEXT,id_notification_parent TEXT,club_not_date TEXT,calendar_notification TEXT,type_alarm TEXT );";

    private static final String SQL_DELETE_LOCAL_ALARMS = "DROP TABLE IF EXISTS club_local_alarm";

    public static final String SQL_SELECT_ALL_ALARMS = "SELECT club_id_generated,id_notification_parent,club_not_date,calendar_notification,type_alarm FROM club_local_alarm";

    /**
     * Looks an alarm up by its generated id; with no uniqueness on that column, duplicates are
     * returned as stored.
     */
    public static final String SQL_SELECT_ALARM_BY_ID_GENERATION = "SELECT club_id_generated,id_notification_parent,club_not_date,calendar_notification,type_alarm FROM club_local_alarm WHERE club_id_generated= ?";

    /**
     * Bind the parent notification id first and the date second, matching the placeholder order.
     */
    public static final String SQL_SELECT_ALARM_BY_ID_NOTIFICATION_DATE = "SELECT club_id_generated,id_notification_parent,club_not_date,calendar_notification,type_alarm FROM club_local_alarm WHERE id_notification_parent= ? AND club_not_date= ?";

    /**
     * club_not_date is TEXT, so the ascending sort is by string; it follows time order only when
     * dates are stored in a format that sorts lexically, such as year first.
     */
    public static final String SQL_SELECT_ALARM_COUNT_ASCEND = "SELECT club_id_generated,id_notification_parent,club_not_date,calendar_notification,type_alarm FROM club_local_alarm ORDER BY club_not_date ASC ";


    /* ------------------ End Local Alarm Table ---------------------------*/
    /* ----------------------- History Table ---------------------------*/
    private static final String SQL_CREATE_HISTORY_DIAGNOSIC = "CREATE TABLE diagnosic_history (_id INTEGER PRIMARY KEY,id_diagnosic TEXT,date_diagnosic TEXT,hour_diagnosic TEXT,extra_data TEXT,description TEXT );";

    private static final String SQL_DELETE_HISTORY_DIAGNOSIC = "DROP TABLE IF EXISTS diagnosic_history";

    /**
     * extra_data and description arrive through the version 11 and 12 steps, so rows written
     * before those upgrades read NULL in them.
     */
    public static final String SQL_SELECT_ALL_HISTORY_DIAGNOSIC = "SELECT id_diagnosic,date_diagnosic,hour_diagnosic,extra_data,description FROM diagnosic_history";
    /* ----------------------- End History Table ---------------------------*/

    /* ----------------------- History Contacts Register Table ---------------------------*/
    private static final String SQL_CREATE_HISTORY_CONTACTS = "CREATE TABLE contact_register_history (_id INTEGER PRIMARY KEY,id_contact_register TEXT,date_contact TEXT,hour_contact TEXT,text_contacts TEXT,extra_data TEXT,description TEXT );";

    private static final String SQL_DELETE_HISTORY_CONTACTS_REGISTER = "DROP TABLE IF EXISTS contact_register_history";

    /**
     * The table is created either by onCreate or by the version 13 step, so it exists on both
     * fresh and migrated databases.
     */
    public static final String SQL_SELECT_ALL_HISTORY_CONTACT_REGISTER = "SELECT id_contact_register,date_contact,hour_contact,text_contacts,extra_data,description FROM contact_register_history";
    /* ----------------------- End History Contact Register Table ---------------------------*/


    /* ----------------------- Start Laboral Checking ---------------------------*/
    private static final String SQL_CREATE_LABORAL_CHECKING_NOTIFICATION = "CREATE TABLE club_local_checkinglaboral_notification (_id INTEGER PRIMARY KEY,id_day_hour TEXT,club_id_alarm_generated TEXT,title TEXT,message TEXT,day TEXT,hour TEXT,is_checking INTEGER );";


    /**
     * Dropped only on the rebuild path for versions below 10; the version 15 step creates it for
     * databases migrated from 10 or later.
     */
    private static final String SQL_DELETE_LOCAL_LABORAL_CHECKING_NOTIFICATIONS = "DROP TABLE IF EXISTS club_local_checkinglaboral_notification";

    /**
     * The is_checking column is not selected, so callers that need it must query it separately.
     */
    public static final String SQL_SELECT_ALL_CHECKING_LABORAL_NOTIFICATION = "SELECT id_day_hour,club_id_alarm_generated,title,message,day,hour FROM club_local_checkinglaboral_notification";

    /**
     * Bind the id_day_hour value; rows are filtered on that column alone.
     */
    public static final String SQL_SELECT_CHECKING_LABORAL_NOTIFICATION_BY_ID = "SELECT id_day_hour,club_id_alarm_generated,title,message,day,hour FROM club_local_checkinglaboral_notification WHERE id_day_hour= ?";

    /* ----------------------- End Laboral Checking ---------------------------*/
}
