package clubs.zerotwo.com.miclubapp.wrappers.reservationsTimeTable;

import org.json.JSONObject;

/**
 * A picked hour as the club checks it: written by toString as one JSON object of the Fechas list.
 */
public class DateParam {

    private final String date;
    private final String hour;
    private final String idElement;

    public DateParam(String date, String hour, String idElement) {
        this.date = date;
        this.hour = hour;
        this.idElement = idElement;
    }

    @Override
    public String toString() {
        return "{\"Fecha\":" + JSONObject.quote(date) + ",\"Hora\":" + JSONObject.quote(hour)
                + ",\"IDElemento\":" + JSONObject.quote(idElement) + "}";
    }
}
