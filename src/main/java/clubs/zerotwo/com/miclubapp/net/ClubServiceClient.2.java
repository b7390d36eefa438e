package clubs.zerotwo.com.miclubapp.net;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import clubs.zerotwo.com.miclubapp.ClubApplication;
import clubs.zerotwo.com.miclubapp.ClubContext;
import clubs.zerotwo.com.miclubapp.wrappers.ClubGallery;
import clubs.zerotwo.com.miclubapp.wrappers.ClubGuestMember;
import clubs.zerotwo.com.miclubapp.wrappers.ClubMember;
import clubs.zerotwo.com.miclubapp.wrappers.ClubRestaurant;
import clubs.zerotwo.com.miclubapp.wrappers.ClubSection;
import clubs.zerotwo.com.miclubapp.wrappers.ClubServerResponse;
import clubs.zerotwo.com.miclubapp.wrappers.directory.ClubContact;
import clubs.zerotwo.com.miclubapp.wrappers.events.ClubEvents;
import clubs.zerotwo.com.miclubapp.wrappers.events.EventConfig;
import clubs.zerotwo.com.miclubapp.wrappers.news.ClubCommentNews;
import clubs.zerotwo.com.miclubapp.wrappers.news.ClubNews;
import clubs.zerotwo.com.miclubapp.wrappers.reservations.ClubResService;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.IOException;
import java.util.List;

/**
 * Thin client over the REST proxy. Each call reads the club id and user type from ClubContext,
 * fetches a token, then calls the proxy and unwraps the ClubServerResponse envelope. A false
 * status becomes ServerDataException. No context, a null or empty body, an unset mapper or
 * unparseable JSON each give null.
 */
public class ClubServiceClient {
    /**
     * Methods that take no Activity do nothing and return null while this is null.
     */
    Context gContext;
    ClubServiceRestPort proxy;
    /**
     * Sent as the device value on every request.
     */
    String serverDeviceValue = "Android";
    String serverActionRecoverPassword = "getrecuperarclave";
    String serverActionRecoverEmployeePassword = "getrecuperarclaveempleado";
    String serverActionRestaurants = "getrestaurante";
    String serverActionServices = "getservicios";
    /**
     * Prepended, followed by a space, to the server message in every ServerDataException except
     * the one from recoverPassword.
     */
    String serverErrorResponse = "";
    String serverActionGuestMember = "getinvitado";
    String serverActionPreviousGuestMember = "getmisinvitados";
    /**
     * While this is null, every method skips parsing and returns null even when the server
     * answered.
     */
    private ObjectMapper mMapper;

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
                String json = proxy.recoverPassword(actionRecoverPassword, login, clubContext.getCurrentIdClub(), "46", serverDeviceValue, clubContext.getUserType(), token);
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
                String json = proxy.getServerMemberUserActionModuleID(action, idSection, clubContext.getCurrentIdClub(), clubContext.getKeyParamWSUserId(), idModule, "46", serverDeviceValue, clubContext.getUserType(), token);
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
                String json = proxy.getServerMemberUserActionModuleIDSectionAction(action, newsAction, idSection, clubContext.getCurrentIdClub(), clubContext.getKeyParamWSUserId(), idModule, "46", serverDeviceValue, clubContext.getUserType(), token);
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
                String json = proxy.getServerPageAction(action, newsAction, idNews, clubContext.getCurrentIdClub(), clubContext.getKeyParamWSUserId(), idModule, "46", serverDeviceValue, clubContext.getUserType(), token);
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
                String json = proxy.getServerAction(serverActionRestaurants, clubContext.getCurrentIdClub(), "46", serverDeviceValue, clubContext.getUserType(), token);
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
                String json = proxy.getServerMemberUserAction(action, clubContext.getCurrentIdClub(), clubContext.getKeyParamWSUserId(), idModule, "46", serverDeviceValue, clubContext.getUserType(), token);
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
                String json = proxy.getServerEventSectionDateFilterAction(action, clubContext.getCurrentIdClub(), clubContext.getKeyParamWSUserId(), idModule, idSection, "46", serverDeviceValue, clubContext.getUserType(), token, filterType, filterValue);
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
                String json = proxy.getServerSectionAction(actionGallery, clubContext.getCurrentIdClub(), clubContext.getKeyParamWSUserId(), idModule, idSection, "46", serverDeviceValue, clubContext.getUserType(), token);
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
                    json = proxy.getServerSectionAction(action, clubContext.getCurrentIdClub(), clubContext.getKeyParamWSUserId(), idModule, idSection, "46", serverDeviceValue, clubContext.getUserType(), token);
                } else {
                    json = proxy.getServerQueryActionWithModule(action, clubContext.getCurrentIdClub(), module, idSection, "46", serverDeviceValue, clubContext.getUserType(), token);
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
                String json = proxy.getServerMemberAction(serverActionGuestMember, clubContext.getCurrentIdClub(), idModule, "46", serverDeviceValue, clubContext.getUserType(), token);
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
                String json = proxy.getServerMemberAction(serverActionPreviousGuestMember, clubContext.getCurrentIdClub(), idModule, "46", serverDeviceValue, clubContext.getUserType(), token);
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
                String json = proxy.cancelGuestInvitationAction(actionService, clubContext.getCurrentIdClub(), invitationId, idModule, "46", serverDeviceValue, clubContext.getUserType(), token);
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
                String json = proxy.cancelAutorizationAction(actionService, clubContext.getCurrentIdClub(), invitationId, guestId, "46", serverDeviceValue, clubContext.getUserType(), token);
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
                String json = proxy.getReservationsUserAction(serverActionServices, clubContext.getCurrentIdClub(), idModule, currentDate, clubContext.getKeyParamWSUserId(), idMember, "46", serverDeviceValue, clubContext.getUserType(), token);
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
     * Inner, non-static class, so an instance needs an enclosing ClubServiceClient; code outside
     * this class creates it with client.new TimeOutException(). It carries no message.
     */
    public class TimeOutException extends Exception {
    }

    /**
     * Inner, non-static class. The message holds the server's text, prefixed by
     * serverErrorResponse and a space in every method except recoverPassword.
     */
    public class ServerDataException extends Exception {
        public ServerDataException(String msgError){super(msgError);}
    }
}
