package clubs.zerotwo.com.miclubapp.wrappers.localnotifications;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown = true)
public class ClubLocalNotification {

    @JsonProperty("IDNotificacion")
    public String id;

    /**
     * The value that identifies this notification to the server.
     */
    public String getNotificationValue() {
        return id;
    }
}
