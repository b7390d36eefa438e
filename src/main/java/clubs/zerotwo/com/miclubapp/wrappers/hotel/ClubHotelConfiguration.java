/*
 * Maps the hotel booking configuration from JSON into public fields, many kept in pairs: one for
 * stays and one, suffixed OnlyDay, for day passes. Some methods pick one value of a pair from the
 * reservation type: "Estadia" in any case selects the stay value, and any other type selects the
 * day-pass value. Others join the form fields into one bracketed, comma-separated string and reset
 * each entry of the four field lists. The object keeps no other state, so it must be filled by
 * deserialization before use.
 */
package clubs.zerotwo.com.miclubapp.wrappers.hotel;

import android.text.TextUtils;

import clubs.zerotwo.com.miclubapp.utils.Utils;
import clubs.zerotwo.com.miclubapp.wrappers.events.ClubField;
import clubs.zerotwo.com.miclubapp.wrappers.pay.PayType;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

/**
 * Unknown JSON keys are skipped instead of failing the whole parse, so extra settings from the
 * server do not stop reading.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class ClubHotelConfiguration {

    @JsonProperty("TipoPago")
    public List<PayType> payTypes;

    @JsonProperty("SeleccionFechasHeaderLabel")
    public String selectDatesHeaderLabel;

    @JsonProperty("LabelDuenoReserva")
    public String memberLabelReservation;

    @JsonProperty("LabelDuenoInvitado")
    public String guestLabelReservation;

    @JsonProperty("BotonInvitado")
    public String buttonGuesst;

    @JsonProperty("BotonCorral")
    public String buttonCrib;

    @JsonProperty("BotonNinera")
    public String nannyButton;

    @JsonProperty("BotonAdicional")
    public String aditionalButton;

    @JsonProperty("BotonInvitadoPasadia")
    public String buttonGuesstOnlyDay;

    @JsonProperty("BotonCorralPasadia")
    public String buttonCribOnlyDay;

    @JsonProperty("BotonNineraPasadia")
    public String nannyButtonOnlyDay;

    @JsonProperty("BotonAdicionalPasadia")
    public String aditionalButtonOnlyDay;

    @JsonProperty("LabelDuenoReservaPasadia")
    public String memberLabelReservationOnlyDay;

    @JsonProperty("LabelDuenoInvitadoPasadia")
    public String guestLabelReservationOnlyDay;

    /**
     * Stay form fields; fieldsOnlyDay holds the day-pass set, and both feed the two getValuesForm
     * methods and cleanData.
     */
    @JsonProperty("CamposReserva")
    public List<ClubField> fields;

    @JsonProperty("CamposReservaPasadia")
    public List<ClubField> fieldsOnlyDay;

    @JsonProperty("FormularioInvitado")
    public String guestForm;


    @JsonProperty("FormularioInvitadoPasadia")
    public String guestFormOnlyDay;

    @JsonProperty("CamposInvitado")
    public List<ClubHotelField> formFieldsGuest;

    @JsonProperty("CamposInvitadoPasadia")
    public List<ClubHotelField> formFieldsGuestOnlyDay;

    @JsonProperty("PermiteEditarinvitados")
    public String allowEditGuest;

    @JsonProperty("LabelBotonPagar")
    public String labelPayButton;

    @JsonProperty("PermiteEliminarReservaSocio")
    public String allowDeleteReservationPartner;

    @JsonProperty("LabelEliminarReservasocio")
    public String labelDeleteReservationButton;

    @JsonProperty("PermiteOtroValorHotel")
    public String allowOtherValueHotel;

    @JsonProperty("InvitadoExternoSocio")
    public String showGuestExternalMemberOption;

    @JsonProperty("InvitadoExternoSocioPasadia")
    public String showGuestExternalMemberOptionOnlyDay;

    @JsonProperty("MostrarDetalleHabitacion")
    public String showDetail;

    @JsonProperty("LabelBotonAcompanante")
    public String labelCompanion;

    @JsonProperty("LabelBotonAcompanantePasadia")
    public String labelCompanionOnlyDay;

    @JsonProperty("Observaciones")
    public String comments;

    @JsonProperty("ObservacionesPasadia")
    public String commentsOnlyDay;

    @JsonProperty("TextoLegal")
    public String legalText;

    @JsonProperty("PermiteVistaFechaCalendario")
    public String allowCalendarView;

    @JsonProperty("TiposReserva")
    public List<ClubHotelResType> types;

    /**
     * True only when showDetail equals "S" ignoring case; null or empty text keeps the default
     * false.
     */
    public boolean showDetailRoom(){
        boolean allow = false;
        if (!TextUtils.isEmpty(showDetail)){
            allow = showDetail.equalsIgnoreCase("S");
        }
        return allow;
    }

    /**
     * Joins each field's getVaccineForm text between brackets, separated by commas; fields A and B
     * give "[A,B]". A null list and an empty list both give "[]".
     */
    public String getValuesForm() {
        String values = "[";
        if (fields == null) return "[]";

        for (ClubField clubField : fields) {
            // The comma depends on whether any text has been appended yet, so an entry that adds
            // nothing leaves the buffer at "[" and the next entry gets no leading comma.
            if (!values.equals("[")) {
                values += ",";
            }
            values += clubField.getVaccineForm();
        }
        values += "]";
        return values;
    }

    /**
     * Same joining as getValuesForm, over the day-pass field list.
     */
    public String getValuesFormOnlyDay() {
        String values = "[";
        if (fieldsOnlyDay == null) return "[]";

        for (ClubField clubField : fieldsOnlyDay) {
            if (!values.equals("[")) {
                values += ",";
            }
            values += clubField.getVaccineForm();
        }
        values += "]";
        return values;
    }
    
    /**
     * Calls cleanData on every entry of the stay and day-pass reservation fields and guest form
     * fields, skipping null lists; payTypes and types are not touched.
     */
    public void cleanData(){
        if(fields != null){
            for (ClubField field : fields) {
                field.cleanData();
            }
        }
        if(fieldsOnlyDay != null){
            for (ClubField field : fieldsOnlyDay) {
                field.cleanData();
            }
        }
        if(formFieldsGuestOnlyDay != null){
            for (ClubHotelField field : formFieldsGuestOnlyDay) {
                field.cleanData();
            }
        }
        if(formFieldsGuest != null){
            for (ClubHotelField field : formFieldsGuest) {
                field.cleanData();
            }
        }
    }

    /**
     * A null type gives false; otherwise the stay or day-pass flag is passed to
     * Utils.checkShowServiceField and its answer is returned.
     */
    public boolean isAllowGuestExternalOption(ClubHotelResType resType) {
        if (resType != null) {
            if (resType.type.equalsIgnoreCase("Estadia")) {
                return Utils.checkShowServiceField(showGuestExternalMemberOption);
            }else{
                return Utils.checkShowServiceField(showGuestExternalMemberOptionOnlyDay);
            }
        }
        return false;
    }


    public String getLabelCompanion(ClubHotelResType resType){
        if(resType != null){
            if(resType.type.equalsIgnoreCase("Estadia")){
                return labelCompanion;
            }else{
                return labelCompanionOnlyDay;
            }
        }
        // A null type returns an empty string, though the chosen label field may itself be null.
        return "";
    }

}
