package clubs.zerotwo.com.miclubapp.net;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import clubs.zerotwo.com.miclubapp.ClubApplication;
import clubs.zerotwo.com.miclubapp.ClubContext;
import clubs.zerotwo.com.miclubapp.wrappers.ClubServerResponse;
import clubs.zerotwo.com.miclubapp.wrappers.deliveries.DelConfig;
import clubs.zerotwo.com.miclubapp.wrappers.hotel.ClubHotelConfiguration;
import clubs.zerotwo.com.miclubapp.wrappers.hotel.ClubHotelGuess;
import clubs.zerotwo.com.miclubapp.wrappers.hotel.ClubHotelMemReservation;
import clubs.zerotwo.com.miclubapp.wrappers.hotel.ClubHotelReservation;
import clubs.zerotwo.com.miclubapp.wrappers.hotel.ClubHotelResponse;
import clubs.zerotwo.com.miclubapp.wrappers.hotel.HotelOnlyDay;
import clubs.zerotwo.com.miclubapp.wrappers.notifications.ClubNotification;
import clubs.zerotwo.com.miclubapp.wrappers.pay.PayReservationRes;
import clubs.zerotwo.com.miclubapp.wrappers.permissions.SchoolAuth;
import clubs.zerotwo.com.miclubapp.wrappers.permissions.SchoolStudent;
import clubs.zerotwo.com.miclubapp.wrappers.permissions.SchoolStudentResponse;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.IOException;
import java.util.List;
import org.springframework.util.MultiValueMap;

/**
 * Wraps each club server action. Every method returns null when its context is null, when the body
 * is empty, when mMapper is null or when parsing fails. It throws ServerDataException when the
 * server reports a false status and TimeOutException for any other unexpected failure, so callers
 * must handle all three outcomes.
 */
public class ClubServiceClient {

	/**
	 * Every request goes through proxy. If it is null, each call fails inside its try and surfaces
	 * as TimeOutException.
	 */
	ClubServiceRestPort proxy;

	/**
	 * This is checked only after the request has been sent, so with no mapper each call still
	 * reaches the server but returns null.
	 */
	private ObjectMapper mMapper;
	
	/**
	 * Used by the methods that take no Activity or Context. While it is null, those methods return
	 * null without sending anything.
	 */
	Context gContext;
	
	/* CONSTANTS PARAMS*/
	
	String serverAppVersion = "AppVersion";
	/**
	 * These values are the form field names and values attached to every POST body, so renaming
	 * one changes what the server receives.
	 */
	String serverDevice = "Dispositivo";
	String serverTypeApp = "TipoApp";
	String serverDeviceValue = "Android";
	/**
	 * This is prepended, followed by a space, to most ServerDataException messages.
	 */
	String serverErrorResponse  = "";
	
	// SCHOOL
	String serverActionSchoolStudents = "getestudiantes";
	/**
	 * The action names are sent as the first argument to proxy, so editing one changes which
	 * server operation runs.
	 */
	String serverActionSchoolValidate = "validasegundaclave";
	String serverActionAuthsMember = "getmisautorizacionessalida";
	String serverActionSchoolDelete = "cancelaautorizacionsalida";
	
	// HOTEL
	String serverActionRoomsHotel = "getvalidafecha";
	String serverActionGuestHotel = "getmisinvitadoshotel";
	String serverActionHotelResMember = "getmisreservashotel";
	String serverActionConfHotel = "getconfiguracionhotel";
	
	// NOTIFICATIONS
	String serverActionMemberNotification = "getnotificaciones";
	
	// SERVER EXCEPTIONS
	public class TimeOutException extends Exception {
	}
	
	/**
	 * Both exception types are non-static inner classes, so creating one outside this class needs
	 * an enclosing instance (client.new ServerDataException(msg)).
	 */
	public class ServerDataException extends Exception {
		public ServerDataException(String msg) {
			super(msg);
		}
	}	

	/*** SCHOOL PERMISSIONS */
	
