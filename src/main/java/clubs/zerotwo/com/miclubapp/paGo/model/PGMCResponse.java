package clubs.zerotwo.com.miclubapp.paGo.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * Parameters of the payment platform, as the server sends them in "ParametrosPaGo".
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class PGMCResponse
{
}
