/*
 * One splash entry with an id and a name, the Imagen address in url and the Link target in
 * urlLink, all held as strings.
 */
package clubs.zerotwo.com.miclubapp.wrappers;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown = true)
public class ClubSplash {

    @JsonProperty("IDSplash")
    public String id;

    @JsonProperty("Nombre")
    public String name;

    @JsonProperty("Imagen")
    public String url;

    @JsonProperty("Link")
    public String urlLink;
}
