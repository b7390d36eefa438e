package clubs.zerotwo.com.miclubapp.wrappers.carpool;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * The member's request for a seat in a travel.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class CarpoolMyRequest {

    @JsonProperty("Viaje")
    public CarpoolResponse travel;

    @JsonProperty("NombreEstado")
    public String nameState;

    @JsonProperty("ColorEstado")
    public String colorState;
}
