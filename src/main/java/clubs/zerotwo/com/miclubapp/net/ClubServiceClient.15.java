package clubs.zerotwo.com.miclubapp.net;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import clubs.zerotwo.com.miclubapp.ClubApplication;
import clubs.zerotwo.com.miclubapp.ClubContext;
import clubs.zerotwo.com.miclubapp.wrappers.ClubServerResponse;
import clubs.zerotwo.com.miclubapp.wrappers.bags.BagHistory;
import clubs.zerotwo.com.miclubapp.wrappers.checkinglaboral.ClubCheckingLaborConfig;
import clubs.zerotwo.com.miclubapp.wrappers.checkinglaboral.ClubCheckingMember;
import clubs.zerotwo.com.miclubapp.wrappers.handicap.fedegolf.ClubFedegolfConfiguration;
import clubs.zerotwo.com.miclubapp.wrappers.pqrs.ClubPQRConfig;
import clubs.zerotwo.com.miclubapp.wrappers.reservations.services.ServiceCaddie;
import clubs.zerotwo.com.miclubapp.wrappers.reservations.services.ServiceCategoryCaddie;
import clubs.zerotwo.com.miclubapp.wrappers.reservationtickets.ClubServiceBuyTicket;
import clubs.zerotwo.com.miclubapp.wrappers.reservationtickets.ClubServiceTicket;
import clubs.zerotwo.com.miclubapp.wrappers.reservationtickets.ClubTicketsReservationsConfig;
import clubs.zerotwo.com.miclubapp.wrappers.securitymovility.ClubSecurityHistory;
import clubs.zerotwo.com.miclubapp.wrappers.securitymovility.ClubSecurityMovilityFormsResponse;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.IOException;
import java.util.List;

/**
 * Client for the club web service. Every public method follows one pattern: read the club and user
 * from the application context, send a request through proxy, and parse the JSON into a
 * ClubServerResponse. It returns null when gContext or mMapper is null, when the reply is empty,
 * or when the reply cannot be parsed.
 */
public class ClubServiceClient {

    /**
     * Thrown for any failure inside a request that is not an IOException or a ServerDataException.
     * It carries no message or cause. This is an inner class, not a static one, so it can only be
     * created through a ClubServiceClient instance.
     */
    public class TimeOutException extends Exception {
    }

    /**
     * Carries the server's own message when a response reports status false. Like TimeOutException
     * it is an inner class and needs an enclosing instance.
     */
    public class ServerDataException extends Exception {
        public ServerDataException(String message) {
            super(message);
        }
    }



    Context gContext;
    ClubServiceRestPort proxy;

    /**
     * These are not the server's text. serverErrorResponse prefixes the caddie error messages, and
     * serverErrorData is the whole message when bag history comes back with no data.
     */
    String serverErrorResponse="";
    String serverErrorData="";

    String serverActionGetConfigPQR="getconfiguracionpqr";

    /**
     * Sent as the device argument on every request in this class.
     */
    String serverDeviceValue="Android";
    private ObjectMapper mMapper;

    String serverActionGetSecurityMovility="getseguridadvial";
    String serverActionGetSecurityMovilityHistory="gethistorialseguridadvial";

    //fedegolf
    String serverActionGetConfigFedegolf="getconfiguracionfedegolf";

    //servicios - talonaras
    String serverActionGetConfigServicesTickets="getconfiguraciontaloneras";
    String serverActionGetServicesTickets="gettalonerasrevicios";
    String serverActionGetStateAccountTickets="getestadocuentataloneras";
    String serverActionValidateTicketBuy="validapagotalonera";

    //servicios-caddies
    String servergetActionCaddiesReservation="getcaddiesdisponibles";
    String servergetActionCategoryCaddiesReservation="getcategoriascaddies";

    String serverActionGetConfigCheckinLabor="getconfiguracioncheckinglaboral";
    String serverActionGetMyCheckingLabor="getmicheckinglaboral";



