package clubs.zerotwo.com.miclubapp.net;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import clubs.zerotwo.com.miclubapp.ClubApplication;
import clubs.zerotwo.com.miclubapp.ClubContext;
import clubs.zerotwo.com.miclubapp.employees.wrappers.access.ClubAccessResponse;
import clubs.zerotwo.com.miclubapp.employees.wrappers.pqr.ClubPQRState;
import clubs.zerotwo.com.miclubapp.wrappers.ClubServerResponse;
import clubs.zerotwo.com.miclubapp.wrappers.classifieds.Classified;
import clubs.zerotwo.com.miclubapp.wrappers.classifieds.ClassifiedCategory;
import clubs.zerotwo.com.miclubapp.wrappers.directory.ClubContactComment;
import clubs.zerotwo.com.miclubapp.wrappers.guests.ClubHistoryGuest;
import clubs.zerotwo.com.miclubapp.wrappers.submodules.ClubSubmodule;
import clubs.zerotwo.com.miclubapp.wrappers.webview.ClubWebView;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.IOException;
import java.util.List;

/**
 * Wraps calls through proxy. Each call sends an action name, the club id, the device value and
 * user type from ClubContext, and a token. The JSON reply is parsed as a ClubServerResponse
 * envelope. Callers get one of four outcomes: IOException passes through, ServerDataException
 * comes from the server status, TimeOutException covers any other failure, and null means no
 * request was made or the reply gave nothing usable.
 */
public class ClubServiceClient {
    /**
     * Every request goes through this field. If it is null, the NullPointerException is raised
     * inside the try block and reaches the caller as TimeOutException.
     */
    ClubServiceRestPort proxy;
    /**
     * When this is null, every method skips parsing and returns null without throwing. The caller
     * then cannot tell this case from an empty reply.
     */
    private ObjectMapper mMapper;
    /**
     * Sent unchanged as the device parameter on every request in this class.
     */
    String serverDeviceValue = "Android";
    /**
     * Only getCategoriesClassified puts this in front of the server message. The other methods
     * pass the message on as it came.
     */
    String serverErrorResponse = "";

    /**
     * Only validatePayDelivery and validatePayEvent read this. When it is null, both return null
     * and send no request.
     */
    Context gContext;
    /**
     * Each action string selects the server operation. Changing a value sends the same parameters
     * to a different operation.
     */
    String serverActionCategoryClassifieds = "getcatagoriaclasificado", serverActionClassifieds = "getclasificado";
    String serverActionCloseSession = "setcerrarsesion";
    String serverActionValidatePayRes = "validapagoreserva";//valida pago de reserva
    String serverActionValidatePayHotel = "validapagoreservahotel";//valida pago para reservacion de hotel
    /**
     * This string and the member variant are the only difference between getContactComments and
     * getContactMemberComments, which use the same proxy method.
     */
    String serverContactComments="getcalificaciondirectorio";
    String serverContactMemberComments="getcalificaciondirectoriosocios";
    String serverGetSubmodules="getsubmodulo";
    String serverActionWebModule ="getmodulowebview";
    /**
     * V1 and V2 go through different proxy methods, but both replies are parsed as lists of
     * ClubHistoryGuest.
     */
    String serverActionHistoryGuestV1 = "getingresosalidainvitadov1";
    String serverActionHistoryGuestV2 = "getingresosalidaautorizacionesinvitados";
    /**
     * The contractor history is parsed as ClubHistoryGuest as well.
     */
    String serverActionHistoryContractors = "getingresosalidaautorizacionescontratista";
    String serverActionVerifyDocument = "getinvitadodocumento";
    String serverActionGetPQRStates ="getestadopqr";


    /**
     * This is a non-static inner class, so each instance holds a reference to the client that
     * created it. It carries the server's message when status is false and, in some methods, when
     * data is null.
     */
    public class ServerDataException extends Exception{
        public ServerDataException(String pMessage){
            super(pMessage);
        }
    }

    /**
     * Thrown for any exception in a try block other than IOException and ServerDataException, not
     * only for timeouts. It carries no message and no cause, so the original exception is not
     * passed on.
     */
    public class TimeOutException extends Exception{

    }

