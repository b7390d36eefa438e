/*
 * Maps the labor self-service configuration from JSON into public fields; unknown keys are
 * skipped. Vacations, compensatory days, permissions, statements, certificates and vacation
 * approval each have a show flag, a sort order, a display name and an icon. Some of them also
 * carry labels and option lists. getTitleModule turns a module id from "1" to "6" into that
 * module's name, and showVacations reports whether any vacation periods were sent.
 */
package clubs.zerotwo.com.miclubapp.wrappers.labor;

import android.text.TextUtils;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class ClubLaborConfiguration {

    @JsonProperty("Vacaciones")
    public String showVacations;

    /**
     * Order fields are primitives, so an order key that is missing reads as 0.
     */
    @JsonProperty("VacacionesOrden")
    public int orderVacations;

    @JsonProperty("VacacionesNombre")
    public String labelVacations;

    @JsonProperty("VacacionesIcono")
    public String iconVacations;

    @JsonProperty("Compensatorio")
    public String showCompensatoryDays;

    /**
     * Bound to the key exactly as spelled, "CompesatorioOrden", unlike the other compensatory
     * keys; the JSON must use that spelling for the value to arrive.
     */
    @JsonProperty("CompesatorioOrden")
    public int orderCompensatory;

    @JsonProperty("CompensatorioNombre")
    public String labelCompensatory;

    @JsonProperty("CompensatorioIcono")
    public String iconCompensatory;

    @JsonProperty("Permisos")
    public String showPermissions;

    @JsonProperty("PermisosOrden")
    public int orderPermissions;

    @JsonProperty("PermisosNombre")
    public String labelPermissions;

    @JsonProperty("PermisosIcono")
    public String iconPermissions;

    @JsonProperty("Extracto")
    public String showStatements;

    @JsonProperty("ExtractoOrden")
    public int orderStatements;

    @JsonProperty("ExtractoNombre")
    public String labelStatements;

    @JsonProperty("ExtractoIcono")
    public String iconStatements;

    /**
     * Vacation periods; showVacations() below reads this list, not the showVacations text flag.
     */
    @JsonProperty("VacacionesPeriodo")
    public List<ClubLaborVacations> vacations;

    @JsonProperty("DiasCompensatorio")
    public int compensatoryDays;

    @JsonProperty("LabelMisPermisos")
    public String labelMyPermissions;

    @JsonProperty("LabelEstadoPendienteVacaciones")
    public String labelPendingStatusVacations;

    @JsonProperty("LabelEstadoPendienteCompensatorio")
    public String labelPendingStatusCompensatory;

    @JsonProperty("LabelEstadoPendientePermisos")
    public String labelPendingStatusPermission;

    @JsonProperty("LabelEstadoPendienteCertificado")
    public String labelPendingStatusCertified;

    @JsonProperty("MotivoPermiso")
    public List<ClubPermissionType> permissionsType;

    @JsonProperty("Certificado")
    public String showCertifieds;

    @JsonProperty("CertificadoOrden")
    public int orderCertifieds;

    @JsonProperty("CertificadoNombre")
    public String labelCertifieds;

    @JsonProperty("CertificadoIcono")
    public String iconCertifieds;

    @JsonProperty("TipoCertificado")
    public List<ClubCertifiedType> certifiedType;

    @JsonProperty("AprobarVacaciones")
    public String showApprobalVactions;

    @JsonProperty("AprobarVacacionesOrden")
    public int orderApprovalVacations;

    @JsonProperty("AprobarVacacionesNombre")
    public String labelApprobalVacations;

    @JsonProperty("LabelAprobarSolicitudes")
    public String labelApprobalVacationsRequestDetail;

    @JsonProperty("AprobarVacacionesIcono")
    public String iconApprobalVactions;

    @JsonProperty("BotonFiltroAprobarVacacionesTexto")
    public String labelFilterApprobalVacations;

    @JsonProperty("LabelVacacionesDiasNormales")
    public String labelDaysVacations;

    @JsonProperty("PermiteVacacionesDiasDinero")
    public String allowVacationsDaysMoney;

    @JsonProperty("LabelVacacionesDiasDinero")
    public String labelMoneyVacations;

    @JsonProperty("PermiteFotoArchivoCompensatorio")
    public String allowSendFileCompensatory;

    @JsonProperty("LabelFotoArchivoCompensatorio")
    public String labelSendFileCompensatory;

    @JsonProperty("ObligatorioFotoArchivoCompensatorio")
    public String mandatorySendFileCompensatory;

    /**
     * These requirement flags stay raw text; no method in this class interprets them.
     */
    @JsonProperty("CampoTipoRechazoActivo")
    public String mandatoryRejectField;

    @JsonProperty("CampoComentarioObligatorio")
    public String mandatoryCommentsField;

    @JsonProperty("LabelMotivoRechazo")
    public String labelRejectionReason;

    /**
     * True only when the periods list is non-null and has at least one entry.
     */
    public boolean showVacations() {
        return vacations != null && vacations.size() != 0;
    }

    /**
     * Ids are compared with exact equals. "1" through "6" map to vacations, compensatory,
     * permissions, statements, certificates and vacation approval, in that order, so "3" returns
     * labelPermissions.
     */
    public String getTitleModule(String moduleId) {
        if (!TextUtils.isEmpty(moduleId)) {
            if (moduleId.equals("1"))
                return labelVacations;

            if (moduleId.equals("2"))
                return labelCompensatory;

            if (moduleId.equals("3"))
                return labelPermissions;

            if (moduleId.equals("4"))
                return labelStatements;

            if (moduleId.equals("5"))
                return labelCertifieds;

            if (moduleId.equals("6"))
                return labelApprobalVacations;
        }
        // Null or empty ids and any other value, such as " 3" or "7", fall through to null, so
        // callers must handle a missing title.
        return null;
    }
}
