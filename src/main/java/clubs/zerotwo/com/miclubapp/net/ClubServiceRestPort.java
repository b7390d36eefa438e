/*
 * Declares the club web service calls as AndroidAnnotations REST methods, with the root URL
 * supplied at runtime through setRootUrl. Each @Path argument fills the placeholder of the same
 * name, so arguments bind by name, not by their place in the query, and callers must pass them in
 * the order of each signature. A placeholder such as {keyUser} can stand for a parameter's name as
 * well as its value. Every GET carries IDClub, AppVersion, Dispositivo, TipoApp and TokenID. All
 * but validatePayDelivery and validatePayEvent take the operation name through {action}.
 */
package clubs.zerotwo.com.miclubapp.net;

import org.androidannotations.rest.spring.annotations.Body;
import org.androidannotations.rest.spring.annotations.Get;
import org.androidannotations.rest.spring.annotations.Path;
import org.androidannotations.rest.spring.annotations.Post;
import org.androidannotations.rest.spring.annotations.Rest;
import org.springframework.http.converter.FormHttpMessageConverter;
import org.springframework.http.converter.StringHttpMessageConverter;
import org.springframework.util.MultiValueMap;
import org.springframework.web.client.RestTemplate;

/**
 * The club web service (club.php) as ClubServiceClient calls it. Every GET sends its arguments as
 * query parameters named like the client's own form fields; {keyUser} is the member key from
 * ClubContext.getKeyParamWSUserId(), followed by the member's id. Every reply is read as a String.
 */
@Rest(converters = {StringHttpMessageConverter.class, FormHttpMessageConverter.class})
public interface ClubServiceRestPort {

    // Returns the RestTemplate that carries every call, built with the String and form converters
    // named in @Rest, for callers that need to adjust it.
    RestTemplate getRestTemplate();

    // @Rest names no root URL, so this must be set before the first call; the empty @Post path and
    // each template starting with "?" are appended to it.
    void setRootUrl(String rootUrl);

    /**
     * Posts the form as application/x-www-form-urlencoded; "action" chooses the operation.
     */
    @Post("")
    String setServerPost(@Body MultiValueMap<String, Object> data);

    // Cancels by invitation and guest id (IDInvitacion, IDInvitado); no member key is sent, only
    // the club and the two ids.
    @Get("?action={action}&IDClub={idClub}&IDInvitacion={invitationId}&IDInvitado={guestId}&AppVersion={appVersion}&Dispositivo={device}&TipoApp={typeApp}&TokenID={token}")
    String cancelAutorizationAction(@Path String action, @Path String idClub, @Path String invitationId, @Path String guestId, @Path String appVersion, @Path String device, @Path String typeApp, @Path String token);

    // Shaped like cancelAutorizationAction, but sends the module id under IDModulo in place of the
    // guest id; again no member key.
    @Get("?action={action}&IDClub={idClub}&IDInvitacion={invitationId}&IDModulo={idModule}&AppVersion={appVersion}&Dispositivo={device}&TipoApp={typeApp}&TokenID={token}")
    String cancelGuestInvitationAction(@Path String action, @Path String idClub, @Path String invitationId, @Path String idModule, @Path String appVersion, @Path String device, @Path String typeApp, @Path String token);

    // Sends the member three ways: under the dynamic key, as ParamMemberId and as IdMember. The
    // signature lists userId before keyUser, the reverse of their order in the query, so
    // positional arguments must follow the signature.
    @Get("?action={action}&{keyUser}={userId}&ParamMemberId={paramMemberId}&IdMember={idMember}&IDClub={idClub}&AppVersion={appVersion}&Dispositivo={device}&TipoApp={typeApp}&TokenID={token}")
    String deleteDelivery(@Path String action, @Path String userId, @Path String keyUser, @Path String paramMemberId, @Path String idMember, @Path String idClub, @Path String appVersion, @Path String device, @Path String typeApp, @Path String token);

    // Sends the same query as getGolfElements: club, selected club, service group, service and a
    // single date under Fecha, with no member key.
    @Get("?action={action}&IDClub={idClub}&IDClubSeleccionado={idClubSelected}&IDServicioGrupo={idGroupService}&IDServicio={idService}&Fecha={date1}&AppVersion={appVersion}&Dispositivo={device}&TipoApp={typeApp}&TokenID={token}")
    String getActionDateHourAction(@Path String action, @Path String idClub, @Path String idClubSelected, @Path String idGroupService, @Path String idService, @Path String date1, @Path String appVersion, @Path String device, @Path String typeApp, @Path String token);

    // Sends an activity id, a begin date, and begin and end times; RequiredAccessories is appended
    // after TokenID, and its place there does not change how it binds.
    @Get("?action={action}&IDClub={idClub}&ClubActivityId={clubActivityId}&ReservationBeginDate={reservationBeginDate}&ReservationBeginTime={reservationBeginTime}&ReservationEndTime={reservationEndTime}&AppVersion={appVersion}&Dispositivo={device}&TipoApp={typeApp}&TokenID={token}&RequiredAccessories={requiredAccessories}")
    String getActionDateHourActionWL(@Path String action, @Path String idClub, @Path String clubActivityId, @Path String reservationBeginDate, @Path String reservationBeginTime, @Path String reservationEndTime, @Path String appVersion, @Path String device, @Path String typeApp, @Path String token, @Path String requiredAccessories);

    // Sends RequestType, NominaCode, GuestNumber, GuestAccessType and AccessUserNo; no member key
    // or member id is sent.
    @Get("?action={action}&RequestType={requestType}&NominaCode={nominaCode}&GuestNumber={guestNumber}&IDClub={idClub}&GuestAccessType={guestAccessType}&AccessUserNo={accessUserNo}&AppVersion={appVersion}&Dispositivo={device}&TipoApp={typeApp}&TokenID={token}")
    String getBeneficiaries(@Path String action, @Path String requestType, @Path String nominaCode, @Path String guestNumber, @Path String idClub, @Path String guestAccessType, @Path String accessUserNo, @Path String appVersion, @Path String device, @Path String typeApp, @Path String token);

    // The signature takes idMember third and keyUser sixth, although both sit together in the
    // query, so a positional mix-up would send the id as the key name. Also sends Zona,
    // IdBeneficio and IDCategoriaBeneficio.
    @Get("?action={action}&IDClub={idClub}&{keyUser}={idMember}&Zona={zona}&IdBeneficio={idBeneficio}&IDCategoriaBeneficio={idCategory}&AppVersion={appVersion}&Dispositivo={device}&TipoApp={typeApp}&TokenID={token}")
    String getBenefit(@Path String action, @Path String idClub, @Path String idMember, @Path String zona, @Path String idBeneficio, @Path String keyUser, @Path String idCategory, @Path String appVersion, @Path String device, @Path String typeApp, @Path String token);

    // Sends CodeRs and the Fedegolf user id with the selected club; no member key.
    @Get("?action={action}&IDClub={idClub}&CodeRs={codeRs}&IDUsuarioFedegolf={idUser}&IDClubSeleccionado={idClubSelected}&AppVersion={appVersion}&Dispositivo={device}&TipoApp={typeApp}&TokenID={token}")
    String getBrandFedeGolf(@Path String action, @Path String idClub, @Path String codeRs, @Path String idUser, @Path String idClubSelected, @Path String appVersion, @Path String device, @Path String typeApp, @Path String token);

