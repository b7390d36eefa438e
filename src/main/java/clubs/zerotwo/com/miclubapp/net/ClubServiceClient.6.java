package clubs.zerotwo.com.miclubapp.net;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import clubs.zerotwo.com.miclubapp.ClubApplication;
import clubs.zerotwo.com.miclubapp.ClubContext;
import clubs.zerotwo.com.miclubapp.wrappers.ClubServerResponse;
import clubs.zerotwo.com.miclubapp.wrappers.advertising.ClubAdResponse;
import clubs.zerotwo.com.miclubapp.wrappers.deliveries.DelDate;
import clubs.zerotwo.com.miclubapp.wrappers.deliveries.DelHour;
import clubs.zerotwo.com.miclubapp.wrappers.deliveries.DeliveryRestaurant;
import clubs.zerotwo.com.miclubapp.wrappers.deliveries.OrderUser;
import clubs.zerotwo.com.miclubapp.wrappers.deliveries.Product;
import clubs.zerotwo.com.miclubapp.wrappers.deliveries.ProductCategory;
import clubs.zerotwo.com.miclubapp.wrappers.exchanges.ClubExchange;
import clubs.zerotwo.com.miclubapp.wrappers.exchanges.ClubExchangeStory;
import clubs.zerotwo.com.miclubapp.wrappers.handicap.fedegolf.ClubFedegolfBrand;
import clubs.zerotwo.com.miclubapp.wrappers.handicap.fedegolf.ClubFedegolfHandicapDetail;
import clubs.zerotwo.com.miclubapp.wrappers.handicap.fedegolf.ClubFedegolfHandicapGame;
import clubs.zerotwo.com.miclubapp.wrappers.handicap.fedegolf.ClubFedegolfUser;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.IOException;
import java.util.List;

// Requests data from the club server. These calls cover the federation handicap, delivery,
// advertising and exchange data. Each method reads the token, calls the proxy, parses the JSON
// response and maps errors to exceptions.
public class ClubServiceClient
{
    Context gContext;

    ClubServiceRestPort proxy;
    /**
     * When this is null, every method skips parsing and returns its default: null, or 0 for
     * getHandicap.
     */
    private ObjectMapper mMapper;

    /**
     * Sent as the device value with every request in this class.
     */
    String serverDeviceValue = "Android";
    String serverErrorResponse = "";


    //Manejo de errores
    public class TimeOutException extends Exception{
        public TimeOutException() {
        }
    }
    /**
     * Thrown when the server answers with a false status. getHandicapGames also throws it when the
     * status is true but the data is null.
     */
    public class ServerDataException extends Exception{
        public ServerDataException(String detailMessage) {
            super(detailMessage);
        }

    }


    //Parametros para Federacion de Golf
    String serverActionFedeBrand = "getmarcafedegolf";
    String serverActionFedegolfCardUser = "carnefedegolf";
    String serverActionFedeHandicap = "gethandicapfedegolf";
    String serverActionFedeGamesHandicap = "getgamesjugador";
    String serverActionFedeDetailHandicap  = "getgamesfedegolf";


