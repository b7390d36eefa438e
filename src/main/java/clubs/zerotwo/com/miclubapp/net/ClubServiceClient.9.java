package clubs.zerotwo.com.miclubapp.net;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import clubs.zerotwo.com.miclubapp.ClubApplication;
import clubs.zerotwo.com.miclubapp.ClubContext;
import clubs.zerotwo.com.miclubapp.employees.wrappers.access.ClubAccessResponse;
import clubs.zerotwo.com.miclubapp.employees.wrappers.schedule.ClubSchedule;
import clubs.zerotwo.com.miclubapp.wrappers.ClubServerResponse;
import clubs.zerotwo.com.miclubapp.wrappers.ClubToken;
import clubs.zerotwo.com.miclubapp.wrappers.benefits.BenefitCategory;
import clubs.zerotwo.com.miclubapp.wrappers.classifieds.ClassifiedConfig;
import clubs.zerotwo.com.miclubapp.wrappers.events.ClubField;
import clubs.zerotwo.com.miclubapp.wrappers.guests.ConfigGuestV1;
import clubs.zerotwo.com.miclubapp.wrappers.mail.ClubMailConfig;
import clubs.zerotwo.com.miclubapp.wrappers.mail.ClubMailResponse;
import clubs.zerotwo.com.miclubapp.wrappers.mail.ClubMailType;
import clubs.zerotwo.com.miclubapp.wrappers.news.ClubNewsConfig;
import clubs.zerotwo.com.miclubapp.wrappers.poll.ClubPollResponse;
import clubs.zerotwo.com.miclubapp.wrappers.reservations.ClubMyReservation;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.IOException;
import java.util.List;
import org.springframework.util.LinkedMultiValueMap;
import org.springframework.util.MultiValueMap;

/**
 * Client that talks to the club web service: schedules, reservations, mail,
 * polls, tokens, news, classifieds, guests, contractors and benefits.
 */
public class ClubServiceClient {

    /**
     * Port that performs the HTTP calls. Every request method uses it inside its try block, so if
     * it is null the NullPointerException comes back to the caller as TimeOutException.
     */
    ClubServiceRestPort proxy;

    /**
     * Jackson mapper for the response envelopes. When it is null, the request is still sent, but
     * the reply is not parsed and the method returns null without throwing.
     */
    private ObjectMapper mMapper;

    /**
     * Only getConfigNews and getConfigGuestV1 read this, and its application context must be a
     * ClubApplication. When it is null, those two methods return null without calling the server.
     */
    Context gContext;

    /**
     * Form field names used only by getToken. They must match the names the server reads.
     */
    String serverAppVersion = "AppVersion";
    String serverDevice = "Dispositivo";
    String serverTypeApp = "TipoApp";
    String serverDeviceValue = "Android";

    /**
     * Action names that select the server operation. Editing one changes which operation a method
     * calls.
     */
    String serverActionMemberReservations = "getreservasocio";
    String serverActionSchedule = "getagenda";

    String serverGetMail = "getcorrespondencia";
    String serverGetMailTypes = "gettipocorrespondencia";

    String userToken = "YOUR_TOKEN_USER";
    String pwdToken = "YOUR_TOKEN_PASSWORD";
    //Auth
    String actionGetToken = "gettoken";

    String serverGetMailConfig = "getconfiguracioncorrespondencia";

    String serverActionGetNewsConfig = "getconfiguracionnoticias";

    //Classifieds
    String serverClassifiedConfig = "getconfiguracionclasificado";
    String serverActionSearchTag = "getpresalida";

    String serverGetGuestDynamic = "getcamposinvitados";
    String serverGetCofigGuest = "getconfiguracioninvitadosv1";

    String serverGetContractorDynamic = "getcamposcontratista";

    String serverActionCategoryBenefits = "getcategoriabeneficio";

    /**
     * Thrown when the server answers with status false, or in some methods with no usable data,
     * and carries the server's message. As a non-static inner class it can only be created through
     * a ClubServiceClient instance.
     */
    public class ServerDataException extends Exception {

        public ServerDataException(String errorMsg)
        {
            super(errorMsg);
        }
    }