    // Sends FechaInicio and FechaFin with category, service, StartEnd, ContentFillCaddies and
    // NumberDayDate; the member key comes last, after TokenID.
    @Get("?action={action}&IDClub={idClub}&StartEnd={startEnd}&ContentFillCaddies={contentFillCaddies}&FechaInicio={startDate}&FechaFin={endDate}&IDCategoria={idCategory}&IDServicio={idService}&NumberDayDate={numberDayDate}&AppVersion={appVersion}&Dispositivo={device}&TipoApp={typeApp}&TokenID={token}&{keyUser}={idMember}")
    String getCaddieServiceAction(@Path String action, @Path String idClub, @Path String startEnd, @Path String contentFillCaddies, @Path String startDate, @Path String endDate, @Path String idCategory, @Path String idService, @Path String numberDayDate, @Path String appVersion, @Path String device, @Path String typeApp, @Path String token, @Path String keyUser, @Path String idMember);

    // Besides the common fields, sends only TypeReservation and the member key.
    @Get("?action={action}&IDClub={idClub}&TypeReservation={typeReservation}&{keyUser}={idMember}&AppVersion={appVersion}&Dispositivo={device}&TipoApp={typeApp}&TokenID={token}")
    String getCaddiesMemberRequest(@Path String action, @Path String idClub, @Path String typeReservation, @Path String keyUser, @Path String idMember, @Path String appVersion, @Path String device, @Path String typeApp, @Path String token);

    // Sends Fecha, GroupCourse, AllowCaddify, IdCard, OnlyPositionsQty and IDReserva with the
    // member key; getHoursElementCaddies sends the first three of these and none of the rest.
    @Get("?action={action}&IDClub={idClub}&Fecha={date}&GroupCourse={groupCourse}&AllowCaddify={allowCaddify}&IdCard={idCard}&OnlyPositionsQty={onlyPositionsQty}&IDReserva={idReservation}&{keyUser}={idMember}&AppVersion={appVersion}&Dispositivo={device}&TipoApp={typeApp}&TokenID={token}")
    String getCaddiesRequest(@Path String action, @Path String idClub, @Path String date, @Path String groupCourse, @Path String allowCaddify, @Path String idCard, @Path String onlyPositionsQty, @Path String idReservation, @Path String keyUser, @Path String idMember, @Path String appVersion, @Path String device, @Path String typeApp, @Path String token);

    // Besides the common fields, sends only Filtidx and the member key.
    @Get("?action={action}&Filtidx={filtidx}&IDClub={idClub}&{keyUser}={idMember}&AppVersion={appVersion}&Dispositivo={device}&TipoApp={typeApp}&TokenID={token}")
    String getCarpoolAvalaiblesAction(@Path String action, @Path String filtidx, @Path String idClub, @Path String keyUser, @Path String idMember, @Path String appVersion, @Path String device, @Path String typeApp, @Path String token);

    // Uses the date range of getCaddieServiceAction but sends ContentFill and no category or
    // service; the member key again comes after TokenID.
    @Get("?action={action}&IDClub={idClub}&ContentFill={contentFill}&FechaInicio={startDate}&FechaFin={endDate}&AppVersion={appVersion}&Dispositivo={device}&TipoApp={typeApp}&TokenID={token}&{keyUser}={idMember}")
    String getCategoryCaddieServiceAction(@Path String action, @Path String idClub, @Path String contentFill, @Path String startDate, @Path String endDate, @Path String appVersion, @Path String device, @Path String typeApp, @Path String token, @Path String keyUser, @Path String idMember);

    // Sends IDCategoria, NumberCall and ClassifiedState with the member key.
    @Get("?action={action}&IDClub={idClub}&IDCategoria={categoryId}&NumberCall={numberCall}&ClassifiedState={classifiedState}&{keyUser}={idMember}&AppVersion={appVersion}&Dispositivo={device}&TipoApp={typeApp}&TokenID={token}")
    String getClassified(@Path String action, @Path String idClub, @Path String categoryId, @Path String numberCall, @Path String classifiedState, @Path String keyUser, @Path String idMember, @Path String appVersion, @Path String device, @Path String typeApp, @Path String token);

    // Besides the common fields, sends only PosterId, which leads the query; no member key.
    @Get("?PosterId={posterId}&action={action}&IDClub={idClub}&AppVersion={appVersion}&Dispositivo={device}&TipoApp={typeApp}&TokenID={token}")
    String getContactComments(@Path String posterId, @Path String action, @Path String idClub, @Path String appVersion, @Path String device, @Path String typeApp, @Path String token);

    // The signature takes keyUser third and userId sixth; UserDate and UserDateInit carry the two
    // dates with the member key.
    @Get("?action={action}&IDClub={idClub}&UserDate={userDate}&UserDateInit={userDateInit}&{keyUser}={userId}&AppVersion={appVersion}&Dispositivo={device}&TipoApp={typeApp}&TokenID={token}")
    String getDateInitEndHotelValidateAction(@Path String action, @Path String idClub, @Path String keyUser, @Path String userDate, @Path String userDateInit, @Path String userId, @Path String appVersion, @Path String device, @Path String typeApp, @Path String token);

    // Names the member by MemberNumber instead of the dynamic key, with a FechaInicio and FechaFin
    // range.
    @Get("?action={action}&IDClub={idClub}&MemberNumber={memberNumber}&FechaInicio={dateInit}&FechaFin={dateEnd}&AppVersion={appVersion}&Dispositivo={device}&TipoApp={typeApp}&TokenID={token}")
    String getDateInitEndMemberAction(@Path String action, @Path String idClub, @Path String memberNumber, @Path String dateInit, @Path String dateEnd, @Path String appVersion, @Path String device, @Path String typeApp, @Path String token);

    // Besides the common fields, sends only IDServicio and the member key.
    @Get("?action={action}&IDClub={idClub}&IDServicio={idService}&{keyUser}={idMember}&AppVersion={appVersion}&Dispositivo={device}&TipoApp={typeApp}&TokenID={token}")
    String getDateRaffle(@Path String action, @Path String idClub, @Path String idService, @Path String keyUser, @Path String idMember, @Path String appVersion, @Path String device, @Path String typeApp, @Path String token);

    // Sends the selected club and IDServicio with the member key.
    @Get("?action={action}&IDClub={idClub}&IDClubSeleccionado={idClubSelected}&IDServicio={idService}&{keyUser}={idMember}&AppVersion={appVersion}&Dispositivo={device}&TipoApp={typeApp}&TokenID={token}")
    String getDatesCaddie(@Path String action, @Path String idClub, @Path String idClubSelected, @Path String idService, @Path String keyUser, @Path String idMember, @Path String appVersion, @Path String device, @Path String typeApp, @Path String token);

