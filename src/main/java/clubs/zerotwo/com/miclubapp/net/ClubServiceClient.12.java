package clubs.zerotwo.com.miclubapp.net;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import clubs.zerotwo.com.miclubapp.ClubApplication;
import clubs.zerotwo.com.miclubapp.ClubContext;
import clubs.zerotwo.com.miclubapp.wrappers.ClubServerResponse;
import clubs.zerotwo.com.miclubapp.wrappers.acknowledgesc.ClubAcknowledgeCategory;
import clubs.zerotwo.com.miclubapp.wrappers.acknowledgesc.ClubAcknowledgeConfig;
import clubs.zerotwo.com.miclubapp.wrappers.acknowledgesc.ClubAcknowledgeGroup;
import clubs.zerotwo.com.miclubapp.wrappers.acknowledgesc.ClubAcknowledgeHistory;
import clubs.zerotwo.com.miclubapp.wrappers.candidates.CandidateConfig;
import clubs.zerotwo.com.miclubapp.wrappers.diagnosic.ClubHistoryDiagnosic;
import clubs.zerotwo.com.miclubapp.wrappers.faqs.ClubFaqCategory;
import clubs.zerotwo.com.miclubapp.wrappers.faqs.ClubFaqQuestion;
import clubs.zerotwo.com.miclubapp.wrappers.movility.ClubMovility;
import clubs.zerotwo.com.miclubapp.wrappers.pasalapagina.PasalapaginaInfo;
import clubs.zerotwo.com.miclubapp.wrappers.pay.PayPaGoConfig;
import clubs.zerotwo.com.miclubapp.wrappers.reservations.ClubResTurnType;
import clubs.zerotwo.com.miclubapp.wrappers.reservations.services.ServiceCharacteristics;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.IOException;
import java.util.List;

/**
 * Client for club server actions. Each request method follows the same steps: fetch a token, call
 * one proxy method with an action name, and parse the reply into a ClubServerResponse envelope of
 * status, message and data. A null gContext, an empty reply or a null mMapper makes a method
 * return null without raising anything.
 */
public class ClubServiceClient {

    ClubServiceRestPort proxy;
    Context gContext;
    String serverDeviceValue = "Android";
    String serverErrorResponse = "";
    String serverErrorData = "";
    /**
     * Server action names. Each method passes one as the first argument of its proxy call.
     */
    String serverActionCategoryFaq = "getcategoriasfaq";
    String serverActionGetQuestionsFaq= "getpreguntasfaq";
    String serverActionGetMovilityFields = "getmovilidad";
    String serverGetAknowledge = "getconfiguracionreconocimiento";
    String serverGetCategoryAknowledge = "getcategoriareconocimiento";
    String serverGetAknowledgeGroup = "getgruporeconocimiento";
    String serverActionAcknowledgeHistory = "getreconocimientoenviado";
    String serverActionGetReservationsTurnTypes = "gettiporeserva";
    String serverActionGetDiagnosicHistory = "getmisdiagnosticos";
    String serverActionGetPasalapaginaInfo = "getconfiguracionpasalapagina";
    String servergetActionServicesReservation = "getserviciosadicionales";
    private ObjectMapper mMapper;
    String serverActionGetPaGoConfig = "getconfiguracionpago";
    String serverActionCandidatesConfig = "getconfiguracionpostulados";



    /**
     * The message carries the server's own text when the envelope reports a failed status. This is
     * an inner, non-static class, so each instance is tied to an enclosing ClubServiceClient.
     */
    public class ServerDataException extends Exception {
        public ServerDataException(String message) {
            super(message);
        }
    }

    /**
     * Carries no message and no cause. The exception that led to it is not kept.
     */
    public class TimeOutException extends Exception {
    }


