/*
 * Immutable value holding one hour label as a string.
 */
package clubs.zerotwo.com.miclubapp.adapters.recyclerAdapter.kotlin.adapters

data class ReservationDateTableUI(val hour: String)
