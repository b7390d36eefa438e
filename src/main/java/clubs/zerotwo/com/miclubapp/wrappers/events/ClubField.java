package clubs.zerotwo.com.miclubapp.wrappers.events;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import org.json.JSONObject;

/**
 * A form field sent by the server; value holds what the member filled in.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class ClubField {

    @JsonProperty("IDCampo")
    public String id;

    public String value;

    /**
     * The field as one JSON object of the form that is posted, for example
     * {"IDCampo":"3","Valor":"Blue"}. A field with no value sends "".
     */
    public String getVaccineForm() {
        return "{\"IDCampo\":" + JSONObject.quote(id) + ",\"Valor\":" + JSONObject.quote(value) + "}";
    }

    /**
     * Forgets what was filled in.
     */
    public void cleanData() {
        value = null;
    }
}
