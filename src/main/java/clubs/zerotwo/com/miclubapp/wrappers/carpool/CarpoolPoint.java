/*
 * Binds only the point's Nombre and drops every other key the server sends for a point.
 */
package clubs.zerotwo.com.miclubapp.wrappers.carpool;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * Where a travel starts or ends.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class CarpoolPoint {

    @JsonProperty("Nombre")
    public String name;
}
