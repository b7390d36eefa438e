package clubs.zerotwo.com.miclubapp.net;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import clubs.zerotwo.com.miclubapp.ClubApplication;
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

/**
 * Client for the club web service: it builds the request for each action, checks the status flag
 * in the reply, decodes the payload and stores the result in ClubContext. init() must run once
 * proxy and gContext are set, or no reply is parsed.
 */
public class ClubServiceClient {

    public class TimeOutException extends Exception {

    }

    public class ServerDataException extends Exception {

        public ServerDataException(String message) {
            super(message);
        }
    }

    private ObjectMapper mMapper;
    /**
     * 30 * 1000 = 30,000 ms, which is 30 seconds.
     */
    private static final int CONNECTION_TIME_OUT = 30 * 1000;
    private static final int READ_TIME_OUT = 30 * 1000;

    ClubServiceRestPort proxy;
    Context gContext;

    String serverErrorLoginData;

    String baseUrl          = "https://www.members-portal.example/services/club.php";

    String serverAppVersion = "AppVersion";
    String serverDevice     = "Dispositivo";
    String serverTypeApp    = "TipoApp";

    String serverDeviceValue = "Android";

    String serverActionSplash = "siteoption";
    String serverActionLogin  = "getsocio";
    String serverActionInfoMember = "getinfosocio";
    String serverActionRecoverPassword = "getrecuperarclave";
    String serverActionRecoverEmployeePassword = "getrecuperarclaveempleado";
    String serverActionRestaurants = "getrestaurante";
    String serverActionEmployeeGalleries = "getgaleriaempleados";
    String serverActionServices = "getservicios";
    String serverActionElementsService = "getelementos";
    String serverActionDatesService = "getfechasdisponiblesservicio";
    String serverActionElementsDateService = "getdisponiblidadelementoservicio";
    String serverActionGolfCourses = "getcampos";
    String serverActionHoursService = "gethoras";
    String serverActionHoursElementService = "getdisponiblidadelemento";
    String serverActionHoursWithoutElementService = "gethoradisponible";
    String serverActionElementsHourService = "getdisponiblidadfechahora";
    String serverActionMembers = "getsociosclub";
    String serverErrorResponse="";
    String serverActionGolfTeeService = "getdisponibilidadcampo";
    String serverErrorData = "";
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
    String serverActionIsUserChangedPhoto = "getactualizarfotosocio";
    String serverActionIsEmployeeChangedPhoto = "getactualizarfotoempleado";
    String serverActionCanUserBeAdded = "verificarsociogrupo";
    String serverActionAssistants = "getauxiliares";
    String serverActionModes = "getmodalidades";
    String serverActionAssociatedReservations = "getreservaasociada";

    String serverActionPreviousGuestMember = "getmisinvitados";
    String serverActionAccessParameters = "getparametroacceso";
    String serverActionAccessEmployeeParameters = "getparametrosempleados";
    String serverActionBeneficiaries = "getbeneficiarios";
    String serverActionBillings = "getfactura";

    String serverActionHandicapUserCode = "getusuariocodigofedegolf";
    String serverActionHandicapUserName = "getusuarionombrefedegolf";
    String serverActionFedeClub = "getclubfedegolf";
    String serverActionFedeField = "getcanchafedegolf";
    String serverActionFedeBrand = "getmarcafedegolf";
    String serverActionFedegolfCardUser = "carnefedegolf";
    String serverActionFedeHandicap = "gethandicapfedegolf";
    String serverActionFedeGamesHandicap = "getgamesjugador";
    String serverActionFedeDetailHandicap = "getgamesfedegolf";
    String serverActionAds = "getpublicidad";

    String serverActionClubExchange = "getlistaclubes";
    String serverActionExchangeMember = "getsolicitudcanje";

    String serverActionSchoolStudents = "getestudiantes";
    String serverActionSchoolValidate = "validasegundaclave";
    String serverActionAuthsMember = "getmisautorizacionessalida";
    String serverActionSchoolDelete = "cancelaautorizacionsalida";