    /**
     * Returns the classified categories for pUserId. Returns null when pActivity is null, the
     * reply is empty, mMapper is null, or the JSON fails to parse. Throws ServerDataException when
     * status is false or data is null.
     */
    public List<ClassifiedCategory> getCategoriesClassified(Activity pActivity, String pUserId) throws IOException, TimeOutException, ServerDataException {
        if(pActivity != null){
            // This cast sits outside the try block. If the application is not a ClubApplication,
            // the ClassCastException reaches the caller directly, not as TimeOutException.
            ClubApplication lClubApplication = (ClubApplication) pActivity.getApplication();
            ClubContext lContext = lClubApplication.getContext();
            String lStrServiceResponse;
            List<ClassifiedCategory> lListClassifieds = null;

            //Intentar contactar al servicio
            try {
                // The token is fetched inside the try block for every call, so a failure here
                // follows the same exception mapping as the request.
                String lToken = TokenHelper.getToken(this);
                lStrServiceResponse = proxy.getServerMemberUserAction(
                        this.serverActionCategoryClassifieds,
                        lContext.getCurrentIdClub(),
                        lContext.getKeyParamWSUserId(),
                        pUserId,
                        "46",
                        this.serverDeviceValue,
                        lContext.getUserType(),
                        lToken
                );
                // A null or empty reply skips parsing. The method then returns null with no
                // exception.
                if(lStrServiceResponse != null && !TextUtils.isEmpty(lStrServiceResponse)){
                    if(this.mMapper != null){
                        // The full generic type ClubServerResponse<List<ClassifiedCategory>> is
                        // built at runtime because of type erasure. Without it, the list elements
                        // would be parsed as plain maps instead of ClassifiedCategory.
                        ClubServerResponse<List<ClassifiedCategory>> lClubServerResponse =  this.mMapper.readValue(
                                lStrServiceResponse,
                                this.mMapper.getTypeFactory().constructParametricType(
                                        ClubServerResponse.class,
                                        this.mMapper.getTypeFactory().constructType(
                                                new TypeReference<List<ClassifiedCategory>>() {}
                                        )
                                )
                        );
                        // A false status is checked first and wins even when data is present.
                        if(!lClubServerResponse.status){
                            throw new ServerDataException(this.serverErrorResponse+" "+lClubServerResponse.message);
                        }
                        else if(lClubServerResponse.data != null){
                            lListClassifieds = lClubServerResponse.data;
                        }
                        else{
                            // A true status with null data also counts as an error. So a non-null
                            // return always means the server sent a list, which may be empty.
                            throw new ServerDataException(this.serverErrorResponse+" "+lClubServerResponse.message);
                        }
                    }
                }
            }
            catch(JsonProcessingException pJsonProcessingException){
                // JsonProcessingException extends IOException, so this catch must stay above the
                // IOException catch or the code will not compile. Malformed JSON is only logged,
                // and the method returns null.
                Log.d("json_Error", pJsonProcessingException.toString());
            }
            catch(IOException pIOException){
                // Network and I/O errors reach the caller unchanged.
                throw pIOException;
            }
            catch(ServerDataException pServerDataException){
                // Rethrown here because the catch-all below would otherwise turn it into
                // TimeOutException.
                throw pServerDataException;
            }
            catch(Exception pEx){
                // Any other exception, runtime ones included, ends up here.
                throw new TimeOutException();

            }
            // This is null only after an empty reply, a null mapper, or a parse failure.
            return lListClassifieds;
        }
        return null;
    }
    /**
     * Same contract as getCategoriesClassified. pNumberCall, pCategoryId and pClassifiedState are
     * sent as given, and server messages are not prefixed.
     */
    public List<Classified> getClassifieds(Activity pActivity, String pNumberCall, String pCategoryId, String pClassifiedState, String pUserId) throws IOException, TimeOutException, ServerDataException {

        if(pActivity != null){
            ClubApplication lClubApplication = (ClubApplication) pActivity.getApplication();
            ClubContext lContext = lClubApplication.getContext();
            String lStrServiceResponse;
            List<Classified> lListClassifieds = null;

            //Intentar contactar al servicio
            try {
                String lToken = TokenHelper.getToken(this);
                // The proxy takes the category id before the call number, the reverse of this
                // method's parameter order. All arguments are Strings, so swapping them still
                // compiles.
                lStrServiceResponse = proxy.getClassified(
                        this.serverActionClassifieds,
                        lContext.getCurrentIdClub(),
                        pCategoryId,
                        pNumberCall,
                        pClassifiedState,
                        lContext.getKeyParamWSUserId(),
                        pUserId,
                        "46",
                        this.serverDeviceValue,
                        lContext.getUserType(),
                        lToken
                );
                if(lStrServiceResponse != null && !TextUtils.isEmpty(lStrServiceResponse)){
                    if(this.mMapper != null){
                        ClubServerResponse<List<Classified>> lClubServerResponse = this.mMapper.readValue(
                                lStrServiceResponse,
                                this.mMapper.getTypeFactory().constructParametricType(
                                        ClubServerResponse.class,
                                        this.mMapper.getTypeFactory().constructType(
                                                new TypeReference<List<Classified>>() {
                                                }
                                        )
                                )
                        );
                        if(!lClubServerResponse.status){
                            throw new ServerDataException(lClubServerResponse.message);
                        }
                        else if(lClubServerResponse.data != null){
                            lListClassifieds = lClubServerResponse.data;
                        }
                        else{
                            throw new ServerDataException(lClubServerResponse.message);
                        }
                    }
                }
            }
            catch(JsonProcessingException pJsonProcessingException){
                Log.d("json_Error", pJsonProcessingException.toString());
            }
            catch(IOException pIOException){
                throw pIOException;
            }
            catch(ServerDataException pServerDataException){
                throw pServerDataException;
            }
            catch(Exception pEx){
                throw new TimeOutException();
            }
            return lListClassifieds;
        }
        return null;
    }

