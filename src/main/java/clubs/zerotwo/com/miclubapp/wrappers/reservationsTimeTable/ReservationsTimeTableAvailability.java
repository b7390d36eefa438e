package clubs.zerotwo.com.miclubapp.wrappers.reservationsTimeTable;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * One hour of one day of the timetable; isSelected holds the member's pick.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class ReservationsTimeTableAvailability {

    @JsonProperty("IDElemento")
    public String idElement;

    @JsonProperty("Fecha")
    public String date;

    @JsonProperty("Dia")
    public String day;

    @JsonProperty("Hora")
    public String hour;

    @JsonProperty("HoraTexto")
    public String visualHour;

    /**
     * "S" when the hour can be picked.
     */
    @JsonProperty("Disponible")
    public String available;

    @JsonProperty("LabelNoDisponible")
    public String labelNoAvailable;

    /**
     * What the hour counts against the service's maximum.
     */
    @JsonProperty("HorasDescuento")
    public int discountHours;

    @JsonProperty("Seleccionado")
    public boolean isSelected;
}
