package clubs.zerotwo.com.miclubapp.net;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import clubs.zerotwo.com.miclubapp.ClubApplication;
import clubs.zerotwo.com.miclubapp.ClubContext;
import clubs.zerotwo.com.miclubapp.wrappers.ClubServerResponse;
import clubs.zerotwo.com.miclubapp.wrappers.benefits.BenefitConfiguration;
import clubs.zerotwo.com.miclubapp.wrappers.carpool.CarpoolConfig;
import clubs.zerotwo.com.miclubapp.wrappers.carpool.CarpoolMyRequest;
import clubs.zerotwo.com.miclubapp.wrappers.carpool.CarpoolResponse;
import clubs.zerotwo.com.miclubapp.wrappers.events.ClubField;
import clubs.zerotwo.com.miclubapp.wrappers.pay.PayReservationLaterReservation;
import clubs.zerotwo.com.miclubapp.wrappers.reservations.tickets.TicketDiscount;
import clubs.zerotwo.com.miclubapp.wrappers.reservationsTimeTable.ClubReservationsTimeTableService;
import clubs.zerotwo.com.miclubapp.wrappers.reservationsTimeTable.ReservationsTimeTableChild;
import clubs.zerotwo.com.miclubapp.wrappers.reservationsTimeTable.ReservationsTimeTableConfig;
import clubs.zerotwo.com.miclubapp.wrappers.reservationsTimeTable.ReservationsTimeTableElements;
import clubs.zerotwo.com.miclubapp.wrappers.reservationsTimeTable.ReservationsTimeTableMyReservations;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.IOException;
import java.util.List;

/**
 * Client that calls the club web service and maps its JSON responses,
 * including carpool, reservation timetable, benefit, payment, ticket
 * and external guest data, plus the two exception types they throw.
 */
public class ClubServiceClient{

    /**
     * This must be set before any call. If it is null, the resulting NullPointerException is
     * caught and reported as TimeOutException.
     */
    ClubServiceRestPort proxy;
    /**
     * While this is null, every method returns null without making a request. Its application
     * context must be a ClubApplication, and that cast runs outside the try.
     */
    Context gContext;

    /**
     * Stays null until assigned. While it is null, every method still sends its request and then
     * returns null.
     */
    private ObjectMapper mMapper = null;

    /**
     * Sent as the device argument of every request.
     */
    String serverDeviceValue = "Android";
    /**
     * Used as a prefix, followed by a space, in the messages of some ServerDataExceptions.
     */
    String serverErrorResponse = "";

    /**
     * The action names below are sent as the first argument and select the server operation, so
     * each must match what the server expects.
     */
    String serverActionGetConfigBenefits = "getconfiguracionbeneficios";
    String serverActionGetConfigCarpool="getconfiguracioncarpool";
    String serverActionGetCarpoolAvalaibles="getviajescarpooldisponibles";
    String serverActionGetMyPublicationsCarpool="getmisviajespublicadoscarpool";
    String serverActionGetMyRequestCarpool="getmisviajessolicitadoscarpool";
    String serverActionReservationsTimeTableConfig="getconfiguracionreservahorario";
    String serverActionReservationsTimeTableServices="getserviciosreservahorario";
    String serverActionReservationsTimeTableChildList="gethijosreservahorario";
    String serverActionReservationsTimeTableMyReservations="getmisreservashorario";
    String serverActionReservationsTimeTableElements="gethoraselementosreservahorario";
    String serverActionPayReservationParameters="getparametrospagoreserva";
    String servergetActionTicketDiscountReservation="getticketsdescuentoservicio";
    String servergetActionExternalGuestReservation="getcamposinvitadoexterno";