    /**
     * Returns the whole envelope when status is true and throws ServerDataException when it is
     * false. Returns null for an empty reply, a null mapper or malformed JSON.
     */
    public ClubServerResponse closeSession(Activity pActivity, String pUserId) throws IOException, TimeOutException, ServerDataException {
        if(pActivity != null){
            ClubApplication lClubApplication = (ClubApplication) pActivity.getApplication();
            ClubContext lContext = lClubApplication.getContext();
            String lStrServiceResponse;
            ClubServerResponse lClubServerResponse=null;
            //Intentar contactar al servicio
            try {
                String lToken = TokenHelper.getToken(this);
                lStrServiceResponse = proxy.getServerMemberUserAction(
                        this.serverActionCloseSession,
                        lContext.getCurrentIdClub(),
                        lContext.getKeyParamWSUserId(),
                        pUserId,
                        "46",
                        this.serverDeviceValue,
                        lContext.getUserType(),
                        lToken
                );
                if(lStrServiceResponse != null && !TextUtils.isEmpty(lStrServiceResponse)){
                    if(this.mMapper != null){
                        // The raw TypeReference leaves the data field untyped, so Jackson fills it
                        // with its default maps, lists and scalars.
                        lClubServerResponse = this.mMapper.readValue(
                                lStrServiceResponse,
                                new TypeReference<ClubServerResponse>() {
                                }
                        );
                        if(!lClubServerResponse.status){
                            throw new ServerDataException(lClubServerResponse.message);
                        }
                        else {
                            // Only a true status returns from here. Every other way out falls
                            // through to the null return below.
                            return lClubServerResponse;
                        }
                    }
                }
            }
            catch(JsonProcessingException pJsonProcessingException){
                Log.d("json_Error", pJsonProcessingException.toString());
            }
            catch(IOException pIOException){
                throw pIOException;
            }
            catch(ServerDataException pServerDataException){
                throw pServerDataException;
            }
            catch(Exception pEx){
                throw new TimeOutException();
            }
        }
        return null;
    }

    /**
     * The status is not checked here. The returned envelope may carry status false, and callers
     * must inspect it. ServerDataException is never thrown.
     */
    public ClubServerResponse validatePayReservation(Activity pActivity, String pPayReference, String pVerificationCode) throws IOException, TimeOutException {
        if(pActivity != null){
            ClubContext lContext = ((ClubApplication)pActivity.getApplication()).getContext();
            ClubServerResponse lClubServerResponse=null;
            String lStrServiceResponse;
            //Intentar contactar al servicio
            try {
                String lToken = TokenHelper.getToken(this);
                // The verification code goes first, ahead of the action name, following the
                // proxy's signature.
                lStrServiceResponse = proxy.validatePayReservation(
                        pVerificationCode,
                        this.serverActionValidatePayRes,
                        lContext.getCurrentIdClub(),
                        pPayReference,
                        "46",
                        this.serverDeviceValue,
                        lContext.getUserType(),
                        lToken);
                if(lStrServiceResponse != null && !TextUtils.isEmpty(lStrServiceResponse)){
                    if(this.mMapper != null){
                        lClubServerResponse = this.mMapper.readValue(
                                lStrServiceResponse,
                                new TypeReference<ClubServerResponse>() {
                                }
                        );
                        // Returned whatever the status is.
                        return lClubServerResponse;
                    }
                }
            }
            catch(JsonProcessingException pJsonProcessingException){
                Log.d("json_Error", pJsonProcessingException.toString());
            }
            catch(IOException pIOException){
                throw pIOException;
            }
            catch(Exception pEx){
                throw new TimeOutException();
            }
        }
        return null;
    }