	public List<SchoolStudent> getStudents(Activity activity, String userId) throws IOException, TimeOutException, ServerDataException  {
		if (activity != null) {
			// This lookup sits outside the try, so a failing cast here reaches the caller
			// unchanged rather than as TimeOutException.
			ClubContext ctx = ((ClubApplication) activity.getApplication()).getContext();

			try {
				String IMEI = TokenHelper.getToken(this);
				
				String response = proxy.getServerMemberAction(serverActionSchoolStudents, ctx.getCurrentIdClub(), userId,
						"46", serverDeviceValue, ctx.getUserType(),IMEI);
				if (response != null && !TextUtils.isEmpty(response)) {
					if (mMapper != null) {
						ClubServerResponse<SchoolStudentResponse> students = mMapper.readValue(response,
								new TypeReference<ClubServerResponse<SchoolStudentResponse>>() {
								});
						// When the status is false, the payload is ignored and only the server
						// message is passed on.
						if (!students.status) {
							throw new ServerDataException(serverErrorResponse + " "+students.message);
						}
						// If the status is true but data is missing, this dereference throws and
						// the caller sees TimeOutException.
						return students.data.students;
					}
				}
			} catch (JsonProcessingException e) {
				// JsonProcessingException is a subclass of IOException, so this clause must stay
				// ahead of the IOException one or the code will not compile. A body that cannot be
				// parsed is only logged, and the method then returns null instead of throwing.
				Log.d("json_Error", e.toString());
			} catch (IOException e) {
				throw e;
			} catch (ServerDataException e) {
				throw  e;
			} catch (Exception e) {
				// Anything not caught above, such as a NullPointerException or ClassCastException
				// raised inside the try, is reported as TimeOutException, so that type does not by
				// itself mean the request timed out.
				throw new TimeOutException();
			}
		}
		return null;
	}
	
	/**
	 * Returns the whole response so callers can read its message. Unlike getStudents, it also
	 * sends ctx.getKeyParamWSUserId().
	 */
	public ClubServerResponse validatePwd(Activity activity,String userId,String secondPwd) throws IOException, TimeOutException, ServerDataException {
		if (activity != null) {
			ClubContext ctx = ((ClubApplication) activity.getApplication()).getContext();
			try {
				String IMEI = TokenHelper.getToken(this);	
				String response = proxy.schoolValidatePwd(serverActionSchoolValidate, ctx.getKeyParamWSUserId(), 
						secondPwd, userId, ctx.getCurrentIdClub(),
						"46",
						serverDeviceValue,ctx.getUserType(), IMEI);
				if (response != null && !TextUtils.isEmpty(response)) {
					if (mMapper != null) {
						ClubServerResponse<String> rStatus = mMapper.readValue(response,
								new TypeReference<ClubServerResponse>() {
								});

						if (!rStatus.status) {
							throw new ServerDataException(serverErrorResponse+" "+ rStatus.message);
						}
						return rStatus;
					}
				}
			}  catch (JsonProcessingException e) {
				Log.d("json_Error", e.toString());
			} catch (IOException e) {
				throw e;
			}catch (ServerDataException e) {
				throw e;
			}
			 catch (Exception e) {
				throw new TimeOutException();
			}	
		}
		return null;
	}
	
	public List<SchoolAuth> getAuthsSchoolMember(Activity activity, String userId) throws IOException, TimeOutException, ServerDataException  {
		if (activity != null) {
			ClubContext ctx = ((ClubApplication) activity.getApplication()).getContext();

			try {
				String IMEI = TokenHelper.getToken(this);

				String response = proxy.getServerMemberAction(serverActionAuthsMember, ctx.getCurrentIdClub(), userId,
						"46", serverDeviceValue, ctx.getUserType(),IMEI);
				if (response != null && !TextUtils.isEmpty(response)) {
					if (mMapper != null) {
						ClubServerResponse<List<SchoolAuth>> students = mMapper.readValue(response,
								new TypeReference<ClubServerResponse<List<SchoolAuth>>>() {
								});
						if (!students.status) {
							throw new ServerDataException(serverErrorResponse + " "+students.message);
						}
						return students.data;
					}
				}
			} catch (JsonProcessingException e) {
				Log.d("json_Error", e.toString());
			} catch (IOException e) {
				throw e;
			} catch (ServerDataException e) {
				throw  e;
			} catch (Exception e) {
				throw new TimeOutException();
			}
		}
		return null;
	}
	
