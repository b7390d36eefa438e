package clubs.zerotwo.com.miclubapp.net;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import clubs.zerotwo.com.miclubapp.ClubApplication;
import clubs.zerotwo.com.miclubapp.ClubContext;
import clubs.zerotwo.com.miclubapp.wrappers.ClubMember;
import clubs.zerotwo.com.miclubapp.wrappers.ClubServerResponse;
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
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.IOException;
import java.util.List;

/**
 * Client for the club web service actions: caddie requests, raffle reservations, poll and voting
 * history, and labor reject types. Each method reads the club and member from ClubApplication's
 * context and gets a token. It then calls proxy with a fixed or caller-given action and unwraps
 * ClubServerResponse. IOException is rethrown, status false becomes ServerDataException, and other
 * exceptions become TimeOutException.
 */
public class ClubServiceClient {


    /**
     * Every method returns null without making a request when this is null.
     */
    Context gContext;
    ClubServiceRestPort proxy;

    /**
     * When null, each method still calls the server but returns null without parsing.
     */
    private ObjectMapper mMapper;


    //Variables for service
    String serverDeviceValue = "Android";
    /**
     * serverErrorResponse prefixes the raffle error messages. serverErrorData is the message the
     * poll and voting methods throw when data is missing.
     */
    String serverErrorResponse = "";
    String serverErrorData = "";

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

    /**
     * Raffle actions. Services, dates, members and elements are requested by their own methods,
     * each narrowing by the ids returned from the previous one.
     */
    String serverActionRaffleServices = "getserviciossorteoturnos";
    String serverActionRaffleDates = "getfechassorteoturnos";
    String serverActionRaffleMembers = "getsociossorteosclub";
    String serverActionRaffleElements = "getelementofechasorteoturnos";
    String serverActionGetUserRaffleServices = "getmisreservasorteoturnos";


    /**
     * This is an inner, non-static class, so each instance holds a reference to the enclosing
     * client. It can only be created through a client instance.
     */
    public class ServerDataException extends Exception {
        public ServerDataException(String message){
            super(message);
        }
    }