    String serverActionRoomsHotel = "getvalidafecha";
    String serverActionGuestHotel = "getmisinvitadoshotel";
    String serverActionHotelResMember = "getmisreservashotel";
    String serverActionConfHotel = "getconfiguracionhotel";

    String serverActionMemberNotification = "getnotificaciones";

    String serverActionCategoryClassifieds = "getcatagoriaclasificado";
    String serverActionClassifieds = "getclasificado";
    String serverActionCloseSession = "setcerrarsesion";
    String serverActionValidatePayRes = "validapagoreserva";
    String serverActionValidatePayHotel = "validapagoreservahotel";

    String serverContactComments = "getcalificaciondirectorio";
    String serverContactMemberComments = "getcalificaciondirectoriosocios";

    String serverGetSubmodules = "getsubmodulo";
    String serverActionWebModule = "getmodulowebview";

    String serverActionHistoryGuestV1 = "getingresosalidainvitadov1";

    String serverActionHistoryGuestV2 = "getingresosalidaautorizacionesinvitados";
    String serverActionHistoryContractors = "getingresosalidaautorizacionescontratista";

    String serverActionVerifyDocument = "getinvitadodocumento";
    String serverActionGetPQRStates = "getestadopqr";
    String serverActionSchedule = "getagenda";
    String serverGetMail = "getcorrespondencia";
    String serverGetMailTypes = "gettipocorrespondencia";
    String userToken = "YOUR_TOKEN_USER";
    String pwdToken = "YOUR_TOKEN_PASSWORD";
    String actionGetToken = "gettoken";
    String serverGetMailConfig = "getconfiguracioncorrespondencia";
    String serverActionGetNewsConfig = "getconfiguracionnoticias";
    String serverClassifiedConfig = "getconfiguracionclasificado";
    String serverActionSearchTag = "getpresalida";

    String serverGetGuestDynamic = "getcamposinvitados";
    String serverGetCofigGuest = "getconfiguracioninvitadosv1";
    String serverGetContractorDynamic = "getcamposcontratista";

    String serverActionBenefits = "getbeneficio";
    String serverActionCategoryBenefits = "getcategoriabeneficio";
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
    String serverActionPollConfig = "getconfiguracionencuesta";
    String serverActionFieldsAccess = "getcampoacceso";

    String serverActionGetDiagnosicFields = "getdiagnostico";
    String serverActionGetContactRegConfig = "getconfiguracionregistrocontacto";

    String actionWorkingTools = "getdotacion";

    String serverActionGetConfigScorePoll = "getconfiguracionencuestacalificacion";
    String serverActionGetScorePoll = "getencuestacalificacion";

    String serverActionGetRoutes = "getrutas";
    String serverActionGetUsersRoute = "getpersonasruta";
    String setFlagsAction="getverificaaccion";
    String serverActionGetLocalNotification="getnoticacionlocal";
    String serverActionLabels="getlabels";

    String serverActionGetFaqConfig="getconfiguracionfaq";
    String serverActionCategoryFaq="getcategoriasfaq";
    String serverActionGetQuestionsFaq="getpreguntasfaq";
    String serverActionGetMovilityFields="getmovilidad";

    String serverGetAknowledge="getconfiguracionreconocimiento";
    String serverGetCategoryAknowledge="getcategoriareconocimiento";
    String serverGetAknowledgeGroup="getgruporeconocimiento";
    String serverActionAcknowledgeHistory="getreconocimientoenviado";

    String serverActionGetReservationsTurnTypes="gettiporeserva";
    String serverActionGetDiagnosicHistory="getmisdiagnosticos";

    String serverActionGetPasalapaginaInfo="getconfiguracionpasalapagina";
    String servergetActionServicesReservation="getserviciosadicionales";

    String serverActionGetPaGoConfig="getconfiguracionpago";

