/*
 * Gathers the app's shared constants in one class: string keys, fixed Spanish labels, integer
 * codes, Lato font paths and one shared style object. None of the members is tied to another, and
 * nothing here reads or writes them. The field name only matters to Java code. Other code gets the
 * string value, so renaming a field is safe, but editing a value changes every lookup or
 * comparison that uses it. Many keys repeat their own field name as their value, but not all of
 * them do, so check the value before reusing one.
 */
package clubs.zerotwo.com.miclubapp;

import clubs.zerotwo.com.miclubapp.fontedViews.style.ClubStyle;
import clubs.zerotwo.com.miclubapp.fontedViews.style.ClubStyleWhite;

/**
 * Every member is static and final, so the class holds no per-instance state, and Java inlines the
 * primitive and String constants into the code that uses them.
 */
public class ClubConstants {

    /**
     * Single tag string, so every place that logs with it can be found by filtering on the same
     * value.
     */
    public static final String TAG_LOG = "CLUB_TAG";

    /* calendario */
    public static final String FILTER_EVENT_CALENDAR = "Calendario";
    /**
     * Calendar filter and cell-layout values are Spanish words, and String equality is
     * case-sensitive, so any code matching them must use this exact spelling and accent-free form.
     */
    public static final String FILTER_EVENT_SEARCHER = "Buscador";

    /**
     * Header and cell names below follow the same rule: the visible word is the value, and
     * changing it changes what any equality check sees.
     */
    public static final String HEADER_EVENT_DATE = "Evento";
    public static final String HEADER_EVENT_TODAY = "Hoy";
    public static final String CELL_EVENT_WIDTH = "Ancho";
    public static final String CELL_EVENT_COMPACT = "Compacto";

    /* Modulos del club */
    public static final int DEFAULT_MODULES = 0;
    /**
     * DEFAULT, DRAWER and CENTER take the distinct values 0, 1 and 2; keep them distinct, or a
     * switch or comparison on them can no longer tell the three groups apart.
     */
    public static final int DRAWER_MODULES = 1;
    public static final int CENTER_MODULES = 2;

    /* Preferencias generales */
    public static final String CLUB_ID_PREFERENCES_KEY = "CLUB_ID_PREFERENCES_KEY";
    /**
     * Each key below is just a name string; the class stores no value under it and does not ensure
     * that two keys differ.
     */
    public static final String USER_PREFERENCES_KEY = "USER_PREFERENCES_KEY";
    public static final String PWD_PREFERENCES_KEY = "PWD_PREFERENCES_KEY";
    public static final String EMAIL_PREFERENCES_KEY = "EMAIL_PREFERENCES_KEY";
    public static final String SPLASH_PREFERENCES_KEY = "SPLASH_PREFERENCES_KEY";
    public static final String ID_CURRENT_USER = "ID_CURRENT_USER";
    public static final String SECTION_USER_ID = "SECTION_USER_ID";
    public static final String TYPE_CURRENT_USER = "TYPE_CURRENT_USER";
    public static final String COLOR_APP_KEY = "COLOR_APP_KEY";
    public static final String LOGO_APP_KEY = "LOGO_APP_KEY";
    public static final String MEMBER_CARD_TOP_BG = "MEMBER_CARD_TOP_BG";
    public static final String ABOUT_US_LABEL = "ABOUT_US_LABEL";
    public static final String TERMS_LABEL = "TERMS_LABEL";
    public static final String TERMS_CONDITIONS = "TERMS_CONDITIONS";
    public static final String TERMS_FILE = "TERMS_FILE";
    public static final String TERMS_TYPE = "TERMS_TYPE";
    public static final String LOGIN_FORGET_USER = "LOGIN_FORGET_USER";
    public static final String COMMENT_DIR_LABEL = "COMMENT_DIR_LABEL";
    public static final String MANDATORY_COMMENT_DIR = "MANDATORY_COMMENT_DIR";
    /**
     * The value "PHONE_CLUB" differs from the field name, so searching stored data for
     * "PHONE_EMERGENCY_CLUB" will not find entries written with this key.
     */
    public static final String PHONE_EMERGENCY_CLUB = "PHONE_CLUB";
    public static final String ID_CLUB_SELECTED_CADDIES_REQUEST = "ID_CLUB_SELECTED_CADDIES_REQUEST";

