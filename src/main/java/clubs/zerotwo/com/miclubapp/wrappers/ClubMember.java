/*
 * Jackson binding of one member record. Every field, ids included, is kept as a String, so nothing
 * is parsed or checked on read. Unknown keys are skipped, and absent ones stay null.
 */
package clubs.zerotwo.com.miclubapp.wrappers;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * The signed-in member, as the member table keeps it.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class ClubMember {

    @JsonProperty("IDSocio")
    public String idMember;

    @JsonProperty("IDClub")
    public String idClub;

    @JsonProperty("Correo")
    public String email;

    @JsonProperty("Nombre")
    public String name;

    @JsonProperty("Beneficiario")
    public String beneficiary;

    @JsonProperty("Foto")
    public String photo;

    @JsonProperty("CodigoBarras")
    public String barCode;

    @JsonProperty("NumeroDerecho")
    public String number;

    @JsonProperty("TipoSocio")
    public String typeMember;

    @JsonProperty("CarnetSeguridad")
    public String securityCard;

    @JsonProperty("EstadoCovid")
    public String stateCovid;

    /**
     * Kept as a single string, and any layout it carries is not split here.
     */
    @JsonProperty("LabelsPersonalizados")
    public String customLabels;
}
