package clubs.zerotwo.com.miclubapp.wrappers;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * The envelope of every reply of the club web service: a status flag, the server's message and
 * the payload.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class ClubServerResponse<T> {

    @JsonProperty("success")
    public boolean status;

    @JsonProperty("message")
    public String message;

    @JsonProperty("response")
    public T data;
}
