/*
 * Maps a JSON object holding an action, the ParametrosPaGo response, a list of post parameters and
 * IDReserva onto public fields, and skips any other keys during parsing.
 */
package clubs.zerotwo.com.miclubapp.wrappers.pay;

import clubs.zerotwo.com.miclubapp.paGo.model.PGMCResponse;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class PayBonusParamsPay
{
    @JsonProperty(value = "Action")
    public String action;
    @JsonProperty(value = "ParametrosPaGo")
    public PGMCResponse iapago;
    @JsonProperty(value = "ParametrosPost")
    public List<PayPostParams> paramPost;
    @JsonProperty(value = "IDReserva")
    public String id;
}