    /**
     * Fetches the road-safety forms. signBase64 is passed to the proxy ahead of the club id,
     * matching the order getFormCarSecurityMovility expects.
     */
    public ClubSecurityMovilityFormsResponse getSecurityVialForms(String signBase64) throws IOException, TimeOutException, ServerDataException {

        ClubSecurityMovilityFormsResponse data=null;

        String jmessage="";

        // Without a context no request is sent, and the method returns null instead of throwing.
        if (gContext != null) {

            // The cast and getMemberInfo run outside the try. A ClassCastException or a null
            // member here reaches the caller unchanged instead of becoming a TimeOutException.
            ClubApplication myApp = (ClubApplication) gContext.getApplicationContext();
            ClubContext context = myApp.getContext();

            String idMember= context.getMemberInfo(null).idMember;

            try {
                // A token is fetched for every call and is the last argument to the proxy.
                String token= TokenHelper.getToken(this);

                // The same fixed value is sent as the user action by every method in this class.
                String idUserAction="46";

                jmessage = proxy.getFormCarSecurityMovility(serverActionGetSecurityMovility,
                        signBase64,
                        context.getCurrentIdClub(),
                        context.getKeyParamWSUserId(),
                        idMember,
                        idUserAction,
                        serverDeviceValue,
                        context.getUserType(),
                        token);

                // An empty reply is not an error; the method falls through and returns null.
                if(jmessage != null && !TextUtils.isEmpty(jmessage)) {

                    // With no mapper the reply is dropped and null is returned.
                    if(mMapper != null) {

                        ClubServerResponse<ClubSecurityMovilityFormsResponse> responsp= mMapper.readValue(jmessage, new TypeReference<ClubServerResponse<ClubSecurityMovilityFormsResponse>>(){});

                        // status false becomes a ServerDataException. status true with null data
                        // returns null without an error.
                        if(responsp.status) {

                            if(responsp.data != null) {
                                data= responsp.data;
                            }

                        }else{
                            throw new ServerDataException(responsp.message);
                        }

                    }

                }
            }catch (JsonProcessingException e) {
                // JsonProcessingException is a subclass of IOException, so this catch must stay
                // ahead of the IOException one or the code will not compile. A malformed reply is
                // only logged, and the method returns null.
                Log.d("json_Error", e.toString());

            }catch (IOException e){
                throw e;
            }catch (ServerDataException e){
                // Rethrown here so the catch-all below does not turn a server-reported error into
                // a TimeOutException.
                throw e;
            }catch (Exception e){
                // Every other exception, including runtime ones from the token helper or proxy,
                // reaches the caller as a TimeOutException.
                throw new TimeOutException();
            }
        }
        return data;
    }



    /**
     * Returns the road-safety history list exactly as the server sent it. An empty array gives an
     * empty list, while missing data gives null.
     */
    public List<ClubSecurityHistory> getSecurityHistory() throws IOException, TimeOutException, ServerDataException {

        List<ClubSecurityHistory> data=null;
        String jmessage="";

        if (gContext != null) {

            ClubApplication myApp = (ClubApplication) gContext.getApplicationContext();
            ClubContext context = myApp.getContext();

            String idMember= context.getMemberInfo(null).idMember;

            try {

                String token= TokenHelper.getToken(this);

                String idUserAction="46";

                jmessage = proxy.getServerMemberUserAction(serverActionGetSecurityMovilityHistory,
                        context.getCurrentIdClub(),
                        context.getKeyParamWSUserId(),
                        idMember,

                        idUserAction,
                        serverDeviceValue,
                        context.getUserType(),
                        token);

                if(jmessage != null && !TextUtils.isEmpty(jmessage)) {

                    if(mMapper != null) {

                        ClubServerResponse<List<ClubSecurityHistory>> responsp= mMapper.readValue(jmessage, new TypeReference<ClubServerResponse<List<ClubSecurityHistory>>>(){});

                        if(responsp.status) {

                            if(!(responsp.data == null)) {
                                data= responsp.data;
                            }

                        }else{
                            throw new ServerDataException(responsp.message);
                        }

                    }

                }
            }catch (JsonProcessingException e) {
                Log.d("json_Error", e.toString());
            }catch (IOException e){
                throw e;
            }catch (ServerDataException e){
                throw e;
            }catch (Exception e){
                throw new TimeOutException();
            }
        }

        return data;
    }