    /**
     * Returns null when gContext is unset, the body is empty, the mapper is missing, data is
     * absent or the JSON cannot be parsed. A false status throws ServerDataException, an
     * IOException propagates, and any other failure becomes TimeOutException.
     */
    public CarpoolConfig getCarpoolConfig() throws IOException, TimeOutException, ServerDataException {
        if(gContext != null){

            ClubContext cc = ((ClubApplication) gContext.getApplicationContext()).getContext();
            // This runs outside the try. A failure in the member lookup reaches the caller as it
            // is, not wrapped in TimeOutException.
            String memberId = cc.getMemberInfo(null).idMember;

            try{

                // A token is fetched on every call, inside the try. An IOException from it
                // propagates, and other failures surface as TimeOutException.
                String tkm = TokenHelper.getToken(this);

                String data = proxy.getServerMemberUserAction(
                        serverActionGetConfigCarpool,
                        cc.getCurrentIdClub(),
                        cc.getKeyParamWSUserId(),
                        memberId,
                        "46",
                        serverDeviceValue,
                        cc.getUserType(),
                        tkm);

                if(data == null || TextUtils.isEmpty(data)) return null;

                // The request has already gone out when this check runs. Without a mapper the
                // reply is discarded and null is returned.
                if(mMapper==null) return null;

                // The anonymous TypeReference keeps the generic argument at runtime, so Jackson
                // builds a CarpoolConfig for data rather than a map. The cast below is only sound
                // while the two types match.
                ClubServerResponse<?> response = mMapper.readValue(data, new TypeReference<ClubServerResponse<CarpoolConfig>>(){});

                // The status flag is checked before data. A false status becomes a
                // ServerDataException carrying the server's message, even if data is present.
                if(!response.status) throw new ServerDataException(response.message);
                if(response.data==null) return null;

                return (CarpoolConfig) response.data;

            }catch (JsonProcessingException jpe){
                // JsonProcessingException is a subclass of IOException, so this catch has to stay
                // ahead of the IOException one or it would be unreachable. A parse failure is only
                // logged, and the method then falls through to return null instead of throwing.
                Log.d("json_Error",jpe.toString());
            }catch (IOException ioe){
                throw ioe;
            }catch (ServerDataException s1){
                throw s1;
            }catch (Exception e){
                // Everything else thrown inside the try is reported as a timeout and its cause is
                // dropped. That includes runtime errors from the token lookup, from a null proxy
                // and from the casts.
                throw new TimeOutException();
            }

        }
        return null;
    }


    /**
     * Same contract as getCarpoolConfig, but for a list of carpool offers narrowed by filtidx.
     */
    public List<CarpoolResponse> getCarpoolAvalaibles(String filtidx) throws IOException, TimeOutException, ServerDataException {
        if(gContext != null){

            ClubContext cc = ((ClubApplication) gContext.getApplicationContext()).getContext();
            String memberId = cc.getMemberInfo(null).idMember;

            try{

                String tkm = TokenHelper.getToken(this);

                // filtidx goes in second position, right after the action name and before the club
                // id.
                String data = proxy.getCarpoolAvalaiblesAction(
                        serverActionGetCarpoolAvalaibles,
                        filtidx,
                        cc.getCurrentIdClub(),
                        cc.getKeyParamWSUserId(),
                        memberId,
                        "46",
                        serverDeviceValue,
                        cc.getUserType(),
                        tkm);

                if(data == null || TextUtils.isEmpty(data)) return null;

                if(mMapper==null) return null;

                ClubServerResponse<?> response = mMapper.readValue(data, new TypeReference<ClubServerResponse<List<CarpoolResponse>>>(){});

                if(!response.status) throw new ServerDataException(response.message);
                if(response.data==null) return null;

                // This is an unchecked cast. The element type is guaranteed only by the
                // TypeReference above, so a mismatch would show up later, when the caller reads an
                // element.
                return (List<CarpoolResponse>) response.data;

            }catch (JsonProcessingException jpe){
                Log.d("json_Error",jpe.toString());
            }catch (IOException ioe){
                throw ioe;
            }catch (ServerDataException s1){
                throw s1;
            }
            catch (Exception e){
                throw new TimeOutException();
            }

        }
        return null;
    }