    /**
     * Reads ClubContext from gContext instead of an Activity. Like the other payment checks, it
     * returns the envelope without checking status.
     */
    public ClubServerResponse validatePayDelivery(String pPayReference, String pDeliveryId, String pVerificationCode, String pForm) throws IOException, TimeOutException {
        ClubServerResponse lClubServerResponse=null;
        String lStrServiceResponse;
        ClubContext lContext=null;
        if(this.gContext!=null){
            // This cast is outside the try block, so a ClassCastException reaches the caller
            // unwrapped.
            lContext = ((ClubApplication)this.gContext.getApplicationContext()).getContext();
            //Intentar contactar al servicio
            try {
                String lToken = TokenHelper.getToken(this);
                // Unlike the other payment checks, no action string is sent here. The form and
                // delivery id are passed through unchanged.
                lStrServiceResponse = proxy.validatePayDelivery(
                        pVerificationCode,
                        pPayReference,
                        pForm,
                        lContext.getCurrentIdClub(),
                        lContext.getKeyParamWSUserId(),
                        pDeliveryId,
                        "46",
                        this.serverDeviceValue,
                        lContext.getUserType(),
                        lToken);
                if(lStrServiceResponse != null && !TextUtils.isEmpty(lStrServiceResponse)){
                    if(this.mMapper != null){
                        lClubServerResponse = this.mMapper.readValue(
                                lStrServiceResponse,
                                new TypeReference<ClubServerResponse>() {
                                }
                        );
                        // Returned without checking status.
                        return lClubServerResponse;
                    }
                }
            }
            catch(JsonProcessingException pJsonProcessingException){
                Log.d("json_Error", pJsonProcessingException.toString());
            }
            catch(IOException pIOException){
                throw pIOException;
            }
            catch(Exception pEx){
                throw new TimeOutException();
            }
        }
        return null;
    }

    /**
     * Same contract as validatePayDelivery. It sends the event id and payment reference but no
     * user key parameter.
     */
    public ClubServerResponse validatePayEvent(String pEventId, String pPayReference, String pVerificationCode) throws IOException, TimeOutException {
        ClubServerResponse lClubServerResponse=null;
        String lStrServiceResponse;
        ClubContext lContext=null;
        if(this.gContext!=null){
            lContext = ((ClubApplication)this.gContext.getApplicationContext()).getContext();
            //Intentar contactar al servicio
            try {
                String lToken = TokenHelper.getToken(this);
                // No action string is sent for this call either.
                lStrServiceResponse = proxy.validatePayEvent(
                        pVerificationCode,
                        pEventId,
                        lContext.getCurrentIdClub(),
                        pPayReference,
                        "46",
                        this.serverDeviceValue,
                        lContext.getUserType(),
                        lToken);
                if(lStrServiceResponse != null && !TextUtils.isEmpty(lStrServiceResponse)){
                    if(this.mMapper != null){
                        lClubServerResponse = this.mMapper.readValue(
                                lStrServiceResponse,
                                new TypeReference<ClubServerResponse>() {
                                }
                        );
                        return lClubServerResponse;
                    }
                }
            }
            catch(JsonProcessingException pJsonProcessingException){
                Log.d("json_Error", pJsonProcessingException.toString());
            }
            catch(IOException pIOException){
                throw pIOException;
            }
            catch(Exception pEx){
                throw new TimeOutException();
            }
        }
        return null;
    }

    /**
     * Same contract as validatePayReservation. The reservation id takes the position where
     * validatePayReservation sends the payment reference.
     */
    public ClubServerResponse validatePayHotel(Activity pActivity, String pReservationId, String pVerificationCode) throws IOException, TimeOutException {
        if(pActivity != null){
            ClubContext lContext = ((ClubApplication)pActivity.getApplication()).getContext();
            ClubServerResponse lClubServerResponse=null;
            String lStrServiceResponse;
            //Intentar contactar al servicio
            try {
                String lToken = TokenHelper.getToken(this);
                // The verification code goes first, as in validatePayReservation.
                lStrServiceResponse = proxy.validatePayHotel(
                        pVerificationCode,
                        this.serverActionValidatePayHotel,
                        lContext.getCurrentIdClub(),
                        pReservationId,
                        "46",
                        this.serverDeviceValue,
                        lContext.getUserType(),
                        lToken);
                if(lStrServiceResponse != null && !TextUtils.isEmpty(lStrServiceResponse)){
                    if(this.mMapper != null){
                        lClubServerResponse = this.mMapper.readValue(
                                lStrServiceResponse,
                                new TypeReference<ClubServerResponse>() {
                                }
                        );
                        return lClubServerResponse;
                    }
                }
            }
            catch(JsonProcessingException pJsonProcessingException){
                Log.d("json_Error", pJsonProcessingException.toString());
            }
            catch(IOException pIOException){
                throw pIOException;
            }
            catch(Exception pEx){
                throw new TimeOutException();
            }
        }
        return null;
    }


