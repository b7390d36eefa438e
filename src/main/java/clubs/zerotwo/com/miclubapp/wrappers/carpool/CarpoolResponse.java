package clubs.zerotwo.com.miclubapp.wrappers.carpool;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * A travel published in the carpool.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class CarpoolResponse {

    @JsonProperty("PuntoOrigen")
    public CarpoolPoint originPoint;

    @JsonProperty("PuntoDestino")
    public CarpoolPoint destinyPoint;

    /**
     * "S" when the travel goes to the club, so its origin is the point to show.
     */
    @JsonProperty("HaciaClub")
    public String toClub;

    @JsonProperty("HoraTexto")
    public String visualHour;

    @JsonProperty("PermiteReutilizar")
    public String allowReuse;

    @JsonProperty("NombreEstado")
    public String nameState;

    @JsonProperty("ColorEstado")
    public String colorState;
}