    public List<ClubFaqCategory> getCategoriesFaq(String member) throws IOException, TimeOutException, ServerDataException {
        ClubServerResponse<List<ClubFaqCategory>> actionResult;
        String serverResult;

        if (gContext == null) return null;

        // The application context has to be a ClubApplication. This cast sits outside the try, so
        // a ClassCastException here reaches the caller unwrapped rather than as a
        // TimeOutException.
        ClubApplication app = (ClubApplication) gContext.getApplicationContext();
        ClubContext ctx = app.getContext();

        try {
            String token = TokenHelper.getToken(this);

            serverResult = proxy.getServerMemberUserAction(serverActionCategoryFaq,
                    ctx.getCurrentIdClub(),
                    ctx.getKeyParamWSUserId(), member,
                    "46",
                    serverDeviceValue,
                    ctx.getUserType(),token);

            if (serverResult == null || TextUtils.isEmpty(serverResult))
                return null;

            if (mMapper == null)  return null;

            // The anonymous subclass keeps the full generic type at runtime. Jackson can then
            // build ClubFaqCategory elements instead of plain maps.
            TypeReference<ClubServerResponse<List<ClubFaqCategory>>> typeReference = new TypeReference<ClubServerResponse<List<ClubFaqCategory>>>() {};

            actionResult = mMapper.readValue(serverResult,typeReference);

            // A false status and a missing data list both raise ServerDataException with the
            // server message. So a successful return here is never null.
            if (!actionResult.status) throw new ServerDataException(actionResult.message);

            if (actionResult.data == null) throw new ServerDataException(actionResult.message);

        }catch (JsonProcessingException e) {
            // JsonProcessingException is a subclass of IOException, so this clause must stay ahead
            // of the IOException clause. Because of that order, malformed JSON is logged and
            // yields null instead of being rethrown as an I/O error.
            Log.d("json_Error",e.toString());
            return null;
        }catch (IOException e) {
            throw e;
        } catch (ServerDataException e) {
            throw e;
        } catch (Exception e) {
            // This clause converts every other failure into a TimeOutException. That includes
            // runtime errors from the token lookup, the proxy call or the field access on the
            // parsed response. Because of this, the ServerDataException clause above must stay
            // before it, or server-reported errors would surface as timeouts.
            throw new TimeOutException();
        }

        //API: Successed
        return actionResult.data;
    }

    public List<ClubFaqQuestion> getFaqQuestions(String member, String idCategory, String description) throws IOException, TimeOutException, ServerDataException {
        ClubServerResponse<List<ClubFaqQuestion>> actionResult;
        String serverResult;

        if (gContext == null) return null;

        ClubApplication app = (ClubApplication) gContext.getApplicationContext();
        ClubContext ctx = app.getContext();

        try {
            String token = TokenHelper.getToken(this);

            serverResult = proxy.getFaqQuestion(serverActionGetQuestionsFaq,
                    ctx.getCurrentIdClub(),
                    idCategory, member,
                    ctx.getKeyParamWSUserId(), description,
                    "46",
                    serverDeviceValue,
                    ctx.getUserType(),token);

            if (serverResult == null || TextUtils.isEmpty(serverResult))
                return null;

            if (mMapper == null)  return null;

            TypeReference<ClubServerResponse<List<ClubFaqQuestion>>> typeReference = new TypeReference<ClubServerResponse<List<ClubFaqQuestion>>>() {};

            actionResult = mMapper.readValue(serverResult,typeReference);

            if (!actionResult.status) throw new ServerDataException(actionResult.message);

            if (actionResult.data == null) throw new ServerDataException(actionResult.message);

        }catch (JsonProcessingException e) {
            Log.d("json_Error",e.toString());
            return null;
        }catch (IOException e) {
            throw e;
        } catch (ServerDataException e) {
            throw e;
        } catch (Exception e) {
            throw new TimeOutException();
        }

        //API: Successed
        return actionResult.data;
    }


    public List<ClubMovility> getMovility(String member) throws IOException, TimeOutException, ServerDataException {
        ClubServerResponse<List<ClubMovility>> actionResult;
        String serverResult;

        if (gContext == null) return null;

        ClubApplication app = (ClubApplication) gContext.getApplicationContext();
        ClubContext ctx = app.getContext();

        try {
            String token = TokenHelper.getToken(this);

            serverResult = proxy.getServerMemberUserAction(serverActionGetMovilityFields,
                    ctx.getCurrentIdClub(),
                    ctx.getKeyParamWSUserId(), member,
                    "46",
                    serverDeviceValue,
                    ctx.getUserType(),token);

            if (serverResult == null || TextUtils.isEmpty(serverResult))
                return null;

            if (mMapper == null)  return null;

            TypeReference<ClubServerResponse<List<ClubMovility>>> typeReference = new TypeReference<ClubServerResponse<List<ClubMovility>>>() {};

            actionResult = mMapper.readValue(serverResult,typeReference);

            // Only the status is checked here. A successful reply without data makes this method
            // return null, so callers must handle null even when no exception is thrown.
            if (!actionResult.status) throw new ServerDataException(actionResult.message);

        }catch (JsonProcessingException e) {
            Log.d("json_Error",e.toString());
            return null;
        }catch (IOException e) {
            throw e;
        } catch (ServerDataException e) {
            throw e;
        } catch (Exception e) {
            throw new TimeOutException();
        }

        //API: Successed
        return actionResult.data;
    }