    // Sends IDRestaurante and a Fecha; no member key.
    @Get("?action={action}&IDRestaurante={idStore}&Fecha={dateQuery}&IDClub={idClub}&AppVersion={appVersion}&Dispositivo={device}&TipoApp={typeApp}&TokenID={token}")
    String getDeliveryHoursAction(@Path String action, @Path String idStore, @Path String dateQuery, @Path String idClub, @Path String appVersion, @Path String device, @Path String typeApp, @Path String token);

    // The signature takes idMember before keyUser, the reverse of the query; Descripcion carries
    // the description argument beside IDCategoria.
    @Get("?action={action}&IDClub={idClub}&IDCategoria={idCategory}&{keyUser}={idMember}&Descripcion={description}&AppVersion={appVersion}&Dispositivo={device}&TipoApp={typeApp}&TokenID={token}")
    String getFaqQuestion(@Path String action, @Path String idClub, @Path String idCategory, @Path String idMember, @Path String keyUser, @Path String description, @Path String appVersion, @Path String device, @Path String typeApp, @Path String token);

    // Besides the common fields, sends only CardCode.
    @Get("?action={action}&IDClub={idClub}&CardCode={cardCode}&AppVersion={appVersion}&Dispositivo={device}&TipoApp={typeApp}&TokenID={token}")
    String getFedegolfActionCode(@Path String action, @Path String idClub, @Path String cardCode, @Path String appVersion, @Path String device, @Path String typeApp, @Path String token);

    // Sends the Fedegolf club id under IDClubFedegolf and a PkField, while IDClub separately
    // carries idClub.
    @Get("?action={action}&IDClub={idClub}&IDClubFedegolf={clubId}&PkField={pkField}&AppVersion={appVersion}&Dispositivo={device}&TipoApp={typeApp}&TokenID={token}")
    String getFieldFedeGolf(@Path String action, @Path String idClub, @Path String clubId, @Path String pkField, @Path String appVersion, @Path String device, @Path String typeApp, @Path String token);

    // Sends two service ids, IDServicio from serviceId and IdService from idService, plus
    // TipoBusqueda; the member key follows TokenID.
    @Get("?action={action}&IDClub={idClub}&IDServicio={serviceId}&IdService={idService}&TipoBusqueda={typeSearch}&AppVersion={appVersion}&Dispositivo={device}&TipoApp={typeApp}&TokenID={token}&{keyUser}={idMember}")
    String getFilterElementInDatesReservation(@Path String action, @Path String idClub, @Path String serviceId, @Path String idService, @Path String typeSearch, @Path String appVersion, @Path String device, @Path String typeApp, @Path String token, @Path String keyUser, @Path String idMember);

    // Carries SignBase64 as a query parameter, with the member key.
    @Get("?action={action}&SignBase64={signBase64}&IDClub={idClub}&{keyUser}={idMember}&AppVersion={appVersion}&Dispositivo={device}&TipoApp={typeApp}&TokenID={token}")
    String getFormCarSecurityMovility(@Path String action, @Path String signBase64, @Path String idClub, @Path String keyUser, @Path String idMember, @Path String appVersion, @Path String device, @Path String typeApp, @Path String token);

    // Same query as getActionDateHourAction, down to the parameter names.
    @Get("?action={action}&IDClub={idClub}&IDClubSeleccionado={idClubSelected}&IDServicioGrupo={idGroupService}&IDServicio={idService}&Fecha={date1}&AppVersion={appVersion}&Dispositivo={device}&TipoApp={typeApp}&TokenID={token}")
    String getGolfElements(@Path String action, @Path String idClub, @Path String idClubSelected, @Path String idGroupService, @Path String idService, @Path String date1, @Path String appVersion, @Path String device, @Path String typeApp, @Path String token);

    // Sends TypeAuthId, InvitedId and AccountId; no member key.
    @Get("?action={action}&TypeAuthId={typeAuthId}&InvitedId={invitedId}&AccountId={accountId}&IDClub={idClub}&AppVersion={appVersion}&Dispositivo={device}&TipoApp={typeApp}&TokenID={token}")
    String getGuestAccess2Action(@Path String action, @Path String typeAuthId, @Path String invitedId, @Path String accountId, @Path String idClub, @Path String appVersion, @Path String device, @Path String typeApp, @Path String token);

    // Besides the common fields, sends only PersonId.
    @Get("?action={action}&PersonId={personId}&IDClub={idClub}&AppVersion={appVersion}&Dispositivo={device}&TipoApp={typeApp}&TokenID={token}")
    String getGuestDocument(@Path String action, @Path String personId, @Path String idClub, @Path String appVersion, @Path String device, @Path String typeApp, @Path String token);

    // Sends the Fedegolf user id, IdGamId and IDGolfista; no member key.
    @Get("?action={action}&IDClub={idClub}&IDUsuarioFedegolf={idUser}&IdGamId={idGamId}&IDGolfista={idGolfist}&AppVersion={appVersion}&Dispositivo={device}&TipoApp={typeApp}&TokenID={token}")
    String getHandicapDetailGamesAction(@Path String action, @Path String idClub, @Path String idUser, @Path String idGamId, @Path String idGolfist, @Path String appVersion, @Path String device, @Path String typeApp, @Path String token);

    // Sends the Fedegolf user and golfer ids with the selected club, CodeRs and CodeBrand.
    @Get("?action={action}&IDClub={idClub}&IDUsuarioFedegolf={idUser}&IDClubSeleccionado={idClubSelected}&IDGolfista={idGolfist}&CodeRs={codeRs}&CodeBrand={codeBrand}&AppVersion={appVersion}&Dispositivo={device}&TipoApp={typeApp}&TokenID={token}")
    String getHandicapFedeGolf(@Path String action, @Path String idClub, @Path String idUser, @Path String idClubSelected, @Path String idGolfist, @Path String codeRs, @Path String codeBrand, @Path String appVersion, @Path String device, @Path String typeApp, @Path String token);

    // Looks up by Nombre; no ids are sent beyond the club.
    @Get("?action={action}&IDClub={idClub}&Nombre={userName}&AppVersion={appVersion}&Dispositivo={device}&TipoApp={typeApp}&TokenID={token}")
    String getHandicapUserByName(@Path String action, @Path String idClub, @Path String userName, @Path String appVersion, @Path String device, @Path String typeApp, @Path String token);

    // Sends IdProvider, which leads the query, and IdentificationNumber; no member key.
    @Get("?IdProvider={idProvider}&action={action}&IdentificationNumber={identificationNumber}&IDClub={idClub}&AppVersion={appVersion}&Dispositivo={device}&TipoApp={typeApp}&TokenID={token}")
    String getHistoryContractors(@Path String idProvider, @Path String action, @Path String identificationNumber, @Path String idClub, @Path String appVersion, @Path String device, @Path String typeApp, @Path String token);

    // Sends IdDepartment and IdentificationNumber; getHistoryGuestv2 sends an identical query and
    // differs only in its name.
    @Get("?IdDepartment={idDepartment}&action={action}&IdentificationNumber={identificationNumber}&IDClub={idClub}&AppVersion={appVersion}&Dispositivo={device}&TipoApp={typeApp}&TokenID={token}")
    String getHistoryGuestv1(@Path String idDepartment, @Path String action, @Path String identificationNumber, @Path String idClub, @Path String appVersion, @Path String device, @Path String typeApp, @Path String token);