    /**
     * Raised for any failure in a request that is neither an IOException nor a
     * ServerDataException, not only for real timeouts. It has no message, so getMessage() returns
     * null.
     */
    public class TimeOutException extends Exception {

    }

    /**
     * Schedule of the current user between from and to. Returns null if activity is null, the
     * reply is empty, mMapper is null or the JSON cannot be parsed. With status true, data is
     * returned as sent, so it may be null or empty.
     */
    public List<ClubSchedule> getSchedule(Activity activity, String from, String to) throws IOException, TimeOutException, ServerDataException {


        List<ClubSchedule> clubListSchedule = null;

        if(activity != null) {
            final ClubApplication clubApplication = (ClubApplication) activity.getApplication();
            ClubContext clubContext = clubApplication.getContext();

            try {
                String token = TokenHelper.getToken(this);

                // "46" is the same value getToken posts under the AppVersion field, and every
                // request passes it in this position, so the two must stay in step.
                final String response = proxy.getServerDateMemberAction(serverActionSchedule, clubContext.getCurrentIdClub(), clubContext.getKeyParamWSUserId(), from, to, "46", serverDeviceValue, clubContext.getUserType(), token);

                if (response != null && !TextUtils.isEmpty(response) && mMapper!=null) {

                    ClubServerResponse<List<ClubSchedule>> wrapper = mMapper.readValue(response, new TypeReference<ClubServerResponse<List<ClubSchedule>>>() {
                    });
                    if (wrapper.status)
                    {
                        clubListSchedule = wrapper.data;
                    }
                    else
                    {
                        throw new ServerDataException(wrapper.message);
                    }
                }
            }
            catch (JsonProcessingException ex)
            {
                // JsonProcessingException extends IOException, so Java only accepts this clause
                // before the IOException one. Parse errors are logged and become a null result
                // instead of being rethrown. Every method below uses the same order.
                clubListSchedule = null;
                Log.d("json_Error", ex.toString());
            }
            catch (IOException connectEx)
            {
                throw connectEx;
            }
            catch (ServerDataException serverEx)
            {
                throw serverEx;
            }
            catch (Exception e)
            {
                // Any other exception from the token lookup, the proxy call or the mapping ends
                // here, unchecked ones included, and its cause is dropped.
                throw new TimeOutException();
            }
        }

        return clubListSchedule;

    }

    /**
     * Unlike getSchedule, status true with a null or empty list is treated as an error. Only the
     * first reservation of the list is returned.
     */
    public ClubMyReservation getReservationEmployeeById(Activity activity, String idMember, String idReservation, String idEmployee) throws IOException, TimeOutException, ServerDataException {


        ClubMyReservation myReservation = null;

        if(activity != null) {
            final ClubApplication clubApplication = (ClubApplication) activity.getApplication();
            ClubContext clubContext = clubApplication.getContext();

            try {
                String token = TokenHelper.getToken(this);

                final String response = proxy.getServerEmployeeMemberActionIdReservation(serverActionMemberReservations, clubContext.getCurrentIdClub(), idMember, idReservation, "46", serverDeviceValue, idEmployee, clubContext.getUserType(), token);

                if (response != null && !TextUtils.isEmpty(response) && mMapper!=null) {

                    ClubServerResponse<List<ClubMyReservation>> wrapper = mMapper.readValue(response, new TypeReference<ClubServerResponse<List<ClubMyReservation>>>() {
                    });
                    if (wrapper.status && wrapper.data!=null && wrapper.data.size()>0)
                    {
                        myReservation = wrapper.data.get(0);
                    }
                    else
                    {
                        throw new ServerDataException(wrapper.message);
                    }
                }
            }
            catch (JsonProcessingException ex)
            {
                myReservation = null;
                Log.d("json_Error", ex.toString());
            }
            catch (IOException connectEx)
            {
                throw connectEx;
            }
            catch (ServerDataException serverEx)
            {
                throw serverEx;
            }
            catch (Exception e)
            {
                throw new TimeOutException();
            }
        }

        return myReservation;

    }

