/*
 * Shows a week-by-week grid of bookable hours for the service and child chosen earlier. The member
 * taps cells to pick runs of consecutive hours, and the picks are sent to the server before the
 * summary screen opens. onCreate reads the state from the ReservationsTimeTableContext singleton
 * before the view-bound init runs. init then starts getElement on a background thread, and its
 * result reaches the UI through setScrollTo and setNotifyAdapter. Grid rows live in list, which
 * the adapter holds, while the lasting selection sits in the isSelected flags of each week's
 * availability objects; setSelectionLogicElement copies cell flags back into those objects, and
 * getDatesSelected gathers them into datesSelLogic. next checks the per-day minimum and maximum
 * hours, then verifyHoursInServer posts the dates and, on a true status, hands datesSelLogic to
 * the context and opens the summary activity.
 */
package clubs.zerotwo.com.miclubapp.activities.reservationsTimeTable;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import clubs.zerotwo.com.miclubapp.R;
import clubs.zerotwo.com.miclubapp.activities.ClubesActivity;
import clubs.zerotwo.com.miclubapp.adapters.recyclerAdapter.RecyclerFilterAdapter;
import clubs.zerotwo.com.miclubapp.adapters.recyclerAdapter.kotlin.adapters.ReservationDateTableHolder;
import clubs.zerotwo.com.miclubapp.net.ClubServiceClient;
import clubs.zerotwo.com.miclubapp.utils.Utils;
import clubs.zerotwo.com.miclubapp.wrappers.ClubMember;
import clubs.zerotwo.com.miclubapp.wrappers.reservationsTimeTable.ClubReservationsTimeTableService;
import clubs.zerotwo.com.miclubapp.wrappers.reservationsTimeTable.DateParam;
import clubs.zerotwo.com.miclubapp.wrappers.reservationsTimeTable.ReservationsTimeTableAvailability;
import clubs.zerotwo.com.miclubapp.wrappers.reservationsTimeTable.ReservationsTimeTableChild;
import clubs.zerotwo.com.miclubapp.wrappers.reservationsTimeTable.ReservationsTimeTableConfig;
import clubs.zerotwo.com.miclubapp.wrappers.reservationsTimeTable.ReservationsTimeTableContext;
import clubs.zerotwo.com.miclubapp.wrappers.reservationsTimeTable.ReservationsTimeTableElements;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.OptionsMenu;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;
import org.androidannotations.api.BackgroundExecutor;
import org.springframework.util.LinkedMultiValueMap;
import org.springframework.util.MultiValueMap;

/**
 * AndroidAnnotations generates a subclass named with a trailing underscore that binds the layout,
 * views, clicks and threading annotations, and that generated class is the one to launch, as done
 * here for the summary screen.
 */
@OptionsMenu(R.menu.menu_activity)
@EActivity(R.layout.module_reservations_time_table_schedule_activity)
public class ReservationsTimeTableScheduleActivity extends ClubesActivity {

    /**
     * Injected by AndroidAnnotations; both server calls, the week load and the hour check, go
     * through it.
     */
    @Bean
    ClubServiceClient service;

    /**
     * Read in onCreate; while it is null, getElement and verifyHoursInServer return without doing
     * anything.
     */
    ClubMember mMember;

    @ViewById(R.id.listView)
    RecyclerView listView;

    @ViewById(R.id.intro_schedule)
    TextView introSchedule;

    @ViewById(R.id.avalaible_hours)
    TextView avalaibleHours;

    @ViewById(R.id.go_back)
    ImageButton goBack;

    @ViewById(R.id.go_forward)
    ImageButton goForward;

    @ViewById(R.id.dates)
    TextView dates;

    @ViewById(R.id.day_0_text)
    TextView day0Text;

    @ViewById(R.id.day_1_text)
    TextView day1Text;

    @ViewById(R.id.day_2_text)
    TextView day2Text;

    @ViewById(R.id.day_3_text)
    TextView day3Text;

    @ViewById(R.id.day_4_text)
    TextView day4Text;

