package clubs.zerotwo.com.miclubapp.activities;

import android.app.ActionBar;
import android.app.Activity;
import android.app.AlertDialog;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import clubs.zerotwo.com.miclubapp.ClubApplication;
import clubs.zerotwo.com.miclubapp.ClubContext;

/**
 * The base of the app's screens: the club's context and color, the screen's progress view and the
 * dialogs that answer the member.
 */
public class ClubesActivity extends Activity {

    protected ClubContext mContext;

    protected String colorClub;

    /**
     * The screen's root layout and its progress view, set by each screen once its views are bound.
     */
    protected View parentClubLayout;

    protected View mProgressView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = ((ClubApplication) getApplication()).getContext();
    }

    /**
     * Takes the club's color for the screen and, when asked, shows the back arrow; a title, when
     * given, replaces the screen's.
     */
    public void setupClubInfo(boolean showBack, String title) {
        colorClub = mContext.getColorClub();
        ActionBar actionBar = getActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(showBack);
        }
        if (title != null) {
            setTitle(title);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Shows or hides the progress view; may be called from any thread.
     */
    public void showProgressDialog(final boolean show) {
        runOnUiThread(() -> {
            if (mProgressView != null) {
                mProgressView.setVisibility(show ? View.VISIBLE : View.GONE);
            }
        });
    }

    /**
     * Shows the message in a dialog; may be called from any thread.
     */
    public void showDialogResponse(final String message) {
        runOnUiThread(() -> {
            if (!isFinishing()) {
                new AlertDialog.Builder(this)
                        .setMessage(message)
                        .setPositiveButton(android.R.string.ok, null)
                        .show();
            }
        });
    }
}