    /**
     * Carries no message. Raised for any unexpected exception during a request, not only timeouts.
     */
    public class TimeOutException extends Exception{
        public TimeOutException(){

        }
    }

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
                        date, groupCourse, allowCaddify,clubContext.getKeyParamWSUserId(),idMemberWS,"46",serverDeviceValue, clubContext.getUserType(), bearToken);

                // TextUtils.isEmpty also returns true for null. mMapper is checked only after the
                // request has been sent, so without a mapper the call still goes out, its reply is
                // dropped, and null is returned.
                if(response!=null && !TextUtils.isEmpty(response) && mMapper != null) {
                    // The anonymous TypeReference keeps the full generic type, so Jackson builds
                    // CaddiesRequestHourElement items. With a plain Class the list would hold
                    // maps, and the cast on return would not catch it.
                    ClubServerResponse<List<CaddiesRequestHourElement>>  mServerResponse = mMapper.readValue(response,
                            new TypeReference<ClubServerResponse<List<CaddiesRequestHourElement>>>() {
                            });
                    // status false takes precedence over any data in the reply, and the server
                    // message becomes the exception text.
                    if(!mServerResponse.status) {
                        throw new ServerDataException(mServerResponse.message);
                    }

                    if(mServerResponse.data!=null) {
                        return (List<CaddiesRequestHourElement>) mServerResponse.data;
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
                        clubContext.getKeyParamWSUserId(),idMemberWS,"46",serverDeviceValue, clubContext.getUserType(), bearToken);

                if(response!=null && !TextUtils.isEmpty(response) && mMapper != null) {
                    ClubServerResponse<List<CaddiesRequestCaddies>>  mServerResponse = mMapper.readValue(response,
                            new TypeReference<ClubServerResponse<List<CaddiesRequestCaddies>>>() {
                            });
                    if(!mServerResponse.status) {
                        throw new ServerDataException(mServerResponse.message);
                    }

                    if(mServerResponse.data!=null) {
                        return (List<CaddiesRequestCaddies>) mServerResponse.data;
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
                        clubContext.getKeyParamWSUserId(),idMemberWS,"46",serverDeviceValue, clubContext.getUserType(), bearToken);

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
                        typeReservation, clubContext.getKeyParamWSUserId(),idMemberWS,"46",serverDeviceValue, clubContext.getUserType(), bearToken);

                if(response!=null && !TextUtils.isEmpty(response) && mMapper != null) {
                    ClubServerResponse<List<CaddiesReservationRequest>>  mServerResponse = mMapper.readValue(response,
                            new TypeReference<ClubServerResponse<List<CaddiesReservationRequest>>>() {
                            });
                    if(!mServerResponse.status) {
                        throw new ServerDataException(mServerResponse.message);
                    }

                    if(mServerResponse.data!=null) {
                        return (List<CaddiesReservationRequest>) mServerResponse.data;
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
                        idMemberWS, "46",serverDeviceValue, clubContext.getUserType(), bearToken);

                if(response!=null && !TextUtils.isEmpty(response) && mMapper != null) {
                    ClubServerResponse<CaddiesScheduleCaddie>  mServerResponse = mMapper.readValue(response,
                            new TypeReference<ClubServerResponse<CaddiesScheduleCaddie>>() {
                            });
                    if(!mServerResponse.status) {
                        throw new ServerDataException(mServerResponse.message);
                    }

                    if(mServerResponse.data!=null) {
                        return (CaddiesScheduleCaddie) mServerResponse.data;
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
            String response = proxy.getServerPollsDateMemberAction(action, clubContext.getCurrentIdClub(), country, clubContext.getKeyParamWSUserId(), idMS, lastDate, "46", serverDeviceValue, clubContext.getUserType(), bearToken);
            // A parse failure is caught below with an empty handler, so nothing is logged and the
            // method returns null.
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
                    return (List<PollHistory>) mServerResponse.data;
                } else
                    throw  new ServerDataException(serverErrorData);
            }
        }catch(JsonProcessingException ex){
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
            String response = proxy.getServerDateMemberAction(action, clubContext.getCurrentIdClub(), clubContext.getKeyParamWSUserId(), idMS, lastDate, "46", serverDeviceValue, clubContext.getUserType(), bearToken);
            if(!TextUtils.isEmpty(response) && mMapper != null) {
                ClubServerResponse<List<VotingHistory>>  mServerResponse = mMapper.readValue(response,
                        new TypeReference<ClubServerResponse<List<VotingHistory>>>() {
                        });
                if(!mServerResponse.status) {
                    throw new ServerDataException(mServerResponse.message);
                }

                if(mServerResponse.data!=null) {
                    return (List<VotingHistory>) mServerResponse.data;
                } else
                    throw  new ServerDataException(serverErrorData);
            }
        }catch(JsonProcessingException ex){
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
                        clubContext.getKeyParamWSUserId(), idMemberWS, "46", serverDeviceValue, clubContext.getUserType(), bearToken);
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
                        idService, clubContext.getKeyParamWSUserId(), idMemberWS, "46", serverDeviceValue, clubContext.getUserType(), apiKey);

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
                        textSearch, clubContext.getKeyParamWSUserId(), idMemberWS, idService, idRaffleDate, "46", serverDeviceValue, clubContext.getUserType(), apiKey);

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
                        clubContext.getKeyParamWSUserId(), idMemberWS , idRaffle, idService, "46", serverDeviceValue, clubContext.getUserType(), apiKey);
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
                        clubContext.getKeyParamWSUserId(), idMemberWS, "46", serverDeviceValue, clubContext.getUserType(), apiKey);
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
                String response = proxy.getLaborRejectedTypesUserAction(action, clubContext.getCurrentIdClub(), lastDate,clubContext.getKeyParamWSUserId(), idMemberWS, "46", serverDeviceValue, clubContext.getUserType(), apiKey);
                if (response != null && !TextUtils.isEmpty(response) && mMapper != null) {
                    ClubServerResponse<List<LaborRejectType>> mServerResponse = mMapper.readValue(response, new TypeReference<ClubServerResponse<List<LaborRejectType>>>() {});
                    if (!mServerResponse.status) {
                        throw new ServerDataException(mServerResponse.message);
                    }

                    // With status true, null data falls through to return null instead of
                    // throwing, as in the caddie methods.
                    if (mServerResponse.data != null) {
                        return (List<LaborRejectType>) mServerResponse.data;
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

}