    @ViewById(R.id.day_5_text)
    TextView day5Text;

    @ViewById(R.id.day_6_text)
    TextView day6Text;

    @ViewById(R.id.service_progress)
    View mServiceProgressView;

    @ViewById(R.id.parent_layout)
    RelativeLayout parentLayout;

    /**
     * One entry per bookable week, as returned by the server. pagWeekSelected indexes it, and
     * getDatesSelected walks every entry, so selections made on other weeks still count toward the
     * totals.
     */
    List<ReservationsTimeTableElements> elements;
    /**
     * Rows of the grid for the shown week, one per distinct hour, each with seven day cells. The
     * adapter keeps this same instance, so setNotifyAdapter clears and refills it rather than
     * assigning a new list.
     */
    List<AvalaibleWeekHour> list;
    /**
     * The week at pagWeekSelected; setSelectionLogicElement writes cell flags back only into this
     * week's availabilityList.
     */
    ReservationsTimeTableElements elementSelected;
    RecyclerFilterAdapter<AvalaibleWeekHour,ReservationDateTableHolder> mAdapter;

    /**
     * Starts at -1 so that the first load, which scrolls to pagWeekSelected + 1, opens week 0.
     */
    int pagWeekSelected = -1;
    ReservationsTimeTableConfig config;
    ReservationsTimeTableContext mModuleContext;
    ClubReservationsTimeTableService serviceSelected;
    ReservationsTimeTableChild childSelected;

    /**
     * Flat list of the selected availabilities from all weeks, rebuilt by getDatesSelected each
     * time hours are summed; next, the server call and the summary screen read it.
     */
    List<ReservationsTimeTableAvailability> datesSelLogic;

    /**
     * Runs after the views are bound and so after onCreate, which has already read the module
     * context. The layout and progress view are handed to the inherited fields. list is created
     * before setAdapter because the adapter keeps a reference to it, and getElement then loads the
     * weeks off the UI thread.
     */
    @AfterViews
    void init()
    {
        this.parentClubLayout = parentLayout;
        this.mProgressView = mServiceProgressView;
        if(mModuleContext!=null && mModuleContext.getServiceSelected()!=null)
        {
            setTitle(mModuleContext.getServiceSelected().name);
        }

        setupClubInfo(true, null);
        list = new ArrayList<>();
        datesSelLogic = new ArrayList<>();
        setConfig();
        setAdapter();
        getElement();
    }

    /**
     * Fills the intro text from the select-days string combined, through Utils.getStringText, with
     * the configured header label; config must already be set by onCreate.
     */
    private void setConfig()
    {
        this.introSchedule.setText(Utils.getStringText(getString(R.string.select_days_for_schedule),config.labelHeaderSchedule));
    }