    // Identical query to getHistoryGuestv1.
    @Get("?IdDepartment={idDepartment}&action={action}&IdentificationNumber={identificationNumber}&IDClub={idClub}&AppVersion={appVersion}&Dispositivo={device}&TipoApp={typeApp}&TokenID={token}")
    String getHistoryGuestv2(@Path String idDepartment, @Path String action, @Path String identificationNumber, @Path String idClub, @Path String appVersion, @Path String device, @Path String typeApp, @Path String token);

    // Sends the selected club, service group, service and IDElemento; the member key comes after
    // TokenID.
    @Get("?action={action}&IDClub={idClub}&IDClubSeleccionado={idClubSelected}&IDServicioGrupo={idGroupService}&IDServicio={idService}&IDElemento={idElement}&AppVersion={appVersion}&Dispositivo={device}&TipoApp={typeApp}&TokenID={token}&{keyUser}={idMember}")
    String getHourElementAction(@Path String action, @Path String idClub, @Path String idClubSelected, @Path String idGroupService, @Path String idService, @Path String idElement, @Path String appVersion, @Path String device, @Path String typeApp, @Path String token, @Path String keyUser, @Path String idMember);

    // Sends Index and IdUserMember as plain fields rather than the dynamic member key.
    @Get("?action={action}&IDClub={idClub}&IDClubSeleccionado={idClubSelected}&IDServicioGrupo={idGroupService}&IDServicio={idService}&Index={index}&IdUserMember={idUserMember}&AppVersion={appVersion}&Dispositivo={device}&TipoApp={typeApp}&TokenID={token}")
    String getHourWithoutElementAction(@Path String action, @Path String idClub, @Path String idClubSelected, @Path String idGroupService, @Path String idService, @Path String index, @Path String idUserMember, @Path String appVersion, @Path String device, @Path String typeApp, @Path String token);

    // Sends Fecha, GroupCourse and AllowCaddify with the member key.
    @Get("?action={action}&IDClub={idClub}&Fecha={date}&GroupCourse={groupCourse}&AllowCaddify={allowCaddify}&{keyUser}={idMember}&AppVersion={appVersion}&Dispositivo={device}&TipoApp={typeApp}&TokenID={token}")
    String getHoursElementCaddies(@Path String action, @Path String idClub, @Path String date, @Path String groupCourse, @Path String allowCaddify, @Path String keyUser, @Path String idMember, @Path String appVersion, @Path String device, @Path String typeApp, @Path String token);

    // Besides the common fields, sends only FilterId and the member key.
    @Get("?action={action}&IDClub={idClub}&{keyUser}={idMember}&FilterId={filterId}&AppVersion={appVersion}&Dispositivo={device}&TipoApp={typeApp}&TokenID={token}")
    String getLaborApprovalVacations(@Path String action, @Path String idClub, @Path String keyUser, @Path String idMember, @Path String filterId, @Path String appVersion, @Path String device, @Path String typeApp, @Path String token);

    // Sends Tipo, CreateDate, StartDate and Days with the member key.
    @Get("?action={action}&IDClub={idClub}&{keyUser}={idMember}&Tipo={type}&CreateDate={createDate}&StartDate={startDate}&Days={days}&AppVersion={appVersion}&Dispositivo={device}&TipoApp={typeApp}&TokenID={token}")
    String getLaborEndDate(@Path String action, @Path String idClub, @Path String keyUser, @Path String idMember, @Path String type, @Path String createDate, @Path String startDate, @Path String days, @Path String appVersion, @Path String device, @Path String typeApp, @Path String token);

    // Besides the common fields, sends only UltimaFecha and the member key.
    @Get("?action={action}&IDClub={idClub}&UltimaFecha={lastDate}&{keyUser}={idMember}&AppVersion={appVersion}&Dispositivo={device}&TipoApp={typeApp}&TokenID={token}")
    String getLaborRejectedTypesUserAction(@Path String action, @Path String idClub, @Path String lastDate, @Path String keyUser, @Path String idMember, @Path String appVersion, @Path String device, @Path String typeApp, @Path String token);

    // Sends the Fedegolf user and golfer ids; no member key.
    @Get("?action={action}&IDClub={idClub}&IDUsuarioFedegolf={idUser}&IDGolfista={idGolfist}&AppVersion={appVersion}&Dispositivo={device}&TipoApp={typeApp}&TokenID={token}")
    String getListHandicapsAction(@Path String action, @Path String idClub, @Path String idUser, @Path String idGolfist, @Path String appVersion, @Path String device, @Path String typeApp, @Path String token);

    // The signature takes idMember second and keyUser sixth; also sends IdClienteFrecuente,
    // IdObjectoPerdido and IDCategoriaObjetoPerdido.
    @Get("?action={action}&IDClub={idClub}&{keyUser}={idMember}&IdClienteFrecuente={idClienteFrecuente}&IdObjectoPerdido={idObjectoPerdido}&IDCategoriaObjetoPerdido={idCategory}&AppVersion={appVersion}&Dispositivo={device}&TipoApp={typeApp}&TokenID={token}")
    String getMissingObj(@Path String action, @Path String idClub, @Path String idMember, @Path String idClienteFrecuente, @Path String idObjectoPerdido, @Path String keyUser, @Path String idCategory, @Path String appVersion, @Path String device, @Path String typeApp, @Path String token);

    // Sends IDModulo, which leads the query, and UserId as a plain field instead of the dynamic
    // key.
    @Get("?IDModulo={moduleId}&action={action}&UserId={userId}&IDClub={idClub}&AppVersion={appVersion}&Dispositivo={device}&TipoApp={typeApp}&TokenID={token}")
    String getModuleMemberInfo(@Path String moduleId, @Path String action, @Path String userId, @Path String idClub, @Path String appVersion, @Path String device, @Path String typeApp, @Path String token);

    // Sends Tipo with the member key, both ahead of IDClub in the query.
    @Get("?action={action}&{keyUser}={idMember}&Tipo={pollType}&IDClub={idClub}&AppVersion={appVersion}&Dispositivo={device}&TipoApp={typeApp}&TokenID={token}")
    String getPollsVotings(@Path String action, @Path String keyUser, @Path String idMember, @Path String pollType, @Path String idClub, @Path String appVersion, @Path String device, @Path String typeApp, @Path String token);

    // Sends IDSorteo and IDServicio with the member key.
    @Get("?action={action}&IDClub={idClub}&{keyUser}={idMember}&IDSorteo={idRaffle}&IDServicio={idService}&AppVersion={appVersion}&Dispositivo={device}&TipoApp={typeApp}&TokenID={token}")
    String getRaffleElements(@Path String action, @Path String idClub, @Path String keyUser, @Path String idMember, @Path String idRaffle, @Path String idService, @Path String appVersion, @Path String device, @Path String typeApp, @Path String token);

    // Besides the common fields, sends only IDReserva and the member key.
    @Get("?action={action}&IDReserva={idReservation}&IDClub={idClub}&{keyUser}={idMember}&AppVersion={appVersion}&Dispositivo={device}&TipoApp={typeApp}&TokenID={token}")
    String getReservationPayParams(@Path String action, @Path String idReservation, @Path String idClub, @Path String keyUser, @Path String idMember, @Path String appVersion, @Path String device, @Path String typeApp, @Path String token);

