package clubs.zerotwo.com.miclubapp.wrappers.reservationsTimeTable;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * A service that takes timetable reservations, with its rules for picking hours.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class ClubReservationsTimeTableService {

    @JsonProperty("IDServicio")
    public String idService;

    @JsonProperty("Nombre")
    public String name;

    /**
     * How many hours in a row a pick takes.
     */
    @JsonProperty("HorasConsecutivas")
    public int consecutiveHoursSelection;

    @JsonProperty("MaximoHoras")
    public int maxHours;

    /**
     * Hours a day at the least and at the most; 0 sets no limit.
     */
    @JsonProperty("MinimoHorasDia")
    public int minimumHoursDay;

    @JsonProperty("MaximoHorasDia")
    public int maximumHoursDay;

    @JsonProperty("LabelMinimoHorasDia")
    public String labelMinimumHoursDay;

    @JsonProperty("LabelMaximoHorasDia")
    public String labelMaximumHoursDay;
}
