package clubs.zerotwo.com.miclubapp.wrappers.hotel;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * A kind of booking: "Estadia" for a stay, any other type for a day pass.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class ClubHotelResType {

    @JsonProperty("Tipo")
    public String type;
}
