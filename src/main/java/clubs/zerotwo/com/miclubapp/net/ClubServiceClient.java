package clubs.zerotwo.com.miclubapp.net;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import clubs.zerotwo.com.miclubapp.ClubApplication;
import clubs.zerotwo.com.miclubapp.ClubConstants;
import clubs.zerotwo.com.miclubapp.ClubContext;
import clubs.zerotwo.com.miclubapp.homedbManager.ModulesWriteDBManager;
import clubs.zerotwo.com.miclubapp.managers.SCManager;
import clubs.zerotwo.com.miclubapp.wrappers.ClubInformation;
import clubs.zerotwo.com.miclubapp.wrappers.ClubMember;
import clubs.zerotwo.com.miclubapp.wrappers.ClubServerResponse;

import com.dingo.activities.net.DingoHttpComponentsClientHttpRequestFactory;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.MapperFeature;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.IOException;
import java.util.List;

import org.springframework.http.client.SimpleClientHttpRequestFactory;
import org.springframework.util.LinkedMultiValueMap;
import org.springframework.util.MultiValueMap;
import org.androidannotations.annotations.AfterInject;
import org.androidannotations.annotations.EBean;
import org.androidannotations.annotations.RootContext;
import org.androidannotations.rest.spring.annotations.RestService;
import clubs.zerotwo.com.miclubapp.wrappers.ClubGallery;
import clubs.zerotwo.com.miclubapp.wrappers.ClubGuestMember;
import clubs.zerotwo.com.miclubapp.wrappers.ClubRestaurant;
import clubs.zerotwo.com.miclubapp.wrappers.ClubSection;
import clubs.zerotwo.com.miclubapp.wrappers.directory.ClubContact;
import clubs.zerotwo.com.miclubapp.wrappers.events.ClubEvents;
import clubs.zerotwo.com.miclubapp.wrappers.events.EventConfig;
import clubs.zerotwo.com.miclubapp.wrappers.news.ClubCommentNews;
import clubs.zerotwo.com.miclubapp.wrappers.news.ClubNews;
import clubs.zerotwo.com.miclubapp.wrappers.reservations.ClubResService;
import clubs.zerotwo.com.miclubapp.wrappers.documents.ClubFile;
import clubs.zerotwo.com.miclubapp.wrappers.reservations.ClubResDateElement;
import clubs.zerotwo.com.miclubapp.wrappers.reservations.ClubResElement;
import clubs.zerotwo.com.miclubapp.wrappers.reservations.ClubResElementResponse;
import clubs.zerotwo.com.miclubapp.wrappers.reservations.ClubResFilterElementDate;
import clubs.zerotwo.com.miclubapp.wrappers.reservations.ClubResHour;
import clubs.zerotwo.com.miclubapp.wrappers.reservations.ClubResHourResponse;
import clubs.zerotwo.com.miclubapp.wrappers.reservations.golf.ClubGolResHourTeeElement;
import clubs.zerotwo.com.miclubapp.wrappers.reservations.golf.ClubGolfCourseResElement;
import clubs.zerotwo.com.miclubapp.wrappers.reservations.golf.ClubResGolfElementResponse;
import clubs.zerotwo.com.miclubapp.wrappers.events.ClubMyEvent;
import clubs.zerotwo.com.miclubapp.wrappers.guests.ExcelGroupGuestResponse;
import clubs.zerotwo.com.miclubapp.wrappers.pay.PayResponse;
import clubs.zerotwo.com.miclubapp.wrappers.pqrs.ClubArea;
import clubs.zerotwo.com.miclubapp.wrappers.pqrs.ClubPQR;
import clubs.zerotwo.com.miclubapp.wrappers.pqrs.ClubPQRSType;
import clubs.zerotwo.com.miclubapp.wrappers.pqrs.ClubPQRService;
import clubs.zerotwo.com.miclubapp.wrappers.reservations.ClubMyReservation;
import clubs.zerotwo.com.miclubapp.wrappers.access.ClubAccessContractor;
import clubs.zerotwo.com.miclubapp.wrappers.access.ClubAccessGuest;
import clubs.zerotwo.com.miclubapp.wrappers.access.ClubAccessParameters;
import clubs.zerotwo.com.miclubapp.wrappers.billing.ClubBilling;
import clubs.zerotwo.com.miclubapp.wrappers.billing.ClubBillingResponse;
import clubs.zerotwo.com.miclubapp.wrappers.handicap.fedegolf.ClubFedegolfClub;
import clubs.zerotwo.com.miclubapp.wrappers.handicap.fedegolf.ClubFedegolfField;
import clubs.zerotwo.com.miclubapp.wrappers.handicap.fedegolf.ClubFedegolfUser;
import clubs.zerotwo.com.miclubapp.wrappers.reservations.assistant.ClubReservationAssistant;
import clubs.zerotwo.com.miclubapp.wrappers.reservations.assistant.ClubReservationAssistantResponse;
import clubs.zerotwo.com.miclubapp.wrappers.reservations.beneficiaries.ClubReservationMember;
import clubs.zerotwo.com.miclubapp.wrappers.reservations.modes.ClubReservationMode;
import clubs.zerotwo.com.miclubapp.wrappers.advertising.ClubAdResponse;
import clubs.zerotwo.com.miclubapp.wrappers.deliveries.DelDate;
import clubs.zerotwo.com.miclubapp.wrappers.deliveries.DelHour;
import clubs.zerotwo.com.miclubapp.wrappers.deliveries.DeliveryRestaurant;
import clubs.zerotwo.com.miclubapp.wrappers.deliveries.OrderUser;
import clubs.zerotwo.com.miclubapp.wrappers.deliveries.Product;
import clubs.zerotwo.com.miclubapp.wrappers.deliveries.ProductCategory;
import clubs.zerotwo.com.miclubapp.wrappers.exchanges.ClubExchange;
import clubs.zerotwo.com.miclubapp.wrappers.exchanges.ClubExchangeStory;
import clubs.zerotwo.com.miclubapp.wrappers.handicap.fedegolf.ClubFedegolfBrand;
import clubs.zerotwo.com.miclubapp.wrappers.handicap.fedegolf.ClubFedegolfHandicapDetail;
import clubs.zerotwo.com.miclubapp.wrappers.handicap.fedegolf.ClubFedegolfHandicapGame;
import clubs.zerotwo.com.miclubapp.wrappers.deliveries.DelConfig;
import clubs.zerotwo.com.miclubapp.wrappers.hotel.ClubHotelConfiguration;
import clubs.zerotwo.com.miclubapp.wrappers.hotel.ClubHotelGuess;
import clubs.zerotwo.com.miclubapp.wrappers.hotel.ClubHotelMemReservation;
import clubs.zerotwo.com.miclubapp.wrappers.hotel.ClubHotelReservation;
import clubs.zerotwo.com.miclubapp.wrappers.hotel.ClubHotelResponse;
import clubs.zerotwo.com.miclubapp.wrappers.hotel.HotelOnlyDay;
import clubs.zerotwo.com.miclubapp.wrappers.notifications.ClubNotification;
import clubs.zerotwo.com.miclubapp.wrappers.pay.PayReservationRes;
import clubs.zerotwo.com.miclubapp.wrappers.permissions.SchoolAuth;
import clubs.zerotwo.com.miclubapp.wrappers.permissions.SchoolStudent;
import clubs.zerotwo.com.miclubapp.wrappers.permissions.SchoolStudentResponse;
import clubs.zerotwo.com.miclubapp.employees.wrappers.access.ClubAccessResponse;
import clubs.zerotwo.com.miclubapp.employees.wrappers.pqr.ClubPQRState;
import clubs.zerotwo.com.miclubapp.wrappers.classifieds.Classified;
import clubs.zerotwo.com.miclubapp.wrappers.classifieds.ClassifiedCategory;
import clubs.zerotwo.com.miclubapp.wrappers.directory.ClubContactComment;
import clubs.zerotwo.com.miclubapp.wrappers.guests.ClubHistoryGuest;
import clubs.zerotwo.com.miclubapp.wrappers.submodules.ClubSubmodule;
import clubs.zerotwo.com.miclubapp.wrappers.webview.ClubWebView;
import clubs.zerotwo.com.miclubapp.employees.wrappers.schedule.ClubSchedule;
import clubs.zerotwo.com.miclubapp.wrappers.ClubToken;
import clubs.zerotwo.com.miclubapp.wrappers.benefits.BenefitCategory;
import clubs.zerotwo.com.miclubapp.wrappers.classifieds.ClassifiedConfig;
import clubs.zerotwo.com.miclubapp.wrappers.events.ClubField;
import clubs.zerotwo.com.miclubapp.wrappers.guests.ConfigGuestV1;
import clubs.zerotwo.com.miclubapp.wrappers.mail.ClubMailConfig;
import clubs.zerotwo.com.miclubapp.wrappers.mail.ClubMailResponse;
import clubs.zerotwo.com.miclubapp.wrappers.mail.ClubMailType;
import clubs.zerotwo.com.miclubapp.wrappers.news.ClubNewsConfig;
import clubs.zerotwo.com.miclubapp.wrappers.poll.ClubPollResponse;
import clubs.zerotwo.com.miclubapp.wrappers.benefits.Benefit;
import clubs.zerotwo.com.miclubapp.wrappers.documents.ClubFilePersonalDocument;
import clubs.zerotwo.com.miclubapp.wrappers.doors.ClubSectionDoor;
import clubs.zerotwo.com.miclubapp.wrappers.jobvacancies.JobVacancy;
import clubs.zerotwo.com.miclubapp.wrappers.jobvacancies.JobVacancyConfig;
import clubs.zerotwo.com.miclubapp.wrappers.missingobj.MissingObj;
import clubs.zerotwo.com.miclubapp.wrappers.missingobj.MissingObjCategory;
import clubs.zerotwo.com.miclubapp.wrappers.missingobj.MissingObjConfig;
import clubs.zerotwo.com.miclubapp.wrappers.poll.ClubVotingConfig;
import clubs.zerotwo.com.miclubapp.wrappers.valetParking.ClubMemberVehicle;
import clubs.zerotwo.com.miclubapp.wrappers.valetParking.ClubParkingConfig;
import clubs.zerotwo.com.miclubapp.wrappers.valetParking.ClubReqVehicle;
import clubs.zerotwo.com.miclubapp.managers.LabelManager;
import clubs.zerotwo.com.miclubapp.wrappers.contactRegister.ClubContactRegConfig;
import clubs.zerotwo.com.miclubapp.wrappers.diagnosic.ClubDiagnosic;
import clubs.zerotwo.com.miclubapp.wrappers.faqs.ClubFaqConfig;
import clubs.zerotwo.com.miclubapp.wrappers.localnotifications.ClubFlagLocalNotification;
import clubs.zerotwo.com.miclubapp.wrappers.localnotifications.ClubLocalNotification;
import clubs.zerotwo.com.miclubapp.wrappers.localnotifications.ClubResponseFlagNotification;
import clubs.zerotwo.com.miclubapp.wrappers.poll.ClubPollConfig;
import clubs.zerotwo.com.miclubapp.wrappers.routes.ClubRoute;
import clubs.zerotwo.com.miclubapp.wrappers.scorePoll.ClubScorePollConfig;
import clubs.zerotwo.com.miclubapp.wrappers.workingTools.ClubScorePollResponse;
import clubs.zerotwo.com.miclubapp.wrappers.workingTools.ClubWorkingToolResponse;
import clubs.zerotwo.com.miclubapp.wrappers.acknowledgesc.ClubAcknowledgeCategory;
import clubs.zerotwo.com.miclubapp.wrappers.acknowledgesc.ClubAcknowledgeConfig;
import clubs.zerotwo.com.miclubapp.wrappers.acknowledgesc.ClubAcknowledgeGroup;
import clubs.zerotwo.com.miclubapp.wrappers.acknowledgesc.ClubAcknowledgeHistory;
import clubs.zerotwo.com.miclubapp.wrappers.candidates.CandidateConfig;
import clubs.zerotwo.com.miclubapp.wrappers.diagnosic.ClubHistoryDiagnosic;
import clubs.zerotwo.com.miclubapp.wrappers.faqs.ClubFaqCategory;
import clubs.zerotwo.com.miclubapp.wrappers.faqs.ClubFaqQuestion;
import clubs.zerotwo.com.miclubapp.wrappers.movility.ClubMovility;
import clubs.zerotwo.com.miclubapp.wrappers.pasalapagina.PasalapaginaInfo;
import clubs.zerotwo.com.miclubapp.wrappers.pay.PayPaGoConfig;
import clubs.zerotwo.com.miclubapp.wrappers.reservations.ClubResTurnType;
import clubs.zerotwo.com.miclubapp.wrappers.reservations.services.ServiceCharacteristics;
import clubs.zerotwo.com.miclubapp.employees.wrappers.access.ClubLogGuest;
import clubs.zerotwo.com.miclubapp.employees.wrappers.access2.ClubAccess2Configuration;
import clubs.zerotwo.com.miclubapp.employees.wrappers.access2.ClubAccess2Guest;
import clubs.zerotwo.com.miclubapp.employees.wrappers.access2.ClubAccess2Object;
import clubs.zerotwo.com.miclubapp.wrappers.candidates.ClubCandidate;
import clubs.zerotwo.com.miclubapp.wrappers.contactRegister.ClubHistoryContactRegister;
import clubs.zerotwo.com.miclubapp.wrappers.deliverymen.DeliveryMen;
import clubs.zerotwo.com.miclubapp.wrappers.labor.ClubLaborConfiguration;
import clubs.zerotwo.com.miclubapp.wrappers.labor.ClubLaborMyPermissions;
import clubs.zerotwo.com.miclubapp.wrappers.labor.VacationDate;
import clubs.zerotwo.com.miclubapp.wrappers.vaccination.ClubVaccineBrand;
import clubs.zerotwo.com.miclubapp.wrappers.vaccination.ClubVaccineConfiguration;
import clubs.zerotwo.com.miclubapp.wrappers.vaccination.ClubVaccineUserInformation;
import clubs.zerotwo.com.miclubapp.wrappers.bags.BagPlace;
import clubs.zerotwo.com.miclubapp.wrappers.bags.BagUser;
import clubs.zerotwo.com.miclubapp.wrappers.bags.StoreConfig;
import clubs.zerotwo.com.miclubapp.wrappers.labor.ClubFilter;
import clubs.zerotwo.com.miclubapp.wrappers.labor.VacationAppovalRequest;
import clubs.zerotwo.com.miclubapp.wrappers.securitymovility.ClubSecurityCar;
import clubs.zerotwo.com.miclubapp.wrappers.securitymovility.ClubSecurityMovilityConfig;
import clubs.zerotwo.com.miclubapp.wrappers.workingaid.WorkingAid;
import clubs.zerotwo.com.miclubapp.wrappers.workingaid.WorkingAidAppovalRequest;
import clubs.zerotwo.com.miclubapp.wrappers.workingaid.WorkingAidConfig;
import clubs.zerotwo.com.miclubapp.wrappers.workingaid.WorkingAidRejectType;
import clubs.zerotwo.com.miclubapp.wrappers.workingaid.WorkingAidsMyRequest;
import clubs.zerotwo.com.miclubapp.wrappers.bags.BagHistory;
import clubs.zerotwo.com.miclubapp.wrappers.checkinglaboral.ClubCheckingLaborConfig;
import clubs.zerotwo.com.miclubapp.wrappers.checkinglaboral.ClubCheckingMember;
import clubs.zerotwo.com.miclubapp.wrappers.handicap.fedegolf.ClubFedegolfConfiguration;
import clubs.zerotwo.com.miclubapp.wrappers.pqrs.ClubPQRConfig;
import clubs.zerotwo.com.miclubapp.wrappers.reservations.services.ServiceCaddie;
import clubs.zerotwo.com.miclubapp.wrappers.reservations.services.ServiceCategoryCaddie;
import clubs.zerotwo.com.miclubapp.wrappers.reservationtickets.ClubServiceBuyTicket;
import clubs.zerotwo.com.miclubapp.wrappers.reservationtickets.ClubServiceTicket;
import clubs.zerotwo.com.miclubapp.wrappers.reservationtickets.ClubTicketsReservationsConfig;
import clubs.zerotwo.com.miclubapp.wrappers.securitymovility.ClubSecurityHistory;
import clubs.zerotwo.com.miclubapp.wrappers.securitymovility.ClubSecurityMovilityFormsResponse;
import clubs.zerotwo.com.miclubapp.wrappers.caddiesrequest.CaddiesRequestClubes;
import clubs.zerotwo.com.miclubapp.wrappers.caddiesrequest.CaddiesRequestConfig;
import clubs.zerotwo.com.miclubapp.wrappers.caddiesrequest.CaddiesRequestDates;
import clubs.zerotwo.com.miclubapp.wrappers.caddiesrequest.CaddiesRequestServices;
import clubs.zerotwo.com.miclubapp.wrappers.diagnosic.ClubDiagnosicValidation;
import clubs.zerotwo.com.miclubapp.wrappers.directory.ClubContactsConfig;
import clubs.zerotwo.com.miclubapp.wrappers.exchanges.ClubExchangeCity;
import clubs.zerotwo.com.miclubapp.wrappers.exchanges.ClubExchangeCountry;
import clubs.zerotwo.com.miclubapp.wrappers.exchanges.ClubExchangesConfig;
import clubs.zerotwo.com.miclubapp.wrappers.galleries.GalleryConfig;
import clubs.zerotwo.com.miclubapp.wrappers.reservations.ClubAssociatedReservation;
import clubs.zerotwo.com.miclubapp.wrappers.reservations.ClubReservationConfig;
import clubs.zerotwo.com.miclubapp.wrappers.caddiesrequest.CaddiesRequestCaddies;
import clubs.zerotwo.com.miclubapp.wrappers.caddiesrequest.CaddiesRequestHourElement;
import clubs.zerotwo.com.miclubapp.wrappers.caddiesrequest.CaddiesReservationRequest;
import clubs.zerotwo.com.miclubapp.wrappers.caddiesrequest.CaddiesScheduleCaddie;
import clubs.zerotwo.com.miclubapp.wrappers.caddiesrequest.CaddiesStatusRequest;
import clubs.zerotwo.com.miclubapp.wrappers.labor.LaborRejectType;
import clubs.zerotwo.com.miclubapp.wrappers.poll.PollHistory;
import clubs.zerotwo.com.miclubapp.wrappers.poll.VotingHistory;
import clubs.zerotwo.com.miclubapp.wrappers.raffleReservations.ClubRaffleDate;
import clubs.zerotwo.com.miclubapp.wrappers.raffleReservations.ClubRaffleElement;
import clubs.zerotwo.com.miclubapp.wrappers.raffleReservations.ClubRaffleElementsResponse;
import clubs.zerotwo.com.miclubapp.wrappers.raffleReservations.ClubRaffleMyReservation;
import clubs.zerotwo.com.miclubapp.wrappers.raffleReservations.ClubRaffleService;
import clubs.zerotwo.com.miclubapp.wrappers.benefits.BenefitConfiguration;
import clubs.zerotwo.com.miclubapp.wrappers.carpool.CarpoolConfig;
import clubs.zerotwo.com.miclubapp.wrappers.carpool.CarpoolMyRequest;
import clubs.zerotwo.com.miclubapp.wrappers.carpool.CarpoolResponse;
import clubs.zerotwo.com.miclubapp.wrappers.pay.PayReservationLaterReservation;
import clubs.zerotwo.com.miclubapp.wrappers.reservations.tickets.TicketDiscount;
import clubs.zerotwo.com.miclubapp.wrappers.reservationsTimeTable.ClubReservationsTimeTableService;
import clubs.zerotwo.com.miclubapp.wrappers.reservationsTimeTable.ReservationsTimeTableChild;
import clubs.zerotwo.com.miclubapp.wrappers.reservationsTimeTable.ReservationsTimeTableConfig;
import clubs.zerotwo.com.miclubapp.wrappers.reservationsTimeTable.ReservationsTimeTableElements;
import clubs.zerotwo.com.miclubapp.wrappers.reservationsTimeTable.ReservationsTimeTableMyReservations;

/**
 * Client for the club web service: it builds the request for each action, checks the status flag
 * in the reply, decodes the payload and stores the result in ClubContext. init() must run once
 * proxy and gContext are set, or no reply is parsed.
 */
@EBean
public class ClubServiceClient {


    /**
     * Inner, non-static class, so code outside this class has to create it through an instance, as
     * client.new TimeOutException(). It is thrown for any failure that is neither IOException nor
     * ServerDataException, so it covers more than timeouts.
     */
    public class TimeOutException extends Exception {

    }

    /**
     * Thrown when the server answers with status false, or in some methods with no usable data,
     * and carries the server's message. As a non-static inner class it can only be created through
     * a ClubServiceClient instance.
     */
    public class ServerDataException extends Exception {

        public ServerDataException(String errorMsg)
        {
            super(errorMsg);
        }
    }

    /**
     * Jackson mapper for the response envelopes. When it is null, the request is still sent, but
     * the reply is not parsed and the method returns null without throwing.
     */
    private ObjectMapper mMapper;
    /**
     * 30 * 1000 = 30,000 ms, which is 30 seconds.
     */
    private static final int CONNECTION_TIME_OUT = 30 * 1000;
    private static final int READ_TIME_OUT = 30 * 1000;

    /**
     * Port that performs the HTTP calls. Every request method uses it inside its try block, so if
     * it is null the NullPointerException comes back to the caller as TimeOutException.
     */
    @RestService
    ClubServiceRestPort proxy;

    /**
     * These must be assigned before any call. A null gContext makes every method return null
     * without sending a request. A null proxy fails inside the try and surfaces as
     * TimeOutException.
     */
    @RootContext
    Context gContext;

    String serverErrorLoginData;

    String baseUrl          = "https://www.members-portal.example/services/club.php";

    /**
     * A system property that, when set, points the client at another club.php than baseUrl, such
     * as the stand-in server on this machine.
     */
    public static final String SERVICE_URL_PROPERTY = "club.service.url";

    /**
     * Form field names of the POST requests. The server reads these strings as keys, so changing
     * one changes the request.
     */
    String serverAppVersion = "AppVersion";
    /**
     * The GET methods pass the values by position to the proxy.
     */
    String serverDevice = "Dispositivo";
    String serverTypeApp    = "TipoApp";
    /**
     * Sent unchanged as the device parameter on every request in this class.
     */
    String serverDeviceValue = "Android";

    String serverActionSplash = "siteoption";
    String serverActionLogin  = "getsocio";
    String serverActionInfoMember = "getinfosocio";
    String serverActionRecoverPassword = "getrecuperarclave";
    String serverActionRecoverEmployeePassword = "getrecuperarclaveempleado";
    String serverActionRestaurants = "getrestaurante";
    String serverActionEmployeeGalleries = "getgaleriaempleados";
    String serverActionServices = "getservicios";
    /**
     * These action strings are passed verbatim as the first argument of the proxy calls. They are
     * not checked anywhere in this class.
     */
    String serverActionElementsService = "getelementos";
    String serverActionDatesService = "getfechasdisponiblesservicio";
    String serverActionElementsDateService = "getdisponiblidadelementoservicio";
    String serverActionGolfCourses = "getcampos";
    String serverActionHoursService = "gethoras";
    String serverActionHoursElementService = "getdisponiblidadelemento";
    String serverActionHoursWithoutElementService = "gethoradisponible";
    String serverActionElementsHourService = "getdisponiblidadfechahora";
    String serverActionMembers = "getsociosclub";

    /**
     * These are not the server's text. serverErrorResponse prefixes the server message in most
     * errors, and serverErrorData is the whole message when some replies come back with no data.
     */
    String serverErrorResponse="";
    String serverActionGolfTeeService = "getdisponibilidadcampo";
    String serverErrorData = "";

    /**
     * Action names that select the server operation. Editing one changes which operation a method
     * calls.
     */
    String serverActionMemberReservations = "getreservasocio";
    String serverActionInGroupMemberReservations = "getreservasocioinvitado";
    String serverActionGuestMember = "getinvitado";
    String serverActionMemberPQRS = "getpqrsocio";
    String serverActionClubAreas = "getareaclub";
    String serverActionClubEmployeeAreas = "getareaclubfuncionario";
    String serverActionGetPQRTypes = "gettipopqr";
    String serverActionGetPQREmployeeTypes = "gettipopqrfuncionario";
    String serverActionGetConfigPQR = "getconfiguracionpqr";
    String serverActionClubPQRServices = "getserviciopqr";
    String serverActionClubEmployeePQRService = "getserviciopqrfuncionario";

    /**
     * Members and employees call different actions, chosen per call from the user type in the club
     * context.
     */
    String serverActionIsUserChangedPhoto = "getactualizarfotosocio";
    String serverActionIsEmployeeChangedPhoto = "getactualizarfotoempleado";
    String serverActionCanUserBeAdded = "verificarsociogrupo";

    String serverActionAssistants = "getauxiliares";

    //Server Variables
    String serverActionModes = "getmodalidades";
    String serverActionAssociatedReservations = "getreservaasociada";

    String serverActionPreviousGuestMember = "getmisinvitados";

    String serverActionAccessParameters = "getparametroacceso";
    String serverActionAccessEmployeeParameters = "getparametrosempleados";

    //Member Beneficiaries.
    String serverActionBeneficiaries = "getbeneficiarios";

    //BILLINGS
    String serverActionBillings = "getfactura";

    //FEDEGOLF
    String serverActionHandicapUserCode = "getusuariocodigofedegolf";
    String serverActionHandicapUserName = "getusuarionombrefedegolf";
    String serverActionFedeClub = "getclubfedegolf";
    String serverActionFedeField = "getcanchafedegolf";


    //Parametros para Federacion de Golf
    String serverActionFedeBrand = "getmarcafedegolf";
    String serverActionFedegolfCardUser = "carnefedegolf";
    String serverActionFedeHandicap = "gethandicapfedegolf";
    String serverActionFedeGamesHandicap = "getgamesjugador";
    String serverActionFedeDetailHandicap  = "getgamesfedegolf";

    //Anuncios para central de avisos
    String serverActionAds  = "getpublicidad";

    /*
    EXCHANGES - CANJES*/
    String serverActionClubExchange = "getlistaclubes";
    String serverActionExchangeMember = "getsolicitudcanje";
	
	// SCHOOL
	String serverActionSchoolStudents = "getestudiantes";
	/**
	 * The action names are sent as the first argument to proxy, so editing one changes which
	 * server operation runs.
	 */
	String serverActionSchoolValidate = "validasegundaclave";
    String serverActionAuthsMember = "getmisautorizacionessalida";
    String serverActionSchoolDelete = "cancelaautorizacionsalida";
	
	// HOTEL
	String serverActionRoomsHotel = "getvalidafecha";
    String serverActionGuestHotel = "getmisinvitadoshotel";
    String serverActionHotelResMember = "getmisreservashotel";
    String serverActionConfHotel = "getconfiguracionhotel";
	
	// NOTIFICATIONS
	String serverActionMemberNotification = "getnotificaciones";
    /**
     * Each action string selects the server operation. Changing a value sends the same parameters
     * to a different operation.
     */
    String serverActionCategoryClassifieds = "getcatagoriaclasificado";
    String serverActionClassifieds = "getclasificado";
    String serverActionCloseSession = "setcerrarsesion";
    String serverActionValidatePayRes = "validapagoreserva";//valida pago de reserva
    String serverActionValidatePayHotel = "validapagoreservahotel";//valida pago para reservacion de hotel
    /**
     * This string and the member variant are the only difference between getContactComments and
     * getContactMemberComments, which use the same proxy method.
     */
    String serverContactComments="getcalificaciondirectorio";
    String serverContactMemberComments = "getcalificaciondirectoriosocios";

    String serverGetSubmodules = "getsubmodulo";
    String serverActionWebModule = "getmodulowebview";
    /**
     * V1 and V2 go through different proxy methods, but both replies are parsed as lists of
     * ClubHistoryGuest.
     */
    String serverActionHistoryGuestV1 = "getingresosalidainvitadov1";

    String serverActionHistoryGuestV2 = "getingresosalidaautorizacionesinvitados";
    /**
     * The contractor history is parsed as ClubHistoryGuest as well.
     */
    String serverActionHistoryContractors = "getingresosalidaautorizacionescontratista";

    String serverActionVerifyDocument = "getinvitadodocumento";
    String serverActionGetPQRStates = "getestadopqr";
    String serverActionSchedule = "getagenda";

    String serverGetMail = "getcorrespondencia";
    String serverGetMailTypes = "gettipocorrespondencia";

    String userToken = "YOUR_TOKEN_USER";
    String pwdToken = "YOUR_TOKEN_PASSWORD";
    //Auth
    String actionGetToken = "gettoken";

    String serverGetMailConfig = "getconfiguracioncorrespondencia";

    String serverActionGetNewsConfig = "getconfiguracionnoticias";

    //Classifieds
    String serverClassifiedConfig = "getconfiguracionclasificado";
    String serverActionSearchTag = "getpresalida";

    String serverGetGuestDynamic = "getcamposinvitados";
    String serverGetCofigGuest = "getconfiguracioninvitadosv1";

    String serverGetContractorDynamic = "getcamposcontratista";

    String serverActionBenefits = "getbeneficio";

    String serverActionCategoryBenefits = "getcategoriabeneficio";

    /**
     * The action names below are sent as the first argument and select the server operation, so
     * each must match what the server expects.
     */
    String serverActionGetConfigBenefits = "getconfiguracionbeneficios";

    String serverMissingObjConfig = "getconfiguracionobjetosperdidos";
    String serverActionCategoryMissing = "getcategoriaobjetosperdidos";
    String serverActionMissingObj = "getobjetosperdidos";
    String serverActionMissingUserObj = "getmissolictudesobjetosperdidos";
    String serverActionPersonalDocuments = "getdocumentopersonal";
    String serverRemoveHotelGuest = "seteliminainvitadohotel";
    String serverActionDoors = "getpuertas";
    String serverActionGetReqVehicles = "getsolicitudentrega";
    String serverGetParkingConfig = "getconfiguracionvalet";
    String serverGetVehicles = "getvehiculoregistradosocio";

    String serverActionVotingConfig = "getconfiguracionvotacion";

    /**
     * Each string is sent verbatim as the action parameter and selects the server operation. It
     * must match the server's name exactly, spelling included.
     */
    String serverActionPollConfig = "getconfiguracionencuesta";
    String serverActionFieldsAccess = "getcampoacceso";

    String serverActionGetDiagnosicFields = "getdiagnostico";
    String serverActionGetContactRegConfig = "getconfiguracionregistrocontacto";

    String actionWorkingTools = "getdotacion";

    String serverActionGetConfigScorePoll = "getconfiguracionencuestacalificacion";
    String serverActionGetScorePoll = "getencuestacalificacion";

    String serverActionGetRoutes = "getrutas";
    String serverActionGetUsersRoute = "getpersonasruta";
    String setFlagsAction = "getverificaaccion";
    String serverActionGetLocalNotification = "getnoticacionlocal";
    String serverActionLabels = "getlabels";
    String serverActionGetFaqConfig = "getconfiguracionfaq";
    /**
     * Server action names. Each method passes one as the first argument of its proxy call.
     */
    String serverActionCategoryFaq = "getcategoriasfaq";
    String serverActionGetQuestionsFaq= "getpreguntasfaq";
    String serverActionGetMovilityFields = "getmovilidad";
    String serverGetAknowledge = "getconfiguracionreconocimiento";
    String serverGetCategoryAknowledge = "getcategoriareconocimiento";
    String serverGetAknowledgeGroup = "getgruporeconocimiento";
    String serverActionAcknowledgeHistory = "getreconocimientoenviado";
    String serverActionGetReservationsTurnTypes = "gettiporeserva";
    String serverActionGetDiagnosicHistory = "getmisdiagnosticos";
    String serverActionGetPasalapaginaInfo = "getconfiguracionpasalapagina";
    String servergetActionServicesReservation = "getserviciosadicionales";
    String serverActionGetPaGoConfig = "getconfiguracionpago";
    String serverActionCandidatesConfig = "getconfiguracionpostulados";

    /**
     * These action names are the first argument of every proxy call. Changing one changes which
     * server operation is invoked.
     */
    String serverActionGetCandidates = "getpostulados";
    String serverActionGetContactsRegisterHistory = "getmisregistroscontactos";
    String serverActionGetConfigVaccine = "getconfiguracionvacunacionv2";
    String serverActionGetVaccines = "getvacunasv2";
    String serverActionGetInfoUserVaccine = "getinformacionvacunacionv2";
    String serverActionGetConfigLabor = "getconfiguracionlaboral";
    String serverActionGetEndDateLabor = "getlaboralcalculafechafin";
    String serverActionGetMyPermissionsLabor = "getmissolicitudeslaborales";

    /* Action values */
    String serverActionGetVacationsApproval = "getsolicitudeslaboralesporaprobar";
    /**
     * Fixed action names for the methods that take no action argument. Callers of the other
     * methods supply their own action string.
     */
    String serverActionGetVacationsApprovalFilter = "getfiltrosolicitudeslaboralesporaprobar";
    String serverActionGetFilterTextElements = "getfiltroelementoportexto";
    String serverActionGetFilterListElements = "getfiltroelementoporboton";

    String serverActionGetConfigAccess2 = "getconfiguracionautorizaciones";
    String serverActionVerifyDocument2 = "getinvitadodocumento2";
    String serverActionGetStoryAccess2 = "gethistorialaccesosinvitado";
    String serverActionGetObjectsAccess2 = "getobjetossugeridosinvitado";

    String serverActionGetSecurityMovilityConfig = "getconfiguracionseguridadvial";
    String serverActionGetSecurityMovility = "getseguridadvial";
    String serverActionGetSecurityCars = "getcarrosseguridadvial";
    String serverActionGetSecurityMovilityHistory = "gethistorialseguridadvial";

    //fedegolf
    String serverActionGetConfigFedegolf="getconfiguracionfedegolf";

    //servicios - talonaras
    String serverActionGetConfigServicesTickets="getconfiguraciontaloneras";
    String serverActionGetServicesTickets="gettalonerasrevicios";
    String serverActionGetStateAccountTickets="getestadocuentataloneras";
    String serverActionValidateTicketBuy="validapagotalonera";

    //servicios-caddies
    String servergetActionCaddiesReservation="getcaddiesdisponibles";
    String servergetActionCategoryCaddiesReservation="getcategoriascaddies";

    String serverActionGetConfigCheckinLabor="getconfiguracioncheckinglaboral";
    String serverActionGetMyCheckingLabor="getmicheckinglaboral";
    /**
     * The values of these fields are the action names sent to the proxy, so changing one changes
     * the server action requested. The field names themselves are only local labels.
     */
    String serverActionValidateFillDiagnosic = "validarautodiagnosticousuario";

    String serverActionGetReservationConfig = "getconfiguracionreservas";
    String serverActionGetReservationsCategories = "getcategoriasreservas";
    String serverActionGetClubesAsociatedReservations = "getclubesasociadosreserva";

    String serverActionGetConfigRequestCaddies = "getconfiguracioncaddies";
    String serverActionGetClubesRequestCaddies = "getclubescaddies";
    String serverActionGetServicesRequestCaddies = "getservicioscaddies";
    String serverActionGetDatesRequestCaddies = "getfechasdisponiblesserviciocaddies";

    /**
     * These strings are passed verbatim as the action argument to proxy. Editing one changes which
     * action is requested.
     */
    String serverActionGetHourElementsRequestCaddies = "getdisponibilidadelementoserviciocaddie";
    String serverActionGetCaddiesRequestCaddies = "getcaddiesdisponiblescaddies";
    String serverActionGetStatusRequestCaddies = "getestadosolicitudcaddierappi";
    String serverActionGetMemberRequestCaddies = "getmisreservascaddiessocio";
    String serverActionGetEmployeeRequestCaddies = "getmisreservascaddiesempleado";
    String serverActionGetScheduleCaddies = "getmiagendacaddie";
    String serverActionGetEmployeeClubesRequestCaddies ="getclubesagendacaddies";

    /**
     * Raffle actions. Services, dates, members and elements are requested by their own methods,
     * each narrowing by the ids returned from the previous one.
     */
    String serverActionRaffleServices = "getserviciossorteoturnos";
    String serverActionRaffleDates = "getfechassorteoturnos";
    String serverActionRaffleMembers = "getsociossorteosclub";
    String serverActionRaffleElements = "getelementofechasorteoturnos";
    String serverActionGetUserRaffleServices = "getmisreservasorteoturnos";

    String serverActionGetConfigCarpool="getconfiguracioncarpool";
    String serverActionGetCarpoolAvalaibles="getviajescarpooldisponibles";
    String serverActionGetMyPublicationsCarpool="getmisviajespublicadoscarpool";
    String serverActionGetMyRequestCarpool="getmisviajessolicitadoscarpool";

    String serverActionReservationsTimeTableConfig="getconfiguracionreservahorario";
    String serverActionReservationsTimeTableServices="getserviciosreservahorario";
    String serverActionReservationsTimeTableChildList="gethijosreservahorario";
    String serverActionReservationsTimeTableMyReservations="getmisreservashorario";
    String serverActionReservationsTimeTableElements="gethoraselementosreservahorario";
    String serverActionPayReservationParameters="getparametrospagoreserva";
    String servergetActionTicketDiscountReservation="getticketsdescuentoservicio";
    String servergetActionExternalGuestReservation="getcamposinvitadoexterno";

    /**
     * Creates the mapper and points the proxy at baseUrl with this client's request factory. proxy
     * and gContext must already be set, since proxy is used without a check.
     */
    @AfterInject
    public void init() {
        mMapper = new ObjectMapper();
        // Lets reply keys bind whatever their case, so a key sent as "IDCLUB" still fills idClub.
        mMapper.configure(MapperFeature.ACCEPT_CASE_INSENSITIVE_PROPERTIES, true);

        proxy.setRootUrl(System.getProperty(SERVICE_URL_PROPERTY, baseUrl));

        DingoHttpComponentsClientHttpRequestFactory httpRequestFactory = new DingoHttpComponentsClientHttpRequestFactory(gContext);

        // Replaces the template's default factory; the new one is built with gContext.
        proxy.getRestTemplate().setRequestFactory(httpRequestFactory);
        ((SimpleClientHttpRequestFactory) proxy.getRestTemplate().getRequestFactory()).setReadTimeout(READ_TIME_OUT);
        ((SimpleClientHttpRequestFactory) proxy.getRestTemplate().getRequestFactory()).setConnectTimeout(CONNECTION_TIME_OUT);
    }

    /**
     * Loads the club's site options and writes splashes, geo data, club info, login labels and app
     * modules into ClubContext. Returns null when activity is null, the reply is empty or it
     * cannot be parsed.
     */
    public ClubInformation getSystemParameters(Activity activity, String idMember) throws IOException,
            TimeOutException, ServerDataException {

        ClubInformation clubInfo = null;
        // Without an activity there is no ClubContext, so no request is made.
        if (activity == null) {
            return null;
        }

        Log.d("CLUBES_SITEOPTION", "site option start");
        ClubContext context = ((ClubApplication) activity.getApplication()).getContext();

        try {
            String token = TokenHelper.getToken(this);
            String serverResponse;
            String idClub = context.getCurrentIdClub();
            // With no member id the request is sent for the club only; otherwise the member's id
            // is sent under the key from getKeyParamWSUserId().
            if (TextUtils.isEmpty(idMember)) {
                serverResponse = proxy.getServerAction(serverActionSplash, idClub, String.valueOf(ClubConstants.VERSION_CODE), serverDeviceValue, context.getUserType(), token);
            } else {
                serverResponse = proxy.getServerMemberUserAction(serverActionSplash, idClub
                        , context.getKeyParamWSUserId(), idMember
                        , String.valueOf(ClubConstants.VERSION_CODE), serverDeviceValue,
                        context.getUserType(), token);
            }

            // An empty reply, or a client whose init() has not run, is skipped without an error
            // and the method returns null.
            if (!TextUtils.isEmpty(serverResponse) && mMapper != null) {
                ClubServerResponse<List<ClubInformation>> result = mMapper.readValue(serverResponse, new TypeReference<ClubServerResponse<List<ClubInformation>>>() {});

                if (!result.status) {
                    throw new ServerDataException(result.message);
                }

                if (result.data == null) {
                    throw new ServerDataException(serverErrorData);
                }

                // Only the first entry is used. An empty list throws here and leaves through the
                // last catch as TimeOutException.
                clubInfo = result.data.get(0);

                // Each part of the site options is stored before the module listeners are
                // notified.
                context.writeSplash(clubInfo.splashes);
                context.writeGeoGeneral(clubInfo.geoInfo);

                context.writeInfoClub(clubInfo);

                context.writeLabelsLoginHandicap(clubInfo);

                context.writeAppModules(clubInfo.appDrawerModules, clubInfo.appCenterModules);
                // getInstance may return null; in that case the write is not announced.
                ModulesWriteDBManager modules = ModulesWriteDBManager.getInstance();
                if(modules != null){
                    modules.notifyWriteDB();
                }
            }
        } catch (JsonProcessingException e) {
            // Parse errors are only logged; the method then returns null.
            Log.d("info:json_Error", e.toString());
        } catch (IOException e) {
            // JsonProcessingException is a subclass of IOException, so its catch has to stay above
            // this one or parse errors would be rethrown instead of only logged.
            Log.d("info:ioexception_Error", e.toString());
            throw e;
        } catch (ServerDataException e) {
            throw e;
        } catch (Exception e) {
            // Any other failure is logged and reported as TimeOutException, and the original
            // exception is not kept.
            Log.d("info:exception_Error", e.toString());
            throw new TimeOutException();
        }

        return clubInfo;
    }

    /**
     * Fetches the current member's details and stores them in ClubContext. Returns null when
     * gContext is null, the reply carries no data or it cannot be parsed.
     */
    public ClubMember getInfoMember(String serverData) throws IOException, TimeOutException, ServerDataException {

        if(gContext != null) {
            ClubContext context = ((ClubApplication) gContext.getApplicationContext()).getContext();
            SCManager manager =  SCManager.getInstance();
            ClubMember clubMember = null;

            // This runs outside the try, so anything encode throws reaches the caller unwrapped
            // rather than as TimeOutException.
            String encoded = manager.encode(serverData);

            try {
                String token = TokenHelper.getToken(this);

                MultiValueMap<String, Object> data = new LinkedMultiValueMap<String, Object>();

                // Form fields for the POST; "action" chooses the server operation and "TokenID"
                // carries the token from TokenHelper.
                data.add("action", this.serverActionInfoMember);
                data.add("data", encoded);
                data.add(this.serverAppVersion, String.valueOf(ClubConstants.VERSION_CODE));
                data.add(this.serverDevice, serverDeviceValue);
                data.add(this.serverTypeApp, context.getUserType());
                data.add("TokenID", token);
                data.add("IDClub", context.getCurrentIdClub());
                data.add("LANG", context.getCurrentLocaleLanguage());

                String serverResponse = proxy.setServerPost(data);

                // An empty reply, or a client whose init() has not run, is skipped without an
                // error and the method returns null.
                if (!TextUtils.isEmpty(serverResponse) && mMapper != null) {
                    // The payload is expected to be an encoded string. It is decoded by SCManager
                    // and then parsed a second time, into ClubMember.
                    ClubServerResponse<String> result = mMapper.readValue(serverResponse, new TypeReference<ClubServerResponse>() {
                    });

                    if (!result.status) {
                        throw new ServerDataException(result.message);
                    }

                    // A successful reply with no data returns null, and nothing is written to the
                    // context.
                    if (result.data == null) {
                        return null;
                    }

                    String decoded = manager.decode(result.data);

                    clubMember = mMapper.readValue(decoded, new TypeReference<ClubMember>() {
                    });
                    // Replaces the stored member info with the newly parsed member.
                    context.writeMemberInfo(clubMember);
                }
            } catch (JsonProcessingException e) {
                // Parse errors are only logged; the method then returns null.
                Log.d("json_Error", e.toString());
            } catch (IOException e) {
                throw e;
            } catch (ServerDataException serverDataException) {
                throw serverDataException;
            } catch (Exception e) {
                // Any other failure is reported as TimeOutException, and the original exception is
                // not kept.
                throw new TimeOutException();
            }
            return clubMember;
        }else{
            return null;
        }
    }

    /**
     * Sends the login data and, on success, stores the member returned by the server. Returns null
     * when activity is null, the reply carries no data or it cannot be parsed.
     */
    public ClubMember login(Activity activity, String serverData) throws IOException, TimeOutException, ServerDataException {

        ClubMember clubMember = null;

        // Without an activity no request is made and null is returned.
        if (activity != null) {
            ClubContext context = ((ClubApplication) activity.getApplication()).getContext();

            try {
                String token = TokenHelper.getToken(this);

                MultiValueMap<String, Object> data = new LinkedMultiValueMap<String, Object>();

                data.add("action", this.serverActionLogin);
                // serverData is posted as given, unlike getInfoMember, which passes it through
                // encode first.
                data.add("data", serverData);
                data.add(this.serverAppVersion, String.valueOf(ClubConstants.VERSION_CODE));
                data.add(this.serverDevice, serverDeviceValue);
                data.add(this.serverTypeApp, context.getUserType());
                data.add("TokenID", token);
                data.add("IDClub", context.getCurrentIdClub());
                data.add("LANG", context.getCurrentLocaleLanguage());

                String serverResponse = proxy.setServerPost(data);

                // An empty reply, or a client whose init() has not run, is skipped without an
                // error and the method returns null.
                if (!TextUtils.isEmpty(serverResponse) && mMapper != null) {
                    // The payload is expected to be an encoded string. It is decoded by SCManager
                    // and then parsed a second time, into ClubMember.
                    ClubServerResponse<String> result = mMapper.readValue(serverResponse, new TypeReference<ClubServerResponse>() {
                    });

                    if (!result.status) {
                        throw new ServerDataException(result.message);
                    }

                    // A successful reply with no data returns null, and nothing is written to the
                    // context.
                    if (result.data == null) {
                        return null;
                    }

                    SCManager manager =  SCManager.getInstance();
                    String decoded = manager.decode(result.data);

                    clubMember = mMapper.readValue(decoded, new TypeReference<ClubMember>() {
                    });
                    context.writeMemberInfo(clubMember);
                    // Runs after the member is stored and uses the club id from the reply, not the
                    // current one from the context.
                    context.saveLogin(activity, serverData, clubMember.idClub);
                }
            } catch (JsonProcessingException e) {
                // Parse errors are only logged; the method then returns null.
                Log.d("json_Error", e.toString());
            } catch (IOException e) {
                throw e;
            } catch (ServerDataException serverDataException) {
                throw serverDataException;
            } catch (Exception e) {
                // Any other failure is reported as TimeOutException, and the original exception is
                // not kept.
                throw new TimeOutException();
            }
        }
        return clubMember;
    }

    /**
     * Asks the server to recover the password for login, choosing the action by user type. Returns
     * the parsed envelope, or null when act is null or nothing could be parsed.
     */
    public ClubServerResponse recoverPassword(Activity act, String login) throws IOException, TimeOutException, ServerDataException {
        ClubServerResponse response = null;
        if (act != null) {
            try {
                String token = TokenHelper.getToken(this);
                // The context is resolved inside the try here, so a failed cast ends as
                // TimeOutException. Most other methods resolve it before the try and let such
                // errors escape unchanged.
                ClubContext clubContext = ((ClubApplication) act.getApplication()).getContext();
                String actionRecoverPassword = serverActionRecoverPassword;
                // A user type of "Empleado", in any letter case, switches to the employee recovery
                // action. A null user type throws here and surfaces as TimeOutException.
                if (clubContext.getUserType().equalsIgnoreCase("Empleado"))
                    actionRecoverPassword = serverActionRecoverEmployeePassword;
                String json = proxy.recoverPassword(actionRecoverPassword, login, clubContext.getCurrentIdClub(), String.valueOf(ClubConstants.VERSION_CODE), serverDeviceValue, clubContext.getUserType(), token);
                // A null or empty body, or an unset mapper, falls through with response still null
                // rather than raising an error.
                if (json != null) {
                    if (!TextUtils.isEmpty(json) && this.mMapper != null) {
                        response = this.mMapper.readValue(json, new TypeReference<ClubServerResponse<ClubMember>>() {
                        });
                        // The server message is used as is, without the serverErrorResponse prefix
                        // the other methods add.
                        if (!response.status) {
                            throw new ServerDataException(response.message);
                        }
                    }
                }
            } catch (JsonProcessingException e) {
                // Jackson's JsonProcessingException is a subclass of IOException, so this handler
                // must stay ahead of the IOException one. A body that fails to parse is only
                // logged, and the method returns null instead of throwing.
                Log.d("json_Error", e.toString());
            } catch (IOException io) {
                throw io;
            } catch (ServerDataException se) {
                // The status check throws ServerDataException inside the try. Without this
                // rethrow, the catch-all below would turn it into TimeOutException.
                throw se;
            } catch (Exception ex) {
                // Every other exception reaches the caller as a TimeOutException with no message
                // or cause. That includes unchecked ones from the token lookup, the proxy or the
                // mapping.
                throw new TimeOutException();
            }
        }

        return response;
    }

    /**
     * Same as the three-argument form with an empty section id.
     */
    public List<ClubSection> getSectionContent(String action, String idModule) throws IOException, TimeOutException, ServerDataException {
        return getSectionContent(action, idModule, "");
    }

    /**
     * Loads the sections of a module, optionally narrowed to idSection. Returns the envelope's
     * data, which may itself be null on success.
     */
    public List<ClubSection> getSectionContent(String action, String idModule, String idSection) throws IOException, TimeOutException, ServerDataException {
        List<ClubSection> response = null;
        if (gContext != null) {
            ClubContext clubContext = ((ClubApplication) gContext.getApplicationContext()).getContext();
            try {
                String token = TokenHelper.getToken(this);
                String json = proxy.getServerMemberUserActionModuleID(action, idSection, clubContext.getCurrentIdClub(), clubContext.getKeyParamWSUserId(), idModule, String.valueOf(ClubConstants.VERSION_CODE), serverDeviceValue, clubContext.getUserType(), token);
                if (json != null) {
                    if (!TextUtils.isEmpty(json) && this.mMapper != null) {
                        ClubServerResponse<List<ClubSection>> wrapper = this.mMapper.readValue(json, new TypeReference<ClubServerResponse<List<ClubSection>>>() {
                        });
                        if (!wrapper.status) {
                            throw new ServerDataException(serverErrorResponse + " " + wrapper.message);
                        } else {
                            response = wrapper.data;
                        }
                    }
                }
            } catch (JsonProcessingException e) {
                Log.d("json_Error", e.toString());
            } catch (IOException io) {
                throw io;
            } catch (ServerDataException se) {
                throw se;
            } catch (Exception ex) {
                throw new TimeOutException();
            }
        }
        return response;
    }

    /**
     * Loads news for a module and section. The section id follows the "SECTION_USER_ID" rule
     * below.
     */
    public List<ClubNews> getNews(String action, String idModule, String idSection, String newsAction) throws IOException, TimeOutException, ServerDataException {
        List<ClubNews> response = null;
        if (gContext != null) {
            ClubContext clubContext = ((ClubApplication) gContext.getApplicationContext()).getContext();
            try {
                String token = TokenHelper.getToken(this);
                if (!TextUtils.isEmpty(idSection)) {
                    // "SECTION_USER_ID" is never forwarded. It goes to the server as an empty
                    // section id, while null or other ids pass through unchanged.
                    if (idSection.equals("SECTION_USER_ID")) {
                        idSection = "";
                    }
                }
                String json = proxy.getServerMemberUserActionModuleIDSectionAction(action, newsAction, idSection, clubContext.getCurrentIdClub(), clubContext.getKeyParamWSUserId(), idModule, String.valueOf(ClubConstants.VERSION_CODE), serverDeviceValue, clubContext.getUserType(), token);
                if (json != null) {
                    if (!TextUtils.isEmpty(json) && this.mMapper != null) {
                        ClubServerResponse<List<ClubNews>> wrapper = this.mMapper.readValue(json, new TypeReference<ClubServerResponse<List<ClubNews>>>() {
                        });
                        if (!wrapper.status) {
                            throw new ServerDataException(serverErrorResponse + " " + wrapper.message);
                        } else {
                            response = wrapper.data;
                        }
                    }
                }
            } catch (JsonProcessingException e) {
                Log.d("json_Error", e.toString());
            } catch (IOException | ServerDataException io) {
                // One multi-catch that behaves the same as the two separate rethrow handlers in
                // the other methods.
                throw io;
            } catch (Exception ex) {
                throw new TimeOutException();
            }
        }
        return response;
    }

    /**
     * Loads the comments of one news item, identified by idNews.
     */
    public List<ClubCommentNews> getCommentNews(String action, String idModule, String idNews, String newsAction) throws IOException, TimeOutException, ServerDataException {
        List<ClubCommentNews> response = null;
        if (gContext != null) {
            ClubContext clubContext = ((ClubApplication) gContext.getApplicationContext()).getContext();
            try {
                String token = TokenHelper.getToken(this);
                String json = proxy.getServerPageAction(action, newsAction, idNews, clubContext.getCurrentIdClub(), clubContext.getKeyParamWSUserId(), idModule, String.valueOf(ClubConstants.VERSION_CODE), serverDeviceValue, clubContext.getUserType(), token);
                if (json != null) {
                    if (!TextUtils.isEmpty(json) && this.mMapper != null) {
                        ClubServerResponse<List<ClubCommentNews>> wrapper = this.mMapper.readValue(json, new TypeReference<ClubServerResponse<List<ClubCommentNews>>>() {
                        });
                        if (!wrapper.status) {
                            throw new ServerDataException(serverErrorResponse + " " + wrapper.message);
                        } else {
                            response = wrapper.data;
                        }
                    }
                }
            } catch (JsonProcessingException e) {
                Log.d("json_Error", e.toString());
            } catch (IOException | ServerDataException io) {
                throw io;
            } catch (Exception ex) {
                throw new TimeOutException();
            }
        }
        return response;
    }



    /**
     * Loads the club's restaurants. Only the club id and user type are sent, no member user id.
     */
    public List<ClubRestaurant> getRestaurants() throws IOException, TimeOutException, ServerDataException {
        List<ClubRestaurant> response = null;
        if (gContext != null) {
            ClubContext clubContext = ((ClubApplication) gContext.getApplicationContext()).getContext();
            try {
                String token = TokenHelper.getToken(this);
                String json = proxy.getServerAction(serverActionRestaurants, clubContext.getCurrentIdClub(), String.valueOf(ClubConstants.VERSION_CODE), serverDeviceValue, clubContext.getUserType(), token);
                if (json != null) {
                    if (!TextUtils.isEmpty(json) && this.mMapper != null) {
                        ClubServerResponse<List<ClubRestaurant>> wrapper = this.mMapper.readValue(json, new TypeReference<ClubServerResponse<List<ClubRestaurant>>>() {
                        });
                        if (!wrapper.status) {
                            throw new ServerDataException(serverErrorResponse + " " + wrapper.message);
                        } else {
                            response = wrapper.data;
                        }
                    }
                }
            } catch (JsonProcessingException e) {
                Log.d("json_Error", e.toString());
            } catch (IOException io) {
                throw io;
            } catch (ServerDataException se) {
                throw se;
            } catch (Exception ex) {
                throw new TimeOutException();
            }
        }
        return response;
    }

    /**
     * Loads the event configuration of a module. Returns a single object, not a list.
     */
    public EventConfig getEventConfig(String action, String idModule) throws IOException, TimeOutException, ServerDataException {
        EventConfig response = null;
        if (gContext != null) {
            ClubContext clubContext = ((ClubApplication) gContext.getApplicationContext()).getContext();
            try {
                String token = TokenHelper.getToken(this);
                String json = proxy.getServerMemberUserAction(action, clubContext.getCurrentIdClub(), clubContext.getKeyParamWSUserId(), idModule, String.valueOf(ClubConstants.VERSION_CODE), serverDeviceValue, clubContext.getUserType(), token);
                if (json != null) {
                    if (!TextUtils.isEmpty(json) && this.mMapper != null) {
                        ClubServerResponse<EventConfig> wrapperEventConfig = this.mMapper.readValue(json, new TypeReference<ClubServerResponse<EventConfig>>() {
                        });
                        if (!wrapperEventConfig.status) {
                            throw new ServerDataException(serverErrorResponse + " " + wrapperEventConfig.message);
                        } else {
                            // A successful envelope without data leaves response null, the same
                            // result as an empty body.
                            if (wrapperEventConfig.data != null)
                                response = wrapperEventConfig.data;
                        }
                    }
                }
            } catch (JsonProcessingException e) {
                Log.d("json_Error", e.toString());
            } catch (IOException io) {
                throw io;
            } catch (ServerDataException se) {
                throw se;
            } catch (Exception ex) {
                throw new TimeOutException();
            }
        }
        return response;
    }

    /**
     * Loads events for a module and section, filtered by filterType and filterValue.
     */
    public List<ClubEvents> getEvents(String action, String idModule, String idSection, String filterType, String filterValue) throws IOException, TimeOutException, ServerDataException {
        List<ClubEvents> response = null;
        if (gContext != null) {
            ClubContext clubContext = ((ClubApplication) gContext.getApplicationContext()).getContext();
            try {
                String token = TokenHelper.getToken(this);
                if (!TextUtils.isEmpty(idSection)) {
                    if (idSection.equals("SECTION_USER_ID")) {
                        idSection = "";
                    }
                }
                // Only filterValue is defaulted to empty; filterType is forwarded as given, even
                // when null.
                if (filterValue == null) {
                    filterValue = "";
                }
                String json = proxy.getServerEventSectionDateFilterAction(action, clubContext.getCurrentIdClub(), clubContext.getKeyParamWSUserId(), idModule, idSection, String.valueOf(ClubConstants.VERSION_CODE), serverDeviceValue, clubContext.getUserType(), token, filterType, filterValue);
                if (json != null) {
                    if (!TextUtils.isEmpty(json) && this.mMapper != null) {
                        ClubServerResponse<List<ClubEvents>> wrapper = this.mMapper.readValue(json, new TypeReference<ClubServerResponse<List<ClubEvents>>>() {
                        });
                        if (!wrapper.status) {
                            throw new ServerDataException(serverErrorResponse + " " + wrapper.message);
                        } else {
                            response = wrapper.data;
                        }
                    }
                }
            } catch (JsonProcessingException e) {
                Log.d("json_Error", e.toString());
            } catch (IOException io) {
                throw io;
            } catch (ServerDataException se) {
                throw se;
            } catch (Exception ex) {
                throw new TimeOutException();
            }
        }

        return response;
    }

    /**
     * Loads galleries. actionEmp replaces action for "Empleado" users, compared ignoring case.
     */
    public List<ClubGallery> getGalleries(String action, String actionEmp, String idModule, String idSection) throws IOException, TimeOutException, ServerDataException {
        List<ClubGallery> response = null;
        if (gContext != null) {
            ClubContext clubContext = ((ClubApplication) gContext.getApplicationContext()).getContext();
            try {
                String token = TokenHelper.getToken(this);
                if (!TextUtils.isEmpty(idSection)) {
                    if (idSection.equals("SECTION_USER_ID")) {
                        idSection = "";
                    }
                }
                String actionGallery = action;
                // A null user type throws here, inside the try, and surfaces as TimeOutException.
                if (clubContext.getUserType().equalsIgnoreCase("Empleado"))
                    actionGallery = actionEmp;
                String json = proxy.getServerSectionAction(actionGallery, clubContext.getCurrentIdClub(), clubContext.getKeyParamWSUserId(), idModule, idSection, String.valueOf(ClubConstants.VERSION_CODE), serverDeviceValue, clubContext.getUserType(), token);
                if (json != null) {
                    if (!TextUtils.isEmpty(json) && this.mMapper != null) {
                        ClubServerResponse<List<ClubGallery>> wrapper = this.mMapper.readValue(json, new TypeReference<ClubServerResponse<List<ClubGallery>>>() {
                        });
                        if (!wrapper.status) {
                            throw new ServerDataException(serverErrorResponse + " " + wrapper.message);
                        } else {
                            response = wrapper.data;
                        }
                    }
                }
            } catch (JsonProcessingException e) {
                Log.d("json_Error", e.toString());
            } catch (IOException io) {
                throw io;
            } catch (ServerDataException se) {
                throw se;
            } catch (Exception ex) {
                throw new TimeOutException();
            }
        }

        return response;
    }

    /**
     * Loads directory contacts either by section or by named module.
     */
    public List<ClubContact> getContacts(String action, String module, String idSection, String idModule) throws IOException, TimeOutException, ServerDataException {
        List<ClubContact> response = null;
        if (gContext != null) {
            ClubContext clubContext = ((ClubApplication) gContext.getApplicationContext()).getContext();
            try {
                String token = TokenHelper.getToken(this);
                if (!TextUtils.isEmpty(idSection)) {
                    if (idSection.equals("SECTION_USER_ID")) {
                        idSection = "";
                    }
                }
                String json;
                // A null or empty module uses the section query with idModule. Otherwise the
                // module query is used, and idModule and the member user id are not sent.
                if (TextUtils.isEmpty(module)) {
                    json = proxy.getServerSectionAction(action, clubContext.getCurrentIdClub(), clubContext.getKeyParamWSUserId(), idModule, idSection, String.valueOf(ClubConstants.VERSION_CODE), serverDeviceValue, clubContext.getUserType(), token);
                } else {
                    json = proxy.getServerQueryActionWithModule(action, clubContext.getCurrentIdClub(), module, idSection, String.valueOf(ClubConstants.VERSION_CODE), serverDeviceValue, clubContext.getUserType(), token);
                }
                if (json != null) {
                    if (!TextUtils.isEmpty(json) && this.mMapper != null) {
                        ClubServerResponse<List<ClubContact>> wrapper = this.mMapper.readValue(json, new TypeReference<ClubServerResponse<List<ClubContact>>>() {
                        });
                        if (!wrapper.status) {
                            throw new ServerDataException(serverErrorResponse + " " + wrapper.message);
                        } else {
                            response = wrapper.data;
                        }
                    }
                }
            } catch (JsonProcessingException e) {
                Log.d("json_Error", e.toString());
            } catch (IOException io) {
                throw io;
            } catch (ServerDataException se) {
                throw se;
            } catch (Exception ex) {
                throw new TimeOutException();
            }
        }

        return response;
    }

    /**
     * Loads the member's guests through act.getApplication(). It works without gContext but
     * returns null when act is null.
     */
    public List<ClubGuestMember> getMemberGuests(Activity act, String idModule) throws IOException, TimeOutException, ServerDataException {
        List<ClubGuestMember> response = null;
        if (act != null) {
            ClubContext clubContext = ((ClubApplication) act.getApplication()).getContext();
            try {
                String token = TokenHelper.getToken(this);
                String json = proxy.getServerMemberAction(serverActionGuestMember, clubContext.getCurrentIdClub(), idModule, String.valueOf(ClubConstants.VERSION_CODE), serverDeviceValue, clubContext.getUserType(), token);
                if (json != null) {
                    if (!TextUtils.isEmpty(json) && this.mMapper != null) {
                        ClubServerResponse<List<ClubGuestMember>> wrapper = this.mMapper.readValue(json, new TypeReference<ClubServerResponse<List<ClubGuestMember>>>() {
                        });
                        if (!wrapper.status) {
                            throw new ServerDataException(serverErrorResponse + " " + wrapper.message);
                        } else {
                            response = wrapper.data;
                        }
                    }
                }
            } catch (JsonProcessingException e) {
                Log.d("json_Error", e.toString());
            } catch (IOException io) {
                throw io;
            } catch (ServerDataException se) {
                throw se;
            } catch (Exception ex) {
                throw new TimeOutException();
            }
        }

        return response;
    }

    /**
     * Loads the member's previous guests. It uses the same request shape as getMemberGuests, with
     * a different action.
     */
    public List<ClubGuestMember> getPreviousGuestMember(Activity act, String idModule) throws IOException, TimeOutException, ServerDataException {
        List<ClubGuestMember> response = null;
        if (act != null) {
            ClubContext clubContext = ((ClubApplication) act.getApplication()).getContext();
            try {
                String token = TokenHelper.getToken(this);
                String json = proxy.getServerMemberAction(serverActionPreviousGuestMember, clubContext.getCurrentIdClub(), idModule, String.valueOf(ClubConstants.VERSION_CODE), serverDeviceValue, clubContext.getUserType(), token);
                if (json != null) {
                    if (!TextUtils.isEmpty(json) && this.mMapper != null) {
                        ClubServerResponse<List<ClubGuestMember>> wrapper = this.mMapper.readValue(json, new TypeReference<ClubServerResponse<List<ClubGuestMember>>>() {
                        });
                        if (!wrapper.status) {
                            throw new ServerDataException(serverErrorResponse + " " + wrapper.message);
                        } else {
                            response = wrapper.data;
                        }
                    }
                }
            } catch (JsonProcessingException e) {
                Log.d("json_Error", e.toString());
            } catch (IOException io) {
                throw io;
            } catch (ServerDataException se) {
                throw se;
            } catch (Exception ex) {
                throw new TimeOutException();
            }
        }

        return response;
    }

    /**
     * Cancels one guest invitation using the caller-supplied action. Returns the envelope so the
     * caller can read its message.
     */
    public ClubServerResponse cancelGuestInvitation(Activity act, String invitationId, String idModule, String actionService) throws IOException, TimeOutException, ServerDataException {
        ClubServerResponse response = null;
        if (act != null) {
            ClubContext clubContext = ((ClubApplication) act.getApplication()).getContext();
            try {
                String token = TokenHelper.getToken(this);
                String json = proxy.cancelGuestInvitationAction(actionService, clubContext.getCurrentIdClub(), invitationId, idModule, String.valueOf(ClubConstants.VERSION_CODE), serverDeviceValue, clubContext.getUserType(), token);
                if (json != null) {
                    if (!TextUtils.isEmpty(json) && this.mMapper != null) {
                        // The envelope is read with the raw type, so its data is not bound to any
                        // wrapper class.
                        response = this.mMapper.readValue(json, new TypeReference<ClubServerResponse>() {
                        });
                        if (!response.status) {
                            throw new ServerDataException(serverErrorResponse + " " + response.message);
                        }
                    }
                }
            } catch (JsonProcessingException e) {
                Log.d("json_Error", e.toString());
            } catch (IOException io) {
                throw io;
            } catch (ServerDataException se) {
                throw se;
            } catch (Exception ex) {
                throw new TimeOutException();
            }
        }

        return response;
    }

    /**
     * Cancels an authorization for one guest of an invitation using the caller-supplied action.
     * Returns the envelope, or null on an empty or unparseable body.
     */
    public ClubServerResponse cancelAutorization(Activity act, String invitationId, String guestId, String actionService) throws IOException, TimeOutException, ServerDataException {
        ClubServerResponse response = null;
        if (act != null) {
            ClubContext clubContext = ((ClubApplication) act.getApplication()).getContext();
            try {
                String token = TokenHelper.getToken(this);
                String json = proxy.cancelAutorizationAction(actionService, clubContext.getCurrentIdClub(), invitationId, guestId, String.valueOf(ClubConstants.VERSION_CODE), serverDeviceValue, clubContext.getUserType(), token);
                if (json != null) {
                    if (!TextUtils.isEmpty(json) && this.mMapper != null) {
                        response = this.mMapper.readValue(json, new TypeReference<ClubServerResponse>() {
                        });
                        if (!response.status) {
                            throw new ServerDataException(serverErrorResponse + " " + response.message);
                        }
                    }
                }
            } catch (JsonProcessingException e) {
                Log.d("json_Error", e.toString());
            } catch (IOException io) {
                throw io;
            } catch (ServerDataException se) {
                throw se;
            } catch (Exception ex) {
                throw new TimeOutException();
            }
        }

        return response;
    }

    /**
     * Loads reservable services for a module and date. It sends both the member user id and the
     * member id taken from the stored member info.
     */
    public List<ClubResService> getServices(String idModule, String currentDate) throws IOException, TimeOutException, ServerDataException {
        List<ClubResService> response = null;
        if (gContext != null) {
            ClubContext clubContext = ((ClubApplication) gContext.getApplicationContext()).getContext();
            // This runs outside the try, so any exception from getMemberInfo escapes unwrapped
            // instead of becoming TimeOutException. That includes the NullPointerException if it
            // returns null.
            String idMember = clubContext.getMemberInfo(null).idMember;
            try {
                String token = TokenHelper.getToken(this);
                // currentDate is forwarded as given; no format is checked here.
                String json = proxy.getReservationsUserAction(serverActionServices, clubContext.getCurrentIdClub(), idModule, currentDate, clubContext.getKeyParamWSUserId(), idMember, String.valueOf(ClubConstants.VERSION_CODE), serverDeviceValue, clubContext.getUserType(), token);
                if (json != null) {
                    if (!TextUtils.isEmpty(json) && this.mMapper != null) {
                        ClubServerResponse<List<ClubResService>> wrapper = this.mMapper.readValue(json, new TypeReference<ClubServerResponse<List<ClubResService>>>() {
                        });
                        if (!wrapper.status) {
                            throw new ServerDataException(serverErrorResponse + " " + wrapper.message);
                        } else {
                            response = wrapper.data;
                        }
                    }
                }
            } catch (JsonProcessingException e) {
                Log.d("json_Error", e.toString());
            } catch (IOException io) {
                throw io;
            } catch (ServerDataException se) {
                throw se;
            } catch (Exception ex) {
                throw new TimeOutException();
            }
        }

        return response;
    }

    /**
     * Uses the caller's idSubModuleAction as the action instead of one of the action fields.
     * Returns response.data unchecked, so a successful reply with no data gives null.
     */
    public List<ClubFile> getTypeDocuments(String idTypeDocument,String idMember,String idSubModuleAction,String numberUserMember) throws IOException,TimeOutException, ServerDataException{

        // Without a context nothing is sent and the method returns null. The same applies to every
        // method below.
        if(gContext != null) {
            // The cast and getContext() run outside the try, so a failure here is never converted
            // into TimeOutException.
            ClubApplication application = (ClubApplication) gContext.getApplicationContext();
            ClubContext context = application.getContext();

            try {
                // The token is fetched again before every request. A non-IO failure here is
                // reported as TimeOutException by the last catch.
                String secure = TokenHelper.getToken(this);

                // The proxy parameters are positional. The order here must match
                // ClubServiceRestPort exactly, and it differs from method to method.
                String result = proxy.getServerMemberUserSubModuleAction(
                        idSubModuleAction,
                        context.getCurrentIdClub(),
                        context.getKeyParamWSUserId(),
                        idTypeDocument,
                        idMember,
                        numberUserMember,
                        String.valueOf(ClubConstants.VERSION_CODE),
                        serverDeviceValue, context.getUserType(), secure);

                // TextUtils.isEmpty also covers null. A null or empty reply falls through to
                // return null instead of throwing.
                if (result != null && !TextUtils.isEmpty(result) && mMapper != null) {
                    // The anonymous subclass keeps the full generic type at runtime, so Jackson
                    // builds ClubFile items instead of plain maps.
                    TypeReference<ClubServerResponse<List<ClubFile>>> typeRef
                            = new TypeReference<ClubServerResponse<List<ClubFile>>>() {
                    };
                    ClubServerResponse<List<ClubFile>> response = mMapper.readValue(result, typeRef);

                    // A false status is reported as ServerDataException, even when data is
                    // present.
                    if (!response.status) {
                        throw new ServerDataException(serverErrorResponse + " " + response.message);
                    }
                    return response.data;
                }
            } catch (JsonProcessingException jsonE) {
                // JsonProcessingException extends IOException, so this catch must stay above the
                // IOException one. Otherwise parse errors would be rethrown instead of logged.
                // After logging, the method returns null.
                Log.d("json_Error", jsonE.toString());

            } catch (IOException io) {
                // Network and stream errors reach the caller unchanged.
                throw io;

            }catch (ServerDataException e){
                // Caught separately so that the generic catch below does not turn it into
                // TimeOutException.
                throw e;

            } catch (Exception ex) {
                // Runtime errors also land here, for example NullPointerException or
                // IndexOutOfBoundsException from reading the data.
                throw new TimeOutException();

            }
        }
        // Reached when there is no context, when the reply is empty, when the mapper is null, or
        // after a JSON parse error.
        return null;
    }

    /**
     * Like getTypeDocuments, this returns data without a null check, so a successful empty
     * envelope gives null.
     */
    public List<ClubResElement> getElements(String idGroupService,String idService) throws IOException,TimeOutException, ServerDataException{

        if(gContext != null) {
            ClubApplication application = (ClubApplication) gContext.getApplicationContext();
            ClubContext context = application.getContext();

            try {
                String secure = TokenHelper.getToken(this);

                // idService is sent before idGroupService, the reverse of this method's parameter
                // order.
                String result = proxy.getServerServiceAction(
                        serverActionElementsService,
                        context.getCurrentIdClub(),
                        idService,
                        idGroupService,
                        String.valueOf(ClubConstants.VERSION_CODE),
                        serverDeviceValue, context.getUserType(), secure);

                if (result != null && !TextUtils.isEmpty(result) && mMapper != null) {
                    TypeReference<ClubServerResponse<List<ClubResElement>>> typeRef
                            = new TypeReference<ClubServerResponse<List<ClubResElement>>>() {};
                    ClubServerResponse<List<ClubResElement>> response = mMapper.readValue(result, typeRef);

                    if (!response.status) {
                        throw new ServerDataException(serverErrorResponse + " " + response.message);
                    }
                    return response.data;
                }
            } catch (JsonProcessingException jsonE) {
                Log.d("json_Error", jsonE.toString());
            } catch (IOException io) {
                throw io;
            }catch (ServerDataException e){
                throw e;
            } catch (Exception ex) {
                throw new TimeOutException();
            }
        }
        return null;
    }

    /**
     * Returns the whole envelope instead of only the list, so the caller also gets the message and
     * any other envelope fields. Both a false status and null data throw ServerDataException.
     */
    public ClubServerResponse<List<ClubResService>> getDates(String idGroupService,String idService,String idSubService,String idUserMember, ClubResFilterElementDate filterElement, String idClub) throws IOException,TimeOutException, ServerDataException{

        if(gContext != null) {
            ClubApplication application = (ClubApplication) gContext.getApplicationContext();
            ClubContext context = application.getContext();

            try {
                String secure = TokenHelper.getToken(this);

                // The current club id and the caller's idClub are both sent. With no filter
                // element, its id and typeSearch are sent as empty strings.
                String result = proxy.getServerDateServiceAction(
                        serverActionDatesService,
                        idService,
                        context.getCurrentIdClub(),
                        idClub,
                        idGroupService,
                        idSubService,
                        String.valueOf(ClubConstants.VERSION_CODE),
                        serverDeviceValue, context.getUserType(),
                        secure,
                        context.getKeyParamWSUserId(),
                        idUserMember,
                        filterElement == null ? "" : filterElement.id,
                        filterElement == null ? "" : filterElement.typeSearch
                );

                if (result != null && !TextUtils.isEmpty(result) && mMapper != null) {
                    TypeReference<ClubServerResponse<List<ClubResService>>> typeRef
                            = new TypeReference<ClubServerResponse<List<ClubResService>>>() {};
                    ClubServerResponse<List<ClubResService>> response = mMapper.readValue(result, typeRef);

                    if (!response.status) {
                        throw new ServerDataException(serverErrorResponse + " " + response.message);
                    }
                    // Unlike getElements, a successful reply with null data is treated as a server
                    // error.
                    if(response.data == null){
                        throw new ServerDataException(serverErrorResponse + " " + response.message);
                    }
                    return response;
                }
            } catch (JsonProcessingException jsonE) {
                Log.d("json_Error", jsonE.toString());
            } catch (IOException | ServerDataException io) {
                throw io;
            } catch (Exception ex) {
                throw new TimeOutException();
            }
        }
        return null;
    }

    public ClubServerResponse<List<ClubResFilterElementDate>> getFilterElementInDatesByTextReservation(String idService,String idUser,String typeSearch,String serviceId) throws IOException, TimeOutException, ServerDataException {

        // Text search. typeSearch is forwarded as given.
        return getFilterElementInDatesReservation(serverActionGetFilterTextElements,idService,idUser, typeSearch,serviceId);
    }

    public ClubServerResponse<List<ClubResFilterElementDate>> getFilterElementInDatesByListReservation(String idService,String idUser,String serviceId) throws IOException, TimeOutException, ServerDataException {

        // Button-list search. typeSearch is always sent as an empty string.
        return getFilterElementInDatesReservation(serverActionGetFilterListElements,idService,idUser, "",serviceId);
    }

    /**
     * Shared body for both filter searches. Only the action and typeSearch differ between them.
     * Both null checks apply, so a non-null return always has non-null data.
     */
    private ClubServerResponse<List<ClubResFilterElementDate>> getFilterElementInDatesReservation(String action,String idService,String idUser,String typeSearch,String serviceId) throws IOException, TimeOutException, ServerDataException {

        if(gContext != null) {
            ClubApplication application = (ClubApplication) gContext.getApplicationContext();
            ClubContext context = application.getContext();

            try {
                String secure = TokenHelper.getToken(this);

                // serviceId is sent before idService. Swapping them changes what the server
                // receives.
                String result = proxy.getFilterElementInDatesReservation(
                        action,
                        context.getCurrentIdClub(),
                        serviceId,
                        idService,
                        typeSearch,
                        String.valueOf(ClubConstants.VERSION_CODE),
                        serverDeviceValue, context.getUserType(),
                        secure,
                        context.getKeyParamWSUserId(),
                        idUser
                );

                if (result != null && !TextUtils.isEmpty(result) && mMapper != null) {
                    TypeReference<ClubServerResponse<List<ClubResFilterElementDate>>> typeRef
                            = new TypeReference<ClubServerResponse<List<ClubResFilterElementDate>>>() {};
                    ClubServerResponse<List<ClubResFilterElementDate>> response = mMapper.readValue(result, typeRef);

                    if (!response.status) {
                        throw new ServerDataException(serverErrorResponse + " " + response.message);
                    }
                    if(response.data == null){
                        throw new ServerDataException(serverErrorResponse + " " + response.message);
                    }
                    return response;
                }
            } catch (JsonProcessingException jsonE) {
                Log.d("json_Error", jsonE.toString());
            } catch (IOException | ServerDataException io) {
                throw io;
            } catch (Exception ex) {
                throw new TimeOutException();
            }
        }
        return null;
    }


    /**
     * The reply is parsed as a list of ClubResService. The method returns only the first
     * date-element list of the first service, and ignores the rest.
     */
    public List<ClubResDateElement> getElementsDate(String idGroupService,String idService,int index,String date1,String date2,String idUserMember,String idClub) throws IOException,TimeOutException, ServerDataException{

        if(gContext != null) {
            ClubApplication application = (ClubApplication) gContext.getApplicationContext();
            ClubContext context = application.getContext();

            try {
                String secure = TokenHelper.getToken(this);

                // index is sent as its decimal text, so 3 becomes "3".
                String result = proxy.getServerServiceDateTurnsAction(
                        serverActionElementsDateService,
                        context.getCurrentIdClub(),
                        idClub,
                        idGroupService,
                        idService,
                        String.valueOf(index),
                        date1,
                        date2,
                        context.getKeyParamWSUserId(),
                        idUserMember,
                        String.valueOf(ClubConstants.VERSION_CODE),
                        serverDeviceValue, context.getUserType(),
                        secure
                );

                if (result != null && !TextUtils.isEmpty(result) && mMapper != null) {
                    TypeReference<ClubServerResponse<List<ClubResService>>> typeRef
                            = new TypeReference<ClubServerResponse<List<ClubResService>>>() {};
                    ClubServerResponse<List<ClubResService>> response = mMapper.readValue(result, typeRef);
                    if (!response.status) {
                        throw new ServerDataException(serverErrorResponse + " " + response.message);
                    }
                    // data itself is not null-checked. A null data field or an empty list throws a
                    // runtime exception, which the last catch reports as TimeOutException.
                    if(response.data.get(0) == null){
                        throw new ServerDataException(serverErrorResponse + " " + response.message);
                    }
                    // An empty dateElements list also ends as TimeOutException, through the same
                    // catch.
                    return response.data.get(0).dateElements.get(0);
                }
            } catch (JsonProcessingException jsonE) {
                Log.d("json_Error", jsonE.toString());
            } catch (IOException io) {
                throw io;
            } catch (ServerDataException e) {
                throw e;
            } catch (Exception ex) {
                throw new TimeOutException();
            }
        }
        return null;
    }

    /**
     * Returns data without a null check, so a successful reply with no courses can give null.
     */
    public List<ClubGolfCourseResElement> getGolfCourses(String idGroupService,String idService, String idClub) throws IOException,TimeOutException, ServerDataException{

        if(gContext != null) {
            ClubApplication application = (ClubApplication) gContext.getApplicationContext();
            ClubContext context = application.getContext();

            try {
                String secure = TokenHelper.getToken(this);

                // Uses the same proxy method as getHoursService; only the action string differs.
                String result = proxy.getServerServiceDateAction(
                        serverActionGolfCourses,
                        context.getCurrentIdClub(),
                        idClub,
                        idGroupService,
                        idService,
                        String.valueOf(ClubConstants.VERSION_CODE),
                        serverDeviceValue, context.getUserType(),
                        secure
                );

                if (result != null && !TextUtils.isEmpty(result) && mMapper != null) {
                    TypeReference<ClubServerResponse<List<ClubGolfCourseResElement>>> typeRef
                            = new TypeReference<ClubServerResponse<List<ClubGolfCourseResElement>>>() {};
                    ClubServerResponse<List<ClubGolfCourseResElement>> response = mMapper.readValue(result, typeRef);

                    if (!response.status) {
                        throw new ServerDataException(serverErrorResponse + " " + response.message);
                    }
                    return response.data;
                }
            } catch (JsonProcessingException jsonE) {
                Log.d("json_Error", jsonE.toString());
            } catch (IOException io) {
                throw io;
            } catch (ServerDataException e) {
                throw e;
            } catch (Exception ex) {
                throw new TimeOutException();
            }
        }
        return null;
    }

    /**
     * The hours are wrapped inside ClubResHourResponse. Only the first wrapper's response list is
     * returned.
     */
    public List<ClubResHour> getHoursElementService(String idGroupService,String idService,String idElement,String idUserMember,String idClub) throws IOException,TimeOutException, ServerDataException{

        if(gContext != null) {
            ClubApplication application = (ClubApplication) gContext.getApplicationContext();
            ClubContext context = application.getContext();

            try {
                String secure = TokenHelper.getToken(this);

                String result = proxy.getHourElementAction(
                        serverActionHoursElementService,
                        context.getCurrentIdClub(),
                        idClub,
                        idGroupService,
                        idService,
                        idElement,
                        String.valueOf(ClubConstants.VERSION_CODE),
                        serverDeviceValue, context.getUserType(),
                        secure,
                        context.getKeyParamWSUserId(),
                        idUserMember
                );

                if (result != null && !TextUtils.isEmpty(result) && mMapper != null) {
                    TypeReference<ClubServerResponse<List<ClubResHourResponse>>> typeRef
                            = new TypeReference<ClubServerResponse<List<ClubResHourResponse>>>() {};
                    ClubServerResponse<List<ClubResHourResponse>> response = mMapper.readValue(result, typeRef);
                    if (!response.status) {
                        throw new ServerDataException(serverErrorResponse + " " + response.message);
                    }
                    if(response.data == null){
                        throw new ServerDataException(serverErrorResponse + " " + response.message);
                    }
                    // An empty data list throws IndexOutOfBoundsException, which surfaces as
                    // TimeOutException.
                    return response.data.get(0).response;
                }
            } catch (JsonProcessingException jsonE) {
                Log.d("json_Error", jsonE.toString());
            } catch (IOException io) {
                throw io;
            } catch (ServerDataException e) {
                throw e;
            } catch (Exception ex) {
                throw new TimeOutException();
            }
        }
        return null;
    }

    /**
     * Same unwrapping as getHoursElementService, but filtered by index instead of by element.
     */
    public List<ClubResHour> getHoursWithoutElementService(String idGroupService,String idService,int index,String idUserMember,String idClub) throws IOException,TimeOutException, ServerDataException{

        if(gContext != null) {
            ClubApplication application = (ClubApplication) gContext.getApplicationContext();
            ClubContext context = application.getContext();

            try {
                String secure = TokenHelper.getToken(this);

                // index is sent as its decimal text, placed before idUserMember.
                String result = proxy.getHourWithoutElementAction(
                        serverActionHoursWithoutElementService,
                        context.getCurrentIdClub(),
                        idClub,
                        idGroupService,
                        idService,
                        String.valueOf(index),
                        idUserMember,
                        String.valueOf(ClubConstants.VERSION_CODE),
                        serverDeviceValue, context.getUserType(),
                        secure
                );

                if (result != null && !TextUtils.isEmpty(result) && mMapper != null) {
                    TypeReference<ClubServerResponse<List<ClubResHourResponse>>> typeRef
                            = new TypeReference<ClubServerResponse<List<ClubResHourResponse>>>() {};
                    ClubServerResponse<List<ClubResHourResponse>> response = mMapper.readValue(result, typeRef);
                    if (!response.status) {
                        throw new ServerDataException(serverErrorResponse + " " + response.message);
                    }
                    if(response.data == null){
                        throw new ServerDataException(serverErrorResponse + " " + response.message);
                    }
                    // Only the first wrapper is used. An empty list surfaces as TimeOutException.
                    return response.data.get(0).response;
                }
            } catch (JsonProcessingException jsonE) {
                Log.d("json_Error", jsonE.toString());
            } catch (IOException io) {
                throw io;
            } catch (ServerDataException e) {
                throw e;
            } catch (Exception ex) {
                throw new TimeOutException();
            }
        }
        return null;
    }

    /**
     * Unlike the other hour lookups, the reply data is the hour list itself, with no wrapper.
     */
    public List<ClubResHour> getHoursService(String idGroupService,String idService,String idClub) throws IOException,TimeOutException, ServerDataException{

        if(gContext != null) {
            ClubApplication application = (ClubApplication) gContext.getApplicationContext();
            ClubContext context = application.getContext();

            try {
                String secure = TokenHelper.getToken(this);

                String result = proxy.getServerServiceDateAction(
                        serverActionHoursService,
                        context.getCurrentIdClub(),
                        idClub,
                        idGroupService,
                        idService,
                        String.valueOf(ClubConstants.VERSION_CODE),
                        serverDeviceValue, context.getUserType(),
                        secure
                );

                if (result != null && !TextUtils.isEmpty(result) && mMapper != null) {
                    TypeReference<ClubServerResponse<List<ClubResHour>>> typeRef
                            = new TypeReference<ClubServerResponse<List<ClubResHour>>>() {};
                    ClubServerResponse<List<ClubResHour>> response = mMapper.readValue(result, typeRef);
                    if (!response.status) {
                        throw new ServerDataException(serverErrorResponse + " " + response.message);
                    }
                    if(response.data == null){
                        throw new ServerDataException(serverErrorResponse + " " + response.message);
                    }
                    return response.data;
                }
            } catch (JsonProcessingException jsonE) {
                Log.d("json_Error", jsonE.toString());
            } catch (IOException io) {
                throw io;
            } catch (ServerDataException e) {
                throw e;
            } catch (Exception ex) {
                throw new TimeOutException();
            }
        }
        return null;
    }

    /**
     * Elements available on date1, unwrapped from the first ClubResElementResponse.
     */
    public List<ClubResElement> getElementsHourService(String idGroupService,String idService,String date1,String idClub) throws IOException,TimeOutException, ServerDataException{

        if(gContext != null) {
            ClubApplication application = (ClubApplication) gContext.getApplicationContext();
            ClubContext context = application.getContext();

            try {
                String secure = TokenHelper.getToken(this);

                String result = proxy.getActionDateHourAction(
                        serverActionElementsHourService,
                        context.getCurrentIdClub(),
                        idClub,
                        idGroupService,
                        idService,
                        date1,
                        String.valueOf(ClubConstants.VERSION_CODE),
                        serverDeviceValue, context.getUserType(),
                        secure
                );

                if (result != null && !TextUtils.isEmpty(result) && mMapper != null) {
                    TypeReference<ClubServerResponse<List<ClubResElementResponse>>> typeRef
                            = new TypeReference<ClubServerResponse<List<ClubResElementResponse>>>() {};
                    ClubServerResponse<List<ClubResElementResponse>> response = mMapper.readValue(result, typeRef);
                    if (!response.status) {
                        throw new ServerDataException(serverErrorResponse + " " + response.message);
                    }
                    if(response.data == null){
                        throw new ServerDataException(serverErrorResponse + " " + response.message);
                    }
                    // Only the first wrapper is used. An empty list surfaces as TimeOutException.
                    return response.data.get(0).response;
                }
            } catch (JsonProcessingException jsonE) {
                Log.d("json_Error", jsonE.toString());
            } catch (IOException io) {
                throw io;
            } catch (ServerDataException e) {
                throw e;
            } catch (Exception ex) {
                throw new TimeOutException();
            }
        }
        return null;
    }

    /**
     * Tee-time elements for date1, unwrapped from the first ClubResGolfElementResponse.
     */
    public List<ClubGolResHourTeeElement> getElementsGolfService(String idGroupService,String idService,String date1,String idClub) throws IOException,TimeOutException, ServerDataException{

        if(gContext != null) {
            ClubApplication application = (ClubApplication) gContext.getApplicationContext();
            ClubContext context = application.getContext();

            try {
                String secure = TokenHelper.getToken(this);

                String result = proxy.getGolfElements(
                        serverActionGolfTeeService,
                        context.getCurrentIdClub(),
                        idClub,
                        idGroupService,
                        idService,
                        date1,
                        String.valueOf(ClubConstants.VERSION_CODE),
                        serverDeviceValue, context.getUserType(),
                        secure
                );

                if (result != null && !TextUtils.isEmpty(result) && mMapper != null) {
                    TypeReference<ClubServerResponse<List<ClubResGolfElementResponse>>> typeRef
                            = new TypeReference<ClubServerResponse<List<ClubResGolfElementResponse>>>() {};
                    ClubServerResponse<List<ClubResGolfElementResponse>> response = mMapper.readValue(result, typeRef);
                    if (!response.status) {
                        throw new ServerDataException(serverErrorResponse + " " + response.message);
                    }
                    if(response.data == null){
                        throw new ServerDataException(serverErrorResponse + " " + response.message);
                    }
                    // Only the first wrapper is used. An empty list surfaces as TimeOutException.
                    return response.data.get(0).response;
                }
            } catch (JsonProcessingException jsonE) {
                Log.d("json_Error", jsonE.toString());
            } catch (IOException io) {
                throw io;
            } catch (ServerDataException e) {
                throw e;
            } catch (Exception ex) {
                throw new TimeOutException();
            }
        }
        return null;
    }

    /**
     * Member search. The filters are forwarded as given, with no trimming or null handling.
     */
    public List<ClubMember> getClubMembersFilter(String initials,String name,String lastName,String userNumber,String idClub) throws IOException,TimeOutException, ServerDataException{

        if(gContext != null) {
            ClubApplication application = (ClubApplication) gContext.getApplicationContext();
            ClubContext context = application.getContext();

            try {
                String secure = TokenHelper.getToken(this);

                // userNumber is sent before idClub, and initials before name and lastName, which
                // differs from this method's parameter order.
                String result = proxy.getSearchMemberServiceQuery(
                        serverActionMembers,
                        context.getCurrentIdClub(),
                        userNumber,
                        idClub,
                        initials,
                        name,
                        lastName,
                        String.valueOf(ClubConstants.VERSION_CODE),
                        serverDeviceValue, context.getUserType(),
                        secure
                );

                if (result != null && !TextUtils.isEmpty(result) && mMapper != null) {
                    TypeReference<ClubServerResponse<List<ClubMember>>> typeRef
                            = new TypeReference<ClubServerResponse<List<ClubMember>>>() {};
                    ClubServerResponse<List<ClubMember>> response = mMapper.readValue(result, typeRef);
                    if (!response.status) {
                        throw new ServerDataException(serverErrorResponse + " " + response.message);
                    }
                    // A successful reply with null data throws ServerDataException. A non-null
                    // return is therefore never null-valued, but it may be an empty list.
                    if(response.data == null){
                        throw new ServerDataException(serverErrorResponse + " " + response.message);
                    }
                    return response.data;
                }
            } catch (JsonProcessingException jsonE) {
                Log.d("json_Error", jsonE.toString());
            } catch (IOException io) {
                throw io;
            } catch (ServerDataException e) {
                throw e;
            } catch (Exception ex) {
                throw new TimeOutException();
            }
        }
        return null;
    }
	
		 
	 
	 /**
	  * Returns true only when the server accepts the user. A status of false throws
	  * ServerDataException, so false means no context, an empty reply, no mapper, or a reply that
	  * could not be parsed.
	  */
	 public boolean isUserValidableForAdd(String userId, String reservationId, String groupId, String serviceId) throws IOException, TimeOutException, ServerDataException {
		 	
		 if(gContext!=null)
		 {
			 // The application must be a ClubApplication; this cast sits outside the try, so a
			 // mismatch escapes as ClassCastException rather than TimeOutException.
			 ClubApplication mClubApp = ((ClubApplication) gContext.getApplicationContext());
			 ClubContext clubContext = mClubApp.getContext();
		
			 try{
				String token = TokenHelper.getToken(this);
				String responseJson = this.proxy.getServerDateReservationValidateAction(serverActionCanUserBeAdded, clubContext.getCurrentIdClub(),  serviceId,clubContext.getKeyParamWSUserId(), userId, reservationId, groupId, String.valueOf(ClubConstants.VERSION_CODE), serverDeviceValue, clubContext.getUserType(), token);
			 
				if (responseJson == null || TextUtils.isEmpty(responseJson) || mMapper == null) {
					return false;
				}
					 						 
				TypeReference<ClubServerResponse<Object>> clubServerResponseType = new TypeReference<ClubServerResponse<Object>>(){};
				ClubServerResponse<Object> clubServerResponse = mMapper.readValue(responseJson, clubServerResponseType);
					
				if (!clubServerResponse.status) {
					throw new ServerDataException(serverErrorResponse+" "+clubServerResponse.message);
				}
					
				// Always true at this point, because false was thrown as ServerDataException just
				// above.
				return clubServerResponse.status;
		
			 } catch (JsonProcessingException e1) {
					// JsonProcessingException extends IOException, so this catch must stay ahead
					// of the IOException one or the later catch would not compile. A parse error
					// is only logged, and the method falls through to return false.
					Log.d("json_Error", e1.toString());
			 } catch (IOException e) {
					throw e;
			 } catch (ServerDataException e) {
					throw e;
			 } catch (Exception e) {
				 // Anything else, including runtime errors such as a null proxy or a failed cast,
				 // is reported as TimeOutException.
				 throw new TimeOutException();
			 }
			 
		 }
		 
		 return false;
	 }
	 
	 
	 /**
	  * Unlike the other posts, this one does not check status: a reply with status false is
	  * returned as is, and the caller must inspect it.
	  */
	 public ClubServerResponse sendPostGuestList(MultiValueMap<String, Object> formData) throws IOException, JsonProcessingException,  TimeOutException, ServerDataException {
		 	
		try{
			// The token is fetched before the context check, so it is requested even when no post
			// follows.
			String token = TokenHelper.getToken(this);
			
			if(gContext!=null)
			 {
				 ClubApplication mClubApp = ((ClubApplication) gContext.getApplicationContext());
				 ClubContext clubContext = mClubApp.getContext();
				 // MultiValueMap.add appends rather than replaces, so passing the same map twice
				 // sends every one of these keys twice.
				 formData.add("IDClub", clubContext.getCurrentIdClub());
				 formData.add(serverAppVersion, String.valueOf(ClubConstants.VERSION_CODE));
				 formData.add(serverDevice, serverDeviceValue);
				 formData.add(serverTypeApp, clubContext.getUserType());
				 formData.add("TokenID", token);
				 formData.add("LANG", clubContext.getCurrentLocaleLanguage());
				 
				 String responseJson = this.proxy.setServerPost(formData);
					
				 // An empty reply or a missing mapper gives null without any exception, the same
				 // as when gContext is null.
				 if (TextUtils.isEmpty(responseJson) || mMapper == null) {
					return null;
				 }
					
				 TypeReference<ClubServerResponse<ExcelGroupGuestResponse>> clubServerResponseType = new TypeReference<ClubServerResponse<ExcelGroupGuestResponse>>(){};
				 ClubServerResponse<ExcelGroupGuestResponse> clubServerResponse = mMapper.readValue(responseJson, clubServerResponseType);
						
				 return clubServerResponse;
			 }
		 
		} 
		catch (JsonProcessingException e1) {
			// Parse errors are swallowed and end in the null return below, so null cannot tell "no
			// reply" from "unreadable reply".
			Log.d("json_Error", e1.toString());
		} 
		catch (ServerDataException e) {
			throw e;
		} catch (IOException e) {
			throw e;
		} catch (Exception e) {
			 throw new TimeOutException();
		}
		
		return null;		
		
	 }
	 
	 
	 /**
	  * Uses the given context instead of gContext; a null context fails inside the try and
	  * surfaces as TimeOutException.
	  */
	 public ClubServerResponse sendPostPayEventAction(Context context, MultiValueMap<String, Object> formData) throws IOException, JsonProcessingException,  TimeOutException, ServerDataException {
		
		 try{
				String token = TokenHelper.getToken(this);
				
				
				ClubApplication mClubApp = ((ClubApplication) context.getApplicationContext());
				ClubContext clubContext = mClubApp.getContext();
				 
				 // The shared fields are appended to the caller's map, so the map is changed after
				 // the call returns.
				 formData.add("IDClub", clubContext.getCurrentIdClub());
				 formData.add(serverAppVersion, String.valueOf(ClubConstants.VERSION_CODE));
				 formData.add(serverDevice, serverDeviceValue);
				 formData.add(serverTypeApp, clubContext.getUserType());
				 formData.add("TokenID", token);
				 formData.add("LANG", clubContext.getCurrentLocaleLanguage());
				 
				 String responseJson = this.proxy.setServerPost(formData);
					
				 if (TextUtils.isEmpty(responseJson) || mMapper == null) {
					return null;
				 }
					
				 TypeReference<ClubServerResponse<PayResponse>> clubServerResponseType = new TypeReference<ClubServerResponse<PayResponse>>(){};
				 ClubServerResponse<PayResponse> clubServerResponse = mMapper.readValue(responseJson, clubServerResponseType);
				
				 
				 if (!clubServerResponse.status) {
					 throw new ServerDataException(serverErrorResponse+" "+clubServerResponse.message);
				 }
				 
				 return clubServerResponse;
			 
			} 
			catch (JsonProcessingException e1) {
				Log.d("json_Error", e1.toString());
			} 
			catch (ServerDataException e) {
				throw e;
			} catch (IOException e) {
				throw e;
			} catch (Exception e) {
				 throw new TimeOutException();
			}
		 
		 return null;		
		 
	 }
	 
	 
	 /**
	  * Same flow as sendPostPayEventAction, but with an untyped payload: callers get the parsed
	  * ClubServerResponse with Object data.
	  */
	 public ClubServerResponse sendPostAction(Context context, MultiValueMap<String, Object> formData) throws IOException, JsonProcessingException,  TimeOutException, ServerDataException {
		 	
		try{
				
				String token = TokenHelper.getToken(this);
			
				ClubApplication mClubApp = ((ClubApplication) context.getApplicationContext());
				ClubContext clubContext = mClubApp.getContext();
				 formData.add("IDClub", clubContext.getCurrentIdClub());
				 formData.add(serverAppVersion, String.valueOf(ClubConstants.VERSION_CODE));
				 formData.add(serverDevice, serverDeviceValue);
				 formData.add(serverTypeApp, clubContext.getUserType());
				 formData.add("TokenID", token);
				 formData.add("LANG", clubContext.getCurrentLocaleLanguage());
				 
				 
				 String responseJson = this.proxy.setServerPost(formData);
					
				 if (TextUtils.isEmpty(responseJson) || mMapper == null) {
					return null;
				 }
					
				 TypeReference<ClubServerResponse<Object>> clubServerResponseType = new TypeReference<ClubServerResponse<Object>>(){};
				 ClubServerResponse<Object> clubServerResponse = mMapper.readValue(responseJson, clubServerResponseType);
						
				 if (!clubServerResponse.status) {
					 throw new ServerDataException(serverErrorResponse+" "+clubServerResponse.message);
				 }
				 
				 return clubServerResponse;
			 
		} 
		catch (JsonProcessingException e1) {
			Log.d("json_Error", e1.toString());
		} 
		catch (ServerDataException e) {
			throw e;
		} catch (IOException e) {
			throw e;
		} catch (Exception e) {
			 throw new TimeOutException();
		}
		
		return null;		
		 
	 }
	 
	 
	 /**
	  * The action is passed in by the caller. Null is returned when gContext is null, the reply is
	  * empty, the mapper is missing or the JSON is unreadable, and data may itself be null.
	  */
	 public List<ClubMyEvent> getUserEvents(String action, String userId) throws IOException, TimeOutException, ServerDataException {
		 
		 if(gContext!=null)
		 {
			 ClubApplication mClubApp = ((ClubApplication) gContext.getApplicationContext());
			 ClubContext clubContext = mClubApp.getContext();
			
			 try{
							
				String token = TokenHelper.getToken(this);
				
				String responseJson = this.proxy.getServerMemberAction(action, clubContext.getCurrentIdClub(), userId, String.valueOf(ClubConstants.VERSION_CODE), serverDeviceValue, clubContext.getUserType(), token);				
			
				if (TextUtils.isEmpty(responseJson) || mMapper == null) {
					return null;
				}
					
				TypeReference<ClubServerResponse<List<ClubMyEvent>>> clubServerResponseType = new TypeReference<ClubServerResponse<List<ClubMyEvent>>>(){};
				ClubServerResponse<List<ClubMyEvent>> clubServerResponse = mMapper.readValue(responseJson, clubServerResponseType);
					
				if (!clubServerResponse.status) {
					throw new ServerDataException(serverErrorResponse+" "+clubServerResponse.message);
				}
					
				return clubServerResponse.data;
			 
			 } catch (JsonProcessingException e1) {
				Log.d("json_Error", e1.toString());
			 } catch (IOException e) {
				throw e;
			} catch (ServerDataException e) {
				throw e;
			} catch (Exception e) {
				 throw new TimeOutException();
			}
			 
		}
		 
		 return null;
	 }
	 
	 
	/**
	 * Returns null without calling the server when activity is null; the club id and user type
	 * come from the activity's application, not gContext.
	 */
	public List<ClubMyReservation> getReservations(Activity activity, String userId) throws IOException, TimeOutException, ServerDataException {
				
		if(activity!=null)
		 {
			ClubApplication mClubApp = ((ClubApplication) activity.getApplication());
			ClubContext clubContext = mClubApp.getContext();
			
			 try{
				
				String token = TokenHelper.getToken(this);
				
				// Uses getreservasocio under the serverActionMemberReservations key, the same
				// action that getReservationById sends with an extra reservation id.
				String responseJson = this.proxy.getServerMemberAction(serverActionMemberReservations, clubContext.getCurrentIdClub(),  userId, String.valueOf(ClubConstants.VERSION_CODE), serverDeviceValue, clubContext.getUserType(), token);				
			
				if (TextUtils.isEmpty(responseJson) || mMapper == null) {
					return null;
				}
					
				TypeReference<ClubServerResponse<List<ClubMyReservation>>> clubServerResponseType = new TypeReference<ClubServerResponse<List<ClubMyReservation>>>(){};
				ClubServerResponse<List<ClubMyReservation>> clubServerResponse = mMapper.readValue(responseJson, clubServerResponseType);
					
				if (!clubServerResponse.status) {
					throw new ServerDataException(serverErrorResponse+" "+clubServerResponse.message);
				}
					
				return clubServerResponse.data;
			 
			 } catch (JsonProcessingException e1) {
				Log.d("json_Error", e1.toString());
				} catch (IOException e) {
					throw e;
				} catch (ServerDataException e) {
					throw e;
				} catch (Exception e) {
				 throw new TimeOutException();
			}
		}
		 return null;
	 }
	 
	 
 /**
  * Same request shape as getReservations, but with the in-group action, so the two differ only in
  * the action string.
  */
 public List<ClubMyReservation> getReservationsInGroup(Activity activity, String userId) throws IOException, TimeOutException, ServerDataException {
		 
		 if(activity!=null)
		 {
			 ClubApplication mClubApp = ((ClubApplication) activity.getApplication());
			 ClubContext clubContext = mClubApp.getContext();
			 
			 try{
				
				String token = TokenHelper.getToken(this);
				
				String responseJson = this.proxy.getServerMemberAction(serverActionInGroupMemberReservations, clubContext.getCurrentIdClub(), userId, String.valueOf(ClubConstants.VERSION_CODE), serverDeviceValue, clubContext.getUserType(), token);				
			
				if (TextUtils.isEmpty(responseJson) || mMapper == null) {
					return null;
				}
					
				TypeReference<ClubServerResponse<List<ClubMyReservation>>> clubServerResponseType = new TypeReference<ClubServerResponse<List<ClubMyReservation>>>(){};
				ClubServerResponse<List<ClubMyReservation>> clubServerResponse = mMapper.readValue(responseJson, clubServerResponseType);
					
				if (!clubServerResponse.status) {
					throw new ServerDataException(serverErrorResponse+" "+clubServerResponse.message);
				}
					
				return clubServerResponse.data;
			 
			 } catch (JsonProcessingException e1) {
				Log.d("json_Error", e1.toString());
			 } catch (IOException e) {
				throw e;
			} catch (ServerDataException e) {
				throw e;
			} catch (Exception e) {
				 throw new TimeOutException();
			}
		 }
		 return null;
	 }
	 
	 
 public List<ClubMyReservation> getReservationById(Activity activity, String userId, String idreservation) throws IOException, TimeOutException, ServerDataException {
	 
	 if(activity!=null)
	 {
		 ClubApplication mClubApp = ((ClubApplication) activity.getApplication());
		 ClubContext clubContext = mClubApp.getContext();
	
		 try{
						
			String token = TokenHelper.getToken(this);
			
			// Same action as getReservations, but this proxy call also sends idreservation; the
			// reply is still read as a list.
			String responseJson = this.proxy.getServerMemberActionIdReservation(serverActionMemberReservations, clubContext.getCurrentIdClub(),  userId, idreservation, String.valueOf(ClubConstants.VERSION_CODE), serverDeviceValue, clubContext.getUserType(), token);				
		
			if (TextUtils.isEmpty(responseJson) || mMapper == null) {
				return null;
			}
				
			TypeReference<ClubServerResponse<List<ClubMyReservation>>> clubServerResponseType = new TypeReference<ClubServerResponse<List<ClubMyReservation>>>(){};
			ClubServerResponse<List<ClubMyReservation>> clubServerResponse = mMapper.readValue(responseJson, clubServerResponseType);
				
			if (!clubServerResponse.status) {
				throw new ServerDataException(serverErrorResponse+" "+clubServerResponse.message);
			}
				
			return clubServerResponse.data;
		 
		 } catch (JsonProcessingException e1) {
			Log.d("json_Error", e1.toString());
		 } catch (IOException e) {
			throw e;
		} catch (ServerDataException e) {
			throw e;
		} catch (Exception e) {
			 throw new TimeOutException();
		}
	 }
	 return null;
 }
	 

	 
	 /**
	  * The proxy takes these in a different order from the parameters (associated member,
	  * reservation, then user), so keep that mapping when editing either signature.
	  */
	 public List<ClubMyReservation> getAssociatedReservations(String userId, String reservationId, String associatedMemberId) throws IOException, TimeOutException, ServerDataException {
		 if(gContext!=null)
		 {
			 ClubApplication mClubApp = ((ClubApplication) gContext.getApplicationContext());
			 ClubContext clubContext = mClubApp.getContext();
			
			 try{
			
				String token = TokenHelper.getToken(this);
				
				String responseJson = this.proxy.getServerServiceAssociateReservationsAction(serverActionAssociatedReservations, clubContext.getCurrentIdClub(),  associatedMemberId, reservationId, userId, String.valueOf(ClubConstants.VERSION_CODE), serverDeviceValue, clubContext.getUserType(), token);				
			
				if (TextUtils.isEmpty(responseJson) || mMapper == null) {
					return null;
				}
					
				TypeReference<ClubServerResponse<List<ClubMyReservation>>> clubServerResponseType = new TypeReference<ClubServerResponse<List<ClubMyReservation>>>(){};
				ClubServerResponse<List<ClubMyReservation>> clubServerResponse = mMapper.readValue(responseJson, clubServerResponseType);
					
				if (!clubServerResponse.status) {
					throw new ServerDataException(serverErrorResponse+" "+clubServerResponse.message);
				}
					
				return clubServerResponse.data;
			 
			 } catch (JsonProcessingException e1) {
				Log.d("json_Error", e1.toString());
			 } catch (IOException e) {
				throw e;
			} catch (ServerDataException e) {
				throw e;
			} catch (Exception e) {
				 throw new TimeOutException();
			}
			 
		 }
		 
		 return null;
	 }
	 
	 
	 public List<ClubPQRSType> getPQRsTypes(Activity activity) throws IOException, TimeOutException, ServerDataException {
		 
		 if(activity!=null)
		 {
			 ClubApplication mClubApp = ((ClubApplication) activity.getApplication());
			 ClubContext clubContext = mClubApp.getContext();
			 
			 try{
									
				String token = TokenHelper.getToken(this);
				String action = serverActionGetPQRTypes;
				
				// Users whose type is "Empleado" in any letter case get the employee variant of
				// the action. A null user type fails here and is reported as TimeOutException.
				if(clubContext.getUserType().equalsIgnoreCase("Empleado"))
						action = serverActionGetPQREmployeeTypes;
				
				String responseJson = this.proxy.getServerAction(action, clubContext.getCurrentIdClub(),String.valueOf(ClubConstants.VERSION_CODE), serverDeviceValue, clubContext.getUserType(), token);				
			
				if (TextUtils.isEmpty(responseJson) || mMapper == null) {
					return null;
				}
					
				TypeReference<ClubServerResponse<List<ClubPQRSType>>> clubServerResponseType = new TypeReference<ClubServerResponse<List<ClubPQRSType>>>(){};
				ClubServerResponse<List<ClubPQRSType>> clubServerResponse = mMapper.readValue(responseJson, clubServerResponseType);
					
				if (!clubServerResponse.status) {
					throw new ServerDataException(serverErrorResponse+" "+clubServerResponse.message);
				}
					
				return clubServerResponse.data;
			 
			 } catch (JsonProcessingException e1) {
				Log.d("json_Error", e1.toString());
			 } catch (IOException e) {
				throw e;
			} catch (ServerDataException e) {
				throw e;
			} catch (Exception e) {
				 throw new TimeOutException();
			}
			 
		 }
		 
		 return null;
	 }
	 
	 
	 /**
	  * The action comes from the caller, and the user id travels under the key returned by
	  * getKeyParamWSUserId, so the parameter name can vary per club context.
	  */
	 public List<ClubPQR> getPQRs(String userId, String action) throws IOException, TimeOutException, ServerDataException {
		 
		 if(gContext!=null)
		 {
			 ClubApplication mClubApp = ((ClubApplication) gContext.getApplicationContext());
			 ClubContext clubContext = mClubApp.getContext();
			 
			 try{
													
				String token = TokenHelper.getToken(this);
				
				String responseJson = this.proxy.getServerMemberUserAction(action, clubContext.getCurrentIdClub(), clubContext.getKeyParamWSUserId(), userId, String.valueOf(ClubConstants.VERSION_CODE), serverDeviceValue, clubContext.getUserType(), token);				
			
				if (TextUtils.isEmpty(responseJson) || mMapper == null) {
					return null;
				}
					
				TypeReference<ClubServerResponse<List<ClubPQR>>> clubServerResponseType = new TypeReference<ClubServerResponse<List<ClubPQR>>>(){};
				ClubServerResponse<List<ClubPQR>> clubServerResponse = mMapper.readValue(responseJson, clubServerResponseType);
					
				if (!clubServerResponse.status) {
					throw new ServerDataException(serverErrorResponse+" "+clubServerResponse.message);
				}
					
				return clubServerResponse.data;
			 
			 } catch (JsonProcessingException e1) {
				Log.d("json_Error", e1.toString());
			 } catch (IOException e) {
				throw e;
			} catch (ServerDataException e) {
				throw e;
			} catch (Exception e) {
				 throw new TimeOutException();
			}
			 
		 }
		 
		 return null;
	 }
	 
	 
	 
	 /**
	  * The server returns a list and only its first element is used. An empty or null list throws
	  * inside the try and surfaces as TimeOutException, not as null.
	  */
	 public ClubPQR getPQRById(Activity activity,  String userId, String reservationId,  String action) throws IOException, TimeOutException, ServerDataException {
		 if(activity!=null)
		 {
			 ClubApplication mClubApp = ((ClubApplication) activity.getApplication());
			 ClubContext clubContext = mClubApp.getContext();
			 
			 try{
													
				String token = TokenHelper.getToken(this);
				
				// reservationId is passed in the slot after userId in this PQR request, exactly as
				// named.
				String responseJson = this.proxy.getServerPQRAction(action, clubContext.getCurrentIdClub(), clubContext.getKeyParamWSUserId(), userId, reservationId, String.valueOf(ClubConstants.VERSION_CODE), serverDeviceValue, clubContext.getUserType(), token);				
			
				if (TextUtils.isEmpty(responseJson) || mMapper == null) {
					return null;
				}
					
				TypeReference<ClubServerResponse<List<ClubPQR>>> clubServerResponseType = new TypeReference<ClubServerResponse<List<ClubPQR>>>(){};
				ClubServerResponse<List<ClubPQR>> clubServerResponse = mMapper.readValue(responseJson, clubServerResponseType);
					
				if (!clubServerResponse.status) {
					throw new ServerDataException(serverErrorResponse+" "+clubServerResponse.message);
				}
					
				// Any further entries in the list are ignored.
				return clubServerResponse.data.get(0);
			 
			 } catch (JsonProcessingException e1) {
				Log.d("json_Error", e1.toString());
			 } catch (IOException e) {
				throw e;
			} catch (ServerDataException e) {
				throw e;
			} catch (Exception e) {
				 throw new TimeOutException();
			}
			 
		 }
		 
		 return null;
	 }
	 
	 
	 public List<ClubArea> getClubAreas(Activity activity) throws IOException, TimeOutException, ServerDataException {
		 
		 if(activity!=null)
		 {
			 ClubApplication mClubApp = ((ClubApplication) activity.getApplication());
			 ClubContext clubContext = mClubApp.getContext();
			 
			 try{
									
				String token = TokenHelper.getToken(this);
				String action = serverActionClubAreas;
				
				// Same "Empleado" switch as in getPQRsTypes; both actions read the same ClubArea
				// list shape.
				if(clubContext.getUserType().equalsIgnoreCase("Empleado"))
						action = serverActionClubEmployeeAreas;
				
				String responseJson = this.proxy.getServerAction(action, clubContext.getCurrentIdClub(), String.valueOf(ClubConstants.VERSION_CODE), serverDeviceValue, clubContext.getUserType(), token);				
			
				if (TextUtils.isEmpty(responseJson) || mMapper == null) {
					return null;
				}
					
				TypeReference<ClubServerResponse<List<ClubArea>>> clubServerResponseType = new TypeReference<ClubServerResponse<List<ClubArea>>>(){};
				ClubServerResponse<List<ClubArea>> clubServerResponse = mMapper.readValue(responseJson, clubServerResponseType);
					
				if (!clubServerResponse.status) {
					throw new ServerDataException(serverErrorResponse+" "+clubServerResponse.message);
				}
					
				return clubServerResponse.data;
			 
			 } catch (JsonProcessingException e1) {
				Log.d("json_Error", e1.toString());
			 } catch (IOException e) {
				throw e;
			} catch (ServerDataException e) {
				throw e;
			} catch (Exception e) {
				 throw new TimeOutException();
			}
			 
		 }
		 
		 return null;
	 }
	 
	 
	 public List<ClubPQRService> getClubPQRServices(Activity activity) throws IOException, TimeOutException, ServerDataException {
		 
		 if(activity!=null)
		 {
			 ClubApplication mClubApp = ((ClubApplication) activity.getApplication());
			 ClubContext clubContext = mClubApp.getContext();
			 
			 try{
									
				String token = TokenHelper.getToken(this);
				String action = serverActionClubPQRServices;
				
				// The employee variant is picked the same way as for PQR types and club areas; if
				// a new user type needs its own action, all three checks must change together.
				if(clubContext.getUserType().equalsIgnoreCase("Empleado"))
						action = serverActionClubEmployeePQRService;
				
				String responseJson = this.proxy.getServerAction(action, clubContext.getCurrentIdClub(), String.valueOf(ClubConstants.VERSION_CODE), serverDeviceValue, clubContext.getUserType(), token);				
			
				if (TextUtils.isEmpty(responseJson) || mMapper == null) {
					return null;
				}
					
				TypeReference<ClubServerResponse<List<ClubPQRService>>> clubServerResponseType = new TypeReference<ClubServerResponse<List<ClubPQRService>>>(){};
				ClubServerResponse<List<ClubPQRService>> clubServerResponse = mMapper.readValue(responseJson, clubServerResponseType);
					
				if (!clubServerResponse.status) {
					throw new ServerDataException(serverErrorResponse+" "+clubServerResponse.message);
				}
					
				return clubServerResponse.data;
			 
			 } catch (JsonProcessingException e1) {
				Log.d("json_Error", e1.toString());
			 } catch (IOException e) {
				throw e;
			} catch (ServerDataException e) {
				throw e;
			} catch (Exception e) {
				 throw new TimeOutException();
			}
			 
		 }
		 
		 return null;
	 }

    /**
     * Returns true only when the server answered with a true status, because a false status throws
     * instead. A false result means there was no activity, an empty reply, no mapper, or JSON that
     * could not be parsed.
     */
    public boolean isUserChangedPhoto(Activity act, String userNumber) throws IOException, TimeOutException, ServerDataException {

        ClubContext clubContext;
        if (act != null) {
            // The cast assumes the application class is ClubApplication. It sits outside the try,
            // so a ClassCastException is not turned into TimeOutException.
            ClubApplication gApp = (ClubApplication)act.getApplication();
            clubContext = gApp.getContext();

            try {
                String jwt = TokenHelper.getToken(this);
                // Employees use their own action
                String action = serverActionIsUserChangedPhoto;
                // The comparison ignores case, so "empleado" also selects the employee action. A
                // null user type throws here and ends up as TimeOutException through the generic
                // catch.
                if (clubContext.getUserType().equalsIgnoreCase("Empleado"))
                    action = serverActionIsEmployeeChangedPhoto;
                String json = proxy.getServerMemberUserAction(action,
                        clubContext.getCurrentIdClub(), clubContext.getKeyParamWSUserId(),
                        userNumber, String.valueOf(ClubConstants.VERSION_CODE), serverDeviceValue, clubContext.getUserType(), jwt);

                // TextUtils.isEmpty already covers null. A blank reply falls through to the
                // default return.
                if(json != null && !TextUtils.isEmpty(json)) {
                    if (mMapper != null) {
                        // The anonymous subclass keeps the generic type at runtime so Jackson can
                        // build the nested type. With the raw List, the elements are whatever
                        // Jackson picks for untyped JSON.
                        TypeReference<ClubServerResponse<List>> typeRef = new TypeReference<ClubServerResponse<List>>() {
                        };
                        ClubServerResponse<List> clubResponses = mMapper.readValue(json, typeRef);

                        if (clubResponses.status == false) {
                            throw new ServerDataException(serverErrorResponse + " " + clubResponses.message);
                        } else {
                            return clubResponses.status;
                        }
                    }
                }
            } catch (JsonProcessingException e) {
                // JsonProcessingException is a subclass of IOException, so this catch must stay
                // before the IOException one or it no longer compiles. Parse errors are only
                // logged, and the method goes on to return its default.
                Log.d("json_Error", e.toString());
            } catch (IOException  e) {
                throw e;
            }catch (ServerDataException e) {
                throw e;
            } catch (Exception e) {
                // Every other exception is reported to callers as a timeout. That includes runtime
                // ones such as a null pointer or an index out of range.
                throw new TimeOutException();
            }
        }

        return false;
    }

    /**
     * Asks for the assistants available for an activity on the given date between the start and
     * end times. requiredAssessoris is sent as "S" or "N".
     */
    public List<ClubReservationAssistant> getAssistantsService(String reservationBeginDate,
                                                               String reservationBeginTime, String reservationEndTime, boolean requiredAssessoris,
                                                               String clubActivityId) throws IOException, TimeOutException, ServerDataException {


        List<ClubReservationAssistant> clubAssistants = null;
        ClubContext clubContext;

        if (gContext != null) {

            ClubApplication gApp = (ClubApplication)gContext.getApplicationContext();
            clubContext = gApp.getContext();

            try {
                String jwt = TokenHelper.getToken(this);

                String posResponse = proxy.getActionDateHourActionWL(
                        serverActionAssistants,
                        clubContext.getCurrentIdClub(),
                        clubActivityId,
                        reservationBeginDate,
                        reservationBeginTime,
                        reservationEndTime,
                        String.valueOf(ClubConstants.VERSION_CODE),
                        serverDeviceValue,
                        clubContext.getUserType(),
                        jwt,
                        requiredAssessoris ? "S" : "N");

                if(posResponse != null && !TextUtils.isEmpty(posResponse)) {
                    if (mMapper != null) {
                        TypeReference<ClubServerResponse<List<ClubReservationAssistantResponse>>> typeRef = new TypeReference<ClubServerResponse<List<ClubReservationAssistantResponse>>>() {
                        };
                        ClubServerResponse<List<ClubReservationAssistantResponse>> clubResponses = mMapper.readValue(posResponse, typeRef);

                        if (clubResponses.status == false) {
                            throw new ServerDataException(serverErrorResponse + " " + clubResponses.message);
                        } else {
                            if (clubResponses.data == null) {
                                throw new ServerDataException(serverErrorResponse + " " + clubResponses.message);
                            } else {
                                List<ClubReservationAssistantResponse> assistantResponses = clubResponses.data;
                                // The assistants sit inside the first response element, not
                                // directly in data. An empty data list makes get(0) throw, and the
                                // generic catch turns that into TimeOutException.
                                clubAssistants = assistantResponses.get(0).response;
                            }
                        }
                    }
                }
            } catch (JsonProcessingException e) {
                Log.d("json_Error", e.toString());
            } catch (IOException e) {
                throw e;
            } catch (ServerDataException e) {
                throw e;
            } catch (Exception e) {
                throw new TimeOutException();
            }
        }

        return clubAssistants;
    }

    public List<ClubReservationMode> getModes(String resourceId, String activityId) throws IOException, TimeOutException, ServerDataException {


        List<ClubReservationMode> activityModes = null;
        ClubContext clubContext;

        if (gContext != null) {
            ClubApplication gApp = (ClubApplication)gContext.getApplicationContext();
            clubContext = gApp.getContext();

            try {
                String jwt = TokenHelper.getToken(this);
                // The proxy receives activityId before resourceId, the reverse of this method's
                // parameter order.
                String posResponse = proxy.getServerActionIDElement(
                        serverActionModes,
                        clubContext.getCurrentIdClub(),
                        activityId,
                        resourceId,
                        String.valueOf(ClubConstants.VERSION_CODE),
                        serverDeviceValue,
                        clubContext.getUserType(),
                        jwt
                );

                if(posResponse != null && !TextUtils.isEmpty(posResponse)) {
                    if (mMapper != null) {
                        TypeReference<ClubServerResponse<List<ClubReservationMode>>> typeRef = new TypeReference<ClubServerResponse<List<ClubReservationMode>>>() {
                        };
                        ClubServerResponse<List<ClubReservationMode>> clubResponses = mMapper.readValue(posResponse, typeRef);

                        if (clubResponses.status == false) {
                            throw new ServerDataException(serverErrorResponse + " " + clubResponses.message);
                        } else {
                            // data is returned as it came, so a true status with no data still
                            // gives null.
                            activityModes = clubResponses.data;
                        }
                    }
                }
            } catch (JsonProcessingException e) {
                Log.d("json_Error", e.toString());
            } catch (IOException e) {
                throw e;
            } catch (ServerDataException e) {
                throw e;
            } catch (Exception e) {
                throw new TimeOutException();
            }
        }

        return activityModes;
    }

    /**
     * Employees use a separate action. Only the first element of the returned list is kept, and an
     * empty list fails in get(0) and is reported as TimeOutException.
     */
    public ClubAccessParameters getAccessParameters() throws IOException, TimeOutException, ServerDataException {

        ClubAccessParameters accessParameter = null;
        ClubContext clubContext;

        if (gContext != null) {

            ClubApplication gApp = (ClubApplication)gContext.getApplicationContext();
            clubContext = gApp.getContext();

            try {
                String jwt = TokenHelper.getToken(this);
                // Employees use their own action
                String action = serverActionAccessParameters;
                if (clubContext.getUserType().equalsIgnoreCase("Empleado"))
                    action = serverActionAccessEmployeeParameters;
                String posResponse = proxy.getServerAction(action, clubContext.getCurrentIdClub(), String.valueOf(ClubConstants.VERSION_CODE), serverDeviceValue, clubContext.getUserType(), jwt);

                if(posResponse != null && !TextUtils.isEmpty(posResponse)) {
                    if (mMapper != null) {
                        TypeReference<ClubServerResponse<List<ClubAccessParameters>>> typeRef = new TypeReference<ClubServerResponse<List<ClubAccessParameters>>>() {
                        };
                        ClubServerResponse<List<ClubAccessParameters>> clubResponses = mMapper.readValue(posResponse, typeRef);
                        if (clubResponses.status == false) {
                            throw new ServerDataException(serverErrorResponse + " " + clubResponses.message);
                        } else {
                            if (clubResponses.data == null){
                                // A missing data list is rejected with serverErrorData alone,
                                // without the server's message.
                                throw new ServerDataException(serverErrorData);
                            }
                            else {
                                List<ClubAccessParameters> parametersList = clubResponses.data;
                                // Any further parameter sets in the list are ignored.
                                accessParameter = parametersList.get(0);
                            }
                        }
                    }
                }
            } catch (JsonProcessingException e) {
                Log.d("json_Error", e.toString());
            } catch (IOException  e) {
                throw e;
            } catch (ServerDataException e) {
                throw e;
            } catch (Exception e) {
                throw new TimeOutException();
            }
        }

        return accessParameter;
    }


    /**
     * queryAction comes from the caller and picks the server action. The call is the same as
     * getContractorAccessForMember, and only the parsed element type differs.
     */
    public List<ClubAccessGuest> getGuestAccessForMember(Activity activity, String memberId, String queryAction, String accessUserNo) throws IOException, TimeOutException, ServerDataException {

        List<ClubAccessGuest> accessGuests = null;
        ClubContext clubContext;
        if (activity != null) {
            ClubApplication gApp = (ClubApplication)activity.getApplication();
            clubContext = gApp.getContext();
            try {
                String jwt = TokenHelper.getToken(this);
                String szResult = proxy.getServerQueryActionUser(queryAction, clubContext.getCurrentIdClub(), accessUserNo, memberId, String.valueOf(ClubConstants.VERSION_CODE), serverDeviceValue, clubContext.getUserType(), jwt);

                if(szResult != null && !TextUtils.isEmpty(szResult)) {
                    if (mMapper != null) {
                        TypeReference<ClubServerResponse<List<ClubAccessGuest>>> typeRef = new TypeReference<ClubServerResponse<List<ClubAccessGuest>>>() {

                        };
                        ClubServerResponse<List<ClubAccessGuest>> clubResponse = mMapper.readValue(szResult, typeRef);

                        if (clubResponse.status == false) {
                            throw new ServerDataException(serverErrorResponse + " " + clubResponse.message);
                        } else {
                            accessGuests = clubResponse.data;
                        }
                    }
                }

            } catch (JsonProcessingException e) {
                Log.d("json_Error", e.toString());
            } catch (IOException e) {
                throw e;
            } catch (ServerDataException e) {
                throw e;
            } catch (Exception e) {
                throw new TimeOutException();
            }
        }
        return accessGuests;
    }

    public List<ClubAccessContractor> getContractorAccessForMember(Activity activity, String memberId, String queryAction, String accessUserNo) throws IOException, TimeOutException, ServerDataException {

        List<ClubAccessContractor> accessContractors = null;
        ClubContext clubContext;
        if (activity != null) {
            ClubApplication gApp = (ClubApplication)activity.getApplication();
            clubContext = gApp.getContext();
            try {
                String jwt = TokenHelper.getToken(this);
                String szResult = proxy.getServerQueryActionUser(queryAction, clubContext.getCurrentIdClub(), accessUserNo, memberId, String.valueOf(ClubConstants.VERSION_CODE), serverDeviceValue, clubContext.getUserType(), jwt);

                if(szResult != null && !TextUtils.isEmpty(szResult)) {
                    if (mMapper != null) {
                        TypeReference<ClubServerResponse<List<ClubAccessContractor>>> typeRef = new TypeReference<ClubServerResponse<List<ClubAccessContractor>>>() {

                        };
                        ClubServerResponse<List<ClubAccessContractor>> clubResponse = mMapper.readValue(szResult, typeRef);

                        if (clubResponse.status == false) {
                            throw new ServerDataException(serverErrorResponse + " " + clubResponse.message);
                        } else {
                            accessContractors = clubResponse.data;
                        }
                    }
                }
            } catch (JsonProcessingException e) {
                Log.d("json_Error", e.toString());
            } catch (IOException e) {
                throw e;
            } catch (ServerDataException e) {
                throw e;
            } catch (Exception e) {
                throw new TimeOutException();
            }
        }
        return accessContractors;
    }

    public ClubReservationMember getBeneficiaries(String accessUserNo, String requestType) throws IOException,  TimeOutException, ServerDataException {

        try {
            // Empty strings stand for the three optional filters of the full overload.
            return getBeneficiaries(accessUserNo, requestType, "", "", "");
        } catch (JsonProcessingException e) {
            Log.d("json_Error", e.toString());
        } catch (IOException  e) {
            throw e;
        } catch (ServerDataException e) {
            throw e;
        } catch (Exception e) {
            throw new TimeOutException();
        }

        return null;
    }

    /**
     * The proxy takes these arguments in a different order from this signature: action,
     * requestType, nominaCode, guestNumber, club id, guestAccessType, then accessUserNo.
     */
    public ClubReservationMember getBeneficiaries(String accessUserNo, String requestType,String nominaCode, String guestNumber, String guestAccessType) throws IOException,  TimeOutException, ServerDataException {

        ClubReservationMember beneficiaries = null;
        ClubContext clubContext;
        if (gContext != null) {
            ClubApplication gApp = (ClubApplication)gContext.getApplicationContext();
            clubContext = gApp.getContext();

            try {
                String jwt = TokenHelper.getToken(this);
                String posResponse = proxy.getBeneficiaries(serverActionBeneficiaries,requestType,nominaCode,guestNumber, clubContext.getCurrentIdClub(),guestAccessType,accessUserNo,String.valueOf(ClubConstants.VERSION_CODE),serverDeviceValue, clubContext.getUserType(),jwt);

                if(posResponse != null && !TextUtils.isEmpty(posResponse)) {
                    if (mMapper != null) {
                        TypeReference<ClubServerResponse<ClubReservationMember>> typeRef = new TypeReference<ClubServerResponse<ClubReservationMember>>() {
                        };
                        ClubServerResponse<ClubReservationMember> clubResponses = mMapper.readValue(posResponse, typeRef);

                        if (clubResponses.status == false) {
                            throw new ServerDataException(serverErrorResponse + " " + clubResponses.message);
                        } else {
                            beneficiaries = clubResponses.data;
                        }
                    }
                }
            } catch (JsonProcessingException e) {
                Log.d("json_Error", e.toString());
            } catch (IOException  e) {
                throw e;
            } catch (ServerDataException e) {
                throw e;
            } catch (Exception e) {
                throw new TimeOutException();
            }
        }

        return beneficiaries;
    }

    //BILLINGS
    public ClubBillingResponse getUserBillings(Activity activity, String memberNumber, String dateInit, String dateEnd) throws IOException, TimeOutException, ServerDataException {

        // Keeps only the first response element. A null data list returns null without error, and
        // a null first element throws ServerDataException. An empty list fails in get(0) and
        // reaches callers as TimeOutException.
        ClubBillingResponse billingList = null;
        ClubContext clubContext;
        if (activity != null) {
            ClubApplication gApp = (ClubApplication) activity.getApplication();
            clubContext = gApp.getContext();

            try {
                String jwt = TokenHelper.getToken(this);
                String posResponse = proxy.getDateInitEndMemberAction(serverActionBillings, clubContext.getCurrentIdClub(), memberNumber, dateInit, dateEnd, String.valueOf(ClubConstants.VERSION_CODE), serverDeviceValue, clubContext.getUserType(), jwt);

                if(posResponse != null && !TextUtils.isEmpty(posResponse)) {
                    if (mMapper != null) {
                        TypeReference<ClubServerResponse<List<ClubBillingResponse>>> typeRef = new TypeReference<ClubServerResponse<List<ClubBillingResponse>>>() {
                        };
                        ClubServerResponse<List<ClubBillingResponse>> clubResponses = mMapper.readValue(posResponse, typeRef);

                        if (clubResponses.status == false) {
                            throw new ServerDataException(serverErrorResponse + " " + clubResponses.message);
                        } else {
                            if (clubResponses.data != null) {
                                List<ClubBillingResponse> billingResponses = clubResponses.data;
                                ClubBillingResponse firstResponse = billingResponses.get(0);
                                if (firstResponse != null) {
                                    billingList= firstResponse;
                                }
                                else{
                                    throw new ServerDataException(serverErrorResponse + " " + clubResponses.message);
                                }
                            }
                        }
                    }
                }
            } catch (JsonProcessingException e) {
                Log.d("json_Error", e.toString());
            } catch (IOException e) {
                throw e;
            } catch (ServerDataException e) {
                throw e;
            } catch (Exception e) {
                throw new TimeOutException();
            }
        }
        return billingList;
    }

    /**
     * requestType is sent as the action name here, while most other methods use a fixed action
     * field. Only the first billing is kept, and a null data list returns null.
     */
    public ClubBilling getBillingDetail(String requestType, String billingNumber, String seriesBilling, String cardCode) throws IOException, TimeOutException, ServerDataException {

        ClubBilling billingDetail= null;
        ClubContext clubContext;
        if (gContext != null) {
            ClubApplication gApp = (ClubApplication)gContext.getApplicationContext();
            clubContext = gApp.getContext();
            try {
                String jwt = TokenHelper.getToken(this);
                String posResponse = proxy.getServerBillingDetailAction(requestType, clubContext.getCurrentIdClub(),billingNumber,seriesBilling, clubContext.getKeyParamWSUserId(), cardCode, String.valueOf(ClubConstants.VERSION_CODE), serverDeviceValue, clubContext.getUserType(),jwt);
                if(posResponse != null && !TextUtils.isEmpty(posResponse)) {
                    if (mMapper != null) {
                        TypeReference<ClubServerResponse<List<ClubBilling>>> typeRef = new TypeReference<ClubServerResponse<List<ClubBilling>>>() {
                        };
                        ClubServerResponse<List<ClubBilling>> clubResponses = mMapper.readValue(posResponse, typeRef);
                        if (clubResponses.status == false) {
                            throw new ServerDataException(serverErrorResponse + " " + clubResponses.message);
                        } else {
                            if (clubResponses.data != null) {
                                List<ClubBilling> billings = clubResponses.data;
                                billingDetail = billings.get(0);
                            }
                        }
                    }
                }
            } catch (JsonProcessingException e) {
                Log.d("json_Error", e.toString());
            } catch (IOException e) {
                throw e;
            } catch (ServerDataException e) {
                throw e;
            } catch (Exception e) {
                throw new TimeOutException();
            }
        }

        return billingDetail;
    }

    //SearchUserCode
    public List<ClubFedegolfUser> getHandicapUserCode(String cardCode) throws IOException,  TimeOutException, ServerDataException {

        // Searches handicap users by card code. A true status with null data gives null, not an
        // empty list.
        List<ClubFedegolfUser> handicapUsers= null;
        ClubContext clubContext;
        if (gContext != null) {


            ClubApplication gApp = (ClubApplication)gContext.getApplicationContext();
            clubContext = gApp.getContext();

            try {
                String jwt = TokenHelper.getToken(this);
                String posResponse = proxy.getFedegolfActionCode(serverActionHandicapUserCode, clubContext.getCurrentIdClub(),cardCode,String.valueOf(ClubConstants.VERSION_CODE),serverDeviceValue, clubContext.getUserType(),jwt);
                if(posResponse != null && !TextUtils.isEmpty(posResponse)) {
                    if (mMapper != null) {
                        TypeReference<ClubServerResponse<List<ClubFedegolfUser>>> typeRef = new TypeReference<ClubServerResponse<List<ClubFedegolfUser>>>() {
                        };
                        ClubServerResponse<List<ClubFedegolfUser>> clubResponses = mMapper.readValue(posResponse, typeRef);
                        if (clubResponses.status == false) {
                            throw new ServerDataException(serverErrorResponse + " " + clubResponses.message);
                        } else {
                            if (clubResponses.data != null) {
                                handicapUsers = clubResponses.data;
                            }
                        }
                    }
                }
            } catch (JsonProcessingException e) {
                Log.d("json_Error", e.toString());
            } catch (IOException e) {
                throw e;
            } catch (ServerDataException e) {
                throw e;
            } catch (Exception e) {
                throw new TimeOutException();
            }
        }

        return handicapUsers;
    }

    //SearchUserByName
    public List<ClubFedegolfUser> getHandicapUserName(String userName) throws IOException,  TimeOutException, ServerDataException {

        // Same flow as the card-code search, but with the name as the search value.
        List<ClubFedegolfUser> handicapUsers= null;
        ClubContext clubContext;
        if (gContext != null) {


            ClubApplication gApp = (ClubApplication)gContext.getApplicationContext();
            clubContext = gApp.getContext();

            try {
                String jwt = TokenHelper.getToken(this);
                String posResponse = proxy.getHandicapUserByName(serverActionHandicapUserName, clubContext.getCurrentIdClub(), userName, String.valueOf(ClubConstants.VERSION_CODE), serverDeviceValue, clubContext.getUserType(),jwt);
                if(posResponse != null && !TextUtils.isEmpty(posResponse)) {
                    if (mMapper != null) {
                        TypeReference<ClubServerResponse<List<ClubFedegolfUser>>> typeRef = new TypeReference<ClubServerResponse<List<ClubFedegolfUser>>>() {
                        };
                        ClubServerResponse<List<ClubFedegolfUser>> clubResponses = mMapper.readValue(posResponse, typeRef);
                        if (clubResponses.status == false) {
                            throw new ServerDataException(serverErrorResponse + " " + clubResponses.message);
                        } else {
                            if (clubResponses.data != null) {
                                handicapUsers = clubResponses.data;
                            }
                        }
                    }
                }
            } catch (JsonProcessingException e) {
                Log.d("json_Error", e.toString());
            } catch (IOException e) {
                throw e;
            } catch (ServerDataException e) {
                throw e;
            } catch (Exception e) {
                throw new TimeOutException();
            }
        }

        return handicapUsers;
    }

    //Getclubfedegolf
    public List<ClubFedegolfClub> getFedegolfClub(String clubId) throws IOException, TimeOutException, ServerDataException {

        List<ClubFedegolfClub> fedegolfClub= null;
        ClubContext clubContext;
        if (gContext != null) {


            ClubApplication gApp = (ClubApplication)gContext.getApplicationContext();
            clubContext = gApp.getContext();

            try {
                String jwt = TokenHelper.getToken(this);
                // Reuses the card-code proxy call, with clubId in the code slot. The current club
                // id is still sent separately.
                String posResponse = proxy.getFedegolfActionCode(serverActionFedeClub, clubContext.getCurrentIdClub(), clubId, String.valueOf(ClubConstants.VERSION_CODE), serverDeviceValue, clubContext.getUserType(),jwt);
                if(posResponse != null && !TextUtils.isEmpty(posResponse)) {
                    if (mMapper != null) {
                        TypeReference<ClubServerResponse<List<ClubFedegolfClub>>> typeRef = new TypeReference<ClubServerResponse<List<ClubFedegolfClub>>>() {
                        };
                        ClubServerResponse<List<ClubFedegolfClub>> clubResponses = mMapper.readValue(posResponse, typeRef);
                        if (clubResponses.status == false) {
                            throw new ServerDataException(serverErrorResponse + " " + clubResponses.message);
                        } else {
                            if (clubResponses.data != null) {
                                fedegolfClub = clubResponses.data;
                            }
                        }
                    }
                }
            } catch (JsonProcessingException e) {
                Log.d("json_Error", e.toString());
            } catch (IOException e) {
                throw e;
            } catch (ServerDataException e) {
                throw e;
            } catch (Exception e) {
                throw new TimeOutException();
            }
        }

        return fedegolfClub;
    }

    //GetclubFedeField
    public List<ClubFedegolfField> getFedegolfField(String pkField, String clubId) throws IOException, TimeOutException, ServerDataException {

        List<ClubFedegolfField> fedegolfField= null;
        ClubContext clubContext;
        if (gContext != null) {


            ClubApplication gApp = (ClubApplication)gContext.getApplicationContext();
            clubContext = gApp.getContext();

            try {
                String jwt = TokenHelper.getToken(this);
                // clubId goes before pkField in the proxy call, the opposite order to this
                // method's parameters.
                String posResponse = proxy.getFieldFedeGolf(serverActionFedeField, clubContext.getCurrentIdClub(), clubId, pkField, String.valueOf(ClubConstants.VERSION_CODE), serverDeviceValue, clubContext.getUserType(),jwt);
                if(posResponse != null && !TextUtils.isEmpty(posResponse)) {
                    if (mMapper != null) {
                        TypeReference<ClubServerResponse<List<ClubFedegolfField>>> typeRef = new TypeReference<ClubServerResponse<List<ClubFedegolfField>>>() {
                        };
                        ClubServerResponse<List<ClubFedegolfField>> clubResponses = mMapper.readValue(posResponse, typeRef);
                        if (clubResponses.status == false) {
                            throw new ServerDataException(serverErrorResponse + " " + clubResponses.message);
                        } else {
                            if (clubResponses.data != null) {
                                fedegolfField = clubResponses.data;
                            }
                        }
                    }
                }
            } catch (JsonProcessingException e) {
                Log.d("json_Error", e.toString());
            } catch (IOException e) {
                throw e;
            } catch (ServerDataException e) {
                throw e;
            } catch (Exception e) {
                throw new TimeOutException();
            }
        }

        return fedegolfField;
    }


    /**
     * Obtiene en formato json la informacion de marcas para la federacion de golf
     * @param idUser Id de la persona loggeada
     * @param idClub Id del club logueado
     * @param codeRs  Nombre corto del club logueado
     * @return  Lista de marcas de la respuesta del servidor
     */
    public List<ClubFedegolfBrand> getFedegolfBrand(String idUser, String idClub, String codeRs) throws IOException, TimeOutException, ServerDataException {

        // Remains null unless the server answers with a true status and non-null data.
        List<ClubFedegolfBrand> responseBrand = null;

        // Without a context, no request is made and the method returns null. The current club id
        // and the user type sent with the call come from the application's ClubContext.
        if(gContext!=null){
            // This cast runs before the try block. If the application context is not a
            // ClubApplication, the ClassCastException reaches the caller unwrapped and is not
            // turned into TimeOutException.
            ClubContext clubContext = ((ClubApplication)gContext.getApplicationContext()).getContext();
            try{
                //Antes de hacer la llamada pedimos el token para enviarlo al servidor
                String token = TokenHelper.getToken(this);
                String response = proxy.getBrandFedeGolf(serverActionFedeBrand, clubContext.getCurrentIdClub(),codeRs,idUser, idClub,String.valueOf(ClubConstants.VERSION_CODE),serverDeviceValue,clubContext.getUserType(),token);
                // An empty body or a missing mapper throws nothing. The method then returns null,
                // which callers cannot tell apart from a successful response with no data.
                if(response!=null && !TextUtils.isEmpty(response) && mMapper!=null){
                    ClubServerResponse<List<ClubFedegolfBrand>> responseObject =
                            mMapper.readValue(response, new TypeReference<ClubServerResponse<List<ClubFedegolfBrand>>>() {});
                    // A false status always becomes ServerDataException carrying the server
                    // message. A true status with null data leaves the result null.
                    if(responseObject.status){
                        if(responseObject.data!=null){
                            responseBrand = responseObject.data;
                        }
                    }else{
                        // The exception text is serverErrorResponse, one space, then the message
                        // field of the server response.
                        throw new ServerDataException(serverErrorResponse + " " + responseObject.message);
                    }

                }
            }catch (JsonProcessingException e){
                Log.d("json_Error", e.toString());
            }catch(IOException ex){
                throw ex;
            }catch(ServerDataException exex){
                throw exex;
            }catch (Exception ex){
                throw new TimeOutException();
            }
        }

        return responseBrand;
    }

    /**
     * Obtiene en formato json el Handicap para la federacion de golf del jugador filtrado por Codigo de golfista,
     * Club y codigo de Marca
     * @param idGolfist Id de golfista
     * @param idUser Id de la persona loggeada
     * @param idClub Id del club logueado
     * @param codeRs  Nombre corto del club logueado
     * @param codeBrand Codigo de la Marca del golfista
     * @return  Handicap de la respuesta del servidor, 0 si no hay
     */
    public int getHandicap(String idGolfist, String idUser, String idClub, String codeRs, String codeBrand) throws IOException, TimeOutException, ServerDataException {

        // This default is returned when there is no context, no body, unparseable JSON or null
        // data. A real handicap of 0 therefore looks the same as no handicap at all.
        int handicap = 0;

        if(gContext!=null){
            ClubContext clubContext = ((ClubApplication)gContext.getApplicationContext()).getContext();
            try{
                //Antes de hacer la llamada pedimos el token para enviarlo al servidor
                String token = TokenHelper.getToken(this);
                String response = proxy.getHandicapFedeGolf(serverActionFedeHandicap, clubContext.getCurrentIdClub(),idUser,idClub, idGolfist,codeRs,codeBrand,String.valueOf(ClubConstants.VERSION_CODE),serverDeviceValue,clubContext.getUserType(),token);
                if(response!=null && !TextUtils.isEmpty(response) && mMapper!=null){
                    // The data field must be readable as an Integer. Otherwise Jackson throws
                    // JsonProcessingException, which is logged, and the result stays 0.
                    ClubServerResponse<Integer> responseObject =
                            mMapper.readValue(response, new TypeReference<ClubServerResponse<Integer>>() {});
                    if(responseObject.status){
                        if(responseObject.data!=null){
                            // The null check above keeps this unboxing from throwing
                            // NullPointerException.
                            handicap = responseObject.data;
                        }
                    }else{
                        throw new ServerDataException(serverErrorResponse + " " + responseObject.message);
                    }

                }
            }catch (JsonProcessingException e){
                Log.d("json_Error", e.toString());
            }catch(IOException ex){
                throw ex;
            }catch(ServerDataException exex){
                throw exex;
            }catch (Exception ex){
                throw new TimeOutException();
            }
        }

        return handicap;
    }

    /**
     * Obtiene en formato json datos especificos de la carne de golf donde incluye el Nombre y apellidos del golfista
     * Club y Handicap
     * @param idUser Id de la persona loggeada
     * @return  Datos del golfista de la respuesta del servidor
     */
    public ClubFedegolfUser getFedegolfCard(String idUser) throws IOException, TimeOutException, ServerDataException {

        ClubFedegolfUser fedegolfUser = null;

        if(gContext!=null){
            ClubContext clubContext = ((ClubApplication)gContext.getApplicationContext()).getContext();
            try{
                //Antes de hacer la llamada pedimos el token para enviarlo al servidor
                String token = TokenHelper.getToken(this);
                // The card is requested through the generic member action with the card action
                // name, and the reply is read as a list of users.
                String response = proxy.getServerMemberAction(serverActionFedegolfCardUser, clubContext.getCurrentIdClub(),idUser,String.valueOf(ClubConstants.VERSION_CODE),serverDeviceValue,clubContext.getUserType(),token);
                if(response!=null && !TextUtils.isEmpty(response) && mMapper!=null){
                    ClubServerResponse<List<ClubFedegolfUser>> responseObject =
                            mMapper.readValue(response, new TypeReference<ClubServerResponse<List<ClubFedegolfUser>>>() {});
                    if(responseObject.status){
                        // The server returns a list, but only its first entry is kept. An empty
                        // list gives null, the same as missing data.
                        if(responseObject.data!=null && responseObject.data.size() > 0){
                            fedegolfUser = responseObject.data.get(0);
                        }
                    }else{
                        throw new ServerDataException(serverErrorResponse + " " + responseObject.message);
                    }

                }
            }catch (JsonProcessingException e){
                Log.d("json_Error", e.toString());
            }catch(IOException ex){
                throw ex;
            }catch(ServerDataException exex){
                throw exex;
            }catch (Exception ex){
                throw new TimeOutException();
            }
        }

        return fedegolfUser;
    }

    /**
     * Obtiene en formato json los los juegos para obtener Hadicap de la federacion de golf filtrado por Codigo de golfista.
     * @param idUser Id de la persona loggeada
     * @param idGolfist  Codigo del golfista
     * @return  Lista de juegos de la respuesta del servidor
     */
    public List<ClubFedegolfHandicapGame> getHandicapGames(String idUser, String idGolfist) throws IOException, TimeOutException, ServerDataException {

        // Remains null when there is no context, no body, or unparseable JSON. A null data field
        // throws ServerDataException instead.
        List<ClubFedegolfHandicapGame> fedegolfHandicapGames = null;

        if(gContext!=null){
            ClubContext clubContext = ((ClubApplication)gContext.getApplicationContext()).getContext();
            try{
                //Antes de hacer la llamada pedimos el token para enviarlo al servidor
                String token =  TokenHelper.getToken(this);
                String response = proxy.getListHandicapsAction(serverActionFedeGamesHandicap, clubContext.getCurrentIdClub(),idUser,idGolfist,String.valueOf(ClubConstants.VERSION_CODE),serverDeviceValue,clubContext.getUserType(),token);
                if(response!=null && !TextUtils.isEmpty(response) && mMapper!=null){
                    ClubServerResponse<List<ClubFedegolfHandicapGame>> responseObject =
                            mMapper.readValue(response, new TypeReference<ClubServerResponse<List<ClubFedegolfHandicapGame>>>() {});
                    if(responseObject.status){
                        // Unlike the other calls, a true status with null data is treated as an
                        // error here and throws ServerDataException with the server message. An
                        // empty list is not an error and is returned as it is.
                        if(responseObject.data!=null){
                            fedegolfHandicapGames = responseObject.data;
                        }else{
                            throw new ServerDataException(serverErrorResponse + " " + responseObject.message);
                        }
                    }else{
                        throw new ServerDataException(serverErrorResponse + " " + responseObject.message);
                    }

                }
            }catch (JsonProcessingException e){
                Log.d("json_Error", e.toString());
            }catch(IOException ex){
                throw ex;
            }catch(ServerDataException exex){
                throw exex;
            }catch (Exception ex){
                throw new TimeOutException();
            }
        }

        return fedegolfHandicapGames;
    }

    /**
     * Obtiene en formato json los datos de los juegos para la obtencion del Hadicap de la Federacion de golf y
     * devuelve el primero de ellos
     * @param idUser Id de la persona loggeada
     * @param idGamId  Id del juego de Handicap
     * @param idGolfist Identificacion del golfista
     * @return  Detalle del handicap de la respuesta del servidor
     */
    public ClubFedegolfHandicapDetail getHandicapDetail(String idUser, String idGamId, String idGolfist) throws IOException, TimeOutException, ServerDataException {

        ClubFedegolfHandicapDetail fedegolfDetailHandicap = null;

        if(gContext!=null){
            ClubContext clubContext = ((ClubApplication)gContext.getApplicationContext()).getContext();
            try {
                //Antes de hacer la llamada pedimos el token para enviarlo al servidor
                String token = TokenHelper.getToken(this);
                // The game id and the golfist id are sent in this order after the user id, and the
                // order must match the proxy signature.
                String response = proxy.getHandicapDetailGamesAction(serverActionFedeDetailHandicap,clubContext.getCurrentIdClub(), idUser,idGamId, idGolfist,String.valueOf(ClubConstants.VERSION_CODE),serverDeviceValue,clubContext.getUserType(),token);
                if (response != null && !TextUtils.isEmpty(response) && mMapper != null) {

                    ClubServerResponse<List<ClubFedegolfHandicapDetail>> responseObject =
                            mMapper.readValue(response, new TypeReference<ClubServerResponse<List<ClubFedegolfHandicapDetail>>>() {
                            });
                    if (responseObject.status) {


                        // Only the first detail in the list is returned. Any further entries are
                        // dropped, and an empty list gives null.
                        if (responseObject.data != null && responseObject.data.size() > 0) {
                            fedegolfDetailHandicap = responseObject.data.get(0);
                        }
                    } else {
                        throw new ServerDataException(serverErrorResponse + " " + responseObject.message);
                    }

                }
            }catch (JsonProcessingException e){
                Log.d("json_Error", e.toString());
            }catch(IOException ex){
                throw ex;
            }catch(ServerDataException exex){
                throw exex;
            }catch (Exception ex){
                throw new TimeOutException();
            }
        }

        return fedegolfDetailHandicap;
    }

    /**
     * Obtiene lista del Menu de productos por Almacen
     *
     * @param action          Accion del servidor
     * @param idStore         Id del restaurante
     * @return Lista de categorias de productos de la respuesta del servidor
     */
    public List<ProductCategory> getProducts(String action, String idStore) throws IOException, TimeOutException, ServerDataException {

        // Remains null on every path that does not reach a true status with data.
        List<ProductCategory> productCategory = null;

        if (gContext != null) {
            ClubContext clubContext = ((ClubApplication) gContext.getApplicationContext()).getContext();
            try {
                //Antes de hacer la llamada pedimos el token para enviarlo al servidor
                String token = TokenHelper.getToken(this);
                // The action comes from the caller and must name a server action whose data is a
                // list of product categories. getDeliveryDates uses this same proxy call with a
                // different result type, so a wrong action can end in a logged parse error and a
                // null result.
                String response = proxy.getServerActionDelivery(action, idStore,clubContext.getCurrentIdClub(), String.valueOf(ClubConstants.VERSION_CODE), serverDeviceValue, clubContext.getUserType(), token);
                if (response != null && !TextUtils.isEmpty(response) && mMapper != null) {
                    ClubServerResponse<List<ProductCategory>> alertResponseObject =
                            mMapper.readValue(response, new TypeReference<ClubServerResponse<List<ProductCategory>>>() {
                            });
                    if (alertResponseObject.status) {
                        if (alertResponseObject.data != null) {
                            productCategory = alertResponseObject.data;
                        }
                    } else {
                        throw new ServerDataException(serverErrorResponse + " " + alertResponseObject.message);
                    }
                }
            } catch (JsonProcessingException e) {
                Log.d("json_Error", e.toString());
            } catch (IOException ex) {
                throw ex;
            } catch (ServerDataException exex) {
                throw exex;
            } catch (Exception ex) {
                throw new TimeOutException();
            }
        }

        return productCategory;
    }

    /**
     * Obtiene lista de los restaurantes
     *
     * @param action          Accion del servidor
     * @param idUser          Id del usuario
     * @return Lista de restaurantes de la respuesta del servidor
     */
    public List<DeliveryRestaurant> getRestaurantsDeliveries(String action, String idUser) throws IOException, TimeOutException, ServerDataException {

        List<DeliveryRestaurant> deliveryRestaurants = null;

        if (gContext != null) {
            ClubContext clubContext = ((ClubApplication) gContext.getApplicationContext()).getContext();
            try {
                //Antes de hacer la llamada pedimos el token para enviarlo al servidor
                String token = TokenHelper.getToken(this);
                // Sends both the ClubContext value from getKeyParamWSUserId and the given user id.
                // getAdsClub calls the same proxy method with its own action name.
                String response = proxy.getServerMemberUserAction(action,clubContext.getCurrentIdClub(),
                        clubContext.getKeyParamWSUserId(),
                        idUser, String.valueOf(ClubConstants.VERSION_CODE), serverDeviceValue, clubContext.getUserType(), token);
                if (response != null && !TextUtils.isEmpty(response) && mMapper != null) {

                    ClubServerResponse<List<DeliveryRestaurant>> responseObject =
                            mMapper.readValue(response, new TypeReference<ClubServerResponse<List<DeliveryRestaurant>>>() {
                            });
                    if (responseObject.status) {
                        if (responseObject.data != null) {
                            deliveryRestaurants = responseObject.data;
                        }
                    } else {
                        throw new ServerDataException(serverErrorResponse + " " + responseObject.message);
                    }

                }
            } catch (JsonProcessingException e) {
                Log.d("json_Error", e.toString());
            } catch (IOException ex) {
                throw ex;
            } catch (ServerDataException exex) {
                throw exex;
            } catch (Exception ex) {
                throw new TimeOutException();
            }
        }

        return deliveryRestaurants;
    }

    /**
     * Obtiene lista de las ordenes de un usuario filtradas por un status
     *
     * @param action          Accion del servidor
     * @param idUser          Id del usuario
     * @param status          Estatus de búsqueda de la orden
     * @return Lista de ordenes de la respuesta del servidor
     */
    public List<OrderUser> getUserOrders(String action, String idUser, String status) throws IOException, TimeOutException, ServerDataException {

        List<OrderUser> userOrders = null;

        if (gContext != null) {
            ClubContext clubContext = ((ClubApplication) gContext.getApplicationContext()).getContext();
            try {
                //Antes de hacer la llamada pedimos el token para enviarlo al servidor
                String token = TokenHelper.getToken(this);
                // The status filter is passed right after the action. An empty or unknown status
                // is sent as it is, and the server response decides the result.
                String response = proxy.getServerDeliveryMemberAction(action, status,clubContext.getCurrentIdClub(),
                        clubContext.getKeyParamWSUserId(),
                        idUser, String.valueOf(ClubConstants.VERSION_CODE), serverDeviceValue, clubContext.getUserType(), token);
                if (response != null && !TextUtils.isEmpty(response) && mMapper != null) {

                    ClubServerResponse<List<OrderUser>> responseObject =
                            mMapper.readValue(response, new TypeReference<ClubServerResponse<List<OrderUser>>>() {
                            });
                    if (responseObject.status) {
                        if (responseObject.data != null) {
                            userOrders = responseObject.data;
                        }
                    } else {
                        throw new ServerDataException(serverErrorResponse + " " + responseObject.message);
                    }

                }
            } catch (JsonProcessingException e) {
                Log.d("json_Error", e.toString());
            } catch (IOException | ServerDataException ex) {
                throw ex;
            } catch (Exception ex) {
                throw new TimeOutException();
            }
        }

        return userOrders;
    }

    /**
     * Obtiene la lista de un producto buscado
     *
     * @param action          Accion del servidor
     * @param text            Texto de búsqueda
     * @param idClub id del club Filtrado
     * @param idStore         Id del restaurante
     * @return Lista de productos de la respuesta del servidor
     */
    public List<Product> getProductsDeliverySearchTag(String action, String text, String idClub, String idStore) throws IOException, TimeOutException, ServerDataException {

        List<Product> dataProducts = null;

        if (gContext != null) {
            ClubContext clubContext = ((ClubApplication) gContext.getApplicationContext()).getContext();
            try {
                //Antes de hacer la llamada pedimos el token para enviarlo al servidor
                String token = TokenHelper.getToken(this);
                // idClub is the caller's filter club. It is sent in addition to the current club
                // id from ClubContext, so the two can differ.
                String response = proxy.getServerDeliverySearchMemberAction(action, idClub,clubContext.getCurrentIdClub(),
                        clubContext.getKeyParamWSUserId(),
                        text,idStore, String.valueOf(ClubConstants.VERSION_CODE), serverDeviceValue, clubContext.getUserType(), token);
                if (response != null && !TextUtils.isEmpty(response) && mMapper != null) {
                    ClubServerResponse<List<Product>> alertResponseObject =
                            mMapper.readValue(response, new TypeReference<ClubServerResponse<List<Product>>>() {
                            });
                    if (alertResponseObject.status) {
                        if (alertResponseObject.data != null) {
                            dataProducts = alertResponseObject.data;
                        }
                    } else {
                        throw new ServerDataException(serverErrorResponse + " " + alertResponseObject.message);
                    }
                }
            } catch (JsonProcessingException e) {
                Log.d("json_Error", e.toString());
            } catch (IOException | ServerDataException ex) {
                throw ex;
            } catch (Exception ex) {
                throw new TimeOutException();
            }
        }

        return dataProducts;
    }

    /**
     * Obtiene la lista de fechas disponibles a pedir en Delivery
     *
     * @param action           Accion del servidor
     * @param idStore          Id del almacen (restaurante)
     * @return Lista de fechas de la respuesta del servidor
     */
    public List<DelDate> getDeliveryDates(String action, String idStore) throws IOException, TimeOutException, ServerDataException {

        List<DelDate> response = null;

        if (gContext != null) {
            ClubContext clubContext = ((ClubApplication) gContext.getApplicationContext()).getContext();
            try {
                //Antes de hacer la llamada pedimos el token para enviarlo al servidor
                String token = TokenHelper.getToken(this);
                // Same proxy call as getProducts. Here the data is read as a list of dates, so the
                // caller's action must return that shape.
                String responseR = proxy.getServerActionDelivery(action, idStore,clubContext.getCurrentIdClub(), String.valueOf(ClubConstants.VERSION_CODE), serverDeviceValue, clubContext.getUserType(), token);
                if (responseR != null && !TextUtils.isEmpty(responseR) && mMapper != null) {
                    ClubServerResponse<List<DelDate>> alertResponseObject =
                            mMapper.readValue(responseR, new TypeReference<ClubServerResponse<List<DelDate>>>() {
                            });
                    if (alertResponseObject.status) {
                        if (alertResponseObject.data != null) {
                            response = alertResponseObject.data;
                        }
                    } else {
                        throw new ServerDataException(serverErrorResponse + " " + alertResponseObject.message);
                    }
                }
            } catch (JsonProcessingException e) {
                Log.d("json_Error", e.toString());
            } catch (IOException ex) {
                throw ex;
            } catch (ServerDataException exex) {
                throw exex;
            } catch (Exception ex) {
                throw new TimeOutException();
            }
        }

        return response;
    }

    /**
     * Obtiene la lista de horarios disponibles a pedir en Delivery filtrado por idStore y dateQuery
     *
     * @param action             Accion del servidor
     * @param dateQuery          Consulta por dia
     * @param idStore          Id del almacen (restaurante)
     * @return Lista de horarios de la respuesta del servidor
     */
    public List<DelHour> getDeliveryHours(String action, String dateQuery, String idStore) throws IOException, TimeOutException, ServerDataException {

        List<DelHour> response = null;

        if (gContext != null) {
            ClubContext clubContext = ((ClubApplication) gContext.getApplicationContext()).getContext();
            try {
                //Antes de hacer la llamada pedimos el token para enviarlo al servidor
                String token = TokenHelper.getToken(this);
                // dateQuery is passed through as given. No format check happens here, so the
                // server decides whether it is valid.
                String responseR = proxy.getDeliveryHoursAction(action, idStore, dateQuery, clubContext.getCurrentIdClub(), String.valueOf(ClubConstants.VERSION_CODE), serverDeviceValue, clubContext.getUserType(), token);
                if (responseR != null && !TextUtils.isEmpty(responseR) && mMapper != null) {
                    ClubServerResponse<List<DelHour>> alertResponseObject =
                            mMapper.readValue(responseR, new TypeReference<ClubServerResponse<List<DelHour>>>() {
                            });
                    if (alertResponseObject.status) {
                        if (alertResponseObject.data != null) {
                            response = alertResponseObject.data;
                        }
                    } else {
                        throw new ServerDataException(serverErrorResponse + " " + alertResponseObject.message);
                    }
                }
            } catch (JsonProcessingException e) {
                Log.d("json_Error", e.toString());
            } catch (IOException ex) {
                throw ex;
            } catch (ServerDataException exex) {
                throw exex;
            } catch (Exception ex) {
                throw new TimeOutException();
            }
        }

        return response;
    }

    /**
     * Obtiene la lista de anuncios para centro de aviso
     * @param context Contexto de la aplicacion
     * @param userId Id del Usuario
     * @return  Primer anuncio de la respuesta del servidor
     */
    public ClubAdResponse getAdsClub(Activity context, String userId) throws IOException, TimeOutException, ServerDataException {

        ClubAdResponse ads = null;

        // This method uses the Activity argument and its Application instead of gContext. It still
        // makes the request when gContext is null, and it returns null only when the Activity is
        // null.
        if(context!=null){
            ClubContext clubContext = ((ClubApplication)context.getApplication()).getContext();
            try {

                //Antes de hacer la llamada pedimos el token para enviarlo al servidor
                String token = TokenHelper.getToken(this);
                String response = proxy.getServerMemberUserAction(serverActionAds, clubContext.getCurrentIdClub(), clubContext.getKeyParamWSUserId(), userId, String.valueOf(ClubConstants.VERSION_CODE), serverDeviceValue, clubContext.getUserType(), token);
                if (response != null && !TextUtils.isEmpty(response) && mMapper != null) {
                    ClubServerResponse<List<ClubAdResponse>> responseObject =
                            mMapper.readValue(response, new TypeReference<ClubServerResponse<List<ClubAdResponse>>>() {
                            });
                    if (responseObject.status) {
                        if (responseObject.data != null && responseObject.data.size() > 0) {
                            // Only the first ad in the list is returned. An empty list gives null.
                            ads = responseObject.data.get(0);
                        }
                    } else {
                        throw new ServerDataException(serverErrorResponse + " " + responseObject.message);
                    }

                }
            } catch (JsonProcessingException e) {

                Log.d("json_Error", e.toString());
            } catch( IOException ex){
                throw ex;
            } catch (ServerDataException exex){
                throw exex;
            } catch (Exception ex){
                throw new TimeOutException();
            }
        }

        return ads;
    }

    /**
     * Obtiene lista de clubes que ofrecen Canjes mandandole sus parametros de filtro (Si estan)
     * @param context COntexto
     * @param idUser Identificador del usuario
     * @param idMarket Identificacion del club donde se quiere realzar el canje
     * @param cryteryPlace Identificacion de la ciudad(Clave) donde se quiere realizar el Canje
     * @return Lista de clubes de la respuesta del servidor
     */
    public List<ClubExchange> getClubesExchanges(Activity context, String idUser, String idMarket, String cryteryPlace ) throws IOException, TimeOutException, ServerDataException {

        // Remains null when the Activity is null or the response gives no data.
        List<ClubExchange> clubesExchanges = null;

        if(context!=null){
            ClubContext clubContext = ((ClubApplication)context.getApplication()).getContext();
            // Null filters are sent as empty strings, so the server receives blank values instead
            // of missing parameters.
            String filterMarket = idMarket == null?"":idMarket;
            // The parameter is reassigned so that the call below never passes null for the place
            // filter.
            cryteryPlace = cryteryPlace == null?"":cryteryPlace;
            try {

                //Antes de hacer la llamada pedimos el token para enviarlo al servidor
                String token = TokenHelper.getToken(this);
                String response = proxy.getServerExchangesClubesAction(serverActionClubExchange, clubContext.getCurrentIdClub(), idUser,filterMarket, cryteryPlace, String.valueOf(ClubConstants.VERSION_CODE), serverDeviceValue, clubContext.getUserType(), token);
                if (response != null && !TextUtils.isEmpty(response) && mMapper != null) {
                    ClubServerResponse<List<ClubExchange>> responseObject =
                            mMapper.readValue(response, new TypeReference<ClubServerResponse<List<ClubExchange>>>() {
                            });
                    if (responseObject.status) {
                        if (responseObject.data != null) {
                            clubesExchanges = responseObject.data;
                        }
                    } else {
                        throw new ServerDataException(serverErrorResponse + " " + responseObject.message);
                    }

                }
            } catch (JsonProcessingException e) {

                Log.d("json_Error", e.toString());
            } catch( IOException ex){
                throw ex;
            } catch (ServerDataException exex){
                throw exex;
            } catch (Exception ex){
                throw new TimeOutException();
            }
        }

        return clubesExchanges;
    }

    /**
     * Obtiene los Canjes de un Usuario especifico
     * @param context Contexto
     * @param idUser Id del Usuario
     * @return X Canjes encontrados en la respuesta.
     */
    public List<ClubExchangeStory> getExchangesMember(Activity context, String idUser) throws IOException, TimeOutException, ServerDataException {

        List<ClubExchangeStory> exchangeStories = null;

        if(context!=null){
            ClubContext clubContext = ((ClubApplication)context.getApplication()).getContext();
            try {

                //Antes de hacer la llamada pedimos el token para enviarlo al servidor
                String token = TokenHelper.getToken(this);
                // Reuses the generic member action with the exchange action name. Null data gives
                // null, but an empty list is returned as an empty list.
                String response = proxy.getServerMemberAction(serverActionExchangeMember, clubContext.getCurrentIdClub(), idUser, String.valueOf(ClubConstants.VERSION_CODE), serverDeviceValue, clubContext.getUserType(), token);
                if (response != null && !TextUtils.isEmpty(response) && mMapper != null) {
                    ClubServerResponse<List<ClubExchangeStory>> responseObject =
                            mMapper.readValue(response, new TypeReference<ClubServerResponse<List<ClubExchangeStory>>>() {
                            });

                    if (responseObject.status) {
                        if (responseObject.data != null) {
                            exchangeStories = responseObject.data;
                        }
                    } else {
                        throw new ServerDataException(serverErrorResponse + " " + responseObject.message);
                    }

                }
            } catch (JsonProcessingException e) {

                Log.d("json_Error", e.toString());
            } catch( IOException ex){
                throw ex;
            } catch (ServerDataException exex){
                throw exex;
            } catch (Exception ex){
                throw new TimeOutException();
            }
        }

        return exchangeStories;
    }	

	/*** SCHOOL PERMISSIONS */
	
	public List<SchoolStudent> getStudents(Activity activity, String userId) throws IOException, TimeOutException, ServerDataException  {
		if (activity != null) {
			// This lookup sits outside the try, so a failing cast here reaches the caller
			// unchanged rather than as TimeOutException.
			ClubContext ctx = ((ClubApplication) activity.getApplication()).getContext();

			try {
				String token = TokenHelper.getToken(this);
				
				String response = proxy.getServerMemberAction(serverActionSchoolStudents, ctx.getCurrentIdClub(), userId,
						String.valueOf(ClubConstants.VERSION_CODE), serverDeviceValue, ctx.getUserType(),token);
				if (response != null && !TextUtils.isEmpty(response)) {
					if (mMapper != null) {
						ClubServerResponse<SchoolStudentResponse> students = mMapper.readValue(response,
								new TypeReference<ClubServerResponse<SchoolStudentResponse>>() {
								});
						// When the status is false, the payload is ignored and only the server
						// message is passed on.
						if (!students.status) {
							throw new ServerDataException(serverErrorResponse + " "+students.message);
						}
						// If the status is true but data is missing, this dereference throws and
						// the caller sees TimeOutException.
						return students.data.students;
					}
				}
			} catch (JsonProcessingException e) {
				// JsonProcessingException is a subclass of IOException, so this clause must stay
				// ahead of the IOException one or the code will not compile. A body that cannot be
				// parsed is only logged, and the method then returns null instead of throwing.
				Log.d("json_Error", e.toString());
			} catch (IOException e) {
				throw e;
			} catch (ServerDataException e) {
				throw  e;
			} catch (Exception e) {
				// Anything not caught above, such as a NullPointerException or ClassCastException
				// raised inside the try, is reported as TimeOutException, so that type does not by
				// itself mean the request timed out.
				throw new TimeOutException();
			}
		}
		return null;
	}
	
	/**
	 * Returns the whole response so callers can read its message. Unlike getStudents, it also
	 * sends ctx.getKeyParamWSUserId().
	 */
	public ClubServerResponse validatePwd(Activity activity,String userId,String secondPwd) throws IOException, TimeOutException, ServerDataException {
		if (activity != null) {
			ClubContext ctx = ((ClubApplication) activity.getApplication()).getContext();
			try {
				String token = TokenHelper.getToken(this);	
				String response = proxy.schoolValidatePwd(serverActionSchoolValidate, ctx.getKeyParamWSUserId(), 
						secondPwd, userId, ctx.getCurrentIdClub(),
						String.valueOf(ClubConstants.VERSION_CODE),
						serverDeviceValue,ctx.getUserType(), token);
				if (response != null && !TextUtils.isEmpty(response)) {
					if (mMapper != null) {
						ClubServerResponse<String> rStatus = mMapper.readValue(response,
								new TypeReference<ClubServerResponse>() {
								});

						if (!rStatus.status) {
							throw new ServerDataException(serverErrorResponse+" "+ rStatus.message);
						}
						return rStatus;
					}
				}
			}  catch (JsonProcessingException e) {
				Log.d("json_Error", e.toString());
			} catch (IOException e) {
				throw e;
			}catch (ServerDataException e) {
				throw e;
			}
			 catch (Exception e) {
				throw new TimeOutException();
			}	
		}
		return null;
	}
	
	public List<SchoolAuth> getAuthsSchoolMember(Activity activity, String userId) throws IOException, TimeOutException, ServerDataException  {
		if (activity != null) {
			ClubContext ctx = ((ClubApplication) activity.getApplication()).getContext();

			try {
				String token = TokenHelper.getToken(this);

				String response = proxy.getServerMemberAction(serverActionAuthsMember, ctx.getCurrentIdClub(), userId,
						String.valueOf(ClubConstants.VERSION_CODE), serverDeviceValue, ctx.getUserType(),token);
				if (response != null && !TextUtils.isEmpty(response)) {
					if (mMapper != null) {
						ClubServerResponse<List<SchoolAuth>> students = mMapper.readValue(response,
								new TypeReference<ClubServerResponse<List<SchoolAuth>>>() {
								});
						if (!students.status) {
							throw new ServerDataException(serverErrorResponse + " "+students.message);
						}
						return students.data;
					}
				}
			} catch (JsonProcessingException e) {
				Log.d("json_Error", e.toString());
			} catch (IOException e) {
				throw e;
			} catch (ServerDataException e) {
				throw  e;
			} catch (Exception e) {
				throw new TimeOutException();
			}
		}
		return null;
	}
	
	public ClubServerResponse deleteAuth(Activity activity,String userId,String idAuth) throws IOException, TimeOutException, ServerDataException {
		if (activity != null) {
			ClubContext ctx = ((ClubApplication) activity.getApplication()).getContext();
			try {
				String token = TokenHelper.getToken(this);	
				String response = proxy.schoolDeletePwd(serverActionSchoolDelete, idAuth, userId,ctx.getCurrentIdClub(),
						String.valueOf(ClubConstants.VERSION_CODE),
						serverDeviceValue,ctx.getUserType(), token);
				if (response != null && !TextUtils.isEmpty(response)) {
					if (mMapper != null) {
						ClubServerResponse<String> rStatus = mMapper.readValue(response,
								new TypeReference<ClubServerResponse>() {
								});

						if (!rStatus.status) {
							throw new ServerDataException(serverErrorResponse+" "+ rStatus.message);
						}
						return rStatus;
					}
				}
			}  catch (JsonProcessingException e) {
				Log.d("json_Error", e.toString());
			} catch (IOException e) {
				throw e;
			}catch (ServerDataException e) {
				throw e;
			}
			 catch (Exception e) {
				throw new TimeOutException();
			}	
		}
		return null;
	}
	
	/*** DELIVERY **/
	
	public DelConfig getDeliveryConfig(String serverAction, String serverMemberDeliveryParam, String userId) throws IOException, TimeOutException, ServerDataException {
		// The action name and member parameter come from the caller, not from the constants above.
		if (gContext != null) {

			ClubContext ctx = ((ClubApplication) gContext.getApplicationContext()).getContext();
			try {
				String token = TokenHelper.getToken(this);
				String response = proxy.getServerDeliveryMemberAction(serverAction,userId,ctx.getCurrentIdClub(),ctx.getKeyParamWSUserId(),
						serverMemberDeliveryParam,String.valueOf(ClubConstants.VERSION_CODE), serverDeviceValue, ctx.getUserType(), token);
				
				if (response != null && !TextUtils.isEmpty(response)) {
					if (mMapper != null) {
						ClubServerResponse<List<DelConfig>> rStatus = mMapper.readValue(response,
								new TypeReference<ClubServerResponse<List<DelConfig>>>() {
								});
						
						if (!rStatus.status) {
							throw new ServerDataException(serverErrorResponse+" "+rStatus.message);
						}

						// Only the first configuration is used. A null or empty list ends with a
						// null return and no exception.
						if (rStatus.data != null && rStatus.data.size() > 0){
							return rStatus.data.get(0);
						} 

					}
				}
			}  catch (JsonProcessingException e) {
				Log.d("json_Error", e.toString());
			} catch (IOException e) {
				throw e;
			}catch (ServerDataException e) {
				throw e;
			}
			 catch (Exception e) {
				throw new TimeOutException();
			}
		}
		return null;
	}
	
	public ClubServerResponse deleteDelivery(String serverAction, String paramMemberId, String idMember,String userId) throws IOException, TimeOutException, ServerDataException {
		if (gContext != null) {
			ClubContext ctx = ((ClubApplication) gContext.getApplicationContext()).getContext();
			try {
				String token = TokenHelper.getToken(this);
				String response = proxy.deleteDelivery(serverAction, userId, ctx.getKeyParamWSUserId(),paramMemberId,
				idMember,ctx.getCurrentIdClub(),String.valueOf(ClubConstants.VERSION_CODE),serverDeviceValue,ctx.getUserType(), token);
				if (response != null && !TextUtils.isEmpty(response)) {
					if (mMapper != null) {
						ClubServerResponse<String> rStatus = mMapper.readValue(response,
								new TypeReference<ClubServerResponse>() {
								});

						if (!rStatus.status) {
							throw new ServerDataException(serverErrorResponse+" "+ rStatus.message);
						}
						return rStatus;
					}
				}
			}  catch (JsonProcessingException e) {
				Log.d("json_Error", e.toString());
			} catch (IOException e) {
				throw e;
			}catch (ServerDataException e) {
				throw e;
			}
			 catch (Exception e) {
				throw new TimeOutException();
			}	
		}
		return null;
	}
	
	/*** Hotel **/
		
	public ClubHotelConfiguration getConfigHotel() throws IOException, TimeOutException, ServerDataException {
		if (gContext != null) {
			ClubContext ctx = ((ClubApplication) gContext.getApplicationContext()).getContext();
			try {
				String token = TokenHelper.getToken(this);
				String response = proxy.getServerAction(serverActionConfHotel, ctx.getCurrentIdClub(), String.valueOf(ClubConstants.VERSION_CODE), serverDeviceValue, ctx.getUserType(), token);	
				if (response != null && !TextUtils.isEmpty(response)) {
					if (mMapper != null) {
						ClubServerResponse<List<ClubHotelConfiguration>> rConf = mMapper.readValue(response, new TypeReference<ClubServerResponse<List<ClubHotelConfiguration>>>() {
						});
						if (!rConf.status) {
							// Unlike most methods here, this message gets no serverErrorResponse
							// prefix.
							throw new ServerDataException(rConf.message);
						}

						// A null or empty list returns null, while a list whose first entry is
						// null throws ServerDataException with the server's message.
						if (rConf.data != null && rConf.data.size() > 0) {
							ClubHotelConfiguration res = rConf.data.get(0);
							if (res != null) {
								return res;
							} else {
								throw new ServerDataException(rConf.message);
							}
						} 
					}
				}
			}  catch (JsonProcessingException e) {
				Log.d("json_Error", e.toString());
			} catch (IOException e) {
				throw e;
			}catch (ServerDataException e) {
				throw e;
			}
			 catch (Exception e) {
				throw new TimeOutException();
			}
		}
		return null;
	}
	
	public ClubServerResponse<List<ClubHotelResponse>> getRoomsAvalaible(Activity activity, String userDate, String userDateInit, String userId) throws IOException, TimeOutException, ServerDataException {
		if (activity != null) {
			ClubContext ctx = ((ClubApplication) activity.getApplication()).getContext();
			try {
				String token = TokenHelper.getToken(this);
				String response = proxy.getDateInitEndHotelValidateAction(serverActionRoomsHotel,
						ctx.getCurrentIdClub(),ctx.getKeyParamWSUserId(),userDate,
						userDateInit,userId,String.valueOf(ClubConstants.VERSION_CODE),
                        serverDeviceValue, ctx.getUserType(), token);
				if (response != null && !TextUtils.isEmpty(response)) {
					if (mMapper != null) {
						ClubServerResponse<List<ClubHotelResponse>> roomAvailable = mMapper.readValue(response,
								new TypeReference<ClubServerResponse<List<ClubHotelResponse>>>() {
								});

						if (!roomAvailable.status) {
							// This message is prefixed with a single space only, not with
							// serverErrorResponse.
							throw new ServerDataException(" "+roomAvailable.message);
						}
						return roomAvailable;
					}
				}
			}  catch (JsonProcessingException e) {
				Log.d("json_Error", e.toString());
			}catch (IOException e) {
				throw e;
			}catch (ServerDataException e) {
				throw e;
			}
			 catch (Exception e) {
				throw new TimeOutException();
			}	
		}
		return null;
	}
	
	public List<ClubHotelGuess> getGuestHotel(Activity activity, String userId) throws IOException, TimeOutException, ServerDataException  {
		if (activity != null) {
			ClubContext ctx = ((ClubApplication) activity.getApplication()).getContext();

			try {

				String token = TokenHelper.getToken(this);

				String response = proxy.getServerMemberAction(serverActionGuestHotel, ctx.getCurrentIdClub(), userId,
						String.valueOf(ClubConstants.VERSION_CODE), serverDeviceValue, ctx.getUserType(),token);
				if (response != null && !TextUtils.isEmpty(response)) {
					if (mMapper != null) {
						ClubServerResponse<List<ClubHotelGuess>> guests = mMapper.readValue(response,
								new TypeReference<ClubServerResponse<List<ClubHotelGuess>>>() {
								});
						if (!guests.status) {
							throw new ServerDataException(serverErrorResponse + " "+guests.message);
						}
						return guests.data;
					}
				}
			} catch (JsonProcessingException e) {
				Log.d("json_Error", e.toString());
			} catch (IOException e) {
				throw e;
			} catch (ServerDataException e) {
				throw  e;
			} catch (Exception e) {
				throw new TimeOutException();
			}

			
		}
		return null;
	}
	
	
	/**
	 * Adds the club, device, app type, token and language fields to the caller's map, then posts
	 * it.
	 */
	public ClubServerResponse sendPostHotelResAction(Context context, MultiValueMap map) throws IOException, JsonProcessingException, TimeOutException, ServerDataException {
		try  {
			// The token is fetched before the map is touched, so if getToken throws, the caller's
			// map is left unchanged.
			String token = TokenHelper.getToken(this);

			// Here the cast runs inside the try and context is never null-checked, so a null or
			// non-ClubApplication context reaches the caller as TimeOutException.
			ClubContext ctx = ((ClubApplication) context.getApplicationContext()).getContext();

			// MultiValueMap.add appends to the caller's own map, so passing the same map twice
			// sends every one of these keys twice.
			map.add("IDClub", ctx.getCurrentIdClub());
			map.add(serverAppVersion, String.valueOf(ClubConstants.VERSION_CODE));
			map.add(serverDevice,serverDeviceValue);
			map.add(serverTypeApp,ctx.getUserType());
			map.add("TokenID",token);
			// Only the POST methods send LANG; the GET-style calls in this class never include the
			// locale.
			map.add("LANG", ctx.getCurrentLocaleLanguage());
			String strResult =  proxy.setServerPost(map);
			if (!TextUtils.isEmpty(strResult)) {
				if (mMapper != null) {
					ClubServerResponse<List<ClubHotelReservation>> rConf = mMapper.readValue(
							strResult, new TypeReference<ClubServerResponse<List<ClubHotelReservation>>>() {});

					if (!rConf.status) {
						throw new ServerDataException(serverErrorResponse + " "+rConf.message);
					}
					return rConf;
				}
			} 	
		}  catch (JsonProcessingException e) {
			Log.d("json_Error", e.toString());
		} catch (ServerDataException e) {
			throw e;
		}catch (IOException e) {
			throw e;
		}
		 catch (Exception e) {
			throw new TimeOutException();
		}
		return null;
	}
	
	/**
	 * Same POST flow, but it relies on gContext. A null gContext falls through to return null
	 * without sending the map.
	 */
	public ClubServerResponse<HotelOnlyDay> verifyOnlyDayResAction(MultiValueMap map) throws IOException, JsonProcessingException, TimeOutException, ServerDataException {
		try  {
			if (gContext != null) {
				
				String token = TokenHelper.getToken(this);
				ClubContext ctx = ((ClubApplication) gContext.getApplicationContext()).getContext();

				map.add("IDClub", ctx.getCurrentIdClub());
				map.add(serverAppVersion, String.valueOf(ClubConstants.VERSION_CODE));
				map.add(serverDevice,serverDeviceValue);
				map.add(serverTypeApp,ctx.getUserType());
				map.add("TokenID",token);
				map.add("LANG", ctx.getCurrentLocaleLanguage());
				String strResult =  proxy.setServerPost(map);
				if (!TextUtils.isEmpty(strResult)) {
					if (mMapper != null) {
						ClubServerResponse<HotelOnlyDay> rConf = mMapper.readValue(
								strResult, new TypeReference<ClubServerResponse<HotelOnlyDay>>() {});

						if (!rConf.status) {
							throw new ServerDataException(serverErrorResponse+" "+rConf.message);
						}
						return rConf;
					}
				} 	
			}
		}  catch (JsonProcessingException e) {
			Log.d("json_Error", e.toString());
		} catch (ServerDataException e) {
			throw e;
		}catch (IOException e) {
			throw e;
		}
		 catch (Exception e) {
			throw new TimeOutException();
		}
		return null;
	}

	/**
	 * type is forwarded unchanged to the reservation lookup.
	 */
	public List<ClubHotelMemReservation> getHotelMemberReservations(String idUser, String type) throws IOException, TimeOutException, ServerDataException {
		if (gContext != null) {
			ClubContext ctx = ((ClubApplication) gContext.getApplicationContext()).getContext();
			try {
				String token = TokenHelper.getToken(this);
				String response = proxy.getServerMemberActionIdReservation(serverActionHotelResMember, ctx.getCurrentIdClub(), idUser,
						type, String.valueOf(ClubConstants.VERSION_CODE), serverDeviceValue, ctx.getUserType(),token);
				if (response != null && !TextUtils.isEmpty(response)) {
					if (mMapper != null) {
						ClubServerResponse<List<ClubHotelMemReservation>> rConf = mMapper.readValue(
								response, new TypeReference<ClubServerResponse<List<ClubHotelMemReservation>>>() {});

						if (!rConf.status) {
							throw new ServerDataException(serverErrorResponse + " "+rConf.message);
						}
						return rConf.data;
					}
				}
			}  catch (JsonProcessingException e) {
				Log.d("json_Error", e.toString());
			} catch (IOException e) {
				throw e;
			} catch (ServerDataException e) {
				throw  e;
			} catch (Exception e) {
				throw new TimeOutException();
			}
		}
		return null;
	}
	
	/** NOTIFICATIONS **/
	
	public List<ClubNotification> getNotificationsUser(Activity activity, String userId) throws IOException, TimeOutException, ServerDataException {
		if (activity != null) {
			ClubContext ctx = ((ClubApplication) activity.getApplication()).getContext();
			try {
				String token = TokenHelper.getToken(this);

				String response = proxy.getServerMemberAction(serverActionMemberNotification, ctx.getCurrentIdClub(), userId,
						String.valueOf(ClubConstants.VERSION_CODE), serverDeviceValue, ctx.getUserType(),token);
				if (response != null && !TextUtils.isEmpty(response)) {
					if (mMapper != null) {
						ClubServerResponse<List<ClubNotification>> notif = mMapper.readValue(response,
								new TypeReference<ClubServerResponse<List<ClubNotification>>>() {
								});
						if (!notif.status) {
							throw new ServerDataException(serverErrorResponse + " "+notif.message);
						}
						return notif.data;
					}
				}
			}  catch (JsonProcessingException e) {
				Log.d("json_Error", e.toString());
			} catch (IOException e) {
				throw e;
			} catch (ServerDataException e) {
				throw  e;
			} catch (Exception e) {
				throw new TimeOutException();
			}
		}
		return null;
	}
	
	/**** PAY  *****/
	
	public ClubServerResponse sendPostPayAction(Context context, MultiValueMap map) throws IOException, JsonProcessingException, TimeOutException, ServerDataException {
		// Same field set and error handling as sendPostHotelResAction, but the result is parsed as
		// a single PayReservationRes rather than a list.
		try  {
			
			String token = TokenHelper.getToken(this);
			ClubContext ctx = ((ClubApplication) context.getApplicationContext()).getContext();

			map.add("IDClub", ctx.getCurrentIdClub());
			map.add(serverAppVersion, String.valueOf(ClubConstants.VERSION_CODE));
			map.add(serverDevice,serverDeviceValue);
			map.add(serverTypeApp,ctx.getUserType());
			map.add("TokenID",token);
			map.add("LANG", ctx.getCurrentLocaleLanguage());
			String strResult =  proxy.setServerPost(map);
			
			if (!TextUtils.isEmpty(strResult)) {
				if (mMapper != null) {
					ClubServerResponse<PayReservationRes> rConf = mMapper.readValue(
							strResult, new TypeReference<ClubServerResponse<PayReservationRes>>() {});
					if (!rConf.status) {
						throw new ServerDataException(serverErrorResponse + " "+rConf.message);
					}
					return rConf;
				}
			} 	
		}  catch (JsonProcessingException e) {
			Log.d("json_Error", e.toString());
		} catch (ServerDataException e) {
			throw e;
		}catch (IOException e) {
			throw e;
		}
		 catch (Exception e) {
			throw new TimeOutException();
		}
		return null;
	}

    /**
     * Returns the classified categories for pUserId. Returns null when pActivity is null, the
     * reply is empty, mMapper is null, or the JSON fails to parse. Throws ServerDataException when
     * status is false or data is null.
     */
    public List<ClassifiedCategory> getCategoriesClassified(Activity pActivity, String pUserId) throws IOException, TimeOutException, ServerDataException {
        if(pActivity != null){
            // This cast sits outside the try block. If the application is not a ClubApplication,
            // the ClassCastException reaches the caller directly, not as TimeOutException.
            ClubApplication lClubApplication = (ClubApplication) pActivity.getApplication();
            ClubContext lContext = lClubApplication.getContext();
            String lStrServiceResponse;
            List<ClassifiedCategory> lListClassifieds = null;

            //Intentar contactar al servicio
            try {
                // The token is fetched inside the try block for every call, so a failure here
                // follows the same exception mapping as the request.
                String lToken = TokenHelper.getToken(this);
                lStrServiceResponse = proxy.getServerMemberUserAction(
                        this.serverActionCategoryClassifieds,
                        lContext.getCurrentIdClub(),
                        lContext.getKeyParamWSUserId(),
                        pUserId,
                        String.valueOf(ClubConstants.VERSION_CODE),
                        this.serverDeviceValue,
                        lContext.getUserType(),
                        lToken
                );
                // A null or empty reply skips parsing. The method then returns null with no
                // exception.
                if(lStrServiceResponse != null && !TextUtils.isEmpty(lStrServiceResponse)){
                    if(this.mMapper != null){
                        // The full generic type ClubServerResponse<List<ClassifiedCategory>> is
                        // built at runtime because of type erasure. Without it, the list elements
                        // would be parsed as plain maps instead of ClassifiedCategory.
                        ClubServerResponse<List<ClassifiedCategory>> lClubServerResponse =  this.mMapper.readValue(
                                lStrServiceResponse,
                                this.mMapper.getTypeFactory().constructParametricType(
                                        ClubServerResponse.class,
                                        this.mMapper.getTypeFactory().constructType(
                                                new TypeReference<List<ClassifiedCategory>>() {}
                                        )
                                )
                        );
                        // A false status is checked first and wins even when data is present.
                        if(!lClubServerResponse.status){
                            throw new ServerDataException(this.serverErrorResponse+" "+lClubServerResponse.message);
                        }
                        else if(lClubServerResponse.data != null){
                            lListClassifieds = lClubServerResponse.data;
                        }
                        else{
                            // A true status with null data also counts as an error. So a non-null
                            // return always means the server sent a list, which may be empty.
                            throw new ServerDataException(this.serverErrorResponse+" "+lClubServerResponse.message);
                        }
                    }
                }
            }
            catch(JsonProcessingException pJsonProcessingException){
                // JsonProcessingException extends IOException, so this catch must stay above the
                // IOException catch or the code will not compile. Malformed JSON is only logged,
                // and the method returns null.
                Log.d("json_Error", pJsonProcessingException.toString());
            }
            catch(IOException pIOException){
                // Network and I/O errors reach the caller unchanged.
                throw pIOException;
            }
            catch(ServerDataException pServerDataException){
                // Rethrown here because the catch-all below would otherwise turn it into
                // TimeOutException.
                throw pServerDataException;
            }
            catch(Exception pEx){
                // Any other exception, runtime ones included, ends up here.
                throw new TimeOutException();

            }
            // This is null only after an empty reply, a null mapper, or a parse failure.
            return lListClassifieds;
        }
        return null;
    }
    /**
     * Same contract as getCategoriesClassified. pNumberCall, pCategoryId and pClassifiedState are
     * sent as given, and server messages are not prefixed.
     */
    public List<Classified> getClassifieds(Activity pActivity, String pNumberCall, String pCategoryId, String pClassifiedState, String pUserId) throws IOException, TimeOutException, ServerDataException {

        if(pActivity != null){
            ClubApplication lClubApplication = (ClubApplication) pActivity.getApplication();
            ClubContext lContext = lClubApplication.getContext();
            String lStrServiceResponse;
            List<Classified> lListClassifieds = null;

            //Intentar contactar al servicio
            try {
                String lToken = TokenHelper.getToken(this);
                // The proxy takes the category id before the call number, the reverse of this
                // method's parameter order. All arguments are Strings, so swapping them still
                // compiles.
                lStrServiceResponse = proxy.getClassified(
                        this.serverActionClassifieds,
                        lContext.getCurrentIdClub(),
                        pCategoryId,
                        pNumberCall,
                        pClassifiedState,
                        lContext.getKeyParamWSUserId(),
                        pUserId,
                        String.valueOf(ClubConstants.VERSION_CODE),
                        this.serverDeviceValue,
                        lContext.getUserType(),
                        lToken
                );
                if(lStrServiceResponse != null && !TextUtils.isEmpty(lStrServiceResponse)){
                    if(this.mMapper != null){
                        ClubServerResponse<List<Classified>> lClubServerResponse = this.mMapper.readValue(
                                lStrServiceResponse,
                                this.mMapper.getTypeFactory().constructParametricType(
                                        ClubServerResponse.class,
                                        this.mMapper.getTypeFactory().constructType(
                                                new TypeReference<List<Classified>>() {
                                                }
                                        )
                                )
                        );
                        if(!lClubServerResponse.status){
                            throw new ServerDataException(lClubServerResponse.message);
                        }
                        else if(lClubServerResponse.data != null){
                            lListClassifieds = lClubServerResponse.data;
                        }
                        else{
                            throw new ServerDataException(lClubServerResponse.message);
                        }
                    }
                }
            }
            catch(JsonProcessingException pJsonProcessingException){
                Log.d("json_Error", pJsonProcessingException.toString());
            }
            catch(IOException pIOException){
                throw pIOException;
            }
            catch(ServerDataException pServerDataException){
                throw pServerDataException;
            }
            catch(Exception pEx){
                throw new TimeOutException();
            }
            return lListClassifieds;
        }
        return null;
    }

    /**
     * Returns the whole envelope when status is true and throws ServerDataException when it is
     * false. Returns null for an empty reply, a null mapper or malformed JSON.
     */
    public ClubServerResponse closeSession(Activity pActivity, String pUserId) throws IOException, TimeOutException, ServerDataException {
        if(pActivity != null){
            ClubApplication lClubApplication = (ClubApplication) pActivity.getApplication();
            ClubContext lContext = lClubApplication.getContext();
            String lStrServiceResponse;
            ClubServerResponse lClubServerResponse=null;
            //Intentar contactar al servicio
            try {
                String lToken = TokenHelper.getToken(this);
                lStrServiceResponse = proxy.getServerMemberUserAction(
                        this.serverActionCloseSession,
                        lContext.getCurrentIdClub(),
                        lContext.getKeyParamWSUserId(),
                        pUserId,
                        String.valueOf(ClubConstants.VERSION_CODE),
                        this.serverDeviceValue,
                        lContext.getUserType(),
                        lToken
                );
                if(lStrServiceResponse != null && !TextUtils.isEmpty(lStrServiceResponse)){
                    if(this.mMapper != null){
                        // The raw TypeReference leaves the data field untyped, so Jackson fills it
                        // with its default maps, lists and scalars.
                        lClubServerResponse = this.mMapper.readValue(
                                lStrServiceResponse,
                                new TypeReference<ClubServerResponse>() {
                                }
                        );
                        if(!lClubServerResponse.status){
                            throw new ServerDataException(lClubServerResponse.message);
                        }
                        else {
                            // Only a true status returns from here. Every other way out falls
                            // through to the null return below.
                            return lClubServerResponse;
                        }
                    }
                }
            }
            catch(JsonProcessingException pJsonProcessingException){
                Log.d("json_Error", pJsonProcessingException.toString());
            }
            catch(IOException pIOException){
                throw pIOException;
            }
            catch(ServerDataException pServerDataException){
                throw pServerDataException;
            }
            catch(Exception pEx){
                throw new TimeOutException();
            }
        }
        return null;
    }

    /**
     * The status is not checked here. The returned envelope may carry status false, and callers
     * must inspect it. ServerDataException is never thrown.
     */
    public ClubServerResponse validatePayReservation(Activity pActivity, String pPayReference, String pVerificationCode) throws IOException, TimeOutException {
        if(pActivity != null){
            ClubContext lContext = ((ClubApplication)pActivity.getApplication()).getContext();
            ClubServerResponse lClubServerResponse=null;
            String lStrServiceResponse;
            //Intentar contactar al servicio
            try {
                String lToken = TokenHelper.getToken(this);
                // The verification code goes first, ahead of the action name, following the
                // proxy's signature.
                lStrServiceResponse = proxy.validatePayReservation(
                        pVerificationCode,
                        this.serverActionValidatePayRes,
                        lContext.getCurrentIdClub(),
                        pPayReference,
                        String.valueOf(ClubConstants.VERSION_CODE),
                        this.serverDeviceValue,
                        lContext.getUserType(),
                        lToken);
                if(lStrServiceResponse != null && !TextUtils.isEmpty(lStrServiceResponse)){
                    if(this.mMapper != null){
                        lClubServerResponse = this.mMapper.readValue(
                                lStrServiceResponse,
                                new TypeReference<ClubServerResponse>() {
                                }
                        );
                        // Returned whatever the status is.
                        return lClubServerResponse;
                    }
                }
            }
            catch(JsonProcessingException pJsonProcessingException){
                Log.d("json_Error", pJsonProcessingException.toString());
            }
            catch(IOException pIOException){
                throw pIOException;
            }
            catch(Exception pEx){
                throw new TimeOutException();
            }
        }
        return null;
    }

    /**
     * Reads ClubContext from gContext instead of an Activity. Like the other payment checks, it
     * returns the envelope without checking status.
     */
    public ClubServerResponse validatePayDelivery(String pPayReference, String pDeliveryId, String pVerificationCode, String pForm) throws IOException, TimeOutException {
        ClubServerResponse lClubServerResponse=null;
        String lStrServiceResponse;
        ClubContext lContext=null;
        if(this.gContext!=null){
            // This cast is outside the try block, so a ClassCastException reaches the caller
            // unwrapped.
            lContext = ((ClubApplication)this.gContext.getApplicationContext()).getContext();
            //Intentar contactar al servicio
            try {
                String lToken = TokenHelper.getToken(this);
                // Unlike the other payment checks, no action string is sent here. The form and
                // delivery id are passed through unchanged.
                lStrServiceResponse = proxy.validatePayDelivery(
                        pVerificationCode,
                        pPayReference,
                        pForm,
                        lContext.getCurrentIdClub(),
                        lContext.getKeyParamWSUserId(),
                        pDeliveryId,
                        String.valueOf(ClubConstants.VERSION_CODE),
                        this.serverDeviceValue,
                        lContext.getUserType(),
                        lToken);
                if(lStrServiceResponse != null && !TextUtils.isEmpty(lStrServiceResponse)){
                    if(this.mMapper != null){
                        lClubServerResponse = this.mMapper.readValue(
                                lStrServiceResponse,
                                new TypeReference<ClubServerResponse>() {
                                }
                        );
                        // Returned without checking status.
                        return lClubServerResponse;
                    }
                }
            }
            catch(JsonProcessingException pJsonProcessingException){
                Log.d("json_Error", pJsonProcessingException.toString());
            }
            catch(IOException pIOException){
                throw pIOException;
            }
            catch(Exception pEx){
                throw new TimeOutException();
            }
        }
        return null;
    }

    /**
     * Same contract as validatePayDelivery. It sends the event id and payment reference but no
     * user key parameter.
     */
    public ClubServerResponse validatePayEvent(String pEventId, String pPayReference, String pVerificationCode) throws IOException, TimeOutException {
        ClubServerResponse lClubServerResponse=null;
        String lStrServiceResponse;
        ClubContext lContext=null;
        if(this.gContext!=null){
            lContext = ((ClubApplication)this.gContext.getApplicationContext()).getContext();
            //Intentar contactar al servicio
            try {
                String lToken = TokenHelper.getToken(this);
                // No action string is sent for this call either.
                lStrServiceResponse = proxy.validatePayEvent(
                        pVerificationCode,
                        pEventId,
                        lContext.getCurrentIdClub(),
                        pPayReference,
                        String.valueOf(ClubConstants.VERSION_CODE),
                        this.serverDeviceValue,
                        lContext.getUserType(),
                        lToken);
                if(lStrServiceResponse != null && !TextUtils.isEmpty(lStrServiceResponse)){
                    if(this.mMapper != null){
                        lClubServerResponse = this.mMapper.readValue(
                                lStrServiceResponse,
                                new TypeReference<ClubServerResponse>() {
                                }
                        );
                        return lClubServerResponse;
                    }
                }
            }
            catch(JsonProcessingException pJsonProcessingException){
                Log.d("json_Error", pJsonProcessingException.toString());
            }
            catch(IOException pIOException){
                throw pIOException;
            }
            catch(Exception pEx){
                throw new TimeOutException();
            }
        }
        return null;
    }

    /**
     * Same contract as validatePayReservation. The reservation id takes the position where
     * validatePayReservation sends the payment reference.
     */
    public ClubServerResponse validatePayHotel(Activity pActivity, String pReservationId, String pVerificationCode) throws IOException, TimeOutException {
        if(pActivity != null){
            ClubContext lContext = ((ClubApplication)pActivity.getApplication()).getContext();
            ClubServerResponse lClubServerResponse=null;
            String lStrServiceResponse;
            //Intentar contactar al servicio
            try {
                String lToken = TokenHelper.getToken(this);
                // The verification code goes first, as in validatePayReservation.
                lStrServiceResponse = proxy.validatePayHotel(
                        pVerificationCode,
                        this.serverActionValidatePayHotel,
                        lContext.getCurrentIdClub(),
                        pReservationId,
                        String.valueOf(ClubConstants.VERSION_CODE),
                        this.serverDeviceValue,
                        lContext.getUserType(),
                        lToken);
                if(lStrServiceResponse != null && !TextUtils.isEmpty(lStrServiceResponse)){
                    if(this.mMapper != null){
                        lClubServerResponse = this.mMapper.readValue(
                                lStrServiceResponse,
                                new TypeReference<ClubServerResponse>() {
                                }
                        );
                        return lClubServerResponse;
                    }
                }
            }
            catch(JsonProcessingException pJsonProcessingException){
                Log.d("json_Error", pJsonProcessingException.toString());
            }
            catch(IOException pIOException){
                throw pIOException;
            }
            catch(Exception pEx){
                throw new TimeOutException();
            }
        }
        return null;
    }


    /**
     * Unlike the classifieds methods, a true status with null data returns null instead of
     * throwing. A null result can therefore mean success with no data as well as an empty reply or
     * a parse failure.
     */
    public List<ClubContactComment> getContactComments(Activity pActivity, String pPosterId) throws IOException, TimeOutException, ServerDataException {
        if(pActivity != null){
            ClubApplication lClubApplication = (ClubApplication) pActivity.getApplication();
            ClubContext lContext = lClubApplication.getContext();
            String lStrServiceResponse;
            List<ClubContactComment> lListClubContactComments = null;

            //Intentar contactar al servicio
            try {
                String lToken = TokenHelper.getToken(this);
                // The poster id goes first, ahead of the action name.
                lStrServiceResponse = proxy.getContactComments(
                        pPosterId,
                        this.serverContactComments,
                        lContext.getCurrentIdClub(),
                        String.valueOf(ClubConstants.VERSION_CODE),
                        this.serverDeviceValue,
                        lContext.getUserType(),
                        lToken
                );
                if(lStrServiceResponse != null && !TextUtils.isEmpty(lStrServiceResponse)){
                    if(this.mMapper != null){
                        ClubServerResponse<List<ClubContactComment>> lClubServerResponse =  this.mMapper.readValue(
                                lStrServiceResponse,
                                this.mMapper.getTypeFactory().constructParametricType(
                                        ClubServerResponse.class,
                                        this.mMapper.getTypeFactory().constructType(
                                                new TypeReference<List<ClubContactComment>>() {}
                                        )
                                )
                        );
                        if(!lClubServerResponse.status){
                            throw new ServerDataException(lClubServerResponse.message);
                        }
                        else{
                            // This may be null. No exception is raised for it.
                            lListClubContactComments = lClubServerResponse.data;
                        }
                    }
                }
            }
            catch(JsonProcessingException pJsonProcessingException){
                Log.d("json_Error", pJsonProcessingException.toString());
            }
            catch(IOException pIOException){
                throw pIOException;
            }
            catch(ServerDataException pServerDataException){
                throw pServerDataException;
            }
            catch(Exception pEx){
                throw new TimeOutException();
            }
            return lListClubContactComments;
        }
        return null;
    }

    /**
     * Identical to getContactComments except for the action string sent.
     */
    public List<ClubContactComment> getContactMemberComments(Activity pActivity, String pPosterId) throws IOException, TimeOutException, ServerDataException {
        if(pActivity != null){
            ClubApplication lClubApplication = (ClubApplication) pActivity.getApplication();
            ClubContext lContext = lClubApplication.getContext();
            String lStrServiceResponse;
            List<ClubContactComment> lListClubContactComments = null;

            //Intentar contactar al servicio
            try {
                String lToken = TokenHelper.getToken(this);
                lStrServiceResponse = proxy.getContactComments(
                        pPosterId,
                        this.serverContactMemberComments,
                        lContext.getCurrentIdClub(),
                        String.valueOf(ClubConstants.VERSION_CODE),
                        this.serverDeviceValue,
                        lContext.getUserType(),
                        lToken
                );
                if(lStrServiceResponse != null && !TextUtils.isEmpty(lStrServiceResponse)){
                    if(this.mMapper != null){
                        ClubServerResponse<List<ClubContactComment>> lClubServerResponse =  this.mMapper.readValue(
                                lStrServiceResponse,
                                this.mMapper.getTypeFactory().constructParametricType(
                                        ClubServerResponse.class,
                                        this.mMapper.getTypeFactory().constructType(
                                                new TypeReference<List<ClubContactComment>>() {}
                                        )
                                )
                        );
                        if(!lClubServerResponse.status){
                            throw new ServerDataException(lClubServerResponse.message);
                        }
                        else{
                            lListClubContactComments = lClubServerResponse.data;
                        }
                    }
                }
            }
            catch(JsonProcessingException pJsonProcessingException){
                Log.d("json_Error", pJsonProcessingException.toString());
            }
            catch(IOException pIOException){
                throw pIOException;
            }
            catch(ServerDataException pServerDataException){
                throw pServerDataException;
            }
            catch(Exception pEx){
                throw new TimeOutException();
            }
            return lListClubContactComments;
        }
        return null;
    }

    /**
     * Returns the submodules under pFatherId for pUserId. A true status with null data returns
     * null, as in getContactComments.
     */
    public List<ClubSubmodule> getSubModules(Activity pActivity, String pFatherId, String pUserId) throws IOException, TimeOutException, ServerDataException {
        if(pActivity != null){
            ClubApplication lClubApplication = (ClubApplication) pActivity.getApplication();
            ClubContext lContext = lClubApplication.getContext();
            String lStrServiceResponse;
            List<ClubSubmodule> lListClubSubmodules = null;

            //Intentar contactar al servicio
            try {
                String lToken = TokenHelper.getToken(this);
                // The father id comes first and the action name sits after the user id, following
                // the proxy's signature.
                lStrServiceResponse = proxy.getSubmodules(
                        pFatherId,
                        lContext.getKeyParamWSUserId(),
                        pUserId,
                        this.serverGetSubmodules,
                        lContext.getCurrentIdClub(),
                        String.valueOf(ClubConstants.VERSION_CODE),
                        this.serverDeviceValue,
                        lContext.getUserType(),
                        lToken
                );
                if(lStrServiceResponse != null && !TextUtils.isEmpty(lStrServiceResponse)){
                    if(this.mMapper != null){
                        ClubServerResponse<List<ClubSubmodule>> lClubServerResponse =  this.mMapper.readValue(
                                lStrServiceResponse,
                                this.mMapper.getTypeFactory().constructParametricType(
                                        ClubServerResponse.class,
                                        this.mMapper.getTypeFactory().constructType(
                                                new TypeReference<List<ClubSubmodule>>() {}
                                        )
                                )
                        );
                        if(!lClubServerResponse.status){
                            throw new ServerDataException(lClubServerResponse.message);
                        }
                        else{
                            lListClubSubmodules = lClubServerResponse.data;
                        }
                    }
                }
            }
            catch(JsonProcessingException pJsonProcessingException){
                Log.d("json_Error", pJsonProcessingException.toString());
            }
            catch(IOException pIOException){
                throw pIOException;
            }
            catch(ServerDataException pServerDataException){
                throw pServerDataException;
            }
            catch(Exception pEx){
                throw new TimeOutException();
            }
            return lListClubSubmodules;
        }
        return null;
    }

    /**
     * The status is not checked, so ServerDataException is never thrown. Only the first element of
     * data is returned, and a null or empty list gives null.
     */
    public ClubWebView getWebViewModuleInfo(Activity pActivity, String pUserId, String pModuleId) throws IOException, TimeOutException {
        if(pActivity != null){
            ClubApplication lClubApplication = (ClubApplication) pActivity.getApplication();
            ClubContext lContext = lClubApplication.getContext();
            String lStrServiceResponse;

            //Intentar contactar al servicio
            try {
                String lToken = TokenHelper.getToken(this);
                lStrServiceResponse = proxy.getModuleMemberInfo(
                        pModuleId,
                        this.serverActionWebModule,
                        pUserId,
                        lContext.getCurrentIdClub(),
                        String.valueOf(ClubConstants.VERSION_CODE),
                        this.serverDeviceValue,
                        lContext.getUserType(),
                        lToken
                );
                if(lStrServiceResponse != null && !TextUtils.isEmpty(lStrServiceResponse)){
                    if(this.mMapper != null){
                        // The server replies with a list even though only one entry is used.
                        ClubServerResponse<List<ClubWebView>> lClubServerResponse =  this.mMapper.readValue(
                                lStrServiceResponse,
                                this.mMapper.getTypeFactory().constructParametricType(
                                        ClubServerResponse.class,
                                        this.mMapper.getTypeFactory().constructType(
                                                new TypeReference<List<ClubWebView>>() {}
                                        )
                                )
                        );

                        // Any entries after the first are ignored.
                        if(lClubServerResponse.data != null && lClubServerResponse.data.size() > 0){
                            return lClubServerResponse.data.get(0);
                        }

                    }
                }
            }
            catch(JsonProcessingException pJsonProcessingException){
                Log.d("json_Error", pJsonProcessingException.toString());
            }
            catch(IOException pIOException){
                throw pIOException;
            }
            catch(Exception pEx){
                throw new TimeOutException();
            }
            return null;
        }
        return null;
    }

    /**
     * Throws ServerDataException when status is false or data is null. A successful call therefore
     * never returns null, though the list may be empty.
     */
    public List<ClubHistoryGuest> getHistoryGuestV1(Activity pActivity, String pIdentificationNumber, String pIdDepartment) throws IOException, TimeOutException, ServerDataException {
        if(pActivity != null){
            ClubApplication lClubApplication = (ClubApplication) pActivity.getApplication();
            ClubContext lContext = lClubApplication.getContext();
            String lStrServiceResponse;

            //Intentar contactar al servicio
            try {
                String lToken = TokenHelper.getToken(this);
                // The department id goes first, ahead of the action name.
                lStrServiceResponse = proxy.getHistoryGuestv1(
                        pIdDepartment,
                        this.serverActionHistoryGuestV1,
                        pIdentificationNumber,
                        lContext.getCurrentIdClub(),
                        String.valueOf(ClubConstants.VERSION_CODE),
                        this.serverDeviceValue,
                        lContext.getUserType(),
                        lToken
                );
                if(lStrServiceResponse != null && !TextUtils.isEmpty(lStrServiceResponse)){
                    if(this.mMapper != null){
                        ClubServerResponse<List<ClubHistoryGuest>> lClubServerResponse =  this.mMapper.readValue(
                                lStrServiceResponse,
                                this.mMapper.getTypeFactory().constructParametricType(
                                        ClubServerResponse.class,
                                        this.mMapper.getTypeFactory().constructType(
                                                new TypeReference<List<ClubHistoryGuest>>() {}
                                        )
                                )
                        );
                        if(!lClubServerResponse.status){
                            throw new ServerDataException(lClubServerResponse.message);
                        }

                        // An empty list is returned as a result. Only null data counts as an
                        // error.
                        if(lClubServerResponse.data != null){
                            return lClubServerResponse.data;
                        }else{
                            throw new ServerDataException(lClubServerResponse.message);
                        }


                    }
                }
            }
            catch(JsonProcessingException pJsonProcessingException){
                Log.d("json_Error", pJsonProcessingException.toString());
            }
            catch(IOException pIOException){
                throw pIOException;
            }
            catch(ServerDataException pServerDataException){
                throw pServerDataException;
            }
            catch(Exception pEx){
                throw new TimeOutException();
            }
            // Reached only after an empty reply, a null mapper or a parse failure.
            return null;
        }
        return null;
    }

    /**
     * Same contract as getHistoryGuestV1. Only the proxy method and the action string differ.
     */
    public List<ClubHistoryGuest> getHistoryGuestV2(Activity pActivity, String pIdentificationNumber, String pIdDepartment) throws IOException, TimeOutException, ServerDataException {
        if(pActivity != null){
            ClubApplication lClubApplication = (ClubApplication) pActivity.getApplication();
            ClubContext lContext = lClubApplication.getContext();
            String lStrServiceResponse;

            //Intentar contactar al servicio
            try {
                String lToken = TokenHelper.getToken(this);
                lStrServiceResponse = proxy.getHistoryGuestv2(
                        pIdDepartment,
                        this.serverActionHistoryGuestV2,
                        pIdentificationNumber,
                        lContext.getCurrentIdClub(),
                        String.valueOf(ClubConstants.VERSION_CODE),
                        this.serverDeviceValue,
                        lContext.getUserType(),
                        lToken
                );
                if(lStrServiceResponse != null && !TextUtils.isEmpty(lStrServiceResponse)){
                    if(this.mMapper != null){
                        ClubServerResponse<List<ClubHistoryGuest>> lClubServerResponse =  this.mMapper.readValue(
                                lStrServiceResponse,
                                this.mMapper.getTypeFactory().constructParametricType(
                                        ClubServerResponse.class,
                                        this.mMapper.getTypeFactory().constructType(
                                                new TypeReference<List<ClubHistoryGuest>>() {}
                                        )
                                )
                        );
                        if(!lClubServerResponse.status){
                            throw new ServerDataException(lClubServerResponse.message);
                        }

                        if(lClubServerResponse.data != null){
                            return lClubServerResponse.data;
                        }else{
                            throw new ServerDataException(lClubServerResponse.message);
                        }


                    }
                }
            }
            catch(JsonProcessingException pJsonProcessingException){
                Log.d("json_Error", pJsonProcessingException.toString());
            }
            catch(IOException pIOException){
                throw pIOException;
            }
            catch(ServerDataException pServerDataException){
                throw pServerDataException;
            }
            catch(Exception pEx){
                throw new TimeOutException();
            }
            return null;
        }
        return null;
    }

    /**
     * Same contract as the guest history methods. The provider id takes the department id's
     * position, and the results are ClubHistoryGuest.
     */
    public List<ClubHistoryGuest> getHistoryContractor(Activity pActivity, String pIdentificationNumber, String pIdProvider) throws IOException, TimeOutException, ServerDataException {
        if(pActivity != null){
            ClubApplication lClubApplication = (ClubApplication) pActivity.getApplication();
            ClubContext lContext = lClubApplication.getContext();
            String lStrServiceResponse;

            //Intentar contactar al servicio
            try {
                String lToken = TokenHelper.getToken(this);
                // The provider id goes first, ahead of the action name.
                lStrServiceResponse = proxy.getHistoryContractors(
                        pIdProvider,
                        this.serverActionHistoryContractors,
                        pIdentificationNumber,
                        lContext.getCurrentIdClub(),
                        String.valueOf(ClubConstants.VERSION_CODE),
                        this.serverDeviceValue,
                        lContext.getUserType(),
                        lToken
                );
                if(lStrServiceResponse != null && !TextUtils.isEmpty(lStrServiceResponse)){
                    if(this.mMapper != null){
                        ClubServerResponse<List<ClubHistoryGuest>> lClubServerResponse =  this.mMapper.readValue(
                                lStrServiceResponse,
                                this.mMapper.getTypeFactory().constructParametricType(
                                        ClubServerResponse.class,
                                        this.mMapper.getTypeFactory().constructType(
                                                new TypeReference<List<ClubHistoryGuest>>() {}
                                        )
                                )
                        );
                        if(!lClubServerResponse.status){
                            throw new ServerDataException(lClubServerResponse.message);
                        }

                        if(lClubServerResponse.data != null){
                            return lClubServerResponse.data;
                        }else{
                            throw new ServerDataException(lClubServerResponse.message);
                        }

                    }
                }
            }
            catch(JsonProcessingException pJsonProcessingException){
                Log.d("json_Error", pJsonProcessingException.toString());
            }
            catch(IOException pIOException){
                throw pIOException;
            }
            catch(ServerDataException pServerDataException){
                throw pServerDataException;
            }
            catch(Exception pEx){
                throw new TimeOutException();
            }
            return null;
        }
        return null;
    }

    /**
     * data is a single ClubAccessResponse, not a list. A true status with null data returns null.
     */
    public ClubAccessResponse verifyDocument(Activity pActivity, String pPersonId) throws IOException, TimeOutException, ServerDataException {
        if(pActivity != null){
            ClubApplication lClubApplication = (ClubApplication) pActivity.getApplication();
            ClubContext lContext = lClubApplication.getContext();
            String lStrServiceResponse;

            //Intentar contactar al servicio
            try {
                String lToken = TokenHelper.getToken(this);
                lStrServiceResponse = proxy.getGuestDocument(
                        this.serverActionVerifyDocument,
                        pPersonId,
                        lContext.getCurrentIdClub(),
                        String.valueOf(ClubConstants.VERSION_CODE),
                        this.serverDeviceValue,
                        lContext.getUserType(),
                        lToken
                );
                if(lStrServiceResponse != null && !TextUtils.isEmpty(lStrServiceResponse)){
                    if(this.mMapper != null){
                        // The type is built without List because a single object is expected.
                        ClubServerResponse<ClubAccessResponse> lClubServerResponse =  this.mMapper.readValue(
                                lStrServiceResponse,
                                this.mMapper.getTypeFactory().constructParametricType(
                                        ClubServerResponse.class,
                                        this.mMapper.getTypeFactory().constructType(
                                                new TypeReference<ClubAccessResponse>() {}
                                        )
                                )
                        );
                        if(!lClubServerResponse.status){
                            throw new ServerDataException(lClubServerResponse.message);
                        }

                        // This may be null even when status is true.
                        return lClubServerResponse.data;

                    }
                }
            }
            catch(JsonProcessingException pJsonProcessingException){
                Log.d("json_Error", pJsonProcessingException.toString());
            }
            catch(IOException pIOException){
                throw pIOException;
            }
            catch(ServerDataException pServerDataException){
                throw pServerDataException;
            }
            catch(Exception pEx){
                throw new TimeOutException();
            }
            return null;
        }
        return null;
    }

    /**
     * Sends only club-level parameters, with no user id. A true status returns data as it came,
     * null included.
     */
    public List<ClubPQRState> getPQRStates(Activity pActivity) throws IOException, TimeOutException, ServerDataException {
        if(pActivity != null){
            ClubApplication lClubApplication = (ClubApplication) pActivity.getApplication();
            ClubContext lContext = lClubApplication.getContext();
            String lStrServiceResponse;

            //Intentar contactar al servicio
            try {
                String lToken = TokenHelper.getToken(this);
                // getServerAction takes no user key or user id arguments.
                lStrServiceResponse = proxy.getServerAction(
                        this.serverActionGetPQRStates,
                        lContext.getCurrentIdClub(),
                        String.valueOf(ClubConstants.VERSION_CODE),
                        this.serverDeviceValue,
                        lContext.getUserType(),
                        lToken
                );
                if(lStrServiceResponse != null && !TextUtils.isEmpty(lStrServiceResponse)){
                    if(this.mMapper != null){
                        ClubServerResponse<List<ClubPQRState>> lClubServerResponse =  this.mMapper.readValue(
                                lStrServiceResponse,
                                this.mMapper.getTypeFactory().constructParametricType(
                                        ClubServerResponse.class,
                                        this.mMapper.getTypeFactory().constructType(
                                                new TypeReference<List<ClubPQRState>>() {}
                                        )
                                )
                        );
                        if(!lClubServerResponse.status){
                            throw new ServerDataException(lClubServerResponse.message);
                        }

                        // This may be null even when status is true.
                        return lClubServerResponse.data;

                    }
                }
            }
            catch(JsonProcessingException pJsonProcessingException){
                Log.d("json_Error", pJsonProcessingException.toString());
            }
            catch(IOException pIOException){
                throw pIOException;
            }
            catch(ServerDataException pServerDataException){
                throw pServerDataException;
            }
            catch(Exception pEx){
                throw new TimeOutException();
            }
            return null;
        }
        return null;
    }

    /**
     * Schedule of the current user between from and to. Returns null if activity is null, the
     * reply is empty, mMapper is null or the JSON cannot be parsed. With status true, data is
     * returned as sent, so it may be null or empty.
     */
    public List<ClubSchedule> getSchedule(Activity activity, String from, String to) throws IOException, TimeOutException, ServerDataException {


        List<ClubSchedule> clubListSchedule = null;

        if(activity != null) {
            final ClubApplication clubApplication = (ClubApplication) activity.getApplication();
            ClubContext clubContext = clubApplication.getContext();

            try {
                String token = TokenHelper.getToken(this);

                final String response = proxy.getServerDateMemberAction(serverActionSchedule, clubContext.getCurrentIdClub(), clubContext.getKeyParamWSUserId(), from, to, String.valueOf(ClubConstants.VERSION_CODE), serverDeviceValue, clubContext.getUserType(), token);

                if (response != null && !TextUtils.isEmpty(response) && mMapper!=null) {

                    ClubServerResponse<List<ClubSchedule>> wrapper = mMapper.readValue(response, new TypeReference<ClubServerResponse<List<ClubSchedule>>>() {
                    });
                    if (wrapper.status)
                    {
                        clubListSchedule = wrapper.data;
                    }
                    else
                    {
                        throw new ServerDataException(wrapper.message);
                    }
                }
            }
            catch (JsonProcessingException ex)
            {
                // JsonProcessingException extends IOException, so Java only accepts this clause
                // before the IOException one. Parse errors are logged and become a null result
                // instead of being rethrown. Every method below uses the same order.
                clubListSchedule = null;
                Log.d("json_Error", ex.toString());
            }
            catch (IOException connectEx)
            {
                throw connectEx;
            }
            catch (ServerDataException serverEx)
            {
                throw serverEx;
            }
            catch (Exception e)
            {
                // Any other exception from the token lookup, the proxy call or the mapping ends
                // here, unchecked ones included, and its cause is dropped.
                throw new TimeOutException();
            }
        }

        return clubListSchedule;

    }

    /**
     * Unlike getSchedule, status true with a null or empty list is treated as an error. Only the
     * first reservation of the list is returned.
     */
    public ClubMyReservation getReservationEmployeeById(Activity activity, String idMember, String idReservation, String idEmployee) throws IOException, TimeOutException, ServerDataException {


        ClubMyReservation myReservation = null;

        if(activity != null) {
            final ClubApplication clubApplication = (ClubApplication) activity.getApplication();
            ClubContext clubContext = clubApplication.getContext();

            try {
                String token = TokenHelper.getToken(this);

                final String response = proxy.getServerEmployeeMemberActionIdReservation(serverActionMemberReservations, clubContext.getCurrentIdClub(), idMember, idReservation, String.valueOf(ClubConstants.VERSION_CODE), serverDeviceValue, idEmployee, clubContext.getUserType(), token);

                if (response != null && !TextUtils.isEmpty(response) && mMapper!=null) {

                    ClubServerResponse<List<ClubMyReservation>> wrapper = mMapper.readValue(response, new TypeReference<ClubServerResponse<List<ClubMyReservation>>>() {
                    });
                    if (wrapper.status && wrapper.data!=null && wrapper.data.size()>0)
                    {
                        myReservation = wrapper.data.get(0);
                    }
                    else
                    {
                        throw new ServerDataException(wrapper.message);
                    }
                }
            }
            catch (JsonProcessingException ex)
            {
                myReservation = null;
                Log.d("json_Error", ex.toString());
            }
            catch (IOException connectEx)
            {
                throw connectEx;
            }
            catch (ServerDataException serverEx)
            {
                throw serverEx;
            }
            catch (Exception e)
            {
                throw new TimeOutException();
            }
        }

        return myReservation;

    }

    /**
     * A non-empty idMail fetches that one item. Otherwise the user's mail is listed with idClub as
     * an extra parameter. The club id from the context is sent in both cases, and idClub is not
     * used on the single-item path.
     */
    public ClubMailResponse getMails(Activity activity, String idClub, String idMail) throws IOException, TimeOutException, ServerDataException {


        ClubMailResponse clubMailResponse = null;

        if(activity != null) {
            final ClubApplication clubApplication = (ClubApplication) activity.getApplication();
            ClubContext clubContext = clubApplication.getContext();

            try {
                String token = TokenHelper.getToken(this);

                String response = null;

                if(!TextUtils.isEmpty(idMail))
                {
                    response = proxy.getServerQueryAction(serverGetMail, clubContext.getCurrentIdClub(), idMail, String.valueOf(ClubConstants.VERSION_CODE), serverDeviceValue, clubContext.getUserType(), token);
                }
                else
                {
                    response = proxy.getServerMemberUserAction(serverGetMail, clubContext.getCurrentIdClub(), clubContext.getKeyParamWSUserId(), idClub, String.valueOf(ClubConstants.VERSION_CODE), serverDeviceValue, clubContext.getUserType(), token);
                }



                if (response != null && !TextUtils.isEmpty(response) && mMapper!=null) {

                    ClubServerResponse<List<ClubMailResponse>> wrapper = mMapper.readValue(response, new TypeReference<ClubServerResponse<List<ClubMailResponse>>>() {
                    });
                    // Both requests are parsed as a list and only the first entry is kept. An
                    // empty or null list raises ServerDataException with the server's message.
                    if (wrapper.status && wrapper.data!=null && wrapper.data.size()>0)
                    {

                        clubMailResponse = wrapper.data.get(0);
                    }
                    else
                    {
                        throw new ServerDataException(wrapper.message);
                    }
                }
            }
            catch (JsonProcessingException ex)
            {
                clubMailResponse = null;
                Log.d("json_Error", ex.toString());
            }
            catch (IOException connectEx)
            {
                throw connectEx;
            }
            catch (ServerDataException serverEx)
            {
                throw serverEx;
            }
            catch (Exception e)
            {
                throw new TimeOutException();
            }
        }

        return clubMailResponse;

    }

    /**
     * Mail types of the current club. Status true with a null or empty list is returned as is.
     */
    public List<ClubMailType> getMailTypes(Activity activity) throws IOException, TimeOutException, ServerDataException {


        List<ClubMailType> mailTypeList = null;

        if(activity != null) {
            final ClubApplication clubApplication = (ClubApplication) activity.getApplication();
            ClubContext clubContext = clubApplication.getContext();

            try {
                String token = TokenHelper.getToken(this);

                final String response = proxy.getServerAction(serverGetMailTypes, clubContext.getCurrentIdClub(), String.valueOf(ClubConstants.VERSION_CODE), serverDeviceValue, clubContext.getUserType(), token);

                if (response != null && !TextUtils.isEmpty(response) && mMapper!=null) {

                    ClubServerResponse<List<ClubMailType>> wrapper = mMapper.readValue(response, new TypeReference<ClubServerResponse<List<ClubMailType>>>() {
                    });
                    if (wrapper.status)
                    {
                        mailTypeList = wrapper.data;
                    }
                    else
                    {
                        throw new ServerDataException(wrapper.message);
                    }

                }
            }
            catch (JsonProcessingException ex)
            {
                mailTypeList = null;
                Log.d("json_Error", ex.toString());
            }

            catch (IOException connectEx)
            {
                throw connectEx;
            }
            catch (ServerDataException serverEx)
            {
                throw serverEx;
            }
            catch (Exception e)
            {
                throw new TimeOutException();
            }

        }


        return mailTypeList;
    }

    /**
     * The caller's action picks the server operation, so one method serves every poll request. The
     * user key, club and user type come from the context.
     */
    public List<ClubPollResponse> getPollsUser(Activity activity, String idPoll, String pollType, String action) throws IOException, TimeOutException, ServerDataException {


        List<ClubPollResponse> listPoll = null;

        if(activity != null) {
            final ClubApplication clubApplication = (ClubApplication) activity.getApplication();
            ClubContext clubContext = clubApplication.getContext();

            try {
                String token = TokenHelper.getToken(this);

                final String response = proxy.getPollsVotings(action, clubContext.getKeyParamWSUserId(), idPoll, pollType, clubContext.getCurrentIdClub(), String.valueOf(ClubConstants.VERSION_CODE), serverDeviceValue, clubContext.getUserType(), token);

                if (response != null && !TextUtils.isEmpty(response) && mMapper!=null) {

                    ClubServerResponse<List<ClubPollResponse>> wrapper = mMapper.readValue(response, new TypeReference<ClubServerResponse<List<ClubPollResponse>>>() {
                    });
                    if (wrapper.status)
                    {
                        listPoll = wrapper.data;
                    }
                    else
                    {
                        throw new ServerDataException(wrapper.message);
                    }

                }
            }
            catch (JsonProcessingException ex)
            {
                listPoll = null;
                Log.d("json_Error", ex.toString());
            }

            catch (IOException connectEx)
            {
                throw connectEx;
            }
            catch (ServerDataException serverEx)
            {
                throw serverEx;
            }
            catch (Exception e)
            {
                throw new TimeOutException();
            }

        }


        return listPoll;
    }


    /**
     * Posts the credentials as a form and returns the first token of the reply. Unlike the other
     * methods it takes the ClubContext directly and sends no token. Returns null only when the
     * reply is empty, mMapper is null or parsing fails.
     */
    public ClubToken getToken(ClubContext clubContext) throws IOException, TimeOutException, ServerDataException
    {


        ClubToken clubToken = null;

        try
            {

                // LinkedMultiValueMap keeps insertion order, so the fields are posted in the order
                // they are added.
                MultiValueMap<String, Object> formData = new LinkedMultiValueMap<String, Object>();
                formData.add("Usuario", userToken);
                formData.add("Clave", pwdToken);
                formData.add("action", actionGetToken);
                formData.add("IDClub", clubContext.getCurrentIdClub());

                formData.add(serverAppVersion, String.valueOf(ClubConstants.VERSION_CODE));
                formData.add(serverDevice, serverDeviceValue);
                formData.add(serverTypeApp, clubContext.getUserType());
                // Like the other POST requests, this one sends the language field.
                formData.add("LANG", clubContext.getCurrentLocaleLanguage());

                final String response = proxy.setServerPost(formData);

                // TextUtils.isEmpty is true for null, so a null reply also skips parsing and
                // yields null.
                if (!TextUtils.isEmpty(response) && mMapper != null) {

                    ClubServerResponse<List<ClubToken>> wrapper = mMapper.readValue(response, new TypeReference<ClubServerResponse<List<ClubToken>>>() {
                    });
                    // A null first element counts as a rejection just like status false or no
                    // data. The exception then carries a fixed text instead of the server's
                    // message.
                    if(wrapper.status && wrapper.data!=null && wrapper.data.size()>0 && wrapper.data.get(0)!=null) {

                        clubToken = wrapper.data.get(0);

                    }
                    else
                    {
                        throw new ServerDataException("Unathorized");
                    }

                }
            }
            catch (JsonProcessingException ex)
            {
                clubToken = null;
                Log.d("json_Error", ex.toString());
            }
            catch(ServerDataException spEx)
            {
                throw spEx;
            }
            catch (IOException connectEx)
            {
                throw connectEx;
            }
            catch (Exception e)
            {
                throw new TimeOutException();
            }


        return clubToken;

    }


    public ClubMailConfig getMailConfig(Activity activity) throws IOException, TimeOutException, ServerDataException {
        ClubMailConfig clubMailConfig = null;

        if(activity != null) {
            final ClubApplication clubApplication = (ClubApplication) activity.getApplication();
            ClubContext clubContext = clubApplication.getContext();

            try {
                String token = TokenHelper.getToken(this);

                final String response = proxy.getServerAction(serverGetMailConfig, clubContext.getCurrentIdClub(), String.valueOf(ClubConstants.VERSION_CODE), serverDeviceValue, clubContext.getUserType(), token);

                if (response != null && !TextUtils.isEmpty(response) && mMapper != null) {

                    ClubServerResponse<List<ClubMailConfig>> wrapper = mMapper.readValue(response, new TypeReference<ClubServerResponse<List<ClubMailConfig>>>() {
                    });
                    if(wrapper.status && wrapper.data!=null && wrapper.data.size()>0) {

                        clubMailConfig = wrapper.data.get(0);

                    }
                    else
                    {
                        throw new ServerDataException(wrapper.message);
                    }

                }
            }
            catch (JsonProcessingException ex)
            {
                clubMailConfig = null;
                Log.d("json_Error", ex.toString());
            }
            catch (IOException connectEx)
            {
                throw connectEx;
            }
            catch (ServerDataException serverEx)
            {
                throw serverEx;
            }
            catch (Exception e)
            {
                throw new TimeOutException();
            }
        }

        return clubMailConfig;
    }

    /**
     * Shortcut with an empty action and module id. The empty action falls back to
     * serverActionGetNewsConfig.
     */
    public ClubNewsConfig getConfigNews(String typeNews) throws IOException, TimeOutException, ServerDataException{
        return getConfigNews(typeNews,"", "");
    }
    /**
     * Uses gContext instead of an Activity, so it can run without one. Status true with a null or
     * empty list throws ServerDataException.
     */
    public ClubNewsConfig getConfigNews(String typeNews, String actionNews, String idModule) throws IOException, TimeOutException, ServerDataException{
        ClubNewsConfig newsConfig = null;

        if(this.gContext != null) {
            final ClubApplication clubApplication = (ClubApplication) this.gContext.getApplicationContext();
            ClubContext clubContext = clubApplication.getContext();

            try {
                // A caller-supplied action overrides the default news-config action. For example,
                // "" or null selects serverActionGetNewsConfig.
                String action =  actionNews;
                if(TextUtils.isEmpty(actionNews))
                    action = serverActionGetNewsConfig;

                String token = TokenHelper.getToken(this);

                // idModule is forwarded even when empty.
                final String response = proxy.getServerMemberUserActionModuleID(action, idModule, clubContext.getCurrentIdClub(), clubContext.getKeyParamWSUserId(), typeNews, String.valueOf(ClubConstants.VERSION_CODE), serverDeviceValue, clubContext.getUserType(), token);

                if (response != null && !TextUtils.isEmpty(response) && mMapper!=null) {

                    ClubServerResponse<List<ClubNewsConfig>> wrapper = mMapper.readValue(response, new TypeReference<ClubServerResponse<List<ClubNewsConfig>>>() {
                    });
                    if(wrapper.status && wrapper.data!=null && wrapper.data.size()>0) {

                        newsConfig = wrapper.data.get(0);

                    }
                    else
                    {
                        throw new ServerDataException(wrapper.message);
                    }

                }
            }
            catch (JsonProcessingException ex)
            {
                newsConfig = null;
                Log.d("json_Error", ex.toString());
            }
            catch (IOException connectEx)
            {
                throw connectEx;
            }
            catch (ServerDataException serverEx)
            {
                throw serverEx;
            }
            catch (Exception e)
            {
                throw new TimeOutException();
            }
        }

        return newsConfig;
    }


    /**
     * Unlike getReservationEmployeeById, status true with a null or empty list returns null
     * instead of throwing.
     */
    public ClassifiedConfig getClasifiedConfiguration(Activity activity, String memberKey) throws IOException, TimeOutException, ServerDataException{

        ClassifiedConfig classifiedConfig = null;

        if(activity != null) {
            final ClubApplication clubApplication = (ClubApplication) activity.getApplication();
            ClubContext clubContext = clubApplication.getContext();

            try {

                String token = TokenHelper.getToken(this);

                final String response = proxy.getServerMemberUserAction(serverClassifiedConfig, clubContext.getCurrentIdClub(), clubContext.getKeyParamWSUserId(), memberKey, String.valueOf(ClubConstants.VERSION_CODE), serverDeviceValue, clubContext.getUserType(), token);

                if (response != null && !TextUtils.isEmpty(response) && mMapper!=null) {

                    ClubServerResponse<List<ClassifiedConfig>> wrapper = mMapper.readValue(response, new TypeReference<ClubServerResponse<List<ClassifiedConfig>>>() {
                    });
                    if(wrapper.status) {

                        if(wrapper.data!=null && wrapper.data.size()>0)
                        {
                            classifiedConfig = wrapper.data.get(0);
                        }

                    }
                    else
                    {
                        throw new ServerDataException(wrapper.message);
                    }

                }
            }
            catch (JsonProcessingException ex)
            {
                classifiedConfig = null;
                Log.d("json_Error", ex.toString());
            }
            catch (IOException connectEx)
            {
                throw connectEx;
            }
            catch (ServerDataException serverEx)
            {
                throw serverEx;
            }
            catch (Exception e)
            {
                throw new TimeOutException();
            }


        }

        return classifiedConfig;

    }


    /**
     * Looks up by document type and number. Here data is a single object, not a list, and with
     * status true it is returned even if null.
     */
    public ClubAccessResponse searchGuest(Activity activity, String typeDoc, String numberDoc) throws IOException, TimeOutException, ServerDataException{
        ClubAccessResponse accessResponse = null;
        if(activity != null) {
            final ClubApplication clubApplication = (ClubApplication) activity.getApplication();
            ClubContext clubContext = clubApplication.getContext();

            try {

                String token = TokenHelper.getToken(this);

                // The club id and the two document values are the only identifying parameters; no
                // user key is sent.
                final String response = proxy.getServerQueryActionUser(serverActionSearchTag, clubContext.getCurrentIdClub(), typeDoc,numberDoc , String.valueOf(ClubConstants.VERSION_CODE), serverDeviceValue, clubContext.getUserType(), token);

                if (response != null && !TextUtils.isEmpty(response) && mMapper!=null) {

                    ClubServerResponse<ClubAccessResponse> wrapper = mMapper.readValue(response, new TypeReference<ClubServerResponse<ClubAccessResponse>>() {
                    });
                    if(wrapper.status) {

                        accessResponse =  wrapper.data;

                    }
                    else
                    {
                        throw new ServerDataException(wrapper.message);
                    }

                }
            }
            catch (JsonProcessingException ex)
            {
                accessResponse = null;
                Log.d("json_Error", ex.toString());
            }
            catch (IOException connectEx)
            {
                throw connectEx;
            }
            catch (ServerDataException serverEx)
            {
                throw serverEx;
            }
            catch (Exception e)
            {
                throw new TimeOutException();
            }
        }


        return accessResponse;
    }


    /**
     * Guest configuration for the current club, read through gContext. Data is a single object and
     * is returned as is on status true.
     */
    public ConfigGuestV1 getConfigGuestV1() throws IOException, TimeOutException, ServerDataException
    {
        ConfigGuestV1 configGuestV1 = null;

        if(this.gContext != null) {
            final ClubApplication clubApplication = (ClubApplication)this.gContext.getApplicationContext();
            ClubContext clubContext = clubApplication.getContext();

            try {
                String token = TokenHelper.getToken(this);
                final String response = proxy.getServerAction(serverGetCofigGuest, clubContext.getCurrentIdClub(), String.valueOf(ClubConstants.VERSION_CODE), serverDeviceValue, clubContext.getUserType(), token);

                if (response != null && !TextUtils.isEmpty(response) && mMapper!=null) {

                    ClubServerResponse<ConfigGuestV1> wrapper = mMapper.readValue(response, new TypeReference<ClubServerResponse<ConfigGuestV1>>() {
                    });
                    if(wrapper.status) {

                        configGuestV1 = wrapper.data;

                    }
                    else
                    {
                        throw new ServerDataException(wrapper.message);
                    }

                }
            }
            catch (JsonProcessingException ex)
            {
                configGuestV1 = null;
                Log.d("json_Error", ex.toString());
            }
            catch (IOException connectEx)
            {
                throw connectEx;
            }
            catch (ServerDataException serverEx)
            {
                throw serverEx;
            }
            catch (Exception e)
            {
                throw new TimeOutException();
            }
        }


        return configGuestV1;
    }

    /**
     * Dynamic guest fields. A null or empty list with status true is returned unchanged.
     */
    public List<ClubField> getGuestDynamicFields(Activity activity) throws IOException, TimeOutException, ServerDataException {


        List<ClubField> listDynamicFields = null;

        if(activity != null) {
            final ClubApplication clubApplication = (ClubApplication) activity.getApplication();
            ClubContext clubContext = clubApplication.getContext();

            try {
                String token = TokenHelper.getToken(this);

                final String response = proxy.getServerAction(serverGetGuestDynamic, clubContext.getCurrentIdClub(), String.valueOf(ClubConstants.VERSION_CODE), serverDeviceValue, clubContext.getUserType(), token);

                if (response != null && !TextUtils.isEmpty(response) && mMapper!=null) {

                    ClubServerResponse<List<ClubField>> wrapper = mMapper.readValue(response, new TypeReference<ClubServerResponse<List<ClubField>>>() {
                    });
                    if (wrapper.status)
                    {
                        listDynamicFields = wrapper.data;
                    }
                    else
                    {

                        throw new ServerDataException(wrapper.message);
                    }

                }
            }
            catch (JsonProcessingException ex)
            {
                listDynamicFields = null;
                Log.d("json_Error", ex.toString());
            }
            catch (IOException connectEx)
            {
                throw connectEx;
            }
            catch (ServerDataException serverEx)
            {
                throw serverEx;
            }
            catch (Exception e)
            {
                throw new TimeOutException();
            }

        }


        return listDynamicFields;
    }

    /**
     * Same as getGuestDynamicFields but with the contractor action. The two methods must keep the
     * same envelope type because callers share List<ClubField>.
     */
    public List<ClubField> getContractorDynamicFields(Activity activity) throws IOException, TimeOutException, ServerDataException {


        List<ClubField> listDynamicFields = null;

        if(activity != null) {
            final ClubApplication clubApplication = (ClubApplication) activity.getApplication();
            ClubContext clubContext = clubApplication.getContext();

            try {

                String token = TokenHelper.getToken(this);

                final String response = proxy.getServerAction(serverGetContractorDynamic, clubContext.getCurrentIdClub(), String.valueOf(ClubConstants.VERSION_CODE), serverDeviceValue, clubContext.getUserType(), token);

                if (response != null && !TextUtils.isEmpty(response) && mMapper!=null) {

                    ClubServerResponse<List<ClubField>> wrapper = mMapper.readValue(response, new TypeReference<ClubServerResponse<List<ClubField>>>() {
                    });
                    if (wrapper.status) {
                        listDynamicFields = wrapper.data;
                    } else {

                        throw new ServerDataException(wrapper.message);
                    }

                }
            }
            catch (JsonProcessingException ex)
            {
                listDynamicFields = null;
                Log.d("json_Error", ex.toString());
            }
            catch (IOException connectEx)
            {
                throw connectEx;
            }
            catch (ServerDataException serverEx)
            {
                throw serverEx;
            }
            catch (Exception e)
            {
                throw new TimeOutException();
            }
        }


        return listDynamicFields;
    }


    /**
     * Status true with null data throws ServerDataException, but an empty list is returned as is.
     */
    public List<BenefitCategory> getCategoriesBenefit(Activity activity, String memberKey) throws IOException, TimeOutException, ServerDataException{

        List<BenefitCategory> configCategoryBenefit = null;

        if(activity != null) {
            final ClubApplication clubApplication = (ClubApplication) activity.getApplication();
            ClubContext clubContext = clubApplication.getContext();

            try {

                String token = TokenHelper.getToken(this);

                final String response = proxy.getServerMemberUserAction(serverActionCategoryBenefits, clubContext.getCurrentIdClub(), clubContext.getKeyParamWSUserId(), memberKey, String.valueOf(ClubConstants.VERSION_CODE), serverDeviceValue, clubContext.getUserType(), token);

                if (response != null && !TextUtils.isEmpty(response) && mMapper!=null) {

                    ClubServerResponse<List<BenefitCategory>> wrapper = mMapper.readValue(response, new TypeReference<ClubServerResponse<List<BenefitCategory>>>() {
                    });
                    if(wrapper.status) {

                        if(wrapper.data!=null)
                        {
                            configCategoryBenefit = wrapper.data;
                        }
                        else
                            throw new ServerDataException(wrapper.message);
                    }
                    else
                    {
                        throw new ServerDataException(wrapper.message);
                    }

                }
            }
            catch (JsonProcessingException ex)
            {
                configCategoryBenefit = null;
                Log.d("json_Error", ex.toString());
            }
            catch (IOException connectEx)
            {
                throw connectEx;
            }
            catch (ServerDataException serverEx)
            {
                throw serverEx;
            }
            catch (Exception e)
            {
                throw new TimeOutException();
            }


        }

        return configCategoryBenefit;

    }

    /*
        MISSING OBJECTS
     */

    public MissingObjConfig getMissingObjConfiguration(
            Activity activity, String idSocio
    ) throws IOException, TimeOutException, ServerDataException {
        // Returns null without a request when there is no activity. After a request it also
        // returns null when the response is null or empty, when no mapper is set, or when the body
        // does not parse into the expected shape.
        if (activity == null) return null;
        // This cast runs before the try block. An application that is not a ClubApplication
        // therefore fails with ClassCastException rather than TimeOutException.
        ClubContext context = ((ClubApplication) activity.getApplication()).getContext();
        try {
            // A token is fetched for every call. Whatever getToken throws, other than IOException
            // or ServerDataException, reaches the caller as TimeOutException.
            String Token = TokenHelper.getToken(this);
            String response =
                    proxy.getServerMemberUserAction(
                            serverMissingObjConfig,
                            context.getCurrentIdClub(),
                            context.getKeyParamWSUserId(),
                            idSocio,
                            String.valueOf(ClubConstants.VERSION_CODE),
                            serverDeviceValue,
                            context.getUserType(),
                            Token);
            if (response != null && !TextUtils.isEmpty(response)) {
                if (mMapper != null) {
                    ClubServerResponse<List<MissingObjConfig>> data =
                            mMapper.readValue(response, new TypeReference<ClubServerResponse<List<MissingObjConfig>>>() {
                            });
                    // A false status always wins over any payload: the server message is thrown as
                    // ServerDataException before data is looked at.
                    if (!data.status) {
                        throw new ServerDataException(data.message);
                    }
                    // Only the first config is used. A null or empty list falls through to the
                    // final null return without an exception.
                    if (data.data != null) {
                        if (data.data.size() > 0) {
                            return data.data.get(0);
                        }
                    }
                }
            }
        } catch (JsonProcessingException e) {
            // JsonProcessingException extends IOException, so this catch has to stay ahead of the
            // IOException one. Malformed or mismatched JSON is logged and turned into a null
            // result, while other IOExceptions from the request are rethrown to the caller.
            Log.d("json_Error",e.toString());
            return null;
        }catch (IOException  e){
            throw e;
        }catch (ServerDataException  e){
            throw e;
        }
        catch (Exception e) {
            // Every other exception becomes TimeOutException with no cause attached. This includes
            // runtime ones such as a NullPointerException from a null proxy.
            throw new TimeOutException();
        }
        return null;
    }

    public List<MissingObjCategory> getCategoriesMissingObj(
            Activity activity, String idSocio
    ) throws IOException, TimeOutException, ServerDataException {
        if (activity == null) return null;
        ClubContext context = ((ClubApplication) activity.getApplication()).getContext();
        try {
            String Token = TokenHelper.getToken(this);
            String response = proxy.getServerMemberUserAction(
                    serverActionCategoryMissing,
                    context.getCurrentIdClub(),
                    context.getKeyParamWSUserId(),
                    idSocio,
                    String.valueOf(ClubConstants.VERSION_CODE),
                    serverDeviceValue,
                    context.getUserType(),
                    Token);
            if (response != null && !TextUtils.isEmpty(response)) {
                if (mMapper != null) {
                    ClubServerResponse<List<MissingObjCategory>> data =
                            mMapper.readValue(response, new TypeReference<ClubServerResponse<List<MissingObjCategory>>>() {
                            });
                    if (!data.status) {
                        throw new ServerDataException(data.message);
                    }
                    // Unlike the config lookup, a true status with null data is treated as a
                    // server error here. An empty list is still returned as is.
                    if (data.data != null) {
                        return data.data;
                    } else {
                        throw new ServerDataException(data.message);
                    }

                }
            }
        } catch (JsonProcessingException e) {
            Log.d("json_Error",e.toString());
            return null;
        }catch (IOException  e){
            throw e;
        }catch (ServerDataException  e){
            throw e;
        }
        catch (Exception e) {
            throw new TimeOutException();
        }
        return null;
    }

    public List<MissingObj> getMissingObj(
            Activity activity,
            String idClienteFrecuente,
            String idSocio,
            String idObjectoPerdido,
            String idCategoriaObjetoPerdido
    ) throws IOException, TimeOutException, ServerDataException {
        if (activity == null) return null;
        ClubContext context = ((ClubApplication) activity.getApplication()).getContext();
        try {
            String Token = TokenHelper.getToken(this);
            // The argument order differs from the member-user calls: idSocio and
            // idClienteFrecuente come before the WS user id key. Keep it aligned with the proxy
            // method's parameters.
            String response = proxy.getMissingObj(
                    serverActionMissingObj,
                    context.getCurrentIdClub(),
                    idSocio,
                    idClienteFrecuente,
                    idObjectoPerdido,
                    context.getKeyParamWSUserId(),
                    idCategoriaObjetoPerdido,
                    String.valueOf(ClubConstants.VERSION_CODE),
                    serverDeviceValue,
                    context.getUserType(),
                    Token);
            if (response != null && !TextUtils.isEmpty(response)) {
                if (mMapper != null) {
                    ClubServerResponse<List<MissingObj>> data =
                            mMapper.readValue(response, new TypeReference<ClubServerResponse<List<MissingObj>>>() {
                            });
                    if (!data.status) {
                        throw new ServerDataException(data.message);
                    }
                    if (data.data != null) {
                        return data.data;
                    } else {
                        throw new ServerDataException(data.message);
                    }

                }
            }
        } catch (JsonProcessingException e) {
            Log.d("json_Error",e.toString());
            return null;
        }catch (IOException  e){
            throw e;
        }catch (ServerDataException  e){
            throw e;
        }
        catch (Exception e) {
            throw new TimeOutException();
        }
        return null;
    }

    public List<MissingObj> getMemberMissingRequests(
            Activity activity, String idSocio
    ) throws IOException, TimeOutException, ServerDataException {
        if (activity == null) return null;
        ClubContext context = ((ClubApplication) activity.getApplication()).getContext();
        try {
            String Token = TokenHelper.getToken(this);
            String response = proxy.getServerMemberUserAction(
                    serverActionMissingUserObj,
                    context.getCurrentIdClub(),
                    context.getKeyParamWSUserId(),
                    idSocio,
                    String.valueOf(ClubConstants.VERSION_CODE),
                    serverDeviceValue,
                    context.getUserType(),
                    Token);
            if (response != null && !TextUtils.isEmpty(response)) {
                if (mMapper != null) {
                    ClubServerResponse<List<MissingObj>> data =
                            mMapper.readValue(response, new TypeReference<ClubServerResponse<List<MissingObj>>>() {
                            });
                    if (!data.status) {
                        throw new ServerDataException(data.message);
                    }
                    if (data.data != null) {
                        return data.data;
                    } else {
                        throw new ServerDataException(data.message);
                    }

                }
            }
        } catch (JsonProcessingException e) {
            Log.d("json_Error",e.toString());
            return null;
        }catch (IOException  e){
            throw e;
        }catch (ServerDataException  e){
            throw e;
        }
        catch (Exception e) {
            throw new TimeOutException();
        }
        return null;
    }

     /*
        BENEFITS
     */


    public List<Benefit> getBenefits(Activity activity,
                                     String zona,
                                     String idSocio,
                                     String idBeneficio,
                                     String idCategoriaBeneficio)
            throws IOException, TimeOutException, ServerDataException {

        if (activity == null) return null;
        ClubContext context = ((ClubApplication) activity.getApplication()).getContext();
        try {
            String Token = TokenHelper.getToken(this);
            String response =
                    proxy.getBenefit(
                            serverActionBenefits,
                            context.getCurrentIdClub(),
                            idSocio,
                            zona,
                            idBeneficio,
                            context.getKeyParamWSUserId(),
                            idCategoriaBeneficio,
                            String.valueOf(ClubConstants.VERSION_CODE),
                            serverDeviceValue,
                            context.getUserType(),
                            Token);
            if (response != null && !TextUtils.isEmpty(response)) {
                if (mMapper != null) {
                    ClubServerResponse<List<Benefit>> data =
                            mMapper.readValue(response, new TypeReference<ClubServerResponse<List<Benefit>>>() {
                            });
                    if (!data.status) {
                        throw new ServerDataException(data.message);
                    }
                    if (data.data != null) {
                        return data.data;
                    } else {
                        throw new ServerDataException(data.message);
                    }

                }
            }
        } catch (JsonProcessingException e) {
            Log.d("json_Error",e.toString());
            return null;
        }catch (IOException  e){
            throw e;
        }catch (ServerDataException  e){
            throw e;
        }
        catch (Exception e) {
            throw new TimeOutException();
        }
        return null;

    }

    /*
        DOCUMENTS
     */

    public List<ClubFilePersonalDocument> getPersonalDocuments(
            Activity activity, String idSocio
    ) throws IOException, TimeOutException, ServerDataException {
        if (activity == null) return null;
        ClubContext context = ((ClubApplication) activity.getApplication()).getContext();
        try {
            String Token = TokenHelper.getToken(this);
            String response = proxy.getServerMemberUserAction(
                    serverActionPersonalDocuments,
                    context.getCurrentIdClub(),
                    context.getKeyParamWSUserId(),
                    idSocio,
                    String.valueOf(ClubConstants.VERSION_CODE),
                    serverDeviceValue,
                    context.getUserType(),
                    Token);
            if (response != null && !TextUtils.isEmpty(response)) {
                if (mMapper != null) {
                    ClubServerResponse<List<ClubFilePersonalDocument>> data =
                            mMapper.readValue(response, new TypeReference<ClubServerResponse<List<ClubFilePersonalDocument>>>() {
                            });
                    if (!data.status) {
                        throw new ServerDataException(data.message);
                    }
                    if (data.data != null) {
                        return data.data;
                    } else {
                        throw new ServerDataException(data.message);
                    }

                }
            }
        } catch (JsonProcessingException e) {
            Log.d("json_Error",e.toString());
            return null;
        }catch (IOException  e){
            throw e;
        }catch (ServerDataException  e){
            throw e;
        }
        catch (Exception e) {
            throw new TimeOutException();
        }
        return null;
    }

    /*
   JOBS
     */
    public JobVacancyConfig getJobObjConfiguration(
            String action, String idSocio
    ) throws IOException, TimeOutException, ServerDataException {
        // The job calls read their context from gContext instead of an Activity, so gContext has
        // to be assigned before they are used. While it is null they return null.
        if (gContext == null) return null;
        // The application context must be the ClubApplication. A failed cast here is outside the
        // try and propagates unchanged.
        ClubContext context = ((ClubApplication)  gContext.getApplicationContext()).getContext();
        try {
            String Token = TokenHelper.getToken(this);
            // The action name comes from the caller, so this parsing serves whichever action
            // returns a JobVacancyConfig list.
            String response =
                    proxy.getServerMemberUserAction(
                            action,
                            context.getCurrentIdClub(),
                            context.getKeyParamWSUserId(),
                            idSocio,
                            String.valueOf(ClubConstants.VERSION_CODE),
                            serverDeviceValue,
                            context.getUserType(),
                            Token);
            if (response != null && !TextUtils.isEmpty(response)) {
                if (mMapper != null) {
                    ClubServerResponse<List<JobVacancyConfig>> data =
                            mMapper.readValue(response, new TypeReference<ClubServerResponse<List<JobVacancyConfig>>>() {
                            });
                    if (!data.status) {
                        throw new ServerDataException(data.message);
                    }
                    if (data.data != null) {
                        // As with the missing objects config, only the first element is returned,
                        // and an empty list gives null.
                        if (data.data.size() > 0) {
                            return data.data.get(0);
                        }
                    }
                }
            }
        } catch (JsonProcessingException e) {
            Log.d("json_Error",e.toString());
            return null;
        }catch (IOException  e){
            throw e;
        }catch (ServerDataException  e){
            throw e;
        }
        catch (Exception e) {
            throw new TimeOutException();
        }
        return null;
    }

    public List<JobVacancy> getJobsUser(
            String action, String idSocio
    ) throws IOException, TimeOutException, ServerDataException {
        if (gContext == null) return null;
        ClubContext context = ((ClubApplication)  gContext.getApplicationContext()).getContext();
        try {
            String Token = TokenHelper.getToken(this);
            String response = proxy.getServerMemberUserAction(
                    action,
                    context.getCurrentIdClub(),
                    context.getKeyParamWSUserId(),
                    idSocio,
                    String.valueOf(ClubConstants.VERSION_CODE),
                    serverDeviceValue,
                    context.getUserType(),
                    Token);
            if (response != null && !TextUtils.isEmpty(response)) {
                if (mMapper != null) {
                    ClubServerResponse<List<JobVacancy>> data =
                            mMapper.readValue(response, new TypeReference<ClubServerResponse<List<JobVacancy>>>() {
                            });
                    if (!data.status) {
                        throw new ServerDataException(data.message);
                    }
                    // A true status with null data yields null here, not ServerDataException.
                    if (data.data != null) {
                        return data.data;

                    }
                }
            }
        } catch (JsonProcessingException e) {
            Log.d("json_Error",e.toString());
            return null;
        }catch (IOException  e){
            throw e;
        }catch (ServerDataException  e){
            throw e;
        }
        catch (Exception e) {
            throw new TimeOutException();
        }
        return null;
    }

    /*
    HOTEL GUEST
     */
    public ClubServerResponse removeHotelGuest(
            Activity activity,
            String cdReservaEmp,
            String idSocio,
            String cdHotel,
            String habHotel,
            String numReserva) throws IOException,
            TimeOutException, ServerDataException {
        if (activity == null) return null;
        ClubContext context = ((ClubApplication) activity.getApplication()).getContext();
        try {
            String Token = TokenHelper.getToken(this);
            String response =
                    proxy.removeHotelGuest(
                            serverRemoveHotelGuest,
                            cdReservaEmp,
                            cdHotel,
                            habHotel,
                            numReserva,
                            context.getCurrentIdClub(),
                            context.getKeyParamWSUserId(),
                            idSocio,
                            String.valueOf(ClubConstants.VERSION_CODE),
                            serverDeviceValue,
                            context.getUserType(),
                            Token);
            if (response != null && !TextUtils.isEmpty(response)) {
                if (mMapper != null) {
                    ClubServerResponse data =
                            mMapper.readValue(response, new TypeReference<ClubServerResponse>() {
                            });
                    if (!data.status) {
                        throw new ServerDataException(data.message);
                    }

                    // On success the whole parsed response is returned, not just its data.
                    return data;

                }
            }
        } catch (JsonProcessingException e) {
            Log.d("json_Error",e.toString());
            return null;
        }catch (IOException  e){
            throw e;
        }catch (ServerDataException  e){
            throw e;
        }
        catch (Exception e) {
            throw new TimeOutException();
        }
        return null;
    }


    /*
    DOORS OPEN
     */

    public List<ClubSectionDoor> getDoors(
            Activity activity, String idSocio
    ) throws IOException, TimeOutException, ServerDataException {
        if (activity == null) return null;
        ClubContext context = ((ClubApplication) activity.getApplication()).getContext();
        try {
            String Token = TokenHelper.getToken(this);
            // Doors use the query action, which sends no WS user id key.
            String response = proxy.getServerQueryAction(
                    serverActionDoors,
                    context.getCurrentIdClub(),
                    idSocio,
                    String.valueOf(ClubConstants.VERSION_CODE),
                    serverDeviceValue,
                    context.getUserType(),
                    Token);
            if (response != null && !TextUtils.isEmpty(response)) {
                if (mMapper != null) {
                    ClubServerResponse<List<ClubSectionDoor>> data =
                            mMapper.readValue(response, new TypeReference<ClubServerResponse<List<ClubSectionDoor>>>() {
                            });
                    if (!data.status) {
                        throw new ServerDataException(data.message);
                    }
                    if (data.data != null) {
                        return data.data;
                    } else {
                        throw new ServerDataException(data.message);
                    }

                }
            }
        } catch (JsonProcessingException e) {
            Log.d("json_Error",e.toString());
            return null;
        }catch (IOException  e){
            throw e;
        }catch (ServerDataException  e){
            throw e;
        }
        catch (Exception e) {
            throw new TimeOutException();
        }
        return null;
    }

    /*
        VEHICLES
     */

    public List<ClubReqVehicle> getVehicles(
            Activity activity, String idSocio
    ) throws IOException, TimeOutException, ServerDataException {
        if (activity == null) return null;
        ClubContext context = ((ClubApplication) activity.getApplication()).getContext();
        try {
            String Token = TokenHelper.getToken(this);
            // Delivery requests use the plate action, which also sends no WS user id key.
            String response = proxy.getServerPlateAction(
                    serverActionGetReqVehicles,
                    context.getCurrentIdClub(),
                    idSocio,
                    String.valueOf(ClubConstants.VERSION_CODE),
                    serverDeviceValue,
                    context.getUserType(),
                    Token);
            if (response != null && !TextUtils.isEmpty(response)) {
                if (mMapper != null) {
                    ClubServerResponse<List<ClubReqVehicle>> data =
                            mMapper.readValue(response, new TypeReference<ClubServerResponse<List<ClubReqVehicle>>>() {
                            });
                    if (!data.status) {
                        throw new ServerDataException(data.message);
                    }
                    if (data.data != null) {
                        return data.data;
                    } else {
                        throw new ServerDataException(data.message);
                    }

                }
            }
        } catch (JsonProcessingException e) {
            Log.d("json_Error",e.toString());
            return null;
        }catch (IOException  e){
            throw e;
        }catch (ServerDataException  e){
            throw e;
        }
        catch (Exception e) {
            throw new TimeOutException();
        }
        return null;
    }

    /*
         VALET PARKING
     */

    public ClubParkingConfig getParkingConfig(
            Activity activity
    ) throws IOException, TimeOutException, ServerDataException {
        if (activity == null) return null;
        ClubContext context = ((ClubApplication) activity.getApplication()).getContext();
        try {
            String Token = TokenHelper.getToken(this);
            // Only the club id, device, user type and token are sent; no member id is involved.
            String response = proxy.getServerAction(
                    serverGetParkingConfig,
                    context.getCurrentIdClub(),
                    String.valueOf(ClubConstants.VERSION_CODE),
                    serverDeviceValue,
                    context.getUserType(),
                    Token);
            if (response != null && !TextUtils.isEmpty(response)) {
                if (mMapper != null) {
                    ClubServerResponse<List<ClubParkingConfig>> data =
                            mMapper.readValue(response, new TypeReference<ClubServerResponse<List<ClubParkingConfig>>>() {
                            });
                    // A true status with null or empty data also throws ServerDataException with
                    // the server message. A null return therefore means only a missing activity,
                    // mapper or body, or a parse failure.
                    if (data.status && data.data != null && data.data.size() > 0) {
                        return data.data.get(0);
                    } else {

                        throw new ServerDataException(data.message);
                    }

                }
            }
        } catch (JsonProcessingException e) {
            Log.d("json_Error",e.toString());
            return null;
        }catch (IOException  e){
            throw e;
        }catch (ServerDataException  e){
            throw e;
        }
        catch (Exception e) {
            throw new TimeOutException();
        }
        return null;
    }

    /**
     * Unlike getVehicles, this goes through the member-user action and sends the WS user id key.
     */
    public List<ClubMemberVehicle> getVehiclesMember(
            Activity activity, String idSocio
    ) throws IOException, TimeOutException, ServerDataException {
        if (activity == null) return null;
        ClubContext context = ((ClubApplication) activity.getApplication()).getContext();
        try {
            String Token = TokenHelper.getToken(this);
            String response = proxy.getServerMemberUserAction(
                    serverGetVehicles,
                    context.getCurrentIdClub(),
                    context.getKeyParamWSUserId(),
                    idSocio,
                    String.valueOf(ClubConstants.VERSION_CODE),
                    serverDeviceValue,
                    context.getUserType(),
                    Token);
            if (response != null && !TextUtils.isEmpty(response)) {
                if (mMapper != null) {
                    ClubServerResponse<List<ClubMemberVehicle>> data =
                            mMapper.readValue(response, new TypeReference<ClubServerResponse<List<ClubMemberVehicle>>>() {
                            });
                    if (!data.status) {
                        throw new ServerDataException(data.message);
                    }

                    // data.data is returned as is, so a true status with no data gives null, the
                    // same as an empty response.
                    return data.data;


                }
            }
        } catch (JsonProcessingException e) {
            Log.d("json_Error",e.toString());
            return null;
        }catch (IOException  e){
            throw e;
        }catch (ServerDataException  e){
            throw e;
        }
        catch (Exception e) {
            throw new TimeOutException();
        }
        return null;
    }

    /*
         POLL
     */

    public ClubVotingConfig getConfigVoting(Activity activity,
                                            String idSocio
    ) throws IOException, TimeOutException, ServerDataException {
        if (activity == null) return null;
        ClubContext context = ((ClubApplication) activity.getApplication()).getContext();
        try {
            String Token = TokenHelper.getToken(this);
            String response =
                    proxy.getServerMemberUserAction(
                            serverActionVotingConfig,
                            context.getCurrentIdClub(),
                            context.getKeyParamWSUserId(),
                            idSocio,
                            String.valueOf(ClubConstants.VERSION_CODE),
                            serverDeviceValue,
                            context.getUserType(),
                            Token);
            if (response != null && !TextUtils.isEmpty(response)) {
                if (mMapper != null) {
                    ClubServerResponse<List<ClubVotingConfig>> data =
                            mMapper.readValue(response, new TypeReference<ClubServerResponse<List<ClubVotingConfig>>>() {
                            });
                    if (data.status && data.data != null && data.data.size() > 0) {
                        return data.data.get(0);
                    } else {
                        // The message is prefixed with serverErrorResponse and a space. The other
                        // calls pass the server message through unchanged.
                        throw new ServerDataException(this.serverErrorResponse + " "+data.message);
                    }

                }
            }
        } catch (JsonProcessingException e) {
            Log.d("json_Error",e.toString());
            return null;
        }catch (IOException  e){
            throw e;
        }catch (ServerDataException  e){
            throw e;
        }
        catch (Exception e) {
            throw new TimeOutException();
        }
        return null;
    }

    /**
     * Returns only the first configuration in the list. A false status, a null list or an empty
     * list each raise ServerDataException.
     */
    public ClubPollConfig getConfigPoll(Activity activity, String userAction, String version)
            throws IOException, TimeOutException, ServerDataException {
        ClubPollConfig configPoll = null;
        if (activity != null) {
            // The cast is outside the try. If the application is not a ClubApplication,
            // ClassCastException escapes as is and is not wrapped in TimeOutException.
            ClubContext context = ((ClubApplication) activity.getApplication()).getContext();
            try {
                String token = TokenHelper.getToken(this);
                String sResponse = proxy.getPollsVotings(serverActionPollConfig,
                        context.getKeyParamWSUserId(),
                        userAction,
                        version,
                        context.getCurrentIdClub(),
                        String.valueOf(ClubConstants.VERSION_CODE),
                        serverDeviceValue,
                        context.getUserType(),
                        token);
                if (sResponse != null && !TextUtils.isEmpty(sResponse) && mMapper != null) {
                    ClubServerResponse<List<ClubPollConfig>> resp = mMapper.readValue(
                            sResponse,
                            new TypeReference<ClubServerResponse<List<ClubPollConfig>>>() {
                            });
                    if (resp.status && resp.data != null && resp.data.size() > 0) {
                        configPoll = resp.data.get(0);
                    } else {
                        // The message is serverErrorResponse, then a space, then the server's own
                        // message.
                        throw new ServerDataException(serverErrorResponse + " " + resp.message);
                    }
                }
            } catch (JsonProcessingException ex) {
                Log.d("json_Error", ex.toString());
            } catch (IOException e) {
                throw e;
            } catch (ServerDataException e) {
                throw e;
            } catch (Exception e) {
                throw new TimeOutException();
            }
        }
        return configPoll;
    }

    /**
     * A true status is enough here. A null or empty list is returned as received, unlike the
     * methods that take the first entry.
     */
    public List<ClubField> getFieldsEntryEmployee(Activity activity)
            throws IOException, TimeOutException, ServerDataException {
        List<ClubField> fields = null;
        if (activity != null) {
            ClubContext context = ((ClubApplication) activity.getApplication()).getContext();
            try {
                String token = TokenHelper.getToken(this);
                String sResponse = proxy.getServerAction(serverActionFieldsAccess,
                        context.getCurrentIdClub(),
                        String.valueOf(ClubConstants.VERSION_CODE),
                        serverDeviceValue,
                        context.getUserType(),
                        token);
                if (sResponse != null && !TextUtils.isEmpty(sResponse) && mMapper != null) {
                    ClubServerResponse<List<ClubField>> resp = mMapper.readValue(
                            sResponse,
                            new TypeReference<ClubServerResponse<List<ClubField>>>() {
                            });
                    if (resp.status) {
                        fields = resp.data;
                    } else {
                        throw new ServerDataException(resp.message);
                    }
                }
            } catch (JsonProcessingException ex) {
                Log.d("json_Error", ex.toString());
            } catch (IOException e) {
                throw e;
            } catch (ServerDataException e) {
                throw e;
            } catch (Exception e) {
                throw new TimeOutException();
            }
        }
        return fields;
    }

    /**
     * Success needs only a true status; data may come back null and is returned as is.
     */
    public List<ClubDiagnosic> getDiagnosic(Activity activity, String version)
            throws IOException, TimeOutException, ServerDataException {
        List<ClubDiagnosic> diagnostics = null;
        if (activity != null) {
            ClubContext context = ((ClubApplication) activity.getApplication()).getContext();
            try {
                String token = TokenHelper.getToken(this);
                String sResponse = proxy.getServerMemberUserAction(serverActionGetDiagnosicFields,
                        context.getCurrentIdClub(),
                        context.getKeyParamWSUserId(),
                        version,
                        String.valueOf(ClubConstants.VERSION_CODE),
                        serverDeviceValue,
                        context.getUserType(),
                        token);
                if (sResponse != null && !TextUtils.isEmpty(sResponse) && mMapper != null) {
                    ClubServerResponse<List<ClubDiagnosic>> resp = mMapper.readValue(
                            sResponse,
                            new TypeReference<ClubServerResponse<List<ClubDiagnosic>>>() {
                            });
                    if (resp.status) {
                        diagnostics = resp.data;
                    } else {
                        throw new ServerDataException(resp.message);
                    }
                }
            } catch (JsonProcessingException ex) {
                Log.d("json_Error", ex.toString());
            } catch (IOException e) {
                throw e;
            } catch (ServerDataException e) {
                throw e;
            } catch (Exception e) {
                throw new TimeOutException();
            }
        }
        return diagnostics;
    }

    /**
     * Reads app state through gContext instead of an activity. Returns only the first entry; a
     * false status or an empty or missing list raises ServerDataException.
     */
    public ClubContactRegConfig getConfigContactRegister(String version)
            throws IOException, TimeOutException, ServerDataException {
        ClubContactRegConfig configContactReg = null;
        if (gContext != null) {
            // This cast is also outside the try, so a ClassCastException is not wrapped.
            ClubContext context = ((ClubApplication) gContext.getApplicationContext()).getContext();
            try {
                String token = TokenHelper.getToken(this);
                String sResponse = proxy.getServerMemberUserAction(serverActionGetContactRegConfig,
                        context.getCurrentIdClub(),
                        context.getKeyParamWSUserId(),
                        version,
                        String.valueOf(ClubConstants.VERSION_CODE),
                        serverDeviceValue,
                        context.getUserType(),
                        token);
                if (sResponse != null && !TextUtils.isEmpty(sResponse) && mMapper != null) {
                    ClubServerResponse<List<ClubContactRegConfig>> resp = mMapper.readValue(
                            sResponse,
                            new TypeReference<ClubServerResponse<List<ClubContactRegConfig>>>() {
                            });
                    if (resp.status && resp.data != null && resp.data.size() > 0) {
                        configContactReg = resp.data.get(0);
                    } else {
                        throw new ServerDataException(resp.message);
                    }
                }
            } catch (JsonProcessingException ex) {
                Log.d("json_Error", ex.toString());
            } catch (IOException e) {
                throw e;
            } catch (ServerDataException e) {
                throw e;
            } catch (Exception e) {
                throw new TimeOutException();
            }
        }
        return configContactReg;
    }

    /**
     * Same status-only rule as getFieldsEntryEmployee: null or empty data is returned unchanged.
     */
    public List<ClubWorkingToolResponse> getWorkingTools(Activity activity, String version)
            throws IOException, TimeOutException, ServerDataException {
        List<ClubWorkingToolResponse> workingTools = null;
        if (activity != null) {
            ClubContext context = ((ClubApplication) activity.getApplication()).getContext();
            try {
                String token = TokenHelper.getToken(this);
                String sResponse = proxy.getServerMemberUserAction(actionWorkingTools,
                        context.getCurrentIdClub(),
                        context.getKeyParamWSUserId(),
                        version,
                        String.valueOf(ClubConstants.VERSION_CODE),
                        serverDeviceValue,
                        context.getUserType(),
                        token);
                if (sResponse != null && !TextUtils.isEmpty(sResponse) && mMapper != null) {
                    ClubServerResponse<List<ClubWorkingToolResponse>> resp = mMapper.readValue(
                            sResponse,
                            new TypeReference<ClubServerResponse<List<ClubWorkingToolResponse>>>() {
                            });
                    if (resp.status) {
                        workingTools = resp.data;
                    } else {
                        throw new ServerDataException(resp.message);
                    }
                }
            } catch (JsonProcessingException ex) {
                Log.d("json_Error", ex.toString());
            } catch (IOException e) {
                throw e;
            } catch (ServerDataException e) {
                throw e;
            } catch (Exception e) {
                throw new TimeOutException();
            }
        }
        return workingTools;
    }

    /**
     * Works like getConfigPoll: first entry only, and the error message gets the
     * serverErrorResponse prefix.
     */
    public ClubScorePollConfig getConfigScoringPoll(Activity activity, String version)
            throws IOException, TimeOutException, ServerDataException {
        ClubScorePollConfig scorePollConfig = null;
        if (activity != null) {
            ClubContext context = ((ClubApplication) activity.getApplication()).getContext();
            try {
                String token = TokenHelper.getToken(this);
                String sResponse = proxy.getServerMemberUserAction(serverActionGetConfigScorePoll,
                        context.getCurrentIdClub(),
                        context.getKeyParamWSUserId(),
                        version,
                        String.valueOf(ClubConstants.VERSION_CODE),
                        serverDeviceValue,
                        context.getUserType(),
                        token);
                if (sResponse != null && !TextUtils.isEmpty(sResponse) && mMapper != null) {
                    ClubServerResponse<List<ClubScorePollConfig>> resp = mMapper.readValue(
                            sResponse,
                            new TypeReference<ClubServerResponse<List<ClubScorePollConfig>>>() {
                            });
                    if (resp.status && resp.data != null && resp.data.size() > 0) {
                        scorePollConfig = resp.data.get(0);
                    } else {
                        throw new ServerDataException(serverErrorResponse + " " + resp.message);
                    }
                }
            } catch (JsonProcessingException ex) {
                Log.d("json_Error", ex.toString());
            } catch (IOException e) {
                throw e;
            } catch (ServerDataException e) {
                throw e;
            } catch (Exception e) {
                throw new TimeOutException();
            }
        }
        return scorePollConfig;
    }

    /**
     * Status-only success; the list is returned as received.
     */
    public List<ClubScorePollResponse> getScorePoll(Activity activity, String version)
            throws IOException, TimeOutException, ServerDataException {
        List<ClubScorePollResponse> scorePoll = null;
        if (activity != null) {
            ClubContext context = ((ClubApplication) activity.getApplication()).getContext();
            try {
                String token = TokenHelper.getToken(this);
                String sResponse = proxy.getServerMemberUserAction(serverActionGetScorePoll,
                        context.getCurrentIdClub(),
                        context.getKeyParamWSUserId(),
                        version,
                        String.valueOf(ClubConstants.VERSION_CODE),
                        serverDeviceValue,
                        context.getUserType(),
                        token);
                if (sResponse != null && !TextUtils.isEmpty(sResponse) && mMapper != null) {
                    ClubServerResponse<List<ClubScorePollResponse>> resp = mMapper.readValue(
                            sResponse,
                            new TypeReference<ClubServerResponse<List<ClubScorePollResponse>>>() {
                            });
                    if (resp.status) {
                        scorePoll = resp.data;
                    } else {
                        throw new ServerDataException(resp.message);
                    }
                }
            } catch (JsonProcessingException ex) {
                Log.d("json_Error", ex.toString());
            } catch (IOException e) {
                throw e;
            } catch (ServerDataException e) {
                throw e;
            } catch (Exception e) {
                throw new TimeOutException();
            }
        }
        return scorePoll;
    }

    /**
     * Success needs a true status and a non-null list. An empty list still counts as success and
     * is returned.
     */
    public List<ClubRoute> getRoutes(Activity activity, String version, String tag)
            throws IOException, TimeOutException, ServerDataException {
        List<ClubRoute> routes = null;
        if (activity != null) {
            ClubContext context = ((ClubApplication) activity.getApplication()).getContext();
            try {
                String token = TokenHelper.getToken(this);
                String sResponse = proxy.getServerMemberUserActionTag(serverActionGetRoutes,
                        context.getCurrentIdClub(),
                        context.getKeyParamWSUserId(),
                        version,
                        tag,
                        String.valueOf(ClubConstants.VERSION_CODE),
                        serverDeviceValue,
                        context.getUserType(),
                        token);
                if (sResponse != null && !TextUtils.isEmpty(sResponse) && mMapper != null) {
                    ClubServerResponse<List<ClubRoute>> resp = mMapper.readValue(
                            sResponse,
                            new TypeReference<ClubServerResponse<List<ClubRoute>>>() {
                            });
                    if (resp.status && resp.data != null) {
                        routes = resp.data;
                    } else {
                        throw new ServerDataException(resp.message);
                    }
                }
            } catch (JsonProcessingException ex) {
                Log.d("json_Error", ex.toString());
            } catch (IOException e) {
                throw e;
            } catch (ServerDataException e) {
                throw e;
            } catch (Exception e) {
                throw new TimeOutException();
            }
        }
        return routes;
    }

    public List<ClubRoute> getPersonsRoute(Activity activity, String version, String tag)
            throws IOException, TimeOutException, ServerDataException {
        List<ClubRoute> personsRoute = null;
        if (activity != null) {
            ClubContext context = ((ClubApplication) activity.getApplication()).getContext();
            try {
                String token = TokenHelper.getToken(this);
                // Takes the same arguments as getRoutes but calls getServerMemberUserActionRoute,
                // where getRoutes calls getServerMemberUserActionTag.
                String sResponse = proxy.getServerMemberUserActionRoute(
                        serverActionGetUsersRoute,
                        context.getCurrentIdClub(),
                        context.getKeyParamWSUserId(),
                        version,
                        tag,
                        String.valueOf(ClubConstants.VERSION_CODE),
                        serverDeviceValue,
                        context.getUserType(),
                        token);
                if (sResponse != null && !TextUtils.isEmpty(sResponse) && mMapper != null) {
                    ClubServerResponse<List<ClubRoute>> resp = mMapper.readValue(
                            sResponse,
                            new TypeReference<ClubServerResponse<List<ClubRoute>>>() {
                            });
                    if (resp.status && resp.data != null) {
                        personsRoute = resp.data;
                    } else {
                        throw new ServerDataException(resp.message);
                    }
                }
            } catch (JsonProcessingException ex) {
                Log.d("json_Error", ex.toString());
            } catch (IOException e) {
                throw e;
            } catch (ServerDataException e) {
                throw e;
            } catch (Exception e) {
                throw new TimeOutException();
            }
        }
        return personsRoute;
    }


    /**
     * Accepts any Context and reads app state through its application context, so no activity is
     * needed.
     */
    public List<ClubLocalNotification> getLocalNotification(Context context, String version)
            throws IOException, TimeOutException, ServerDataException {
        List<ClubLocalNotification> localNotification = null;
        if (context != null) {
            ClubContext appContext = ((ClubApplication) context.getApplicationContext()).getContext();
            try {
                String token = TokenHelper.getToken(this);
                String sResponse = proxy.getServerMemberUserAction(
                        serverActionGetLocalNotification,
                        appContext.getCurrentIdClub(),
                        appContext.getKeyParamWSUserId(),
                        version,
                        String.valueOf(ClubConstants.VERSION_CODE),
                        serverDeviceValue,
                        appContext.getUserType(),
                        token);
                if (sResponse != null && !TextUtils.isEmpty(sResponse) && mMapper != null) {
                    ClubServerResponse<List<ClubLocalNotification>> resp = mMapper.readValue(
                            sResponse,
                            new TypeReference<ClubServerResponse<List<ClubLocalNotification>>>() {
                            });
                    if (resp.status) {
                        localNotification = resp.data;
                    } else {
                        throw new ServerDataException(resp.message);
                    }
                }
            } catch (JsonProcessingException ex) {
                Log.d("json_Error", ex.toString());
            } catch (IOException e) {
                throw e;
            } catch (ServerDataException e) {
                throw e;
            } catch (Exception e) {
                throw new TimeOutException();
            }
        }
        return localNotification;
    }

    /**
     * Sends the given notifications' values and returns the server's per-notification flags from
     * data.respNot. Context and the list are not checked for null; if either is null, the call
     * ends in TimeOutException through the last catch. A false status or null data returns null
     * without an exception, unlike the read methods.
     */
    public List<ClubFlagLocalNotification> postLocalNotifications(
            Context context,
            List<ClubLocalNotification> localNotifications)
            throws IOException, TimeOutException, ServerDataException {
        List<ClubFlagLocalNotification> resLocalNotifications = null;
        try {
            String token = TokenHelper.getToken(this);
            // This cast is inside the try, so here a failed cast becomes TimeOutException.
            ClubContext appContext = ((ClubApplication) context.getApplicationContext()).getContext();
            MultiValueMap<String, Object> formData = new LinkedMultiValueMap<String, Object>();
            formData.add("action", setFlagsAction);
            // Build a JSON-style array of the notification values
            String sNotifications = "[";
            // Each value is appended as its string form, with no quoting or escaping. A comma goes
            // before every value except the first, which is detected by the buffer still holding
            // only the opening bracket. For values 3, 7 and 12 the result is [3,7,12]; an empty
            // list gives [].
            for (ClubLocalNotification notif : localNotifications) {
                if (!sNotifications.equals("[")) {
                    sNotifications += ",";
                }
                sNotifications += notif.getNotificationValue();
            }
            sNotifications += "]";
            // The parameter name comes from the context's key, and the value sent under it is the
            // member id.
            formData.add(appContext.getKeyParamWSUserId(),
                    appContext.getMemberInfo(null).idMember);
            formData.add("IDNotificacion", sNotifications);
            formData.add("IDClub", appContext.getCurrentIdClub());
            // ClubConstants.VERSION_CODE is sent under the AppVersion field. The GET calls pass
            // the same value by position.
            formData.add(this.serverAppVersion, String.valueOf(ClubConstants.VERSION_CODE));
            formData.add(this.serverDevice, this.serverDeviceValue);
            formData.add(this.serverTypeApp, appContext.getUserType());
            formData.add("TokenID", token);
            formData.add("LANG", appContext.getCurrentLocaleLanguage());
            String sResponse = proxy.setServerPost(formData);
            if (!TextUtils.isEmpty(sResponse) && mMapper != null) {
                ClubServerResponse<ClubResponseFlagNotification> resultLocalNotification =
                        mMapper.readValue(
                        sResponse,
                        new TypeReference<ClubServerResponse<ClubResponseFlagNotification>>() {
                        });
                if (resultLocalNotification.status && resultLocalNotification.data != null) {
                    resLocalNotifications = resultLocalNotification.data.respNot;
                }
            }
        } catch (JsonProcessingException ex) {
            Log.d("json_Error", ex.toString());
            throw new ServerDataException("La respuesta está mal formateada");
        } catch (ServerDataException e) {
            throw e;
        } catch (IOException e) {
            throw e;
        } catch (Exception e) {
            throw new TimeOutException();
        }
        return resLocalNotifications;
    }

    /**
     * Always returns null. Its only effect is saving the response body through LabelManager when
     * the status is true and data is present. No exception reaches the caller, so callers cannot
     * tell success from failure.
     */
    public ClubServerResponse getLabelsApp(Activity activity) {
        if (activity != null) {
            ClubContext context = ((ClubApplication) activity.getApplication()).getContext();
            try {
                String token = TokenHelper.getToken(this);

                String sResponse = proxy.getServerAction(serverActionLabels,
                                                            context.getCurrentIdClub(),
                                                            String.valueOf(ClubConstants.VERSION_CODE),
                                                            serverDeviceValue,
                                                            context.getUserType(),
                                                            token);
                if (sResponse != null && !TextUtils.isEmpty(sResponse) && mMapper != null) {
                    ClubServerResponse resp = mMapper.readValue(
                            sResponse,
                            new TypeReference<ClubServerResponse>() {
                            });
                    if (resp.status && resp.data != null) {
                        // Saves the raw response string, not a re-serialisation of resp.
                        LabelManager.getInstance().saveFile(activity, sResponse);
                    } else {
                        throw new ServerDataException(resp.message);
                    }
                }
            } catch (JsonProcessingException ex) {
                Log.d("json_Error", ex.toString());
            } catch (IOException e) {
            } catch (Exception e) {
                // The ServerDataException thrown above also lands here and is only logged.
                // IOException is dropped by the empty catch above without any log.
                Log.d("EXCEPTION", e.toString());
            }
        }
        return null;
    }

    /**
     * Works like getConfigContactRegister: reads through gContext, returns the first entry only,
     * and raises ServerDataException on a false status or an empty list.
     */
    public ClubFaqConfig getConfigFaqs(String version)
            throws IOException, TimeOutException, ServerDataException {
        ClubFaqConfig configFqas = null;
        if (gContext != null) {
            ClubContext context = ((ClubApplication)
                    gContext.getApplicationContext()).getContext();
            try {
                String token = TokenHelper.getToken(this);
                String sResponse = proxy.getServerMemberUserAction(serverActionGetFaqConfig,
                        context.getCurrentIdClub(),
                        context.getKeyParamWSUserId(),
                        version,
                        String.valueOf(ClubConstants.VERSION_CODE),
                        serverDeviceValue,
                        context.getUserType(),
                        token);
                if (sResponse != null && !TextUtils.isEmpty(sResponse) && mMapper != null) {
                    ClubServerResponse<List<ClubFaqConfig>> resp = mMapper.readValue(
                            sResponse,
                            new TypeReference<ClubServerResponse<List<ClubFaqConfig>>>() {
                            });
                    if (resp.status && resp.data != null && resp.data.size() > 0) {
                        configFqas = resp.data.get(0);
                    } else {
                        throw new ServerDataException(resp.message);
                    }
                }
            } catch (JsonProcessingException ex) {
                Log.d("json_Error", ex.toString());
            } catch (IOException e) {
                throw e;
            } catch (ServerDataException e) {
                throw e;
            } catch (Exception e) {
                throw new TimeOutException();
            }
        }
        return configFqas;
    }


    public List<ClubFaqCategory> getCategoriesFaq(String member) throws IOException, TimeOutException, ServerDataException {
        ClubServerResponse<List<ClubFaqCategory>> actionResult;
        String serverResult;

        if (gContext == null) return null;

        // The application context has to be a ClubApplication. This cast sits outside the try, so
        // a ClassCastException here reaches the caller unwrapped rather than as a
        // TimeOutException.
        ClubApplication app = (ClubApplication) gContext.getApplicationContext();
        ClubContext ctx = app.getContext();

        try {
            String token = TokenHelper.getToken(this);

            serverResult = proxy.getServerMemberUserAction(serverActionCategoryFaq,
                    ctx.getCurrentIdClub(),
                    ctx.getKeyParamWSUserId(), member,
                    String.valueOf(ClubConstants.VERSION_CODE),
                    serverDeviceValue,
                    ctx.getUserType(),token);

            if (serverResult == null || TextUtils.isEmpty(serverResult))
                return null;

            if (mMapper == null)  return null;

            // The anonymous subclass keeps the full generic type at runtime. Jackson can then
            // build ClubFaqCategory elements instead of plain maps.
            TypeReference<ClubServerResponse<List<ClubFaqCategory>>> typeReference = new TypeReference<ClubServerResponse<List<ClubFaqCategory>>>() {};

            actionResult = mMapper.readValue(serverResult,typeReference);

            // A false status and a missing data list both raise ServerDataException with the
            // server message. So a successful return here is never null.
            if (!actionResult.status) throw new ServerDataException(actionResult.message);

            if (actionResult.data == null) throw new ServerDataException(actionResult.message);

        }catch (JsonProcessingException e) {
            // JsonProcessingException is a subclass of IOException, so this clause must stay ahead
            // of the IOException clause. Because of that order, malformed JSON is logged and
            // yields null instead of being rethrown as an I/O error.
            Log.d("json_Error",e.toString());
            return null;
        }catch (IOException e) {
            throw e;
        } catch (ServerDataException e) {
            throw e;
        } catch (Exception e) {
            // This clause converts every other failure into a TimeOutException. That includes
            // runtime errors from the token lookup, the proxy call or the field access on the
            // parsed response. Because of this, the ServerDataException clause above must stay
            // before it, or server-reported errors would surface as timeouts.
            throw new TimeOutException();
        }

        //API: Successed
        return actionResult.data;
    }

    public List<ClubFaqQuestion> getFaqQuestions(String member, String idCategory, String description) throws IOException, TimeOutException, ServerDataException {
        ClubServerResponse<List<ClubFaqQuestion>> actionResult;
        String serverResult;

        if (gContext == null) return null;

        ClubApplication app = (ClubApplication) gContext.getApplicationContext();
        ClubContext ctx = app.getContext();

        try {
            String token = TokenHelper.getToken(this);

            serverResult = proxy.getFaqQuestion(serverActionGetQuestionsFaq,
                    ctx.getCurrentIdClub(),
                    idCategory, member,
                    ctx.getKeyParamWSUserId(), description,
                    String.valueOf(ClubConstants.VERSION_CODE),
                    serverDeviceValue,
                    ctx.getUserType(),token);

            if (serverResult == null || TextUtils.isEmpty(serverResult))
                return null;

            if (mMapper == null)  return null;

            TypeReference<ClubServerResponse<List<ClubFaqQuestion>>> typeReference = new TypeReference<ClubServerResponse<List<ClubFaqQuestion>>>() {};

            actionResult = mMapper.readValue(serverResult,typeReference);

            if (!actionResult.status) throw new ServerDataException(actionResult.message);

            if (actionResult.data == null) throw new ServerDataException(actionResult.message);

        }catch (JsonProcessingException e) {
            Log.d("json_Error",e.toString());
            return null;
        }catch (IOException e) {
            throw e;
        } catch (ServerDataException e) {
            throw e;
        } catch (Exception e) {
            throw new TimeOutException();
        }

        //API: Successed
        return actionResult.data;
    }


    public List<ClubMovility> getMovility(String member) throws IOException, TimeOutException, ServerDataException {
        ClubServerResponse<List<ClubMovility>> actionResult;
        String serverResult;

        if (gContext == null) return null;

        ClubApplication app = (ClubApplication) gContext.getApplicationContext();
        ClubContext ctx = app.getContext();

        try {
            String token = TokenHelper.getToken(this);

            serverResult = proxy.getServerMemberUserAction(serverActionGetMovilityFields,
                    ctx.getCurrentIdClub(),
                    ctx.getKeyParamWSUserId(), member,
                    String.valueOf(ClubConstants.VERSION_CODE),
                    serverDeviceValue,
                    ctx.getUserType(),token);

            if (serverResult == null || TextUtils.isEmpty(serverResult))
                return null;

            if (mMapper == null)  return null;

            TypeReference<ClubServerResponse<List<ClubMovility>>> typeReference = new TypeReference<ClubServerResponse<List<ClubMovility>>>() {};

            actionResult = mMapper.readValue(serverResult,typeReference);

            // Only the status is checked here. A successful reply without data makes this method
            // return null, so callers must handle null even when no exception is thrown.
            if (!actionResult.status) throw new ServerDataException(actionResult.message);

        }catch (JsonProcessingException e) {
            Log.d("json_Error",e.toString());
            return null;
        }catch (IOException e) {
            throw e;
        } catch (ServerDataException e) {
            throw e;
        } catch (Exception e) {
            throw new TimeOutException();
        }

        //API: Successed
        return actionResult.data;
    }


    public ClubAcknowledgeConfig getAcknowledge(String member) throws IOException, TimeOutException, ServerDataException {
        ClubServerResponse<List<ClubAcknowledgeConfig>> actionResult;
        String serverResult;

        if (gContext == null) return null;

        ClubApplication app = (ClubApplication) gContext.getApplicationContext();
        ClubContext ctx = app.getContext();

        try {
            String token = TokenHelper.getToken(this);

            serverResult = proxy.getServerMemberUserAction(serverGetAknowledge,
                    ctx.getCurrentIdClub(),
                    ctx.getKeyParamWSUserId(), member,
                    String.valueOf(ClubConstants.VERSION_CODE),
                    serverDeviceValue,
                    ctx.getUserType(),
                    token);

            if (serverResult == null || TextUtils.isEmpty(serverResult))
                return null;

            if (mMapper == null)  return null;

            TypeReference<ClubServerResponse<List<ClubAcknowledgeConfig>>> typeReference = new TypeReference<ClubServerResponse<List<ClubAcknowledgeConfig>>>() {};

            actionResult = mMapper.readValue(serverResult,typeReference);

            // The || checks run left to right, so size() is evaluated only after data is known to
            // be non-null. An empty list counts as a server error here.
            if ((!actionResult.status) || (actionResult.data == null) || (actionResult.data.size() <= 0) ) throw new ServerDataException(actionResult.message);

        }catch (JsonProcessingException e) {
            Log.d("json_Error",e.toString());
            return null;
        }catch (IOException e) {
            throw e;
        } catch (ServerDataException e) {
            throw e;
        } catch (Exception e) {
            throw new TimeOutException();
        }

        //API: Successed
        return actionResult.data.get(0);
    }

    public List<ClubAcknowledgeCategory> getAcknowledgeCategories(String member,String idConfiguration) throws IOException, TimeOutException, ServerDataException {
        ClubServerResponse<List<ClubAcknowledgeCategory>> actionResult;
        String serverResult;

        if (gContext == null) return null;

        ClubApplication app = (ClubApplication) gContext.getApplicationContext();
        ClubContext ctx = app.getContext();

        try {
            String token = TokenHelper.getToken(this);

            // This proxy method takes idConfiguration right after member. Arguments are positional
            // strings, so swapping two of them still compiles.
            serverResult = proxy.getServerMemberAknowledgeAction(serverGetCategoryAknowledge,
                    ctx.getCurrentIdClub(),
                    ctx.getKeyParamWSUserId(),
                    member, idConfiguration,
                    String.valueOf(ClubConstants.VERSION_CODE),
                    serverDeviceValue,
                    ctx.getUserType(),
                    token);

            if (serverResult == null || TextUtils.isEmpty(serverResult))
                return null;

            if (mMapper == null)  return null;

            TypeReference<ClubServerResponse<List<ClubAcknowledgeCategory>>> typeReference = new TypeReference<ClubServerResponse<List<ClubAcknowledgeCategory>>>() {};

            actionResult = mMapper.readValue(serverResult,typeReference);

            if ((!actionResult.status) || (actionResult.data == null) ) throw new ServerDataException(actionResult.message);

        }catch (JsonProcessingException e) {
            Log.d("json_Error",e.toString());
            return null;
        }catch (IOException e) {
            throw e;
        } catch (ServerDataException e) {
            throw e;
        } catch (Exception e) {
            throw new TimeOutException();
        }

        //API: Successed
        return actionResult.data;
    }

    public List<ClubAcknowledgeGroup> getAcknowledgeGroups(String member) throws IOException, TimeOutException, ServerDataException {
        ClubServerResponse<List<ClubAcknowledgeGroup>> actionResult;
        String serverResult;

        if (gContext == null) return null;

        ClubApplication app = (ClubApplication) gContext.getApplicationContext();
        ClubContext ctx = app.getContext();

        try {
            String token = TokenHelper.getToken(this);

            serverResult = proxy.getServerMemberUserAction(serverGetAknowledgeGroup,
                    ctx.getCurrentIdClub(),
                    ctx.getKeyParamWSUserId(), member,
                    String.valueOf(ClubConstants.VERSION_CODE),
                    serverDeviceValue,
                    ctx.getUserType(),
                    token);

            if (serverResult == null || TextUtils.isEmpty(serverResult))
                return null;

            if (mMapper == null)  return null;

            TypeReference<ClubServerResponse<List<ClubAcknowledgeGroup>>> typeReference = new TypeReference<ClubServerResponse<List<ClubAcknowledgeGroup>>>() {};

            actionResult = mMapper.readValue(serverResult,typeReference);

            if ((!actionResult.status) || (actionResult.data == null) ) throw new ServerDataException(actionResult.message);

        }catch (JsonProcessingException e) {
            Log.d("json_Error",e.toString());
            return null;
        }catch (IOException e) {
            throw e;
        } catch (ServerDataException e) {
            throw e;
        } catch (Exception e) {
            throw new TimeOutException();
        }

        //API: Successed
        return actionResult.data;
    }

    public List<ClubAcknowledgeHistory> getAcknowledgeHistory(String member) throws IOException, TimeOutException, ServerDataException {
        ClubServerResponse<List<ClubAcknowledgeHistory>> actionResult;
        String serverResult;

        if (gContext == null) return null;

        ClubApplication app = (ClubApplication) gContext.getApplicationContext();
        ClubContext ctx = app.getContext();

        try {
            String token = TokenHelper.getToken(this);

            serverResult = proxy.getServerMemberUserAction(serverActionAcknowledgeHistory,
                    ctx.getCurrentIdClub(),
                    ctx.getKeyParamWSUserId(), member,
                    String.valueOf(ClubConstants.VERSION_CODE),
                    serverDeviceValue,
                    ctx.getUserType(),
                    token);

            if (serverResult == null || TextUtils.isEmpty(serverResult))
                return null;

            if (mMapper == null)  return null;

            TypeReference<ClubServerResponse<List<ClubAcknowledgeHistory>>> typeReference = new TypeReference<ClubServerResponse<List<ClubAcknowledgeHistory>>>() {};

            actionResult = mMapper.readValue(serverResult,typeReference);

            if ((!actionResult.status) || (actionResult.data == null) ) throw new ServerDataException(actionResult.message);

        }catch (JsonProcessingException e) {
            Log.d("json_Error",e.toString());
            return null;
        }catch (IOException e) {
            throw e;
        } catch (ServerDataException e) {
            throw e;
        } catch (Exception e) {
            throw new TimeOutException();
        }

        //API: Successed
        return actionResult.data;
    }

    public List<ClubResTurnType> getReservationsTurn(String member,String idConfig,String idConcept,String day) throws IOException, TimeOutException, ServerDataException {
        ClubServerResponse<List<ClubResTurnType>> actionResult;
        String serverResult;

        if (gContext == null) return null;

        ClubApplication app = (ClubApplication) gContext.getApplicationContext();
        ClubContext ctx = app.getContext();

        try {
            String token = TokenHelper.getToken(this);

            // The day goes between the club id and the user id in this call, unlike the
            // member-only actions.
            serverResult = proxy.getServerDateReservationValidateAction(serverActionGetReservationsTurnTypes,
                    ctx.getCurrentIdClub(),
                    day,
                    ctx.getKeyParamWSUserId(), member, idConfig,idConcept,
                    String.valueOf(ClubConstants.VERSION_CODE),
                    serverDeviceValue,
                    ctx.getUserType(),
                    token);

            if (serverResult == null || TextUtils.isEmpty(serverResult))
                return null;

            if (mMapper == null)  return null;

            TypeReference<ClubServerResponse<List<ClubResTurnType>>> typeReference = new TypeReference<ClubServerResponse<List<ClubResTurnType>>>() {};

            actionResult = mMapper.readValue(serverResult,typeReference);

            // As in getMovility, a successful reply with no data returns null rather than
            // throwing.
            if (!actionResult.status ) throw new ServerDataException(actionResult.message);

        }catch (JsonProcessingException e) {
            Log.d("json_Error",e.toString());
            return null;
        }catch (IOException e) {
            throw e;
        } catch (ServerDataException e) {
            throw e;
        } catch (Exception e) {
            throw new TimeOutException();
        }

        //API: Successed
        return actionResult.data;
    }

    /**
     * Nothing is returned. The parsed history is handed to ClubContext instead, and only when the
     * status is true and data is present.
     */
    public void getDiagnosicHistory(String member) throws IOException, TimeOutException, ServerDataException {
        ClubServerResponse<List<ClubHistoryDiagnosic>> actionResult;
        String serverResult;

        if (gContext == null) return ;

        ClubApplication app = (ClubApplication) gContext.getApplicationContext();
        ClubContext ctx = app.getContext();

        try {
            String token = TokenHelper.getToken(this);

            String currentClub=ctx.getCurrentIdClub();

            serverResult = proxy.getServerMemberUserAction(serverActionGetDiagnosicHistory,
                    currentClub,
                    ctx.getKeyParamWSUserId(), member,
                    String.valueOf(ClubConstants.VERSION_CODE),
                    serverDeviceValue,
                    ctx.getUserType(),
                    token);

            // TextUtils.isEmpty covers both null and "", so either kind of empty reply ends the
            // call with nothing written.
            if( TextUtils.isEmpty(serverResult))
                return ;

            if (mMapper == null)  return;

            TypeReference<ClubServerResponse<List<ClubHistoryDiagnosic>>> typeReference = new TypeReference<ClubServerResponse<List<ClubHistoryDiagnosic>>>() {};

            actionResult = mMapper.readValue(serverResult,typeReference);

            if ((!actionResult.status)) throw new ServerDataException(actionResult.message);

            if (actionResult.data == null)
                throw new ServerDataException(serverErrorData);
            // The context is written only after both checks pass. A failed or empty reply leaves
            // the previously stored diagnostics untouched.
            ctx.writeDiagnosic(actionResult.data);


        }catch (JsonProcessingException e) {
            Log.d("json_Error", e.toString());
        }catch (IOException e) {
            throw e;
        } catch (ServerDataException e) {
            throw e;
        } catch (Exception e) {
            throw new TimeOutException();
        }

        return ;
    }

    public PayPaGoConfig getPGConfig() throws IOException, TimeOutException, ServerDataException {
        ClubServerResponse<List<PayPaGoConfig>> actionResult;
        String serverResult;

        if (gContext == null) return null;

        ClubApplication app = (ClubApplication) gContext.getApplicationContext();
        ClubContext ctx = app.getContext();

        try {
            String token = TokenHelper.getToken(this);

            String currentClub=ctx.getCurrentIdClub();

            // This action is not tied to a member. Only the club id, device value, user type and
            // token are sent.
            serverResult = proxy.getServerAction(serverActionGetPaGoConfig,
                    currentClub,
                    String.valueOf(ClubConstants.VERSION_CODE),
                    serverDeviceValue,
                    ctx.getUserType(),
                    token);

            if( TextUtils.isEmpty(serverResult))
                return null;

            if (mMapper == null)  return null;

            TypeReference<ClubServerResponse<List<PayPaGoConfig>>> typeReference = new TypeReference<ClubServerResponse<List<PayPaGoConfig>>>() {};

            actionResult = mMapper.readValue(serverResult,typeReference);

            if ((!actionResult.status)) throw new ServerDataException(actionResult.message);

            // A missing list and an empty list both raise ServerDataException. The get(0) below
            // therefore always has an element.
            if (actionResult.data == null)
                throw new ServerDataException(serverErrorData);
            else
                if (actionResult.data.size()==0)
                    throw new ServerDataException(serverErrorData);

            return actionResult.data.get(0);

        }catch (JsonProcessingException e) {
            Log.d("json_Error", e.toString());
        }catch (IOException e) {
            throw e;
        } catch (ServerDataException e) {
            throw e;
        } catch (Exception e) {
            throw new TimeOutException();
        }

        // Reached only when the JSON could not be parsed. Every other path inside the try returns
        // or throws first.
        return null;
    }

    /**
     * Only the presence of data decides the result here. The status flag is not consulted, and
     * this method never raises ServerDataException.
     */
    public PasalapaginaInfo getPasalapaginaInfo(String member) throws IOException, TimeOutException {
        ClubServerResponse<List<PasalapaginaInfo>> actionResult;
        String serverResult;

        if (gContext == null) return null;

        ClubApplication app = (ClubApplication) gContext.getApplicationContext();
        ClubContext ctx = app.getContext();

        try {
            String token = TokenHelper.getToken(this);

            String currentClub=ctx.getCurrentIdClub();

            serverResult = proxy.getServerMemberUserAction(serverActionGetPasalapaginaInfo,
                    currentClub,
                    ctx.getKeyParamWSUserId(), member,
                    String.valueOf(ClubConstants.VERSION_CODE),
                    serverDeviceValue,
                    ctx.getUserType(),
                    token);

            if (TextUtils.isEmpty(serverResult))
                return null;

            boolean isDataLoad = true;

            if (mMapper == null) return null;

            TypeReference<ClubServerResponse<List<PasalapaginaInfo>>> typeReference = new TypeReference<ClubServerResponse<List<PasalapaginaInfo>>>() {};

            actionResult = mMapper.readValue(serverResult,typeReference);

            // &= does not short-circuit, but this line only compares data with null, so it cannot
            // throw.
            isDataLoad &= (actionResult.data != null) ;

            // && short-circuits, so size() is never called on a null list. A null or empty list
            // gives null, otherwise the first entry is returned.
            isDataLoad = isDataLoad && (actionResult.data.size() > 0) ;

            if (isDataLoad) return actionResult.data.get(0);

            return null;

        }catch (JsonProcessingException e) {
            Log.d("json_Error",e.toString());
            return null;
        }catch (IOException e) {
            throw e;
        } catch (Exception e) {
            throw new TimeOutException();
        }

    }

    public List<ServiceCharacteristics> getCharacteristicsServiceReservation(String idService, String idConcept,
                                                                             String serviceDate, String member,
                                                                             String sedeId) throws IOException, TimeOutException, ServerDataException {
        String serverResult;
        ClubServerResponse<List<ServiceCharacteristics>> actionResult;

        if (gContext== null) return null;

        ClubApplication app = (ClubApplication) gContext.getApplicationContext();
        ClubContext ctx = app.getContext();

        try {
            String token = TokenHelper.getToken(this);

            // Here the token comes before the user id and member, unlike the other proxy calls, so
            // the argument order has to follow this method's own signature.
            serverResult = proxy.getHourElementAction(servergetActionServicesReservation, ctx.getCurrentIdClub(),
                    sedeId, idService, idConcept, serviceDate,
                    String.valueOf(ClubConstants.VERSION_CODE),
                    serverDeviceValue, ctx.getUserType(),token,ctx.getKeyParamWSUserId(),
                    member);

            if (serverResult == null || TextUtils.isEmpty(serverResult))
                return null;

            if (mMapper == null)  return null;

            TypeReference<ClubServerResponse<List<ServiceCharacteristics>>> typeReference = new TypeReference<ClubServerResponse<List<ServiceCharacteristics>>>() {};

            actionResult = mMapper.readValue(serverResult,typeReference);

            // The message is built by joining serverErrorResponse and the server text with a
            // space.
            if (!actionResult.status) throw new ServerDataException(serverErrorResponse + " " + actionResult.message);

            if (actionResult.data == null) throw new ServerDataException(serverErrorResponse + " " + actionResult.message);

        }catch (JsonProcessingException e) {
            Log.d("json_Error",e.toString());
            return null;
        }catch (IOException | ServerDataException e) {
            throw e;
        } catch (Exception e) {
            throw new TimeOutException();
        }

        return actionResult.data;
    }

    public CandidateConfig getCandidatesConfig() throws IOException, TimeOutException, ServerDataException {
        ClubServerResponse<List<CandidateConfig>> actionResult;
        String serverResult;

        if (gContext== null) return null;

        ClubApplication app = (ClubApplication) gContext.getApplicationContext();
        ClubContext ctx = app.getContext();

        try {
            String token = TokenHelper.getToken(this);

            // A club-wide action with no member or user id, like getPGConfig.
            serverResult = proxy.getServerAction(serverActionCandidatesConfig,
                    ctx.getCurrentIdClub(),
                    String.valueOf(ClubConstants.VERSION_CODE), serverDeviceValue,
                    ctx.getUserType(),
                    token);

            if (serverResult == null || TextUtils.isEmpty(serverResult))
                return null;

            if (mMapper == null)  return null;

            TypeReference<ClubServerResponse<List<CandidateConfig>>> typeReference = new TypeReference<ClubServerResponse<List<CandidateConfig>>>() {};

            actionResult = mMapper.readValue(serverResult,typeReference);

            if (!actionResult.status) throw new ServerDataException(serverErrorResponse + " " + actionResult.message);


            // Unlike getPGConfig, a missing or empty list is not an error here. It falls through
            // to the final return null, and only the first entry is used.
            if (actionResult.data != null && actionResult.data.size() > 0) return  actionResult.data.get(0);

        }catch (JsonProcessingException e) {
            Log.d("json_Error",e.toString());
            return null;
        }catch (IOException e) {
            throw e;
        } catch (ServerDataException e) {
            throw e;
        } catch (Exception e) {
            throw new TimeOutException();
        }

        // Reached on a successful reply whose data is null or empty.
        return null;
    }

    /**
     * Returns null when there is no context, the response is empty, or it cannot be parsed. Throws
     * ServerDataException when the server rejects the request or sends no data.
     */
    public List<ClubCandidate> getCandidates(String usuario) throws IOException, TimeOutException, ServerDataException {
        if(gContext == null)
            return null;

        // This cast sits outside the try block. If the application context is not a
        // ClubApplication, the ClassCastException reaches the caller directly and is not turned
        // into TimeOutException.
        ClubContext myContext = ((ClubApplication) gContext.getApplicationContext()).getContext();
        try {
            // A token is fetched for every request, before the proxy call, and is passed as the
            // last argument.
            String token = TokenHelper.getToken(this);
            String getResponse = proxy.getServerMemberUserAction(serverActionGetCandidates, myContext.getCurrentIdClub(), myContext.getKeyParamWSUserId(), usuario, String.valueOf(ClubConstants.VERSION_CODE), serverDeviceValue, myContext.getUserType(), token);
            // The request has already gone out by this point. A null mapper only skips parsing, so
            // the method falls through to return null.
            if(getResponse != null && !TextUtils.isEmpty(getResponse) && mMapper != null) {
                ClubServerResponse<List<ClubCandidate>> serverResponse = mMapper.readValue(getResponse, new TypeReference<ClubServerResponse<List<ClubCandidate>>>(){});
                // A successful status with no data is still reported as a ServerDataException
                // carrying the server message, so callers never get null for an accepted reply.
                if(serverResponse.status && serverResponse.data != null)
                    return serverResponse.data;
                else
                    throw new ServerDataException(serverResponse.message);
            }
        } catch (JsonProcessingException e) {
            // JsonProcessingException is a subclass of IOException, so it must be caught before
            // the IOException clause. In the other order Java rejects the code, and parse failures
            // would reach callers as IOException instead of ending in a logged null.
            Log.d("json_Error", e.toString());
        } catch (IOException e) {
            throw e;
        } catch (ServerDataException e) {
            throw e;
        } catch (Exception e) {
            // Anything not rethrown above, such as a NullPointerException from a null proxy or a
            // failure inside TokenHelper, reaches the caller as TimeOutException. That is why
            // IOException and ServerDataException are rethrown first.
            throw new TimeOutException();
        }

        return null;
    }

    public void getContactsRegisterHistory(String userId) throws IOException, TimeOutException, ServerDataException {
        if(gContext == null)
            return;

        ClubContext myContext = ((ClubApplication) gContext.getApplicationContext()).getContext();
        try {
            String token = TokenHelper.getToken(this);
            String currentClub = myContext.getCurrentIdClub();
            String getResponse = proxy.getServerMemberUserAction(serverActionGetContactsRegisterHistory, currentClub, myContext.getKeyParamWSUserId(), userId, String.valueOf(ClubConstants.VERSION_CODE), serverDeviceValue, myContext.getUserType(), token);

            // The result is not returned. On success it is written into the shared ClubContext
            // through writeContactsRegister, so callers must read it from there.
            if(!TextUtils.isEmpty(getResponse) && mMapper != null) {
                ClubServerResponse<List<ClubHistoryContactRegister>> serverResponse = mMapper.readValue(getResponse, new TypeReference<ClubServerResponse<List<ClubHistoryContactRegister>>>(){});
                if(serverResponse.status) {
                    if(serverResponse.data == null)
                        throw new ServerDataException(serverErrorData);
                    else
                        myContext.writeContactsRegister(serverResponse.data);
                } else
                    throw new ServerDataException(serverResponse.message);
            }
        } catch (JsonProcessingException e) {
            Log.d("json_Error", e.toString());
        } catch (IOException e) {
            throw e;
        } catch (ServerDataException e) {
            throw e;
        } catch (Exception e) {
            throw new TimeOutException();
        }
    }

    /**
     * Returns the first configuration entry, or null when the list is empty or the response is
     * unusable.
     */
    public ClubVaccineConfiguration getConfigVaccine(String userId) throws IOException, TimeOutException, ServerDataException {
        if(gContext == null)
            return null;

        ClubContext myContext = ((ClubApplication) gContext.getApplicationContext()).getContext();
        try {
            String token = TokenHelper.getToken(this);
            String getResponse = proxy.getServerMemberUserAction(serverActionGetConfigVaccine, myContext.getCurrentIdClub(), myContext.getKeyParamWSUserId(), userId, String.valueOf(ClubConstants.VERSION_CODE), serverDeviceValue, myContext.getUserType(), token);
            if(getResponse != null && !TextUtils.isEmpty(getResponse) && mMapper != null) {
                ClubServerResponse<List<ClubVaccineConfiguration>> serverResponse = mMapper.readValue(getResponse, new TypeReference<ClubServerResponse<List<ClubVaccineConfiguration>>>(){});
                if(!serverResponse.status)
                    throw new ServerDataException(serverResponse.message);
                // Only the first configuration in the list is used; any further entries are
                // ignored. An empty or missing list gives null, not an exception.
                if(serverResponse.data != null && serverResponse.data.size() > 0)
                    return serverResponse.data.get(0);
            }
        } catch (JsonProcessingException e) {
            Log.d("json_Error", e.toString());
        } catch (IOException e) {
            throw e;
        } catch (ServerDataException e) {
            throw e;
        } catch (Exception e) {
            throw new TimeOutException();
        }

        return null;
    }

    public ClubVaccineUserInformation getInfoUserVaccine(String userId) throws IOException, TimeOutException, ServerDataException {
        if(gContext == null)
            return null;

        ClubContext myContext = ((ClubApplication) gContext.getApplicationContext()).getContext();
        try {
            String token = TokenHelper.getToken(this);
            String getResponse = proxy.getServerMemberUserAction(serverActionGetInfoUserVaccine, myContext.getCurrentIdClub(), myContext.getKeyParamWSUserId(), userId, String.valueOf(ClubConstants.VERSION_CODE), serverDeviceValue, myContext.getUserType(), token);
            if(getResponse != null && !TextUtils.isEmpty(getResponse) && mMapper != null) {
                ClubServerResponse<List<ClubVaccineUserInformation>> serverResponse = mMapper.readValue(getResponse, new TypeReference<ClubServerResponse<List<ClubVaccineUserInformation>>>(){});
                if(!serverResponse.status)
                    throw new ServerDataException(serverResponse.message);
                if(serverResponse.data != null && serverResponse.data.size() > 0)
                    return serverResponse.data.get(0);
            }
        } catch (JsonProcessingException e) {
            Log.d("json_Error", e.toString());
        } catch (IOException e) {
            throw e;
        } catch (ServerDataException e) {
            throw e;
        } catch (Exception e) {
            throw new TimeOutException();
        }

        return null;
    }

    /**
     * This uses the club-level action without a member user id, so the result depends only on the
     * current club and the user type.
     */
    public List<ClubVaccineBrand> getVaccineBrands() throws IOException, TimeOutException, ServerDataException {
        if(gContext == null)
            return null;

        ClubContext myContext = ((ClubApplication) gContext.getApplicationContext()).getContext();
        try {
            String token = TokenHelper.getToken(this);
            String getResponse = proxy.getServerAction(serverActionGetVaccines, myContext.getCurrentIdClub(), String.valueOf(ClubConstants.VERSION_CODE), serverDeviceValue, myContext.getUserType(), token);
            if(getResponse != null && !TextUtils.isEmpty(getResponse) && mMapper != null) {
                ClubServerResponse<List<ClubVaccineBrand>> serverResponse = mMapper.readValue(getResponse, new TypeReference<ClubServerResponse<List<ClubVaccineBrand>>>(){});
                if(!serverResponse.status)
                    throw new ServerDataException(serverErrorResponse + " " + serverResponse.message);
                // An empty brand list comes back as null, not as an empty list, so callers cannot
                // tell it apart from a parse failure or a missing context.
                if(serverResponse.data != null && serverResponse.data.size() > 0)
                    return serverResponse.data;
            }
        } catch (JsonProcessingException e) {
            Log.d("json_Error", e.toString());
        } catch (IOException e) {
            throw e;
        } catch (ServerDataException e) {
            throw e;
        } catch (Exception e) {
            throw new TimeOutException();
        }

        return null;
    }

    public ClubLaborConfiguration getConfigLabor(String userId) throws IOException, TimeOutException, ServerDataException {
        if(gContext == null)
            return null;

        ClubContext myContext = ((ClubApplication) gContext.getApplicationContext()).getContext();
        try {
            String token = TokenHelper.getToken(this);
            String getResponse = proxy.getServerMemberUserAction(serverActionGetConfigLabor, myContext.getCurrentIdClub(), myContext.getKeyParamWSUserId(), userId, String.valueOf(ClubConstants.VERSION_CODE), serverDeviceValue, myContext.getUserType(), token);
            if(getResponse != null && !TextUtils.isEmpty(getResponse) && mMapper != null) {
                ClubServerResponse<List<ClubLaborConfiguration>> serverResponse = mMapper.readValue(getResponse, new TypeReference<ClubServerResponse<List<ClubLaborConfiguration>>>(){});
                if(!serverResponse.status)
                    throw new ServerDataException(serverResponse.message);
                if(serverResponse.data != null && serverResponse.data.size() > 0)
                    return serverResponse.data.get(0);
            }
        } catch (JsonProcessingException e) {
            Log.d("json_Error", e.toString());
        } catch (IOException e) {
            throw e;
        } catch (ServerDataException e) {
            throw e;
        } catch (Exception e) {
            throw new TimeOutException();
        }

        return null;
    }

    /**
     * Dates and days are forwarded as strings untouched. Any format checking happens on the
     * server.
     */
    public VacationDate getLaborEndDate(String user_id, String type, String create_date, String start_date, String days) throws IOException, TimeOutException, ServerDataException {
        if(gContext == null)
            return null;

        ClubContext myContext = ((ClubApplication) gContext.getApplicationContext()).getContext();
        try {
            String token = TokenHelper.getToken(this);
            String getResponse = proxy.getLaborEndDate(serverActionGetEndDateLabor, myContext.getCurrentIdClub(), myContext.getKeyParamWSUserId(),
                    user_id, type, create_date, start_date, days, String.valueOf(ClubConstants.VERSION_CODE), serverDeviceValue, myContext.getUserType(), token);
            if(getResponse != null && !TextUtils.isEmpty(getResponse) && mMapper != null) {
                // This endpoint sends a single object under data, not a list, so it is read
                // without taking element zero.
                ClubServerResponse<VacationDate> serverResponse = mMapper.readValue(getResponse, new TypeReference<ClubServerResponse<VacationDate>>(){});
                if(!serverResponse.status)
                    throw new ServerDataException(serverResponse.message);
                if(serverResponse.data != null)
                    return serverResponse.data;
            }
        } catch (JsonProcessingException e) {
            Log.d("json_Error", e.toString());
        } catch (IOException e) {
            throw e;
        } catch (ServerDataException e) {
            throw e;
        } catch (Exception e) {
            throw new TimeOutException();
        }

        return null;
    }

    public ClubLaborMyPermissions getLaborMyPermissions(String userId) throws IOException, TimeOutException, ServerDataException {
        if(gContext == null)
            return null;

        ClubContext myContext = ((ClubApplication) gContext.getApplicationContext()).getContext();
        try {
            String token = TokenHelper.getToken(this);
            String getResponse = proxy.getServerMemberUserAction(serverActionGetMyPermissionsLabor, myContext.getCurrentIdClub(), myContext.getKeyParamWSUserId(), userId, String.valueOf(ClubConstants.VERSION_CODE), serverDeviceValue, myContext.getUserType(), token);
            if(getResponse != null && !TextUtils.isEmpty(getResponse) && mMapper != null) {
                ClubServerResponse<List<ClubLaborMyPermissions>> serverResponse = mMapper.readValue(getResponse, new TypeReference<ClubServerResponse<List<ClubLaborMyPermissions>>>(){});
                if(!serverResponse.status)
                    throw new ServerDataException(serverResponse.message);
                if(serverResponse.data != null && serverResponse.data.size() > 0)
                    return serverResponse.data.get(0);
            }
        } catch (JsonProcessingException e) {
            Log.d("json_Error", e.toString());
        } catch (IOException e) {
            throw e;
        } catch (ServerDataException e) {
            throw e;
        } catch (Exception e) {
            throw new TimeOutException();
        }

        return null;
    }

    public List<DeliveryMen> getDeliveryMenList(String serverAction, String userCorg, String doc_num) throws IOException, TimeOutException, ServerDataException {
        if(gContext == null)
            return null;

        ClubContext myContext = ((ClubApplication) gContext.getApplicationContext()).getContext();
        try {
            String token = TokenHelper.getToken(this);
            // The action name comes from the caller, unlike the other methods, which use the fixed
            // action fields above. The same client therefore serves more than one delivery
            // endpoint.
            String getResponse = proxy.getServerMemberUserActionTag(serverAction, myContext.getCurrentIdClub(), myContext.getKeyParamWSUserId(), userCorg, doc_num, String.valueOf(ClubConstants.VERSION_CODE), serverDeviceValue, myContext.getUserType(), token);
            if(getResponse != null && !TextUtils.isEmpty(getResponse) && mMapper != null) {
                ClubServerResponse<List<DeliveryMen>> serverResponse = mMapper.readValue(getResponse, new TypeReference<ClubServerResponse<List<DeliveryMen>>>(){});
                if(!serverResponse.status)
                    throw new ServerDataException(serverErrorResponse + " " + serverResponse.message);
                // An empty result comes back as null, like a parse failure. Callers must check for
                // null rather than for an empty list.
                if(serverResponse.data != null && serverResponse.data.size() > 0)
                    return serverResponse.data;
            }
        } catch (JsonProcessingException e) {
            Log.d("json_Error", e.toString());
        } catch (IOException e) {
            throw e;
        } catch (ServerDataException e) {
            throw e;
        } catch (Exception e) {
            throw new TimeOutException();
        }

        return null;
    }

    //********************** GUEST ACCESS ***********************

    public ClubAccess2Configuration getConfigAccess2() throws IOException, TimeOutException, ServerDataException {
        if(gContext == null)
            return null;

        ClubContext myContext = ((ClubApplication) gContext.getApplicationContext()).getContext();
        try {
            String token = TokenHelper.getToken(this);
            String getResponse = proxy.getServerAction(serverActionGetConfigAccess2, myContext.getCurrentIdClub(), String.valueOf(ClubConstants.VERSION_CODE), serverDeviceValue, myContext.getUserType(), token);
            if(getResponse != null && !TextUtils.isEmpty(getResponse) && mMapper != null) {
                ClubServerResponse<List<ClubAccess2Configuration>> serverResponse = mMapper.readValue(getResponse, new TypeReference<ClubServerResponse<List<ClubAccess2Configuration>>>(){});
                if(!serverResponse.status)
                    throw new ServerDataException(serverResponse.message);
                if(serverResponse.data != null && serverResponse.data.size() > 0)
                    return serverResponse.data.get(0);
            }
        } catch (JsonProcessingException e) {
            Log.d("json_Error", e.toString());
        } catch (IOException | ServerDataException e) {
            throw e;
        } catch (Exception e) {
            throw new TimeOutException();
        }
        return null;
    }

    /**
     * The document is sent as given, together with the current club; no trimming or validation is
     * done here.
     */
    public ClubAccess2Guest verifyDocumentAccess2(String document) throws IOException, TimeOutException, ServerDataException {
        if(gContext == null)
            return null;

        ClubContext myContext = ((ClubApplication) gContext.getApplicationContext()).getContext();
        try {
            String token = TokenHelper.getToken(this);
            String getResponse = proxy.getGuestDocument(serverActionVerifyDocument2, document, myContext.getCurrentIdClub(), String.valueOf(ClubConstants.VERSION_CODE), serverDeviceValue, myContext.getUserType(), token);
            if(getResponse != null && !TextUtils.isEmpty(getResponse) && mMapper != null) {
                ClubServerResponse<ClubAccess2Guest> serverResponse = mMapper.readValue(getResponse, new TypeReference<ClubServerResponse<ClubAccess2Guest>>(){});
                // With a successful status, data is returned as is, even when null. Callers can
                // get null for an accepted lookup as well as for a parse failure.
                if(serverResponse.status)
                    return serverResponse.data;
                else
                    throw new ServerDataException(serverResponse.message);
            }
        } catch (JsonProcessingException e) {
            Log.d("json_Error", e.toString());
        } catch (IOException | ServerDataException e) {
            throw e;
        } catch (Exception e) {
            throw new TimeOutException();
        }
        return null;
    }

    public List<ClubAccess2Object> getObjectsAccess2Guest(String type_auth_id, String invited_id, String accountId) throws IOException, TimeOutException, ServerDataException {
        if(gContext == null)
            return null;

        ClubContext myContext = ((ClubApplication) gContext.getApplicationContext()).getContext();
        try {
            String token = TokenHelper.getToken(this);
            String getResponse = proxy.getGuestAccess2Action(serverActionGetObjectsAccess2, type_auth_id, invited_id, accountId, myContext.getCurrentIdClub(), String.valueOf(ClubConstants.VERSION_CODE), serverDeviceValue, myContext.getUserType(), token);
            if(getResponse != null && !TextUtils.isEmpty(getResponse) && mMapper != null) {
                ClubServerResponse<List<ClubAccess2Object>> serverResponse = mMapper.readValue(getResponse, new TypeReference<ClubServerResponse<List<ClubAccess2Object>>>(){});
                // data is returned unchecked on success, so this may be null or an empty list.
                if(serverResponse.status)
                    return serverResponse.data;
                else
                    throw new ServerDataException(serverResponse.message);
            }
        } catch (JsonProcessingException e) {
            Log.d("json_Error", e.toString());
        } catch (IOException | ServerDataException e) {
            throw e;
        } catch (Exception e) {
            throw new TimeOutException();
        }
        return null;
    }

    public List<ClubLogGuest> getStoryGuest2(String type_auth_id, String invited_id, String accountId) throws IOException, TimeOutException, ServerDataException {
        if(gContext == null)
            return null;

        ClubContext myContext = ((ClubApplication) gContext.getApplicationContext()).getContext();
        try {
            String token = TokenHelper.getToken(this);
            String getResponse = proxy.getGuestAccess2Action(serverActionGetStoryAccess2, type_auth_id, invited_id, accountId, myContext.getCurrentIdClub(), String.valueOf(ClubConstants.VERSION_CODE), serverDeviceValue, myContext.getUserType(), token);
            if(getResponse != null && !TextUtils.isEmpty(getResponse) && mMapper != null) {
                ClubServerResponse<List<ClubLogGuest>> serverResponse = mMapper.readValue(getResponse, new TypeReference<ClubServerResponse<List<ClubLogGuest>>>(){});
                if(serverResponse.status)
                    return serverResponse.data;
                else
                    throw new ServerDataException(serverResponse.message);
            }
        } catch (JsonProcessingException e) {
            Log.d("json_Error", e.toString());
        } catch (IOException | ServerDataException e) {
            throw e;
        } catch (Exception e) {
            throw new TimeOutException();
        }
        return null;
    }

    /**
     * Posts sendEntity after adding the common parameters to the caller's map. It uses the context
     * argument rather than gContext, so it works even when gContext is null.
     */
    public ClubServerResponse<ClubAccess2Object> sendCreateObject(Context context, MultiValueMap sendEntity)
            throws IOException, JsonProcessingException, TimeOutException, ServerDataException{

        // The cast to ClubApplication is inside this try here, so a wrong context type surfaces as
        // TimeOutException.
        try {
            String token = TokenHelper.getToken(this);
            ClubContext mContext = ((ClubApplication)context.getApplicationContext()).getContext();
            // MultiValueMap.add appends rather than replaces. Passing the same map twice gives
            // each of these keys two values.
            sendEntity.add("IDClub",  mContext.getCurrentIdClub());
            // The app version literal is repeated in every request in this class and must be
            // changed everywhere together.
            sendEntity.add(serverAppVersion,  String.valueOf(ClubConstants.VERSION_CODE));
            sendEntity.add(serverDevice, serverDeviceValue);
            sendEntity.add(serverTypeApp,  mContext.getUserType());
            sendEntity.add("TokenID",  token);
            sendEntity.add("LANG", mContext.getCurrentLocaleLanguage());

            String serverResponse = proxy.setServerPost(sendEntity);

            if (!TextUtils.isEmpty(serverResponse) && mMapper != null) {

                // Jackson's JsonProcessingException extends IOException. The catch order below
                // keeps parse failures logged and returning null rather than rethrown.
                ClubServerResponse<ClubAccess2Object> response = mMapper.readValue(serverResponse, new TypeReference<ClubServerResponse<ClubAccess2Object>>() { });

                // A parsed envelope with status false becomes an exception even when data is
                // present.
                if (!response.status) {
                    // The message is the serverErrorResponse field, a space, then the server's
                    // message.
                    throw new ServerDataException(serverErrorResponse + " " + response.message);
                }

                return response;
            }
        } catch (JsonProcessingException e) {
            // A malformed body is only logged, and the method falls through to return null.
            Log.d("json_Error", e.toString());
        } catch (ServerDataException e) {
            /* Invalid data, return error */
            throw e;
        } catch (IOException e) {
            /* Service exception */
            throw e;
        } catch (Exception e) {
            throw new TimeOutException();
        }
        // Reached on an empty response, when there is no mapper, or after a logged parse failure.
        return null;

    }

    /**
     * Fetches the store configuration for the current member. It keeps only the first element of
     * the returned list.
     */
    public StoreConfig getConfigBag(String action) throws IOException, TimeOutException, ServerDataException {

        StoreConfig bagInfo = null;
        if(gContext != null) {
            ClubContext mContext = ((ClubApplication)gContext.getApplicationContext()).getContext();
            // This lookup is outside the try, so anything it throws reaches the caller
            // unconverted.
            String mmember =  mContext.getMemberInfo(null).idMember;

            try {
                String token = TokenHelper.getToken(this);
                String serverResponse = proxy.getServerMemberUserAction(action, mContext.getCurrentIdClub(),
                        mContext.getKeyParamWSUserId(), mmember, String.valueOf(ClubConstants.VERSION_CODE),serverDeviceValue, mContext.getUserType(), token);

                // An empty or null body and a missing mapper both yield null without any
                // exception.
                if (serverResponse != null && !TextUtils.isEmpty(serverResponse) && mMapper != null) {

                    ClubServerResponse<List<StoreConfig>> response = mMapper.readValue(serverResponse, new TypeReference<ClubServerResponse<List<StoreConfig>>>() { });

                    if (!response.status) {
                        throw new ServerDataException(response.message);
                    }

                    // A null or empty list returns null, the same result as falling through.
                    if (response.data != null && response.data.size() > 0) {
                        bagInfo = response.data.get(0);
                    } else {
                        return bagInfo;
                    }
                }
            } catch (JsonProcessingException e) {
                Log.d("json_Error", e.toString());
            } catch (IOException e) {
                /* Service exception */
                throw e;
            } catch (ServerDataException e) {
                /* Invalid data, return error */
                throw e;
            } catch (Exception e) {
                throw new TimeOutException();
            }
        }
        return bagInfo;

    }

    /**
     * Returns the server's list as is, including an empty list. Null comes back only when no list
     * could be obtained.
     */
    public List<BagPlace> getPlacesBag(String action) throws IOException, TimeOutException, ServerDataException {

        List<BagPlace> places = null;
        if(gContext != null) {
            ClubContext mContext = ((ClubApplication)gContext.getApplicationContext()).getContext();
            String mmember =  mContext.getMemberInfo(null).idMember;

            try {
                String token = TokenHelper.getToken(this);
                String serverResponse = proxy.getServerMemberUserAction(action, mContext.getCurrentIdClub(),
                        mContext.getKeyParamWSUserId(), mmember, String.valueOf(ClubConstants.VERSION_CODE),serverDeviceValue, mContext.getUserType(), token);

                if (serverResponse != null && !TextUtils.isEmpty(serverResponse) && mMapper != null) {

                    ClubServerResponse<List<BagPlace>> response = mMapper.readValue(serverResponse, new TypeReference<ClubServerResponse<List<BagPlace>>>() { });

                    if (!response.status) {
                        throw new ServerDataException(response.message);
                    }

                    if (response.data != null) {
                        return response.data;
                    }
                }
            } catch (JsonProcessingException e) {
                Log.d("json_Error", e.toString());
            } catch (IOException e) {
                /* Service exception */
                throw e;
            } catch (ServerDataException e) {
                /* Invalid data, return error */
                throw e;
            }  catch (Exception e) {
                throw new TimeOutException();
            }
        }
        return places;
    }

    /**
     * Unlike the other GET methods, this one sends the given user_id instead of the logged-in
     * member's id.
     */
    public List<BagUser> getUserBags(String action, String user_id, String club_id)
            throws IOException, TimeOutException, ServerDataException {
        List<BagUser> bagUsers = null;
        if(gContext != null) {
            ClubContext mContext = ((ClubApplication)gContext.getApplicationContext()).getContext();
            // A null club_id is sent as an empty string, while user_id is forwarded unchanged.
            String bagClubId = club_id == null ? "" : club_id;

            try {
                String token = TokenHelper.getToken(this);
                String serverResponse = proxy.getServerBagsAction(action, mContext.getCurrentIdClub(),
                        mContext.getKeyParamWSUserId(), user_id, bagClubId, String.valueOf(ClubConstants.VERSION_CODE),serverDeviceValue, mContext.getUserType(), token);

                if (serverResponse != null && !TextUtils.isEmpty(serverResponse) && mMapper != null) {

                    ClubServerResponse<List<BagUser>> response = mMapper.readValue(serverResponse, new TypeReference<ClubServerResponse<List<BagUser>>>() { });

                    if (!response.status) {
                        throw new ServerDataException(response.message);
                    }

                    if (response.data != null) {
                        return response.data;
                    }
                }
            } catch (JsonProcessingException e) {
                Log.d("json_Error", e.toString());
            } catch (IOException | ServerDataException e) {
                /* Service exception or invalid data */
                throw e;
            }  catch (Exception e) {
                throw new TimeOutException();
            }
        }
        return bagUsers;
    }

    /**
     * filter_id is forwarded unchanged to the proxy together with the fixed approval action.
     */
    public List<VacationAppovalRequest> getVacationsRequest(String filter_id) throws IOException,
            TimeOutException, ServerDataException {
        List<VacationAppovalRequest> vacations = null;
        if(gContext != null) {
            ClubContext mContext = ((ClubApplication)gContext.getApplicationContext()).getContext();
            String mmember =  mContext.getMemberInfo(null).idMember;

            try {
                String token = TokenHelper.getToken(this);
                String serverResponse = proxy.getLaborApprovalVacations(serverActionGetVacationsApproval,
                        mContext.getCurrentIdClub(), mContext.getKeyParamWSUserId(), mmember, filter_id,
                        String.valueOf(ClubConstants.VERSION_CODE), serverDeviceValue, mContext.getUserType(), token);

                if (serverResponse != null && !TextUtils.isEmpty(serverResponse) && mMapper != null) {

                    ClubServerResponse<List<VacationAppovalRequest>> response = mMapper.readValue(serverResponse, new TypeReference<ClubServerResponse<List<VacationAppovalRequest>>>() { });

                    if (!response.status) {
                        throw new ServerDataException(response.message);
                    }

                    if (response.data != null) {
                        return response.data;
                    }
                }
            } catch (JsonProcessingException e) {
                Log.d("json_Error", e.toString());
            } catch (IOException | ServerDataException e) {
                /* Service exception or invalid data */
                throw e;
            }  catch (Exception e) {
                throw new TimeOutException();
            }
        }
        return vacations;
    }

    /**
     * Requests the filters whose ids are later passed to getVacationsRequest as filter_id.
     */
    public List<ClubFilter> getVacationsFilters() throws IOException, TimeOutException, ServerDataException {
        List<ClubFilter> filters = null;
        if(gContext != null) {
            ClubContext mContext = ((ClubApplication)gContext.getApplicationContext()).getContext();
            String mmember =  mContext.getMemberInfo(null).idMember;

            try {
                String token = TokenHelper.getToken(this);
                String serverResponse = proxy.getServerMemberUserAction(serverActionGetVacationsApprovalFilter,
                        mContext.getCurrentIdClub(), mContext.getKeyParamWSUserId(), mmember,
                        String.valueOf(ClubConstants.VERSION_CODE),serverDeviceValue, mContext.getUserType(), token);

                if (serverResponse != null && !TextUtils.isEmpty(serverResponse) && mMapper != null) {

                    ClubServerResponse<List<ClubFilter>> response = mMapper.readValue(serverResponse, new TypeReference<ClubServerResponse<List<ClubFilter>>>() { });

                    if (!response.status) {
                        throw new ServerDataException(response.message);
                    }

                    if (response.data != null) {
                        return response.data;
                    }
                }
            } catch (JsonProcessingException e) {
                Log.d("json_Error", e.toString());
            } catch (IOException | ServerDataException e) {
                /* Service exception or invalid data */
                throw e;
            }  catch (Exception e) {
                throw new TimeOutException();
            }
        }
        return filters;
    }


    /**
     * Like getConfigBag, this keeps only the first configuration in the list. Null or empty data
     * returns null.
     */
    public WorkingAidConfig getConfigWorkingAid(String action, String id_module)
            throws IOException, TimeOutException, ServerDataException {

        WorkingAidConfig wkidModule = null;

        if(gContext != null) {
            ClubContext mContext = ((ClubApplication)gContext.getApplicationContext()).getContext();
            String mmember =  mContext.getMemberInfo(null).idMember;

            try {
                String token = TokenHelper.getToken(this);
                String serverResponse = proxy.getServerMemberUserActionModuleID(action, id_module, mContext.getCurrentIdClub(),
                        mContext.getKeyParamWSUserId(), mmember, String.valueOf(ClubConstants.VERSION_CODE), serverDeviceValue,
                        mContext.getUserType(), token);

                if (serverResponse != null && !TextUtils.isEmpty(serverResponse) && mMapper != null) {

                    ClubServerResponse<List<WorkingAidConfig>> response = mMapper.readValue(serverResponse, new TypeReference<ClubServerResponse<List<WorkingAidConfig>>>() { });

                    if (!response.status) {
                        throw new ServerDataException(response.message);
                    }

                    if (response.data != null && response.data.size() > 0 ) {
                        wkidModule = response.data.get(0);
                    } else {
                        return  wkidModule;
                    }

                }
            } catch (JsonProcessingException e) {
                Log.d("json_Error", e.toString());
            } catch (IOException | ServerDataException e) {
                /* Service exception or invalid data */
                throw e;
            }  catch (Exception e) {
                throw new TimeOutException();
            }
        }

        return wkidModule;
    }

    public List<WorkingAid> getWorkingAids(String action, String id_module)
            throws IOException, TimeOutException, ServerDataException {
        List<WorkingAid> wkids = null;
        if(gContext != null) {
            ClubContext mContext = ((ClubApplication)gContext.getApplicationContext()).getContext();
            String mmember =  mContext.getMemberInfo(null).idMember;

            try {
                String token = TokenHelper.getToken(this);
                String serverResponse = proxy.getServerMemberUserActionModuleID(action, id_module, mContext.getCurrentIdClub(),
                        mContext.getKeyParamWSUserId(), mmember, String.valueOf(ClubConstants.VERSION_CODE), serverDeviceValue,
                        mContext.getUserType(), token);

                if (serverResponse != null && !TextUtils.isEmpty(serverResponse) && mMapper != null) {

                    ClubServerResponse<List<WorkingAid>> response = mMapper.readValue(serverResponse, new TypeReference<ClubServerResponse<List<WorkingAid>>>() { });

                    if (!response.status) {
                        throw new ServerDataException(response.message);
                    }

                    if (response.data != null) {
                        return response.data;
                    }
                }
            } catch (JsonProcessingException e) {
                Log.d("json_Error", e.toString());
            } catch (IOException | ServerDataException e) {
                /* Service exception or invalid data */
                throw e;
            }  catch (Exception e) {
                throw new TimeOutException();
            }
        }
        return wkids;
    }

    public List<WorkingAidAppovalRequest> getWorkingAidRequest(String action, String id_module)
            throws IOException, TimeOutException, ServerDataException {
        List<WorkingAidAppovalRequest> wkids = null;
        if(gContext != null) {
            ClubContext mContext = ((ClubApplication)gContext.getApplicationContext()).getContext();
            String mmember =  mContext.getMemberInfo(null).idMember;

            try {
                String token = TokenHelper.getToken(this);
                String serverResponse = proxy.getServerMemberUserActionModuleID(action, id_module, mContext.getCurrentIdClub(),
                        mContext.getKeyParamWSUserId(), mmember, String.valueOf(ClubConstants.VERSION_CODE), serverDeviceValue,
                        mContext.getUserType(), token);

                if (serverResponse != null && !TextUtils.isEmpty(serverResponse) && mMapper != null) {

                    ClubServerResponse<List<WorkingAidAppovalRequest>> response = mMapper.readValue(serverResponse, new TypeReference<ClubServerResponse<List<WorkingAidAppovalRequest>>>() { });

                    if (!response.status) {
                        throw new ServerDataException(response.message);
                    }

                    if (response.data != null) {
                        return response.data;
                    }
                }
            } catch (JsonProcessingException e) {
                Log.d("json_Error", e.toString());
            } catch (IOException | ServerDataException e) {
                /* Service exception or invalid data */
                throw e;
            }  catch (Exception e) {
                throw new TimeOutException();
            }
        }
        return wkids;
    }

    /**
     * reject_type is sent between the club id and the user key, in the order
     * getWorkAidRejectedTypesUserAction expects.
     */
    public List<WorkingAidRejectType> getWorkingAidRejectTypes(String action, String id_module, String reject_type)
            throws IOException, TimeOutException, ServerDataException {
        List<WorkingAidRejectType> wkids = null;
        if(gContext != null) {
            ClubContext mContext = ((ClubApplication)gContext.getApplicationContext()).getContext();
            String mmember =  mContext.getMemberInfo(null).idMember;

            try {
                String token = TokenHelper.getToken(this);
                String serverResponse = proxy.getWorkAidRejectedTypesUserAction(action, id_module, mContext.getCurrentIdClub(),
                        reject_type, mContext.getKeyParamWSUserId(), mmember, String.valueOf(ClubConstants.VERSION_CODE), serverDeviceValue,
                        mContext.getUserType(), token);

                if (serverResponse != null && !TextUtils.isEmpty(serverResponse) && mMapper != null) {

                    ClubServerResponse<List<WorkingAidRejectType>> response = mMapper.readValue(serverResponse, new TypeReference<ClubServerResponse<List<WorkingAidRejectType>>>() { });

                    if (!response.status) {
                        throw new ServerDataException(response.message);
                    }

                    if (response.data != null) {
                        return response.data;
                    }
                }
            } catch (JsonProcessingException e) {
                Log.d("json_Error", e.toString());
            } catch (IOException | ServerDataException e) {
                /* Service exception or invalid data */
                throw e;
            }  catch (Exception e) {
                throw new TimeOutException();
            }
        }
        return wkids;
    }

    public List<WorkingAidsMyRequest> getMyWorkingAidsRequest(String action, String id_module)
            throws IOException, TimeOutException, ServerDataException {
        List<WorkingAidsMyRequest> wkids = null;
        if(gContext != null) {
            ClubContext mContext = ((ClubApplication)gContext.getApplicationContext()).getContext();
            String mmember =  mContext.getMemberInfo(null).idMember;

            try {
                String token = TokenHelper.getToken(this);
                String serverResponse = proxy.getServerMemberUserActionModuleID(action, id_module, mContext.getCurrentIdClub(),
                        mContext.getKeyParamWSUserId(), mmember, String.valueOf(ClubConstants.VERSION_CODE), serverDeviceValue,
                        mContext.getUserType(), token);

                if (serverResponse != null && !TextUtils.isEmpty(serverResponse) && mMapper != null) {

                    ClubServerResponse<List<WorkingAidsMyRequest>> response = mMapper.readValue(serverResponse, new TypeReference<ClubServerResponse<List<WorkingAidsMyRequest>>>() { });

                    if (!response.status) {
                        throw new ServerDataException(response.message);
                    }

                    if (response.data != null) {
                        return response.data;
                    }
                }
            } catch (JsonProcessingException e) {
                Log.d("json_Error", e.toString());
            } catch (IOException | ServerDataException e) {
                /* Service exception or invalid data */
                throw e;
            }  catch (Exception e) {
                throw new TimeOutException();
            }
        }
        return wkids;
    }

    public List<ClubSecurityCar> getSecurityCars()
            throws IOException, TimeOutException, ServerDataException {

        List<ClubSecurityCar> cars = null;
        if(gContext != null) {
            ClubContext mContext = ((ClubApplication)gContext.getApplicationContext()).getContext();
            String mmember =  mContext.getMemberInfo(null).idMember;

            try {
                String token = TokenHelper.getToken(this);
                String serverResponse = proxy.getServerMemberUserAction(serverActionGetSecurityCars, mContext.getCurrentIdClub(),
                        mContext.getKeyParamWSUserId(), mmember, String.valueOf(ClubConstants.VERSION_CODE),serverDeviceValue, mContext.getUserType(), token);

                if (serverResponse != null && !TextUtils.isEmpty(serverResponse) && mMapper != null) {

                    ClubServerResponse<List<ClubSecurityCar>> response = mMapper.readValue(serverResponse, new TypeReference<ClubServerResponse<List<ClubSecurityCar>>>() { });

                    if (!response.status) {
                        throw new ServerDataException(response.message);
                    }

                    if (response.data != null) {
                        return response.data;
                    }
                }
            } catch (JsonProcessingException e) {
                Log.d("json_Error", e.toString());
            } catch (IOException | ServerDataException e) {
                /* Service exception or invalid data */
                throw e;
            }  catch (Exception e) {
                throw new TimeOutException();
            }
        }
        return cars;
    }

    /**
     * The envelope's data here is a single object, not a list. A body holding an array would fail
     * to parse and be logged, and null is returned.
     */
    public ClubSecurityMovilityConfig getSecurityVialConfig()
            throws IOException, TimeOutException, ServerDataException {

        ClubSecurityMovilityConfig obj = null;
        if(gContext != null) {
            ClubContext mContext = ((ClubApplication)gContext.getApplicationContext()).getContext();
            String mmember =  mContext.getMemberInfo(null).idMember;

            try {
                String token = TokenHelper.getToken(this);
                String serverResponse = proxy.getServerMemberUserAction(serverActionGetSecurityMovilityConfig, mContext.getCurrentIdClub(),
                        mContext.getKeyParamWSUserId(), mmember, String.valueOf(ClubConstants.VERSION_CODE),serverDeviceValue, mContext.getUserType(), token);

                if (serverResponse != null && !TextUtils.isEmpty(serverResponse) && mMapper != null) {

                    ClubServerResponse<ClubSecurityMovilityConfig> response = mMapper.readValue(serverResponse, new TypeReference<ClubServerResponse<ClubSecurityMovilityConfig>>() { });

                    if (!response.status) {
                        throw new ServerDataException(response.message);
                    }

                    if (response.data != null) {
                        return response.data;
                    }
                }
            } catch (JsonProcessingException e) {
                Log.d("json_Error", e.toString());
            } catch (IOException | ServerDataException e) {
                /* Service exception or invalid data */
                throw e;
            }  catch (Exception e) {
                throw new TimeOutException();
            }
        }
        return obj;
    }



    /**
     * Fetches the road-safety forms. signBase64 is passed to the proxy ahead of the club id,
     * matching the order getFormCarSecurityMovility expects.
     */
    public ClubSecurityMovilityFormsResponse getSecurityVialForms(String signBase64) throws IOException, TimeOutException, ServerDataException {

        ClubSecurityMovilityFormsResponse data=null;

        String jmessage="";

        // Without a context no request is sent, and the method returns null instead of throwing.
        if (gContext != null) {

            // The cast and getMemberInfo run outside the try. A ClassCastException or a null
            // member here reaches the caller unchanged instead of becoming a TimeOutException.
            ClubApplication myApp = (ClubApplication) gContext.getApplicationContext();
            ClubContext context = myApp.getContext();

            String idMember= context.getMemberInfo(null).idMember;

            try {
                // A token is fetched for every call and is the last argument to the proxy.
                String token= TokenHelper.getToken(this);

                // The same fixed value is sent as the app version by every method in this class.
                String appVersion=String.valueOf(ClubConstants.VERSION_CODE);

                jmessage = proxy.getFormCarSecurityMovility(serverActionGetSecurityMovility,
                        signBase64,
                        context.getCurrentIdClub(),
                        context.getKeyParamWSUserId(),
                        idMember,
                        appVersion,
                        serverDeviceValue,
                        context.getUserType(),
                        token);

                // An empty reply is not an error; the method falls through and returns null.
                if(jmessage != null && !TextUtils.isEmpty(jmessage)) {

                    // With no mapper the reply is dropped and null is returned.
                    if(mMapper != null) {

                        ClubServerResponse<ClubSecurityMovilityFormsResponse> responsp= mMapper.readValue(jmessage, new TypeReference<ClubServerResponse<ClubSecurityMovilityFormsResponse>>(){});

                        // status false becomes a ServerDataException. status true with null data
                        // returns null without an error.
                        if(responsp.status) {

                            if(responsp.data != null) {
                                data= responsp.data;
                            }

                        }else{
                            throw new ServerDataException(responsp.message);
                        }

                    }

                }
            }catch (JsonProcessingException e) {
                // JsonProcessingException is a subclass of IOException, so this catch must stay
                // ahead of the IOException one or the code will not compile. A malformed reply is
                // only logged, and the method returns null.
                Log.d("json_Error", e.toString());

            }catch (IOException e){
                throw e;
            }catch (ServerDataException e){
                // Rethrown here so the catch-all below does not turn a server-reported error into
                // a TimeOutException.
                throw e;
            }catch (Exception e){
                // Every other exception, including runtime ones from the token helper or proxy,
                // reaches the caller as a TimeOutException.
                throw new TimeOutException();
            }
        }
        return data;
    }



    /**
     * Returns the road-safety history list exactly as the server sent it. An empty array gives an
     * empty list, while missing data gives null.
     */
    public List<ClubSecurityHistory> getSecurityHistory() throws IOException, TimeOutException, ServerDataException {

        List<ClubSecurityHistory> data=null;
        String jmessage="";

        if (gContext != null) {

            ClubApplication myApp = (ClubApplication) gContext.getApplicationContext();
            ClubContext context = myApp.getContext();

            String idMember= context.getMemberInfo(null).idMember;

            try {

                String token= TokenHelper.getToken(this);

                String appVersion=String.valueOf(ClubConstants.VERSION_CODE);

                jmessage = proxy.getServerMemberUserAction(serverActionGetSecurityMovilityHistory,
                        context.getCurrentIdClub(),
                        context.getKeyParamWSUserId(),
                        idMember,

                        appVersion,
                        serverDeviceValue,
                        context.getUserType(),
                        token);

                if(jmessage != null && !TextUtils.isEmpty(jmessage)) {

                    if(mMapper != null) {

                        ClubServerResponse<List<ClubSecurityHistory>> responsp= mMapper.readValue(jmessage, new TypeReference<ClubServerResponse<List<ClubSecurityHistory>>>(){});

                        if(responsp.status) {

                            if(!(responsp.data == null)) {
                                data= responsp.data;
                            }

                        }else{
                            throw new ServerDataException(responsp.message);
                        }

                    }

                }
            }catch (JsonProcessingException e) {
                Log.d("json_Error", e.toString());
            }catch (IOException e){
                throw e;
            }catch (ServerDataException e){
                throw e;
            }catch (Exception e){
                throw new TimeOutException();
            }
        }

        return data;
    }



    //fedegolf


    public ClubFedegolfConfiguration getConfigFedegolf() throws IOException, TimeOutException, ServerDataException {
        // The server sends the Fedegolf configuration as a list, and only its first element is
        // used.
        ClubFedegolfConfiguration data= null;

        String jmessage="";

        if (gContext != null) {

            ClubApplication myApp = (ClubApplication) gContext.getApplicationContext();
            ClubContext context = myApp.getContext();

            String idMember= context.getMemberInfo(null).idMember;

            try {
                String token= TokenHelper.getToken(this);
                String appVersion=String.valueOf(ClubConstants.VERSION_CODE);

                jmessage = proxy.getServerMemberUserAction(serverActionGetConfigFedegolf,
                        context.getCurrentIdClub(),  context.getKeyParamWSUserId(), idMember, appVersion, serverDeviceValue,  context.getUserType(), token);

                if(jmessage != null && !TextUtils.isEmpty(jmessage)) {

                    if (mMapper != null) {

                        ClubServerResponse<List<ClubFedegolfConfiguration>> responsp = mMapper.readValue(jmessage, new TypeReference<ClubServerResponse<List<ClubFedegolfConfiguration>>>() {
                        });
                        if (responsp.status) {
                            // An empty or missing list returns null, the same as no reply at all.
                            if (responsp.data != null && responsp.data.size() > 0) {
                                data = responsp.data.get(0);
                            }
                        } else {
                            throw new ServerDataException(responsp.message);
                        }

                    }

                }
            }catch (JsonProcessingException e) {

                Log.d("json_Error", e.toString());

            }catch (IOException e){
                throw e;
            }catch (ServerDataException e){
                throw e;
            }catch (Exception e){
                throw new TimeOutException();
            }
        }

        return data;
    }



    //servicios - talonaras

    public ClubTicketsReservationsConfig getConfigServicesTickets() throws IOException, TimeOutException, ServerDataException {


        // The ticket-book configuration also arrives as a list. Only the first element is
        // returned, and any further entries are ignored.
        ClubTicketsReservationsConfig data= null;

        String jmessage="";

        if (gContext != null) {

            ClubApplication myApp = (ClubApplication) gContext.getApplicationContext();
            ClubContext context = myApp.getContext();

            String idMember= context.getMemberInfo(null).idMember;

            try {
                String token= TokenHelper.getToken(this);
                String appVersion=String.valueOf(ClubConstants.VERSION_CODE);

                jmessage = proxy.getServerMemberUserAction(serverActionGetConfigServicesTickets,

                        context.getCurrentIdClub(),
                        context.getKeyParamWSUserId(),
                        idMember,
                        appVersion,
                        serverDeviceValue,
                        context.getUserType(),
                        token);

                if(jmessage != null && !TextUtils.isEmpty(jmessage)) {

                    if(mMapper != null) {

                        ClubServerResponse<List<ClubTicketsReservationsConfig>> responsp= mMapper.readValue(jmessage, new TypeReference<ClubServerResponse<List<ClubTicketsReservationsConfig>>>(){});

                        if(responsp.status) {

                            // For example, if the server returns two configurations, the second is
                            // discarded.
                            if(responsp.data != null && responsp.data.size() > 0) {
                                data= responsp.data.get(0);
                            }

                        }else{
                            throw new ServerDataException(responsp.message);
                        }

                    }

                }
            }catch (JsonProcessingException e) {
                Log.d("json_Error", e.toString());

            }catch (IOException e){
                throw e;
            }catch (ServerDataException e){
                throw e;
            }catch (Exception e){
                throw new TimeOutException();
            }
        }

        return data;
    }




    /**
     * Returns the ticket-book services list as delivered, so callers must handle both null and an
     * empty list.
     */
    public List<ClubServiceTicket> getServicesTickets() throws IOException, TimeOutException, ServerDataException {

        List<ClubServiceTicket> data=null;
        String jmessage="";

        if (gContext != null) {

            ClubApplication myApp = (ClubApplication) gContext.getApplicationContext();
            ClubContext context = myApp.getContext();

            String idMember= context.getMemberInfo(null).idMember;

            try {

                String token= TokenHelper.getToken(this);

                String appVersion=String.valueOf(ClubConstants.VERSION_CODE);

                jmessage = proxy.getServerMemberUserAction(serverActionGetServicesTickets,
                        context.getCurrentIdClub(),
                        context.getKeyParamWSUserId(),
                        idMember,
                        appVersion,

                        serverDeviceValue,
                        context.getUserType(),
                        token);

                if(jmessage != null && !TextUtils.isEmpty(jmessage)) {

                    if(mMapper != null) {

                        ClubServerResponse<List<ClubServiceTicket>> responsp= mMapper.readValue(jmessage, new TypeReference<ClubServerResponse<List<ClubServiceTicket>>>(){});

                        if(responsp.status) {

                            if(responsp.data != null) {
                                data= responsp.data;
                            }

                        }else{
                            throw new ServerDataException(responsp.message);
                        }

                    }

                }
            }catch (JsonProcessingException e) {
                Log.d("json_Error", e.toString());

            }catch (IOException e){
                throw e;
            }catch (ServerDataException e){
                throw e;
            }catch (Exception e){
                throw new TimeOutException();
            }
        }

        return data;
    }





    /**
     * Returns the account statement of bought ticket books. The nulls and exceptions follow the
     * same rules as getServicesTickets.
     */
    public List<ClubServiceBuyTicket> getServicesTicketsStateAccount() throws IOException, TimeOutException, ServerDataException {
        List<ClubServiceBuyTicket> data=null;
        String jmessage="";

        if (gContext != null) {

            ClubApplication myApp = (ClubApplication) gContext.getApplicationContext();
            ClubContext context = myApp.getContext();

            String idMember= context.getMemberInfo(null).idMember;

            try {

                String token= TokenHelper.getToken(this);

                String appVersion=String.valueOf(ClubConstants.VERSION_CODE);

                jmessage = proxy.getServerMemberUserAction(serverActionGetStateAccountTickets,

                        context.getCurrentIdClub(),
                        context.getKeyParamWSUserId(),
                        idMember,
                        appVersion,

                        serverDeviceValue,
                        context.getUserType(),
                        token);

                if(jmessage != null && !TextUtils.isEmpty(jmessage)) {

                    if(mMapper != null) {

                        ClubServerResponse<List<ClubServiceBuyTicket>> responsp= mMapper.readValue(jmessage, new TypeReference<ClubServerResponse<List<ClubServiceBuyTicket>>>(){});

                        if(responsp.status) {

                            if(responsp.data != null) {
                                data= responsp.data;
                            }

                        }else{
                            throw new ServerDataException(responsp.message);
                        }

                    }

                }
            }catch (JsonProcessingException e) {
                Log.d("json_Error", e.toString());

            }catch (IOException e){
                throw e;
            }catch (ServerDataException e){
                throw e;
            }catch (Exception e){
                throw new TimeOutException();
            }
        }

        return data;
    }




    /**
     * The whole response is returned without checking status, so the caller must read status and
     * message itself. No ServerDataException is declared or thrown here.
     */
    public ClubServerResponse validateTicketBuy(String contentFillTicketBuy) throws IOException, TimeOutException {
        ClubServerResponse data= null;

        String jmessage="";

        if (gContext != null) {

            ClubApplication myApp = (ClubApplication) gContext.getApplicationContext();
            ClubContext context = myApp.getContext();

            String idMember= context.getMemberInfo(null).idMember;

            try {
                String token= TokenHelper.getToken(this);
                String appVersion=String.valueOf(ClubConstants.VERSION_CODE);

                jmessage = proxy.validateTicketBuy(serverActionValidateTicketBuy,
                        context.getCurrentIdClub(),
                        context.getKeyParamWSUserId(),
                        idMember,
                        contentFillTicketBuy,
                        appVersion,
                        serverDeviceValue,
                        context.getUserType(),
                        token);

                if(jmessage != null && !TextUtils.isEmpty(jmessage)) {

                    if (mMapper != null) {

                        // This uses the raw ClubServerResponse type, so no element type is given
                        // for data.
                        data = mMapper.readValue(jmessage, new TypeReference<ClubServerResponse>() {
                        });


                    }

                }
            }catch (JsonProcessingException e) {

                Log.d("json_Error", e.toString());

            }catch (IOException e){
                throw e;
            }
            catch (Exception e){
                // Apart from IOException, every failure, including a parse of a non-JSON reply
                // that is not a JsonProcessingException, surfaces as a TimeOutException.
                throw new TimeOutException();
            }
        }

        return data;
    }






    //servicios-caddies

    public List<ServiceCaddie> getCadiesServiceReservation(String contentFillCaddies,
                                                              String startDate,
                                                              String endDate,
                                                              String idCategory,
                                                              String idService,
                                                              String numberDayDate,
                                                              String startTime,
                                                              String startEnd) throws IOException, TimeOutException, ServerDataException {


        // Lists the caddies available for a service and time window. Unlike most methods here, it
        // sends no member id.
        List<ServiceCaddie> data= null;
        String jmessage="";

        if (gContext != null) {

            ClubApplication myApp = (ClubApplication) gContext.getApplicationContext();
            ClubContext context = myApp.getContext();

            try {

                String token= TokenHelper.getToken(this);
                String appVersion=String.valueOf(ClubConstants.VERSION_CODE);

                // The arguments follow getCaddieServiceAction's parameter order, not this
                // method's. startEnd goes third, while the user id and startTime come after the
                // token.
                jmessage = proxy.getCaddieServiceAction(servergetActionCaddiesReservation,
                        context.getCurrentIdClub(),
                        startEnd,
                        contentFillCaddies,
                        startDate,
                        endDate,
                        idCategory,
                        idService,
                        numberDayDate,
                        appVersion,
                        serverDeviceValue,
                        context.getUserType(),
                        token,
                        context.getKeyParamWSUserId(),
                        startTime);

                if(jmessage != null && !TextUtils.isEmpty(jmessage)) {

                    if(mMapper != null) {

                        ClubServerResponse<List<ServiceCaddie>> responsp= mMapper.readValue(jmessage, new TypeReference<ClubServerResponse<List<ServiceCaddie>>>(){});

                        if(responsp.status) {

                            // Here, status true with null data is treated as a failure instead of
                            // returning null.
                            if(responsp.data != null) {
                                data= responsp.data;
                            }else{
                                // Both error paths build the message as serverErrorResponse, then
                                // a space, then the server message.
                                throw new ServerDataException(this.serverErrorResponse+" "+responsp.message);

                            }

                        }else{
                            throw new ServerDataException(this.serverErrorResponse+" "+responsp.message);
                        }

                    }

                }
            }catch (JsonProcessingException e) {
                Log.d("json_Error", e.toString());

            }catch (IOException e){
                throw e;
            }catch (ServerDataException e){
                throw e;
            }catch (Exception e){
                throw new TimeOutException();
            }
        }

        return data;
    }




    /**
     * Lists the caddie categories for a service in a date range. Like the caddie list, it sends no
     * member id.
     */
    public List<ServiceCategoryCaddie> getCategoriesCadies(String startDate, String endDate, String service, String contentFill) throws IOException, TimeOutException, ServerDataException {
        List<ServiceCategoryCaddie> data= null;

        String jmessage="";

        if (gContext != null) {

            ClubApplication myApp = (ClubApplication) gContext.getApplicationContext();
            ClubContext context = myApp.getContext();

            try {
                String token= TokenHelper.getToken(this);
                String appVersion=String.valueOf(ClubConstants.VERSION_CODE);

                // service is the last argument, after the token and the user id, to match
                // getCategoryCaddieServiceAction.
                jmessage = proxy.getCategoryCaddieServiceAction(servergetActionCategoryCaddiesReservation,
                        context.getCurrentIdClub(),
                        contentFill,
                        startDate,
                        endDate,
                        appVersion,
                        serverDeviceValue,
                        context.getUserType(),
                        token,
                        context.getKeyParamWSUserId(),
                        service);

                if(jmessage != null && !TextUtils.isEmpty(jmessage)) {

                    if (mMapper != null) {

                        ClubServerResponse<List<ServiceCategoryCaddie>> responsp = mMapper.readValue(jmessage, new TypeReference<ClubServerResponse<List<ServiceCategoryCaddie>>>() {
                        });
                        if (responsp.status) {
                            if (responsp.data != null) {
                                data = responsp.data;
                            }
                        } else {
                            throw new ServerDataException(responsp.message);
                        }

                    }

                }
            }catch (JsonProcessingException e) {

                Log.d("json_Error", e.toString());

            }catch (IOException e){
                throw e;
            }catch (ServerDataException e){
                throw e;
            }catch (Exception e){
                throw new TimeOutException();
            }
        }

        return data;
    }




    /**
     * Unlike the other methods, the server action comes from the caller, so one method serves
     * several bag queries. A reply that fails to parse is logged and returns null.
     */
    public List<BagHistory> getBagHistory(String action, String date) throws IOException, TimeOutException, ServerDataException {



        List<BagHistory> data= null;
        String jmessage="";

        if (gContext != null) {

            ClubApplication myApp = (ClubApplication) gContext.getApplicationContext();
            ClubContext context = myApp.getContext();

            String idMember= context.getMemberInfo(null).idMember;

            try {
                String token= TokenHelper.getToken(this);

                // Read once and passed as the club id for this request.
                String idClubCurrent= context.getCurrentIdClub();

                String appVersion=String.valueOf(ClubConstants.VERSION_CODE);

                // date is sent between the member id and the app version, matching
                // getServerDateMemberAction.
                jmessage = proxy.getServerDateMemberAction(action,
                        idClubCurrent,
                        context.getKeyParamWSUserId(),
                        idMember,
                        date,
                        appVersion,
                        serverDeviceValue,
                        context.getUserType(),
                        token);

                // TextUtils.isEmpty treats null as empty, so this one check also covers a null
                // reply.
                if(!TextUtils.isEmpty(jmessage)) {

                    if(mMapper != null ) {

                        ClubServerResponse<List<BagHistory>> responsp= mMapper.readValue(jmessage, new TypeReference<ClubServerResponse<List<BagHistory>>>(){});

                        if(responsp.status) {

                            if(responsp.data != null) {
                                data = responsp.data;
                            }else{
                                // Missing data on a successful status is an error here, and the
                                // message is serverErrorData alone.
                                throw new ServerDataException(this.serverErrorData);
                            }

                        }else {

                            throw new ServerDataException(responsp.message);
                        }



                    }

                }
            }catch (JsonProcessingException e) {
                Log.d("json_Error", e.toString());
            }catch (IOException e){
                throw e;
            }catch (ServerDataException e){
                throw e;
            }
            catch (Exception e){
                throw new TimeOutException();
            }
        }

        return data;
    }



    //Checking labor


    public ClubCheckingLaborConfig getCheckingLaborConfig() throws IOException, TimeOutException, ServerDataException {
        // The check-in configuration arrives as a single object, not a list. A missing object
        // returns null.
        ClubCheckingLaborConfig data= null;

        String jmessage="";

        if (gContext != null) {

            ClubApplication myApp = (ClubApplication) gContext.getApplicationContext();
            ClubContext context = myApp.getContext();

            String idMember= context.getMemberInfo(null).idMember;

            try {
                String token= TokenHelper.getToken(this);
                String appVersion=String.valueOf(ClubConstants.VERSION_CODE);

                jmessage = proxy.getServerMemberUserAction(serverActionGetConfigCheckinLabor,
                        context.getCurrentIdClub(),
                        context.getKeyParamWSUserId(),
                        idMember,
                        appVersion,
                        serverDeviceValue,
                        context.getUserType(),
                        token);

                if(jmessage != null && !TextUtils.isEmpty(jmessage)) {

                    if(mMapper != null) {

                        ClubServerResponse<ClubCheckingLaborConfig> responsp= mMapper.readValue(jmessage, new TypeReference<ClubServerResponse<ClubCheckingLaborConfig>>(){});

                        if(responsp.status) {

                            if(responsp.data != null) {
                                data= responsp.data;
                            }

                        }else{
                            throw new ServerDataException(responsp.message);
                        }

                    }

                }
            }catch (JsonProcessingException e) {

                Log.d("json_Error", e.toString());

            }catch (IOException e) {
                throw e;
            }catch (ServerDataException e){
                throw e;
            }catch (Exception e){
                throw new TimeOutException();
            }
        }

        return data;
    }



    /**
     * Returns the current member's own check-in record. The null and exception rules match
     * getCheckingLaborConfig.
     */
    public ClubCheckingMember getCheckingLaborUser() throws IOException, TimeOutException, ServerDataException {
        ClubCheckingMember data= null;

        String jmessage="";

        if (gContext != null) {

            ClubApplication myApp = (ClubApplication) gContext.getApplicationContext();
            ClubContext context = myApp.getContext();

            String idMember= context.getMemberInfo(null).idMember;

            try {
                String token= TokenHelper.getToken(this);
                String appVersion=String.valueOf(ClubConstants.VERSION_CODE);

                jmessage = proxy.getServerMemberUserAction(serverActionGetMyCheckingLabor,
                        context.getCurrentIdClub(), context.getKeyParamWSUserId(), idMember, appVersion, serverDeviceValue,  context.getUserType(), token);

                if(jmessage != null && !TextUtils.isEmpty(jmessage)) {

                    if(mMapper != null) {

                        ClubServerResponse<ClubCheckingMember> responsp= mMapper.readValue(jmessage, new TypeReference<ClubServerResponse<ClubCheckingMember>>(){});

                        if(responsp.status) {

                            if(responsp.data != null) {
                                data= responsp.data;
                            }

                        }else{
                            throw new ServerDataException(responsp.message);
                        }

                    }

                }
            }catch (JsonProcessingException e) {

                Log.d("json_Error", e.toString());

            }catch (IOException e){
                throw e;
            }catch (ServerDataException e){
                throw e;
            }catch (Exception e){
                throw new TimeOutException();
            }
        }

        return data;
    }



    //PQR

    public ClubPQRConfig getPQRConfig() throws IOException,TimeOutException,ServerDataException {

        // Loads the PQR configuration as a single object. status false raises the server message,
        // and missing data returns null.
        ClubPQRConfig data= null;

        String jmessage="";

        if (gContext != null) {

            ClubApplication myApp = (ClubApplication) gContext.getApplicationContext();
            ClubContext context = myApp.getContext();

            String idMember= context.getMemberInfo(null).idMember;

            try {
                String token= TokenHelper.getToken(this);
                String appVersion=String.valueOf(ClubConstants.VERSION_CODE);

                jmessage = proxy.getServerMemberUserAction(this.serverActionGetConfigPQR,
                        context.getCurrentIdClub(),
                        context.getKeyParamWSUserId(),
                        idMember,
                        appVersion,
                        serverDeviceValue,
                        context.getUserType(),
                        token);


                if(jmessage != null && !TextUtils.isEmpty(jmessage)) {

                    if(mMapper != null) {

                        ClubServerResponse<ClubPQRConfig> responsp= mMapper.readValue(jmessage, new TypeReference<ClubServerResponse<ClubPQRConfig>>(){});

                        if(responsp.status) {

                            if(responsp.data != null) {
                                data= responsp.data;
                            }

                        }else{
                            throw new ServerDataException(responsp.message);
                        }

                    }

                }
            }catch (JsonProcessingException e) {

                Log.d("json_Error", e.toString());

            }catch (IOException e){
                throw e;
            }catch (ServerDataException e){
                throw e;
            }catch (Exception e){
                throw new TimeOutException();
            }
        }

        return data;
    }

    /**
     * Returns the diagnostic validation for the logged-in member. It returns null when there is no
     * context, no usable body or no data, or when the body fails to parse.
     */
    public ClubDiagnosicValidation validateUserFillDiagnosic() throws IOException, TimeOutException, ServerDataException {
        ClubDiagnosicValidation diagnosicResponse = null;
        if (gContext != null) {
            ClubApplication app = (ClubApplication) gContext.getApplicationContext();
            ClubContext clubContext = app.getContext();
            // This lookup and the cast above run outside the try, so anything they throw reaches
            // the caller as it is rather than as TimeOutException.
            String MemberIdUserLog = clubContext.getMemberInfo(null).idMember;
            try {

                // A token is fetched for every request, and none is kept between calls.
                String token = TokenHelper.getToken(this);
                String responseServer = proxy.getServerMemberUserAction(serverActionValidateFillDiagnosic, clubContext.getCurrentIdClub(), clubContext.getKeyParamWSUserId(), MemberIdUserLog, String.valueOf(ClubConstants.VERSION_CODE), serverDeviceValue, clubContext.getUserType(),token);
                // A null or empty body, or a missing mapper, makes the method return null. With no
                // mapper the request has still been sent.
                if (responseServer != null && !TextUtils.isEmpty(responseServer) && mMapper != null) {
                    // The anonymous TypeReference keeps the full generic type at runtime, so
                    // Jackson fills data with ClubDiagnosicValidation instead of a plain map.
                    ClubServerResponse<ClubDiagnosicValidation> response = mMapper.readValue(responseServer, new TypeReference<ClubServerResponse<ClubDiagnosicValidation>>() {});

                    // A false status means the server rejected the request, and its message is
                    // handed to the caller.
                    if(!response.status){
                        throw new ServerDataException(response.message);
                    }
                    if (response.data != null) {
                        diagnosicResponse = response.data;
                    }
                }
            } catch (JsonProcessingException e) {
                //Log de error cuando no se pueda serializar el json
                Log.d("json_Error", e.toString());
            } catch (IOException e){
                // Jackson's JsonProcessingException is an IOException, so its catch above has to
                // stay first. A body that fails to parse is then only logged and the method
                // returns null, while other I/O errors reach the caller.
                throw e;
            } catch (ServerDataException e){
                // ServerDataException is thrown inside this try. Rethrowing it here keeps the
                // generic catch below from turning the server's message into a TimeOutException.
                throw e;
            } catch (Exception e) {
                // Any other failure, runtime exceptions included, is reported as TimeOutException,
                // and the original exception is not attached as its cause.
                throw new TimeOutException();
            }
        }
        return diagnosicResponse;
    }

    /**
     * The caller supplies the action, and its data must be a list of ClubContactsConfig.
     */
    public ClubContactsConfig getConfigDirectory(String action) throws IOException, TimeOutException, ServerDataException {
        ClubContactsConfig configDirectory = null;
        if (gContext != null) {
            ClubApplication app = (ClubApplication) gContext.getApplicationContext();
            ClubContext clubContext = app.getContext();
            String MemberIdUserLog = clubContext.getMemberInfo(null).idMember;
            try {

                String token = TokenHelper.getToken(this);
                String responseServer = proxy.getServerMemberUserAction(action, clubContext.getCurrentIdClub(), clubContext.getKeyParamWSUserId(), MemberIdUserLog, String.valueOf(ClubConstants.VERSION_CODE), serverDeviceValue, clubContext.getUserType(),token);
                if (responseServer != null && !TextUtils.isEmpty(responseServer) && mMapper != null) {
                    ClubServerResponse<List<ClubContactsConfig>> response = mMapper.readValue(responseServer, new TypeReference<ClubServerResponse<List<ClubContactsConfig>>>() {});
                    if(!response.status){
                        throw new ServerDataException(response.message);
                    }
                    // The server sends a list, but only the first entry is used. An empty or
                    // missing list gives null.
                    if (response.data != null && response.data.size() > 0) {
                        configDirectory = response.data.get(0);
                    }
                }
            } catch (JsonProcessingException e) {
                //Log de error cuando no se pueda serializar el json
                Log.d("json_Error", e.toString());
            } catch (IOException e){
                throw e;
            } catch (ServerDataException e){
                throw e;
            } catch (Exception e) {
                throw new TimeOutException();
            }
        }
        return configDirectory;
    }

    /**
     * Selects actionEmployee for employee users and actionMember for everyone else.
     */
    public GalleryConfig getConfigGallery(String actionMember, String actionEmployee) throws IOException, TimeOutException, ServerDataException {
        GalleryConfig configGallery = null;
        if (gContext != null) {
            ClubApplication app = (ClubApplication) gContext.getApplicationContext();
            ClubContext clubContext = app.getContext();
            String MemberIdUserLog = clubContext.getMemberInfo(null).idMember;
            try {

                String currentAction = actionMember;
                // The user type is compared ignoring case. If getUserType() returned null, the
                // resulting NullPointerException would surface as TimeOutException.
                if (clubContext.getUserType().equalsIgnoreCase("Empleado"))
                    currentAction = actionEmployee;

                String token = TokenHelper.getToken(this);
                String responseServer = proxy.getServerMemberUserAction(currentAction, clubContext.getCurrentIdClub(), clubContext.getKeyParamWSUserId(), MemberIdUserLog, String.valueOf(ClubConstants.VERSION_CODE), serverDeviceValue, clubContext.getUserType(),token);
                if (responseServer != null && !TextUtils.isEmpty(responseServer) && mMapper != null) {
                    ClubServerResponse<List<GalleryConfig>> response = mMapper.readValue(responseServer, new TypeReference<ClubServerResponse<List<GalleryConfig>>>() {});
                    if(!response.status){
                        throw new ServerDataException(response.message);
                    }
                    if (response.data != null && response.data.size() > 0) {
                        configGallery = response.data.get(0);
                    }
                }
            } catch (JsonProcessingException e) {
                //Log de error cuando no se pueda serializar el json
                Log.d("json_Error", e.toString());
            } catch (IOException e){
                throw e;
            } catch (ServerDataException e){
                throw e;
            } catch (Exception e) {
                throw new TimeOutException();
            }
        }
        return configGallery;
    }

    /**
     * Throws ServerDataException both when the server reports failure and when it sends no
     * configuration entry.
     */
    public ClubReservationConfig getReservationConfig() throws IOException, TimeOutException, ServerDataException {
        ClubReservationConfig reservationConfig = null;
        if (gContext != null) {
            ClubApplication app = (ClubApplication) gContext.getApplicationContext();
            ClubContext clubContext = app.getContext();
            String MemberIdUserLog = clubContext.getMemberInfo(null).idMember;
            try {

                String token = TokenHelper.getToken(this);
                String responseServer = proxy.getServerMemberUserAction(serverActionGetReservationConfig, clubContext.getCurrentIdClub(), clubContext.getKeyParamWSUserId(), MemberIdUserLog, String.valueOf(ClubConstants.VERSION_CODE), serverDeviceValue, clubContext.getUserType(),token);
                if (responseServer != null && !TextUtils.isEmpty(responseServer) && mMapper != null) {
                    ClubServerResponse<List<ClubReservationConfig>> response = mMapper.readValue(responseServer, new TypeReference<ClubServerResponse<List<ClubReservationConfig>>>() {});
                    if(!response.status){ throw new ServerDataException(response.message); }
                    // Unlike the other config calls, a successful status with no entries is
                    // treated as an error here. A response that parses therefore never yields
                    // null.
                    if(response.data != null && response.data.size() > 0){
                        reservationConfig = response.data.get(0);
                    }else{
                        throw new ServerDataException(response.message);
                    }
                }
            } catch (JsonProcessingException e) {
                //Log de error cuando no se pueda serializar el json
                Log.d("json_Error", e.toString());
            } catch (IOException e){
                throw e;
            } catch (ServerDataException e){
                throw e;
            } catch (Exception e) {
                throw new TimeOutException();
            }
        }
        return reservationConfig;
    }

    /**
     * On success the list is returned exactly as sent, so it may be null or empty.
     */
    public List<ClubSection> getSectionsReservations() throws IOException, TimeOutException, ServerDataException {
        List<ClubSection> categories = null;
        if (gContext != null) {
            ClubApplication app = (ClubApplication) gContext.getApplicationContext();
            ClubContext clubContext = app.getContext();
            String MemberIdUserLog = clubContext.getMemberInfo(null).idMember;
            try {

                String token = TokenHelper.getToken(this);
                String responseServer = proxy.getServerMemberUserAction(serverActionGetReservationsCategories, clubContext.getCurrentIdClub(), clubContext.getKeyParamWSUserId(), MemberIdUserLog, String.valueOf(ClubConstants.VERSION_CODE), serverDeviceValue, clubContext.getUserType(),token);

                if (responseServer != null && !TextUtils.isEmpty(responseServer) && mMapper != null) {
                    ClubServerResponse<List<ClubSection>> response = mMapper.readValue(responseServer, new TypeReference<ClubServerResponse<List<ClubSection>>>() {});
                    if(!response.status){
                        // The message is prefixed with serverErrorResponse and a space.
                        throw new ServerDataException(serverErrorResponse + " " + response.message );
                    }
                    else
                        categories = response.data;
                }
            } catch (JsonProcessingException e) {
                //Log de error cuando no se pueda serializar el json
                Log.d("json_Error", e.toString());
            } catch (IOException e){
                throw e;
            } catch (ServerDataException e){
                throw e;
            } catch (Exception e) {
                throw new TimeOutException();
            }
        }
        return categories;
    }

    /**
     * On success the list is returned as sent, and a missing list gives null.
     */
    public List<ClubAssociatedReservation> getClubesAssociatedReservations() throws IOException, TimeOutException, ServerDataException {
        List<ClubAssociatedReservation> associatedReservations = null;
        if (gContext != null) {
            ClubApplication app = (ClubApplication) gContext.getApplicationContext();
            ClubContext clubContext = app.getContext();
            String MemberIdUserLog = clubContext.getMemberInfo(null).idMember;
            try {

                String token = TokenHelper.getToken(this);
                String responseServer = proxy.getServerMemberUserAction(serverActionGetClubesAsociatedReservations, clubContext.getCurrentIdClub(), clubContext.getKeyParamWSUserId(), MemberIdUserLog, String.valueOf(ClubConstants.VERSION_CODE), serverDeviceValue, clubContext.getUserType(),token);

                if (responseServer != null && !TextUtils.isEmpty(responseServer) && mMapper != null) {
                    ClubServerResponse<List<ClubAssociatedReservation>> response = mMapper.readValue(responseServer, new TypeReference<ClubServerResponse<List<ClubAssociatedReservation>>>() {});
                    if(!response.status){
                        throw new ServerDataException(serverErrorResponse + " " + response.message);
                    }
                    else
                        associatedReservations = response.data;
                }
            } catch (JsonProcessingException e) {
                //Log de error cuando no se pueda serializar el json
                Log.d("json_Error", e.toString());
            } catch (IOException e){
                throw e;
            } catch (ServerDataException e){
                throw e;
            } catch (Exception e) {
                throw new TimeOutException();
            }
        }
        return associatedReservations;
    }

    // region [ Exchanges ]
    public ClubExchangesConfig getExchangesConfig(String viewName) throws IOException, TimeOutException, ServerDataException {
        // viewName is sent as the action name, and only the first entry of the returned list is
        // kept.
        ClubExchangesConfig configExchanges = null;
        if (gContext != null) {
            ClubApplication app = (ClubApplication) gContext.getApplicationContext();
            ClubContext clubContext = app.getContext();
            String MemberIdUserLog = clubContext.getMemberInfo(null).idMember;
            try {

                String token = TokenHelper.getToken(this);
                String responseServer = proxy.getServerMemberUserAction(viewName, clubContext.getCurrentIdClub(), clubContext.getKeyParamWSUserId(), MemberIdUserLog, String.valueOf(ClubConstants.VERSION_CODE), serverDeviceValue, clubContext.getUserType(),token);
                if (responseServer != null && !TextUtils.isEmpty(responseServer) && mMapper != null) {
                    ClubServerResponse<List<ClubExchangesConfig>> response = mMapper.readValue(responseServer, new TypeReference<ClubServerResponse<List<ClubExchangesConfig>>>() {});
                    if(!response.status){
                        throw new ServerDataException(response.message);
                    }
                    if (response.data != null && response.data.size() > 0) {
                        configExchanges = response.data.get(0);
                    }
                }
            } catch (JsonProcessingException e) {
                //Log de error cuando no se pueda serializar el json
                Log.d("json_Error", e.toString());
            } catch (IOException e){
                throw e;
            } catch (ServerDataException e){
                throw e;
            } catch (Exception e) {
                throw new TimeOutException();
            }
        }
        return configExchanges;
    }

    /**
     * The routing below depends only on whether a city filter is present.
     */
    public List<ClubExchangeCountry> getCountriesClubExchanges(String viewName, String idFilterCountry, String idFilterCity) throws IOException, TimeOutException, ServerDataException {
        List<ClubExchangeCountry> exchangeCountries = null;
        if (gContext != null) {
            ClubApplication app = (ClubApplication) gContext.getApplicationContext();
            ClubContext clubContext = app.getContext();
            // Null is turned into an empty string so the isEmpty check below routes the request to
            // the country-only call.
            if(idFilterCity == null) idFilterCity = "";
            try {

                String token = TokenHelper.getToken(this);
                String responseServer;
                // Without a city, idFilterCountry goes in the slot the other calls use for the
                // member id. With a city, both filters go through the cities action. Neither
                // branch reads the member id.
                if(TextUtils.isEmpty(idFilterCity))
                    responseServer = proxy.getServerMemberAction(viewName, clubContext.getCurrentIdClub(), idFilterCountry, String.valueOf(ClubConstants.VERSION_CODE), serverDeviceValue, clubContext.getUserType(),token);
                else
                    responseServer = proxy.getServerExchangesCitiesAction(viewName, clubContext.getCurrentIdClub(), idFilterCountry, idFilterCity, String.valueOf(ClubConstants.VERSION_CODE), serverDeviceValue, clubContext.getUserType(),token);

                if (responseServer != null && !TextUtils.isEmpty(responseServer) && mMapper != null) {
                    ClubServerResponse<List<ClubExchangeCountry>> response = mMapper.readValue(responseServer, new TypeReference<ClubServerResponse<List<ClubExchangeCountry>>>() {});
                    if(!response.status){
                        throw new ServerDataException(serverErrorResponse + " " + response.message);
                    }
                    else
                        exchangeCountries = response.data;
                }
            } catch (JsonProcessingException e) {
                //Log de error cuando no se pueda serializar el json
                Log.d("json_Error", e.toString());
            } catch (IOException e){
                throw e;
            } catch (ServerDataException e){
                throw e;
            } catch (Exception e) {
                throw new TimeOutException();
            }
        }
        return exchangeCountries;
    }

    /**
     * Same routing and parameters as getCountriesClubExchanges. Only the element type the response
     * is parsed into differs.
     */
    public List<ClubExchangeCity> getCitiesClubExchanges(String viewName, String idFilterCountry, String idFilterCity) throws IOException, TimeOutException, ServerDataException {
        List<ClubExchangeCity> exchangeCities = null;
        if (gContext != null) {
            ClubApplication app = (ClubApplication) gContext.getApplicationContext();
            ClubContext clubContext = app.getContext();
            if(idFilterCity == null) idFilterCity = "";
            try {

                String token = TokenHelper.getToken(this);
                String responseServer;
                if(TextUtils.isEmpty(idFilterCity))
                    responseServer = proxy.getServerMemberAction(viewName, clubContext.getCurrentIdClub(), idFilterCountry, String.valueOf(ClubConstants.VERSION_CODE), serverDeviceValue, clubContext.getUserType(),token);
                else
                    responseServer = proxy.getServerExchangesCitiesAction(viewName, clubContext.getCurrentIdClub(), idFilterCountry, idFilterCity, String.valueOf(ClubConstants.VERSION_CODE), serverDeviceValue, clubContext.getUserType(),token);

                if (responseServer != null && !TextUtils.isEmpty(responseServer) && mMapper != null) {
                    ClubServerResponse<List<ClubExchangeCity>> response = mMapper.readValue(responseServer, new TypeReference<ClubServerResponse<List<ClubExchangeCity>>>() {});
                    if(!response.status){
                        throw new ServerDataException(serverErrorResponse + " " + response.message);
                    }
                    else
                        exchangeCities = response.data;
                }
            } catch (JsonProcessingException e) {
                //Log de error cuando no se pueda serializar el json
                Log.d("json_Error", e.toString());
            } catch (IOException e){
                throw e;
            } catch (ServerDataException e){
                throw e;
            } catch (Exception e) {
                throw new TimeOutException();
            }
        }
        return exchangeCities;
    }
    // endregion [ Exchanges ]

    // region [ Caddie ]

    public CaddiesRequestConfig getCaddiesConfig() throws IOException, TimeOutException, ServerDataException {
        // Data here is a single object, not a list.
        CaddiesRequestConfig config = null;
        if (gContext != null) {
            ClubApplication app = (ClubApplication) gContext.getApplicationContext();
            ClubContext clubContext = app.getContext();
            String MemberIdUserLog = clubContext.getMemberInfo(null).idMember;
            try {

                String token = TokenHelper.getToken(this);
                String responseServer = proxy.getServerMemberUserAction(serverActionGetConfigRequestCaddies, clubContext.getCurrentIdClub(), clubContext.getKeyParamWSUserId(), MemberIdUserLog, String.valueOf(ClubConstants.VERSION_CODE), serverDeviceValue, clubContext.getUserType(),token);
                if (responseServer != null && !TextUtils.isEmpty(responseServer) && mMapper != null) {
                    ClubServerResponse<CaddiesRequestConfig> response = mMapper.readValue(responseServer, new TypeReference<ClubServerResponse<CaddiesRequestConfig>>() {});

                    if(!response.status){
                        throw new ServerDataException(response.message);
                    }
                    if (response.data != null) {
                        config = response.data;
                    }
                }
            } catch (JsonProcessingException e) {
                //Log de error cuando no se pueda serializar el json
                Log.d("json_Error", e.toString());
            } catch (IOException | ServerDataException e){
                // This multi-catch behaves like the separate catches above: both exception types
                // pass through unchanged.
                throw e;
            } catch (Exception e) {
                throw new TimeOutException();
            }
        }
        return config;
    }

    public List<CaddiesRequestClubes> getClubesCaddies() throws IOException, TimeOutException, ServerDataException{
        List<CaddiesRequestClubes> clubes = null;
        if (gContext != null) {
            ClubApplication app = (ClubApplication) gContext.getApplicationContext();
            ClubContext clubContext = app.getContext();
            String MemberIdUserLog = clubContext.getMemberInfo(null).idMember;
            try {

                String currentAction = serverActionGetClubesRequestCaddies;
                // Employees get the agenda clubs action instead of the member one, and the match
                // ignores case.
                if(clubContext.getUserType().equalsIgnoreCase("Empleado"))
                    currentAction=serverActionGetEmployeeClubesRequestCaddies;

                String token = TokenHelper.getToken(this);
                String responseServer = proxy.getServerMemberUserAction(currentAction, clubContext.getCurrentIdClub(), clubContext.getKeyParamWSUserId(), MemberIdUserLog, String.valueOf(ClubConstants.VERSION_CODE), serverDeviceValue, clubContext.getUserType(),token);

                if (responseServer != null && !TextUtils.isEmpty(responseServer) && mMapper != null) {
                    ClubServerResponse<List<CaddiesRequestClubes>> response = mMapper.readValue(responseServer, new TypeReference<ClubServerResponse<List<CaddiesRequestClubes>>>() {});
                    if(!response.status){
                        throw new ServerDataException(response.message);
                    }
                    if (response.data != null) {
                        clubes = response.data;
                    }
                }
            } catch (JsonProcessingException e) {
                //Log de error cuando no se pueda serializar el json
                Log.d("json_Error", e.toString());
            } catch (IOException | ServerDataException e){
                throw e;
            } catch (Exception e) {
                throw new TimeOutException();
            }
        }
        return clubes;
    }

    public List<CaddiesRequestServices> getServicesCaddies(String idClub)throws IOException, TimeOutException, ServerDataException {
        List<CaddiesRequestServices> services = null;
        if (gContext != null) {
            ClubApplication app = (ClubApplication) gContext.getApplicationContext();
            ClubContext clubContext = app.getContext();
            String MemberIdUserLog = clubContext.getMemberInfo(null).idMember;
            try {

                String token = TokenHelper.getToken(this);
                // idClub is sent in addition to the current club id, not in place of it.
                String responseServer = proxy.getServiceCaddie(serverActionGetServicesRequestCaddies, clubContext.getCurrentIdClub(), idClub, clubContext.getKeyParamWSUserId(), MemberIdUserLog, String.valueOf(ClubConstants.VERSION_CODE), serverDeviceValue, clubContext.getUserType(),token);
                if (responseServer != null && !TextUtils.isEmpty(responseServer) && mMapper != null) {
                    ClubServerResponse<List<CaddiesRequestServices>> response = mMapper.readValue(responseServer, new TypeReference<ClubServerResponse<List<CaddiesRequestServices>>>() {});

                    if(!response.status){
                        throw new ServerDataException(response.message);
                    }
                    if (response.data != null) {
                        services = response.data;
                    }
                }
            } catch (JsonProcessingException e) {
                //Log de error cuando no se pueda serializar el json
                Log.d("json_Error", e.toString());
            } catch (IOException | ServerDataException e){
                throw e;
            } catch (Exception e) {
                throw new TimeOutException();
            }
        }
        return services;
    }

    public List<CaddiesRequestDates> getDatesCaddies(String idClub, String idService) throws IOException, TimeOutException, ServerDataException{
        List<CaddiesRequestDates> dates = null;
        if (gContext != null) {
            ClubApplication app = (ClubApplication) gContext.getApplicationContext();
            ClubContext clubContext = app.getContext();
            String MemberIdUserLog = clubContext.getMemberInfo(null).idMember;
            try {

                String token = TokenHelper.getToken(this);
                // idClub and idService are passed as given, with no null or empty check here.
                String responseServer = proxy.getDatesCaddie(serverActionGetDatesRequestCaddies, clubContext.getCurrentIdClub(), idClub, idService, clubContext.getKeyParamWSUserId(), MemberIdUserLog, String.valueOf(ClubConstants.VERSION_CODE), serverDeviceValue, clubContext.getUserType(),token);
                if (responseServer != null && !TextUtils.isEmpty(responseServer) && mMapper != null) {
                    ClubServerResponse<List<CaddiesRequestDates>> response = mMapper.readValue(responseServer, new TypeReference<ClubServerResponse<List<CaddiesRequestDates>>>() {});

                    if(!response.status){
                        throw new ServerDataException(response.message);
                    }
                    if (response.data != null) {
                        dates = response.data;
                    }
                }
            } catch (JsonProcessingException e) {
                //Log de error cuando no se pueda serializar el json
                Log.d("json_Error", e.toString());
            } catch (IOException | ServerDataException e){
                throw e;
            } catch (Exception e) {
                throw new TimeOutException();
            }
        }
        return dates;
    }
    // endregion


    /**
     * Hour elements caddie request
     * @return hour elements.
     */
    public List<CaddiesRequestHourElement>getHourElementsCaddies(String date, String groupCourse, String allowCaddify) throws IOException,TimeOutException, ServerDataException {
        if(gContext!=null) {
            ClubContext clubContext = ((ClubApplication) (gContext.getApplicationContext())).getContext();
            // The ClubApplication cast and getMemberInfo(null) run outside the try. A foreign
            // application context or a null member info therefore throws ClassCastException or
            // NullPointerException unchanged, not TimeOutException.
            String idMemberWS = clubContext.getMemberInfo(null).idMember;
            try {
                // A token is requested on every call. The call sits inside the try, so its
                // failures follow the same mapping as the request: IOException is rethrown and
                // anything else becomes TimeOutException.
                String bearToken = TokenHelper.getToken(this);
                String response = proxy.getHoursElementCaddies(serverActionGetHourElementsRequestCaddies,clubContext.getCurrentIdClub(),
                        date, groupCourse, allowCaddify,clubContext.getKeyParamWSUserId(),idMemberWS,String.valueOf(ClubConstants.VERSION_CODE),serverDeviceValue, clubContext.getUserType(), bearToken);

                // TextUtils.isEmpty also returns true for null. mMapper is checked only after the
                // request has been sent, so without a mapper the call still goes out, its reply is
                // dropped, and null is returned.
                if(response!=null && !TextUtils.isEmpty(response) && mMapper != null) {
                    // The anonymous TypeReference keeps the full generic type, so Jackson builds
                    // CaddiesRequestHourElement items. With a plain Class the list would hold
                    // maps.
                    ClubServerResponse<List<CaddiesRequestHourElement>>  mServerResponse = mMapper.readValue(response,
                            new TypeReference<ClubServerResponse<List<CaddiesRequestHourElement>>>() {
                            });
                    // status false takes precedence over any data in the reply, and the server
                    // message becomes the exception text.
                    if(!mServerResponse.status) {
                        throw new ServerDataException(mServerResponse.message);
                    }

                    if(mServerResponse.data!=null) {
                        return mServerResponse.data;
                    }
                }
            } catch (JsonProcessingException ex) {
                // JsonProcessingException extends IOException, so this catch has to stay ahead of
                // the IOException one. A JSON parse failure is only logged here and then falls
                // through to return null instead of being rethrown.
                Log.d("json_Error", ex.toString());
            } catch (IOException ioException) {
                throw ioException;
            }catch (ServerDataException sdException) {
                throw sdException;
            }catch (Exception e) {
                // Any other exception from inside the try reaches the caller as a TimeOutException
                // with no message, not only real timeouts. That includes a NullPointerException or
                // ClassCastException raised while building the request or reading the reply.
                throw new TimeOutException();
            }
        }
        // null here covers no context, a null or empty reply, no mapper, unparsable JSON, or
        // status true with data null. Callers cannot tell these cases apart.
        return null;
    }

    /**
     * Available caddies request
     * @return caddies.
     */
    public List<CaddiesRequestCaddies>getCaddiesRequest(String date, String groupCourse, String allowCaddify, String idCard, String onlyPositionsQty, String idReservation) throws IOException,TimeOutException, ServerDataException {
        if(gContext!=null) {
            ClubContext clubContext = ((ClubApplication) (gContext.getApplicationContext())).getContext();
            String idMemberWS = clubContext.getMemberInfo(null).idMember;
            try {
                String bearToken = TokenHelper.getToken(this);
                String response = proxy.getCaddiesRequest(serverActionGetCaddiesRequestCaddies,clubContext.getCurrentIdClub(),
                        date, groupCourse, allowCaddify, idCard, onlyPositionsQty, idReservation,
                        clubContext.getKeyParamWSUserId(),idMemberWS,String.valueOf(ClubConstants.VERSION_CODE),serverDeviceValue, clubContext.getUserType(), bearToken);

                if(response!=null && !TextUtils.isEmpty(response) && mMapper != null) {
                    ClubServerResponse<List<CaddiesRequestCaddies>>  mServerResponse = mMapper.readValue(response,
                            new TypeReference<ClubServerResponse<List<CaddiesRequestCaddies>>>() {
                            });
                    if(!mServerResponse.status) {
                        throw new ServerDataException(mServerResponse.message);
                    }

                    if(mServerResponse.data!=null) {
                        return mServerResponse.data;
                    }
                }
            } catch (JsonProcessingException ex) {
                Log.d("json_Error", ex.toString());
            } catch (IOException ioException) {
                throw ioException;
            }catch (ServerDataException sdException) {
                throw sdException;
            }catch (Exception e) {
                throw new TimeOutException();
            }
        }
        return null;
    }


    /**
     * State of the caddie requests
     * @return server response with the caddie request states
     */
    public ClubServerResponse<List<CaddiesStatusRequest>> getStateCaddiesRequest() throws IOException, TimeOutException, ServerDataException {
        if(gContext!=null) {
            ClubContext clubContext = ((ClubApplication) (gContext.getApplicationContext())).getContext();
            String idMemberWS = clubContext.getMemberInfo(null).idMember;

            try {
                String bearToken = TokenHelper.getToken(this);
                String response = proxy.getServerMemberUserAction(serverActionGetStatusRequestCaddies,clubContext.getCurrentIdClub(),
                        clubContext.getKeyParamWSUserId(),idMemberWS,String.valueOf(ClubConstants.VERSION_CODE),serverDeviceValue, clubContext.getUserType(), bearToken);

                if(response!=null && !TextUtils.isEmpty(response) && mMapper != null) {
                    ClubServerResponse<List<CaddiesStatusRequest>>  mServerResponse = mMapper.readValue(response,
                            new TypeReference<ClubServerResponse<List<CaddiesStatusRequest>>>() {
                            });
                    if(!mServerResponse.status) {
                        throw new ServerDataException(mServerResponse.message);
                    }

                    // The whole response is returned, not just data, so status true with null data
                    // still reaches the caller. Callers must check data themselves.
                    return mServerResponse;
                }
            } catch (JsonProcessingException ex) {
                Log.d("json_Error", ex.toString());
            } catch (IOException ioException) {
                throw ioException;
            }catch (ServerDataException sdException) {
                throw sdException;
            }catch (Exception e) {
                throw new TimeOutException();
            }
        }
        return null;
    }


    /**
     * Caddie reservations of the member or employee
     * @return List of caddie reservations
     */
    public List<CaddiesReservationRequest> getCaddiesMemberReservation(String typeReservation) throws IOException,TimeOutException, ServerDataException {
        if(gContext!=null) {
            ClubContext clubContext = ((ClubApplication) (gContext.getApplicationContext())).getContext();
            String idMemberWS = clubContext.getMemberInfo(null).idMember;

            try {
                String bearToken = TokenHelper.getToken(this);

                String strActionMRCaddie = serverActionGetMemberRequestCaddies;

                // The user type is compared ignoring case. "Empleado" selects the employee
                // reservations action, and any other value selects the member one. A null user
                // type throws here, inside the try, and surfaces as TimeOutException.
                if( clubContext.getUserType().equalsIgnoreCase("Empleado"))
                     strActionMRCaddie = serverActionGetEmployeeRequestCaddies;

                String response = proxy.getCaddiesMemberRequest(strActionMRCaddie,clubContext.getCurrentIdClub(),
                        typeReservation, clubContext.getKeyParamWSUserId(),idMemberWS,String.valueOf(ClubConstants.VERSION_CODE),serverDeviceValue, clubContext.getUserType(), bearToken);

                if(response!=null && !TextUtils.isEmpty(response) && mMapper != null) {
                    ClubServerResponse<List<CaddiesReservationRequest>>  mServerResponse = mMapper.readValue(response,
                            new TypeReference<ClubServerResponse<List<CaddiesReservationRequest>>>() {
                            });
                    if(!mServerResponse.status) {
                        throw new ServerDataException(mServerResponse.message);
                    }

                    if(mServerResponse.data!=null) {
                        return mServerResponse.data;
                    }
                }
            } catch (JsonProcessingException ex) {
                Log.d("json_Error", ex.toString());
            } catch (IOException ioException) {
                throw ioException;
            }catch (ServerDataException sdException) {
                throw sdException;
            }catch (Exception e) {
                throw new TimeOutException();
            }
        }
        return null;
    }


    /**
     * Caddie schedule
     * @return caddie schedule
     */
    public CaddiesScheduleCaddie getCaddiesSchedule() throws IOException,TimeOutException, ServerDataException {
        if(gContext!=null) {
            ClubContext clubContext = ((ClubApplication) (gContext.getApplicationContext())).getContext();
            String idMemberWS = clubContext.getMemberInfo(null).idMember;

            try {
                String bearToken = TokenHelper.getToken(this);
                String response = proxy.getServerMemberUserAction(serverActionGetScheduleCaddies,clubContext.getCurrentIdClub(),clubContext.getKeyParamWSUserId(),
                        idMemberWS, String.valueOf(ClubConstants.VERSION_CODE),serverDeviceValue, clubContext.getUserType(), bearToken);

                if(response!=null && !TextUtils.isEmpty(response) && mMapper != null) {
                    ClubServerResponse<CaddiesScheduleCaddie>  mServerResponse = mMapper.readValue(response,
                            new TypeReference<ClubServerResponse<CaddiesScheduleCaddie>>() {
                            });
                    if(!mServerResponse.status) {
                        throw new ServerDataException(mServerResponse.message);
                    }

                    if(mServerResponse.data!=null) {
                        return mServerResponse.data;
                    }
                }
            } catch (JsonProcessingException ex) {
                Log.d("json_Error", ex.toString());
            } catch (IOException ioException) {
                throw ioException;
            }catch (ServerDataException sdException) {
                throw sdException;
            }catch (Exception e) {
                throw new TimeOutException();
            }
        }
        return null;
    }

    /**
     * Exclusive polls history membership
     * @param lastDate Limit Date to get the history
     * @return polls history
     */
    public List<PollHistory> getPollsHistory(String action, String lastDate, String country) throws IOException,TimeOutException, ServerDataException {
        ClubContext clubContext;
        String idMS;
        // The guard returns before the context is read, so without gContext no token is requested
        // and no call is made.
        if(gContext==null) return null;
        clubContext = ((ClubApplication) (gContext.getApplicationContext())).getContext();
        idMS = clubContext.getMemberInfo(null).idMember;
        try{

            String bearToken = TokenHelper.getToken(this);
            // action is supplied by the caller rather than taken from an action field, so the same
            // method serves whichever poll action the caller names.
            String response = proxy.getServerPollsDateMemberAction(action, clubContext.getCurrentIdClub(), country, clubContext.getKeyParamWSUserId(), idMS, lastDate, String.valueOf(ClubConstants.VERSION_CODE), serverDeviceValue, clubContext.getUserType(), bearToken);
            // A parse failure is caught below, logged, and the method returns null.
            if(!TextUtils.isEmpty(response) && mMapper != null) {
                ClubServerResponse<List<PollHistory>>  mServerResponse = mMapper.readValue(response,
                        new TypeReference<ClubServerResponse<List<PollHistory>>>() {
                        });
                if(!mServerResponse.status) {
                    throw new ServerDataException(mServerResponse.message);
                }

                // Unlike the caddie methods, status true with data null is an error here. It
                // throws ServerDataException with serverErrorData as its message.
                if(mServerResponse.data!=null) {
                    return mServerResponse.data;
                } else
                    throw  new ServerDataException(serverErrorData);
            }
        }catch(JsonProcessingException ex){
            Log.d("json_Error", ex.toString());
        }catch (IOException ioException) {
            throw ioException;
        }catch (ServerDataException sdException) {
            throw sdException;
        } catch (Exception e) {
            throw new TimeOutException();
        }
        return null;
    }


    /**
     * Voting history
     * @param lastDate Limit Date
     * @return votings list
     */
    public List<VotingHistory> getVotingHistory(String action, String lastDate) throws IOException,TimeOutException, ServerDataException {
        ClubContext clubContext;
        String idMS;
        if(gContext==null) return null;
        clubContext = ((ClubApplication) (gContext.getApplicationContext())).getContext();
        idMS = clubContext.getMemberInfo(null).idMember;
        try{

            String bearToken = TokenHelper.getToken(this);
            // action is caller-supplied here too. lastDate is passed straight through as the limit
            // date.
            String response = proxy.getServerDateMemberAction(action, clubContext.getCurrentIdClub(), clubContext.getKeyParamWSUserId(), idMS, lastDate, String.valueOf(ClubConstants.VERSION_CODE), serverDeviceValue, clubContext.getUserType(), bearToken);
            if(!TextUtils.isEmpty(response) && mMapper != null) {
                ClubServerResponse<List<VotingHistory>>  mServerResponse = mMapper.readValue(response,
                        new TypeReference<ClubServerResponse<List<VotingHistory>>>() {
                        });
                if(!mServerResponse.status) {
                    throw new ServerDataException(mServerResponse.message);
                }

                if(mServerResponse.data!=null) {
                    return mServerResponse.data;
                } else
                    throw  new ServerDataException(serverErrorData);
            }
        }catch(JsonProcessingException ex){
            Log.d("json_Error", ex.toString());
        }catch (IOException ioException) {
            throw ioException;
        }catch (ServerDataException sdException) {
            throw sdException;
        } catch (Exception e) {
            throw new TimeOutException();
        }
        return null;
    }


    /**
     * Status false throws with the combined message. Otherwise data is returned as it is.
     */
    public List<ClubRaffleService> getRaffleServices() throws IOException, TimeOutException, ServerDataException {
        if(gContext!=null) {
            ClubContext clubContext = ((ClubApplication) (gContext.getApplicationContext())).getContext();
            String idMemberWS = clubContext.getMemberInfo(null).idMember;

            try {
                String bearToken = TokenHelper.getToken(this);
                String response = proxy.getServerMemberUserAction(serverActionRaffleServices, clubContext.getCurrentIdClub(),
                        clubContext.getKeyParamWSUserId(), idMemberWS, String.valueOf(ClubConstants.VERSION_CODE), serverDeviceValue, clubContext.getUserType(), bearToken);
                if (response != null && !TextUtils.isEmpty(response) && mMapper != null) {
                    ClubServerResponse<List<ClubRaffleService>> mServerResponse = mMapper.readValue(response, new TypeReference<ClubServerResponse<List<ClubRaffleService>>>() {});

                    // The message is serverErrorResponse, a space, then the server message. When
                    // status is true, data is returned as it is, so null data comes back as null
                    // without an exception.
                    if (!mServerResponse.status)
                        throw new ServerDataException(serverErrorResponse+ " " + mServerResponse.message);
                    else
                        return  mServerResponse.data;
                }
            } catch (JsonProcessingException ex) {
                Log.d("json_Error", ex.toString());
            } catch (IOException ioException) {
                throw ioException;
            } catch (ServerDataException sdException) {
                throw sdException;
            } catch (Exception e) {
                throw new TimeOutException();
            }
        }
        return null;
    }


    public List<ClubRaffleDate> getDatesRaffle(String idService) throws IOException, TimeOutException, ServerDataException {
        if(gContext!=null) {
            ClubContext clubContext = ((ClubApplication) (gContext.getApplicationContext())).getContext();
            String idMemberWS = clubContext.getMemberInfo(null).idMember;

            try {
                // Same TokenHelper call as the other methods. The value fills the same last proxy
                // argument that they name bearToken.
                String apiKey = TokenHelper.getToken(this);
                String response = proxy.getDateRaffle(serverActionRaffleDates, clubContext.getCurrentIdClub(),
                        idService, clubContext.getKeyParamWSUserId(), idMemberWS, String.valueOf(ClubConstants.VERSION_CODE), serverDeviceValue, clubContext.getUserType(), apiKey);

                if(response!=null && !TextUtils.isEmpty(response) && mMapper != null) {
                    ClubServerResponse<List<ClubRaffleDate>>
                            mServerResponse = mMapper.readValue(response,
                            new TypeReference<ClubServerResponse<List<ClubRaffleDate>>>(){});

                    // Same contract as getRaffleServices: status false throws, and otherwise data
                    // is returned even when null.
                    if(!mServerResponse.status)
                        throw new ServerDataException(serverErrorResponse + " " + mServerResponse.message);
                    else
                        return  mServerResponse.data;
                }
            } catch (JsonProcessingException ex) {
                Log.d("json_Error", ex.toString());
            } catch (IOException ioException) {
                throw ioException;
            } catch (ServerDataException sdException) {
                throw sdException;
            }catch (Exception e) {
                throw new TimeOutException();
            }
        }
        return null;

    }


    /**
     * Searches members by textSearch within one raffle service and date.
     */
    public List<ClubMember> getClubMembersRaffleFilter(String textSearch, String idService, String idRaffleDate) throws IOException, TimeOutException, ServerDataException {

        if(gContext!=null) {
            ClubContext clubContext = ((ClubApplication) (gContext.getApplicationContext())).getContext();
            String idMemberWS = clubContext.getMemberInfo(null).idMember;

            try {
                String apiKey = TokenHelper.getToken(this);
                String response = proxy.getSearchMemberRaffleQuery(serverActionRaffleMembers, clubContext.getCurrentIdClub(),
                        textSearch, clubContext.getKeyParamWSUserId(), idMemberWS, idService, idRaffleDate, String.valueOf(ClubConstants.VERSION_CODE), serverDeviceValue, clubContext.getUserType(), apiKey);

                if(response!=null && !TextUtils.isEmpty(response) && mMapper != null) {

                    ClubServerResponse<List<ClubMember>>
                            mServerResponse = mMapper.readValue(response,
                            new TypeReference<ClubServerResponse<List<ClubMember>>>(){});
                    if(!mServerResponse.status)
                        throw new ServerDataException(serverErrorResponse + " " + mServerResponse.message);
                    else {
                        // Here null data is treated as a failure and throws with the server
                        // message, unlike getRaffleServices and getDatesRaffle.
                        if(mServerResponse.data!=null)
                            return  mServerResponse.data;
                        else
                            throw new ServerDataException(serverErrorResponse + " " + mServerResponse.message);
                    }
                }
            } catch (JsonProcessingException ex) {
                Log.d("json_Error", ex.toString());
            } catch (IOException ioException) {
                throw ioException;
            } catch (ServerDataException sdException) {
                throw sdException;
            }catch (Exception e) {
                throw new TimeOutException();
            }

        }
        return null;
    }


    /**
     * idRaffle and idService are sent together. Only the elements list of the reply is returned.
     */
    public List<ClubRaffleElement> getElementsRaffle(String idRaffle, String idService) throws IOException, TimeOutException, ServerDataException {
        if(gContext!=null) {
            ClubContext clubContext = ((ClubApplication) (gContext.getApplicationContext())).getContext();
            String idMemberWS = clubContext.getMemberInfo(null).idMember;

            try {
                String apiKey = TokenHelper.getToken(this);
                String response = proxy.getRaffleElements(serverActionRaffleElements, clubContext.getCurrentIdClub(),
                        clubContext.getKeyParamWSUserId(), idMemberWS , idRaffle, idService, String.valueOf(ClubConstants.VERSION_CODE), serverDeviceValue, clubContext.getUserType(), apiKey);
                if(response!=null && !TextUtils.isEmpty(response) && mMapper != null) {

                    ClubServerResponse<ClubRaffleElementsResponse>
                            mServerResponse = mMapper.readValue(response,
                            new TypeReference<ClubServerResponse<ClubRaffleElementsResponse>>(){});
                    if(!mServerResponse.status)
                        throw new ServerDataException(serverErrorResponse + " " + mServerResponse.message);
                    else {
                        // Only the elements list inside the wrapper is returned. A missing wrapper
                        // and a missing list both throw ServerDataException.
                        if(mServerResponse.data!=null && mServerResponse.data.elements!=null)
                            return  mServerResponse.data.elements;
                        else
                            throw new ServerDataException(serverErrorResponse + " " + mServerResponse.message);
                    }
                }
            } catch (JsonProcessingException ex) {
                Log.d("json_Error", ex.toString());
            } catch (IOException ioException) {
                throw ioException;
            } catch (ServerDataException sdException) {
                throw sdException;
            }catch (Exception e) {
                throw new TimeOutException();
            }
        }
        return null;
    }


    /**
     * Get user raffle reservations
     */
    public List<ClubRaffleMyReservation> getRaffleReservationsUser() throws IOException, TimeOutException, ServerDataException {
        if(gContext!=null) {
            ClubContext clubContext = ((ClubApplication) (gContext.getApplicationContext())).getContext();
            String idMemberWS = clubContext.getMemberInfo(null).idMember;

            try {
                String apiKey = TokenHelper.getToken(this);

                String response = proxy.getServerMemberUserAction(serverActionGetUserRaffleServices, clubContext.getCurrentIdClub(),
                        clubContext.getKeyParamWSUserId(), idMemberWS, String.valueOf(ClubConstants.VERSION_CODE), serverDeviceValue, clubContext.getUserType(), apiKey);
                if (response != null && !TextUtils.isEmpty(response) && mMapper != null) {
                    ClubServerResponse<List<ClubRaffleMyReservation>> mServerResponse = mMapper.readValue(response, new TypeReference<ClubServerResponse<List<ClubRaffleMyReservation>>>() {});

                    if (!mServerResponse.status){
                        // A null data list is returned as null. Only status false raises
                        // ServerDataException.
                        throw new ServerDataException(serverErrorResponse + " " + mServerResponse.message);
                    }else
                        return  mServerResponse.data;
                }
            } catch (JsonProcessingException ex) {
                Log.d("json_Error", ex.toString());
            } catch (IOException ioException) {
                throw ioException;
            } catch (ServerDataException sdException) {
                throw sdException;
            } catch (Exception e) {
                throw new TimeOutException();
            }
        }
        // null here covers no context, a null or empty reply, no mapper, or unparsable JSON.
        return null;
    }


    /**
     * lastDate and action are caller-supplied. Null data returns null.
     */
    public List<LaborRejectType> getLaborRejectTypes(String action, String lastDate) throws IOException, TimeOutException, ServerDataException {
        if(gContext!=null) {
            ClubContext clubContext = ((ClubApplication) (gContext.getApplicationContext())).getContext();
            String idMemberWS = clubContext.getMemberInfo(null).idMember;

            try {
                String apiKey = TokenHelper.getToken(this);
                // action and lastDate come from the caller. The club, user key, member id and user
                // type come from the application context, as in every other method.
                String response = proxy.getLaborRejectedTypesUserAction(action, clubContext.getCurrentIdClub(), lastDate,clubContext.getKeyParamWSUserId(), idMemberWS, String.valueOf(ClubConstants.VERSION_CODE), serverDeviceValue, clubContext.getUserType(), apiKey);
                if (response != null && !TextUtils.isEmpty(response) && mMapper != null) {
                    ClubServerResponse<List<LaborRejectType>> mServerResponse = mMapper.readValue(response, new TypeReference<ClubServerResponse<List<LaborRejectType>>>() {});
                    if (!mServerResponse.status) {
                        throw new ServerDataException(mServerResponse.message);
                    }

                    // With status true, null data falls through to return null instead of
                    // throwing, as in the caddie methods.
                    if (mServerResponse.data != null) {
                        return mServerResponse.data;
                    }
                }
            } catch (JsonProcessingException ex) {
                Log.d("json_Error", ex.toString());
            } catch (IOException ioException) {
                throw ioException;
            } catch (ServerDataException sdException) {
                throw sdException;
            } catch (Exception e) {
                throw new TimeOutException();
            }
        }
        return null;
    }


    /**
     * Returns null when gContext is unset, the body is empty, the mapper is missing, data is
     * absent or the JSON cannot be parsed. A false status throws ServerDataException, an
     * IOException propagates, and any other failure becomes TimeOutException.
     */
    public CarpoolConfig getCarpoolConfig() throws IOException, TimeOutException, ServerDataException {
        if(gContext != null){

            ClubContext cc = ((ClubApplication) gContext.getApplicationContext()).getContext();
            // This runs outside the try. A failure in the member lookup reaches the caller as it
            // is, not wrapped in TimeOutException.
            String memberId = cc.getMemberInfo(null).idMember;

            try{

                // A token is fetched on every call, inside the try. An IOException from it
                // propagates, and other failures surface as TimeOutException.
                String token = TokenHelper.getToken(this);

                String data = proxy.getServerMemberUserAction(
                        serverActionGetConfigCarpool,
                        cc.getCurrentIdClub(),
                        cc.getKeyParamWSUserId(),
                        memberId,
                        String.valueOf(ClubConstants.VERSION_CODE),
                        serverDeviceValue,
                        cc.getUserType(),
                        token);

                if(data == null || TextUtils.isEmpty(data)) return null;

                // The request has already gone out when this check runs. Without a mapper the
                // reply is discarded and null is returned.
                if(mMapper==null) return null;

                // The anonymous TypeReference keeps the generic argument at runtime, so Jackson
                // builds a CarpoolConfig for data rather than a map. The cast below is only sound
                // while the two types match.
                ClubServerResponse<?> response = mMapper.readValue(data, new TypeReference<ClubServerResponse<CarpoolConfig>>(){});

                // The status flag is checked before data. A false status becomes a
                // ServerDataException carrying the server's message, even if data is present.
                if(!response.status) throw new ServerDataException(response.message);
                if(response.data==null) return null;

                return (CarpoolConfig) response.data;

            }catch (JsonProcessingException jpe){
                // JsonProcessingException is a subclass of IOException, so this catch has to stay
                // ahead of the IOException one or it would be unreachable. A parse failure is only
                // logged, and the method then falls through to return null instead of throwing.
                Log.d("json_Error",jpe.toString());
            }catch (IOException ioe){
                throw ioe;
            }catch (ServerDataException s1){
                throw s1;
            }catch (Exception e){
                // Everything else thrown inside the try is reported as a timeout and its cause is
                // dropped. That includes runtime errors from the token lookup, from a null proxy
                // and from the casts.
                throw new TimeOutException();
            }

        }
        return null;
    }


    /**
     * Same contract as getCarpoolConfig, but for a list of carpool offers narrowed by filtidx.
     */
    public List<CarpoolResponse> getCarpoolAvalaibles(String filtidx) throws IOException, TimeOutException, ServerDataException {
        if(gContext != null){

            ClubContext cc = ((ClubApplication) gContext.getApplicationContext()).getContext();
            String memberId = cc.getMemberInfo(null).idMember;

            try{

                String token = TokenHelper.getToken(this);

                // filtidx goes in second position, right after the action name and before the club
                // id.
                String data = proxy.getCarpoolAvalaiblesAction(
                        serverActionGetCarpoolAvalaibles,
                        filtidx,
                        cc.getCurrentIdClub(),
                        cc.getKeyParamWSUserId(),
                        memberId,
                        String.valueOf(ClubConstants.VERSION_CODE),
                        serverDeviceValue,
                        cc.getUserType(),
                        token);

                if(data == null || TextUtils.isEmpty(data)) return null;

                if(mMapper==null) return null;

                ClubServerResponse<?> response = mMapper.readValue(data, new TypeReference<ClubServerResponse<List<CarpoolResponse>>>(){});

                if(!response.status) throw new ServerDataException(response.message);
                if(response.data==null) return null;

                // This is an unchecked cast. The element type is guaranteed only by the
                // TypeReference above, so a mismatch would show up later, when the caller reads an
                // element.
                return (List<CarpoolResponse>) response.data;

            }catch (JsonProcessingException jpe){
                Log.d("json_Error",jpe.toString());
            }catch (IOException ioe){
                throw ioe;
            }catch (ServerDataException s1){
                throw s1;
            }
            catch (Exception e){
                throw new TimeOutException();
            }

        }
        return null;
    }

    /**
     * Same contract as getCarpoolConfig, returning the member's published trips as a list.
     */
    public List<CarpoolResponse> getCarpoolMyPublications() throws IOException, TimeOutException, ServerDataException {
        if(gContext != null){

            ClubContext cc = ((ClubApplication) gContext.getApplicationContext()).getContext();
            String memberId = cc.getMemberInfo(null).idMember;

            try{

                String token = TokenHelper.getToken(this);

                String data = proxy.getServerMemberUserAction(
                        serverActionGetMyPublicationsCarpool,
                        cc.getCurrentIdClub(),
                        cc.getKeyParamWSUserId(),
                        memberId,
                        String.valueOf(ClubConstants.VERSION_CODE),
                        serverDeviceValue,
                        cc.getUserType(),
                        token);

                if(data == null || TextUtils.isEmpty(data)) return null;
                if(mMapper==null) return null;

                ClubServerResponse<?> response = mMapper.readValue(data, new TypeReference<ClubServerResponse<List<CarpoolResponse>>>(){});

                if(!response.status) throw new ServerDataException(response.message);
                if(response.data==null) return null;

                return (List<CarpoolResponse>) response.data;

            }catch (JsonProcessingException jpe){
                Log.d("json_Error",jpe.toString());
            }catch (IOException ioe){
                throw ioe;
            }catch (ServerDataException s1){
                throw s1;
            }
            catch (Exception e){
                throw new TimeOutException();
            }

        }
        return null;
    }


    /**
     * Same contract as getCarpoolConfig, returning the member's requested trips.
     */
    public List<CarpoolMyRequest> getCarpoolMyRequests() throws IOException, TimeOutException, ServerDataException {
        if(gContext != null){

            ClubContext cc = ((ClubApplication) gContext.getApplicationContext()).getContext();
            String memberId = cc.getMemberInfo(null).idMember;

            try{

                String token = TokenHelper.getToken(this);

                String data = proxy.getServerMemberUserAction(
                        serverActionGetMyRequestCarpool,
                        cc.getCurrentIdClub(),
                        cc.getKeyParamWSUserId(),
                        memberId,
                        String.valueOf(ClubConstants.VERSION_CODE),
                        serverDeviceValue,
                        cc.getUserType(),
                        token);

                if(data == null || TextUtils.isEmpty(data)) return null;
                if(mMapper==null) return null;

                ClubServerResponse<?> response = mMapper.readValue(data, new TypeReference<ClubServerResponse<List<CarpoolMyRequest>>>(){});

                if(!response.status) throw new ServerDataException(response.message);
                if(response.data==null) return null;

                return (List<CarpoolMyRequest>) response.data;

            }catch (JsonProcessingException jpe){
                Log.d("json_Error",jpe.toString());
            }catch (IOException ioe){
                throw ioe;
            }catch (ServerDataException s1){
                throw s1;
            }
            catch (Exception e){
                throw new TimeOutException();
            }

        }
        return null;
    }

    /**
     * Same contract as getCarpoolConfig, for the timetable reservation configuration.
     */
    public ReservationsTimeTableConfig getReservationsTimeTableConfig() throws IOException, TimeOutException, ServerDataException {
        if(gContext != null){

            ClubContext cc = ((ClubApplication) gContext.getApplicationContext()).getContext();
            String memberId = cc.getMemberInfo(null).idMember;

            try{

                String token = TokenHelper.getToken(this);

                String data = proxy.getServerMemberUserAction(
                        serverActionReservationsTimeTableConfig,
                        cc.getCurrentIdClub(),
                        cc.getKeyParamWSUserId(),
                        memberId,
                        String.valueOf(ClubConstants.VERSION_CODE),
                        serverDeviceValue,
                        cc.getUserType(),
                        token);

                if(data == null || TextUtils.isEmpty(data)) return null;
                if(mMapper==null) return null;

                ClubServerResponse<?> response = mMapper.readValue(data, new TypeReference<ClubServerResponse<ReservationsTimeTableConfig>>(){});

                if(!response.status) throw new ServerDataException(response.message);
                if(response.data==null) return null;

                return (ReservationsTimeTableConfig) response.data;

            }catch (JsonProcessingException jpe){
                Log.d("json_Error",jpe.toString());
            }catch (IOException ioe){
                throw ioe;
            }catch (ServerDataException s1){
                throw s1;
            }
            catch (Exception e){
                throw new TimeOutException();
            }

        }
        return null;
    }

    /**
     * A false status puts serverErrorResponse and a space in front of the server message.
     * childId is sent as the last argument, after the token.
     */
    public List<ClubReservationsTimeTableService> getReservationsTimeTableServices(String childId) throws IOException, TimeOutException,
            ServerDataException {
        if(gContext != null){

            ClubContext cc = ((ClubApplication) gContext.getApplicationContext()).getContext();
            String memberId = cc.getMemberInfo(null).idMember;

            try{

                String token = TokenHelper.getToken(this);

                String data = proxy.getReservationsTimeTableServices(
                        serverActionReservationsTimeTableServices,
                        cc.getCurrentIdClub(),
                        cc.getKeyParamWSUserId(),
                        memberId,
                        String.valueOf(ClubConstants.VERSION_CODE),
                        serverDeviceValue,
                        cc.getUserType(),
                        token,
                        childId);

                if(data == null || TextUtils.isEmpty(data)) return null;
                if(mMapper==null) return null;

                ClubServerResponse<?> response = mMapper.readValue(data, new TypeReference<ClubServerResponse<List<ClubReservationsTimeTableService>>>(){});

                // There is no separate data check. A successful reply without data returns null,
                // the same as an empty body.
                if(!response.status) throw new ServerDataException(serverErrorResponse +" "+response.message);

                return (List<ClubReservationsTimeTableService>) response.data;

            }catch (JsonProcessingException jpe){
                Log.d("json_Error",jpe.toString());
            }catch (IOException ioe){
                throw ioe;
            }catch (ServerDataException s1){
                throw s1;
            }
            catch (Exception e){
                throw new TimeOutException();
            }

        }
        return null;
    }

    /**
     * Same shape as getReservationsTimeTableServices with no extra argument. Null data is returned
     * as null, not treated as an error.
     */
    public List<ReservationsTimeTableChild> getReservationsTimeTableChild() throws IOException, TimeOutException,
            ServerDataException {
        if(gContext != null){

            ClubContext cc = ((ClubApplication) gContext.getApplicationContext()).getContext();
            String memberId = cc.getMemberInfo(null).idMember;

            try{

                String token = TokenHelper.getToken(this);

                String data = proxy.getServerMemberUserAction(
                        serverActionReservationsTimeTableChildList,
                        cc.getCurrentIdClub(),
                        cc.getKeyParamWSUserId(),
                        memberId,
                        String.valueOf(ClubConstants.VERSION_CODE),
                        serverDeviceValue,
                        cc.getUserType(),
                        token);

                if(data == null || TextUtils.isEmpty(data)) return null;
                if(mMapper==null) return null;

                ClubServerResponse<?> response = mMapper.readValue(data, new TypeReference<ClubServerResponse<List<ReservationsTimeTableChild>>>(){});

                if(!response.status) throw new ServerDataException(serverErrorResponse +" "+response.message);

                return (List<ReservationsTimeTableChild>) response.data;

            }catch (JsonProcessingException jpe){
                Log.d("json_Error",jpe.toString());
            }catch (IOException ioe){
                throw ioe;
            }catch (ServerDataException s1){
                throw s1;
            }
            catch (Exception e){
                throw new TimeOutException();
            }

        }
        return null;
    }

    /**
     * Same shape as getReservationsTimeTableChild, returning the member's own timetable
     * reservations.
     */
    public List<ReservationsTimeTableMyReservations> getReservationsTimeTableMyReservations() throws IOException,
            TimeOutException, ServerDataException {
        if(gContext != null){

            ClubContext cc = ((ClubApplication) gContext.getApplicationContext()).getContext();
            String memberId = cc.getMemberInfo(null).idMember;

            try{

                String token = TokenHelper.getToken(this);

                String data = proxy.getServerMemberUserAction(
                        serverActionReservationsTimeTableMyReservations,
                        cc.getCurrentIdClub(),
                        cc.getKeyParamWSUserId(),
                        memberId,
                        String.valueOf(ClubConstants.VERSION_CODE),
                        serverDeviceValue,
                        cc.getUserType(),
                        token);

                if(data == null || TextUtils.isEmpty(data)) return null;
                if(mMapper==null) return null;

                ClubServerResponse<?> response = mMapper.readValue(data, new TypeReference<ClubServerResponse<List<ReservationsTimeTableMyReservations>>>(){});

                if(!response.status) throw new ServerDataException(serverErrorResponse +" "+response.message);

                return (List<ReservationsTimeTableMyReservations>) response.data;

            }catch (JsonProcessingException jpe){
                Log.d("json_Error",jpe.toString());
            }catch (IOException ioe){
                throw ioe;
            }catch (ServerDataException s1){
                throw s1;
            }
            catch (Exception e){
                throw new TimeOutException();
            }

        }
        return null;
    }

    /**
     * childId and serviceId are sent after the token, in that order. Swapping them changes the
     * request without any compile error.
     */
    public List<ReservationsTimeTableElements> getReservationsTimeTableElements(String childId, String serviceId) throws IOException,
            TimeOutException, ServerDataException {
        if(gContext != null){

            ClubContext cc = ((ClubApplication) gContext.getApplicationContext()).getContext();
            String memberId = cc.getMemberInfo(null).idMember;

            try{

                String token = TokenHelper.getToken(this);

                String data = proxy.getReservationsTimeTableElements(
                        serverActionReservationsTimeTableElements,
                        cc.getCurrentIdClub(),
                        cc.getKeyParamWSUserId(),
                        memberId,
                        String.valueOf(ClubConstants.VERSION_CODE),
                        serverDeviceValue,
                        cc.getUserType(),
                        token,
                        childId,
                        serviceId);

                if(data == null || TextUtils.isEmpty(data)) return null;
                if(mMapper==null) return null;

                ClubServerResponse<?> response = mMapper.readValue(data, new TypeReference<ClubServerResponse<List<ReservationsTimeTableElements>>>(){});

                if(!response.status) throw new ServerDataException(response.message);
                if(response.data==null) return null;

                return (List<ReservationsTimeTableElements>) response.data;

            }catch (JsonProcessingException jpe){
                Log.d("json_Error",jpe.toString());
            }catch (IOException ioe){
                throw ioe;
            }catch (ServerDataException s1){
                throw s1;
            }
            catch (Exception e){
                throw new TimeOutException();
            }

        }
        return null;
    }



    /**
     * This sends the memberId given by the caller rather than the current member's. Because
     * getMemberInfo is never called here, this method cannot fail on that lookup.
     */
    public BenefitConfiguration getConfigBenefit(String memberId) throws IOException, TimeOutException, ServerDataException {
        if (gContext != null) {

            ClubContext cc = ((ClubApplication) gContext.getApplicationContext()).getContext();

            try {

                String token = TokenHelper.getToken(this);

                String data = proxy.getServerMemberUserAction(
                        serverActionGetConfigBenefits,
                        cc.getCurrentIdClub(),
                        cc.getKeyParamWSUserId(),
                        memberId,
                        String.valueOf(ClubConstants.VERSION_CODE),
                        serverDeviceValue,
                        cc.getUserType(),
                        token);

                if(data == null || TextUtils.isEmpty(data)) return null;
                if(mMapper==null) return null;

                ClubServerResponse<?> response = mMapper.readValue(data, new TypeReference<ClubServerResponse<BenefitConfiguration>>() {});

                if (!response.status) throw new ServerDataException(response.message);
                if (response.data == null) return null;

                return (BenefitConfiguration) response.data;

            } catch (JsonProcessingException jpe){
                Log.d("json_Error",jpe.toString());
            }
            catch (IOException ioe) {
                throw ioe;
            } catch (ServerDataException s1) {
                throw s1;
            } catch (Exception e) {
                throw new TimeOutException();
            }

        }
        return null;
    }

    /**
     * idReservation goes in second position, after the action name.
     */
    public ClubServerResponse<PayReservationLaterReservation> getDataPayReservation(String idReservation) throws IOException,TimeOutException,
            ServerDataException {
        if(gContext != null){

            ClubContext cc = ((ClubApplication) gContext.getApplicationContext()).getContext();
            String memberId = cc.getMemberInfo(null).idMember;

            try{

                String token = TokenHelper.getToken(this);

                String data = proxy.getReservationPayParams(
                        serverActionPayReservationParameters,
                        idReservation,
                        cc.getCurrentIdClub(),
                        cc.getKeyParamWSUserId(),
                        memberId,
                        String.valueOf(ClubConstants.VERSION_CODE),
                        serverDeviceValue,
                        cc.getUserType(),
                        token);

                if(data == null || TextUtils.isEmpty(data)) return null;
                if(mMapper==null) return null;

                // This returns the whole wrapper without reading status. The caller must check
                // status and message itself, and a server-side failure never raises
                // ServerDataException here.
                return mMapper.readValue(data, new TypeReference<ClubServerResponse<PayReservationLaterReservation>>(){});

            }catch (JsonProcessingException jpe){
                Log.d("json_Error",jpe.toString());
            }catch (IOException ioe){
                throw ioe;
            }catch (ServerDataException s1){
                throw s1;
            }
            catch (Exception e){
                throw new TimeOutException();
            }

        }
        return null;
    }

    /**
     * Unlike most methods here, a successful reply without data throws ServerDataException. So a
     * non-null result always means the server supplied data.
     */
    public List<TicketDiscount> getTicketsServiceReservation(String idActivity,String idTipoEntrada,String idMember) throws IOException,TimeOutException,
            ServerDataException {
        if(gContext != null){

            ClubContext cc = ((ClubApplication) gContext.getApplicationContext()).getContext();

            try{

                String token = TokenHelper.getToken(this);

                // The arguments are positional, and the proxy takes idMember, idTipoEntrada and
                // idActivity in the reverse of this method's parameter order.
                String data = proxy.getServerServiceMemberAction(
                        servergetActionTicketDiscountReservation,
                        cc.getCurrentIdClub(),
                        idMember,
                        idTipoEntrada,
                        idActivity,
                        String.valueOf(ClubConstants.VERSION_CODE),
                        serverDeviceValue,
                        cc.getUserType(),
                        token);

                if(data == null || TextUtils.isEmpty(data))  return null;
                if(mMapper==null) return null;

                ClubServerResponse<?> response = mMapper.readValue(data, new TypeReference<ClubServerResponse<List<TicketDiscount>>>(){});

                if(!response.status) throw new ServerDataException(serverErrorResponse+" "+response.message);
                // Here a reply with no data counts as an error, unlike the carpool and config
                // calls, which return null for it.
                if(response.data==null) throw new ServerDataException(serverErrorResponse+" "+response.message);

                return (List<TicketDiscount>) response.data;

            }catch (JsonProcessingException jpe){

                Log.d("json_Error",jpe.toString());

            }catch (IOException ioe){
                throw ioe;
            }catch (ServerDataException s1){
                throw s1;
            }
            catch (Exception e){
                throw new TimeOutException();
            }

        }
        return null;
    }

    /**
     * Same contract as getTicketsServiceReservation, returning the external guest fields.
     */
    public List<ClubField> getExternalGuestFieldsService(String idActivity,String idTipoEntrada,String idMember) throws IOException,TimeOutException,
            ServerDataException {
        if(gContext != null){

            ClubContext cc = ((ClubApplication) gContext.getApplicationContext()).getContext();

            try{

                String token = TokenHelper.getToken(this);

                // The arguments keep the same reversed order as the ticket discount call.
                String data = proxy.getServerServiceMemberAction(
                        servergetActionExternalGuestReservation,
                        cc.getCurrentIdClub(),
                        idMember,
                        idTipoEntrada,
                        idActivity,
                        String.valueOf(ClubConstants.VERSION_CODE),
                        serverDeviceValue,
                        cc.getUserType(),
                        token);

                if(data == null || TextUtils.isEmpty(data)) return null;
                if(mMapper==null) return null;

                ClubServerResponse<?> response = mMapper.readValue(data, new TypeReference<ClubServerResponse<List<ClubField>>>(){});

                if(!response.status) throw new ServerDataException(serverErrorResponse+" "+response.message);
                if(response.data==null) throw new ServerDataException(serverErrorResponse+" "+response.message);

                return (List<ClubField>) response.data;

            }catch (JsonProcessingException jpe){

                Log.d("json_Error",jpe.toString());

            }catch (IOException ioe){
                throw ioe;
            }catch (ServerDataException s1){
                throw s1;
            }
            catch (Exception e){
                throw new TimeOutException();
            }

        }
        return null;
    }
}