    /**
     * A non-empty idMail fetches that one item. Otherwise the user's mail is listed with idClub as
     * an extra parameter. The club id from the context is sent in both cases, and idClub is not
     * used on the single-item path.
     */
    public ClubMailResponse getMails(Activity activity, String idClub, String idMail) throws IOException, TimeOutException, ServerDataException {


        ClubMailResponse clubMailResponse = null;

        if(activity != null) {
            final ClubApplication clubApplication = (ClubApplication) activity.getApplication();
            ClubContext clubContext = clubApplication.getContext();

            try {
                String token = TokenHelper.getToken(this);

                String response = null;

                if(!TextUtils.isEmpty(idMail))
                {
                    response = proxy.getServerQueryAction(serverGetMail, clubContext.getCurrentIdClub(), idMail, "46", serverDeviceValue, clubContext.getUserType(), token);
                }
                else
                {
                    response = proxy.getServerMemberUserAction(serverGetMail, clubContext.getCurrentIdClub(), clubContext.getKeyParamWSUserId(), idClub, "46", serverDeviceValue, clubContext.getUserType(), token);
                }



                if (response != null && !TextUtils.isEmpty(response) && mMapper!=null) {

                    ClubServerResponse<List<ClubMailResponse>> wrapper = mMapper.readValue(response, new TypeReference<ClubServerResponse<List<ClubMailResponse>>>() {
                    });
                    // Both requests are parsed as a list and only the first entry is kept. An
                    // empty or null list raises ServerDataException with the server's message.
                    if (wrapper.status && wrapper.data!=null && wrapper.data.size()>0)
                    {

                        clubMailResponse = wrapper.data.get(0);
                    }
                    else
                    {
                        throw new ServerDataException(wrapper.message);
                    }
                }
            }
            catch (JsonProcessingException ex)
            {
                clubMailResponse = null;
                Log.d("json_Error", ex.toString());
            }
            catch (IOException connectEx)
            {
                throw connectEx;
            }
            catch (ServerDataException serverEx)
            {
                throw serverEx;
            }
            catch (Exception e)
            {
                throw new TimeOutException();
            }
        }

        return clubMailResponse;

    }

    /**
     * Mail types of the current club. Status true with a null or empty list is returned as is.
     */
    public List<ClubMailType> getMailTypes(Activity activity) throws IOException, TimeOutException, ServerDataException {


        List<ClubMailType> mailTypeList = null;

        if(activity != null) {
            final ClubApplication clubApplication = (ClubApplication) activity.getApplication();
            ClubContext clubContext = clubApplication.getContext();

            try {
                String token = TokenHelper.getToken(this);

                final String response = proxy.getServerAction(serverGetMailTypes, clubContext.getCurrentIdClub(), "46", serverDeviceValue, clubContext.getUserType(), token);

                if (response != null && !TextUtils.isEmpty(response) && mMapper!=null) {

                    ClubServerResponse<List<ClubMailType>> wrapper = mMapper.readValue(response, new TypeReference<ClubServerResponse<List<ClubMailType>>>() {
                    });
                    if (wrapper.status)
                    {
                        mailTypeList = wrapper.data;
                    }
                    else
                    {
                        throw new ServerDataException(wrapper.message);
                    }

                }
            }
            catch (JsonProcessingException ex)
            {
                mailTypeList = null;
                Log.d("json_Error", ex.toString());
            }

            catch (IOException connectEx)
            {
                throw connectEx;
            }
            catch (ServerDataException serverEx)
            {
                throw serverEx;
            }
            catch (Exception e)
            {
                throw new TimeOutException();
            }

        }


        return mailTypeList;
    }