    /* Preferencias Firebase */
    public static final String FIREBASE_TOKEN = "FIREBASE_TOKEN";
    /**
     * These three values are lower camel case, unlike the uppercase keys around them; match them
     * by their exact value, not by their field names.
     */
    public static final String SENT_TOKEN_TO_SERVER = "sentTokenToServer";
    public static final String REGISTRATION_LOCAL = "registrationLocal";
    public static final String REGISTRATION_COMPLETE = "registrationComplete";

    /**
     * Three separate keys, so the main password, the second password and the email request can
     * each be flagged on their own.
     */
    public static final String IS_CHANGED_PASSWORD = "IS_CHANGED_PASSWORD";
    public static final String IS_CHANGED_SECOND_PASSWORD = "IS_CHANGED_SECOND_PASSWORD";
    public static final String IS_CHANGED_PASSWORD_EMAIL_REQ = "IS_CHANGED_PASSWORD_EMAIL_REQ";

    /* Arquitectura de registro */
    public static final String DATE_FORMAT = "DATE_FORMAT";
    public static final String HOUR_FORMAT = "HOUR_FORMAT";
    public static final String DATE_HOUR_FORMAT = "DATE_HOUR_FORMAT";
    public static final String SPLASH_TIME = "SPLASH_TIME";
    public static final String EDIT_PROFILE_REQUEST = "EDIT_PROFILE_REQUEST";
    public static final String DIAGNOSIC_MODULE_REQUEST = "DIAGNOSIC_MODULE_REQUEST";
    public static final String SIZE_QR_CARD_MEMBER = "SIZE_QR_CARD_MEMBER";
    public static final String QR_INSTRUCTIONS = "QR_INSTRUCTIONS";

    public static final String ID_CLUB_CHILDRENS = "ID_CLUB_CHILDRENS";
    public static final String ID_CLUB_PARENT = "ID_CLUB_PARENT";
    public static final String EDIT_PROFILE_LABEL = "EDIT_PROFILE_LABEL";
    public static final String DIAGNOSIC_MODULE_LABEL = "DIAGNOSIC_MODULE_LABEL";
    public static final String PRE_EXIT_LABEL = "PRE_EXIT_LABEL";
    public static final String SECURITY_SOCIAL_LABEL = "SECURITY_SOCIAL_LABEL";
    public static final String MY_RESERVATIONS_LABEL = "MY_RESERVATIONS_LABEL";
    public static final String RATING_TEXT_LABEL = "RATING_TEXT_LABEL";

    /**
     * Fixed platform string, the same for every install of this build.
     */
    public static final String DEVICE_TYPE = "Android";

    /* strings de usuario */
    public static final String USER_EMPLOYEE_TYPE = "Empleado";
    /**
     * Pairs with USER_EMPLOYEE_TYPE above: the two user types are told apart by these Spanish
     * values, "Empleado" and "Socio".
     */
    public static final String USER_MEMBER_TYPE = "Socio";
    public static final String GUEST_LABEL = "GUEST_LABEL";
    public static final String LABEL_USER = "LABEL_USER";
    public static final String LABEL_USER_REGISTER = "LABEL_USER_REGISTER";
    public static final String LABEL_USER_URL_REGISTER = "LABEL_USER_URL_REGISTER";
    public static final String ALLOW_USER_URL_REGISTER = "ALLOW_USER_URL_REGISTER";
    public static final String LABEL_DESC_USER = "LABEL_DESC_USER";
    public static final String LABEL_PASSWORD = "LABEL_PASSWORD";
    public static final String LABEL_DESC_PASSWORD = "LABEL_DESC_PASSWORD";
    public static final String ALLOW_SECURITY_SOCIAL_CHECK = "ALLOW_SECURITY_SOCIAL_CHECK";
    public static final String ALLOW_PRE_EXIT = "ALLOW_PRE_EXIT";
    public static final String ALLOW_COMENTS_CONTRACTS = "ALLOW_COMENTS_CONTRACTS";
    public static final String SECURITY_CARD = "SECURITY_CARD";