    //fedegolf


    public ClubFedegolfConfiguration getConfigFedegolf() throws IOException, TimeOutException, ServerDataException {
        // The server sends the Fedegolf configuration as a list, and only its first element is
        // used.
        ClubFedegolfConfiguration data= null;

        String jmessage="";

        if (gContext != null) {

            ClubApplication myApp = (ClubApplication) gContext.getApplicationContext();
            ClubContext context = myApp.getContext();

            String idMember= context.getMemberInfo(null).idMember;

            try {
                String token= TokenHelper.getToken(this);
                String idUserAction="46";

                jmessage = proxy.getServerMemberUserAction(serverActionGetConfigFedegolf,
                        context.getCurrentIdClub(),  context.getKeyParamWSUserId(), idMember, idUserAction, serverDeviceValue,  context.getUserType(), token);

                if(jmessage != null && !TextUtils.isEmpty(jmessage)) {

                    if (mMapper != null) {

                        ClubServerResponse<List<ClubFedegolfConfiguration>> responsp = mMapper.readValue(jmessage, new TypeReference<ClubServerResponse<List<ClubFedegolfConfiguration>>>() {
                        });
                        if (responsp.status) {
                            // An empty or missing list returns null, the same as no reply at all.
                            if (responsp.data != null && responsp.data.size() > 0) {
                                data = responsp.data.get(0);
                            }
                        } else {
                            throw new ServerDataException(responsp.message);
                        }

                    }

                }
            }catch (JsonProcessingException e) {

                Log.d("json_Error", e.toString());

            }catch (IOException e){
                throw e;
            }catch (ServerDataException e){
                throw e;
            }catch (Exception e){
                throw new TimeOutException();
            }
        }

        return data;
    }



    //servicios - talonaras

    public ClubTicketsReservationsConfig getConfigServicesTickets() throws IOException, TimeOutException, ServerDataException {


        // The ticket-book configuration also arrives as a list. Only the first element is
        // returned, and any further entries are ignored.
        ClubTicketsReservationsConfig data= null;

        String jmessage="";

        if (gContext != null) {

            ClubApplication myApp = (ClubApplication) gContext.getApplicationContext();
            ClubContext context = myApp.getContext();

            String idMember= context.getMemberInfo(null).idMember;

            try {
                String token= TokenHelper.getToken(this);
                String idUserAction="46";

                jmessage = proxy.getServerMemberUserAction(serverActionGetConfigServicesTickets,

                        context.getCurrentIdClub(),
                        context.getKeyParamWSUserId(),
                        idMember,
                        idUserAction,
                        serverDeviceValue,
                        context.getUserType(),
                        token);

                if(jmessage != null && !TextUtils.isEmpty(jmessage)) {

                    if(mMapper != null) {

                        ClubServerResponse<List<ClubTicketsReservationsConfig>> responsp= mMapper.readValue(jmessage, new TypeReference<ClubServerResponse<List<ClubTicketsReservationsConfig>>>(){});

                        if(responsp.status) {

                            // For example, if the server returns two configurations, the second is
                            // discarded.
                            if(responsp.data != null && responsp.data.size() > 0) {
                                data= responsp.data.get(0);
                            }

                        }else{
                            throw new ServerDataException(responsp.message);
                        }

                    }

                }
            }catch (JsonProcessingException e) {
                Log.d("json_Error", e.toString());

            }catch (IOException e){
                throw e;
            }catch (ServerDataException e){
                throw e;
            }catch (Exception e){
                throw new TimeOutException();
            }
        }

        return data;
    }




