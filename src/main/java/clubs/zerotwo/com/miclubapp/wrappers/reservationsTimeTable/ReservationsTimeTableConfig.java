/*
 * Config read from JSON that keeps only the LabelEncabezadoHorario text and ignores every other
 * key.
 */
package clubs.zerotwo.com.miclubapp.wrappers.reservationsTimeTable;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown = true)
public class ReservationsTimeTableConfig {

    @JsonProperty("LabelEncabezadoHorario")
    public String labelHeaderSchedule;
}
