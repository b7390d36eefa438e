package clubs.zerotwo.com.miclubapp.wrappers.reservationsTimeTable;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * A day of a timetable week: its name for the header and the day that its hours name.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class ReservationsTimeTableDay {

    @JsonProperty("DiaTexto")
    public String dayText;

    @JsonProperty("Dia")
    public String dayMonth;
}