	public ClubServerResponse deleteAuth(Activity activity,String userId,String idAuth) throws IOException, TimeOutException, ServerDataException {
		if (activity != null) {
			ClubContext ctx = ((ClubApplication) activity.getApplication()).getContext();
			try {
				String IMEI = TokenHelper.getToken(this);	
				String response = proxy.schoolDeletePwd(serverActionSchoolDelete, idAuth, userId,ctx.getCurrentIdClub(),
						"46",
						serverDeviceValue,ctx.getUserType(), IMEI);
				if (response != null && !TextUtils.isEmpty(response)) {
					if (mMapper != null) {
						ClubServerResponse<String> rStatus = mMapper.readValue(response,
								new TypeReference<ClubServerResponse>() {
								});

						if (!rStatus.status) {
							throw new ServerDataException(serverErrorResponse+" "+ rStatus.message);
						}
						return rStatus;
					}
				}
			}  catch (JsonProcessingException e) {
				Log.d("json_Error", e.toString());
			} catch (IOException e) {
				throw e;
			}catch (ServerDataException e) {
				throw e;
			}
			 catch (Exception e) {
				throw new TimeOutException();
			}	
		}
		return null;
	}
	
	/*** DELIVERY **/
	
	public DelConfig getDeliveryConfig(String serverAction, String serverMemberDeliveryParam, String userId) throws IOException, TimeOutException, ServerDataException {
		// The action name and member parameter come from the caller, not from the constants above.
		if (gContext != null) {

			ClubContext ctx = ((ClubApplication) gContext.getApplicationContext()).getContext();
			try {
				String IMEI = TokenHelper.getToken(this);
				String response = proxy.getServerDeliveryMemberAction(serverAction,userId,ctx.getCurrentIdClub(),ctx.getKeyParamWSUserId(),
						serverMemberDeliveryParam,"46", serverDeviceValue, ctx.getUserType(), IMEI);
				
				if (response != null && !TextUtils.isEmpty(response)) {
					if (mMapper != null) {
						ClubServerResponse<List<DelConfig>> rStatus = mMapper.readValue(response,
								new TypeReference<ClubServerResponse<List<DelConfig>>>() {
								});
						
						if (!rStatus.status) {
							throw new ServerDataException(serverErrorResponse+" "+rStatus.message);
						}

						// Only the first configuration is used. A null or empty list ends with a
						// null return and no exception.
						if (rStatus.data != null && rStatus.data.size() > 0){
							return rStatus.data.get(0);
						} 

					}
				}
			}  catch (JsonProcessingException e) {
				Log.d("json_Error", e.toString());
			} catch (IOException e) {
				throw e;
			}catch (ServerDataException e) {
				throw e;
			}
			 catch (Exception e) {
				throw new TimeOutException();
			}
		}
		return null;
	}
	
	public ClubServerResponse deleteDelivery(String serverAction, String paramMemberId, String idMember,String userId) throws IOException, TimeOutException, ServerDataException {
		if (gContext != null) {
			ClubContext ctx = ((ClubApplication) gContext.getApplicationContext()).getContext();
			try {
				String IMEI = TokenHelper.getToken(this);
				String response = proxy.deleteDelivery(serverAction, userId, ctx.getKeyParamWSUserId(),paramMemberId,
				idMember,ctx.getCurrentIdClub(),"46",serverDeviceValue,ctx.getUserType(), IMEI);
				if (response != null && !TextUtils.isEmpty(response)) {
					if (mMapper != null) {
						ClubServerResponse<String> rStatus = mMapper.readValue(response,
								new TypeReference<ClubServerResponse>() {
								});

						if (!rStatus.status) {
							throw new ServerDataException(serverErrorResponse+" "+ rStatus.message);
						}
						return rStatus;
					}
				}
			}  catch (JsonProcessingException e) {
				Log.d("json_Error", e.toString());
			} catch (IOException e) {
				throw e;
			}catch (ServerDataException e) {
				throw e;
			}
			 catch (Exception e) {
				throw new TimeOutException();
			}	
		}
		return null;
	}
	
