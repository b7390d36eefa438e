/*
 * Returns the access token from the default shared preferences, and asks the server through the
 * client only when none is stored, saving what it returns. A null reply leaves the store empty and
 * returns null, so the next call asks again; exceptions from the client reach the caller.
 */
package clubs.zerotwo.com.miclubapp.net;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import clubs.zerotwo.com.miclubapp.ClubApplication;
import clubs.zerotwo.com.miclubapp.ClubConstants;
import clubs.zerotwo.com.miclubapp.wrappers.ClubToken;

import java.io.IOException;

/**
 * The token that every request sends: asked of the server once, then kept in the preferences and
 * reused.
 */
public class TokenHelper {

    public static String getToken(ClubServiceClient client) throws IOException, ClubServiceClient.TimeOutException, ClubServiceClient.ServerDataException {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(client.gContext);
        String token = preferences.getString(ClubConstants.TOKEN_ACCESS, null);
        if (token == null) {
            ClubToken clubToken = client.getToken(((ClubApplication) client.gContext.getApplicationContext()).getContext());
            if (clubToken != null) {
                token = clubToken.token;
                // apply saves in the background, and this method never renews a token once it is
                // stored.
                preferences.edit().putString(ClubConstants.TOKEN_ACCESS, token).apply();
            }
        }
        return token;
    }
}