    String serverActionCandidatesConfig="getconfiguracionpostulados";
    String serverActionGetCandidates="getpostulados";
    String serverActionGetContactsRegisterHistory="getmisregistroscontactos";
    String serverActionGetConfigVaccine="getconfiguracionvacunacionv2";
    String serverActionGetVaccines="getvacunasv2";
    String serverActionGetInfoUserVaccine="getinformacionvacunacionv2";

    String serverActionGetConfigLabor="getconfiguracionlaboral";
    String serverActionGetEndDateLabor="getlaboralcalculafechafin";
    String serverActionGetMyPermissionsLabor="getmissolicitudeslaborales";
    String serverActionGetVacationsApproval="getsolicitudeslaboralesporaprobar";
    String serverActionGetVacationsApprovalFilter="getfiltrosolicitudeslaboralesporaprobar";

    String serverActionGetFilterTextElements="getfiltroelementoportexto";
    String serverActionGetFilterListElements="getfiltroelementoporboton";

    String serverActionGetConfigAccess2="getconfiguracionautorizaciones";
    String serverActionVerifyDocument2="getinvitadodocumento2";
    String serverActionGetStoryAccess2="gethistorialaccesosinvitado";
    String serverActionGetObjectsAccess2="getobjetossugeridosinvitado";

    String serverActionGetSecurityMovilityConfig = "getconfiguracionseguridadvial";
    String serverActionGetSecurityMovility = "getseguridadvial";
    String serverActionGetSecurityCars = "getcarrosseguridadvial";
    String serverActionGetSecurityMovilityHistory = "gethistorialseguridadvial";

    String serverActionGetConfigFedegolf="getconfiguracionfedegolf";

    String serverActionGetConfigServicesTickets="getconfiguraciontaloneras";
    String serverActionGetServicesTickets="gettalonerasrevicios";
    String serverActionGetStateAccountTickets="getestadocuentataloneras";
    String serverActionValidateTicketBuy="validapagotalonera";
    String servergetActionCaddiesReservation="getcaddiesdisponibles";
    String servergetActionCategoryCaddiesReservation="getcategoriascaddies";
    String serverActionGetConfigCheckinLabor="getconfiguracioncheckinglaboral";
    String serverActionGetMyCheckingLabor="getmicheckinglaboral";
    String serverActionValidateFillDiagnosic="validarautodiagnosticousuario";
    String serverActionGetReservationConfig="getconfiguracionreservas";
    String serverActionGetReservationsCategories="getcategoriasreservas";
    String serverActionGetClubesAsociatedReservations="getclubesasociadosreserva";

    String serverActionGetConfigRequestCaddies="getconfiguracioncaddies";
    String serverActionGetClubesRequestCaddies="getclubescaddies";
    String serverActionGetServicesRequestCaddies="getservicioscaddies";
    String serverActionGetDatesRequestCaddies="getfechasdisponiblesserviciocaddies";
    String serverActionGetHourElementsRequestCaddies="getdisponibilidadelementoserviciocaddie";
    String serverActionGetCaddiesRequestCaddies="getcaddiesdisponiblescaddies";

    String serverActionGetStatusRequestCaddies="getestadosolicitudcaddierappi";
    String serverActionGetMemberRequestCaddies="getmisreservascaddiessocio";
    String serverActionGetEmployeeRequestCaddies="getmisreservascaddiesempleado";
    String serverActionGetScheduleCaddies="getmiagendacaddie";
    String serverActionGetEmployeeClubesRequestCaddies="getclubesagendacaddies";