    /**
     * Obtiene en formato json la informacion de marcas para la federacion de golf
     * @param idUser Id de la persona loggeada
     * @param idClub Id del club logueado
     * @param codeRs  Nombre corto del club logueado
     * @return  Lista de marcas de la respuesta del servidor
     */
    public List<ClubFedegolfBrand> getFedegolfBrand(String idUser, String idClub, String codeRs) throws IOException, TimeOutException, ServerDataException {

        // Remains null unless the server answers with a true status and non-null data.
        List<ClubFedegolfBrand> responseBrand = null;

        // Without a context, no request is made and the method returns null. The current club id
        // and the user type sent with the call come from the application's ClubContext.
        if(gContext!=null){
            // This cast runs before the try block. If the application context is not a
            // ClubApplication, the ClassCastException reaches the caller unwrapped and is not
            // turned into TimeOutException.
            ClubContext clubContext = ((ClubApplication)gContext.getApplicationContext()).getContext();
            try{
                //Antes de hacer la llamada pedimos el token para enviarlo al servidor
                String token = TokenHelper.getToken(this);
                String response = proxy.getBrandFedeGolf(serverActionFedeBrand, clubContext.getCurrentIdClub(),codeRs,idUser, idClub,"46",serverDeviceValue,clubContext.getUserType(),token);
                // An empty body or a missing mapper throws nothing. The method then returns null,
                // which callers cannot tell apart from a successful response with no data.
                if(response!=null && !TextUtils.isEmpty(response) && mMapper!=null){
                    ClubServerResponse<List<ClubFedegolfBrand>> responseObject =
                            mMapper.readValue(response, new TypeReference<ClubServerResponse<List<ClubFedegolfBrand>>>() {});
                    // A false status always becomes ServerDataException carrying the server
                    // message. A true status with null data leaves the result null.
                    if(responseObject.status){
                        if(responseObject.data!=null){
                            responseBrand = responseObject.data;
                        }
                    }else{
                        // The exception text is serverErrorResponse, one space, then the message
                        // field of the server response.
                        throw new ServerDataException(serverErrorResponse + " " + responseObject.message);
                    }

                }
            }catch (JsonProcessingException e){
                Log.d("json_Error", e.toString());
            }catch(IOException ex){
                throw ex;
            }catch(ServerDataException exex){
                throw exex;
            }catch (Exception ex){
                throw new TimeOutException();
            }
        }

        return responseBrand;
    }

    /**
     * Obtiene en formato json el Handicap para la federacion de golf del jugador filtrado por Codigo de golfista,
     * Club y codigo de Marca
     * @param idGolfist Id de golfista
     * @param idUser Id de la persona loggeada
     * @param idClub Id del club logueado
     * @param codeRs  Nombre corto del club logueado
     * @param codeBrand Codigo de la Marca del golfista
     * @return  Handicap de la respuesta del servidor, 0 si no hay
     */
    public int getHandicap(String idGolfist, String idUser, String idClub, String codeRs, String codeBrand) throws IOException, TimeOutException, ServerDataException {

        // This default is returned when there is no context, no body, unparseable JSON or null
        // data. A real handicap of 0 therefore looks the same as no handicap at all.
        int handicap = 0;

        if(gContext!=null){
            ClubContext clubContext = ((ClubApplication)gContext.getApplicationContext()).getContext();
            try{
                //Antes de hacer la llamada pedimos el token para enviarlo al servidor
                String token = TokenHelper.getToken(this);
                String response = proxy.getHandicapFedeGolf(serverActionFedeHandicap, clubContext.getCurrentIdClub(),idUser,idClub, idGolfist,codeRs,codeBrand,"46",serverDeviceValue,clubContext.getUserType(),token);
                if(response!=null && !TextUtils.isEmpty(response) && mMapper!=null){
                    // The data field must be readable as an Integer. Otherwise Jackson throws
                    // JsonProcessingException, which is logged, and the result stays 0.
                    ClubServerResponse<Integer> responseObject =
                            mMapper.readValue(response, new TypeReference<ClubServerResponse<Integer>>() {});
                    if(responseObject.status){
                        if(responseObject.data!=null){
                            // The null check above keeps this unboxing from throwing
                            // NullPointerException.
                            handicap = responseObject.data;
                        }
                    }else{
                        throw new ServerDataException(serverErrorResponse + " " + responseObject.message);
                    }

                }
            }catch (JsonProcessingException e){
                Log.d("json_Error", e.toString());
            }catch(IOException ex){
                throw ex;
            }catch(ServerDataException exex){
                throw exex;
            }catch (Exception ex){
                throw new TimeOutException();
            }
        }

        return handicap;
    }

