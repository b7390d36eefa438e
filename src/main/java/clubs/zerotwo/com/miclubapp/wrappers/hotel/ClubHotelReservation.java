/*
 * Holds a hotel reservation read from JSON, together with the payment choices it offers: bonuses,
 * percentage deposits, paying later, and external payment parameters. Each choice is enabled by
 * its own text flag and has its own label. It has no methods, and Jackson skips unknown keys.
 */
package clubs.zerotwo.com.miclubapp.wrappers.hotel;

import clubs.zerotwo.com.miclubapp.paGo.model.PGMCResponse;
import clubs.zerotwo.com.miclubapp.wrappers.pay.PayBonusSystem;
import clubs.zerotwo.com.miclubapp.wrappers.pay.PayPercent;
import clubs.zerotwo.com.miclubapp.wrappers.pay.PayPostParams;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class ClubHotelReservation {

    @JsonProperty("IDReserva")
    public String id;

    @JsonProperty("PermiteBonos")
    public String allowBonusSystem;

    @JsonProperty("LabelBotonBonos")
    public String labelPayBonus;

    @JsonProperty("SistemaBonos")
    public PayBonusSystem bonusSystem;

    @JsonProperty("BotonPago")
    public String allowPayButton;

    @JsonProperty("ParametrosPaGo")
    public PGMCResponse iapago;

    @JsonProperty("ParametrosPost")
    public List<PayPostParams> paramPost;

    @JsonProperty("IDTaloneraDisponible")
    public String idTicketAvalaible;

    /**
     * Primitive amounts stay 0.0 when their key is absent, so a missing total cannot be told apart
     * from a zero total here.
     */
    @JsonProperty("Valor")
    public double valueTotal;

    @JsonProperty("ValorPagoTexto")
    public String valueUserText;

    @JsonProperty("PermiteSistemaAbono")
    public String allowPercentPaySystem;

    @JsonProperty("OpcionesSistemaAbono")
    public List<PayPercent> percentsSystem;

    @JsonProperty("PagarTotalLabel")
    public String labelPayTotal;

    @JsonProperty("PagarAbonoLabel")
    public String labelPercentPay;

    @JsonProperty("PermitePagarMasTarde")
    public String allowPayLater;

    @JsonProperty("LabelPagarMasTarde")
    public String labelPayLater;

    /**
     * minValueText and minValueUserText are stored as sent and are never derived from minValue in
     * this class.
     */
    @JsonProperty("ValorMinimo")
    public double minValue;

    @JsonProperty("TextoValorMinimo")
    public String minValueText;

    @JsonProperty("ValorPagoMinimoTexto")
    public String minValueUserText;
}
