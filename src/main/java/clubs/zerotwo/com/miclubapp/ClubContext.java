/*
 * Reads and writes the app's shared state: small values go to the default SharedPreferences, and
 * the member record and reply lists go to SQLite tables through ClubDBHelper. Each list writer
 * turns wrapper objects into ContentValues whose keys are column names, then hands them to
 * replaceRows. replaceRows empties the table and inserts the new rows in one transaction, so after
 * a successful write a table holds only the latest rows. The getters supply what requests carry:
 * the club id, the user type and its member key name, and the device language. They fall back to
 * defaults until the writers have stored values.
 */
package clubs.zerotwo.com.miclubapp;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.preference.PreferenceManager;

import clubs.zerotwo.com.miclubapp.database.ClubDBHelper;
import clubs.zerotwo.com.miclubapp.wrappers.ClubGeoInfo;
import clubs.zerotwo.com.miclubapp.wrappers.ClubInformation;
import clubs.zerotwo.com.miclubapp.wrappers.ClubMember;
import clubs.zerotwo.com.miclubapp.wrappers.ClubModule;
import clubs.zerotwo.com.miclubapp.wrappers.ClubSplash;
import clubs.zerotwo.com.miclubapp.wrappers.contactRegister.ClubHistoryContactRegister;
import clubs.zerotwo.com.miclubapp.wrappers.diagnosic.ClubHistoryDiagnosic;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

/**
 * The app's state: what every request sends (club, user type, member key, language) and what the
 * replies leave, kept in the preferences and in the ClubDBHelper database.
 */
public class ClubContext {

    /**
     * The name under which the server takes the member's id, by user type.
     */
    private static final String KEY_PARAM_MEMBER = "IDSocio";
    /**
     * Chosen by getKeyParamWSUserId for employee users; every other user type, including the
     * default member type, sends KEY_PARAM_MEMBER.
     */
    private static final String KEY_PARAM_EMPLOYEE = "IDUsuario";

    /**
     * Used for the string resource that holds the default club id.
     */
    private final Context context;
    /**
     * Default shared preferences, so any other code that reads the default preferences sees the
     * same ClubConstants keys and values.
     */
    private final SharedPreferences preferences;
    /**
     * The helper opens the database on the first get*Database call, not in this constructor.
     */
    private final ClubDBHelper dbHelper;

    public ClubContext(Context context) {
        this.context = context;
        this.preferences = PreferenceManager.getDefaultSharedPreferences(context);
        this.dbHelper = new ClubDBHelper(context);
    }

    /**
     * The club of the signed-in member, or this app's own club before anyone signs in.
     */
    public String getCurrentIdClub() {
        // Falls back to R.string.club_id until saveLogin stores the member's club.
        return preferences.getString(ClubConstants.CLUB_ID_PREFERENCES_KEY, context.getString(R.string.club_id));
    }

    /**
     * The club's color, as the site options last sent it.
     */
    public String getColorClub() {
        // Null until writeInfoClub stores a color; a null color passed there removes the key, so
        // this returns null again.
        return preferences.getString(ClubConstants.COLOR_APP_KEY, null);
    }

    public String getUserType() {
        // A missing type counts as member, so before any type is stored requests send IDSocio.
        return preferences.getString(ClubConstants.TYPE_CURRENT_USER, ClubConstants.USER_MEMBER_TYPE);
    }

    public String getKeyParamWSUserId() {
        // Matches the employee type in any letter case; anything else, even an unknown type, maps
        // to the member key.
        return ClubConstants.USER_EMPLOYEE_TYPE.equalsIgnoreCase(getUserType()) ? KEY_PARAM_EMPLOYEE : KEY_PARAM_MEMBER;
    }

    public String getCurrentLocaleLanguage() {
        // Follows the device locale at call time rather than a stored choice; a device set to
        // Spanish gives "es".
        return Locale.getDefault().getLanguage();
    }