    /**
     * Unlike the classifieds methods, a true status with null data returns null instead of
     * throwing. A null result can therefore mean success with no data as well as an empty reply or
     * a parse failure.
     */
    public List<ClubContactComment> getContactComments(Activity pActivity, String pPosterId) throws IOException, TimeOutException, ServerDataException {
        if(pActivity != null){
            ClubApplication lClubApplication = (ClubApplication) pActivity.getApplication();
            ClubContext lContext = lClubApplication.getContext();
            String lStrServiceResponse;
            List<ClubContactComment> lListClubContactComments = null;

            //Intentar contactar al servicio
            try {
                String lToken = TokenHelper.getToken(this);
                // The poster id goes first, ahead of the action name.
                lStrServiceResponse = proxy.getContactComments(
                        pPosterId,
                        this.serverContactComments,
                        lContext.getCurrentIdClub(),
                        "46",
                        this.serverDeviceValue,
                        lContext.getUserType(),
                        lToken
                );
                if(lStrServiceResponse != null && !TextUtils.isEmpty(lStrServiceResponse)){
                    if(this.mMapper != null){
                        ClubServerResponse<List<ClubContactComment>> lClubServerResponse =  this.mMapper.readValue(
                                lStrServiceResponse,
                                this.mMapper.getTypeFactory().constructParametricType(
                                        ClubServerResponse.class,
                                        this.mMapper.getTypeFactory().constructType(
                                                new TypeReference<List<ClubContactComment>>() {}
                                        )
                                )
                        );
                        if(!lClubServerResponse.status){
                            throw new ServerDataException(lClubServerResponse.message);
                        }
                        else{
                            // This may be null. No exception is raised for it.
                            lListClubContactComments = lClubServerResponse.data;
                        }
                    }
                }
            }
            catch(JsonProcessingException pJsonProcessingException){
                Log.d("json_Error", pJsonProcessingException.toString());
            }
            catch(IOException pIOException){
                throw pIOException;
            }
            catch(ServerDataException pServerDataException){
                throw pServerDataException;
            }
            catch(Exception pEx){
                throw new TimeOutException();
            }
            return lListClubContactComments;
        }
        return null;
    }

    /**
     * Identical to getContactComments except for the action string sent.
     */
    public List<ClubContactComment> getContactMemberComments(Activity pActivity, String pPosterId) throws IOException, TimeOutException, ServerDataException {
        if(pActivity != null){
            ClubApplication lClubApplication = (ClubApplication) pActivity.getApplication();
            ClubContext lContext = lClubApplication.getContext();
            String lStrServiceResponse;
            List<ClubContactComment> lListClubContactComments = null;

            //Intentar contactar al servicio
            try {
                String lToken = TokenHelper.getToken(this);
                lStrServiceResponse = proxy.getContactComments(
                        pPosterId,
                        this.serverContactMemberComments,
                        lContext.getCurrentIdClub(),
                        "46",
                        this.serverDeviceValue,
                        lContext.getUserType(),
                        lToken
                );
                if(lStrServiceResponse != null && !TextUtils.isEmpty(lStrServiceResponse)){
                    if(this.mMapper != null){
                        ClubServerResponse<List<ClubContactComment>> lClubServerResponse =  this.mMapper.readValue(
                                lStrServiceResponse,
                                this.mMapper.getTypeFactory().constructParametricType(
                                        ClubServerResponse.class,
                                        this.mMapper.getTypeFactory().constructType(
                                                new TypeReference<List<ClubContactComment>>() {}
                                        )
                                )
                        );
                        if(!lClubServerResponse.status){
                            throw new ServerDataException(lClubServerResponse.message);
                        }
                        else{
                            lListClubContactComments = lClubServerResponse.data;
                        }
                    }
                }
            }
            catch(JsonProcessingException pJsonProcessingException){
                Log.d("json_Error", pJsonProcessingException.toString());
            }
            catch(IOException pIOException){
                throw pIOException;
            }
            catch(ServerDataException pServerDataException){
                throw pServerDataException;
            }
            catch(Exception pEx){
                throw new TimeOutException();
            }
            return lListClubContactComments;
        }
        return null;
    }

