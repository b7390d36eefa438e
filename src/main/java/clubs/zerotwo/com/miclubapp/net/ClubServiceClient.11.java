package clubs.zerotwo.com.miclubapp.net;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import clubs.zerotwo.com.miclubapp.ClubApplication;
import clubs.zerotwo.com.miclubapp.ClubContext;
import clubs.zerotwo.com.miclubapp.managers.LabelManager;
import clubs.zerotwo.com.miclubapp.wrappers.ClubServerResponse;
import clubs.zerotwo.com.miclubapp.wrappers.contactRegister.ClubContactRegConfig;
import clubs.zerotwo.com.miclubapp.wrappers.diagnosic.ClubDiagnosic;
import clubs.zerotwo.com.miclubapp.wrappers.events.ClubField;
import clubs.zerotwo.com.miclubapp.wrappers.faqs.ClubFaqConfig;
import clubs.zerotwo.com.miclubapp.wrappers.localnotifications.ClubFlagLocalNotification;
import clubs.zerotwo.com.miclubapp.wrappers.localnotifications.ClubLocalNotification;
import clubs.zerotwo.com.miclubapp.wrappers.localnotifications.ClubResponseFlagNotification;
import clubs.zerotwo.com.miclubapp.wrappers.poll.ClubPollConfig;
import clubs.zerotwo.com.miclubapp.wrappers.routes.ClubRoute;
import clubs.zerotwo.com.miclubapp.wrappers.scorePoll.ClubScorePollConfig;
import clubs.zerotwo.com.miclubapp.wrappers.workingTools.ClubScorePollResponse;
import clubs.zerotwo.com.miclubapp.wrappers.workingTools.ClubWorkingToolResponse;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.IOException;
import java.util.List;
import org.springframework.util.LinkedMultiValueMap;
import org.springframework.util.MultiValueMap;

/**
 * Thin client for the club web service. Every call follows the same steps: fetch a token, call the
 * proxy, parse a ClubServerResponse envelope with Jackson, then take data from it. The read
 * methods return null when their activity or context is null, when the response is empty, when
 * mMapper is null, or when the body cannot be parsed. A false status becomes ServerDataException.
 */
public class ClubServiceClient {

    /**
     * Only getConfigContactRegister and getConfigFaqs use this field, since they take no activity.
     * While it is null, those two return null without calling the server.
     */
    Context gContext;

    /**
     * While this is null, responses are never parsed and every method returns null.
     */
    private ObjectMapper mMapper;

    ClubServiceRestPort proxy;

    /**
     * Form field names used by the post in postLocalNotifications. The server reads these strings
     * as keys, so changing one changes the request.
     */
    String serverAppVersion = "AppVersion";
    String serverDevice = "Dispositivo";
    String serverTypeApp = "TipoApp";
    String serverDeviceValue = "Android";
    String serverErrorResponse = "";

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
     * Inner, non-static class, so code outside this class has to create it through an instance, as
     * client.new TimeOutException(). It is thrown for any failure that is neither IOException nor
     * ServerDataException, so it covers more than timeouts.
     */
    public class TimeOutException extends Exception {

    }

    /**
     * Also an inner class. It carries the server's message when the envelope reports failure or
     * lacks the expected data.
     */
    public class ServerDataException extends Exception {
        public ServerDataException(String message) {
            super(message);
        }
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
                String sResponse = proxy.getPollsVotings(version,
                        context.getKeyParamWSUserId(),
                        userAction,
                        serverActionPollConfig,
                        context.getCurrentIdClub(),
                        "46",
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
            } catch (com.fasterxml.jackson.core.JsonProcessingException ex) {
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
                        "46",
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
            } catch (com.fasterxml.jackson.core.JsonProcessingException ex) {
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
                        "46",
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
            } catch (com.fasterxml.jackson.core.JsonProcessingException ex) {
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
                        "46",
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
            } catch (com.fasterxml.jackson.core.JsonProcessingException ex) {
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
                        "46",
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
            } catch (com.fasterxml.jackson.core.JsonProcessingException ex) {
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
                        "46",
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
            } catch (com.fasterxml.jackson.core.JsonProcessingException ex) {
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
                        "46",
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
            } catch (com.fasterxml.jackson.core.JsonProcessingException ex) {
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
                        "46",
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
            } catch (com.fasterxml.jackson.core.JsonProcessingException ex) {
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
                        "46",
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
            } catch (com.fasterxml.jackson.core.JsonProcessingException ex) {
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
                        "46",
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
            } catch (com.fasterxml.jackson.core.JsonProcessingException ex) {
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
            // The literal 46 is sent under the AppVersion field. The GET calls pass the same
            // literal by position.
            formData.add(this.serverAppVersion, "46");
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
        } catch (com.fasterxml.jackson.core.JsonProcessingException ex) {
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
                                                            "46",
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
            } catch (com.fasterxml.jackson.core.JsonProcessingException ex) {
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
                        "46",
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
            } catch (com.fasterxml.jackson.core.JsonProcessingException ex) {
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

}
