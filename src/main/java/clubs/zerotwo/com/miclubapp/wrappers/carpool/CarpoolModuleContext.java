package clubs.zerotwo.com.miclubapp.wrappers.carpool;

import clubs.zerotwo.com.miclubapp.utils.Utils;

/**
 * The carpool module's shared rules.
 */
public class CarpoolModuleContext {

    private static CarpoolModuleContext instance;

    public static CarpoolModuleContext getInstance() {
        if (instance == null) {
            instance = new CarpoolModuleContext();
        }
        return instance;
    }

    /**
     * The point that a travel row names, the one that is not the club: where a travel to the club
     * starts, or where one from the club ends.
     */
    public CarpoolPoint getPointDirection(CarpoolResponse travel) {
        return Utils.checkShowServiceField(travel.toClub) ? travel.originPoint : travel.destinyPoint;
    }
}
