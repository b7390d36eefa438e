package clubs.zerotwo.com.miclubapp.wrappers.hotel;

import clubs.zerotwo.com.miclubapp.wrappers.events.ClubField;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * A field of the guest form of a booking.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class ClubHotelField extends ClubField {
}
