package clubs.zerotwo.com.miclubapp.homedbManager;

/**
 * Announces that the app modules were written to the database, for the screens that list them.
 * No such screen is part of this app yet, so nobody is told.
 */
public class ModulesWriteDBManager {

    private static ModulesWriteDBManager instance;

    public static ModulesWriteDBManager getInstance() {
        if (instance == null) {
            instance = new ModulesWriteDBManager();
        }
        return instance;
    }

    public void notifyWriteDB() {
    }
}
