/*
 * One module entry of the menu or home lists, with its flags held as text.
 */
package clubs.zerotwo.com.miclubapp.wrappers;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * One module of the app's menu or home.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class ClubModule {

    @JsonProperty("IDModulo")
    public String id;

    @JsonProperty("Nombre")
    public String name;

    @JsonProperty("Icono")
    public String icon;

    /**
     * Orden is the only int field, so Jackson needs a number or numeric text here, and a missing
     * key leaves 0.
     */
    @JsonProperty("Orden")
    public int position;

    @JsonProperty("Tipo")
    public String typeModule;

    @JsonProperty("TieneSubmodulos")
    public String hasSubmodules;

    @JsonProperty("MostrarBadge")
    public String showBadgeNotification;
}