    String serverActionRaffleServices="getserviciossorteoturnos";
    String serverActionRaffleDates="getfechassorteoturnos";
    String serverActionRaffleMembers="getsociossorteosclub";
    String serverActionRaffleElements="getelementofechasorteoturnos";
    String serverActionGetUserRaffleServices="getmisreservasorteoturnos";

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
    public void init() {
        mMapper = new ObjectMapper();
        // Lets reply keys bind whatever their case, so a key sent as "IDCLUB" still fills idClub.
        mMapper.configure(MapperFeature.ACCEPT_CASE_INSENSITIVE_PROPERTIES, true);

        proxy.setRootUrl(baseUrl);

        DingoHttpComponentsClientHttpRequestFactory httpRequestFactory = new DingoHttpComponentsClientHttpRequestFactory(gContext);

        // Replaces the template's default factory; the new one is built with gContext.
        proxy.getRestTemplate().setRequestFactory(httpRequestFactory);
        ((SimpleClientHttpRequestFactory) proxy.getRestTemplate().getRequestFactory()).setReadTimeout(ClubServiceClient.CONNECTION_TIME_OUT);
        ((SimpleClientHttpRequestFactory) proxy.getRestTemplate().getRequestFactory()).setConnectTimeout(ClubServiceClient.CONNECTION_TIME_OUT);
    }

    /**
     * Loads the club's site options and writes splashes, geo data, club info, login labels and app
     * modules into ClubContext. Returns null when activity is null, the reply is empty or it
     * cannot be parsed.
     */
    public ClubInformation getSystemParameters(Activity activity, String idMember) throws IOException,
            ClubServiceClient.TimeOutException, ClubServiceClient.ServerDataException {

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
                serverResponse = proxy.getServerAction(serverActionSplash, idClub, "46", serverDeviceValue, context.getUserType(), token);
            } else {
                serverResponse = proxy.getServerMemberUserAction(serverActionSplash, idClub
                        , context.getKeyParamWSUserId(), idMember
                        , "46", serverDeviceValue,
                        context.getUserType(), token);
            }

            // An empty reply, or a client whose init() has not run, is skipped without an error
            // and the method returns null.
            if (!TextUtils.isEmpty(serverResponse) && mMapper != null) {
                ClubServerResponse<List<ClubInformation>> result = mMapper.readValue(serverResponse, new TypeReference<ClubServerResponse<List<ClubInformation>>>() {});

                if (!result.status) {
                    throw new ClubServiceClient.ServerDataException(result.message);
                }

                if (result.data == null) {
                    throw new ClubServiceClient.ServerDataException(serverErrorData);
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
        } catch (Exception e) {
            // Any other failure is logged and reported as TimeOutException, and the original
            // exception is not kept.
            Log.d("info:exception_Error", e.toString());
            throw new ClubServiceClient.TimeOutException();
        }

        return clubInfo;
    }