    /**
     * Returns the submodules under pFatherId for pUserId. A true status with null data returns
     * null, as in getContactComments.
     */
    public List<ClubSubmodule> getSubModules(Activity pActivity, String pFatherId, String pUserId) throws IOException, TimeOutException, ServerDataException {
        if(pActivity != null){
            ClubApplication lClubApplication = (ClubApplication) pActivity.getApplication();
            ClubContext lContext = lClubApplication.getContext();
            String lStrServiceResponse;
            List<ClubSubmodule> lListClubSubmodules = null;

            //Intentar contactar al servicio
            try {
                String lToken = TokenHelper.getToken(this);
                // The father id comes first and the action name sits after the user id, following
                // the proxy's signature.
                lStrServiceResponse = proxy.getSubmodules(
                        pFatherId,
                        lContext.getKeyParamWSUserId(),
                        pUserId,
                        this.serverGetSubmodules,
                        lContext.getCurrentIdClub(),
                        "46",
                        this.serverDeviceValue,
                        lContext.getUserType(),
                        lToken
                );
                if(lStrServiceResponse != null && !TextUtils.isEmpty(lStrServiceResponse)){
                    if(this.mMapper != null){
                        ClubServerResponse<List<ClubSubmodule>> lClubServerResponse =  this.mMapper.readValue(
                                lStrServiceResponse,
                                this.mMapper.getTypeFactory().constructParametricType(
                                        ClubServerResponse.class,
                                        this.mMapper.getTypeFactory().constructType(
                                                new TypeReference<List<ClubSubmodule>>() {}
                                        )
                                )
                        );
                        if(!lClubServerResponse.status){
                            throw new ServerDataException(lClubServerResponse.message);
                        }
                        else{
                            lListClubSubmodules = lClubServerResponse.data;
                        }
                    }
                }
            }
            catch(JsonProcessingException pJsonProcessingException){
                Log.d("json_Error", pJsonProcessingException.toString());
            }
            catch(IOException pIOException){
                throw pIOException;
            }
            catch(ServerDataException pServerDataException){
                throw pServerDataException;
            }
            catch(Exception pEx){
                throw new TimeOutException();
            }
            return lListClubSubmodules;
        }
        return null;
    }

    /**
     * The status is not checked, so ServerDataException is never thrown. Only the first element of
     * data is returned, and a null or empty list gives null.
     */
    public ClubWebView getWebViewModuleInfo(Activity pActivity, String pUserId, String pModuleId) throws IOException, TimeOutException {
        if(pActivity != null){
            ClubApplication lClubApplication = (ClubApplication) pActivity.getApplication();
            ClubContext lContext = lClubApplication.getContext();
            String lStrServiceResponse;

            //Intentar contactar al servicio
            try {
                String lToken = TokenHelper.getToken(this);
                lStrServiceResponse = proxy.getModuleMemberInfo(
                        pModuleId,
                        this.serverActionWebModule,
                        pUserId,
                        lContext.getCurrentIdClub(),
                        "46",
                        this.serverDeviceValue,
                        lContext.getUserType(),
                        lToken
                );
                if(lStrServiceResponse != null && !TextUtils.isEmpty(lStrServiceResponse)){
                    if(this.mMapper != null){
                        // The server replies with a list even though only one entry is used.
                        ClubServerResponse<List<ClubWebView>> lClubServerResponse =  this.mMapper.readValue(
                                lStrServiceResponse,
                                this.mMapper.getTypeFactory().constructParametricType(
                                        ClubServerResponse.class,
                                        this.mMapper.getTypeFactory().constructType(
                                                new TypeReference<List<ClubWebView>>() {}
                                        )
                                )
                        );

                        // Any entries after the first are ignored.
                        if(lClubServerResponse.data != null && lClubServerResponse.data.size() > 0){
                            return lClubServerResponse.data.get(0);
                        }

                    }
                }
            }
            catch(JsonProcessingException pJsonProcessingException){
                Log.d("json_Error", pJsonProcessingException.toString());
            }
            catch(IOException pIOException){
                throw pIOException;
            }
            catch(Exception pEx){
                throw new TimeOutException();
            }
            return null;
        }
        return null;
    }

    /**
     * Throws ServerDataException when status is false or data is null. A successful call therefore
     * never returns null, though the list may be empty.
     */
    public List<ClubHistoryGuest> getHistoryGuestV1(Activity pActivity, String pIdentificationNumber, String pIdDepartment) throws IOException, TimeOutException, ServerDataException {
        if(pActivity != null){
            ClubApplication lClubApplication = (ClubApplication) pActivity.getApplication();
            ClubContext lContext = lClubApplication.getContext();
            String lStrServiceResponse;

            //Intentar contactar al servicio
            try {
                String lToken = TokenHelper.getToken(this);
                // The department id goes first, ahead of the action name.
                lStrServiceResponse = proxy.getHistoryGuestv1(
                        pIdDepartment,
                        this.serverActionHistoryGuestV1,
                        pIdentificationNumber,
                        lContext.getCurrentIdClub(),
                        "46",
                        this.serverDeviceValue,
                        lContext.getUserType(),
                        lToken
                );
                if(lStrServiceResponse != null && !TextUtils.isEmpty(lStrServiceResponse)){
                    if(this.mMapper != null){
                        ClubServerResponse<List<ClubHistoryGuest>> lClubServerResponse =  this.mMapper.readValue(
                                lStrServiceResponse,
                                this.mMapper.getTypeFactory().constructParametricType(
                                        ClubServerResponse.class,
                                        this.mMapper.getTypeFactory().constructType(
                                                new TypeReference<List<ClubHistoryGuest>>() {}
                                        )
                                )
                        );
                        if(!lClubServerResponse.status){
                            throw new ServerDataException(lClubServerResponse.message);
                        }

                        // An empty list is returned as a result. Only null data counts as an
                        // error.
                        if(lClubServerResponse.data != null){
                            return lClubServerResponse.data;
                        }else{
                            throw new ServerDataException(lClubServerResponse.message);
                        }


                    }
                }
            }
            catch(JsonProcessingException pJsonProcessingException){
                Log.d("json_Error", pJsonProcessingException.toString());
            }
            catch(IOException pIOException){
                throw pIOException;
            }
            catch(ServerDataException pServerDataException){
                throw pServerDataException;
            }
            catch(Exception pEx){
                throw new TimeOutException();
            }
            // Reached only after an empty reply, a null mapper or a parse failure.
            return null;
        }
        return null;
    }