	/*** Hotel **/
		
	public ClubHotelConfiguration getConfigHotel() throws IOException, TimeOutException, ServerDataException {
		if (gContext != null) {
			ClubContext ctx = ((ClubApplication) gContext.getApplicationContext()).getContext();
			try {
				String IMEI = TokenHelper.getToken(this);
				String response = proxy.getServerAction(serverActionConfHotel, ctx.getCurrentIdClub(), "46", serverDeviceValue, ctx.getUserType(), IMEI);	
				if (response != null && !TextUtils.isEmpty(response)) {
					if (mMapper != null) {
						ClubServerResponse<List<ClubHotelConfiguration>> rConf = mMapper.readValue(response, new TypeReference<ClubServerResponse<List<ClubHotelConfiguration>>>() {
						});
						if (!rConf.status) {
							// Unlike most methods here, this message gets no serverErrorResponse
							// prefix.
							throw new ServerDataException(rConf.message);
						}

						// A null or empty list returns null, while a list whose first entry is
						// null throws ServerDataException with the server's message.
						if (rConf.data != null && rConf.data.size() > 0) {
							ClubHotelConfiguration res = rConf.data.get(0);
							if (res != null) {
								return res;
							} else {
								throw new ServerDataException(rConf.message);
							}
						} 
					}
				}
			}  catch (JsonProcessingException e) {
				Log.d("json_Error", e.toString());
			} catch (IOException e) {
				throw e;
			}catch (ServerDataException e) {
				throw e;
			}
			 catch (Exception e) {
				throw new TimeOutException();
			}
		}
		return null;
	}
	
	public ClubServerResponse<List<ClubHotelResponse>> getRoomsAvalaible(Activity activity, String userDate, String userDateInit, String userId) throws IOException, TimeOutException, ServerDataException {
		if (activity != null) {
			ClubContext ctx = ((ClubApplication) activity.getApplication()).getContext();
			try {
				String IMEI = TokenHelper.getToken(this);
				String response = proxy.getDateInitEndHotelValidateAction(serverActionRoomsHotel,
						ctx.getCurrentIdClub(),ctx.getKeyParamWSUserId(),userDate,
						userDateInit,userId,"46",
                        serverDeviceValue, ctx.getUserType(), IMEI);
				if (response != null && !TextUtils.isEmpty(response)) {
					if (mMapper != null) {
						ClubServerResponse<List<ClubHotelResponse>> roomAvailable = mMapper.readValue(response,
								new TypeReference<ClubServerResponse<List<ClubHotelResponse>>>() {
								});

						if (!roomAvailable.status) {
							// This message is prefixed with a single space only, not with
							// serverErrorResponse.
							throw new ServerDataException(" "+roomAvailable.message);
						}
						return roomAvailable;
					}
				}
			}  catch (JsonProcessingException e) {
				Log.d("json_Error", e.toString());
			}catch (IOException e) {
				throw e;
			}catch (ServerDataException e) {
				throw e;
			}
			 catch (Exception e) {
				throw new TimeOutException();
			}	
		}
		return null;
	}
	