    /**
     * The stored member with the given id, or the signed-in one for null. Null when there is none.
     */
    public ClubMember getMemberInfo(String idMember) {
        // The query takes no arguments, so the id is matched here row by row; try-with-resources
        // closes the cursor on every return path.
        try (Cursor cursor = dbHelper.getReadableDatabase().rawQuery(ClubDBHelper.SQL_SELECT_MEMBER_BY_ID, null)) {
            while (cursor.moveToNext()) {
                // A null id accepts the first row read; a non-null id must equal column 0 exactly.
                if (idMember == null || idMember.equals(cursor.getString(0))) {
                    ClubMember member = new ClubMember();
                    // Columns are read by position, so this order must follow the select list of
                    // SQL_SELECT_MEMBER_BY_ID.
                    member.idMember = cursor.getString(0);
                    member.email = cursor.getString(1);
                    member.name = cursor.getString(2);
                    member.beneficiary = cursor.getString(3);
                    member.photo = cursor.getString(4);
                    member.barCode = cursor.getString(5);
                    member.number = cursor.getString(6);
                    member.typeMember = cursor.getString(7);
                    member.securityCard = cursor.getString(8);
                    member.stateCovid = cursor.getString(9);
                    member.customLabels = cursor.getString(10);
                    return member;
                }
            }
        }
        // Reached when the table is empty or when no row's id matches.
        return null;
    }

    /**
     * Replaces the stored member.
     */
    public void writeMemberInfo(ClubMember member) {
        // Keys are the member table's column names.
        ContentValues values = new ContentValues();
        values.put("id_member", member.idMember);
        values.put("member_name", member.name);
        values.put("beneficiary", member.beneficiary);
        values.put("number", member.number);
        values.put("bar_code", member.barCode);
        values.put("photo", member.photo);
        values.put("email", member.email);
        values.put("type_member", member.typeMember);
        values.put("security_card", member.securityCard);
        values.put("state_covid", member.stateCovid);
        values.put("custom_labels", member.customLabels);
        // replaceRows empties the table first, so afterwards this is the only stored member and
        // getMemberInfo(null) returns it.
        replaceRows("member", Collections.singletonList(values));
    }

    /**
     * Keeps the sign-in data for the session, and the member's club as the current one.
     */
    public void saveLogin(Activity activity, String serverData, String idClub) {
        // apply() updates the in-memory preferences at once and writes to disk later, so
        // getCurrentIdClub sees the new club right away.
        preferences.edit()
                .putString(ClubConstants.USER_PREFERENCES_KEY, serverData)
                .putString(ClubConstants.CLUB_ID_PREFERENCES_KEY, idClub)
                .apply();
    }

    public void writeSplash(List<ClubSplash> splashes) {
        List<ContentValues> rows = new ArrayList<>();
        // A null list still clears the table, because replaceRows then runs with no rows.
        if (splashes != null) {
            for (ClubSplash splash : splashes) {
                ContentValues values = new ContentValues();
                values.put("id", splash.id);
                values.put("name", splash.name);
                values.put("url", splash.url);
                values.put("url_link", splash.urlLink);
                rows.add(values);
            }
        }
        replaceRows("splash", rows);
    }

    public void writeGeoGeneral(ClubGeoInfo geoInfo) {
        // A null argument leaves the stored geo values in place; the list writers clear their
        // tables instead.
        if (geoInfo == null) {
            return;
        }
        preferences.edit()
                .putString(ClubConstants.GEO_ISREFERENCED, geoInfo.isReferenced)
                .putString(ClubConstants.GEO_MESSAGE, geoInfo.message)
                .putString(ClubConstants.GEO_LATITUDE, geoInfo.latitude)
                .putString(ClubConstants.GEO_LONGITUDE, geoInfo.longitude)
                .putString(ClubConstants.GEO_RANGE, geoInfo.range)
                .apply();
    }

