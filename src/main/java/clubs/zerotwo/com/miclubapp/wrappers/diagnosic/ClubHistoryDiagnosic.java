/*
 * Jackson target for one history record: five string fields, each bound to the server key in its
 * annotation, with unknown keys skipped.
 */
package clubs.zerotwo.com.miclubapp.wrappers.diagnosic;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown = true)
public class ClubHistoryDiagnosic {

    @JsonProperty("IDDiagnostico")
    public String id;

    /**
     * Date and hour arrive as separate raw strings, and nothing here parses them.
     */
    @JsonProperty("Fecha")
    public String date;

    @JsonProperty("Hora")
    public String hour;

    @JsonProperty("DatosExtra")
    public String extraData;

    @JsonProperty("Descripcion")
    public String description;
}