    // Shaped like getReservationsTimeTableServices plus IDServicio; both IDHijo and IDServicio
    // follow TokenID.
    @Get("?action={action}&IDClub={idClub}&{keyUser}={idMember}&AppVersion={appVersion}&Dispositivo={device}&TipoApp={typeApp}&TokenID={token}&IDHijo={childId}&IDServicio={serviceId}")
    String getReservationsTimeTableElements(@Path String action, @Path String idClub, @Path String keyUser, @Path String idMember, @Path String appVersion, @Path String device, @Path String typeApp, @Path String token, @Path String childId, @Path String serviceId);

    // Sends the child id under IDHijo after TokenID, with the member key.
    @Get("?action={action}&IDClub={idClub}&{keyUser}={idMember}&AppVersion={appVersion}&Dispositivo={device}&TipoApp={typeApp}&TokenID={token}&IDHijo={childId}")
    String getReservationsTimeTableServices(@Path String action, @Path String idClub, @Path String keyUser, @Path String idMember, @Path String appVersion, @Path String device, @Path String typeApp, @Path String token, @Path String childId);

    // Sends IDModulo and a Fecha with the member key.
    @Get("?action={action}&IDClub={idClub}&IDModulo={idModule}&Fecha={currentDate}&{keyUser}={idMember}&AppVersion={appVersion}&Dispositivo={device}&TipoApp={typeApp}&TokenID={token}")
    String getReservationsUserAction(@Path String action, @Path String idClub, @Path String idModule, @Path String currentDate, @Path String keyUser, @Path String idMember, @Path String appVersion, @Path String device, @Path String typeApp, @Path String token);

    // Sends the search Texto with IDServicio, IDFechaSorteo and the member key.
    @Get("?action={action}&IDClub={idClub}&Texto={textSearch}&{keyUser}={idMember}&IDServicio={idService}&IDFechaSorteo={idRaffleDate}&AppVersion={appVersion}&Dispositivo={device}&TipoApp={typeApp}&TokenID={token}")
    String getSearchMemberRaffleQuery(@Path String action, @Path String idClub, @Path String textSearch, @Path String keyUser, @Path String idMember, @Path String idService, @Path String idRaffleDate, @Path String appVersion, @Path String device, @Path String typeApp, @Path String token);

    // Sends UserNumber, Initials, Nombre and Apellido with the selected club; no member key.
    @Get("?action={action}&IDClub={idClub}&UserNumber={userNumber}&IDClubSeleccionado={idClubSelected}&Initials={initials}&Nombre={name}&Apellido={lastName}&AppVersion={appVersion}&Dispositivo={device}&TipoApp={typeApp}&TokenID={token}")
    String getSearchMemberServiceQuery(@Path String action, @Path String idClub, @Path String userNumber, @Path String idClubSelected, @Path String initials, @Path String name, @Path String lastName, @Path String appVersion, @Path String device, @Path String typeApp, @Path String token);

    // The smallest query: the action, the club and the common fields.
    @Get("?action={action}&IDClub={idClub}&AppVersion={appVersion}&Dispositivo={device}&TipoApp={typeApp}&TokenID={token}")
    String getServerAction(@Path String action, @Path String idClub, @Path String appVersion, @Path String device, @Path String typeApp, @Path String token);

    // Adds IDRestaurante to the smallest query.
    @Get("?action={action}&IDRestaurante={idStore}&IDClub={idClub}&AppVersion={appVersion}&Dispositivo={device}&TipoApp={typeApp}&TokenID={token}")
    String getServerActionDelivery(@Path String action, @Path String idStore, @Path String idClub, @Path String appVersion, @Path String device, @Path String typeApp, @Path String token);

    // Adds ActivityId and ResourceId to the smallest query.
    @Get("?action={action}&IDClub={idClub}&ActivityId={activityId}&ResourceId={resourceId}&AppVersion={appVersion}&Dispositivo={device}&TipoApp={typeApp}&TokenID={token}")
    String getServerActionIDElement(@Path String action, @Path String idClub, @Path String activityId, @Path String resourceId, @Path String appVersion, @Path String device, @Path String typeApp, @Path String token);

    // Sends BagClubId with the member key.
    @Get("?action={action}&IDClub={idClub}&{keyUser}={idMember}&BagClubId={bagClubId}&AppVersion={appVersion}&Dispositivo={device}&TipoApp={typeApp}&TokenID={token}")
    String getServerBagsAction(@Path String action, @Path String idClub, @Path String keyUser, @Path String idMember, @Path String bagClubId, @Path String appVersion, @Path String device, @Path String typeApp, @Path String token);

    // Sends BillingNumber and SeriesBilling with the member key.
    @Get("?action={action}&IDClub={idClub}&BillingNumber={billingNumber}&SeriesBilling={seriesBilling}&{keyUser}={idMember}&AppVersion={appVersion}&Dispositivo={device}&TipoApp={typeApp}&TokenID={token}")
    String getServerBillingDetailAction(@Path String action, @Path String idClub, @Path String billingNumber, @Path String seriesBilling, @Path String keyUser, @Path String idMember, @Path String appVersion, @Path String device, @Path String typeApp, @Path String token);

    // Sends FechaFin, bound from the argument named to, with the member key.
    @Get("?action={action}&IDClub={idClub}&{keyUser}={idMember}&FechaFin={to}&AppVersion={appVersion}&Dispositivo={device}&TipoApp={typeApp}&TokenID={token}")
    String getServerDateMemberAction(@Path String action, @Path String idClub, @Path String keyUser, @Path String idMember, @Path String to, @Path String appVersion, @Path String device, @Path String typeApp, @Path String token);

    // Sends IDServicio, IDReserva and GroupId with the member key.
    @Get("?action={action}&IDClub={idClub}&IDServicio={serviceId}&{keyUser}={idMember}&IDReserva={reservationId}&GroupId={groupId}&AppVersion={appVersion}&Dispositivo={device}&TipoApp={typeApp}&TokenID={token}")
    String getServerDateReservationValidateAction(@Path String action, @Path String idClub, @Path String serviceId, @Path String keyUser, @Path String idMember, @Path String reservationId, @Path String groupId, @Path String appVersion, @Path String device, @Path String typeApp, @Path String token);

    // Sends service, selected club, service group, IDSubServicio, FilterId and FilterType; the
    // member key sits between TokenID and the filters.
    @Get("?action={action}&IDServicio={idService}&IDClub={idClub}&IDClubSeleccionado={idClubSelected}&IDServicioGrupo={idGroupService}&IDSubServicio={idSubService}&AppVersion={appVersion}&Dispositivo={device}&TipoApp={typeApp}&TokenID={token}&{keyUser}={idMember}&FilterId={filterId}&FilterType={filterType}")
    String getServerDateServiceAction(@Path String action, @Path String idService, @Path String idClub, @Path String idClubSelected, @Path String idGroupService, @Path String idSubService, @Path String appVersion, @Path String device, @Path String typeApp, @Path String token, @Path String keyUser, @Path String idMember, @Path String filterId, @Path String filterType);

