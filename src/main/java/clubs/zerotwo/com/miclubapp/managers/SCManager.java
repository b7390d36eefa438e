package clubs.zerotwo.com.miclubapp.managers;

/**
 * The protocol's encoding of the sign-in and member data. In its plainest form the text goes
 * through unchanged, the same both ways, so whatever one side encodes the other decodes.
 */
public class SCManager {

    private static SCManager instance;

    public static SCManager getInstance() {
        if (instance == null) {
            instance = new SCManager();
        }
        return instance;
    }

    public String encode(String data) {
        return data;
    }

    public String decode(String data) {
        return data;
    }
}