    public void writeInfoClub(ClubInformation clubInfo) {
        // clubInfo must not be null; the color stored here is what getColorClub later returns.
        preferences.edit()
                .putString(ClubConstants.COLOR_APP_KEY, clubInfo.color)
                .putString(ClubConstants.LOGO_APP_KEY, clubInfo.logo)
                .apply();
    }

    public void writeLabelsLoginHandicap(ClubInformation clubInfo) {
        // clubInfo must not be null; the two labels replace whatever was stored before.
        preferences.edit()
                .putString(ClubConstants.LABEL_USER, clubInfo.labelUser)
                .putString(ClubConstants.LABEL_PASSWORD, clubInfo.labelPassword)
                .apply();
    }

    /**
     * Replaces the stored modules: the menu's as DRAWER_MODULES, the home's as CENTER_MODULES.
     */
    public void writeAppModules(List<ClubModule> drawerModules, List<ClubModule> centerModules) {
        // Both sections go into one table in a single replace, told apart by type_section; for
        // example, 3 menu and 5 home modules leave 8 rows.
        List<ContentValues> rows = new ArrayList<>();
        // A null list adds no rows for its section, but the table is still emptied.
        addModules(rows, drawerModules, ClubConstants.DRAWER_MODULES);
        addModules(rows, centerModules, ClubConstants.CENTER_MODULES);
        replaceRows("app_module", rows);
    }

    private static void addModules(List<ContentValues> rows, List<ClubModule> modules, int typeSection) {
        if (modules == null) {
            return;
        }
        for (ClubModule module : modules) {
            ContentValues values = new ContentValues();
            values.put("id", module.id);
            values.put("name", module.name);
            values.put("icon", module.icon);
            values.put("position", module.position);
            values.put("type_section", typeSection);
            values.put("type_module", module.typeModule);
            values.put("has_submodules", module.hasSubmodules);
            values.put("show_badge_notification", module.showBadgeNotification);
            rows.add(values);
        }
    }

    public void writeDiagnosic(List<ClubHistoryDiagnosic> history) {
        List<ContentValues> rows = new ArrayList<>();
        // history must not be null here, unlike in writeSplash; an empty list clears the table.
        for (ClubHistoryDiagnosic diagnosic : history) {
            ContentValues values = new ContentValues();
            values.put("id_diagnosic", diagnosic.id);
            values.put("date_diagnosic", diagnosic.date);
            values.put("hour_diagnosic", diagnosic.hour);
            values.put("extra_data", diagnosic.extraData);
            values.put("description", diagnosic.description);
            rows.add(values);
        }
        replaceRows("diagnosic_history", rows);
    }

    public void writeContactsRegister(List<ClubHistoryContactRegister> history) {
        List<ContentValues> rows = new ArrayList<>();
        // Same contract as writeDiagnosic: a non-null list, and an empty one clears the table.
        for (ClubHistoryContactRegister register : history) {
            ContentValues values = new ContentValues();
            values.put("id_contact_register", register.id);
            values.put("date_contact", register.date);
            values.put("hour_contact", register.hour);
            values.put("text_contacts", register.textContacts);
            values.put("extra_data", register.extraData);
            values.put("description", register.description);
            rows.add(values);
        }
        replaceRows("contact_register_history", rows);
    }

    /**
     * Replaces every row of the table with the given ones, all or nothing.
     */
    private void replaceRows(String table, List<ContentValues> rows) {
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        // The delete and every insert share one transaction, so an exception thrown part way keeps
        // the old rows.
        db.beginTransaction();
        try {
            db.delete(table, null, null);
            for (ContentValues row : rows) {
                db.insert(table, null, row);
            }
            // Without this mark, endTransaction rolls back and the delete is undone.
            db.setTransactionSuccessful();
        } finally {
            // Runs even when a step throws, so the transaction is always closed.
            db.endTransaction();
        }
    }
}