    /**
     * Same contract as getHistoryGuestV1. Only the proxy method and the action string differ.
     */
    public List<ClubHistoryGuest> getHistoryGuestV2(Activity pActivity, String pIdentificationNumber, String pIdDepartment) throws IOException, TimeOutException, ServerDataException {
        if(pActivity != null){
            ClubApplication lClubApplication = (ClubApplication) pActivity.getApplication();
            ClubContext lContext = lClubApplication.getContext();
            String lStrServiceResponse;

            //Intentar contactar al servicio
            try {
                String lToken = TokenHelper.getToken(this);
                lStrServiceResponse = proxy.getHistoryGuestv2(
                        pIdDepartment,
                        this.serverActionHistoryGuestV2,
                        pIdentificationNumber,
                        lContext.getCurrentIdClub(),
                        "46",
                        this.serverDeviceValue,
                        lContext.getUserType(),
                        lToken
                );
                if(lStrServiceResponse != null && !TextUtils.isEmpty(lStrServiceResponse)){
                    if(this.mMapper != null){
                        ClubServerResponse<List<ClubHistoryGuest>> lClubServerResponse =  this.mMapper.readValue(
                                lStrServiceResponse,
                                this.mMapper.getTypeFactory().constructParametricType(
                                        ClubServerResponse.class,
                                        this.mMapper.getTypeFactory().constructType(
                                                new TypeReference<List<ClubHistoryGuest>>() {}
                                        )
                                )
                        );
                        if(!lClubServerResponse.status){
                            throw new ServerDataException(lClubServerResponse.message);
                        }

                        if(lClubServerResponse.data != null){
                            return lClubServerResponse.data;
                        }else{
                            throw new ServerDataException(lClubServerResponse.message);
                        }


                    }
                }
            }
            catch(JsonProcessingException pJsonProcessingException){
                Log.d("json_Error", pJsonProcessingException.toString());
            }
            catch(IOException pIOException){
                throw pIOException;
            }
            catch(ServerDataException pServerDataException){
                throw pServerDataException;
            }
            catch(Exception pEx){
                throw new TimeOutException();
            }
            return null;
        }
        return null;
    }

    /**
     * Same contract as the guest history methods. The provider id takes the department id's
     * position, and the results are ClubHistoryGuest.
     */
    public List<ClubHistoryGuest> getHistoryContractor(Activity pActivity, String pIdentificationNumber, String pIdProvider) throws IOException, TimeOutException, ServerDataException {
        if(pActivity != null){
            ClubApplication lClubApplication = (ClubApplication) pActivity.getApplication();
            ClubContext lContext = lClubApplication.getContext();
            String lStrServiceResponse;

            //Intentar contactar al servicio
            try {
                String lToken = TokenHelper.getToken(this);
                // The provider id goes first, ahead of the action name.
                lStrServiceResponse = proxy.getHistoryContractors(
                        pIdProvider,
                        this.serverActionHistoryContractors,
                        pIdentificationNumber,
                        lContext.getCurrentIdClub(),
                        "46",
                        this.serverDeviceValue,
                        lContext.getUserType(),
                        lToken
                );
                if(lStrServiceResponse != null && !TextUtils.isEmpty(lStrServiceResponse)){
                    if(this.mMapper != null){
                        ClubServerResponse<List<ClubHistoryGuest>> lClubServerResponse =  this.mMapper.readValue(
                                lStrServiceResponse,
                                this.mMapper.getTypeFactory().constructParametricType(
                                        ClubServerResponse.class,
                                        this.mMapper.getTypeFactory().constructType(
                                                new TypeReference<List<ClubHistoryGuest>>() {}
                                        )
                                )
                        );
                        if(!lClubServerResponse.status){
                            throw new ServerDataException(lClubServerResponse.message);
                        }

                        if(lClubServerResponse.data != null){
                            return lClubServerResponse.data;
                        }else{
                            throw new ServerDataException(lClubServerResponse.message);
                        }

                    }
                }
            }
            catch(JsonProcessingException pJsonProcessingException){
                Log.d("json_Error", pJsonProcessingException.toString());
            }
            catch(IOException pIOException){
                throw pIOException;
            }
            catch(ServerDataException pServerDataException){
                throw pServerDataException;
            }
            catch(Exception pEx){
                throw new TimeOutException();
            }
            return null;
        }
        return null;
    }

