package clubs.zerotwo.com.miclubapp.net;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import clubs.zerotwo.com.miclubapp.ClubApplication;
import clubs.zerotwo.com.miclubapp.ClubContext;
import clubs.zerotwo.com.miclubapp.employees.wrappers.access2.ClubAccess2Object;
import clubs.zerotwo.com.miclubapp.wrappers.ClubServerResponse;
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
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.IOException;
import java.util.List;
import org.springframework.util.MultiValueMap;

/**
 * Client for the club web service. Every call adds the club id, user type, token and a fixed app
 * version, and parses a ClubServerResponse envelope. Null from a method means no request was made,
 * the body was empty, it could not be parsed, or the data was missing. Errors reported by the
 * server arrive as exceptions instead.
 */
public class ClubServiceClient {

    /**
     * Performs every HTTP request. Each method passes the raw response string on to mMapper.
     */
    ClubServiceRestPort proxy;
    /**
     * Used only to reach ClubApplication. When it is null, every GET method returns null without
     * making a request.
     */
    Context gContext;

    /* Request parameters names */
    String serverAppVersion = "AppVersion";
    /**
     * Request parameter names and the device value are used only by sendCreateObject. The GET
     * methods pass the values by position to the proxy.
     */
    String serverDevice = "Dispositivo";
    String serverTypeApp = "TipoApp";
    String serverDeviceValue = "Android";

    /* Response errors values */
    String serverErrorResponse = "";

    /* Action values */
    String serverActionGetVacationsApproval = "getsolicitudeslaboralesporaprobar";
    /**
     * Fixed action names for the methods that take no action argument. Callers of the other
     * methods supply their own action string.
     */
    String serverActionGetVacationsApprovalFilter = "getfiltrosolicitudeslaboralesporaprobar";
    String serverActionGetSecurityMovilityConfig = "getconfiguracionseguridadvial";
    String serverActionGetSecurityCars = "getcarrosseguridadvial";

    /**
     * Carries the server's message when the envelope reports status false. It is an inner class,
     * so code outside this class needs an enclosing client to create one.
     */
    public class ServerDataException extends Exception {
        public ServerDataException(String message) {
            super(message);
        }
    }

    /**
     * Thrown for any exception that is not an IOException or a ServerDataException, runtime errors
     * included. The original cause is dropped, so it does not always mean a timeout.
     */
    public class TimeOutException extends Exception {}

    /**
     * When this is null, no response is parsed and every method returns null even after a
     * successful request.
     */
    private ObjectMapper mMapper;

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
            sendEntity.add(serverAppVersion,  "46");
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
                        mContext.getKeyParamWSUserId(), mmember, "46",serverDeviceValue, mContext.getUserType(), token);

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
                        mContext.getKeyParamWSUserId(), mmember, "46",serverDeviceValue, mContext.getUserType(), token);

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
                        mContext.getKeyParamWSUserId(), user_id, bagClubId, "46",serverDeviceValue, mContext.getUserType(), token);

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
                        "46", serverDeviceValue, mContext.getUserType(), token);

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
                        "46",serverDeviceValue, mContext.getUserType(), token);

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
                        mContext.getKeyParamWSUserId(), mmember, "46", serverDeviceValue,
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
                        mContext.getKeyParamWSUserId(), mmember, "46", serverDeviceValue,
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
                        mContext.getKeyParamWSUserId(), mmember, "46", serverDeviceValue,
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
                        reject_type, mContext.getKeyParamWSUserId(), mmember, "46", serverDeviceValue,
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
                        mContext.getKeyParamWSUserId(), mmember, "46", serverDeviceValue,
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
                        mContext.getKeyParamWSUserId(), mmember, "46",serverDeviceValue, mContext.getUserType(), token);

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
                        mContext.getKeyParamWSUserId(), mmember, "46",serverDeviceValue, mContext.getUserType(), token);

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


}
