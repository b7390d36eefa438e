/*
 * Holds a general payment response as public fields filled from JSON. The total and the record id
 * can each arrive under several keys, so this one class can read responses that name those fields
 * differently. The rest of the payment options match PayReservationRes, without the reminder
 * fields.
 */
package clubs.zerotwo.com.miclubapp.wrappers.pay;

import clubs.zerotwo.com.miclubapp.paGo.model.PGMCResponse;

import com.fasterxml.jackson.annotation.JsonAlias;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class PayResponse
{
    @JsonProperty(value = "ParametrosPost")
    public List<PayPostParams> paramPost;
    @JsonAlias({"ValorReserva", "ValorPago"})
    public double valueTotal;
    @JsonProperty(value = "ValorPagoTexto")
    public String valueTotalDescription;
    @JsonProperty(value = "ParametrosPaGo")
    public PGMCResponse iapago;
    /**
     * Filled from any of the three alias keys or from the key id. If the JSON holds more than one
     * of them, the one read last is kept.
     */
    @JsonAlias({"IDEventoRegistro", "IDDomicilio", "IDCompraTalonera"})
    public String id;
    @JsonProperty(value = "IDTaloneraDisponible")
    public String idTicketAvalaible;
    @JsonProperty(value = "Action")
    public String action;
    @JsonProperty(value = "PagarTotalLabel")
    public String labelPayTotal;
    @JsonProperty(value = "PagarAbonoLabel")
    public String labelPercentPay;
    @JsonProperty(value = "OpcionesSistemaAbono")
    public List<PayPercent> percentsSystem;
    @JsonProperty(value = "PermiteSistemaAbono")
    public String allowPercentPaySystem;
    @JsonProperty(value = "PermitePagarMasTarde")
    public String allowPayLater;
    @JsonProperty(value = "LabelPagarMasTarde")
    public String labelPayLater;
    @JsonProperty(value = "SistemaBonos")
    public PayBonusSystem bonusSystem;
    @JsonProperty(value = "PermiteBonos")
    public String allowBonusSystem;
    @JsonProperty(value = "LabelBotonBonos")
    public String labelPayBonus;
}
