/*
 * Holds the texts and options of a PQR form read from JSON: the screen title and intro, the labels
 * for area, type, title, comment and services, and whether services can or must be selected.
 * Unknown keys are ignored.
 */
package clubs.zerotwo.com.miclubapp.wrappers.pqrs;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * clubpqr config model
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class ClubPQRConfig
{
    @JsonProperty(value = "TituloMisPqr")
    public String titleText;
    @JsonProperty(value = "TextoIntroPqr")
    public String introText;
    @JsonProperty(value = "LabelAreaPqr")
    public String labelArea;
    @JsonProperty(value = "LabelTipoPqr")
    public String labelType;
    @JsonProperty(value = "LabelTituloPqr")
    public String labelTitle;
    @JsonProperty(value = "LabelComentarioPqr")
    public String labelComment;
    @JsonProperty(value = "LabelServiciosPqr")
    public String labelServices;
    /**
     * Both service flags stay raw strings, and nothing in this class turns them into booleans.
     */
    @JsonProperty(value = "PermiteSeleccionarServicios")
    public String allowSelectServices;
    @JsonProperty(value = "ObligatorioSeleccionarServicios")
    public String mandatorySelectServices;
}
