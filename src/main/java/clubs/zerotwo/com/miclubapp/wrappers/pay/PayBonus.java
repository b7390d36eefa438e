package clubs.zerotwo.com.miclubapp.wrappers.pay;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * A bonus that can pay for a reservation.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class PayBonus
{
    @JsonProperty(value = "Nombre")
    public String name;
    @JsonProperty(value = "ValorTexto")
    public String textValue;
}