    /**
     * Obtiene en formato json datos especificos de la carne de golf donde incluye el Nombre y apellidos del golfista
     * Club y Handicap
     * @param idUser Id de la persona loggeada
     * @return  Datos del golfista de la respuesta del servidor
     */
    public ClubFedegolfUser getFedegolfCard(String idUser) throws IOException, TimeOutException, ServerDataException {

        ClubFedegolfUser fedegolfUser = null;

        if(gContext!=null){
            ClubContext clubContext = ((ClubApplication)gContext.getApplicationContext()).getContext();
            try{
                //Antes de hacer la llamada pedimos el token para enviarlo al servidor
                String token = TokenHelper.getToken(this);
                // The card is requested through the generic member action with the card action
                // name, and the reply is read as a list of users.
                String response = proxy.getServerMemberAction(serverActionFedegolfCardUser, clubContext.getCurrentIdClub(),idUser,"46",serverDeviceValue,clubContext.getUserType(),token);
                if(response!=null && !TextUtils.isEmpty(response) && mMapper!=null){
                    ClubServerResponse<List<ClubFedegolfUser>> responseObject =
                            mMapper.readValue(response, new TypeReference<ClubServerResponse<List<ClubFedegolfUser>>>() {});
                    if(responseObject.status){
                        // The server returns a list, but only its first entry is kept. An empty
                        // list gives null, the same as missing data.
                        if(responseObject.data!=null && responseObject.data.size() > 0){
                            fedegolfUser = responseObject.data.get(0);
                        }
                    }else{
                        throw new ServerDataException(serverErrorResponse + " " + responseObject.message);
                    }

                }
            }catch (JsonProcessingException e){
                Log.d("json_Error", e.toString());
            }catch(IOException ex){
                throw ex;
            }catch(ServerDataException exex){
                throw exex;
            }catch (Exception ex){
                throw new TimeOutException();
            }
        }

        return fedegolfUser;
    }

    /**
     * Obtiene en formato json los los juegos para obtener Hadicap de la federacion de golf filtrado por Codigo de golfista.
     * @param idUser Id de la persona loggeada
     * @param idGolfist  Codigo del golfista
     * @return  Lista de juegos de la respuesta del servidor
     */
    public List<ClubFedegolfHandicapGame> getHandicapGames(String idUser, String idGolfist) throws IOException, TimeOutException, ServerDataException {

        // Remains null when there is no context, no body, or unparseable JSON. A null data field
        // throws ServerDataException instead.
        List<ClubFedegolfHandicapGame> fedegolfHandicapGames = null;

        if(gContext!=null){
            ClubContext clubContext = ((ClubApplication)gContext.getApplicationContext()).getContext();
            try{
                //Antes de hacer la llamada pedimos el token para enviarlo al servidor
                String token =  TokenHelper.getToken(this);
                String response = proxy.getListHandicapsAction(serverActionFedeGamesHandicap, clubContext.getCurrentIdClub(),idUser,idGolfist,"46",serverDeviceValue,clubContext.getUserType(),token);
                if(response!=null && !TextUtils.isEmpty(response) && mMapper!=null){
                    ClubServerResponse<List<ClubFedegolfHandicapGame>> responseObject =
                            mMapper.readValue(response, new TypeReference<ClubServerResponse<List<ClubFedegolfHandicapGame>>>() {});
                    if(responseObject.status){
                        // Unlike the other calls, a true status with null data is treated as an
                        // error here and throws ServerDataException with the server message. An
                        // empty list is not an error and is returned as it is.
                        if(responseObject.data!=null){
                            fedegolfHandicapGames = responseObject.data;
                        }else{
                            throw new ServerDataException(serverErrorResponse + " " + responseObject.message);
                        }
                    }else{
                        throw new ServerDataException(serverErrorResponse + " " + responseObject.message);
                    }

                }
            }catch (JsonProcessingException e){
                Log.d("json_Error", e.toString());
            }catch(IOException ex){
                throw ex;
            }catch(ServerDataException exex){
                throw exex;
            }catch (Exception ex){
                throw new TimeOutException();
            }
        }

        return fedegolfHandicapGames;
    }

