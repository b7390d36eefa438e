/*
 * Ties an optional progress view to a single image load in Universal Image Loader. The start
 * callback shows the view. The complete, failed and cancelled callbacks all hide it with GONE, so
 * the view also gives up its layout space.
 */
package clubs.zerotwo.com.miclubapp.view;

import android.graphics.Bitmap;
import android.view.View;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

/**
 * Shows the given progress while an image loads, and hides it when the load ends in any way.
 */
public class ClubSimpleImageLoadingListener extends SimpleImageLoadingListener {

    private final View progress;

    public ClubSimpleImageLoadingListener(View progress) {
        this.progress = progress;
    }

    @Override
    public void onLoadingStarted(String imageUri, View view) {
        setProgressVisibility(View.VISIBLE);
    }

    @Override
    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
        setProgressVisibility(View.GONE);
    }

    @Override
    public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
        setProgressVisibility(View.GONE);
    }

    @Override
    public void onLoadingCancelled(String imageUri, View view) {
        setProgressVisibility(View.GONE);
    }

    private void setProgressVisibility(int visibility) {
        // A null progress view turns every callback into a no-op, so the listener also works where
        // no spinner exists.
        if (progress != null) {
            progress.setVisibility(visibility);
        }
    }
}