    public ClubAcknowledgeConfig getAcknowledge(String member) throws IOException, TimeOutException, ServerDataException {
        ClubServerResponse<List<ClubAcknowledgeConfig>> actionResult;
        String serverResult;

        if (gContext == null) return null;

        ClubApplication app = (ClubApplication) gContext.getApplicationContext();
        ClubContext ctx = app.getContext();

        try {
            String token = TokenHelper.getToken(this);

            serverResult = proxy.getServerMemberUserAction(serverGetAknowledge,
                    ctx.getCurrentIdClub(),
                    ctx.getKeyParamWSUserId(), member,
                    "46",
                    serverDeviceValue,
                    ctx.getUserType(),
                    token);

            if (serverResult == null || TextUtils.isEmpty(serverResult))
                return null;

            if (mMapper == null)  return null;

            TypeReference<ClubServerResponse<List<ClubAcknowledgeConfig>>> typeReference = new TypeReference<ClubServerResponse<List<ClubAcknowledgeConfig>>>() {};

            actionResult = mMapper.readValue(serverResult,typeReference);

            // The || checks run left to right, so size() is evaluated only after data is known to
            // be non-null. An empty list counts as a server error here.
            if ((!actionResult.status) || (actionResult.data == null) || (actionResult.data.size() <= 0) ) throw new ServerDataException(actionResult.message);

        }catch (JsonProcessingException e) {
            Log.d("json_Error",e.toString());
            return null;
        }catch (IOException e) {
            throw e;
        } catch (ServerDataException e) {
            throw e;
        } catch (Exception e) {
            throw new TimeOutException();
        }

        //API: Successed
        return actionResult.data.get(0);
    }

    public List<ClubAcknowledgeCategory> getAcknowledgeCategories(String member,String idConfiguration) throws IOException, TimeOutException, ServerDataException {
        ClubServerResponse<List<ClubAcknowledgeCategory>> actionResult;
        String serverResult;

        if (gContext == null) return null;

        ClubApplication app = (ClubApplication) gContext.getApplicationContext();
        ClubContext ctx = app.getContext();

        try {
            String token = TokenHelper.getToken(this);

            // This proxy method takes idConfiguration right after member. Arguments are positional
            // strings, so swapping two of them still compiles.
            serverResult = proxy.getServerMemberAknowledgeAction(serverGetCategoryAknowledge,
                    ctx.getCurrentIdClub(),
                    ctx.getKeyParamWSUserId(),
                    member, idConfiguration,
                    "46",
                    serverDeviceValue,
                    ctx.getUserType(),
                    token);

            if (serverResult == null || TextUtils.isEmpty(serverResult))
                return null;

            if (mMapper == null)  return null;

            TypeReference<ClubServerResponse<List<ClubAcknowledgeCategory>>> typeReference = new TypeReference<ClubServerResponse<List<ClubAcknowledgeCategory>>>() {};

            actionResult = mMapper.readValue(serverResult,typeReference);

            if ((!actionResult.status) || (actionResult.data == null) ) throw new ServerDataException(actionResult.message);

        }catch (JsonProcessingException e) {
            Log.d("json_Error",e.toString());
            return null;
        }catch (IOException e) {
            throw e;
        } catch (ServerDataException e) {
            throw e;
        } catch (Exception e) {
            throw new TimeOutException();
        }

        //API: Successed
        return actionResult.data;
    }