    /**
     * Obtiene en formato json los datos de los juegos para la obtencion del Hadicap de la Federacion de golf y
     * devuelve el primero de ellos
     * @param idUser Id de la persona loggeada
     * @param idGamId  Id del juego de Handicap
     * @param idGolfist Identificacion del golfista
     * @return  Detalle del handicap de la respuesta del servidor
     */
    public ClubFedegolfHandicapDetail getHandicapDetail(String idUser, String idGamId, String idGolfist) throws IOException, TimeOutException, ServerDataException {

        ClubFedegolfHandicapDetail fedegolfDetailHandicap = null;

        if(gContext!=null){
            ClubContext clubContext = ((ClubApplication)gContext.getApplicationContext()).getContext();
            try {
                //Antes de hacer la llamada pedimos el token para enviarlo al servidor
                String token = TokenHelper.getToken(this);
                // The game id and the golfist id are sent in this order after the user id, and the
                // order must match the proxy signature.
                String response = proxy.getHandicapDetailGamesAction(serverActionFedeDetailHandicap,clubContext.getCurrentIdClub(), idUser,idGamId, idGolfist,"46",serverDeviceValue,clubContext.getUserType(),token);
                if (response != null && !TextUtils.isEmpty(response) && mMapper != null) {

                    ClubServerResponse<List<ClubFedegolfHandicapDetail>> responseObject =
                            mMapper.readValue(response, new TypeReference<ClubServerResponse<List<ClubFedegolfHandicapDetail>>>() {
                            });
                    if (responseObject.status) {


                        // Only the first detail in the list is returned. Any further entries are
                        // dropped, and an empty list gives null.
                        if (responseObject.data != null && responseObject.data.size() > 0) {
                            fedegolfDetailHandicap = responseObject.data.get(0);
                        }
                    } else {
                        throw new ServerDataException(serverErrorResponse + " " + responseObject.message);
                    }

                }
            }catch (JsonProcessingException e){
                Log.d("json_Error", e.toString());
            }catch(IOException ex){
                throw ex;
            }catch(ServerDataException exex){
                throw exex;
            }catch (Exception ex){
                throw new TimeOutException();
            }
        }

        return fedegolfDetailHandicap;
    }

    /**
     * Obtiene lista del Menu de productos por Almacen
     *
     * @param action          Accion del servidor
     * @param idStore         Id del restaurante
     * @return Lista de categorias de productos de la respuesta del servidor
     */
    public List<ProductCategory> getProducts(String action, String idStore) throws IOException, TimeOutException, ServerDataException {

        // Remains null on every path that does not reach a true status with data.
        List<ProductCategory> productCategory = null;

        if (gContext != null) {
            ClubContext clubContext = ((ClubApplication) gContext.getApplicationContext()).getContext();
            try {
                //Antes de hacer la llamada pedimos el token para enviarlo al servidor
                String token = TokenHelper.getToken(this);
                // The action comes from the caller and must name a server action whose data is a
                // list of product categories. getDeliveryDates uses this same proxy call with a
                // different result type, so a wrong action can end in a logged parse error and a
                // null result.
                String response = proxy.getServerActionDelivery(action, idStore,clubContext.getCurrentIdClub(), "46", serverDeviceValue, clubContext.getUserType(), token);
                if (response != null && !TextUtils.isEmpty(response) && mMapper != null) {
                    ClubServerResponse<List<ProductCategory>> alertResponseObject =
                            mMapper.readValue(response, new TypeReference<ClubServerResponse<List<ProductCategory>>>() {
                            });
                    if (alertResponseObject.status) {
                        if (alertResponseObject.data != null) {
                            productCategory = alertResponseObject.data;
                        }
                    } else {
                        throw new ServerDataException(serverErrorResponse + " " + alertResponseObject.message);
                    }
                }
            } catch (JsonProcessingException e) {
                Log.d("json_Error", e.toString());
            } catch (IOException ex) {
                throw ex;
            } catch (ServerDataException exex) {
                throw exex;
            } catch (Exception ex) {
                throw new TimeOutException();
            }
        }

        return productCategory;
    }

