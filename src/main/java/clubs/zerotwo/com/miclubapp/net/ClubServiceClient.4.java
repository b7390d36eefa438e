package clubs.zerotwo.com.miclubapp.net;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import clubs.zerotwo.com.miclubapp.ClubApplication;
import clubs.zerotwo.com.miclubapp.ClubContext;
import clubs.zerotwo.com.miclubapp.wrappers.ClubServerResponse;
import clubs.zerotwo.com.miclubapp.wrappers.events.ClubMyEvent;
import clubs.zerotwo.com.miclubapp.wrappers.guests.ExcelGroupGuestResponse;
import clubs.zerotwo.com.miclubapp.wrappers.pay.PayResponse;
import clubs.zerotwo.com.miclubapp.wrappers.pqrs.ClubArea;
import clubs.zerotwo.com.miclubapp.wrappers.pqrs.ClubPQR;
import clubs.zerotwo.com.miclubapp.wrappers.pqrs.ClubPQRSType;
import clubs.zerotwo.com.miclubapp.wrappers.pqrs.ClubPQRService;
import clubs.zerotwo.com.miclubapp.wrappers.reservations.ClubMyReservation;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.IOException;
import java.util.List;
import org.springframework.util.MultiValueMap;

/**
 * Client for the club server. These methods post forms and read back lists of
 * events, reservations, PQRs and club areas, using the shared server setting fields.
 */
public class ClubServiceClient {

	String serverAppVersion = "AppVersion";
	String serverDevice ="Dispositivo";
	String serverTypeApp ="TipoApp";
	String serverDeviceValue = "Android";
	
	String serverActionMemberReservations = "getreservasocio";	
	String serverActionInGroupMemberReservations = "getreservasocioinvitado";	
	
	String serverActionClubAreas = "getareaclub";
	String serverActionClubEmployeeAreas = "getareaclubfuncionario";
	
	String serverActionGetPQRTypes = "gettipopqr";
	String serverActionGetPQREmployeeTypes = "gettipopqrfuncionario";
	
	String serverActionClubPQRServices = "getserviciopqr";
	String serverActionClubEmployeePQRService = "getserviciopqrfuncionario";
	

	String serverActionCanUserBeAdded = "verificarsociogrupo";
	
	Context gContext;
	
	String serverActionAssociatedReservations = "getreservaasociada";
	
	ClubServiceRestPort proxy;
	private ObjectMapper mMapper;
	
	/**
	 * Inner, non-static class, so code outside this client must create it through an instance;
	 * every method here also raises it for any exception it does not rethrow, not only timeouts.
	 */
	public class TimeOutException extends Exception {}
	
	
	String serverErrorResponse = "";
	
	/**
	 * Raised when the server answers with status false; the message is serverErrorResponse, a
	 * space, then the server's own message.
	 */
	public class ServerDataException extends Exception {
	    public ServerDataException( String s ) {
	        super( s );
	    }
	}
	
		 
	 