    // Besides the common fields, sends only Estado and the member key.
    @Get("?action={action}&Estado={status}&IDClub={idClub}&{keyUser}={idMember}&AppVersion={appVersion}&Dispositivo={device}&TipoApp={typeApp}&TokenID={token}")
    String getServerDeliveryMemberAction(@Path String action, @Path String status, @Path String idClub, @Path String keyUser, @Path String idMember, @Path String appVersion, @Path String device, @Path String typeApp, @Path String token);

    // The argument named idClub fills IDClubSeleccionado and idClubCurrent fills IDClub, so
    // swapping them sends the clubs the other way round; IDRestaurante and the member key follow.
    @Get("?action={action}&IDClubSeleccionado={idClub}&IDClub={idClubCurrent}&{keyUser}={idMember}&IDRestaurante={idStore}&AppVersion={appVersion}&Dispositivo={device}&TipoApp={typeApp}&TokenID={token}")
    String getServerDeliverySearchMemberAction(@Path String action, @Path String idClub, @Path String idClubCurrent, @Path String keyUser, @Path String idMember, @Path String idStore, @Path String appVersion, @Path String device, @Path String typeApp, @Path String token);

    // Names the member under a fixed IDSocio instead of the dynamic key, and adds IDReserva and
    // IDEmpleado.
    @Get("?action={action}&IDClub={idClub}&IDSocio={idMember}&IDReserva={idReservation}&AppVersion={appVersion}&Dispositivo={device}&IDEmpleado={idEmployee}&TipoApp={typeApp}&TokenID={token}")
    String getServerEmployeeMemberActionIdReservation(@Path String action, @Path String idClub, @Path String idMember, @Path String idReservation, @Path String appVersion, @Path String device, @Path String idEmployee, @Path String typeApp, @Path String token);

    // Sends IDSeccion with the member key, and FilterType and FilterValue after TokenID.
    @Get("?action={action}&IDClub={idClub}&{keyUser}={idMember}&IDSeccion={idSection}&AppVersion={appVersion}&Dispositivo={device}&TipoApp={typeApp}&TokenID={token}&FilterType={filterType}&FilterValue={filterValue}")
    String getServerEventSectionDateFilterAction(@Path String action, @Path String idClub, @Path String keyUser, @Path String idMember, @Path String idSection, @Path String appVersion, @Path String device, @Path String typeApp, @Path String token, @Path String filterType, @Path String filterValue);

    // Sends IdFilterCountry and IdFilterCity; no member key.
    @Get("?action={action}&IDClub={idClub}&IdFilterCountry={idFilterCountry}&IdFilterCity={idFilterCity}&AppVersion={appVersion}&Dispositivo={device}&TipoApp={typeApp}&TokenID={token}")
    String getServerExchangesCitiesAction(@Path String action, @Path String idClub, @Path String idFilterCountry, @Path String idFilterCity, @Path String appVersion, @Path String device, @Path String typeApp, @Path String token);

    // Sends the Fedegolf user id, FilterMarket and CryteryPlace; no member key.
    @Get("?action={action}&IDClub={idClub}&IDUsuarioFedegolf={idUser}&FilterMarket={filterMarket}&CryteryPlace={cryteryPlace}&AppVersion={appVersion}&Dispositivo={device}&TipoApp={typeApp}&TokenID={token}")
    String getServerExchangesClubesAction(@Path String action, @Path String idClub, @Path String idUser, @Path String filterMarket, @Path String cryteryPlace, @Path String appVersion, @Path String device, @Path String typeApp, @Path String token);

    // Adds IDModulo to the smallest query; no member id is sent.
    @Get("?action={action}&IDClub={idClub}&IDModulo={idModule}&AppVersion={appVersion}&Dispositivo={device}&TipoApp={typeApp}&TokenID={token}")
    String getServerMemberAction(@Path String action, @Path String idClub, @Path String idModule, @Path String appVersion, @Path String device, @Path String typeApp, @Path String token);

    // Sends the member under a fixed IDSocio, bound from userId, together with IDReserva.
    @Get("?action={action}&IDClub={idClub}&IDSocio={userId}&IDReserva={idreservation}&AppVersion={appVersion}&Dispositivo={device}&TipoApp={typeApp}&TokenID={token}")
    String getServerMemberActionIdReservation(@Path String action, @Path String idClub, @Path String userId, @Path String idreservation, @Path String appVersion, @Path String device, @Path String typeApp, @Path String token);

    // Besides the common fields, sends only IDConfiguracion and the member key.
    @Get("?action={action}&IDClub={idClub}&{keyUser}={idMember}&IDConfiguracion={idConfiguration}&AppVersion={appVersion}&Dispositivo={device}&TipoApp={typeApp}&TokenID={token}")
    String getServerMemberAknowledgeAction(@Path String action, @Path String idClub, @Path String keyUser, @Path String idMember, @Path String idConfiguration, @Path String appVersion, @Path String device, @Path String typeApp, @Path String token);

    // The smallest query plus the member key.
    @Get("?action={action}&IDClub={idClub}&{keyUser}={idMember}&AppVersion={appVersion}&Dispositivo={device}&TipoApp={typeApp}&TokenID={token}")
    String getServerMemberUserAction(@Path String action, @Path String idClub, @Path String keyUser, @Path String idMember, @Path String appVersion, @Path String device, @Path String typeApp, @Path String token);

    // Sends IDSeccion, ahead of IDClub, with the member key; getServerSectionAction sends the same
    // fields in another order.
    @Get("?action={action}&IDSeccion={idSection}&IDClub={idClub}&{keyUser}={idMember}&AppVersion={appVersion}&Dispositivo={device}&TipoApp={typeApp}&TokenID={token}")
    String getServerMemberUserActionModuleID(@Path String action, @Path String idSection, @Path String idClub, @Path String keyUser, @Path String idMember, @Path String appVersion, @Path String device, @Path String typeApp, @Path String token);

    // Sends NewsAction, a field separate from action, and IDSeccion with the member key.
    @Get("?action={action}&NewsAction={newsAction}&IDSeccion={idSection}&IDClub={idClub}&{keyUser}={idMember}&AppVersion={appVersion}&Dispositivo={device}&TipoApp={typeApp}&TokenID={token}")
    String getServerMemberUserActionModuleIDSectionAction(@Path String action, @Path String newsAction, @Path String idSection, @Path String idClub, @Path String keyUser, @Path String idMember, @Path String appVersion, @Path String device, @Path String typeApp, @Path String token);

    // Sends Tag with the member key; the query is identical to that of
    // getServerMemberUserActionTag.
    @Get("?action={action}&IDClub={idClub}&{keyUser}={idMember}&Tag={tag}&AppVersion={appVersion}&Dispositivo={device}&TipoApp={typeApp}&TokenID={token}")
    String getServerMemberUserActionRoute(@Path String action, @Path String idClub, @Path String keyUser, @Path String idMember, @Path String tag, @Path String appVersion, @Path String device, @Path String typeApp, @Path String token);

