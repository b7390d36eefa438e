package clubs.zerotwo.com.miclubapp.net;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import clubs.zerotwo.com.miclubapp.ClubApplication;
import clubs.zerotwo.com.miclubapp.ClubContext;
import clubs.zerotwo.com.miclubapp.employees.wrappers.access.ClubLogGuest;
import clubs.zerotwo.com.miclubapp.employees.wrappers.access2.ClubAccess2Configuration;
import clubs.zerotwo.com.miclubapp.employees.wrappers.access2.ClubAccess2Guest;
import clubs.zerotwo.com.miclubapp.employees.wrappers.access2.ClubAccess2Object;
import clubs.zerotwo.com.miclubapp.wrappers.ClubServerResponse;
import clubs.zerotwo.com.miclubapp.wrappers.candidates.ClubCandidate;
import clubs.zerotwo.com.miclubapp.wrappers.contactRegister.ClubHistoryContactRegister;
import clubs.zerotwo.com.miclubapp.wrappers.deliverymen.DeliveryMen;
import clubs.zerotwo.com.miclubapp.wrappers.labor.ClubLaborConfiguration;
import clubs.zerotwo.com.miclubapp.wrappers.labor.ClubLaborMyPermissions;
import clubs.zerotwo.com.miclubapp.wrappers.labor.VacationDate;
import clubs.zerotwo.com.miclubapp.wrappers.vaccination.ClubVaccineBrand;
import clubs.zerotwo.com.miclubapp.wrappers.vaccination.ClubVaccineConfiguration;
import clubs.zerotwo.com.miclubapp.wrappers.vaccination.ClubVaccineUserInformation;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.IOException;
import java.util.List;

/**
 * This class sends one action per method through the REST proxy and parses the JSON envelope into
 * ClubServerResponse. On any failure a method returns null, throws ServerDataException when the
 * server reports a failed status, rethrows IOException, or wraps everything else as
 * TimeOutException.
 */
public class ClubServiceClient {
    String serverDeviceValue = "Android";
    String serverErrorResponse = "";
    String serverErrorData = "";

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

    String serverActionGetConfigAccess2 = "getconfiguracionautorizaciones";
    String serverActionVerifyDocument2 = "getinvitadodocumento2";
    String serverActionGetStoryAccess2 = "gethistorialaccesosinvitado";
    String serverActionGetObjectsAccess2 = "getobjetossugeridosinvitado";

    /**
     * Both proxy and gContext must be set before any call. With a null gContext every method
     * returns null without making a request.
     */
    ClubServiceRestPort proxy;
    Context gContext;

    /**
     * The mapper is needed for parsing. When it is null, responses are fetched but discarded.
     */
    private ObjectMapper mMapper;
    /**
     * These are inner, non-static classes, so they can only be created from within an instance of
     * ClubServiceClient. Callers can still catch them by type.
     */
    public class TimeOutException extends Exception {
    }

    public class ServerDataException extends Exception {
        public ServerDataException(String message) {
            super(message);
        }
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
            String getResponse = proxy.getServerMemberUserAction(serverActionGetCandidates, myContext.getCurrentIdClub(), myContext.getKeyParamWSUserId(), usuario, "46", serverDeviceValue, myContext.getUserType(), token);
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
            String getResponse = proxy.getServerMemberUserAction(serverActionGetContactsRegisterHistory, currentClub, myContext.getKeyParamWSUserId(), userId, "46", serverDeviceValue, myContext.getUserType(), token);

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
        } catch (IOException e) {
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
            String getResponse = proxy.getServerMemberUserAction(serverActionGetConfigVaccine, myContext.getCurrentIdClub(), myContext.getKeyParamWSUserId(), userId, "46", serverDeviceValue, myContext.getUserType(), token);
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
            String getResponse = proxy.getServerMemberUserAction(serverActionGetInfoUserVaccine, myContext.getCurrentIdClub(), myContext.getKeyParamWSUserId(), userId, "46", serverDeviceValue, myContext.getUserType(), token);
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
            String getResponse = proxy.getServerAction(serverActionGetVaccines, myContext.getCurrentIdClub(), "46", serverDeviceValue, myContext.getUserType(), token);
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
            String getResponse = proxy.getServerMemberUserAction(serverActionGetConfigLabor, myContext.getCurrentIdClub(), myContext.getKeyParamWSUserId(), userId, "46", serverDeviceValue, myContext.getUserType(), token);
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
                    user_id, type, create_date, start_date, days, "46", serverDeviceValue, myContext.getUserType(), token);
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
            String getResponse = proxy.getServerMemberUserAction(serverActionGetMyPermissionsLabor, myContext.getCurrentIdClub(), myContext.getKeyParamWSUserId(), userId, "46", serverDeviceValue, myContext.getUserType(), token);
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
            String getResponse = proxy.getServerMemberUserActionTag(serverAction, myContext.getCurrentIdClub(), myContext.getKeyParamWSUserId(), userCorg, doc_num, "46", serverDeviceValue, myContext.getUserType(), token);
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
            String getResponse = proxy.getServerAction(serverActionGetConfigAccess2, myContext.getCurrentIdClub(), "46", serverDeviceValue, myContext.getUserType(), token);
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
            String getResponse = proxy.getGuestDocument(serverActionVerifyDocument2, document, myContext.getCurrentIdClub(), "46", serverDeviceValue, myContext.getUserType(), token);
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
            String getResponse = proxy.getGuestAccess2Action(serverActionGetObjectsAccess2, type_auth_id, invited_id, accountId, myContext.getCurrentIdClub(), "46", serverDeviceValue, myContext.getUserType(), token);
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
            String getResponse = proxy.getGuestAccess2Action(serverActionGetStoryAccess2, type_auth_id, invited_id, accountId, myContext.getCurrentIdClub(), "46", serverDeviceValue, myContext.getUserType(), token);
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
}