    /**
     * Returns the ticket-book services list as delivered, so callers must handle both null and an
     * empty list.
     */
    public List<ClubServiceTicket> getServicesTickets() throws IOException, TimeOutException, ServerDataException {

        List<ClubServiceTicket> data=null;
        String jmessage="";

        if (gContext != null) {

            ClubApplication myApp = (ClubApplication) gContext.getApplicationContext();
            ClubContext context = myApp.getContext();

            String idMember= context.getMemberInfo(null).idMember;

            try {

                String token= TokenHelper.getToken(this);

                String idUserAction="46";

                jmessage = proxy.getServerMemberUserAction(serverActionGetServicesTickets,
                        context.getCurrentIdClub(),
                        context.getKeyParamWSUserId(),
                        idMember,
                        idUserAction,

                        serverDeviceValue,
                        context.getUserType(),
                        token);

                if(jmessage != null && !TextUtils.isEmpty(jmessage)) {

                    if(mMapper != null) {

                        ClubServerResponse<List<ClubServiceTicket>> responsp= mMapper.readValue(jmessage, new TypeReference<ClubServerResponse<List<ClubServiceTicket>>>(){});

                        if(responsp.status) {

                            if(responsp.data != null) {
                                data= responsp.data;
                            }

                        }else{
                            throw new ServerDataException(responsp.message);
                        }

                    }

                }
            }catch (JsonProcessingException e) {
                Log.d("json_Error", e.toString());

            }catch (IOException e){
                throw e;
            }catch (ServerDataException e){
                throw e;
            }catch (Exception e){
                throw new TimeOutException();
            }
        }

        return data;
    }





    /**
     * Returns the account statement of bought ticket books. The nulls and exceptions follow the
     * same rules as getServicesTickets.
     */
    public List<ClubServiceBuyTicket> getServicesTicketsStateAccount() throws IOException, TimeOutException, ServerDataException {
        List<ClubServiceBuyTicket> data=null;
        String jmessage="";

        if (gContext != null) {

            ClubApplication myApp = (ClubApplication) gContext.getApplicationContext();
            ClubContext context = myApp.getContext();

            String idMember= context.getMemberInfo(null).idMember;

            try {

                String token= TokenHelper.getToken(this);

                String idUserAction="46";

                jmessage = proxy.getServerMemberUserAction(serverActionGetStateAccountTickets,

                        context.getCurrentIdClub(),
                        context.getKeyParamWSUserId(),
                        idMember,
                        idUserAction,

                        serverDeviceValue,
                        context.getUserType(),
                        token);

                if(jmessage != null && !TextUtils.isEmpty(jmessage)) {

                    if(mMapper != null) {

                        ClubServerResponse<List<ClubServiceBuyTicket>> responsp= mMapper.readValue(jmessage, new TypeReference<ClubServerResponse<List<ClubServiceBuyTicket>>>(){});

                        if(responsp.status) {

                            if(responsp.data != null) {
                                data= responsp.data;
                            }

                        }else{
                            throw new ServerDataException(responsp.message);
                        }

                    }

                }
            }catch (JsonProcessingException e) {
                Log.d("json_Error", e.toString());

            }catch (IOException e){
                throw e;
            }catch (ServerDataException e){
                throw e;
            }catch (Exception e){
                throw new TimeOutException();
            }
        }

        return data;
    }




