package clubs.zerotwo.com.miclubapp.wrappers;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * Where the club is, and whether the app checks that the member is there.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class ClubGeoInfo {

    @JsonProperty("Georeferenciado")
    public String isReferenced;

    @JsonProperty("Mensaje")
    public String message;

    @JsonProperty("Latitud")
    public String latitude;

    @JsonProperty("Longitud")
    public String longitude;

    @JsonProperty("Rango")
    public String range;
}
