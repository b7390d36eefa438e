package clubs.zerotwo.com.miclubapp.utils;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import clubs.zerotwo.com.miclubapp.ClubApplication;

import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class Utils {

    /* Formatos visuales */
    public static final String FORMAT_DATE_HOUR = "dd/MM/yyyy hh:mm a";
    public static final String FORMAT_HOUR = "hh:mm a";

    /**
     * The formats in which the server sends dates and hours, tried in this order.
     */
    private static final String[] SERVER_FORMATS = {"yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd", "HH:mm:ss", "HH:mm"};

    /**
     * The server's show flags: only "S", in any case, shows. Null or empty hides.
     */
    public static boolean checkShowServiceField(String value) {
        return !TextUtils.isEmpty(value) && value.equalsIgnoreCase("S");
    }

    /**
     * Writes a server date or hour in the given visual format. Text that is in none of the
     * server's formats comes back unchanged.
     */
    public static String getvisualFormatDate(String date, String format) {
        if (TextUtils.isEmpty(date)) {
            return date;
        }
        for (String serverFormat : SERVER_FORMATS) {
            SimpleDateFormat parser = new SimpleDateFormat(serverFormat, Locale.US);
            parser.setLenient(false);
            ParsePosition position = new ParsePosition(0);
            Date parsed = parser.parse(date, position);
            if (parsed != null && position.getIndex() == date.length()) {
                return new SimpleDateFormat(format, Locale.getDefault()).format(parsed);
            }
        }
        return date;
    }

    /**
     * The server's label where it sent one, else the app's own text.
     */
    public static String getStringText(String defaultText, String serverText) {
        return TextUtils.isEmpty(serverText) ? defaultText : serverText;
    }

    /**
     * Paints the texts of the view and of all its children in the club's color. A null view, or
     * a color that is missing or not a color, leaves them as they are.
     */
    public static void setColor(View view, String color) {
        if (view == null || TextUtils.isEmpty(color)) {
            return;
        }
        int parsed;
        try {
            parsed = Color.parseColor(color);
        } catch (IllegalArgumentException e) {
            return;
        }
        paint(view, parsed);
    }

    private static void paint(View view, int color) {
        if (view instanceof TextView) {
            ((TextView) view).setTextColor(color);
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                paint(group.getChildAt(i), color);
            }
        }
    }

    /**
     * The app's text for the resource, or the given one while the app is not running.
     */
    public static String getResourceStringContext(int resId, String defaultText) {
        Context context = ClubApplication.getAppContext();
        return context == null ? defaultText : context.getString(resId);
    }
}
