/*
 * Carpool settings where only the LabelReutilizar text is read and every other key is ignored.
 */
package clubs.zerotwo.com.miclubapp.wrappers.carpool;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown = true)
public class CarpoolConfig {

    @JsonProperty("LabelReutilizar")
    public String labelReuse;
}