    /**
     * Obtiene lista de los restaurantes
     *
     * @param action          Accion del servidor
     * @param idUser          Id del usuario
     * @return Lista de restaurantes de la respuesta del servidor
     */
    public List<DeliveryRestaurant> getRestaurantsDeliveries(String action, String idUser) throws IOException, TimeOutException, ServerDataException {

        List<DeliveryRestaurant> deliveryRestaurants = null;

        if (gContext != null) {
            ClubContext clubContext = ((ClubApplication) gContext.getApplicationContext()).getContext();
            try {
                //Antes de hacer la llamada pedimos el token para enviarlo al servidor
                String token = TokenHelper.getToken(this);
                // Sends both the ClubContext value from getKeyParamWSUserId and the given user id.
                // getAdsClub calls the same proxy method with its own action name.
                String response = proxy.getServerMemberUserAction(action,clubContext.getCurrentIdClub(),
                        clubContext.getKeyParamWSUserId(),
                        idUser, "46", serverDeviceValue, clubContext.getUserType(), token);
                if (response != null && !TextUtils.isEmpty(response) && mMapper != null) {

                    ClubServerResponse<List<DeliveryRestaurant>> responseObject =
                            mMapper.readValue(response, new TypeReference<ClubServerResponse<List<DeliveryRestaurant>>>() {
                            });
                    if (responseObject.status) {
                        if (responseObject.data != null) {
                            deliveryRestaurants = responseObject.data;
                        }
                    } else {
                        throw new ServerDataException(serverErrorResponse + " " + responseObject.message);
                    }

                }
            } catch (JsonProcessingException e) {
                Log.d("json_Error", e.toString());
            } catch (IOException ex) {
                throw ex;
            } catch (ServerDataException exex) {
                throw exex;
            } catch (Exception ex) {
                throw new TimeOutException();
            }
        }

        return deliveryRestaurants;
    }

    /**
     * Obtiene lista de las ordenes de un usuario filtradas por un status
     *
     * @param action          Accion del servidor
     * @param idUser          Id del usuario
     * @param status          Estatus de búsqueda de la orden
     * @return Lista de ordenes de la respuesta del servidor
     */
    public List<OrderUser> getUserOrders(String action, String idUser, String status) throws IOException, TimeOutException, ServerDataException {

        List<OrderUser> userOrders = null;

        if (gContext != null) {
            ClubContext clubContext = ((ClubApplication) gContext.getApplicationContext()).getContext();
            try {
                //Antes de hacer la llamada pedimos el token para enviarlo al servidor
                String token = TokenHelper.getToken(this);
                // The status filter is passed right after the action. An empty or unknown status
                // is sent as it is, and the server response decides the result.
                String response = proxy.getServerDeliveryMemberAction(action, status,clubContext.getCurrentIdClub(),
                        clubContext.getKeyParamWSUserId(),
                        idUser, "46", serverDeviceValue, clubContext.getUserType(), token);
                if (response != null && !TextUtils.isEmpty(response) && mMapper != null) {

                    ClubServerResponse<List<OrderUser>> responseObject =
                            mMapper.readValue(response, new TypeReference<ClubServerResponse<List<OrderUser>>>() {
                            });
                    if (responseObject.status) {
                        if (responseObject.data != null) {
                            userOrders = responseObject.data;
                        }
                    } else {
                        throw new ServerDataException(serverErrorResponse + " " + responseObject.message);
                    }

                }
            } catch (JsonProcessingException e) {
                Log.d("json_Error", e.toString());
            } catch (IOException | ServerDataException ex) {
                throw ex;
            } catch (Exception ex) {
                throw new TimeOutException();
            }
        }

        return userOrders;
    }