    /**
     * Reads the member and the shared module context before the views exist, so config,
     * serviceSelected and childSelected are ready when init runs.
     */
    @SuppressLint("NewApi") @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mMember = mContext.getMemberInfo(null);
        mModuleContext = ReservationsTimeTableContext.getInstance();
        config = mModuleContext.getConfig();
        serviceSelected = mModuleContext.getServiceSelected();
        childSelected = mModuleContext.getChildSelected();
    }

    /**
     * Runs on a background thread after a 100 ms delay, under the id getElement that onStop and
     * onDestroy use to cancel it. The weeks are fetched only when both a child and a service were
     * chosen. On any caught failure a dialog is shown and elements keeps its earlier value, which
     * is null on the first load.
     */
    @Background(id = "getElement", delay = 100)
    public void getElement()
    {
        if(mMember==null)
        {
            return;
        }

        showProgressDialog(true);
        try
        {
            if(childSelected!=null && serviceSelected!=null)
            {
                elements = service.getReservationsTimeTableElements(childSelected.idChild,serviceSelected.idService);
            }
        }
        catch (IllegalStateException e)
        {
            e.printStackTrace();
            showDialogResponse(getString(R.string.conection_error));
        }
        catch (IOException | ClubServiceClient.TimeOutException e)
        {
            showDialogResponse(getString(R.string.conection_error));
        }
        catch (ClubServiceClient.ServerDataException e)
        {
            showDialogResponse(e.getMessage());
        }
        showProgressDialog(false);
        // Called even after a failure; setScrollTo ignores the call while elements is null or
        // empty. On the first load this is -1 + 1 = 0.
        setScrollTo(pagWeekSelected + 1);
    }

    /**
     * Moves to a week by index on the UI thread. A position outside 0..size-1 is ignored, which
     * keeps the arrows from paging past either end. The back arrow hides on the first week and the
     * forward arrow on the last, so with three weeks position 2 shows only the back arrow. The
     * date label and the grid are then rebuilt for that week.
     */
    @UiThread
    public void setScrollTo(int position)
    {
        if(elements!=null && elements.size()!=0)
        {
            if(position<0 || position>=elements.size())
            {
                return;
            }
            pagWeekSelected = position;
            goBack.setVisibility(pagWeekSelected ==0?View.GONE:View.VISIBLE);
            goForward.setVisibility(pagWeekSelected ==elements.size()-1?View.GONE:View.VISIBLE);
            elementSelected = elements.get(pagWeekSelected);
            if(elementSelected!=null)
            {
                dates.setText(elementSelected.visualInitialDate + " - " + elementSelected.visualEndDate);
                setNotifyAdapter();
            }
        }
    }

    /**
     * Pages one week back; on week 0 this asks for -1, which setScrollTo ignores.
     */
    @Click(R.id.go_back)
    public void goBack()
    {
        setScrollTo(pagWeekSelected -1);
    }

    /**
     * Pages one week forward; a request past the last week is ignored.
     */
    @Click(R.id.go_forward)
    public void goForward()
    {
        setScrollTo(pagWeekSelected +1);
    }

    /**
     * Creates the adapter over list and attaches it. Each tap toggles one cell: unselecting always
     * goes ahead, selecting only when the module context and a service are set.
     * setSelectionLogicElement then extends or undoes the change under the consecutive-hours and
     * total-hours rules. The counter is refreshed last, which, when a service is set, also
     * rebuilds datesSelLogic from the updated flags.
     */
    @UiThread
    public void setAdapter()
    {
        mAdapter = new RecyclerFilterAdapter<AvalaibleWeekHour, ReservationDateTableHolder>(list, R.layout.item_reservations_time_table_schedule_cell, ReservationDateTableHolder.class) {
            @Override
            protected void populateViewHolder(ReservationDateTableHolder viewHolder, final AvalaibleWeekHour model, int position) {
                viewHolder.setData(colorClub, model, new ReservationDateTableHolder.OnItemListener() {
                    @Override
                    public void onDaySelectedUnselected(AvalaibleWeekHour avalaibleWeekHour, int posX) {
                        if(avalaibleWeekHour.daysWeek.get(posX).isSelected==true)
                        {
                            avalaibleWeekHour.daysWeek.get(posX).isSelected=false;
                            setSelectionLogicElement(avalaibleWeekHour,posX,false);
                            // The whole list is refreshed because setSelectionLogicElement may
                            // change cells in other rows of the same column.
                            mAdapter.notifyDataSetChanged();
                        }
                        else if(mModuleContext!=null && serviceSelected!=null)
                        {
                            avalaibleWeekHour.daysWeek.get(posX).isSelected=true;
                            setSelectionLogicElement(avalaibleWeekHour,posX,true);
                            mAdapter.notifyDataSetChanged();
                        }
                        setHoursText();
                    }
                });
            }
        };
        listView.setAdapter(mAdapter);
    }

    /**
     * Rebuilds datesSelLogic as a side effect and adds up the discountHours of every selected
     * availability across all weeks; for two selections worth 1 and 2 it returns 3.
     */
    private int getSumDiscountHours()
    {
        getDatesSelected();
        int total = 0;
        for(ReservationsTimeTableAvailability availability : datesSelLogic)
        {
            total = total + availability.discountHours;
        }
        return total;
    }

    /**
     * Shows the hours used so far against the service's maxHours, as the label followed by, for
     * example, 3/10.
     */
    private void setHoursText()
    {
        if(mModuleContext!=null && mModuleContext.getServiceSelected()!=null)
        {
            int total = getSumDiscountHours();
            avalaibleHours.setText(getString(R.string.avalaible_hours)+total+"/"+mModuleContext.getServiceSelected().maxHours);
        }
    }

    /**
     * Applies the selection rules to column posX, the tapped day, after its cell was toggled. A
     * select is extended downward, and runs that end up shorter than consecutiveHoursSelection are
     * dropped. Cells added by this tap are undone if the total would pass maxHours. Last, the cell
     * flags of the shown week are copied into the matching availability objects, which the hour
     * totals, next and the server call read.
     */
    private void setSelectionLogicElement(AvalaibleWeekHour selectedHour,int posX, boolean isSelected)
    {
        if(elementSelected==null)
        {
            return;
        }

        //Items que se ataca en esta iteracion;
        List<AvalaibleWeekDay> itemsSelected = new ArrayList<>();
        // On a select the tapped cell counts toward the new hours; on an unselect itemsSelected
        // stays empty, so the later limit check has nothing to undo.
        AvalaibleWeekDay itemSelected = selectedHour.daysWeek.get(posX);
        if(isSelected)
        {
            itemsSelected.add(itemSelected);
        }

        //Vertical
        List<AvalaibleWeekDay> itemsForColumnX = new ArrayList<>();
        // dayPosMatY holds the row counter set in setNotifyAdapter, and the walk below finds the
        // tapped cell in this column by that value.
        for(int posY=0;posY<list.size();posY++)
        {
            itemsForColumnX.add(list.get(posY).daysWeek.get(posX));
        }

        //Restauramos los grupos de items seleccionados para poder crear el grupo que estamos tocando
        List<List<AvalaibleWeekDay>> groupSelected = restoreGroup(posX);

        //bloque if para marcar lo que t amarcaste aun cumpliendo maximo minimo
        if(isSelected)
        {
            // Every run in the column is checked. For each run still short of
            // consecutiveHoursSelection, the walk starts just below the tapped cell, selects
            // available unselected cells until cellsToSelect is used up, and stops at the first
            // unavailable or already selected cell.
            for(List<AvalaibleWeekDay> group : groupSelected)
            {
                int groupSize = group.size();
                // Example: with consecutiveHoursSelection 3 and a group of 1, cellsToSelect is 2,
                // so up to two cells below the tapped one get selected.
                int cellsToSelect = serviceSelected.consecutiveHoursSelection - groupSize;
                if(groupSize >= serviceSelected.consecutiveHoursSelection)
                {
                    //No puede ser mayor que esto
                    continue;
                }

                // Becomes true once the walk passes the tapped row, so only cells below it can be
                // added.
                boolean beginPath = false;
                for(AvalaibleWeekDay availableWeekDay :itemsForColumnX)
                {
                    if(availableWeekDay.dayPosMatY == itemSelected.dayPosMatY)
                    {
                        beginPath = true;
                        continue;
                    }
                    if(beginPath && cellsToSelect >0)
                    {
                        if(availableWeekDay.isAvalaible && !availableWeekDay.isSelected)
                        {
                            availableWeekDay.isSelected = true;
                            cellsToSelect--;
                            itemsSelected.add(availableWeekDay);
                        }
                        else
                        {
                            //Corta el ciclo si llega a una hora no disponible o ya seleccionada
                            break;
                        }
                    }
                }
            }
            // Runs are rebuilt because the walk above may have lengthened or joined them.
            groupSelected = restoreGroup(posX);
        }

        // Drops every run still shorter than consecutiveHoursSelection, on a select and on an
        // unselect. With a value of 2, tapping the last free hour above a blocked one leaves a run
        // of 1, so the tap is undone; unselecting one end of a run of 2 also clears the other
        // cell.
        for(List<AvalaibleWeekDay> group : groupSelected)
        {
            if(group.size()<serviceSelected.consecutiveHoursSelection)
            {
                for(int i=0;i<group.size();i++)
                {
                    group.get(i).isSelected = false;
                }
            }
        }

        // The availability flags are not yet updated for this tap, so this sums the earlier
        // selection before the newly selected cells are added. Cells cleared by the run rule fail
        // the isSelected check and are not counted. Example: with maxHours 4, 3 hours already
        // chosen and a tap that adds two 1-hour cells, the sum is 5, so both cells are cleared and
        // the limit is shown.
        int sum = getSumDiscountHours();

        for(AvalaibleWeekDay availableWeekDay :itemsSelected)
        {
            if(availableWeekDay.isSelected)
            {
                sum = sum + availableWeekDay.discountHours;
            }
        }

        if(sum > serviceSelected.maxHours)
        {
            for(AvalaibleWeekDay availableWeekDay :itemsSelected)
            {
                availableWeekDay.isSelected = false;
            }
            showDialogResponse(getString(R.string.hours_limit_are)+serviceSelected.maxHours);
        }

        //Fin de maximom minimo

        for(ReservationsTimeTableAvailability elementAvalaibility : elementSelected.availabilityList)
        {
            // Each availability of the shown week takes the flag of the cell with the same hour
            // and date strings, compared ignoring case. Every row and day is searched, which costs
            // rows × seven comparisons per availability.
            if(elementAvalaibility == null)
            {
                continue;
            }
            for(AvalaibleWeekHour avalaibleWeekHour : list)
            {
                for(AvalaibleWeekDay dayHour : avalaibleWeekHour.daysWeek)
                {
                    if(dayHour == null)
                    {
                        continue;
                    }
                    if(elementAvalaibility.hour.equalsIgnoreCase(dayHour.hour) && elementAvalaibility.date.equalsIgnoreCase(dayHour.dateData))
                    {
                        elementAvalaibility.isSelected = dayHour.isSelected;
                    }
                }
            }
        }
    }

    /**
     * Splits column posX, top to bottom, into runs of consecutive selected cells; an unselected or
     * unavailable cell ends the current run. Rows selected, selected, free, selected give two
     * runs, of sizes 2 and 1. The runs hold the same cell objects as list, so a flag changed
     * through a run changes the grid.
     */
    private List<List<AvalaibleWeekDay>> restoreGroup(int posX)
    {
        List<List<AvalaibleWeekDay>> groups = new ArrayList<>();
        //List temp
        List<AvalaibleWeekDay> temp = new ArrayList<>();
        for(int posY=0;posY<list.size();posY++)
        {
            AvalaibleWeekDay newday = list.get(posY).daysWeek.get(posX);
            if(newday.isAvalaible)
            {
                if(newday.isSelected)
                {
                    temp.add(newday);
                }
                else
                {
                    //Aqui cerramos la tuberia o path
                    if(!temp.isEmpty())
                    {
                        groups.add(temp);
                        temp = new ArrayList<>();
                    }
                }
            }
            else
            {
                //Aqui cerramos la tuberia o path
                if(!temp.isEmpty())
                {
                    groups.add(temp);
                    temp = new ArrayList<>();
                }
            }
        }

        // Closes a run that reaches the bottom row.
        if(!temp.isEmpty())
        {
            groups.add(temp);
            temp = new ArrayList<>();
        }

        return groups;
    }

    /**
     * Rebuilds list for elementSelected on the UI thread and refreshes the adapter. A week with
     * more than seven days, or with no day list, is left as it was, since there are only seven day
     * headers and seven cells per row. Cells take isSelected from the availability objects, so
     * picks made earlier survive paging between weeks.
     */
    @UiThread
    public void setNotifyAdapter()
    {
        if(elementSelected==null)
        {
            return;
        }

        try
        {
            if (elementSelected.avalaibleDays != null && elementSelected.avalaibleDays.size() <= 7) {
                // Every header is hidden first; the day loop below shows only those with a
                // non-null day entry.
                day0Text.setVisibility(View.GONE);
                day1Text.setVisibility(View.GONE);
                day2Text.setVisibility(View.GONE);
                day3Text.setVisibility(View.GONE);
                day4Text.setVisibility(View.GONE);
                day5Text.setVisibility(View.GONE);
                day6Text.setVisibility(View.GONE);
                list.clear();

                // Groups the week's availabilities by hour string. The TreeMap orders the rows by
                // the natural order of that string, and entries with an empty hour are left out of
                // the grid.
                Map<String, List<ReservationsTimeTableAvailability>> mapHours = null;
                if(elementSelected.availabilityList!=null){
                    mapHours = new TreeMap<>();
                    for(ReservationsTimeTableAvailability hourItem : elementSelected.availabilityList)
                    {
                        if(hourItem!=null && !TextUtils.isEmpty(hourItem.hour))
                        {
                            if(mapHours.containsKey(hourItem.hour))
                            {
                                mapHours.get(hourItem.hour).add(hourItem);
                            }
                            else
                            {
                                List<ReservationsTimeTableAvailability> availableHours = new ArrayList<>();
                                availableHours.add(hourItem);
                                mapHours.put(hourItem.hour,availableHours);
                            }
                        }
                    }
                }

                if(mapHours!=null && mapHours.keySet().size()>0)
                {
                    Iterator<String> iteratorHours = mapHours.keySet().iterator();
                    int posY = 0;
                    while (iteratorHours.hasNext())
                    {
                        String hour = iteratorHours.next();
                        List<ReservationsTimeTableAvailability> availableHours = mapHours.get(hour);

                        if(availableHours!=null && availableHours.get(0)!=null)
                        {
                            // The row's display hour comes from the first availability of that
                            // hour, and posY is the row index stored in each of its cells as
                            // dayPosMatY.
                            AvalaibleWeekHour weekHour = new AvalaibleWeekHour(posY,availableHours.get(0).visualHour,hour);
                            List<AvalaibleWeekDay> days = new ArrayList<>();

                            // Seven default cells are made so that days beyond avalaibleDays, or
                            // null day entries, still fill their columns; only the cells reached
                            // below are marked visible.
                            for(int j=0;j<7;j++)
                            {
                                AvalaibleWeekDay avalaibleWeekDay = new AvalaibleWeekDay(j);
                                days.add(avalaibleWeekDay);
                            }

                            for(int i=0;i<elementSelected.avalaibleDays.size();i++)
                            {
                                if(elementSelected.avalaibleDays.get(i)!=null)
                                {
                                    if(i == 0)
                                    {
                                        day0Text.setVisibility(View.VISIBLE);
                                        day0Text.setText(elementSelected.avalaibleDays.get(i).dayText);
                                    }
                                    if(i == 1)
                                    {
                                        day1Text.setVisibility(View.VISIBLE);
                                        day1Text.setText(elementSelected.avalaibleDays.get(i).dayText);
                                    }
                                    if(i == 2)
                                    {
                                        day2Text.setVisibility(View.VISIBLE);
                                        day2Text.setText(elementSelected.avalaibleDays.get(i).dayText);
                                    }
                                    if(i == 3)
                                    {
                                        day3Text.setVisibility(View.VISIBLE);
                                        day3Text.setText(elementSelected.avalaibleDays.get(i).dayText);
                                    }
                                    if(i == 4)
                                    {
                                        day4Text.setVisibility(View.VISIBLE);
                                        day4Text.setText(elementSelected.avalaibleDays.get(i).dayText);
                                    }
                                    if(i == 5)
                                    {
                                        day5Text.setVisibility(View.VISIBLE);
                                        day5Text.setText(elementSelected.avalaibleDays.get(i).dayText);
                                    }
                                    if(i == 6)
                                    {
                                        day6Text.setVisibility(View.VISIBLE);
                                        day6Text.setText(elementSelected.avalaibleDays.get(i).dayText);
                                    }

                                    // A cell is filled from the availability whose day equals this
                                    // column's dayMonth, ignoring case. If several match, the last
                                    // one wins; with no match the cell is visible but keeps its
                                    // defaults.
                                    String day = elementSelected.avalaibleDays.get(i).dayMonth;
                                    AvalaibleWeekDay weekDay = days.get(i);
                                    weekDay.isVisible = true;
                                    for(int j=0;j<availableHours.size();j++)
                                    {
                                        ReservationsTimeTableAvailability hourDate = availableHours.get(j);
                                        if(hourDate.day.equalsIgnoreCase(day))
                                        {
                                            weekDay.hour = hourDate.hour;
                                            weekDay.hourText = hourDate.visualHour;
                                            weekDay.dayText = hourDate.day;
                                            weekDay.dateData = hourDate.date;
                                            weekDay.textAvalaible = hourDate.labelNoAvailable;
                                            // Utils.checkShowServiceField turns the server's
                                            // available value into a boolean; unavailable cells
                                            // end runs and are never added by the downward walk.
                                            weekDay.isAvalaible = Utils.checkShowServiceField(hourDate.available);
                                            weekDay.isSelected = hourDate.isSelected;
                                            weekDay.discountHours = hourDate.discountHours;
                                        }
                                    }
                                    weekDay.dayPosMatY = posY;
                                }
                            }
                            weekHour.daysWeek = days;
                            list.add(weekHour);
                        }
                        posY++;
                    }
                }

                // setAdapter runs again only when no adapter exists yet; otherwise the refilled
                // list is shown through a notify.
                if(mAdapter==null)
                {
                    setAdapter();
                }
                else
                {
                    mAdapter.notifyDataSetChanged();
                }

            }
        }
        catch (Exception e)
        {
            Log.d("CLUB","excpetion",e);
            // The grid may be cleared or half built: show what list holds, and say so.
            if(mAdapter!=null)
            {
                mAdapter.notifyDataSetChanged();
            }
            showDialogResponse(getString(R.string.schedule_error));
        }
    }

    /**
     * Does nothing until the weeks have loaded. With at least one selected hour, the per-day rules
     * are checked and the server then verifies the hours; with none, a dialog asks for a day.
     */
    @Click(R.id.bt_next)
    public void next()
    {
        if(elements==null)
        {
            return;
        }

        if(datesSelLogic.size()>0)
        {
            if(checkMinimumAndMaximunForEveryDay())
            {
                verifyHoursInServer();
            }
        }
        else
        {
            showDialogResponse(getString(R.string.must_select_one_day_table_reservation));
        }
    }

    /**
     * Groups the selections by their day string and checks each day's count against
     * minimumHoursDay and maximumHoursDay, where 0 or less turns that bound off. With a minimum of
     * 2, a day holding one hour shows the minimum message and returns false. The first failing day
     * ends the check. Selections with an empty day are not counted, and if none remain it returns
     * false with no message.
     */
    private boolean checkMinimumAndMaximunForEveryDay()
    {
        if(serviceSelected==null)
        {
            return false;
        }

        Map<String, List<ReservationsTimeTableAvailability>> mapHours = new TreeMap<>();
        for(ReservationsTimeTableAvailability hourItem : datesSelLogic)
        {
            if(hourItem!=null && !TextUtils.isEmpty(hourItem.day))
            {
                if(mapHours.containsKey(hourItem.day))
                {
                    mapHours.get(hourItem.day).add(hourItem);
                }
                else
                {
                    List<ReservationsTimeTableAvailability> availableHours = new ArrayList<>();
                    availableHours.add(hourItem);
                    mapHours.put(hourItem.day,availableHours);
                }
            }
        }

        if(mapHours.keySet().size() > 0)
        {
            Set<String> days = mapHours.keySet();
            for(String day : days)
            {
                List<ReservationsTimeTableAvailability> dayHours = mapHours.get(day);
                if(serviceSelected.minimumHoursDay >0 && dayHours.size() < serviceSelected.minimumHoursDay)
                {
                    showDialogResponse(Utils.getStringText(String.format(getString(R.string.reservation_table_minimium_day),""+serviceSelected.minimumHoursDay),serviceSelected.labelMinimumHoursDay));
                    return false;
                }
                if(serviceSelected.maximumHoursDay >0 && dayHours.size() > serviceSelected.maximumHoursDay)
                {
                    showDialogResponse(Utils.getStringText(String.format(getString(R.string.reservation_table_maximum_day),""+serviceSelected.maximumHoursDay),serviceSelected.labelMaximumHoursDay));
                    return false;
                }
            }
            return true;
        }
        return false;
    }

    /**
     * Rebuilds datesSelLogic from every week's availabilityList, skipping null entries. elements
     * and each availabilityList must be non-null here. Every selection change reaches this through
     * getSumDiscountHours, so next() sees the current selection.
     */
    private void getDatesSelected()
    {
        datesSelLogic.clear();
        for(ReservationsTimeTableElements element : elements)
        {
            if(element!=null)
            {
                for(ReservationsTimeTableAvailability availability : element.availabilityList)
                {
                    if(availability!=null && availability.isSelected)
                    {
                        datesSelLogic.add(availability);
                    }
                }
            }
        }
    }

    /**
     * Only calls through to the superclass; no field of this screen is written to the bundle.
     */
    @Override
    protected void onSaveInstanceState(Bundle savedInstanceState) {
        super.onSaveInstanceState(savedInstanceState);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
    }

    /**
     * Cancels the week load by its id; true lets a running task be interrupted as well as a queued
     * one.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        BackgroundExecutor.cancelAll("getElement", true);
    }

    /**
     * The same cancel on stop, so a load still in its 100 ms delay does not run while the screen
     * is hidden.
     */
    @Override
    protected void onStop() {
        super.onStop();
        BackgroundExecutor.cancelAll("getElement", true);
    }

    /**
     * Posts, on a background thread, the setverificarhorario action with the member id under the
     * key mContext supplies, the service and child ids, and the chosen dates. Only a true status
     * leads to the summary screen; a caught error shows a dialog, and the progress view is hidden
     * afterwards.
     */
    @Background(id = "sendReservationsTimeTableElements")
    public void verifyHoursInServer()
    {
        if(mMember==null)
        {
            return;
        }

        showProgressDialog(true);
        MultiValueMap<String, Object> params = new LinkedMultiValueMap<>();
        params.add("action", "setverificarhorario");
        params.add(mContext.getKeyParamWSUserId(), mMember.idMember);
        params.add("IDServicio", serviceSelected.idService);
        params.add("IDHijo", childSelected.idChild);

        setDatesParams(params);

        try {
            if(service.sendPostAction(this, params).status)
            {
                goToDetailReservations();
            }
        }
        catch (IOException | ClubServiceClient.TimeOutException e)
        {
            showDialogResponse(getString(R.string.conection_error));
        }
        catch (ClubServiceClient.ServerDataException e)
        {
            showDialogResponse(e.getMessage());
        }
        showProgressDialog(false);
    }

    /**
     * Stores datesSelLogic in the module context for the summary activity, then starts the
     * generated summary class.
     */
    private void goToDetailReservations() {
        mModuleContext.setDatesList(datesSelLogic);
        Intent intent = new Intent(this,ReservationsTimeTableSummaryActivity_.class);
        startActivity(intent);
    }

    /**
     * Adds the Fechas field, built from one DateParam per selection holding its date, hour and
     * element id. It is sent as the list's toString, which for an ArrayList is the elements'
     * strings in brackets separated by commas. With no selections the literal [] is sent, the same
     * text an empty list would give.
     */
    public void setDatesParams(MultiValueMap<String, Object> params)
    {
        List<DateParam> dateParams = new ArrayList<>();
        if(datesSelLogic!=null)
        {
            for(int i=0;i<datesSelLogic.size();i++)
            {
                ReservationsTimeTableAvailability availability = datesSelLogic.get(i);
                DateParam dateParam = new DateParam(availability.date,availability.hour,availability.idElement);
                dateParams.add(dateParam);
            }
        }

        if(dateParams.size() >0)
        {
            params.add("Fechas",dateParams.toString());
        }
        else
        {
            params.add("Fechas","[]");
        }
    }
}
