package clubs.zerotwo.com.miclubapp;

import android.app.Application;

/**
 * The app: holds the ClubContext that every screen and the web-service client share.
 */
public class ClubApplication extends Application {

    private ClubContext context;

    @Override
    public void onCreate() {
        super.onCreate();
        context = new ClubContext(this);
    }

    public ClubContext getContext() {
        return context;
    }
}