    /**
     * Obtiene la lista de un producto buscado
     *
     * @param action          Accion del servidor
     * @param text            Texto de búsqueda
     * @param idClub id del club Filtrado
     * @param idStore         Id del restaurante
     * @return Lista de productos de la respuesta del servidor
     */
    public List<Product> getProductsDeliverySearchTag(String action, String text, String idClub, String idStore) throws IOException, TimeOutException, ServerDataException {

        List<Product> dataProducts = null;

        if (gContext != null) {
            ClubContext clubContext = ((ClubApplication) gContext.getApplicationContext()).getContext();
            try {
                //Antes de hacer la llamada pedimos el token para enviarlo al servidor
                String token = TokenHelper.getToken(this);
                // idClub is the caller's filter club. It is sent in addition to the current club
                // id from ClubContext, so the two can differ.
                String response = proxy.getServerDeliverySearchMemberAction(action, idClub,clubContext.getCurrentIdClub(),
                        clubContext.getKeyParamWSUserId(),
                        text,idStore, "46", serverDeviceValue, clubContext.getUserType(), token);
                if (response != null && !TextUtils.isEmpty(response) && mMapper != null) {
                    ClubServerResponse<List<Product>> alertResponseObject =
                            mMapper.readValue(response, new TypeReference<ClubServerResponse<List<Product>>>() {
                            });
                    if (alertResponseObject.status) {
                        if (alertResponseObject.data != null) {
                            dataProducts = alertResponseObject.data;
                        }
                    } else {
                        throw new ServerDataException(serverErrorResponse + " " + alertResponseObject.message);
                    }
                }
            } catch (JsonProcessingException e) {
                Log.d("json_Error", e.toString());
            } catch (IOException | ServerDataException ex) {
                throw ex;
            } catch (Exception ex) {
                throw new TimeOutException();
            }
        }

        return dataProducts;
    }

    /**
     * Obtiene la lista de fechas disponibles a pedir en Delivery
     *
     * @param action           Accion del servidor
     * @param idStore          Id del almacen (restaurante)
     * @return Lista de fechas de la respuesta del servidor
     */
    public List<DelDate> getDeliveryDates(String action, String idStore) throws IOException, TimeOutException, ServerDataException {

        List<DelDate> response = null;

        if (gContext != null) {
            ClubContext clubContext = ((ClubApplication) gContext.getApplicationContext()).getContext();
            try {
                //Antes de hacer la llamada pedimos el token para enviarlo al servidor
                String token = TokenHelper.getToken(this);
                // Same proxy call as getProducts. Here the data is read as a list of dates, so the
                // caller's action must return that shape.
                String responseR = proxy.getServerActionDelivery(action, idStore,clubContext.getCurrentIdClub(), "46", serverDeviceValue, clubContext.getUserType(), token);
                if (responseR != null && !TextUtils.isEmpty(responseR) && mMapper != null) {
                    ClubServerResponse<List<DelDate>> alertResponseObject =
                            mMapper.readValue(responseR, new TypeReference<ClubServerResponse<List<DelDate>>>() {
                            });
                    if (alertResponseObject.status) {
                        if (alertResponseObject.data != null) {
                            response = alertResponseObject.data;
                        }
                    } else {
                        throw new ServerDataException(serverErrorResponse + " " + alertResponseObject.message);
                    }
                }
            } catch (JsonProcessingException e) {
                Log.d("json_Error", e.toString());
            } catch (IOException ex) {
                throw ex;
            } catch (ServerDataException exex) {
                throw exex;
            } catch (Exception ex) {
                throw new TimeOutException();
            }
        }

        return response;
    }