    public List<ClubAcknowledgeGroup> getAcknowledgeGroups(String member) throws IOException, TimeOutException, ServerDataException {
        ClubServerResponse<List<ClubAcknowledgeGroup>> actionResult;
        String serverResult;

        if (gContext == null) return null;

        ClubApplication app = (ClubApplication) gContext.getApplicationContext();
        ClubContext ctx = app.getContext();

        try {
            String token = TokenHelper.getToken(this);

            serverResult = proxy.getServerMemberUserAction(serverGetAknowledgeGroup,
                    ctx.getCurrentIdClub(),
                    ctx.getKeyParamWSUserId(), member,
                    "46",
                    serverDeviceValue,
                    ctx.getUserType(),
                    token);

            if (serverResult == null || TextUtils.isEmpty(serverResult))
                return null;

            if (mMapper == null)  return null;

            TypeReference<ClubServerResponse<List<ClubAcknowledgeGroup>>> typeReference = new TypeReference<ClubServerResponse<List<ClubAcknowledgeGroup>>>() {};

            actionResult = mMapper.readValue(serverResult,typeReference);

            if ((!actionResult.status) || (actionResult.data == null) ) throw new ServerDataException(actionResult.message);

        }catch (JsonProcessingException e) {
            Log.d("json_Error",e.toString());
            return null;
        }catch (IOException e) {
            throw e;
        } catch (ServerDataException e) {
            throw e;
        } catch (Exception e) {
            throw new TimeOutException();
        }

        //API: Successed
        return actionResult.data;
    }

    public List<ClubAcknowledgeHistory> getAcknowledgeHistory(String member) throws IOException, TimeOutException, ServerDataException {
        ClubServerResponse<List<ClubAcknowledgeHistory>> actionResult;
        String serverResult;

        if (gContext == null) return null;

        ClubApplication app = (ClubApplication) gContext.getApplicationContext();
        ClubContext ctx = app.getContext();

        try {
            String token = TokenHelper.getToken(this);

            serverResult = proxy.getServerMemberUserAction(serverActionAcknowledgeHistory,
                    ctx.getCurrentIdClub(),
                    ctx.getKeyParamWSUserId(), member,
                    "46",
                    serverDeviceValue,
                    ctx.getUserType(),
                    token);

            if (serverResult == null || TextUtils.isEmpty(serverResult))
                return null;

            if (mMapper == null)  return null;

            TypeReference<ClubServerResponse<List<ClubAcknowledgeHistory>>> typeReference = new TypeReference<ClubServerResponse<List<ClubAcknowledgeHistory>>>() {};

            actionResult = mMapper.readValue(serverResult,typeReference);

            if ((!actionResult.status) || (actionResult.data == null) ) throw new ServerDataException(actionResult.message);

        }catch (JsonProcessingException e) {
            Log.d("json_Error",e.toString());
            return null;
        }catch (IOException e) {
            throw e;
        } catch (ServerDataException e) {
            throw e;
        } catch (Exception e) {
            throw new TimeOutException();
        }

        //API: Successed
        return actionResult.data;
    }

    public List<ClubResTurnType> getReservationsTurn(String member,String idConfig,String idConcept,String day) throws IOException, TimeOutException, ServerDataException {
        ClubServerResponse<List<ClubResTurnType>> actionResult;
        String serverResult;

        if (gContext == null) return null;

        ClubApplication app = (ClubApplication) gContext.getApplicationContext();
        ClubContext ctx = app.getContext();

        try {
            String token = TokenHelper.getToken(this);

            // The day goes between the club id and the user id in this call, unlike the
            // member-only actions.
            serverResult = proxy.getServerDateReservationValidateAction(serverActionGetReservationsTurnTypes,
                    ctx.getCurrentIdClub(),
                    day,
                    ctx.getKeyParamWSUserId(), member, idConfig,idConcept,
                    "46",
                    serverDeviceValue,
                    ctx.getUserType(),
                    token);

            if (serverResult == null || TextUtils.isEmpty(serverResult))
                return null;

            if (mMapper == null)  return null;

            TypeReference<ClubServerResponse<List<ClubResTurnType>>> typeReference = new TypeReference<ClubServerResponse<List<ClubResTurnType>>>() {};

            actionResult = mMapper.readValue(serverResult,typeReference);

            // As in getMovility, a successful reply with no data returns null rather than
            // throwing.
            if (!actionResult.status ) throw new ServerDataException(actionResult.message);

        }catch (JsonProcessingException e) {
            Log.d("json_Error",e.toString());
            return null;
        }catch (IOException e) {
            throw e;
        } catch (ServerDataException e) {
            throw e;
        } catch (Exception e) {
            throw new TimeOutException();
        }

        //API: Successed
        return actionResult.data;
    }