	public List<ClubHotelGuess> getGuestHotel(Activity activity, String userId) throws IOException, TimeOutException, ServerDataException  {
		if (activity != null) {
			ClubContext ctx = ((ClubApplication) activity.getApplication()).getContext();

			try {

				String IMEI = TokenHelper.getToken(this);

				String response = proxy.getServerMemberAction(serverActionGuestHotel, ctx.getCurrentIdClub(), userId,
						"46", serverDeviceValue, ctx.getUserType(),IMEI);
				if (response != null && !TextUtils.isEmpty(response)) {
					if (mMapper != null) {
						ClubServerResponse<List<ClubHotelGuess>> guests = mMapper.readValue(response,
								new TypeReference<ClubServerResponse<List<ClubHotelGuess>>>() {
								});
						if (!guests.status) {
							throw new ServerDataException(serverErrorResponse + " "+guests.message);
						}
						return guests.data;
					}
				}
			} catch (JsonProcessingException e) {
				Log.d("json_Error", e.toString());
			} catch (IOException e) {
				throw e;
			} catch (ServerDataException e) {
				throw  e;
			} catch (Exception e) {
				throw new TimeOutException();
			}

			
		}
		return null;
	}
	
	
	/**
	 * Adds the club, device, app type, token and language fields to the caller's map, then posts
	 * it.
	 */
	public ClubServerResponse sendPostHotelResAction(Context context, MultiValueMap map) throws IOException, JsonProcessingException, TimeOutException, ServerDataException {
		try  {
			// The token is fetched before the map is touched, so if getToken throws, the caller's
			// map is left unchanged.
			String imeiTemp = TokenHelper.getToken(this);

			// Here the cast runs inside the try and context is never null-checked, so a null or
			// non-ClubApplication context reaches the caller as TimeOutException.
			ClubContext ctx = ((ClubApplication) context.getApplicationContext()).getContext();

			// MultiValueMap.add appends to the caller's own map, so passing the same map twice
			// sends every one of these keys twice.
			map.add("IDClub", ctx.getCurrentIdClub());
			map.add(serverAppVersion, "46");
			map.add(serverDevice,serverDeviceValue);
			map.add(serverTypeApp,ctx.getUserType());
			map.add("TokenID",imeiTemp);
			// Only the POST methods send LANG; the GET-style calls in this class never include the
			// locale.
			map.add("LANG", ctx.getCurrentLocaleLanguage());
			String strResult =  proxy.setServerPost(map);
			if (!TextUtils.isEmpty(strResult)) {
				if (mMapper != null) {
					ClubServerResponse<List<ClubHotelReservation>> rConf = mMapper.readValue(
							strResult, new TypeReference<ClubServerResponse<List<ClubHotelReservation>>>() {});

					if (!rConf.status) {
						throw new ServerDataException(serverErrorResponse + " "+rConf.message);
					}
					return rConf;
				}
			} 	
		}  catch (JsonProcessingException e) {
			Log.d("json_Error", e.toString());
		} catch (ServerDataException e) {
			throw e;
		}catch (IOException e) {
			throw e;
		}
		 catch (Exception e) {
			throw new TimeOutException();
		}
		return null;
	}
	
	/**
	 * Same POST flow, but it relies on gContext. A null gContext falls through to return null
	 * without sending the map.
	 */
	public ClubServerResponse<HotelOnlyDay> verifyOnlyDayResAction(MultiValueMap map) throws IOException, JsonProcessingException, TimeOutException, ServerDataException {
		try  {
			if (gContext != null) {
				
				String imeiTemp = TokenHelper.getToken(this);
				ClubContext ctx = ((ClubApplication) gContext.getApplicationContext()).getContext();

				map.add("IDClub", ctx.getCurrentIdClub());
				map.add(serverAppVersion, "46");
				map.add(serverDevice,serverDeviceValue);
				map.add(serverTypeApp,ctx.getUserType());
				map.add("TokenID",imeiTemp);
				map.add("LANG", ctx.getCurrentLocaleLanguage());
				String strResult =  proxy.setServerPost(map);
				if (!TextUtils.isEmpty(strResult)) {
					if (mMapper != null) {
						ClubServerResponse<HotelOnlyDay> rConf = mMapper.readValue(
								strResult, new TypeReference<ClubServerResponse<HotelOnlyDay>>() {});

						if (!rConf.status) {
							throw new ServerDataException(serverErrorResponse+" "+rConf.message);
						}
						return rConf;
					}
				} 	
			}
		}  catch (JsonProcessingException e) {
			Log.d("json_Error", e.toString());
		} catch (ServerDataException e) {
			throw e;
		}catch (IOException e) {
			throw e;
		}
		 catch (Exception e) {
			throw new TimeOutException();
		}
		return null;
	}