    /**
     * Obtiene la lista de horarios disponibles a pedir en Delivery filtrado por idStore y dateQuery
     *
     * @param action             Accion del servidor
     * @param dateQuery          Consulta por dia
     * @param idStore          Id del almacen (restaurante)
     * @return Lista de horarios de la respuesta del servidor
     */
    public List<DelHour> getDeliveryHours(String action, String dateQuery, String idStore) throws IOException, TimeOutException, ServerDataException {

        List<DelHour> response = null;

        if (gContext != null) {
            ClubContext clubContext = ((ClubApplication) gContext.getApplicationContext()).getContext();
            try {
                //Antes de hacer la llamada pedimos el token para enviarlo al servidor
                String token = TokenHelper.getToken(this);
                // dateQuery is passed through as given. No format check happens here, so the
                // server decides whether it is valid.
                String responseR = proxy.getDeliveryHoursAction(action, idStore, dateQuery, clubContext.getCurrentIdClub(), "46", serverDeviceValue, clubContext.getUserType(), token);
                if (responseR != null && !TextUtils.isEmpty(responseR) && mMapper != null) {
                    ClubServerResponse<List<DelHour>> alertResponseObject =
                            mMapper.readValue(responseR, new TypeReference<ClubServerResponse<List<DelHour>>>() {
                            });
                    if (alertResponseObject.status) {
                        if (alertResponseObject.data != null) {
                            response = alertResponseObject.data;
                        }
                    } else {
                        throw new ServerDataException(serverErrorResponse + " " + alertResponseObject.message);
                    }
                }
            } catch (JsonProcessingException e) {
                Log.d("json_Error", e.toString());
            } catch (IOException ex) {
                throw ex;
            } catch (ServerDataException exex) {
                throw exex;
            } catch (Exception ex) {
                throw new TimeOutException();
            }
        }

        return response;
    }

    //Anuncios para central de avisos
    String serverActionAds  = "getpublicidad";

    /**
     * Obtiene la lista de anuncios para centro de aviso
     * @param context Contexto de la aplicacion
     * @param userId Id del Usuario
     * @return  Primer anuncio de la respuesta del servidor
     */
    public ClubAdResponse getAdsClub(Activity context, String userId) throws IOException, TimeOutException, ServerDataException {

        ClubAdResponse ads = null;

        // This method uses the Activity argument and its Application instead of gContext. It still
        // makes the request when gContext is null, and it returns null only when the Activity is
        // null.
        if(context!=null){
            ClubContext clubContext = ((ClubApplication)context.getApplication()).getContext();
            try {

                //Antes de hacer la llamada pedimos el token para enviarlo al servidor
                String token = TokenHelper.getToken(this);
                String response = proxy.getServerMemberUserAction(serverActionAds, clubContext.getCurrentIdClub(), clubContext.getKeyParamWSUserId(), userId, "46", serverDeviceValue, clubContext.getUserType(), token);
                if (response != null && !TextUtils.isEmpty(response) && mMapper != null) {
                    ClubServerResponse<List<ClubAdResponse>> responseObject =
                            mMapper.readValue(response, new TypeReference<ClubServerResponse<List<ClubAdResponse>>>() {
                            });
                    if (responseObject.status) {
                        if (responseObject.data != null && responseObject.data.size() > 0) {
                            // Only the first ad in the list is returned. An empty list gives null.
                            ads = responseObject.data.get(0);
                        }
                    } else {
                        throw new ServerDataException(serverErrorResponse + " " + responseObject.message);
                    }

                }
            } catch (JsonProcessingException e) {

                Log.d("json_Error", e.toString());
            } catch( IOException ex){
                throw ex;
            } catch (ServerDataException exex){
                throw exex;
            } catch (Exception ex){
                throw new TimeOutException();
            }
        }

        return ads;
    }

    /*
    EXCHANGES - CANJES*/
    String serverActionClubExchange = "getlistaclubes";
    String serverActionExchangeMember = "getsolicitudcanje";