    /**
     * The caller's action picks the server operation, so one method serves every poll request. The
     * user key, club and user type come from the context.
     */
    public List<ClubPollResponse> getPollsUser(Activity activity, String idPoll, String pollType, String action) throws IOException, TimeOutException, ServerDataException {


        List<ClubPollResponse> listPoll = null;

        if(activity != null) {
            final ClubApplication clubApplication = (ClubApplication) activity.getApplication();
            ClubContext clubContext = clubApplication.getContext();

            try {
                String token = TokenHelper.getToken(this);

                final String response = proxy.getPollsVotings(action, clubContext.getKeyParamWSUserId(), idPoll, pollType, clubContext.getCurrentIdClub(), "46", serverDeviceValue, clubContext.getUserType(), token);

                if (response != null && !TextUtils.isEmpty(response) && mMapper!=null) {

                    ClubServerResponse<List<ClubPollResponse>> wrapper = mMapper.readValue(response, new TypeReference<ClubServerResponse<List<ClubPollResponse>>>() {
                    });
                    if (wrapper.status)
                    {
                        listPoll = wrapper.data;
                    }
                    else
                    {
                        throw new ServerDataException(wrapper.message);
                    }

                }
            }
            catch (JsonProcessingException ex)
            {
                listPoll = null;
                Log.d("json_Error", ex.toString());
            }

            catch (IOException connectEx)
            {
                throw connectEx;
            }
            catch (ServerDataException serverEx)
            {
                throw serverEx;
            }
            catch (Exception e)
            {
                throw new TimeOutException();
            }

        }


        return listPoll;
    }


    /**
     * Posts the credentials as a form and returns the first token of the reply. Unlike the other
     * methods it takes the ClubContext directly and sends no token. Returns null only when the
     * reply is empty, mMapper is null or parsing fails.
     */
    public ClubToken getToken(ClubContext clubContext) throws IOException, TimeOutException, ServerDataException
    {


        ClubToken clubToken = null;

        try
            {

                // LinkedMultiValueMap keeps insertion order, so the fields are posted in the order
                // they are added.
                MultiValueMap<String, Object> formData = new LinkedMultiValueMap<String, Object>();
                formData.add("Usuario", userToken);
                formData.add("Clave", pwdToken);
                formData.add("action", actionGetToken);
                formData.add("IDClub", clubContext.getCurrentIdClub());

                formData.add(serverAppVersion, "46");
                formData.add(serverDevice, serverDeviceValue);
                formData.add(serverTypeApp, clubContext.getUserType());
                // The language field is sent only here, not with the other requests.
                formData.add("LANG", clubContext.getCurrentLocaleLanguage());

                final String response = proxy.setServerPost(formData);

                // TextUtils.isEmpty is true for null, so a null reply also skips parsing and
                // yields null.
                if (!TextUtils.isEmpty(response) && mMapper != null) {

                    ClubServerResponse<List<ClubToken>> wrapper = mMapper.readValue(response, new TypeReference<ClubServerResponse<List<ClubToken>>>() {
                    });
                    // A null first element counts as a rejection just like status false or no
                    // data. The exception then carries a fixed text instead of the server's
                    // message.
                    if(wrapper.status && wrapper.data!=null && wrapper.data.size()>0 && wrapper.data.get(0)!=null) {

                        clubToken = wrapper.data.get(0);

                    }
                    else
                    {
                        throw new ServerDataException("Unathorized");
                    }

                }
            }
            catch (JsonProcessingException ex)
            {
                clubToken = null;
                Log.d("json_Error", ex.toString());
            }
            catch(ServerDataException spEx)
            {
                throw spEx;
            }
            catch (IOException connectEx)
            {
                throw connectEx;
            }
            catch (Exception e)
            {
                throw new TimeOutException();
            }


        return clubToken;

    }


    public ClubMailConfig getMailConfig(Activity activity) throws IOException, TimeOutException, ServerDataException {
        ClubMailConfig clubMailConfig = null;

        if(activity != null) {
            final ClubApplication clubApplication = (ClubApplication) activity.getApplication();
            ClubContext clubContext = clubApplication.getContext();

            try {
                String token = TokenHelper.getToken(this);

                final String response = proxy.getServerAction(serverGetMailConfig, clubContext.getCurrentIdClub(), "46", serverDeviceValue, clubContext.getUserType(), token);

                if (response != null && !TextUtils.isEmpty(response) && mMapper != null) {

                    ClubServerResponse<List<ClubMailConfig>> wrapper = mMapper.readValue(response, new TypeReference<ClubServerResponse<List<ClubMailConfig>>>() {
                    });
                    if(wrapper.status && wrapper.data!=null && wrapper.data.size()>0) {

                        clubMailConfig = wrapper.data.get(0);

                    }
                    else
                    {
                        throw new ServerDataException(wrapper.message);
                    }

                }
            }
            catch (JsonProcessingException ex)
            {
                clubMailConfig = null;
                Log.d("json_Error", ex.toString());
            }
            catch (IOException connectEx)
            {
                throw connectEx;
            }
            catch (ServerDataException serverEx)
            {
                throw serverEx;
            }
            catch (Exception e)
            {
                throw new TimeOutException();
            }
        }

        return clubMailConfig;
    }