    /**
     * The whole response is returned without checking status, so the caller must read status and
     * message itself. No ServerDataException is declared or thrown here.
     */
    public ClubServerResponse validateTicketBuy(String contentFillTicketBuy) throws IOException, TimeOutException {
        ClubServerResponse data= null;

        String jmessage="";

        if (gContext != null) {

            ClubApplication myApp = (ClubApplication) gContext.getApplicationContext();
            ClubContext context = myApp.getContext();

            String idMember= context.getMemberInfo(null).idMember;

            try {
                String token= TokenHelper.getToken(this);
                String idUserAction="46";

                jmessage = proxy.validateTicketBuy(serverActionValidateTicketBuy,
                        context.getCurrentIdClub(),
                        context.getKeyParamWSUserId(),
                        idMember,
                        contentFillTicketBuy,
                        idUserAction,
                        serverDeviceValue,
                        context.getUserType(),
                        token);

                if(jmessage != null && !TextUtils.isEmpty(jmessage)) {

                    if (mMapper != null) {

                        // This uses the raw ClubServerResponse type, so no element type is given
                        // for data.
                        data = mMapper.readValue(jmessage, new TypeReference<ClubServerResponse>() {
                        });


                    }

                }
            }catch (JsonProcessingException e) {

                Log.d("json_Error", e.toString());

            }catch (IOException e){
                throw e;
            }
            catch (Exception e){
                // Apart from IOException, every failure, including a parse of a non-JSON reply
                // that is not a JsonProcessingException, surfaces as a TimeOutException.
                throw new TimeOutException();
            }
        }

        return data;
    }






    //servicios-caddies

    public List<ServiceCaddie> getCadiesServiceReservation(String contentFillCaddies,
                                                              String startDate,
                                                              String endDate,
                                                              String idCategory,
                                                              String idService,
                                                              String numberDayDate,
                                                              String startTime,
                                                              String startEnd) throws IOException, TimeOutException, ServerDataException {


        // Lists the caddies available for a service and time window. Unlike most methods here, it
        // sends no member id.
        List<ServiceCaddie> data= null;
        String jmessage="";

        if (gContext != null) {

            ClubApplication myApp = (ClubApplication) gContext.getApplicationContext();
            ClubContext context = myApp.getContext();

            try {

                String token= TokenHelper.getToken(this);
                String idUserAction="46";

                // The arguments follow getCaddieServiceAction's parameter order, not this
                // method's. startEnd goes third, while the user id and startTime come after the
                // token.
                jmessage = proxy.getCaddieServiceAction(servergetActionCaddiesReservation,
                        context.getCurrentIdClub(),
                        startEnd,
                        contentFillCaddies,
                        startDate,
                        endDate,
                        idCategory,
                        idService,
                        numberDayDate,
                        idUserAction,
                        serverDeviceValue,
                        context.getUserType(),
                        token,
                        context.getKeyParamWSUserId(),
                        startTime);

                if(jmessage != null && !TextUtils.isEmpty(jmessage)) {

                    if(mMapper != null) {

                        ClubServerResponse<List<ServiceCaddie>> responsp= mMapper.readValue(jmessage, new TypeReference<ClubServerResponse<List<ServiceCaddie>>>(){});

                        if(responsp.status) {

                            // Here, status true with null data is treated as a failure instead of
                            // returning null.
                            if(responsp.data != null) {
                                data= responsp.data;
                            }else{
                                // Both error paths build the message as serverErrorResponse, then
                                // a space, then the server message.
                                throw new ServerDataException(this.serverErrorResponse+" "+responsp.message);

                            }

                        }else{
                            throw new ServerDataException(this.serverErrorResponse+" "+responsp.message);
                        }

                    }

                }
            }catch (JsonProcessingException e) {
                Log.d("json_Error", e.toString());

            }catch (IOException e){
                throw e;
            }catch (ServerDataException e){
                throw e;
            }catch (Exception e){
                throw new TimeOutException();
            }
        }

        return data;
    }




