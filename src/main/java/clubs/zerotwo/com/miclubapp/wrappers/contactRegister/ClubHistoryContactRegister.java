/*
 * One contact-register history row bound from JSON. The date and hour arrive as separate strings,
 * which Utils.getvisualFormatDate can turn into display text, and Contactos stays a single string.
 */
package clubs.zerotwo.com.miclubapp.wrappers.contactRegister;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown = true)
public class ClubHistoryContactRegister {

    @JsonProperty("IDRegistroContacto")
    public String id;

    @JsonProperty("Fecha")
    public String date;

    @JsonProperty("Hora")
    public String hour;

    @JsonProperty("Contactos")
    public String textContacts;

    @JsonProperty("DatosExtra")
    public String extraData;

    @JsonProperty("Descripcion")
    public String description;
}