    /**
     * Shortcut with an empty action and module id. The empty action falls back to
     * serverActionGetNewsConfig.
     */
    public ClubNewsConfig getConfigNews(String typeNews) throws IOException, TimeOutException, ServerDataException{
        return getConfigNews(typeNews,"", "");
    }
    /**
     * Uses gContext instead of an Activity, so it can run without one. Status true with a null or
     * empty list throws ServerDataException.
     */
    public ClubNewsConfig getConfigNews(String typeNews, String actionNews, String idModule) throws IOException, TimeOutException, ServerDataException{
        ClubNewsConfig newsConfig = null;

        if(this.gContext != null) {
            final ClubApplication clubApplication = (ClubApplication) this.gContext.getApplicationContext();
            ClubContext clubContext = clubApplication.getContext();

            try {
                // A caller-supplied action overrides the default news-config action. For example,
                // "" or null selects serverActionGetNewsConfig.
                String action =  actionNews;
                if(TextUtils.isEmpty(actionNews))
                    action = serverActionGetNewsConfig;

                String token = TokenHelper.getToken(this);

                // idModule is forwarded even when empty.
                final String response = proxy.getServerMemberUserActionModuleID(action, idModule, clubContext.getCurrentIdClub(), clubContext.getKeyParamWSUserId(), typeNews, "46", serverDeviceValue, clubContext.getUserType(), token);

                if (response != null && !TextUtils.isEmpty(response) && mMapper!=null) {

                    ClubServerResponse<List<ClubNewsConfig>> wrapper = mMapper.readValue(response, new TypeReference<ClubServerResponse<List<ClubNewsConfig>>>() {
                    });
                    if(wrapper.status && wrapper.data!=null && wrapper.data.size()>0) {

                        newsConfig = wrapper.data.get(0);

                    }
                    else
                    {
                        throw new ServerDataException(wrapper.message);
                    }

                }
            }
            catch (JsonProcessingException ex)
            {
                newsConfig = null;
                Log.d("json_Error", ex.toString());
            }
            catch (IOException connectEx)
            {
                throw connectEx;
            }
            catch (ServerDataException serverEx)
            {
                throw serverEx;
            }
            catch (Exception e)
            {
                throw new TimeOutException();
            }
        }

        return newsConfig;
    }


    /**
     * Unlike getReservationEmployeeById, status true with a null or empty list returns null
     * instead of throwing.
     */
    public ClassifiedConfig getClasifiedConfiguration(Activity activity, String memberKey) throws IOException, TimeOutException, ServerDataException{

        ClassifiedConfig classifiedConfig = null;

        if(activity != null) {
            final ClubApplication clubApplication = (ClubApplication) activity.getApplication();
            ClubContext clubContext = clubApplication.getContext();

            try {

                String token = TokenHelper.getToken(this);

                final String response = proxy.getServerMemberUserAction(serverClassifiedConfig, clubContext.getCurrentIdClub(), clubContext.getKeyParamWSUserId(), memberKey, "46", serverDeviceValue, clubContext.getUserType(), token);

                if (response != null && !TextUtils.isEmpty(response) && mMapper!=null) {

                    ClubServerResponse<List<ClassifiedConfig>> wrapper = mMapper.readValue(response, new TypeReference<ClubServerResponse<List<ClassifiedConfig>>>() {
                    });
                    if(wrapper.status) {

                        if(wrapper.data!=null && wrapper.data.size()>0)
                        {
                            classifiedConfig = wrapper.data.get(0);
                        }

                    }
                    else
                    {
                        throw new ServerDataException(wrapper.message);
                    }

                }
            }
            catch (JsonProcessingException ex)
            {
                classifiedConfig = null;
                Log.d("json_Error", ex.toString());
            }
            catch (IOException connectEx)
            {
                throw connectEx;
            }
            catch (ServerDataException serverEx)
            {
                throw serverEx;
            }
            catch (Exception e)
            {
                throw new TimeOutException();
            }


        }

        return classifiedConfig;

    }


