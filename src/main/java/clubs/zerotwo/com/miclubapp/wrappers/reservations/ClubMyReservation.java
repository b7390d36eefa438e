package clubs.zerotwo.com.miclubapp.wrappers.reservations;

import android.text.TextUtils;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

/**
 * One of the member's reservations; typeReservation 2 is an entry in a raffle.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class ClubMyReservation {

    @JsonProperty("Icono")
    public String icon;

    @JsonProperty("NombreServicio")
    public String nameService;

    @JsonProperty("TipoReserva")
    public int typeReservation;

    @JsonProperty("Hora")
    public String hour;

    @JsonProperty("NombreElemento")
    public String nameElement;

    @JsonProperty("NombreClubAsociado")
    public String nameClubReservationAssociated;

    @JsonProperty("LabelSorteo")
    public String labelTagRaffle;

    @JsonProperty("Elementos")
    public List<String> elements;

    @JsonProperty("GrupoInvitados")
    public List<String> groupGuests;

    /**
     * The elements of the reservation in one line, such as "Cancha 1, Cancha 2"; "" without any.
     */
    public String getElementFormat() {
        return elements == null ? "" : TextUtils.join(", ", elements);
    }

    /**
     * The guests of the reservation's group in one line; "" without any.
     */
    public String getGroupGuestFormat() {
        return groupGuests == null ? "" : TextUtils.join(", ", groupGuests);
    }
}