    /**
     * Fetches the current member's details and stores them in ClubContext. Returns null when
     * gContext is null, the reply carries no data or it cannot be parsed.
     */
    public ClubMember getInfoMember(String serverData) throws IOException, ClubServiceClient.TimeOutException, ClubServiceClient.ServerDataException {

        if(gContext != null) {
            ClubContext context = ((ClubApplication) gContext.getApplicationContext()).getContext();
            SCManager manager =  SCManager.getInstance();
            ClubMember clubMember = null;

            // This runs outside the try, so anything ednc throws reaches the caller unwrapped
            // rather than as TimeOutException.
            String ednc = manager.ednc(serverData);

            try {
                String token = TokenHelper.getToken(this);

                MultiValueMap<String, Object> data = new LinkedMultiValueMap<String, Object>();

                // Form fields for the POST; "action" chooses the server operation and "TokenID"
                // carries the token from TokenHelper.
                data.add("action", this.serverActionInfoMember);
                data.add("data", ednc);
                data.add(this.serverAppVersion, "46");
                data.add(this.serverDevice, serverDeviceValue);
                data.add(this.serverTypeApp, context.getUserType());
                data.add("TokenID", token);
                data.add("IDClub", context.getCurrentIdClub());
                data.add("LANG", context.getCurrentLocaleLanguage());

                String serverResponse = proxy.setServerPost(data);

                // An empty reply, or a client whose init() has not run, is skipped without an
                // error and the method returns null.
                if (!TextUtils.isEmpty(serverResponse) && mMapper != null) {
                    // The payload is expected to be an encoded string. It is decoded with decnc
                    // and then parsed a second time, into ClubMember.
                    ClubServerResponse<String> result = mMapper.readValue(serverResponse, new TypeReference<ClubServerResponse>() {
                    });

                    if (!result.status) {
                        throw new ClubServiceClient.ServerDataException(result.message);
                    }

                    // A successful reply with no data returns null, and nothing is written to the
                    // context.
                    if (result.data == null) {
                        return null;
                    }

                    String data_decnc = manager.decnc(result.data);

                    clubMember = mMapper.readValue(data_decnc, new TypeReference<ClubMember>() {
                    });
                    // Replaces the stored member info with the newly parsed member.
                    context.writeMemberInfo(clubMember);
                }
            } catch (JsonProcessingException e) {
                // Parse errors are only logged; the method then returns null.
                Log.d("json_Error", e.toString());
            } catch (IOException e) {
                throw e;
            } catch (ClubServiceClient.ServerDataException serverDataException) {
                throw serverDataException;
            } catch (Exception e) {
                // Any other failure is reported as TimeOutException, and the original exception is
                // not kept.
                throw new ClubServiceClient.TimeOutException();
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
    public ClubMember login(Activity activity, String serverData) throws IOException, ClubServiceClient.TimeOutException, ClubServiceClient.ServerDataException {

        ClubMember clubMember = null;

        // Without an activity no request is made and null is returned.
        if (activity != null) {
            ClubContext context = ((ClubApplication) activity.getApplication()).getContext();

            try {
                String token = TokenHelper.getToken(this);

                MultiValueMap<String, Object> data = new LinkedMultiValueMap<String, Object>();

                data.add("action", this.serverActionLogin);
                // serverData is posted as given, unlike getInfoMember, which passes it through
                // ednc first.
                data.add("data", serverData);
                data.add(this.serverAppVersion, "46");
                data.add(this.serverDevice, serverDeviceValue);
                data.add(this.serverTypeApp, context.getUserType());
                data.add("TokenID", token);
                data.add("IDClub", context.getCurrentIdClub());
                data.add("LANG", context.getCurrentLocaleLanguage());

                String serverResponse = proxy.setServerPost(data);

                // An empty reply, or a client whose init() has not run, is skipped without an
                // error and the method returns null.
                if (!TextUtils.isEmpty(serverResponse) && mMapper != null) {
                    // The payload is expected to be an encoded string. It is decoded with decnc
                    // and then parsed a second time, into ClubMember.
                    ClubServerResponse<String> result = mMapper.readValue(serverResponse, new TypeReference<ClubServerResponse>() {
                    });

                    if (!result.status) {
                        throw new ClubServiceClient.ServerDataException(result.message);
                    }

                    // A successful reply with no data returns null, and nothing is written to the
                    // context.
                    if (result.data == null) {
                        return null;
                    }

                    SCManager manager =  SCManager.getInstance();
                    String data_decnc = manager.decnc(result.data);

                    clubMember = mMapper.readValue(data_decnc, new TypeReference<ClubMember>() {
                    });
                    context.writeMemberInfo(clubMember);
                    // Runs after the member is stored and uses the club id from the reply, not the
                    // current one from the context.
                    context.logaxz(activity, serverData, clubMember.idClub);
                }
            } catch (JsonProcessingException e) {
                // Parse errors are only logged; the method then returns null.
                Log.d("json_Error", e.toString());
            } catch (IOException e) {
                throw e;
            } catch (ClubServiceClient.ServerDataException serverDataException) {
                throw serverDataException;
            } catch (Exception e) {
                // Any other failure is reported as TimeOutException, and the original exception is
                // not kept.
                throw new ClubServiceClient.TimeOutException();
            }
        }
        return clubMember;
    }
}
