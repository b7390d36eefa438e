/*
 * Holds the state of one payment flow in a single shared object. A caller fills it through initPay
 * with the options that a payment offers. Later code reads those options back and records the
 * user's choices (payment type, percent, action, bonus platform start) through the setters. Each
 * initPay call replaces the previous flow's data. Because getInstance gives every caller the same
 * object, every screen of a flow sees the same selections.
 */
package clubs.zerotwo.com.miclubapp.wrappers.pay;

import clubs.zerotwo.com.miclubapp.paGo.model.PGMCResponse;

import java.util.HashMap;
import java.util.List;

import org.springframework.util.MultiValueMap;

public class PayManager
{
    /**
     * Created the first time getInstance runs and never cleared, so the last flow's data stays
     * here until the next initPay.
     */
    private static PayManager instance;
    private List<PayType> payTypes;//Tipos de pagos disponibles
    private String message;
    private String value;
    private String descriptionValue;
    /**
     * initPay does not touch this field, so it keeps whatever setPayTypeSelected last stored, even
     * a value from an earlier flow.
     */
    private PayType payTypeSelected;
    private MultiValueMap<String,Object> postPayParams;
    private HashMap<String,String> postWebParams;
    private int paramGoTo;
    /**
     * Only setAction sets this field; initPay leaves it unchanged.
     */
    private String action;
    private boolean showConfirmScreen;
    private MultiValueMap<String,Object> aditionalParams;
    private PGMCResponse paGoResponse;
    private boolean allowPercentPaySystem;
    private List<PayPercent> percentsSystem;
    private String labelTotalPay;
    private String labelPercentPay;
    /**
     * initPay clears this to null, so a percent chosen in one flow does not carry into the next.
     */
    private PayPercent percentSelected;
    private boolean allowPayLater;
    private String labelPayLater;
    private boolean allowPayBonus;
    private String labePayBonus;
    private PayBonusSystem bonusSystem;
    /**
     * initPay resets this to false; only setStartPayPlatformBonusSystem can turn it on.
     */
    private boolean startPayPlatformBonusSystem;

    /**
     * Protected, so outside code gets the shared object through getInstance, although classes in
     * this package and subclasses can still construct one.
     */
    protected PayManager()
    {}

    /**
     * Creates the instance on the first call and returns that same object on every later call.
     */
    public static PayManager getInstance()
    {
        //Si no hay una instancia la crea
        if(instance == null)
        {
            instance = new PayManager();
        }
        return instance;
    }

    public void initPay(List<PayType> payTypes,String message,String value,String descriptionValue,MultiValueMap<String,Object> postPayParams,HashMap<String,String> postWebParams,int paramGoTo,PGMCResponse paGoResponse,MultiValueMap<String,Object> aditionalParams,boolean allowPercentPaySystem,String labelTotalPay,String labelPercentPay,List<PayPercent> percentsSystem,boolean allowPayLater, String labelPayLater,boolean allowPayBonus,String labePayBonus,PayBonusSystem bonusSystem)
    {
        // Delegates to the full overload with showConfirmScreen fixed to true and passes every
        // other argument through unchanged.
        initPay(payTypes,message,value,descriptionValue,postPayParams,postWebParams,paramGoTo,paGoResponse,true,aditionalParams,allowPercentPaySystem,labelTotalPay,labelPercentPay,percentsSystem,allowPayLater,labelPayLater,allowPayBonus,labePayBonus,bonusSystem);
    }

