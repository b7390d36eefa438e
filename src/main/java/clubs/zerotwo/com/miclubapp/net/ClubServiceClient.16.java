package clubs.zerotwo.com.miclubapp.net;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import clubs.zerotwo.com.miclubapp.ClubApplication;
import clubs.zerotwo.com.miclubapp.ClubContext;
import clubs.zerotwo.com.miclubapp.wrappers.ClubSection;
import clubs.zerotwo.com.miclubapp.wrappers.ClubServerResponse;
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
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.IOException;
import java.util.List;

// Client that talks to the club web service.
public class ClubServiceClient {

    /**
     * These must be assigned before any call. A null gContext makes every method return null
     * without sending a request. A null proxy fails inside the try and surfaces as
     * TimeOutException.
     */
    Context gContext;
    ClubServiceRestPort proxy;
    private ObjectMapper mMapper;

    /**
     * Sent as the device parameter on every request.
     */
    String serverDeviceValue = "Android";
    String serverErrorResponse = "";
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
    String serverActionGetEmployeeClubesRequestCaddies ="getclubesagendacaddies";

    /**
     * These are inner, non-static classes, so each instance holds the client that created it.
     * Outside code names them as ClubServiceClient.TimeOutException and
     * ClubServiceClient.ServerDataException.
     */
    public class TimeOutException extends Exception {
    }
    public class ServerDataException extends Exception {
        public ServerDataException(String mensaje){
            super(mensaje);
        }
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
                String responseServer = proxy.getServerMemberUserAction(serverActionValidateFillDiagnosic, clubContext.getCurrentIdClub(), clubContext.getKeyParamWSUserId(), MemberIdUserLog, "46", serverDeviceValue, clubContext.getUserType(),token);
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
                String responseServer = proxy.getServerMemberUserAction(action, clubContext.getCurrentIdClub(), clubContext.getKeyParamWSUserId(), MemberIdUserLog, "46", serverDeviceValue, clubContext.getUserType(),token);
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
                String responseServer = proxy.getServerMemberUserAction(currentAction, clubContext.getCurrentIdClub(), clubContext.getKeyParamWSUserId(), MemberIdUserLog, "46", serverDeviceValue, clubContext.getUserType(),token);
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
                String responseServer = proxy.getServerMemberUserAction(serverActionGetReservationConfig, clubContext.getCurrentIdClub(), clubContext.getKeyParamWSUserId(), MemberIdUserLog, "46", serverDeviceValue, clubContext.getUserType(),token);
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
                String responseServer = proxy.getServerMemberUserAction(serverActionGetReservationsCategories, clubContext.getCurrentIdClub(), clubContext.getKeyParamWSUserId(), MemberIdUserLog, "46", serverDeviceValue, clubContext.getUserType(),token);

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
                String responseServer = proxy.getServerMemberUserAction(serverActionGetClubesAsociatedReservations, clubContext.getCurrentIdClub(), clubContext.getKeyParamWSUserId(), MemberIdUserLog, "46", serverDeviceValue, clubContext.getUserType(),token);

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
                String responseServer = proxy.getServerMemberUserAction(viewName, clubContext.getCurrentIdClub(), clubContext.getKeyParamWSUserId(), MemberIdUserLog, "46", serverDeviceValue, clubContext.getUserType(),token);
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
                    responseServer = proxy.getServerMemberAction(viewName, clubContext.getCurrentIdClub(), idFilterCountry, "46", serverDeviceValue, clubContext.getUserType(),token);
                else
                    responseServer = proxy.getServerExchangesCitiesAction(viewName, clubContext.getCurrentIdClub(), idFilterCountry, idFilterCity, "46", serverDeviceValue, clubContext.getUserType(),token);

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
                    responseServer = proxy.getServerMemberAction(viewName, clubContext.getCurrentIdClub(), idFilterCountry, "46", serverDeviceValue, clubContext.getUserType(),token);
                else
                    responseServer = proxy.getServerExchangesCitiesAction(viewName, clubContext.getCurrentIdClub(), idFilterCountry, idFilterCity, "46", serverDeviceValue, clubContext.getUserType(),token);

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
                String responseServer = proxy.getServerMemberUserAction(serverActionGetConfigRequestCaddies, clubContext.getCurrentIdClub(), clubContext.getKeyParamWSUserId(), MemberIdUserLog, "46", serverDeviceValue, clubContext.getUserType(),token);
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
                String responseServer = proxy.getServerMemberUserAction(currentAction, clubContext.getCurrentIdClub(), clubContext.getKeyParamWSUserId(), MemberIdUserLog, "46", serverDeviceValue, clubContext.getUserType(),token);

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
                String responseServer = proxy.getServiceCaddie(serverActionGetServicesRequestCaddies, clubContext.getCurrentIdClub(), idClub, clubContext.getKeyParamWSUserId(), MemberIdUserLog, "46", serverDeviceValue, clubContext.getUserType(),token);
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
                String responseServer = proxy.getDatesCaddie(serverActionGetDatesRequestCaddies, clubContext.getCurrentIdClub(), idClub, idService, clubContext.getKeyParamWSUserId(), MemberIdUserLog, "46", serverDeviceValue, clubContext.getUserType(),token);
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
}