    /**
     * Lists the caddie categories for a service in a date range. Like the caddie list, it sends no
     * member id.
     */
    public List<ServiceCategoryCaddie> getCategoriesCadies(String startDate, String endDate, String service, String contentFill) throws IOException, TimeOutException, ServerDataException {
        List<ServiceCategoryCaddie> data= null;

        String jmessage="";

        if (gContext != null) {

            ClubApplication myApp = (ClubApplication) gContext.getApplicationContext();
            ClubContext context = myApp.getContext();

            try {
                String token= TokenHelper.getToken(this);
                String idUserAction="46";

                // service is the last argument, after the token and the user id, to match
                // getCategoryCaddieServiceAction.
                jmessage = proxy.getCategoryCaddieServiceAction(servergetActionCategoryCaddiesReservation,
                        context.getCurrentIdClub(),
                        contentFill,
                        startDate,
                        endDate,
                        idUserAction,
                        serverDeviceValue,
                        context.getUserType(),
                        token,
                        context.getKeyParamWSUserId(),
                        service);

                if(jmessage != null && !TextUtils.isEmpty(jmessage)) {

                    if (mMapper != null) {

                        ClubServerResponse<List<ServiceCategoryCaddie>> responsp = mMapper.readValue(jmessage, new TypeReference<ClubServerResponse<List<ServiceCategoryCaddie>>>() {
                        });
                        if (responsp.status) {
                            if (responsp.data != null) {
                                data = responsp.data;
                            }
                        } else {
                            throw new ServerDataException(responsp.message);
                        }

                    }

                }
            }catch (JsonProcessingException e) {

                Log.d("json_Error", e.toString());

            }catch (IOException e){
                throw e;
            }catch (ServerDataException e){
                throw e;
            }catch (Exception e){
                throw new TimeOutException();
            }
        }

        return data;
    }




    /**
     * Unlike the other methods, the server action comes from the caller, so one method serves
     * several bag queries. A reply that fails to parse returns null and writes nothing to the log.
     */
    public List<BagHistory> getBagHistory(String action, String date) throws IOException, TimeOutException, ServerDataException {



        List<BagHistory> data= null;
        String jmessage="";

        if (gContext != null) {

            ClubApplication myApp = (ClubApplication) gContext.getApplicationContext();
            ClubContext context = myApp.getContext();

            String idMember= context.getMemberInfo(null).idMember;

            try {
                String token= TokenHelper.getToken(this);

                // Read once and passed as the club id for this request.
                String idClubCurrent= context.getCurrentIdClub();

                String idUserAction="46";

                // date is sent between the member id and the user action, matching
                // getServerDateMemberAction.
                jmessage = proxy.getServerDateMemberAction(action,
                        idClubCurrent,
                        context.getKeyParamWSUserId(),
                        idMember,
                        date,
                        idUserAction,
                        serverDeviceValue,
                        context.getUserType(),
                        token);

                // TextUtils.isEmpty treats null as empty, so this one check also covers a null
                // reply.
                if(!TextUtils.isEmpty(jmessage)) {

                    if(mMapper != null ) {

                        ClubServerResponse<List<BagHistory>> responsp= mMapper.readValue(jmessage, new TypeReference<ClubServerResponse<List<BagHistory>>>(){});

                        if(responsp.status) {

                            if(responsp.data != null) {
                                data = responsp.data;
                            }else{
                                // Missing data on a successful status is an error here, and the
                                // message is serverErrorData alone.
                                throw new ServerDataException(this.serverErrorData);
                            }

                        }else {

                            throw new ServerDataException(responsp.message);
                        }



                    }

                }
            }catch (JsonProcessingException e) {

            }catch (IOException e){
                throw e;
            }catch (ServerDataException e){
                throw e;
            }
            catch (Exception e){
                throw new TimeOutException();
            }
        }

        return data;
    }



    //Checking labor


    public ClubCheckingLaborConfig getCheckingLaborConfig() throws IOException, TimeOutException, ServerDataException {
        // The check-in configuration arrives as a single object, not a list. A missing object
        // returns null.
        ClubCheckingLaborConfig data= null;

        String jmessage="";

        if (gContext != null) {

            ClubApplication myApp = (ClubApplication) gContext.getApplicationContext();
            ClubContext context = myApp.getContext();

            String idMember= context.getMemberInfo(null).idMember;

            try {
                String token= TokenHelper.getToken(this);
                String idUserAction="46";

                jmessage = proxy.getServerMemberUserAction(serverActionGetConfigCheckinLabor,
                        context.getCurrentIdClub(),
                        context.getKeyParamWSUserId(),
                        idMember,
                        idUserAction,
                        serverDeviceValue,
                        context.getUserType(),
                        token);

                if(jmessage != null && !TextUtils.isEmpty(jmessage)) {

                    if(mMapper != null) {

                        ClubServerResponse<ClubCheckingLaborConfig> responsp= mMapper.readValue(jmessage, new TypeReference<ClubServerResponse<ClubCheckingLaborConfig>>(){});

                        if(responsp.status) {

                            if(responsp.data != null) {
                                data= responsp.data;
                            }

                        }else{
                            throw new ServerDataException(responsp.message);
                        }

                    }

                }
            }catch (JsonProcessingException e) {

                Log.d("json_Error", e.toString());

            }catch (IOException e) {
                throw e;
            }catch (ServerDataException e){
                throw e;
            }catch (Exception e){
                throw new TimeOutException();
            }
        }

        return data;
    }