    /**
     * Looks up by document type and number. Here data is a single object, not a list, and with
     * status true it is returned even if null.
     */
    public ClubAccessResponse searchGuest(Activity activity, String typeDoc, String numberDoc) throws IOException, TimeOutException, ServerDataException{
        ClubAccessResponse accessResponse = null;
        if(activity != null) {
            final ClubApplication clubApplication = (ClubApplication) activity.getApplication();
            ClubContext clubContext = clubApplication.getContext();

            try {

                String token = TokenHelper.getToken(this);

                // The club id and the two document values are the only identifying parameters; no
                // user key is sent.
                final String response = proxy.getServerQueryActionUser(serverActionSearchTag, clubContext.getCurrentIdClub(), typeDoc,numberDoc , "46", serverDeviceValue, clubContext.getUserType(), token);

                if (response != null && !TextUtils.isEmpty(response) && mMapper!=null) {

                    ClubServerResponse<ClubAccessResponse> wrapper = mMapper.readValue(response, new TypeReference<ClubServerResponse<ClubAccessResponse>>() {
                    });
                    if(wrapper.status) {

                        accessResponse =  wrapper.data;

                    }
                    else
                    {
                        throw new ServerDataException(wrapper.message);
                    }

                }
            }
            catch (JsonProcessingException ex)
            {
                accessResponse = null;
                Log.d("json_Error", ex.toString());
            }
            catch (IOException connectEx)
            {
                throw connectEx;
            }
            catch (ServerDataException serverEx)
            {
                throw serverEx;
            }
            catch (Exception e)
            {
                throw new TimeOutException();
            }
        }


        return accessResponse;
    }


    /**
     * Guest configuration for the current club, read through gContext. Data is a single object and
     * is returned as is on status true.
     */
    public ConfigGuestV1 getConfigGuestV1() throws IOException, TimeOutException, ServerDataException
    {
        ConfigGuestV1 configGuestV1 = null;

        if(this.gContext != null) {
            final ClubApplication clubApplication = (ClubApplication)this.gContext.getApplicationContext();
            ClubContext clubContext = clubApplication.getContext();

            try {
                String token = TokenHelper.getToken(this);
                final String response = proxy.getServerAction(serverGetCofigGuest, clubContext.getCurrentIdClub(), "46", serverDeviceValue, clubContext.getUserType(), token);

                if (response != null && !TextUtils.isEmpty(response) && mMapper!=null) {

                    ClubServerResponse<ConfigGuestV1> wrapper = mMapper.readValue(response, new TypeReference<ClubServerResponse<ConfigGuestV1>>() {
                    });
                    if(wrapper.status) {

                        configGuestV1 = wrapper.data;

                    }
                    else
                    {
                        throw new ServerDataException(wrapper.message);
                    }

                }
            }
            catch (JsonProcessingException ex)
            {
                configGuestV1 = null;
                Log.d("json_Error", ex.toString());
            }
            catch (IOException connectEx)
            {
                throw connectEx;
            }
            catch (ServerDataException serverEx)
            {
                throw serverEx;
            }
            catch (Exception e)
            {
                throw new TimeOutException();
            }
        }


        return configGuestV1;
    }

