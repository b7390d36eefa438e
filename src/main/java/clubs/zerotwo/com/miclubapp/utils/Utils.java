package clubs.zerotwo.com.miclubapp.utils;

import android.text.TextUtils;

import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class Utils {

    /* Formatos visuales */
    public static final String FORMAT_DATE_HOUR = "dd/MM/yyyy hh:mm a";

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
}