	 /**
	  * Returns true only when the server accepts the user. A status of false throws
	  * ServerDataException, so false means no context, an empty reply, no mapper, or a reply that
	  * could not be parsed.
	  */
	 public boolean isUserValidableForAdd(String userId, String reservationId, String groupId, String serviceId) throws IOException, TimeOutException, ServerDataException {
		 	
		 if(gContext!=null)
		 {
			 // The application must be a ClubApplication; this cast sits outside the try, so a
			 // mismatch escapes as ClassCastException rather than TimeOutException.
			 ClubApplication mClubApp = ((ClubApplication) gContext.getApplicationContext());
			 ClubContext clubContext = mClubApp.getContext();
		
			 try{
				String token = TokenHelper.getToken(ClubServiceClient.this);
				// "46" is the same literal every call here sends as the AppVersion value.
				String responseJson = this.proxy.getServerDateReservationValidateAction(serverActionCanUserBeAdded, clubContext.getCurrentIdClub(),  serviceId,clubContext.getKeyParamWSUserId(), userId, reservationId, groupId, "46", serverDeviceValue, clubContext.getUserType(), token);
			 
				if (responseJson == null || TextUtils.isEmpty(responseJson) || mMapper == null) {
					return false;
				}
					 						 
				TypeReference<ClubServerResponse<Object>> clubServerResponseType = new TypeReference<ClubServerResponse<Object>>(){};
				ClubServerResponse<Object> clubServerResponse = mMapper.readValue(responseJson, clubServerResponseType);
					
				if (!clubServerResponse.status) {
					throw new ServerDataException(serverErrorResponse+" "+clubServerResponse.message);
				}
					
				// Always true at this point, because false was thrown as ServerDataException just
				// above.
				return clubServerResponse.status;
		
			 } catch (JsonProcessingException e1) {
					// JsonProcessingException extends IOException, so this catch must stay ahead
					// of the IOException one or the later catch would not compile. A parse error
					// is only logged, and the method falls through to return false.
					Log.d("json_Error", e1.toString());
			 } catch (IOException e) {
					throw e;
			 } catch (ClubServiceClient.ServerDataException e) {
					throw e;
			 } catch (Exception e) {
				 // Anything else, including runtime errors such as a null proxy or a failed cast,
				 // is reported as TimeOutException.
				 throw new TimeOutException();
			 }
			 
		 }
		 
		 return false;
	 }
	 
	 
	 /**
	  * Unlike the other posts, this one does not check status: a reply with status false is
	  * returned as is, and the caller must inspect it.
	  */
	 public ClubServerResponse sendPostGuestList(MultiValueMap<String, String> formData) throws IOException, JsonProcessingException,  TimeOutException, ServerDataException {
		 	
		try{
			// The token is fetched before the context check, so it is requested even when no post
			// follows.
			String token = TokenHelper.getToken(ClubServiceClient.this);
			
			if(gContext!=null)
			 {
				 ClubApplication mClubApp = ((ClubApplication) gContext.getApplicationContext());
				 ClubContext clubContext = mClubApp.getContext();
				 // MultiValueMap.add appends rather than replaces, so passing the same map twice
				 // sends every one of these keys twice.
				 formData.add("IDClub", clubContext.getCurrentIdClub());
				 formData.add(serverAppVersion, "46");
				 formData.add(serverDevice, serverDeviceValue);
				 formData.add(serverTypeApp, clubContext.getUserType());
				 formData.add("TokenID", token);
				 formData.add("LANG", clubContext.getCurrentLocaleLanguage());
				 
				 String responseJson = this.proxy.setServerPost(formData);
					
				 // An empty reply or a missing mapper gives null without any exception, the same
				 // as when gContext is null.
				 if (TextUtils.isEmpty(responseJson) || mMapper == null) {
					return null;
				 }
					
				 TypeReference<ClubServerResponse<ExcelGroupGuestResponse>> clubServerResponseType = new TypeReference<ClubServerResponse<ExcelGroupGuestResponse>>(){};
				 ClubServerResponse<ExcelGroupGuestResponse> clubServerResponse = mMapper.readValue(responseJson, clubServerResponseType);
						
				 return clubServerResponse;
			 }
		 
		} 
		catch (JsonProcessingException e1) {
			// Parse errors are swallowed and end in the null return below, so null cannot tell "no
			// reply" from "unreadable reply".
			Log.d("json_Error", e1.toString());
		} 
		catch (ClubServiceClient.ServerDataException e) {
			throw e;
		} catch (IOException e) {
			throw e;
		} catch (Exception e) {
			 throw new TimeOutException();
		}
		
		return null;		
		
	 }
	 
	 
	 /**
	  * Uses the given context instead of gContext; a null context fails inside the try and
	  * surfaces as TimeOutException.
	  */
	 public ClubServerResponse sendPostPayEventAction(Context context, MultiValueMap<String, String> formData) throws IOException, JsonProcessingException,  TimeOutException, ServerDataException {
		
		 try{
				String token = TokenHelper.getToken(ClubServiceClient.this);
				
				
				ClubApplication mClubApp = ((ClubApplication) context.getApplicationContext());
				ClubContext clubContext = mClubApp.getContext();
				 
				 // The shared fields are appended to the caller's map, so the map is changed after
				 // the call returns.
				 formData.add("IDClub", clubContext.getCurrentIdClub());
				 formData.add(serverAppVersion, "46");
				 formData.add(serverDevice, serverDeviceValue);
				 formData.add(serverTypeApp, clubContext.getUserType());
				 formData.add("TokenID", token);
				 formData.add("LANG", clubContext.getCurrentLocaleLanguage());
				 
				 String responseJson = this.proxy.setServerPost(formData);
					
				 if (TextUtils.isEmpty(responseJson) || mMapper == null) {
					return null;
				 }
					
				 TypeReference<ClubServerResponse<PayResponse>> clubServerResponseType = new TypeReference<ClubServerResponse<PayResponse>>(){};
				 ClubServerResponse<PayResponse> clubServerResponse = mMapper.readValue(responseJson, clubServerResponseType);
				
				 
				 if (!clubServerResponse.status) {
					 throw new ServerDataException(serverErrorResponse+" "+clubServerResponse.message);
				 }
				 
				 return clubServerResponse;
			 
			} 
			catch (JsonProcessingException e1) {
				Log.d("json_Error", e1.toString());
			} 
			catch (ClubServiceClient.ServerDataException e) {
				throw e;
			} catch (IOException e) {
				throw e;
			} catch (Exception e) {
				 throw new TimeOutException();
			}
		 
		 return null;		
		 
	 }
	 
	 
	 /**
	  * Same flow as sendPostPayEventAction, but with an untyped payload: callers get the parsed
	  * ClubServerResponse with Object data.
	  */
	 public ClubServerResponse sendPostAction(Context context, MultiValueMap<String, String> formData) throws IOException, JsonProcessingException,  TimeOutException, ServerDataException {
		 	
		try{
				
				String token = TokenHelper.getToken(ClubServiceClient.this);
			
				ClubApplication mClubApp = ((ClubApplication) context.getApplicationContext());
				ClubContext clubContext = mClubApp.getContext();
				 formData.add("IDClub", clubContext.getCurrentIdClub());
				 formData.add(serverAppVersion, "46");
				 formData.add(serverDevice, serverDeviceValue);
				 formData.add(serverTypeApp, clubContext.getUserType());
				 formData.add("TokenID", token);
				 formData.add("LANG", clubContext.getCurrentLocaleLanguage());
				 
				 
				 String responseJson = this.proxy.setServerPost(formData);
					
				 if (TextUtils.isEmpty(responseJson) || mMapper == null) {
					return null;
				 }
					
				 TypeReference<ClubServerResponse<Object>> clubServerResponseType = new TypeReference<ClubServerResponse<Object>>(){};
				 ClubServerResponse<Object> clubServerResponse = mMapper.readValue(responseJson, clubServerResponseType);
						
				 if (!clubServerResponse.status) {
					 throw new ServerDataException(serverErrorResponse+" "+clubServerResponse.message);
				 }
				 
				 return clubServerResponse;
			 
		} 
		catch (JsonProcessingException e1) {
			Log.d("json_Error", e1.toString());
		} 
		catch (ClubServiceClient.ServerDataException e) {
			throw e;
		} catch (IOException e) {
			throw e;
		} catch (Exception e) {
			 throw new TimeOutException();
		}
		
		return null;		
		 
	 }
	 
	 
	 /**
	  * The action is passed in by the caller. Null is returned when gContext is null, the reply is
	  * empty, the mapper is missing or the JSON is unreadable, and data may itself be null.
	  */
	 public List<ClubMyEvent> getUserEvents(String action, String userId) throws IOException, TimeOutException, ServerDataException {
		 
		 if(gContext!=null)
		 {
			 ClubApplication mClubApp = ((ClubApplication) gContext.getApplicationContext());
			 ClubContext clubContext = mClubApp.getContext();
			
			 try{
							
				String token = TokenHelper.getToken(ClubServiceClient.this);
				
				String responseJson = this.proxy.getServerMemberAction(action, clubContext.getCurrentIdClub(), userId, "46", serverDeviceValue, clubContext.getUserType(), token);				
			
				if (TextUtils.isEmpty(responseJson) || mMapper == null) {
					return null;
				}
					
				TypeReference<ClubServerResponse<List<ClubMyEvent>>> clubServerResponseType = new TypeReference<ClubServerResponse<List<ClubMyEvent>>>(){};
				ClubServerResponse<List<ClubMyEvent>> clubServerResponse = mMapper.readValue(responseJson, clubServerResponseType);
					
				if (!clubServerResponse.status) {
					throw new ServerDataException(serverErrorResponse+" "+clubServerResponse.message);
				}
					
				return clubServerResponse.data;
			 
			 } catch (JsonProcessingException e1) {
				Log.d("json_Error", e1.toString());
			 } catch (IOException e) {
				throw e;
			} catch (ClubServiceClient.ServerDataException e) {
				throw e;
			} catch (Exception e) {
				 throw new TimeOutException();
			}
			 
		}
		 
		 return null;
	 }
	 
	 
	/**
	 * Returns null without calling the server when activity is null; the club id and user type
	 * come from the activity's application, not gContext.
	 */
	public List<ClubMyReservation> getReservations(Activity activity, String userId) throws IOException, TimeOutException, ServerDataException {
				
		if(activity!=null)
		 {
			ClubApplication mClubApp = ((ClubApplication) activity.getApplication());
			ClubContext clubContext = mClubApp.getContext();
			
			 try{
				
				String token = TokenHelper.getToken(ClubServiceClient.this);
				
				// Uses getreservasocio under the serverActionMemberReservations key, the same
				// action that getReservationById sends with an extra reservation id.
				String responseJson = this.proxy.getServerMemberAction(serverActionMemberReservations, clubContext.getCurrentIdClub(),  userId, "46", serverDeviceValue, clubContext.getUserType(), token);				
			
				if (TextUtils.isEmpty(responseJson) || mMapper == null) {
					return null;
				}
					
				TypeReference<ClubServerResponse<List<ClubMyReservation>>> clubServerResponseType = new TypeReference<ClubServerResponse<List<ClubMyReservation>>>(){};
				ClubServerResponse<List<ClubMyReservation>> clubServerResponse = mMapper.readValue(responseJson, clubServerResponseType);
					
				if (!clubServerResponse.status) {
					throw new ServerDataException(serverErrorResponse+" "+clubServerResponse.message);
				}
					
				return clubServerResponse.data;
			 
			 } catch (JsonProcessingException e1) {
				Log.d("json_Error", e1.toString());
				} catch (IOException e) {
					throw e;
				} catch (ClubServiceClient.ServerDataException e) {
					throw e;
				} catch (Exception e) {
				 throw new TimeOutException();
			}
		}
		 return null;
	 }
	 
	 
 /**
  * Same request shape as getReservations, but with the in-group action, so the two differ only in
  * the action string.
  */
 public List<ClubMyReservation> getReservationsInGroup(Activity activity, String userId) throws IOException, TimeOutException, ServerDataException {
		 
		 if(activity!=null)
		 {
			 ClubApplication mClubApp = ((ClubApplication) activity.getApplication());
			 ClubContext clubContext = mClubApp.getContext();
			 
			 try{
				
				String token = TokenHelper.getToken(ClubServiceClient.this);
				
				String responseJson = this.proxy.getServerMemberAction(serverActionInGroupMemberReservations, clubContext.getCurrentIdClub(), userId, "46", serverDeviceValue, clubContext.getUserType(), token);				
			
				if (TextUtils.isEmpty(responseJson) || mMapper == null) {
					return null;
				}
					
				TypeReference<ClubServerResponse<List<ClubMyReservation>>> clubServerResponseType = new TypeReference<ClubServerResponse<List<ClubMyReservation>>>(){};
				ClubServerResponse<List<ClubMyReservation>> clubServerResponse = mMapper.readValue(responseJson, clubServerResponseType);
					
				if (!clubServerResponse.status) {
					throw new ServerDataException(serverErrorResponse+" "+clubServerResponse.message);
				}
					
				return clubServerResponse.data;
			 
			 } catch (JsonProcessingException e1) {
				Log.d("json_Error", e1.toString());
			 } catch (IOException e) {
				throw e;
			} catch (ClubServiceClient.ServerDataException e) {
				throw e;
			} catch (Exception e) {
				 throw new TimeOutException();
			}
		 }
		 return null;
	 }
	 
	 
 public List<ClubMyReservation> getReservationById(Activity activity, String userId, String idreservation) throws IOException, TimeOutException, ServerDataException {
	 
	 if(activity!=null)
	 {
		 ClubApplication mClubApp = ((ClubApplication) activity.getApplication());
		 ClubContext clubContext = mClubApp.getContext();
	
		 try{
						
			String token = TokenHelper.getToken(ClubServiceClient.this);
			
			// Same action as getReservations, but this proxy call also sends idreservation; the
			// reply is still read as a list.
			String responseJson = this.proxy.getServerMemberActionIdReservation(serverActionMemberReservations, clubContext.getCurrentIdClub(),  userId, idreservation, "46", serverDeviceValue, clubContext.getUserType(), token);				
		
			if (TextUtils.isEmpty(responseJson) || mMapper == null) {
				return null;
			}
				
			TypeReference<ClubServerResponse<List<ClubMyReservation>>> clubServerResponseType = new TypeReference<ClubServerResponse<List<ClubMyReservation>>>(){};
			ClubServerResponse<List<ClubMyReservation>> clubServerResponse = mMapper.readValue(responseJson, clubServerResponseType);
				
			if (!clubServerResponse.status) {
				throw new ServerDataException(serverErrorResponse+" "+clubServerResponse.message);
			}
				
			return clubServerResponse.data;
		 
		 } catch (JsonProcessingException e1) {
			Log.d("json_Error", e1.toString());
		 } catch (IOException e) {
			throw e;
		} catch (ClubServiceClient.ServerDataException e) {
			throw e;
		} catch (Exception e) {
			 throw new TimeOutException();
		}
	 }
	 return null;
 }
	 

	 
	 /**
	  * The proxy takes these in a different order from the parameters (associated member,
	  * reservation, then user), so keep that mapping when editing either signature.
	  */
	 public List<ClubMyReservation> getAssociatedReservations(String userId, String reservationId, String associatedMemberId) throws IOException, TimeOutException, ServerDataException {
		 if(gContext!=null)
		 {
			 ClubApplication mClubApp = ((ClubApplication) gContext.getApplicationContext());
			 ClubContext clubContext = mClubApp.getContext();
			
			 try{
			
				String token = TokenHelper.getToken(ClubServiceClient.this);
				
				String responseJson = this.proxy.getServerServiceAssociateReservationsAction(serverActionAssociatedReservations, clubContext.getCurrentIdClub(),  associatedMemberId, reservationId, userId, "46", serverDeviceValue, clubContext.getUserType(), token);				
			
				if (TextUtils.isEmpty(responseJson) || mMapper == null) {
					return null;
				}
					
				TypeReference<ClubServerResponse<List<ClubMyReservation>>> clubServerResponseType = new TypeReference<ClubServerResponse<List<ClubMyReservation>>>(){};
				ClubServerResponse<List<ClubMyReservation>> clubServerResponse = mMapper.readValue(responseJson, clubServerResponseType);
					
				if (!clubServerResponse.status) {
					throw new ServerDataException(serverErrorResponse+" "+clubServerResponse.message);
				}
					
				return clubServerResponse.data;
			 
			 } catch (JsonProcessingException e1) {
				Log.d("json_Error", e1.toString());
			 } catch (IOException e) {
				throw e;
			} catch (ClubServiceClient.ServerDataException e) {
				throw e;
			} catch (Exception e) {
				 throw new TimeOutException();
			}
			 
		 }
		 
		 return null;
	 }
	 
	 
	 public List<ClubPQRSType> getPQRsTypes(Activity activity) throws IOException, TimeOutException, ServerDataException {
		 
		 if(activity!=null)
		 {
			 ClubApplication mClubApp = ((ClubApplication) activity.getApplication());
			 ClubContext clubContext = mClubApp.getContext();
			 
			 try{
									
				String token = TokenHelper.getToken(ClubServiceClient.this);
				String action = serverActionGetPQRTypes;
				
				// Users whose type is "Empleado" in any letter case get the employee variant of
				// the action. A null user type fails here and is reported as TimeOutException.
				if(clubContext.getUserType().equalsIgnoreCase("Empleado"))
						action = serverActionGetPQREmployeeTypes;
				
				String responseJson = this.proxy.getServerAction(action, clubContext.getCurrentIdClub(),"46", serverDeviceValue, clubContext.getUserType(), token);				
			
				if (TextUtils.isEmpty(responseJson) || mMapper == null) {
					return null;
				}
					
				TypeReference<ClubServerResponse<List<ClubPQRSType>>> clubServerResponseType = new TypeReference<ClubServerResponse<List<ClubPQRSType>>>(){};
				ClubServerResponse<List<ClubPQRSType>> clubServerResponse = mMapper.readValue(responseJson, clubServerResponseType);
					
				if (!clubServerResponse.status) {
					throw new ServerDataException(serverErrorResponse+" "+clubServerResponse.message);
				}
					
				return clubServerResponse.data;
			 
			 } catch (JsonProcessingException e1) {
				Log.d("json_Error", e1.toString());
			 } catch (IOException e) {
				throw e;
			} catch (ClubServiceClient.ServerDataException e) {
				throw e;
			} catch (Exception e) {
				 throw new TimeOutException();
			}
			 
		 }
		 
		 return null;
	 }
	 
	 
	 /**
	  * The action comes from the caller, and the user id travels under the key returned by
	  * getKeyParamWSUserId, so the parameter name can vary per club context.
	  */
	 public List<ClubPQR> getPQRs(String userId, String action) throws IOException, TimeOutException, ServerDataException {
		 
		 if(gContext!=null)
		 {
			 ClubApplication mClubApp = ((ClubApplication) gContext.getApplicationContext());
			 ClubContext clubContext = mClubApp.getContext();
			 
			 try{
													
				String token = TokenHelper.getToken(ClubServiceClient.this);
				
				String responseJson = this.proxy.getServerMemberUserAction(action, clubContext.getCurrentIdClub(), clubContext.getKeyParamWSUserId(), userId, "46", serverDeviceValue, clubContext.getUserType(), token);				
			
				if (TextUtils.isEmpty(responseJson) || mMapper == null) {
					return null;
				}
					
				TypeReference<ClubServerResponse<List<ClubPQR>>> clubServerResponseType = new TypeReference<ClubServerResponse<List<ClubPQR>>>(){};
				ClubServerResponse<List<ClubPQR>> clubServerResponse = mMapper.readValue(responseJson, clubServerResponseType);
					
				if (!clubServerResponse.status) {
					throw new ServerDataException(serverErrorResponse+" "+clubServerResponse.message);
				}
					
				return clubServerResponse.data;
			 
			 } catch (JsonProcessingException e1) {
				Log.d("json_Error", e1.toString());
			 } catch (IOException e) {
				throw e;
			} catch (ClubServiceClient.ServerDataException e) {
				throw e;
			} catch (Exception e) {
				 throw new TimeOutException();
			}
			 
		 }
		 
		 return null;
	 }
	 
	 
	 
