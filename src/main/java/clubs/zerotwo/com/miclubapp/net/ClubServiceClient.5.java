package clubs.zerotwo.com.miclubapp.net;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import clubs.zerotwo.com.miclubapp.ClubApplication;
import clubs.zerotwo.com.miclubapp.ClubContext;
import clubs.zerotwo.com.miclubapp.wrappers.ClubServerResponse;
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
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.IOException;
import java.util.List;

/**
 * Wraps the club web-service actions that are called through proxy. Every public call follows the
 * same steps: read the club context from the application, fetch a token, call one proxy method,
 * then parse a ClubServerResponse envelope with Jackson. A false status always becomes
 * ServerDataException. A missing context, an empty body, a null mapper or unparsable JSON gives
 * null (or false) instead of an exception.
 */
public class ClubServiceClient {

    /**
     * Methods that take no Activity read the club context through this. When it is null they
     * return null without contacting the server.
     */
    Context gContext;

    ClubServiceRestPort proxy;

    //Server Variables
    String serverErrorResponse = "";
    String serverErrorData = "";
    /**
     * Sent as the device value on every request in this class.
     */
    String serverDeviceValue = "Android";

    /**
     * Members and employees call different actions, chosen per call from the user type in the club
     * context.
     */
    String serverActionIsUserChangedPhoto = "getactualizarfotosocio";
    String serverActionIsEmployeeChangedPhoto = "getactualizarfotoempleado";

    String serverActionAssistants = "getauxiliares";

    //Server Variables
    String serverActionModes = "getmodalidades";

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

    //Jackson
    private ObjectMapper mMapper;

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
                        userNumber, "46", serverDeviceValue, clubContext.getUserType(), jwt);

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
                        "46",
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
                        "46",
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
                String posResponse = proxy.getServerAction(action, clubContext.getCurrentIdClub(), "46", serverDeviceValue, clubContext.getUserType(), jwt);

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
                String szResult = proxy.getServerQueryActionUser(queryAction, clubContext.getCurrentIdClub(), accessUserNo, memberId, "46", serverDeviceValue, clubContext.getUserType(), jwt);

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
                String szResult = proxy.getServerQueryActionUser(queryAction, clubContext.getCurrentIdClub(), accessUserNo, memberId, "46", serverDeviceValue, clubContext.getUserType(), jwt);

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
                String posResponse = proxy.getBeneficiaries(serverActionBeneficiaries,requestType,nominaCode,guestNumber, clubContext.getCurrentIdClub(),guestAccessType,accessUserNo,"46",serverDeviceValue, clubContext.getUserType(),jwt);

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
                String posResponse = proxy.getDateInitEndMemberAction(serverActionBillings, clubContext.getCurrentIdClub(), memberNumber, dateInit, dateEnd, "46", serverDeviceValue, clubContext.getUserType(), jwt);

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
                String posResponse = proxy.getServerBillingDetailAction(requestType, clubContext.getCurrentIdClub(),billingNumber,seriesBilling, clubContext.getKeyParamWSUserId(), cardCode, "46", serverDeviceValue, clubContext.getUserType(),jwt);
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
                String posResponse = proxy.getFedegolfActionCode(serverActionHandicapUserCode, clubContext.getCurrentIdClub(),cardCode,"46",serverDeviceValue, clubContext.getUserType(),jwt);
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
                String posResponse = proxy.getHandicapUserByName(serverActionHandicapUserName, clubContext.getCurrentIdClub(), userName, "46", serverDeviceValue, clubContext.getUserType(),jwt);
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
                String posResponse = proxy.getFedegolfActionCode(serverActionFedeClub, clubContext.getCurrentIdClub(), clubId, "46", serverDeviceValue, clubContext.getUserType(),jwt);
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
                String posResponse = proxy.getFieldFedeGolf(serverActionFedeField, clubContext.getCurrentIdClub(), clubId, pkField, "46", serverDeviceValue, clubContext.getUserType(),jwt);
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
     * This is an inner, non-static class, so creating one needs a ClubServiceClient instance.
     * Callers name it ClubServiceClient.TimeOutException. It carries no message.
     */
    public class TimeOutException extends Exception {

        public TimeOutException() {
        }
    }

    public class ServerDataException extends Exception {

        /**
         * Callers receive the prefix field joined to the server's message by a space.
         */
        public ServerDataException(String str){
            super (str);
        }
    }
}