	/**
	 * type is forwarded unchanged to the reservation lookup.
	 */
	public List<ClubHotelMemReservation> getHotelMemberReservations(String idUser, String type) throws IOException, TimeOutException, ServerDataException {
		if (gContext != null) {
			ClubContext ctx = ((ClubApplication) gContext.getApplicationContext()).getContext();
			try {
				String IMEI = TokenHelper.getToken(this);
				String response = proxy.getServerMemberActionIdReservation(serverActionHotelResMember, ctx.getCurrentIdClub(), idUser,
						type, "46", serverDeviceValue, ctx.getUserType(),IMEI);
				if (response != null && !TextUtils.isEmpty(response)) {
					if (mMapper != null) {
						ClubServerResponse<List<ClubHotelMemReservation>> rConf = mMapper.readValue(
								response, new TypeReference<ClubServerResponse<List<ClubHotelMemReservation>>>() {});

						if (!rConf.status) {
							throw new ServerDataException(serverErrorResponse + " "+rConf.message);
						}
						return rConf.data;
					}
				}
			}  catch (JsonProcessingException e) {
				Log.d("json_Error", e.toString());
			} catch (IOException e) {
				throw e;
			} catch (ServerDataException e) {
				throw  e;
			} catch (Exception e) {
				throw new TimeOutException();
			}
		}
		return null;
	}
	
	/** NOTIFICATIONS **/
	
	public List<ClubNotification> getNotificationsUser(Activity activity, String userId) throws IOException, TimeOutException, ServerDataException {
		if (activity != null) {
			ClubContext ctx = ((ClubApplication) activity.getApplication()).getContext();
			try {
				String IMEI = TokenHelper.getToken(this);

				String response = proxy.getServerMemberAction(serverActionMemberNotification, ctx.getCurrentIdClub(), userId,
						"46", serverDeviceValue, ctx.getUserType(),IMEI);
				if (response != null && !TextUtils.isEmpty(response)) {
					if (mMapper != null) {
						ClubServerResponse<List<ClubNotification>> notif = mMapper.readValue(response,
								new TypeReference<ClubServerResponse<List<ClubNotification>>>() {
								});
						if (!notif.status) {
							throw new ServerDataException(serverErrorResponse + " "+notif.message);
						}
						return notif.data;
					}
				}
			}  catch (JsonProcessingException e) {
				Log.d("json_Error", e.toString());
			} catch (IOException e) {
				throw e;
			} catch (ServerDataException e) {
				throw  e;
			} catch (Exception e) {
				throw new TimeOutException();
			}
		}
		return null;
	}
	
	/**** PAY  *****/
	
	public ClubServerResponse sendPostPayAction(Context context, MultiValueMap map) throws IOException, JsonProcessingException, TimeOutException, ServerDataException {
		// Same field set and error handling as sendPostHotelResAction, but the result is parsed as
		// a single PayReservationRes rather than a list.
		try  {
			
			String IMEI = TokenHelper.getToken(this);
			ClubContext ctx = ((ClubApplication) context.getApplicationContext()).getContext();

			map.add("IDClub", ctx.getCurrentIdClub());
			map.add(serverAppVersion, "46");
			map.add(serverDevice,serverDeviceValue);
			map.add(serverTypeApp,ctx.getUserType());
			map.add("TokenID",IMEI);
			map.add("LANG", ctx.getCurrentLocaleLanguage());
			String strResult =  proxy.setServerPost(map);
			
			if (!TextUtils.isEmpty(strResult)) {
				if (mMapper != null) {
					ClubServerResponse<PayReservationRes> rConf = mMapper.readValue(
							strResult, new TypeReference<ClubServerResponse<PayReservationRes>>() {});
					if (!rConf.status) {
						throw new ServerDataException(serverErrorResponse + " "+rConf.message);
					}
					return rConf;
				}
			} 	
		}  catch (JsonProcessingException e) {
			Log.d("json_Error", e.toString());
		} catch (ServerDataException e) {
			throw e;
		}catch (IOException e) {
			throw e;
		}
		 catch (Exception e) {
			throw new TimeOutException();
		}
		return null;
	}

}