    /**
     * Same contract as getCarpoolConfig, returning the member's published trips as a list.
     */
    public List<CarpoolResponse> getCarpoolMyPublications() throws IOException, TimeOutException, ServerDataException {
        if(gContext != null){

            ClubContext cc = ((ClubApplication) gContext.getApplicationContext()).getContext();
            String memberId = cc.getMemberInfo(null).idMember;

            try{

                String tkm = TokenHelper.getToken(this);

                String data = proxy.getServerMemberUserAction(
                        serverActionGetMyPublicationsCarpool,
                        cc.getCurrentIdClub(),
                        cc.getKeyParamWSUserId(),
                        memberId,
                        "46",
                        serverDeviceValue,
                        cc.getUserType(),
                        tkm);

                if(data == null || TextUtils.isEmpty(data)) return null;
                if(mMapper==null) return null;

                ClubServerResponse<?> response = mMapper.readValue(data, new TypeReference<ClubServerResponse<List<CarpoolResponse>>>(){});

                if(!response.status) throw new ServerDataException(response.message);
                if(response.data==null) return null;

                return (List<CarpoolResponse>) response.data;

            }catch (JsonProcessingException jpe){
                Log.d("json_Error",jpe.toString());
            }catch (IOException ioe){
                throw ioe;
            }catch (ServerDataException s1){
                throw s1;
            }
            catch (Exception e){
                throw new TimeOutException();
            }

        }
        return null;
    }


    /**
     * Same contract as getCarpoolConfig, returning the member's requested trips.
     */
    public List<CarpoolMyRequest> getCarpoolMyRequests() throws IOException, TimeOutException, ServerDataException {
        if(gContext != null){

            ClubContext cc = ((ClubApplication) gContext.getApplicationContext()).getContext();
            String memberId = cc.getMemberInfo(null).idMember;

            try{

                String tkm = TokenHelper.getToken(this);

                String data = proxy.getServerMemberUserAction(
                        serverActionGetMyRequestCarpool,
                        cc.getCurrentIdClub(),
                        cc.getKeyParamWSUserId(),
                        memberId,
                        "46",
                        serverDeviceValue,
                        cc.getUserType(),
                        tkm);

                if(data == null || TextUtils.isEmpty(data)) return null;
                if(mMapper==null) return null;

                ClubServerResponse<?> response = mMapper.readValue(data, new TypeReference<ClubServerResponse<List<CarpoolMyRequest>>>(){});

                if(!response.status) throw new ServerDataException(response.message);
                if(response.data==null) return null;

                return (List<CarpoolMyRequest>) response.data;

            }catch (JsonProcessingException jpe){
                Log.d("json_Error",jpe.toString());
            }catch (IOException ioe){
                throw ioe;
            }catch (ServerDataException s1){
                throw s1;
            }
            catch (Exception e){
                throw new TimeOutException();
            }

        }
        return null;
    }

    /**
     * Same contract as getCarpoolConfig, for the timetable reservation configuration.
     */
    public ReservationsTimeTableConfig getReservationsTimeTableConfig() throws IOException, TimeOutException, ServerDataException {
        if(gContext != null){

            ClubContext cc = ((ClubApplication) gContext.getApplicationContext()).getContext();
            String memberId = cc.getMemberInfo(null).idMember;

            try{

                String tkm = TokenHelper.getToken(this);

                String data = proxy.getServerMemberUserAction(
                        serverActionReservationsTimeTableConfig,
                        cc.getCurrentIdClub(),
                        cc.getKeyParamWSUserId(),
                        memberId,
                        "46",
                        serverDeviceValue,
                        cc.getUserType(),
                        tkm);

                if(data == null || TextUtils.isEmpty(data)) return null;
                if(mMapper==null) return null;

                ClubServerResponse<?> response = mMapper.readValue(data, new TypeReference<ClubServerResponse<ReservationsTimeTableConfig>>(){});

                if(!response.status) throw new ServerDataException(response.message);
                if(response.data==null) return null;

                return (ReservationsTimeTableConfig) response.data;

            }catch (JsonProcessingException jpe){
                Log.d("json_Error",jpe.toString());
            }catch (IOException ioe){
                throw ioe;
            }catch (ServerDataException s1){
                throw s1;
            }
            catch (Exception e){
                throw new TimeOutException();
            }

        }
        return null;
    }