    // Same query as getServerMemberUserActionRoute.
    @Get("?action={action}&IDClub={idClub}&{keyUser}={idMember}&Tag={tag}&AppVersion={appVersion}&Dispositivo={device}&TipoApp={typeApp}&TokenID={token}")
    String getServerMemberUserActionTag(@Path String action, @Path String idClub, @Path String keyUser, @Path String idMember, @Path String tag, @Path String appVersion, @Path String device, @Path String typeApp, @Path String token);

    // The signature takes keyUser before idTypeDocument and idMember, unlike the query; also sends
    // IDTipoDocumento and NumberUserMember.
    @Get("?action={action}&IDClub={idClub}&IDTipoDocumento={idTypeDocument}&{keyUser}={idMember}&NumberUserMember={numberUserMember}&AppVersion={appVersion}&Dispositivo={device}&TipoApp={typeApp}&TokenID={token}")
    String getServerMemberUserSubModuleAction(@Path String action, @Path String idClub, @Path String keyUser, @Path String idTypeDocument, @Path String idMember, @Path String numberUserMember, @Path String appVersion, @Path String device, @Path String typeApp, @Path String token);

    // Besides the common fields, sends only IDReserva and the member key.
    @Get("?action={action}&IDClub={idClub}&{keyUser}={idMember}&IDReserva={reservationId}&AppVersion={appVersion}&Dispositivo={device}&TipoApp={typeApp}&TokenID={token}")
    String getServerPQRAction(@Path String action, @Path String idClub, @Path String keyUser, @Path String idMember, @Path String reservationId, @Path String appVersion, @Path String device, @Path String typeApp, @Path String token);

    // Sends NewsAction and IDNoticia with the member key.
    @Get("?action={action}&NewsAction={newsAction}&IDNoticia={idNews}&IDClub={idClub}&{keyUser}={idMember}&AppVersion={appVersion}&Dispositivo={device}&TipoApp={typeApp}&TokenID={token}")
    String getServerPageAction(@Path String action, @Path String newsAction, @Path String idNews, @Path String idClub, @Path String keyUser, @Path String idMember, @Path String appVersion, @Path String device, @Path String typeApp, @Path String token);

    // Sends the member under a fixed IDSocio, bound from idSocio.
    @Get("?action={action}&IDClub={idClub}&IDSocio={idSocio}&AppVersion={appVersion}&Dispositivo={device}&TipoApp={typeApp}&TokenID={token}")
    String getServerPlateAction(@Path String action, @Path String idClub, @Path String idSocio, @Path String appVersion, @Path String device, @Path String typeApp, @Path String token);

    // Sends Country and UltimaFecha with the member key.
    @Get("?action={action}&IDClub={idClub}&Country={country}&{keyUser}={idMember}&UltimaFecha={lastDate}&AppVersion={appVersion}&Dispositivo={device}&TipoApp={typeApp}&TokenID={token}")
    String getServerPollsDateMemberAction(@Path String action, @Path String idClub, @Path String country, @Path String keyUser, @Path String idMember, @Path String lastDate, @Path String appVersion, @Path String device, @Path String typeApp, @Path String token);

    // Besides the common fields, sends only IDCorrespondencia; no member key.
    @Get("?action={action}&IDClub={idClub}&IDCorrespondencia={idMail}&AppVersion={appVersion}&Dispositivo={device}&TipoApp={typeApp}&TokenID={token}")
    String getServerQueryAction(@Path String action, @Path String idClub, @Path String idMail, @Path String appVersion, @Path String device, @Path String typeApp, @Path String token);

    // Sends AccessUserNo and a fixed IDSocio bound from memberId.
    @Get("?action={action}&IDClub={idClub}&AccessUserNo={accessUserNo}&IDSocio={memberId}&AppVersion={appVersion}&Dispositivo={device}&TipoApp={typeApp}&TokenID={token}")
    String getServerQueryActionUser(@Path String action, @Path String idClub, @Path String accessUserNo, @Path String memberId, @Path String appVersion, @Path String device, @Path String typeApp, @Path String token);

    // Sends IDModulo and IDSeccion; no member key.
    @Get("?action={action}&IDClub={idClub}&IDModulo={module}&IDSeccion={idSection}&AppVersion={appVersion}&Dispositivo={device}&TipoApp={typeApp}&TokenID={token}")
    String getServerQueryActionWithModule(@Path String action, @Path String idClub, @Path String module, @Path String idSection, @Path String appVersion, @Path String device, @Path String typeApp, @Path String token);

    // Sends IDSeccion with the member key.
    @Get("?action={action}&IDClub={idClub}&{keyUser}={idMember}&IDSeccion={idSection}&AppVersion={appVersion}&Dispositivo={device}&TipoApp={typeApp}&TokenID={token}")
    String getServerSectionAction(@Path String action, @Path String idClub, @Path String keyUser, @Path String idMember, @Path String idSection, @Path String appVersion, @Path String device, @Path String typeApp, @Path String token);

    // Sends IDServicio and IDServicioGrupo; no member key.
    @Get("?action={action}&IDClub={idClub}&IDServicio={idService}&IDServicioGrupo={idGroupService}&AppVersion={appVersion}&Dispositivo={device}&TipoApp={typeApp}&TokenID={token}")
    String getServerServiceAction(@Path String action, @Path String idClub, @Path String idService, @Path String idGroupService, @Path String appVersion, @Path String device, @Path String typeApp, @Path String token);

    // Sends AssociatedMemberId, IDReserva and a fixed IDSocio bound from userId.
    @Get("?action={action}&IDClub={idClub}&AssociatedMemberId={associatedMemberId}&IDReserva={reservationId}&IDSocio={userId}&AppVersion={appVersion}&Dispositivo={device}&TipoApp={typeApp}&TokenID={token}")
    String getServerServiceAssociateReservationsAction(@Path String action, @Path String idClub, @Path String associatedMemberId, @Path String reservationId, @Path String userId, @Path String appVersion, @Path String device, @Path String typeApp, @Path String token);

    // Sends the selected club, service group and service; no member key and no date.
    @Get("?action={action}&IDClub={idClub}&IDClubSeleccionado={idClubSelected}&IDServicioGrupo={idGroupService}&IDServicio={idService}&AppVersion={appVersion}&Dispositivo={device}&TipoApp={typeApp}&TokenID={token}")
    String getServerServiceDateAction(@Path String action, @Path String idClub, @Path String idClubSelected, @Path String idGroupService, @Path String idService, @Path String appVersion, @Path String device, @Path String typeApp, @Path String token);

    // Sends Index and a Fecha to FechaFin range with the selected club, service group, service and
    // the member key.
    @Get("?action={action}&IDClub={idClub}&IDClubSeleccionado={idClubSelected}&IDServicioGrupo={idGroupService}&IDServicio={idService}&Index={index}&Fecha={date1}&FechaFin={date2}&{keyUser}={idMember}&AppVersion={appVersion}&Dispositivo={device}&TipoApp={typeApp}&TokenID={token}")
    String getServerServiceDateTurnsAction(@Path String action, @Path String idClub, @Path String idClubSelected, @Path String idGroupService, @Path String idService, @Path String index, @Path String date1, @Path String date2, @Path String keyUser, @Path String idMember, @Path String appVersion, @Path String device, @Path String typeApp, @Path String token);