    /**
     * Nothing is returned. The parsed history is handed to ClubContext instead, and only when the
     * status is true and data is present.
     */
    public void getDiagnosicHistory(String member) throws IOException, TimeOutException, ServerDataException {
        ClubServerResponse<List<ClubHistoryDiagnosic>> actionResult;
        String serverResult;

        if (gContext == null) return ;

        ClubApplication app = (ClubApplication) gContext.getApplicationContext();
        ClubContext ctx = app.getContext();

        try {
            String token = TokenHelper.getToken(this);

            String currentClub=ctx.getCurrentIdClub();

            serverResult = proxy.getServerMemberUserAction(serverActionGetDiagnosicHistory,
                    currentClub,
                    ctx.getKeyParamWSUserId(), member,
                    "46",
                    serverDeviceValue,
                    ctx.getUserType(),
                    token);

            // TextUtils.isEmpty covers both null and "", so either kind of empty reply ends the
            // call with nothing written.
            if( TextUtils.isEmpty(serverResult))
                return ;

            if (mMapper == null)  return;

            TypeReference<ClubServerResponse<List<ClubHistoryDiagnosic>>> typeReference = new TypeReference<ClubServerResponse<List<ClubHistoryDiagnosic>>>() {};

            actionResult = mMapper.readValue(serverResult,typeReference);

            if ((!actionResult.status)) throw new ServerDataException(actionResult.message);

            if (actionResult.data == null)
                throw new ServerDataException(serverErrorData);
            // The context is written only after both checks pass. A failed or empty reply leaves
            // the previously stored diagnostics untouched.
            ctx.writeDiagnosic(actionResult.data);


        }catch (JsonProcessingException e) {
        }catch (IOException e) {
            throw e;
        } catch (Exception e) {
            throw new TimeOutException();
        }

        return ;
    }

    public PayPaGoConfig getPGConfig() throws IOException, TimeOutException, ServerDataException {
        ClubServerResponse<List<PayPaGoConfig>> actionResult;
        String serverResult;

        if (gContext == null) return null;

        ClubApplication app = (ClubApplication) gContext.getApplicationContext();
        ClubContext ctx = app.getContext();

        try {
            String token = TokenHelper.getToken(this);

            String currentClub=ctx.getCurrentIdClub();

            // This action is not tied to a member. Only the club id, device value, user type and
            // token are sent.
            serverResult = proxy.getServerAction(serverActionGetPaGoConfig,
                    currentClub,
                    "46",
                    serverDeviceValue,
                    ctx.getUserType(),
                    token);

            if( TextUtils.isEmpty(serverResult))
                return null;

            if (mMapper == null)  return null;

            TypeReference<ClubServerResponse<List<PayPaGoConfig>>> typeReference = new TypeReference<ClubServerResponse<List<PayPaGoConfig>>>() {};

            actionResult = mMapper.readValue(serverResult,typeReference);

            if ((!actionResult.status)) throw new ServerDataException(actionResult.message);

            // A missing list and an empty list both raise ServerDataException. The get(0) below
            // therefore always has an element.
            if (actionResult.data == null)
                throw new ServerDataException(serverErrorData);
            else
                if (actionResult.data.size()==0)
                    throw new ServerDataException(serverErrorData);

            return actionResult.data.get(0);

        }catch (JsonProcessingException e) {
        }catch (IOException e) {
            throw e;
        } catch (Exception e) {
            throw new TimeOutException();
        }

        // Reached only when the JSON could not be parsed. Every other path inside the try returns
        // or throws first.
        return null;
    }

    /**
     * Only the presence of data decides the result here. The status flag is not consulted, and
     * this method never raises ServerDataException.
     */
    public PasalapaginaInfo getPasalapaginaIngo(String member) throws IOException, TimeOutException {
        ClubServerResponse<List<PasalapaginaInfo>> actionResult;
        String serverResult;

        if (gContext == null) return null;

        ClubApplication app = (ClubApplication) gContext.getApplicationContext();
        ClubContext ctx = app.getContext();

        try {
            String token = TokenHelper.getToken(this);

            String currentClub=ctx.getCurrentIdClub();

            serverResult = proxy.getServerMemberUserAction(serverActionGetPasalapaginaInfo,
                    currentClub,
                    ctx.getKeyParamWSUserId(), member,
                    "46",
                    serverDeviceValue,
                    ctx.getUserType(),
                    token);

            if (TextUtils.isEmpty(serverResult) || TextUtils.isEmpty(serverResult))
                return null;

            boolean isDataLoad = true;

            if (mMapper == null) return null;

            TypeReference<ClubServerResponse<List<PasalapaginaInfo>>> typeReference = new TypeReference<ClubServerResponse<List<PasalapaginaInfo>>>() {};

            actionResult = mMapper.readValue(serverResult,typeReference);

            // &= does not short-circuit, but this line only compares data with null, so it cannot
            // throw.
            isDataLoad &= (actionResult.data != null) ;

            // && short-circuits, so size() is never called on a null list. A null or empty list
            // gives null, otherwise the first entry is returned.
            isDataLoad = isDataLoad && (actionResult.data.size() > 0) ;

            if (isDataLoad) return actionResult.data.get(0);

            return null;

        }catch (JsonProcessingException e) {
            Log.d("json_Error",e.toString());
            return null;
        }catch (IOException e) {
            throw e;
        } catch (Exception e) {
            throw new TimeOutException();
        }

    }