    /**
     * A false status puts serverErrorResponse and a space in front of the server message. param is
     * sent as the last argument, after the token.
     */
    public List<ClubReservationsTimeTableService> getReservationsTimeTableServices(String param) throws IOException, TimeOutException,
            ServerDataException {
        if(gContext != null){

            ClubContext cc = ((ClubApplication) gContext.getApplicationContext()).getContext();
            String memberId = cc.getMemberInfo(null).idMember;

            try{

                String tkm = TokenHelper.getToken(this);

                String data = proxy.getReservationsTimeTableServices(
                        serverActionReservationsTimeTableServices,
                        cc.getCurrentIdClub(),
                        cc.getKeyParamWSUserId(),
                        memberId,
                        "46",
                        serverDeviceValue,
                        cc.getUserType(),
                        tkm,
                        param);

                if(data == null || TextUtils.isEmpty(data)) return null;
                if(mMapper==null) return null;

                ClubServerResponse<?> response = mMapper.readValue(data, new TypeReference<ClubServerResponse<List<ClubReservationsTimeTableService>>>(){});

                // There is no separate data check. A successful reply without data returns null,
                // the same as an empty body.
                if(!response.status) throw new ServerDataException(serverErrorResponse +" "+response.message);

                return (List<ClubReservationsTimeTableService>) response.data;

            }catch (JsonProcessingException jpe){
                Log.d("json_Error",jpe.toString());
            }catch (IOException ioe){
                throw ioe;
            }catch (ServerDataException s1){
                throw s1;
            }
            catch (Exception e){
                throw new TimeOutException();
            }

        }
        return null;
    }

    /**
     * Same shape as getReservationsTimeTableServices with no extra argument. Null data is returned
     * as null, not treated as an error.
     */
    public List<ReservationsTimeTableChild> getReservationsTimeTableChild() throws IOException, TimeOutException,
            ServerDataException {
        if(gContext != null){

            ClubContext cc = ((ClubApplication) gContext.getApplicationContext()).getContext();
            String memberId = cc.getMemberInfo(null).idMember;

            try{

                String tkm = TokenHelper.getToken(this);

                String data = proxy.getServerMemberUserAction(
                        serverActionReservationsTimeTableChildList,
                        cc.getCurrentIdClub(),
                        cc.getKeyParamWSUserId(),
                        memberId,
                        "46",
                        serverDeviceValue,
                        cc.getUserType(),
                        tkm);

                if(data == null || TextUtils.isEmpty(data)) return null;
                if(mMapper==null) return null;

                ClubServerResponse<?> response = mMapper.readValue(data, new TypeReference<ClubServerResponse<List<ReservationsTimeTableChild>>>(){});

                if(!response.status) throw new ServerDataException(serverErrorResponse +" "+response.message);

                return (List<ReservationsTimeTableChild>) response.data;

            }catch (JsonProcessingException jpe){
                Log.d("json_Error",jpe.toString());
            }catch (IOException ioe){
                throw ioe;
            }catch (ServerDataException s1){
                throw s1;
            }
            catch (Exception e){
                throw new TimeOutException();
            }

        }
        return null;
    }

    /**
     * Same shape as getReservationsTimeTableChild, returning the member's own timetable
     * reservations.
     */
    public List<ReservationsTimeTableMyReservations> getReservationsTimeTableMyReservations() throws IOException,
            TimeOutException, ServerDataException {
        if(gContext != null){

            ClubContext cc = ((ClubApplication) gContext.getApplicationContext()).getContext();
            String memberId = cc.getMemberInfo(null).idMember;

            try{

                String tkm = TokenHelper.getToken(this);

                String data = proxy.getServerMemberUserAction(
                        serverActionReservationsTimeTableMyReservations,
                        cc.getCurrentIdClub(),
                        cc.getKeyParamWSUserId(),
                        memberId,
                        "46",
                        serverDeviceValue,
                        cc.getUserType(),
                        tkm);

                if(data == null || TextUtils.isEmpty(data)) return null;
                if(mMapper==null) return null;

                ClubServerResponse<?> response = mMapper.readValue(data, new TypeReference<ClubServerResponse<List<ReservationsTimeTableMyReservations>>>(){});

                if(!response.status) throw new ServerDataException(serverErrorResponse +" "+response.message);

                return (List<ReservationsTimeTableMyReservations>) response.data;

            }catch (JsonProcessingException jpe){
                Log.d("json_Error",jpe.toString());
            }catch (IOException ioe){
                throw ioe;
            }catch (ServerDataException s1){
                throw s1;
            }
            catch (Exception e){
                throw new TimeOutException();
            }

        }
        return null;
    }

