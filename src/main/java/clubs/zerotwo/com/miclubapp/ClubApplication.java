package clubs.zerotwo.com.miclubapp;

import android.app.Application;
import android.content.Context;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

/**
 * The app: holds the ClubContext that every screen and the web-service client share, and starts
 * the image loader that the list cells use.
 */
public class ClubApplication extends Application {

    private static ClubApplication instance;

    private ClubContext context;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        context = new ClubContext(this);
        ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(this));
    }

    /**
     * The running app, for code that has no context of its own; null before it starts.
     */
    public static Context getAppContext() {
        return instance;
    }

    public ClubContext getContext() {
        return context;
    }
}