	 /**
	  * The server returns a list and only its first element is used. An empty or null list throws
	  * inside the try and surfaces as TimeOutException, not as null.
	  */
	 public ClubPQR getPQRById(Activity activity,  String userId, String reservationId,  String action) throws IOException, TimeOutException, ServerDataException {
		 if(activity!=null)
		 {
			 ClubApplication mClubApp = ((ClubApplication) activity.getApplication());
			 ClubContext clubContext = mClubApp.getContext();
			 
			 try{
													
				String token = TokenHelper.getToken(ClubServiceClient.this);
				
				// reservationId is passed in the slot after userId in this PQR request, exactly as
				// named.
				String responseJson = this.proxy.getServerPQRAction(action, clubContext.getCurrentIdClub(), clubContext.getKeyParamWSUserId(), userId, reservationId, "46", serverDeviceValue, clubContext.getUserType(), token);				
			
				if (TextUtils.isEmpty(responseJson) || mMapper == null) {
					return null;
				}
					
				TypeReference<ClubServerResponse<List<ClubPQR>>> clubServerResponseType = new TypeReference<ClubServerResponse<List<ClubPQR>>>(){};
				ClubServerResponse<List<ClubPQR>> clubServerResponse = mMapper.readValue(responseJson, clubServerResponseType);
					
				if (!clubServerResponse.status) {
					throw new ServerDataException(serverErrorResponse+" "+clubServerResponse.message);
				}
					
				// Any further entries in the list are ignored.
				return clubServerResponse.data.get(0);
			 
			 } catch (JsonProcessingException e1) {
				Log.d("json_Error", e1.toString());
			 } catch (IOException e) {
				throw e;
			} catch (ClubServiceClient.ServerDataException e) {
				throw e;
			} catch (Exception e) {
				 throw new TimeOutException();
			}
			 
		 }
		 
		 return null;
	 }
	 
	 
	 public List<ClubArea> getClubAreas(Activity activity) throws IOException, TimeOutException, ServerDataException {
		 
		 if(activity!=null)
		 {
			 ClubApplication mClubApp = ((ClubApplication) activity.getApplication());
			 ClubContext clubContext = mClubApp.getContext();
			 
			 try{
									
				String token = TokenHelper.getToken(ClubServiceClient.this);
				String action = serverActionClubAreas;
				
				// Same "Empleado" switch as in getPQRsTypes; both actions read the same ClubArea
				// list shape.
				if(clubContext.getUserType().equalsIgnoreCase("Empleado"))
						action = serverActionClubEmployeeAreas;
				
				String responseJson = this.proxy.getServerAction(action, clubContext.getCurrentIdClub(), "46", serverDeviceValue, clubContext.getUserType(), token);				
			
				if (TextUtils.isEmpty(responseJson) || mMapper == null) {
					return null;
				}
					
				TypeReference<ClubServerResponse<List<ClubArea>>> clubServerResponseType = new TypeReference<ClubServerResponse<List<ClubArea>>>(){};
				ClubServerResponse<List<ClubArea>> clubServerResponse = mMapper.readValue(responseJson, clubServerResponseType);
					
				if (!clubServerResponse.status) {
					throw new ServerDataException(serverErrorResponse+" "+clubServerResponse.message);
				}
					
				return clubServerResponse.data;
			 
			 } catch (JsonProcessingException e1) {
				Log.d("json_Error", e1.toString());
			 } catch (IOException e) {
				throw e;
			} catch (ClubServiceClient.ServerDataException e) {
				throw e;
			} catch (Exception e) {
				 throw new TimeOutException();
			}
			 
		 }
		 
		 return null;
	 }
	 
	 
	 public List<ClubPQRService> getClubPQRServices(Activity activity) throws IOException, TimeOutException, ServerDataException {
		 
		 if(activity!=null)
		 {
			 ClubApplication mClubApp = ((ClubApplication) activity.getApplication());
			 ClubContext clubContext = mClubApp.getContext();
			 
			 try{
									
				String token = TokenHelper.getToken(ClubServiceClient.this);
				String action = serverActionClubPQRServices;
				
				// The employee variant is picked the same way as for PQR types and club areas; if
				// a new user type needs its own action, all three checks must change together.
				if(clubContext.getUserType().equalsIgnoreCase("Empleado"))
						action = serverActionClubEmployeePQRService;
				
				String responseJson = this.proxy.getServerAction(action, clubContext.getCurrentIdClub(), "46", serverDeviceValue, clubContext.getUserType(), token);				
			
				if (TextUtils.isEmpty(responseJson) || mMapper == null) {
					return null;
				}
					
				TypeReference<ClubServerResponse<List<ClubPQRService>>> clubServerResponseType = new TypeReference<ClubServerResponse<List<ClubPQRService>>>(){};
				ClubServerResponse<List<ClubPQRService>> clubServerResponse = mMapper.readValue(responseJson, clubServerResponseType);
					
				if (!clubServerResponse.status) {
					throw new ServerDataException(serverErrorResponse+" "+clubServerResponse.message);
				}
					
				return clubServerResponse.data;
			 
			 } catch (JsonProcessingException e1) {
				Log.d("json_Error", e1.toString());
			 } catch (IOException e) {
				throw e;
			} catch (ClubServiceClient.ServerDataException e) {
				throw e;
			} catch (Exception e) {
				 throw new TimeOutException();
			}
			 
		 }
		 
		 return null;
	 }
	 


}