    /**
     * param and param2 are sent after the token, in that order. Swapping them changes the request
     * without any compile error.
     */
    public List<ReservationsTimeTableElements> getReservationsTimeTableElements(String param, String param2) throws IOException,
            TimeOutException, ServerDataException {
        if(gContext != null){

            ClubContext cc = ((ClubApplication) gContext.getApplicationContext()).getContext();
            String memberId = cc.getMemberInfo(null).idMember;

            try{

                String tkm = TokenHelper.getToken(this);

                String data = proxy.getReservationsTimeTableElements(
                        serverActionReservationsTimeTableElements,
                        cc.getCurrentIdClub(),
                        cc.getKeyParamWSUserId(),
                        memberId,
                        "46",
                        serverDeviceValue,
                        cc.getUserType(),
                        tkm,
                        param,
                        param2);

                if(data == null || TextUtils.isEmpty(data)) return null;
                if(mMapper==null) return null;

                ClubServerResponse<?> response = mMapper.readValue(data, new TypeReference<ClubServerResponse<List<ReservationsTimeTableElements>>>(){});

                if(!response.status) throw new ServerDataException(response.message);
                if(response.data==null) return null;

                return (List<ReservationsTimeTableElements>) response.data;

            }catch (JsonProcessingException jpe){
                Log.d("json_Error",jpe.toString());
            }catch (IOException ioe){
                throw ioe;
            }catch (ServerDataException s1){
                throw s1;
            }
            catch (Exception e){
                throw new TimeOutException();
            }

        }
        return null;
    }



    /**
     * This sends the memberId given by the caller rather than the current member's. Because
     * getMemberInfo is never called here, this method cannot fail on that lookup.
     */
    public BenefitConfiguration getConfigBenefit(String memberId) throws IOException, TimeOutException, ServerDataException {
        if (gContext != null) {

            ClubContext cc = ((ClubApplication) gContext.getApplicationContext()).getContext();

            try {

                String tkm = TokenHelper.getToken(this);

                String data = proxy.getServerMemberUserAction(
                        serverActionGetConfigBenefits,
                        cc.getCurrentIdClub(),
                        cc.getKeyParamWSUserId(),
                        memberId,
                        "46",
                        serverDeviceValue,
                        cc.getUserType(),
                        tkm);

                if(data == null || TextUtils.isEmpty(data)) return null;
                if(mMapper==null) return null;

                ClubServerResponse<?> response = mMapper.readValue(data, new TypeReference<ClubServerResponse<BenefitConfiguration>>() {});

                if (!response.status) throw new ServerDataException(response.message);
                if (response.data == null) return null;

                BenefitConfiguration wrapper = (BenefitConfiguration) response.data;

                return wrapper;

            } catch (JsonProcessingException jpe){
                Log.d("json_Error",jpe.toString());
            }
            catch (IOException ioe) {
                throw ioe;
            } catch (ServerDataException s1) {
                throw s1;
            } catch (Exception e) {
                throw new TimeOutException();
            }

        }
        return null;
    }

    /**
     * idReservation goes in second position, after the action name.
     */
    public ClubServerResponse<PayReservationLaterReservation> getDataPayReservation(String idReservation) throws IOException,TimeOutException,
            ServerDataException {
        if(gContext != null){

            ClubContext cc = ((ClubApplication) gContext.getApplicationContext()).getContext();
            String memberId = cc.getMemberInfo(null).idMember;

            try{

                String tkm = TokenHelper.getToken(this);

                String data = proxy.getReservationPayParams(
                        serverActionPayReservationParameters,
                        idReservation,
                        cc.getCurrentIdClub(),
                        cc.getKeyParamWSUserId(),
                        memberId,
                        "46",
                        serverDeviceValue,
                        cc.getUserType(),
                        tkm);

                if(data == null || TextUtils.isEmpty(data)) return null;
                if(mMapper==null) return null;

                // This returns the whole wrapper without reading status. The caller must check
                // status and message itself, and a server-side failure never raises
                // ServerDataException here.
                return mMapper.readValue(data, new TypeReference<ClubServerResponse<PayReservationLaterReservation>>(){});

            }catch (JsonProcessingException jpe){
                Log.d("json_Error",jpe.toString());
            }catch (IOException ioe){
                throw ioe;
            }catch (ServerDataException s1){
                throw s1;
            }
            catch (Exception e){
                throw new TimeOutException();
            }

        }
        return null;
    }