    /**
     * Access token key and its expiry key are separate strings, so each is stored and read on its
     * own.
     */
    public static final String TOKEN_ACCESS = "TOKEN_ACCESS";
    public static final String TOKEN_EXPIRES_IN = "TOKEN_EXPIRES_IN";

    public static final String CURRENT_SPLASH_KEY = "CURRENT_SPLASH_KEY";
    public static final String SHOW_MESSAGE_NOTIFICATION = "SHOW_MESSAGE_NOTIFICATION";
    public static final String TIME_PUBLICITY_HEADER = "TIME_PUBLICITY_HEADER";
    public static final String TYPE_HEADER = "TYPE_HEADER";
    public static final String ID_AD_HEADER = "ID_AD_HEADER";
    public static final String ID_AD = "ID_AD";
    public static final String SHOW_BIRTHDAY_DIALOG = "SHOW_BIRTHDAY_DIALOG";
    public static final String SHOW_POLL_DIALOG = "SHOW_POLL_DIALOG";
    public static final String SHOW_SCORE_POLL_DIALOG = "SHOW_SCORE_POLL_DIALOG";
    public static final String WL_ALLOW_SMS = "WL_ALLOW_SMS";
    public static final String WL_MSG_ACCEPT_RESERVATION = "WL_MSG_ACCEPT_RESERVATION";
    public static final String WL_MSG_RESERVATION = "WL_MSG_RESERVATION";
    public static final String WL_MSG_HOTEL = "WL_MSG_HOTEL";
    public static final String WL_MSG_ACCEPT_HOTEL = "WL_MSG_ACCEPT_HOTEL";
    public static final String LET_GUEST_INVITATION = "LET_GUEST_INVITATION";
    public static final String SHOW_DIAGNOSIC_DIALOG = "SHOW_DIAGNOSIC_DIALOG";
    public static final String SHOW_VACCINE_TUTORIAL = "SHOW_VACCINE_TUTORIAL";
    /**
     * Longest key in the group; its value repeats the field name exactly, like most keys in this
     * block.
     */
    public static final String CHANGE_SECOND_PASSWORD_VOTING_FIELD = "CHANGE_SECOND_PASSWORD_VOTING_FIELD";
    public static final String VERSION_MESSAGE_KEY = "VERSION_MESSAGE_KEY";
    public static final String SHOW_EYE_PASSWORD = "SHOW_EYE_PASSWORD";
    public static final String SHOW_MOVILITY_DIALOG = "SHOW_MOVILITY_DIALOG";
    public static final String SHOW_WAITING_SPLASH_CADDIES_RESERVATION = "SHOW_WAITING_SPLASH_CADDIES_RESERVATION";
    public static final String RESERVATIONS_HOME_ICON = "RESERVATIONS_HOME_ICON";
    /* User register */
    public static final String AUTO_REGISTER = "AUTO_REGISTER";
    /**
     * Geo keys name the flag, message, coordinates and range as separate entries; nothing here
     * holds their values or units.
     */
    public static final String GEO_ISREFERENCED = "GEO_ISREFERENCED";
    public static final String GEO_MESSAGE = "GEO_MESSAGE";
    public static final String GEO_LONGITUDE = "GEO_LONGITUDE";
    public static final String GEO_LATITUDE = "GEO_LATITUDE";
    public static final String GEO_RANGE = "GEO_RANGE";
    public static final String FORGET_USER_MESSAGE = "FORGET_USER_MESSAGE";
    public static final String VEHICLE_TYPE_ACCESS = "VEHICLE_TYPE_ACCESS";
    public static final String CARD_TYPE_IDENTIFICATION = "CARD_TYPE_IDENTIFICATION";