    /**
     * Returns the current member's own check-in record. The null and exception rules match
     * getCheckingLaborConfig.
     */
    public ClubCheckingMember getCheckingLaborUser() throws IOException, TimeOutException, ServerDataException {
        ClubCheckingMember data= null;

        String jmessage="";

        if (gContext != null) {

            ClubApplication myApp = (ClubApplication) gContext.getApplicationContext();
            ClubContext context = myApp.getContext();

            String idMember= context.getMemberInfo(null).idMember;

            try {
                String token= TokenHelper.getToken(this);
                String idUserAction="46";

                jmessage = proxy.getServerMemberUserAction(serverActionGetMyCheckingLabor,
                        context.getCurrentIdClub(), context.getKeyParamWSUserId(), idMember, idUserAction, serverDeviceValue,  context.getUserType(), token);

                if(jmessage != null && !TextUtils.isEmpty(jmessage)) {

                    if(mMapper != null) {

                        ClubServerResponse<ClubCheckingMember> responsp= mMapper.readValue(jmessage, new TypeReference<ClubServerResponse<ClubCheckingMember>>(){});

                        if(responsp.status) {

                            if(responsp.data != null) {
                                data= responsp.data;
                            }

                        }else{
                            throw new ServerDataException(responsp.message);
                        }

                    }

                }
            }catch (JsonProcessingException e) {

                Log.d("json_Error", e.toString());

            }catch (IOException e){
                throw e;
            }catch (ServerDataException e){
                throw e;
            }catch (Exception e){
                throw new TimeOutException();
            }
        }

        return data;
    }



    //PQR

    public ClubPQRConfig getPQRConfig() throws IOException,TimeOutException,ServerDataException {

        // Loads the PQR configuration as a single object. status false raises the server message,
        // and missing data returns null.
        ClubPQRConfig data= null;

        String jmessage="";

        if (gContext != null) {

            ClubApplication myApp = (ClubApplication) gContext.getApplicationContext();
            ClubContext context = myApp.getContext();

            String idMember= context.getMemberInfo(null).idMember;

            try {
                String token= TokenHelper.getToken(this);
                String idUserAction="46";

                jmessage = proxy.getServerMemberUserAction(this.serverActionGetConfigPQR,
                        context.getCurrentIdClub(),
                        context.getKeyParamWSUserId(),
                        idMember,
                        idUserAction,
                        serverDeviceValue,
                        context.getUserType(),
                        token);


                if(jmessage != null && !TextUtils.isEmpty(jmessage)) {

                    if(mMapper != null) {

                        ClubServerResponse<ClubPQRConfig> responsp= mMapper.readValue(jmessage, new TypeReference<ClubServerResponse<ClubPQRConfig>>(){});

                        if(responsp.status) {

                            if(responsp.data != null) {
                                data= responsp.data;
                            }

                        }else{
                            throw new ServerDataException(responsp.message);
                        }

                    }

                }
            }catch (JsonProcessingException e) {

                Log.d("json_Error", e.toString());

            }catch (IOException e){
                throw e;
            }catch (ServerDataException e){
                throw e;
            }catch (Exception e){
                throw new TimeOutException();
            }
        }

        return data;
    }

}