    // Sends a fixed IDSocio with IDTipoEntrada and IDActividad.
    @Get("?action={action}&IDClub={idClub}&IDSocio={idMember}&IDTipoEntrada={idTipoEntrada}&IDActividad={idActivity}&AppVersion={appVersion}&Dispositivo={device}&TipoApp={typeApp}&TokenID={token}")
    String getServerServiceMemberAction(@Path String action, @Path String idClub, @Path String idMember, @Path String idTipoEntrada, @Path String idActivity, @Path String appVersion, @Path String device, @Path String typeApp, @Path String token);

    // Sends the selected club with the member key.
    @Get("?action={action}&IDClub={idClub}&IDClubSeleccionado={idClubSelected}&{keyUser}={idMember}&AppVersion={appVersion}&Dispositivo={device}&TipoApp={typeApp}&TokenID={token}")
    String getServiceCaddie(@Path String action, @Path String idClub, @Path String idClubSelected, @Path String keyUser, @Path String idMember, @Path String appVersion, @Path String device, @Path String typeApp, @Path String token);

    // Sends FatherId, which leads the query, with the member key.
    @Get("?FatherId={fatherId}&{keyUser}={idMember}&action={action}&IDClub={idClub}&AppVersion={appVersion}&Dispositivo={device}&TipoApp={typeApp}&TokenID={token}")
    String getSubmodules(@Path String fatherId, @Path String keyUser, @Path String idMember, @Path String action, @Path String idClub, @Path String appVersion, @Path String device, @Path String typeApp, @Path String token);

    // Sends IDModulo and RejectType with the member key.
    @Get("?action={action}&IDModulo={idModule}&IDClub={idClub}&RejectType={rejectType}&{keyUser}={idMember}&AppVersion={appVersion}&Dispositivo={device}&TipoApp={typeApp}&TokenID={token}")
    String getWorkAidRejectedTypesUserAction(@Path String action, @Path String idModule, @Path String idClub, @Path String rejectType, @Path String keyUser, @Path String idMember, @Path String appVersion, @Path String device, @Path String typeApp, @Path String token);

    // Sends the login under Usuario, with no member id or member key.
    @Get("?action={action}&Usuario={login}&IDClub={idClub}&AppVersion={appVersion}&Dispositivo={device}&TipoApp={typeApp}&TokenID={token}")
    String recoverPassword(@Path String action, @Path String login, @Path String idClub, @Path String appVersion, @Path String device, @Path String typeApp, @Path String token);

    // Sends CdReservaEmp, CdHotel, HabHotel and NumReserva with the member key.
    @Get("?action={action}&CdReservaEmp={cdReservaEmp}&CdHotel={cdHotel}&HabHotel={habHotel}&NumReserva={numReserva}&IDClub={idClub}&{keyUser}={idMember}&AppVersion={appVersion}&Dispositivo={device}&TipoApp={typeApp}&TokenID={token}")
    String removeHotelGuest(@Path String action, @Path String cdReservaEmp, @Path String cdHotel, @Path String habHotel, @Path String numReserva, @Path String idClub, @Path String keyUser, @Path String idMember, @Path String appVersion, @Path String device, @Path String typeApp, @Path String token);

    // Sends IDAutorizacion and a fixed IDSocio bound from userId.
    @Get("?action={action}&IDAutorizacion={idAuth}&IDSocio={userId}&IDClub={idClub}&AppVersion={appVersion}&Dispositivo={device}&TipoApp={typeApp}&TokenID={token}")
    String schoolDeletePwd(@Path String action, @Path String idAuth, @Path String userId, @Path String idClub, @Path String appVersion, @Path String device, @Path String typeApp, @Path String token);

    // The signature takes keyUser first; SegundaClave carries the secondPwd argument in the query
    // string.
    @Get("?action={action}&SegundaClave={secondPwd}&{keyUser}={userId}&IDClub={idClub}&AppVersion={appVersion}&Dispositivo={device}&TipoApp={typeApp}&TokenID={token}")
    String schoolValidatePwd(@Path String action, @Path String keyUser, @Path String secondPwd, @Path String userId, @Path String idClub, @Path String appVersion, @Path String device, @Path String typeApp, @Path String token);

    // The action is fixed in the template as validapagodomicilio, so there is no action argument.
    // Sends CodigoVerificacion, ReferenciaPago and Formulario with the member key.
    @Get("?action=validapagodomicilio&CodigoVerificacion={verificationCode}&ReferenciaPago={payReference}&Formulario={form}&IDClub={idClub}&{keyUser}={idMember}&AppVersion={appVersion}&Dispositivo={device}&TipoApp={typeApp}&TokenID={token}")
    String validatePayDelivery(@Path String verificationCode, @Path String payReference, @Path String form, @Path String idClub, @Path String keyUser, @Path String idMember, @Path String appVersion, @Path String device, @Path String typeApp, @Path String token);

    // The action is fixed as validapagoevento; sends CodigoVerificacion, IDEventoRegistro and
    // ReferenciaPago, with no member key.
    @Get("?action=validapagoevento&CodigoVerificacion={verificationCode}&IDEventoRegistro={eventId}&IDClub={idClub}&ReferenciaPago={payReference}&AppVersion={appVersion}&Dispositivo={device}&TipoApp={typeApp}&TokenID={token}")
    String validatePayEvent(@Path String verificationCode, @Path String eventId, @Path String idClub, @Path String payReference, @Path String appVersion, @Path String device, @Path String typeApp, @Path String token);

    // Takes the action as an argument, unlike the two methods above; sends CodigoVerificacion and
    // IDReserva.
    @Get("?CodigoVerificacion={verificationCode}&action={action}&IDClub={idClub}&IDReserva={reservationId}&AppVersion={appVersion}&Dispositivo={device}&TipoApp={typeApp}&TokenID={token}")
    String validatePayHotel(@Path String verificationCode, @Path String action, @Path String idClub, @Path String reservationId, @Path String appVersion, @Path String device, @Path String typeApp, @Path String token);

    // Takes the action as an argument and sends CodigoVerificacion and ReferenciaPago; no member
    // key.
    @Get("?CodigoVerificacion={verificationCode}&action={action}&IDClub={idClub}&ReferenciaPago={payReference}&AppVersion={appVersion}&Dispositivo={device}&TipoApp={typeApp}&TokenID={token}")
    String validatePayReservation(@Path String verificationCode, @Path String action, @Path String idClub, @Path String payReference, @Path String appVersion, @Path String device, @Path String typeApp, @Path String token);

    // Besides the common fields, sends only ContentFillTicketBuy and the member key.
    @Get("?action={action}&IDClub={idClub}&{keyUser}={idMember}&ContentFillTicketBuy={contentFillTicketBuy}&AppVersion={appVersion}&Dispositivo={device}&TipoApp={typeApp}&TokenID={token}")
    String validateTicketBuy(@Path String action, @Path String idClub, @Path String keyUser, @Path String idMember, @Path String contentFillTicketBuy, @Path String appVersion, @Path String device, @Path String typeApp, @Path String token);
}