    /**
     * Assigns each argument by reference with no copies, so later changes to the passed lists and
     * maps show through the getters. It resets percentSelected and startPayPlatformBonusSystem,
     * while payTypeSelected and action keep their old values.
     */
    public void initPay(List<PayType> payTypes,String message,String value,String descriptionValue,MultiValueMap<String,Object> postPayParams,HashMap<String,String> postWebParams,int paramGoTo,PGMCResponse paGoResponse,boolean showConfirmScreen,MultiValueMap<String,Object> aditionalParams,boolean allowPercentPaySystem,String labelTotalPay,String labelPercentPay,List<PayPercent> percentsSystem,boolean allowPayLater, String labelPayLater,boolean allowPayBonus,String labePayBonus,PayBonusSystem bonusSystem)
    {
        this.payTypes = payTypes;
        this.message = message;
        this.value = value;
        this.postPayParams = postPayParams;
        this.postWebParams = postWebParams;
        this.paramGoTo = paramGoTo;
        this.showConfirmScreen = showConfirmScreen;
        this.paGoResponse = paGoResponse;
        this.aditionalParams = aditionalParams;
        this.descriptionValue = descriptionValue;
        this.allowPercentPaySystem = allowPercentPaySystem;
        this.percentsSystem = percentsSystem;
        this.percentSelected = null;
        this.labelTotalPay = labelTotalPay;
        this.labelPercentPay = labelPercentPay;
        this.allowPayLater = allowPayLater;
        this.labelPayLater = labelPayLater;
        this.allowPayBonus = allowPayBonus;
        this.labePayBonus = labePayBonus;
        this.bonusSystem = bonusSystem;
        this.startPayPlatformBonusSystem = false;
    }

    public boolean isShowConfirmScreen()
    {
        return showConfirmScreen;
    }

    public List<PayType> getPayTypes()
    {
        return payTypes;
    }

    public String getMessage()
    {
        return message;
    }

    public String getValue()
    {
        return value;
    }

    public String getDescriptionValue()
    {
        return descriptionValue;
    }

    public PayType getPayTypeSelected()
    {
        return payTypeSelected;
    }

    public void setPayTypeSelected(PayType payTypeSelected)
    {
        this.payTypeSelected = payTypeSelected;
    }

    public MultiValueMap<String, Object> getPostPayParams()
    {
        return postPayParams;
    }

    public HashMap<String, String> getPostWebParams()
    {
        return postWebParams;
    }

    public String getAction()
    {
        return action;
    }

    public int getParamGoTo()
    {
        return paramGoTo;
    }

    public void setAction(String action)
    {
        this.action = action;
    }

    public MultiValueMap<String, Object> getAditionalParams()
    {
        return aditionalParams;
    }

    public void setAditionalParams(MultiValueMap<String, Object> aditionalParams)
    {
        this.aditionalParams = aditionalParams;
    }

    /**
     * Replaces the response that initPay stored, without changing any other field.
     */
    public void setPaGoResponse(PGMCResponse paGoResponse)
    {
        this.paGoResponse = paGoResponse;
    }

    public PGMCResponse getPaGoResponse()
    {
        return paGoResponse;
    }

    /**
     * Returns the labelTotalPay argument given to initPay.
     */
    public String getLabelPayButton()
    {
        return labelTotalPay;
    }

    /**
     * Returns the labelPercentPay argument given to initPay.
     */
    public String getLabelPayPercentButton()
    {
        return labelPercentPay;
    }

    /**
     * Reports the allowPercentPaySystem flag given to initPay.
     */
    public boolean allowPayPercentButton()
    {
        return allowPercentPaySystem;
    }

    public List<PayPercent> getPercentPays()
    {
        return percentsSystem;
    }

    /**
     * Stays null until setPercentSelected is called after the latest initPay.
     */
    public PayPercent percentSelected()
    {
        return percentSelected;
    }

    public void setPercentSelected(PayPercent percentSelected)
    {
        this.percentSelected = percentSelected;
    }

    public boolean isAllowPayLater()
    {
        return allowPayLater;
    }

    public String getLabelPayLater()
    {
        return labelPayLater;
    }

    public boolean isAllowPayBonus()
    {
        return allowPayBonus;
    }

    public String getLabePayBonus()
    {
        return labePayBonus;
    }

    public PayBonusSystem getBonusSystem()
    {
        return bonusSystem;
    }

    public boolean isStartPayPlatformBonusSystem()
    {
        return startPayPlatformBonusSystem;
    }

    public void setStartPayPlatformBonusSystem(boolean startPayPlatformBonusSystem)
    {
        this.startPayPlatformBonusSystem = startPayPlatformBonusSystem;
    }
}
