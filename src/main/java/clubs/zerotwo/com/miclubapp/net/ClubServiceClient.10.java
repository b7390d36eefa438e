package clubs.zerotwo.com.miclubapp.net;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import clubs.zerotwo.com.miclubapp.ClubApplication;
import clubs.zerotwo.com.miclubapp.ClubContext;
import clubs.zerotwo.com.miclubapp.wrappers.ClubServerResponse;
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
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.IOException;
import java.util.List;

/**
 * Client for the club web service. Each method sends an action name with the club id, the device
 * value, the user type and a token, parses the reply as a ClubServerResponse, and maps it to a
 * result, null, or one of the exceptions below.
 */
public class ClubServiceClient {


    /**
     * Every request goes through proxy. While it is null, each call ends in TimeOutException
     * through the generic catch.
     */
    ClubServiceRestPort proxy;
    /**
     * While mMapper is null, parsing is skipped and null is returned even when the server
     * answered.
     */
    private ObjectMapper mMapper;

    /**
     * This is a non-static inner class, so it can only be created with an enclosing client. It
     * carries the server message from a response whose status is false or, in some calls, whose
     * data is missing.
     */
    public class ServerDataException extends Exception {
        public ServerDataException(String message) {
            super(message);
        }
    }

    /**
     * Carries no message or cause. It stands for any failure not covered by IOException,
     * ServerDataException or JSON parsing, not only timeouts.
     */
    public class TimeOutException extends Exception {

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
                            "46",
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
                    "46",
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
                    "46",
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
                    "46",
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
                            "46",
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
                    "46",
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
                            "46",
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
                    "46",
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
                            "46",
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
                    "46",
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
                    "46",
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
                    "46",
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
                    "46",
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
                            "46",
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
     * Action names and values sent with the service calls
     */
    String serverDeviceValue = "Android";
    /**
     * Read only as the prefix of the voting config error message.
     */
    String serverErrorResponse = "";
    String serverActionBenefits = "getbeneficio";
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
     * Read only by the job calls, which have no Activity parameter.
     */
    Context gContext;
}