    public List<ServiceCharacteristics> getCharacteristicsServiceReservation(String idService, String idConcept,
                                                                             String serviceDate, String member,
                                                                             String sedeId) throws IOException, TimeOutException, ServerDataException {
        String serverResult;
        ClubServerResponse<List<ServiceCharacteristics>> actionResult;

        if (gContext== null) return null;

        ClubApplication app = (ClubApplication) gContext.getApplicationContext();
        ClubContext ctx = app.getContext();

        try {
            String token = TokenHelper.getToken(this);

            // Here the token comes before the user id and member, unlike the other proxy calls, so
            // the argument order has to follow this method's own signature.
            serverResult = proxy.getHourElementAction(servergetActionServicesReservation, ctx.getCurrentIdClub(),
                    sedeId, idService, idConcept, serviceDate,
                    "46",
                    serverDeviceValue, ctx.getUserType(),token,ctx.getKeyParamWSUserId(),
                    member);

            if (serverResult == null || TextUtils.isEmpty(serverResult))
                return null;

            if (mMapper == null)  return null;

            TypeReference<ClubServerResponse<List<ServiceCharacteristics>>> typeReference = new TypeReference<ClubServerResponse<List<ServiceCharacteristics>>>() {};

            actionResult = mMapper.readValue(serverResult,typeReference);

            // The message is built by joining serverErrorResponse and the server text with a
            // space.
            if (!actionResult.status) throw new ServerDataException(serverErrorResponse + " " + actionResult.message);

            if (actionResult.data == null) throw new ServerDataException(serverErrorResponse + " " + actionResult.message);

        }catch (JsonProcessingException e) {
            Log.d("json_Error",e.toString());
            return null;
        }catch (IOException | ServerDataException e) {
            throw e;
        } catch (Exception e) {
            throw new TimeOutException();
        }

        return actionResult.data;
    }

    public CandidateConfig getCandidatesConfig() throws IOException, TimeOutException, ServerDataException {
        ClubServerResponse<List<CandidateConfig>> actionResult;
        String serverResult;

        if (gContext== null) return null;

        ClubApplication app = (ClubApplication) gContext.getApplicationContext();
        ClubContext ctx = app.getContext();

        try {
            String token = TokenHelper.getToken(this);

            // A club-wide action with no member or user id, like getPGConfig.
            serverResult = proxy.getServerAction(serverActionCandidatesConfig,
                    ctx.getCurrentIdClub(),
                    "46", serverDeviceValue,
                    ctx.getUserType(),
                    token);

            if (serverResult == null || TextUtils.isEmpty(serverResult))
                return null;

            if (mMapper == null)  return null;

            TypeReference<ClubServerResponse<List<CandidateConfig>>> typeReference = new TypeReference<ClubServerResponse<List<CandidateConfig>>>() {};

            actionResult = mMapper.readValue(serverResult,typeReference);

            if (!actionResult.status) throw new ServerDataException(serverErrorResponse + " " + actionResult.message);


            // Unlike getPGConfig, a missing or empty list is not an error here. It falls through
            // to the final return null, and only the first entry is used.
            if (actionResult.data != null && actionResult.data.size() > 0) return  actionResult.data.get(0);

        }catch (JsonProcessingException e) {
            Log.d("json_Error",e.toString());
            return null;
        }catch (IOException e) {
            throw e;
        } catch (ServerDataException e) {
            throw e;
        } catch (Exception e) {
            throw new TimeOutException();
        }

        // Reached on a successful reply whose data is null or empty.
        return null;
    }
}