    /**
     * data is a single ClubAccessResponse, not a list. A true status with null data returns null.
     */
    public ClubAccessResponse verifyDocument(Activity pActivity, String pPersonId) throws IOException, TimeOutException, ServerDataException {
        if(pActivity != null){
            ClubApplication lClubApplication = (ClubApplication) pActivity.getApplication();
            ClubContext lContext = lClubApplication.getContext();
            String lStrServiceResponse;

            //Intentar contactar al servicio
            try {
                String lToken = TokenHelper.getToken(this);
                lStrServiceResponse = proxy.getGuestDocument(
                        this.serverActionVerifyDocument,
                        pPersonId,
                        lContext.getCurrentIdClub(),
                        "46",
                        this.serverDeviceValue,
                        lContext.getUserType(),
                        lToken
                );
                if(lStrServiceResponse != null && !TextUtils.isEmpty(lStrServiceResponse)){
                    if(this.mMapper != null){
                        // The type is built without List because a single object is expected.
                        ClubServerResponse<ClubAccessResponse> lClubServerResponse =  this.mMapper.readValue(
                                lStrServiceResponse,
                                this.mMapper.getTypeFactory().constructParametricType(
                                        ClubServerResponse.class,
                                        this.mMapper.getTypeFactory().constructType(
                                                new TypeReference<ClubAccessResponse>() {}
                                        )
                                )
                        );
                        if(!lClubServerResponse.status){
                            throw new ServerDataException(lClubServerResponse.message);
                        }

                        // This may be null even when status is true.
                        return lClubServerResponse.data;

                    }
                }
            }
            catch(JsonProcessingException pJsonProcessingException){
                Log.d("json_Error", pJsonProcessingException.toString());
            }
            catch(IOException pIOException){
                throw pIOException;
            }
            catch(ServerDataException pServerDataException){
                throw pServerDataException;
            }
            catch(Exception pEx){
                throw new TimeOutException();
            }
            return null;
        }
        return null;
    }

    /**
     * Sends only club-level parameters, with no user id. A true status returns data as it came,
     * null included.
     */
    public List<ClubPQRState> getPQRStates(Activity pActivity) throws IOException, TimeOutException, ServerDataException {
        if(pActivity != null){
            ClubApplication lClubApplication = (ClubApplication) pActivity.getApplication();
            ClubContext lContext = lClubApplication.getContext();
            String lStrServiceResponse;

            //Intentar contactar al servicio
            try {
                String lToken = TokenHelper.getToken(this);
                // getServerAction takes no user key or user id arguments.
                lStrServiceResponse = proxy.getServerAction(
                        this.serverActionGetPQRStates,
                        lContext.getCurrentIdClub(),
                        "46",
                        this.serverDeviceValue,
                        lContext.getUserType(),
                        lToken
                );
                if(lStrServiceResponse != null && !TextUtils.isEmpty(lStrServiceResponse)){
                    if(this.mMapper != null){
                        ClubServerResponse<List<ClubPQRState>> lClubServerResponse =  this.mMapper.readValue(
                                lStrServiceResponse,
                                this.mMapper.getTypeFactory().constructParametricType(
                                        ClubServerResponse.class,
                                        this.mMapper.getTypeFactory().constructType(
                                                new TypeReference<List<ClubPQRState>>() {}
                                        )
                                )
                        );
                        if(!lClubServerResponse.status){
                            throw new ServerDataException(lClubServerResponse.message);
                        }

                        // This may be null even when status is true.
                        return lClubServerResponse.data;

                    }
                }
            }
            catch(JsonProcessingException pJsonProcessingException){
                Log.d("json_Error", pJsonProcessingException.toString());
            }
            catch(IOException pIOException){
                throw pIOException;
            }
            catch(ServerDataException pServerDataException){
                throw pServerDataException;
            }
            catch(Exception pEx){
                throw new TimeOutException();
            }
            return null;
        }
        return null;
    }
}
