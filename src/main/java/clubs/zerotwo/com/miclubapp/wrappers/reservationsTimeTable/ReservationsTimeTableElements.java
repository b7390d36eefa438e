package clubs.zerotwo.com.miclubapp.wrappers.reservationsTimeTable;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

/**
 * One week of the timetable: its days and every hour of every day.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class ReservationsTimeTableElements {

    @JsonProperty("FechaInicioTexto")
    public String visualInitialDate;

    @JsonProperty("FechaFinTexto")
    public String visualEndDate;

    @JsonProperty("Dias")
    public List<ReservationsTimeTableDay> avalaibleDays;

    @JsonProperty("Disponibilidad")
    public List<ReservationsTimeTableAvailability> availabilityList;
}