    /**
     * Unlike most methods here, a successful reply without data throws ServerDataException. So a
     * non-null result always means the server supplied data.
     */
    public List<TicketDiscount> getTicketsServiceReservation(String idActivity,String idTipoEntrada,String idMember) throws IOException,TimeOutException,
            ServerDataException {
        if(gContext != null){

            ClubContext cc = ((ClubApplication) gContext.getApplicationContext()).getContext();

            try{

                String tkm = TokenHelper.getToken(this);

                // The arguments are positional, and the proxy takes idMember, idTipoEntrada and
                // idActivity in the reverse of this method's parameter order.
                String data = proxy.getServerServiceMemberAction(
                        servergetActionTicketDiscountReservation,
                        cc.getCurrentIdClub(),
                        idMember,
                        idTipoEntrada,
                        idActivity,
                        "46",
                        serverDeviceValue,
                        cc.getUserType(),
                        tkm);

                if(data == null || TextUtils.isEmpty(data))  return null;
                if(mMapper==null) return null;

                ClubServerResponse<?> response = mMapper.readValue(data, new TypeReference<ClubServerResponse<List<TicketDiscount>>>(){});

                if(!response.status) throw new ServerDataException(serverErrorResponse+" "+response.message);
                // Here a reply with no data counts as an error, unlike the carpool and config
                // calls, which return null for it.
                if(response.data==null) throw new ServerDataException(serverErrorResponse+" "+response.message);

                return (List<TicketDiscount>) response.data;

            }catch (JsonProcessingException jpe){

                Log.d("json_Error",jpe.toString());

            }catch (IOException ioe){
                throw ioe;
            }catch (ServerDataException s1){
                throw s1;
            }
            catch (Exception e){
                throw new TimeOutException();
            }

        }
        return null;
    }

    /**
     * Same contract as getTicketsServiceReservation, returning the external guest fields.
     */
    public List<ClubField> getExternalGuestFieldsService(String idActivity,String idTipoEntrada,String idMember) throws IOException,TimeOutException,
            ServerDataException {
        if(gContext != null){

            ClubContext cc = ((ClubApplication) gContext.getApplicationContext()).getContext();

            try{

                String tkm = TokenHelper.getToken(this);

                // The arguments keep the same reversed order as the ticket discount call.
                String data = proxy.getServerServiceMemberAction(
                        servergetActionExternalGuestReservation,
                        cc.getCurrentIdClub(),
                        idMember,
                        idTipoEntrada,
                        idActivity,
                        "46",
                        serverDeviceValue,
                        cc.getUserType(),
                        tkm);

                if(data == null || TextUtils.isEmpty(data)) return null;
                if(mMapper==null) return null;

                ClubServerResponse<?> response = mMapper.readValue(data, new TypeReference<ClubServerResponse<List<ClubField>>>(){});

                if(!response.status) throw new ServerDataException(serverErrorResponse+" "+response.message);
                if(response.data==null) throw new ServerDataException(serverErrorResponse+" "+response.message);

                return (List<ClubField>) response.data;

            }catch (JsonProcessingException jpe){

                Log.d("json_Error",jpe.toString());

            }catch (IOException ioe){
                throw ioe;
            }catch (ServerDataException s1){
                throw s1;
            }
            catch (Exception e){
                throw new TimeOutException();
            }

        }
        return null;
    }


    /**
     * An inner, non-static class, so each instance is tied to a client instance. It carries the
     * server's message when the reply status is false, or when data is absent where a method
     * requires it.
     */
    public class ServerDataException extends Exception {

        public ServerDataException(String msg) {
            super(msg );
        }
    }

    /**
     * Has no message. It is raised both for timeouts and for any unexpected exception inside a
     * call, so it does not by itself prove a timeout occurred.
     */
    public class TimeOutException extends Exception{

    }
}
