/*
 * Maps the club's setup reply with Jackson, binding each field to the server's Spanish key.
 * Unknown keys are dropped, and keys the server leaves out stay null.
 */
package clubs.zerotwo.com.miclubapp.wrappers;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

/**
 * The club's site options: splashes, geo data, look, login labels and app modules.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class ClubInformation {

    @JsonProperty("Splash")
    public List<ClubSplash> splashes;

    @JsonProperty("Geo")
    public ClubGeoInfo geoInfo;

    @JsonProperty("ColorApp")
    public String color;

    @JsonProperty("LogoApp")
    public String logo;

    @JsonProperty("LabelUsuario")
    public String labelUser;

    @JsonProperty("LabelClave")
    public String labelPassword;

    /**
     * The two module lists come from separate keys, ModulosMenu and ModulosCentro, and either can
     * be null on its own.
     */
    @JsonProperty("ModulosMenu")
    public List<ClubModule> appDrawerModules;

    @JsonProperty("ModulosCentro")
    public List<ClubModule> appCenterModules;
}
