package clubs.zerotwo.com.miclubapp.net;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import clubs.zerotwo.com.miclubapp.ClubApplication;
import clubs.zerotwo.com.miclubapp.ClubContext;
import clubs.zerotwo.com.miclubapp.wrappers.ClubMember;
import clubs.zerotwo.com.miclubapp.wrappers.ClubServerResponse;
import clubs.zerotwo.com.miclubapp.wrappers.documents.ClubFile;
import clubs.zerotwo.com.miclubapp.wrappers.reservations.ClubResDateElement;
import clubs.zerotwo.com.miclubapp.wrappers.reservations.ClubResElement;
import clubs.zerotwo.com.miclubapp.wrappers.reservations.ClubResElementResponse;
import clubs.zerotwo.com.miclubapp.wrappers.reservations.ClubResFilterElementDate;
import clubs.zerotwo.com.miclubapp.wrappers.reservations.ClubResHour;
import clubs.zerotwo.com.miclubapp.wrappers.reservations.ClubResHourResponse;
import clubs.zerotwo.com.miclubapp.wrappers.reservations.ClubResService;
import clubs.zerotwo.com.miclubapp.wrappers.reservations.golf.ClubGolResHourTeeElement;
import clubs.zerotwo.com.miclubapp.wrappers.reservations.golf.ClubGolfCourseResElement;
import clubs.zerotwo.com.miclubapp.wrappers.reservations.golf.ClubResGolfElementResponse;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.IOException;
import java.util.List;

/**
 * Thin client over ClubServiceRestPort. Each public method sends one action, parses a
 * ClubServerResponse envelope with Jackson and returns its data (or the envelope itself). A null
 * gContext, an empty reply or a null mapper yields null rather than an exception.
 */
public class ClubServiceClient {

    /**
     * Must be set before any call. While it is null, every method returns null without parsing,
     * even after the request was sent.
     */
    private ObjectMapper mMapper;
    ClubServiceRestPort proxy;

    Context gContext;
    /**
     * Prefix for every ServerDataException message. The server's own message is appended after a
     * single space.
     */
    String serverErrorResponse = "";
    String serverDeviceValue = "Android";
    /**
     * These action strings are passed verbatim as the first argument of the proxy calls. They are
     * not checked anywhere in this class.
     */
    String serverActionElementsService = "getelementos";
    String serverActionElementsDateService = "getdisponiblidadelementoservicio";
    String serverActionDatesService = "getfechasdisponiblesservicio";
    String serverActionGolfCourses = "getcampos";
    String serverActionElementsHourService = "getdisponiblidadfechahora";
    String serverActionHoursWithoutElementService = "gethoradisponible";
    String serverActionHoursService = "gethoras";
    String serverActionHoursElementService = "getdisponiblidadelemento";
    String serverActionMembers = "getsociosclub";
    String serverActionGolfTeeService = "getdisponibilidadcampo";
    String serverActionGetFilterTextElements = "getfiltroelementoportexto";
    String serverActionGetFilterListElements = "getfiltroelementoporboton";

    /**
     * Non-static inner class, so instances can only be created through an enclosing
     * ClubServiceClient. Carries the server's message when the envelope status is false or its
     * data is missing.
     */
    public class ServerDataException extends Exception{
        public ServerDataException(String message) {
            super(message);
        }
    }

    /**
     * Carries no message or cause. Any exception not handled by the more specific catches ends up
     * as this type, so callers cannot tell what actually failed.
     */
    public class TimeOutException extends Exception{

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
                        "46",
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
                        "46",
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
                        "46",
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
                        "46",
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
                        "46",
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
                        "46",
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
                        "46",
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
                        "46",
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
                        "46",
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
                        "46",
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
                        "46",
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
                        "46",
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
}