    /* Marcas */
    public static final String FEDEGOLF_BRAND_ID = "FEDEGOLF_BRAND_ID";
    public static final String FEDEGOLF_BRAND_NAME = "FEDEGOLF_BRAND_NAME";
    public static final String FEDEGOLF_CLUB_ID = "FEDEGOLF_CLUB_ID";
    public static final String FEDEGOLF_CLUB_NAME = "FEDEGOLF_CLUB_NAME";
    public static final String FEDEGOLF_FIELD_ID = "FEDEGOLF_FIELD_ID";
    public static final String FEDEGOLF_FIELD_NAME = "FEDEGOLF_FIELD_NAME";
    public static final String FEDEGOLF_HANDICAP = "FEDEGOLF_HANDICAP";

    /* Plate */
    public static final String PLATE_LABEL = "PLATE_LABEL";

    /* Reminder */
    public static final String REMINDER_LAST_DATE = "REMINDER_LAST_DATE";

    /* Secciones GA */
    public static final String MODULE_ANALITYCS = "module";
    /**
     * Analytics section names are lowercase English values, and a few field names spell
     * "analytics" differently from one another; use the names as they stand.
     */
    public static final String EVENTS_ANALYTICIS = "events";
    public static final String GALLERIES_ANALYTICIS = "galleries";
    public static final String DOCUMENTS_ANALITYCS = "documents";
    public static final String NEWS_ANALYTICIS = "news";
    public static final String RESTAURANTS_ANALITYCS = "restaurants";
    public static final String BENEFITS_ANALYTICIS = "benefits";
    public static final String CLASIFIED_ANALYTICIS = "classifieds";
    /**
     * Only this section value contains a hyphen, "reservation-service", unlike the single-word
     * values above.
     */
    public static final String RESERVATION_ANALITYCS = "reservation-service";

    /* Historial */
    public static final String CONTACTS_HISTORY_LAST_DATE = "CONTACTS_HISTORY_LAST_DATE";
    /**
     * Same last-date pattern as CONTACTS_HISTORY_LAST_DATE, one key for each history kind.
     */
    public static final String DIAGNOSIC_HISTORY_LAST_DATE = "DIAGNOSIC_HISTORY_LAST_DATE";

    /* Mensajes de error */
    public static final String PHOTO_ERROR_MESSAGE = "PHOTO_ERROR_MESSAGE";

    /**
     * Independent of BuildConfig.VERSION_CODE, which is 184 in this build; changing one does not
     * change the other.
     */
    public static final int VERSION_CODE = 46;

    /**
     * A plain int with no link in this class to VERSION_CODE or any other version value.
     */
    public static final int VERSION_DB_APP = 16;

    /* Usuarios para version */
    public static final String USER_VERSION = "currentVersion";

    /**
     * Created once when the class is first initialized and shared by all readers; final fixes the
     * reference only, so any state inside the ClubStyleWhite object can still change.
     */
    public static final ClubStyle STYLE_APP = new ClubStyleWhite();

    /**
     * Keys for the version code, update URL and needs-update flag; each is a separate string.
     */
    public static final String VERSION_CODE_KEY = "VERSION_CODE_KEY";
    public static final String VERSION_URL_KEY = "VERSION_URL_KEY";
    public static final String VERSION_NEED_UPDATE_KEY = "VERSION_NEED_UPDATE_KEY";

    /* Fuente de letra */
    public static final String FONT_THIN = "lato/Lato-Thin.ttf";
    /**
     * Font paths are relative and all point under the "lato/" folder, so moving or renaming the
     * font files breaks every path here.
     */
    public static final String FONT_REGULAR = "lato/Lato-Regular.ttf";
    /**
     * The field name reads "LIGTH"; use it as written, because code refers to the name, not to the
     * file it points at.
     */
    public static final String FONT_LIGTH = "lato/Lato-Light.ttf";
    public static final String FONT_BOLD = "lato/Lato-Bold.ttf";
    public static final String enda ="enda";

}
