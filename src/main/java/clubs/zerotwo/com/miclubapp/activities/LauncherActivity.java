/*
 * Runs the entry flow of the timetable reservations on one screen. init shows the sign-in form
 * when no member is stored, and otherwise goes straight to loading. Sign-in and every server call
 * run on @Background threads, and their results reach the views through @UiThread methods. The
 * fields config, children, services and childSelected carry each step's result to the next step.
 * Picking a child loads its services; picking a service stores config, child and service in
 * ReservationsTimeTableContext and opens the schedule screen.
 */
package clubs.zerotwo.com.miclubapp.activities;

import android.content.Intent;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;

import clubs.zerotwo.com.miclubapp.R;
import clubs.zerotwo.com.miclubapp.activities.reservationsTimeTable.ReservationsTimeTableScheduleActivity_;
import clubs.zerotwo.com.miclubapp.managers.SCManager;
import clubs.zerotwo.com.miclubapp.net.ClubServiceClient;
import clubs.zerotwo.com.miclubapp.wrappers.reservationsTimeTable.ClubReservationsTimeTableService;
import clubs.zerotwo.com.miclubapp.wrappers.reservationsTimeTable.ReservationsTimeTableChild;
import clubs.zerotwo.com.miclubapp.wrappers.reservationsTimeTable.ReservationsTimeTableConfig;
import clubs.zerotwo.com.miclubapp.wrappers.reservationsTimeTable.ReservationsTimeTableContext;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ItemClick;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;
import org.json.JSONObject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The app's start: signs the member in when nobody is, then lets them pick a child and a service
 * of the timetable reservations and opens the schedule.
 */
@EActivity(R.layout.launcher_activity)
public class LauncherActivity extends ClubesActivity {

    @Bean
    ClubServiceClient service;

    @ViewById(R.id.parent_layout)
    View parentLayout;

    @ViewById(R.id.progress)
    View progress;

    @ViewById(R.id.login_form)
    View loginForm;

    @ViewById(R.id.user)
    EditText user;

    @ViewById(R.id.password)
    EditText password;

    @ViewById(R.id.pick_form)
    View pickForm;

    @ViewById(R.id.children)
    ListView childrenView;

    @ViewById(R.id.services)
    ListView servicesView;

    /**
     * These fields are written on background threads and read by the pick handlers: childPicked
     * needs children loaded first, and servicePicked needs services loaded first.
     */
    ReservationsTimeTableConfig config;
    List<ReservationsTimeTableChild> children;
    List<ClubReservationsTimeTableService> services;
    ReservationsTimeTableChild childSelected;

    @AfterViews
    void init() {
        // Hands the views to ClubesActivity before any progress call, because showProgressDialog
        // does nothing while mProgressView is null.
        this.parentClubLayout = parentLayout;
        this.mProgressView = progress;
        setupClubInfo(false, null);
        // A stored member means an earlier sign-in; null shows the form instead of loading.
        if (mContext.getMemberInfo(null) == null) {
            loginForm.setVisibility(View.VISIBLE);
        } else {
            loadTimetable();
        }
    }

    @Click(R.id.sign_in)
    void signIn() {
        // LinkedHashMap keeps Usuario before Clave in the JSON text.
        Map<String, String> data = new LinkedHashMap<>();
        data.put("Usuario", user.getText().toString());
        data.put("Clave", password.getText().toString());
        // The JSON passes through SCManager's encode before it is sent.
        login(SCManager.getInstance().encode(new JSONObject(data).toString()));
    }

    @Background
    void login(String serverData) {
        showProgressDialog(true);
        try {
            // A null reply leaves the form showing and shows no message.
            if (service.login(this, serverData) != null) {
                showPicks();
                loadTimetableInBackground();
            }
        } catch (IOException | ClubServiceClient.TimeOutException e) {
            showDialogResponse(getString(R.string.conection_error));
        } catch (ClubServiceClient.ServerDataException e) {
            showDialogResponse(e.getMessage());
        }
        // Reached after every outcome, because each exception type is caught above.
        showProgressDialog(false);
    }

    @Background
    void loadTimetable() {
        showProgressDialog(true);
        // Switches to the pick form before loading, so the lists stay empty until showChildren
        // fills them.
        showPicks();
        loadTimetableInBackground();
        showProgressDialog(false);
    }

    /**
     * Loads the module's config and the member's children; runs on a background thread.
     */
    private void loadTimetableInBackground() {
        try {
            // Config loads before children; if it throws, children are not requested and the list
            // keeps its old contents.
            config = service.getReservationsTimeTableConfig();
            children = service.getReservationsTimeTableChild();
            showChildren();
        } catch (IOException | ClubServiceClient.TimeOutException e) {
            showDialogResponse(getString(R.string.conection_error));
        } catch (ClubServiceClient.ServerDataException e) {
            showDialogResponse(e.getMessage());
        }
    }

    @UiThread
    void showPicks() {
        loginForm.setVisibility(View.GONE);
        pickForm.setVisibility(View.VISIBLE);
    }

    @UiThread
    void showChildren() {
        // A null children list produces an empty list on screen.
        List<String> names = new ArrayList<>();
        if (children != null) {
            for (ReservationsTimeTableChild child : children) {
                names.add(child.name);
            }
        }
        childrenView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names));
    }

    @ItemClick(R.id.children)
    void childPicked(int position) {
        // The position indexes children directly, which matches the name order built in
        // showChildren.
        childSelected = children.get(position);
        loadServices(childSelected.idChild);
    }

    @Background
    void loadServices(String idChild) {
        showProgressDialog(true);
        try {
            // A failure leaves services as it was, so the list shown keeps the previous child's
            // services.
            services = service.getReservationsTimeTableServices(idChild);
            showServices();
        } catch (IOException | ClubServiceClient.TimeOutException e) {
            showDialogResponse(getString(R.string.conection_error));
        } catch (ClubServiceClient.ServerDataException e) {
            showDialogResponse(e.getMessage());
        }
        showProgressDialog(false);
    }

    @UiThread
    void showServices() {
        List<String> names = new ArrayList<>();
        if (services != null) {
            for (ClubReservationsTimeTableService timeTableService : services) {
                names.add(timeTableService.name);
            }
        }
        servicesView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names));
    }

    @ItemClick(R.id.services)
    void servicePicked(int position) {
        // The singleton gets config, child and service before startActivity, so all three are set
        // when the schedule screen opens.
        ReservationsTimeTableContext module = ReservationsTimeTableContext.getInstance();
        module.setConfig(config);
        module.setChildSelected(childSelected);
        module.setServiceSelected(services.get(position));
        startActivity(new Intent(this, ReservationsTimeTableScheduleActivity_.class));
    }
}