    /**
     * Obtiene lista de clubes que ofrecen Canjes mandandole sus parametros de filtro (Si estan)
     * @param context COntexto
     * @param idUser Identificador del usuario
     * @param idMarket Identificacion del club donde se quiere realzar el canje
     * @param cryteryPlace Identificacion de la ciudad(Clave) donde se quiere realizar el Canje
     * @return Lista de clubes de la respuesta del servidor
     */
    public List<ClubExchange> getClubesExchanges(Activity context, String idUser, String idMarket, String cryteryPlace ) throws IOException, TimeOutException, ServerDataException {

        // Remains null when the Activity is null or the response gives no data.
        List<ClubExchange> clubesExchanges = null;

        if(context!=null){
            ClubContext clubContext = ((ClubApplication)context.getApplication()).getContext();
            // Null filters are sent as empty strings, so the server receives blank values instead
            // of missing parameters.
            String filterMarket = idMarket == null?"":idMarket;
            // The parameter is reassigned so that the call below never passes null for the place
            // filter.
            cryteryPlace = cryteryPlace == null?"":cryteryPlace;
            try {

                //Antes de hacer la llamada pedimos el token para enviarlo al servidor
                String token = TokenHelper.getToken(this);
                String response = proxy.getServerExchangesClubesAction(serverActionClubExchange, clubContext.getCurrentIdClub(), idUser,filterMarket, cryteryPlace, "46", serverDeviceValue, clubContext.getUserType(), token);
                if (response != null && !TextUtils.isEmpty(response) && mMapper != null) {
                    ClubServerResponse<List<ClubExchange>> responseObject =
                            mMapper.readValue(response, new TypeReference<ClubServerResponse<List<ClubExchange>>>() {
                            });
                    if (responseObject.status) {
                        if (responseObject.data != null) {
                            clubesExchanges = responseObject.data;
                        }
                    } else {
                        throw new ServerDataException(serverErrorResponse + " " + responseObject.message);
                    }

                }
            } catch (JsonProcessingException e) {

                Log.d("json_Error", e.toString());
            } catch( IOException ex){
                throw ex;
            } catch (ServerDataException exex){
                throw exex;
            } catch (Exception ex){
                throw new TimeOutException();
            }
        }

        return clubesExchanges;
    }

    /**
     * Obtiene los Canjes de un Usuario especifico
     * @param context Contexto
     * @param idUser Id del Usuario
     * @return X Canjes encontrados en la respuesta.
     */
    public List<ClubExchangeStory> getExchangesMember(Activity context, String idUser) throws IOException, TimeOutException, ServerDataException {

        List<ClubExchangeStory> exchangeStories = null;

        if(context!=null){
            ClubContext clubContext = ((ClubApplication)context.getApplication()).getContext();
            try {

                //Antes de hacer la llamada pedimos el token para enviarlo al servidor
                String token = TokenHelper.getToken(this);
                // Reuses the generic member action with the exchange action name. Null data gives
                // null, but an empty list is returned as an empty list.
                String response = proxy.getServerMemberAction(serverActionExchangeMember, clubContext.getCurrentIdClub(), idUser, "46", serverDeviceValue, clubContext.getUserType(), token);
                if (response != null && !TextUtils.isEmpty(response) && mMapper != null) {
                    ClubServerResponse<List<ClubExchangeStory>> responseObject =
                            mMapper.readValue(response, new TypeReference<ClubServerResponse<List<ClubExchangeStory>>>() {
                            });

                    if (responseObject.status) {
                        if (responseObject.data != null) {
                            exchangeStories = responseObject.data;
                        }
                    } else {
                        throw new ServerDataException(serverErrorResponse + " " + responseObject.message);
                    }

                }
            } catch (JsonProcessingException e) {

                Log.d("json_Error", e.toString());
            } catch( IOException ex){
                throw ex;
            } catch (ServerDataException exex){
                throw exex;
            } catch (Exception ex){
                throw new TimeOutException();
            }
        }

        return exchangeStories;
    }



}