    /**
     * Dynamic guest fields. A null or empty list with status true is returned unchanged.
     */
    public List<ClubField> getGuestDynamicFields(Activity activity) throws IOException, TimeOutException, ServerDataException {


        List<ClubField> listDynamicFields = null;

        if(activity != null) {
            final ClubApplication clubApplication = (ClubApplication) activity.getApplication();
            ClubContext clubContext = clubApplication.getContext();

            try {
                String token = TokenHelper.getToken(this);

                final String response = proxy.getServerAction(serverGetGuestDynamic, clubContext.getCurrentIdClub(), "46", serverDeviceValue, clubContext.getUserType(), token);

                if (response != null && !TextUtils.isEmpty(response) && mMapper!=null) {

                    ClubServerResponse<List<ClubField>> wrapper = mMapper.readValue(response, new TypeReference<ClubServerResponse<List<ClubField>>>() {
                    });
                    if (wrapper.status)
                    {
                        listDynamicFields = wrapper.data;
                    }
                    else
                    {

                        throw new ServerDataException(wrapper.message);
                    }

                }
            }
            catch (JsonProcessingException ex)
            {
                listDynamicFields = null;
                Log.d("json_Error", ex.toString());
            }
            catch (IOException connectEx)
            {
                throw connectEx;
            }
            catch (ServerDataException serverEx)
            {
                throw serverEx;
            }
            catch (Exception e)
            {
                throw new TimeOutException();
            }

        }


        return listDynamicFields;
    }

    /**
     * Same as getGuestDynamicFields but with the contractor action. The two methods must keep the
     * same envelope type because callers share List<ClubField>.
     */
    public List<ClubField> getContractorDynamicFields(Activity activity) throws IOException, TimeOutException, ServerDataException {


        List<ClubField> listDynamicFields = null;

        if(activity != null) {
            final ClubApplication clubApplication = (ClubApplication) activity.getApplication();
            ClubContext clubContext = clubApplication.getContext();

            try {

                String token = TokenHelper.getToken(this);

                final String response = proxy.getServerAction(serverGetContractorDynamic, clubContext.getCurrentIdClub(), "46", serverDeviceValue, clubContext.getUserType(), token);

                if (response != null && !TextUtils.isEmpty(response) && mMapper!=null) {

                    ClubServerResponse<List<ClubField>> wrapper = mMapper.readValue(response, new TypeReference<ClubServerResponse<List<ClubField>>>() {
                    });
                    if (wrapper.status) {
                        listDynamicFields = wrapper.data;
                    } else {

                        throw new ServerDataException(wrapper.message);
                    }

                }
            }
            catch (JsonProcessingException ex)
            {
                listDynamicFields = null;
                Log.d("json_Error", ex.toString());
            }
            catch (IOException connectEx)
            {
                throw connectEx;
            }
            catch (ServerDataException serverEx)
            {
                throw serverEx;
            }
            catch (Exception e)
            {
                throw new TimeOutException();
            }
        }


        return listDynamicFields;
    }


    /**
     * Status true with null data throws ServerDataException, but an empty list is returned as is.
     */
    public List<BenefitCategory> getCategoriesBenefit(Activity activity, String memberKey) throws IOException, TimeOutException, ServerDataException{

        List<BenefitCategory> configCategoryBenefit = null;

        if(activity != null) {
            final ClubApplication clubApplication = (ClubApplication) activity.getApplication();
            ClubContext clubContext = clubApplication.getContext();

            try {

                String token = TokenHelper.getToken(this);

                final String response = proxy.getServerMemberUserAction(serverActionCategoryBenefits, clubContext.getCurrentIdClub(), clubContext.getKeyParamWSUserId(), memberKey, "46", serverDeviceValue, clubContext.getUserType(), token);

                if (response != null && !TextUtils.isEmpty(response) && mMapper!=null) {

                    ClubServerResponse<List<BenefitCategory>> wrapper = mMapper.readValue(response, new TypeReference<ClubServerResponse<List<BenefitCategory>>>() {
                    });
                    if(wrapper.status) {

                        if(wrapper.data!=null)
                        {
                            configCategoryBenefit = wrapper.data;
                        }
                        else
                            throw new ServerDataException(wrapper.message);
                    }
                    else
                    {
                        throw new ServerDataException(wrapper.message);
                    }

                }
            }
            catch (JsonProcessingException ex)
            {
                configCategoryBenefit = null;
                Log.d("json_Error", ex.toString());
            }
            catch (IOException connectEx)
            {
                throw connectEx;
            }
            catch (ServerDataException serverEx)
            {
                throw serverEx;
            }
            catch (Exception e)
            {
                throw new TimeOutException();
            }


        }

        return configCategoryBenefit;

    }

}
