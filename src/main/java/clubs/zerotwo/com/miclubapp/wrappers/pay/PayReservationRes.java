/*
 * Carries the payment data returned for a reservation as public fields filled from JSON. It
 * includes the total and its display text, platform and post parameters, labels and string flags
 * for percent, pay-later and bonus options, and reminder data. The only logic is
 * isallowLocalNotification, which turns the reminder flag string into a boolean.
 */
package clubs.zerotwo.com.miclubapp.wrappers.pay;

import android.text.TextUtils;

import clubs.zerotwo.com.miclubapp.paGo.model.PGMCResponse;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

/**
 * Unknown JSON keys are skipped instead of failing the parse, so extra server fields do not break
 * parsing.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class PayReservationRes
{
    @JsonProperty(value = "ParametrosPost")
    public List<PayPostParams> paramPost;
    @JsonProperty(value = "ValorReserva")
    public double valueTotal;
    @JsonProperty(value = "ValorPagoTexto")
    public String valueTotalDescription;
    @JsonProperty(value = "ParametrosPaGo")
    public PGMCResponse iapago;
    @JsonProperty(value = "IDReserva")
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
    /**
     * The yes/no options arrive as strings. Only allowLocalNotification has a helper here, so
     * callers must interpret the other flags themselves.
     */
    @JsonProperty(value = "PermiteSistemaAbono")
    public String allowPercentPaySystem;
    @JsonProperty(value = "PermitePagarMasTarde")
    public String allowPayLater;
    @JsonProperty(value = "LabelPagarMasTarde")
    public String labelPayLater;
    @JsonProperty(value = "PermiteRecordatorio")
    public String allowLocalNotification;
    @JsonProperty(value = "MensajeRecordatorio")
    public String messageNotification;
    @JsonProperty(value = "FechaRecordatorio")
    public String dateNotification;
    @JsonProperty(value = "SistemaBonos")
    public PayBonusSystem bonusSystem;
    @JsonProperty(value = "PermiteBonos")
    public String allowBonusSystem;
    @JsonProperty(value = "LabelBotonBonos")
    public String labelPayBonus;

    /**
     * Returns true only for "S" or "s"; null, an empty string or any other text such as "N" gives
     * false.
     */
    public boolean isallowLocalNotification()
    {
        // TextUtils.isEmpty covers null as well as "", so the equalsIgnoreCase call below never
        // runs on null.
        if(TextUtils.isEmpty(allowLocalNotification))
        {
            return false;
        }
        return allowLocalNotification.equalsIgnoreCase("S");
    }
}
