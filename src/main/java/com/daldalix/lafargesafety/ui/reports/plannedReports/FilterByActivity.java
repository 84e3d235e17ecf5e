/*
 * Lets the user narrow planned supervisor reports by a date range, by priority levels, or by both,
 * then asks DashboardPresenter for the matching reports and returns them to the caller as an
 * activity result. Each filter section is switched on by a check box, which hides a covering view
 * over it. The three priority buttons use their pressed state as toggles and keep the priority
 * list in step. Every choice is mirrored into public static fields so onResume can restore it when
 * the screen is opened again, until clearFilterData resets them. The presenter arrives through
 * onPresenterAvailable, and the result comes back through showSupervisorReports.
 */
package com.daldalix.lafargesafety.ui.reports.plannedReports;

import android.annotation.SuppressLint;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.daldalix.lafargesafety.Injector;
import com.daldalix.lafargesafety.R;
import com.daldalix.lafargesafety.presenters.BasePresenter;
import com.daldalix.lafargesafety.presenters.PresenterFactory;
import com.daldalix.lafargesafety.repositories.dashboard.model.DashboardData;
import com.daldalix.lafargesafety.repositories.supervisor.SupervisorReport;
import com.daldalix.lafargesafety.ui.BaseActivity;
import com.daldalix.lafargesafety.ui.home.dashboard.DashboardPresenter;
import com.daldalix.lafargesafety.ui.login.MyContextWrapper;
import com.daldalix.lafargesafety.utils.Utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import org.parceler.Parcels;

public class FilterByActivity extends BaseActivity implements DashboardPresenter.DashboardView {

    @BindView(R.id.screen_title_tv)
    TextView toolbarTitle;
    @BindView(R.id.toolbar_btn)
    Button toolbarButton;
    @BindView(R.id.date_check_box)
    CheckBox dateCheckBox;
    @BindView(R.id.priority_check_box)
    CheckBox priorityCheckBox;
    @BindView(R.id.white_view1)
    View whiteView1;
    @BindView(R.id.white_view2)
    View whiteView2;
    @BindView(R.id.to_date_tv)
    TextView toDateTv;
    @BindView(R.id.from_date_tv)
    TextView fromDateTv;
    @BindView(R.id.date_from_view)
    LinearLayout dateFromView;
    @BindView(R.id.date_to_view)
    LinearLayout dateToView;
    @BindView(R.id.from_tv)
    TextView fromTv;
    @BindView(R.id.to_tv)
    TextView toTv;
    @BindView(R.id.low_btn)
    Button lowBtn;
    @BindView(R.id.medium_btn)
    Button mediumBtn;
    @BindView(R.id.high_btn)
    Button highBtn;
    @BindView(R.id.loader_view)
    ProgressBar loaderView;
    Calendar myCalendar;
    SimpleDateFormat sdf;
    Date dateFrom, dateTo;
    DashboardPresenter dashboardPresenter;
    DatePickerDialog datePickerDialoge;
    boolean pressed = false;
    boolean isTouched = false;
    /**
     * Position of the priority code last found by a touch listener's search, shared by all three
     * listeners. priority.remove is called with an int, so it removes by position, not by value.
     */
    int index;
    /**
     * Selected priority codes: 0 low, 1 medium, 2 high. Each add is guarded by contains, so no
     * code appears twice. The list is sent as it is in the filtered requests.
     */
    ArrayList<Integer> priority = new ArrayList<>();
    /**
     * Static, so the picked dates outlive this activity instance and are read back in onResume. An
     * empty string means no date was picked.
     */
    public static String dateFromStatic = "", dateToStatic = "";
    /**
     * Each field holds its button's code (0, 1 or 2) while that button is selected and -1
     * otherwise. onResume presses a button again when its code is set.
     */
    public static int normalStatic = -1, mediumStatic = -1, urgentStatic = -1;
    /**
     * Whether each filter section was enabled. onResume restores the check boxes from these, and
     * clearFilterData resets them along with the other static fields.
     */
    public static boolean dateCheckBoxStatic = false, priorityCheckBoxStatic = false;

    @Override
    public PresenterFactory.PresenterType getPresenterType() {
        return PresenterFactory.PresenterType.Dashboard;
    }

    @Override
    public void onPresenterAvailable(BasePresenter presenter) {
        // Registers this activity as the view, so results return through the DashboardView methods
        // below.
        dashboardPresenter = (DashboardPresenter) presenter;
        dashboardPresenter.setView(this);
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // attachBaseContext runs before onCreate, so the settings are fetched here. The stored
        // language is needed to wrap the base context that resources are loaded from.
        mLocalSettings = Injector.provideLocalSettings(this);
        super.attachBaseContext(MyContextWrapper.wrap(newBase, mLocalSettings.getPrefLang()));
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_filter_by);
        // Must follow setContentView, because the views are looked up in the inflated layout.
        // Every @BindView field is null until this runs.
        ButterKnife.bind(this);
        priority = new ArrayList();
        toolbarTitle.setText(getResources().getString(R.string.filter_by));
        toolbarButton.setVisibility(View.VISIBLE);
        toolbarButton.setText(getResources().getString(R.string.apply));
        toolbarButton.setTextColor(getResources().getColor(R.color.colorAccent));
        // Both labels start at today. onResume runs after onCreate and may overwrite them with
        // stored dates.
        fromDateTv.setText(changeDateFormat());
        toDateTv.setText(changeDateFormat());
        // A pressed priority can only be released while another priority is still pressed
        highBtn.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // Only ACTION_DOWN toggles the button. Returning true consumes every event, so the
                // button's own touch handling never clears the pressed state set here.
                if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                    if (highBtn.isPressed()) {
                        if (lowBtn.isPressed() || mediumBtn.isPressed()) {
                            highBtn.setPressed(false);
                            // Finds where code 2 sits in the list so it can be removed by
                            // position. The loop variable shadows the field, hence the explicit
                            // FilterByActivity.this.
                            for (int index = 0; index < priority.size(); index++) {
                                if (priority.get(index) == 2) {
                                    FilterByActivity.this.index = index;
                                }
                            }
                            // Example: with priority [0, 2], the search stores 1 and remove(1)
                            // leaves [0].
                            priority.remove(FilterByActivity.this.index);
                            urgentStatic = -1;
                        } else {
                            highBtn.setPressed(true);
                        }
                    } else {
                        highBtn.setPressed(true);
                        // The guard avoids a duplicate when onResume has already added the code.
                        if (!priority.contains(2)) {
                            priority.add(2);
                        }
                        urgentStatic = 2;
                    }
                }
                return true;
            }
        });
        // Same toggle rules as the high button, using code 1 and mediumStatic.
        mediumBtn.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                    if (mediumBtn.isPressed()) {
                        if (lowBtn.isPressed() || highBtn.isPressed()) {
                            mediumBtn.setPressed(false);
                            for (int index = 0; index < priority.size(); index++) {
                                if (priority.get(index) == 1) {
                                    FilterByActivity.this.index = index;
                                }
                            }
                            priority.remove(FilterByActivity.this.index);
                            mediumStatic = -1;
                        } else {
                            mediumBtn.setPressed(true);
                        }
                    } else {
                        mediumBtn.setPressed(true);
                        if (!priority.contains(1)) {
                            priority.add(1);
                        }
                        mediumStatic = 1;
                    }
                }
                return true;
            }
        });
        // Same toggle rules as the high button, using code 0 and normalStatic.
        lowBtn.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                    if (lowBtn.isPressed()) {
                        if (mediumBtn.isPressed() || highBtn.isPressed()) {
                            lowBtn.setPressed(false);
                            for (int index = 0; index < priority.size(); index++) {
                                if (priority.get(index) == 0) {
                                    FilterByActivity.this.index = index;
                                }
                            }
                            priority.remove(FilterByActivity.this.index);
                            normalStatic = -1;
                        } else {
                            lowBtn.setPressed(true);
                        }
                    } else {
                        lowBtn.setPressed(true);
                        if (!priority.contains(0)) {
                            priority.add(0);
                        }
                        normalStatic = 0;
                    }
                }
                return true;
            }
        });

    }

    /**
     * Runs on every change of the box, including setChecked calls made by onResume. Enabling the
     * section selects low when no button is pressed, so the priority filter never starts empty.
     * Disabling clears the list, releases all three buttons and resets the static codes to -1.
     */
    @OnCheckedChanged(R.id.priority_check_box)
    void priorityCheckBoxOnCheckedChangeListener() {

        if (priorityCheckBox.isChecked()) {
            whiteView2.setVisibility(View.GONE);
            whiteView2.setClickable(false);
            // Example: checking the box with nothing pressed leaves priority [0] and normalStatic
            // 0.
            if (!lowBtn.isPressed() && !mediumBtn.isPressed() && !highBtn.isPressed()) {
                lowBtn.setPressed(true);
                if (!priority.contains(0)) {
                    priority.add(0);
                }
                normalStatic = 0;
            }
            priorityCheckBoxStatic = true;
        } else {
            whiteView2.setVisibility(View.VISIBLE);
            priority.clear();
            highBtn.setPressed(false);
            mediumBtn.setPressed(false);
            lowBtn.setPressed(false);
            whiteView2.setClickable(true);
            priorityCheckBoxStatic = false;
            urgentStatic = -1;
            mediumStatic = -1;
            normalStatic = -1;
        }
    }

    /**
     * Only changes colours and the covering view; the dates already shown stay. Unchecking also
     * erases the stored dates so onResume won't restore them.
     */
    @OnCheckedChanged(R.id.date_check_box)
    void dateCheckBoxOnCheckedChangeListener() {

        if (dateCheckBox.isChecked()) {
            whiteView1.setVisibility(View.GONE);
            fromDateTv.setTextColor(getResources().getColor(R.color.colorAccent));
            toDateTv.setTextColor(getResources().getColor(R.color.colorAccent));
            fromTv.setTextColor(getResources().getColor(R.color.black));
            toTv.setTextColor(getResources().getColor(R.color.black));
            dateCheckBoxStatic = true;
        } else {
            whiteView1.setVisibility(View.VISIBLE);
            fromDateTv.setTextColor(getResources().getColor(R.color.divider));
            toDateTv.setTextColor(getResources().getColor(R.color.divider));
            fromTv.setTextColor(getResources().getColor(R.color.divider));
            toTv.setTextColor(getResources().getColor(R.color.divider));
            dateCheckBoxStatic = false;
            dateFromStatic = "";
            dateToStatic = "";
        }
    }


    /**
     * Shows the picked start date, stores it statically and re-applies the stored state. The date
     * box gets checked there only once both dates are stored.
     */
    @OnClick(R.id.date_from_view)
    void dateFromViewClick() {

        showFromTodayDateDialog(this, new DatePickerDialog.OnDateSetListener() {
            @RequiresApi(api = 24)
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear,
                                  int dayOfMonth) {

                String selectedDate = setDateFormat(year, monthOfYear, dayOfMonth);
                fromDateTv.setText(selectedDate);
                dateFromStatic = selectedDate;
                fromDateTv.setTextColor(getResources().getColor(R.color.colorAccent));
                fromTv.setTextColor(getResources().getColor(R.color.black));
                // Calling onResume directly reruns the restore logic. With both dates stored, it
                // checks the date box, which fires dateCheckBoxOnCheckedChangeListener.
                onResume();
            }
        });
    }

    /**
     * Same as dateFromViewClick, but for the end date and dateToStatic.
     */
    @OnClick(R.id.date_to_view)
    void dateToViewOnClick() {

        showFromTodayDateDialog(this, new DatePickerDialog.OnDateSetListener() {
            @RequiresApi(api = 24)
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear,
                                  int dayOfMonth) {

                String selectedDate = setDateFormat(year, monthOfYear, dayOfMonth);
                toDateTv.setText(selectedDate);
                dateToStatic = selectedDate;
                toDateTv.setTextColor(getResources().getColor(R.color.colorAccent));
                toTv.setTextColor(getResources().getColor(R.color.black));
                onResume();
            }
        });
    }

    /**
     * Needs API 24 for the android.icu Calendar. month is zero-based as the DatePicker supplies
     * it, so 0 is the first month. Only the date fields are set; the time of day stays at the
     * current time. The month name uses the default locale, the same form applyOnClick parses.
     */
    @RequiresApi(api = 24)
    String setDateFormat(int year, int month, int day) {

        android.icu.util.Calendar date = android.icu.util.Calendar.getInstance();
        date.set(android.icu.util.Calendar.YEAR, year);
        date.set(android.icu.util.Calendar.MONTH, month);
        date.set(android.icu.util.Calendar.DAY_OF_MONTH, day);
        SimpleDateFormat formatter = new SimpleDateFormat("dd MMM,yyy");
        String formattedDate = formatter.format(date.getTime());
        return formattedDate;
    }

    /**
     * Static, so it needs a Context from the caller. Presets the picker to the current day of a
     * calendar adjusted by Utils.setCalendarFormatGMTTimeZone, and shows it before returning it.
     */
    public static DatePickerDialog showFromTodayDateDialog(Context context, DatePickerDialog.OnDateSetListener dateListener) {

        Calendar calendar = Calendar.getInstance();
        Utils.setCalendarFormatGMTTimeZone(calendar);
        DatePickerDialog datePickerDialog = new DatePickerDialog(context, dateListener,
                calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        datePickerDialog.show();
        datePickerDialog.getDatePicker().setTag("FUTURE");
        return datePickerDialog;
    }

    /**
     * Today's date in the same pattern applyOnClick parses, so a fresh screen's labels parse
     * without error.
     */
    String changeDateFormat() {

        SimpleDateFormat formatter = new SimpleDateFormat("dd MMM,yyyy");
        String date = formatter.format(new Date());
        return date;
    }

    @OnClick(R.id.toolbar_back)
    void backOnClick() {
        finish();
    }

    @OnClick(R.id.toolbar_btn)
    void applyOnClick() {

        // Both labels are parsed even when the date filter is off, so an end date before the start
        // date blocks every request.
        sdf = new SimpleDateFormat("dd MMM,yyyy");
        try {
            dateFrom = sdf.parse(String.valueOf(fromDateTv.getText()));
            dateTo = sdf.parse(String.valueOf(toDateTv.getText()));
        } catch (ParseException e) {
            // Dates picked while the app spoke another language don't parse in this one.
            Toast.makeText(this, getResources().getString(R.string.pick_dates_again), Toast.LENGTH_SHORT).show();
            return;
        }

        // before is strict, so equal dates pass and a single-day range is accepted.
        if (dateTo.before(dateFrom)) {
            Toast.makeText(this, getResources().getString(R.string.invalid_time_message), Toast.LENGTH_SHORT).show();
        } else if (!dateCheckBox.isChecked() && !priorityCheckBox.isChecked()) {
            dashboardPresenter.getSupervisorReports(mLocalSettings.getAuthorization());
            loaderView.setVisibility(View.VISIBLE);
        } else if (dateCheckBox.isChecked() && !priorityCheckBox.isChecked()) {
            // The dates go as strings of the timestamps that Utils.getTimeStampWithSpecificFormat
            // derives from the label text. Priorities are null here because only the date filter
            // is on.
            dashboardPresenter.getSupervisorReportsFiltered(mLocalSettings.getAuthorization(), String.valueOf(Utils.getTimeStampWithSpecificFormat(fromDateTv.getText().toString(), "dd MMM,yyy")),
                    String.valueOf(Utils.getTimeStampWithSpecificFormat(toDateTv.getText().toString(), "dd MMM,yyy")), null);
            loaderView.setVisibility(View.VISIBLE);
        } else if (priorityCheckBox.isChecked() && !dateCheckBox.isChecked()) {
            // Only the priority filter is on, so both dates are null.
            dashboardPresenter.getSupervisorReportsFiltered(mLocalSettings.getAuthorization(), null, null, priority);
            loaderView.setVisibility(View.VISIBLE);
        } else {
            // Both filters are on: dates and priorities are sent together.
            dashboardPresenter.getSupervisorReportsFiltered(mLocalSettings.getAuthorization(), String.valueOf(Utils.getTimeStampWithSpecificFormat(fromDateTv.getText().toString(), "dd MMM,yyy")),
                    String.valueOf(Utils.getTimeStampWithSpecificFormat(toDateTv.getText().toString(), "dd MMM,yyy")), priority);
            loaderView.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Handles the reply to a request from applyOnClick. The report goes back to the caller with
     * RESULT_OK, and the screen closes.
     */
    @Override
    public void showSupervisorReports(SupervisorReport supervisorReport) {
        Intent intent = new Intent(this, PlannedReportsActivity.class);
        intent.putExtra("filteredReports", Parcels.wrap(supervisorReport));
        // The report travels as a Parceler wrapper under "filteredReports".
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * Restores the filter from the static fields, both on a normal resume and when the date
     * listeners call it. Order matters: the restore steps may check priorityCheckBox, whose
     * listener presses low only if no button is pressed yet. The last two checks then force the
     * box to match priorityCheckBoxStatic.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (!dateFromStatic.equals("") && !dateToStatic.equals("")) {
            fromDateTv.setText(dateFromStatic);
            toDateTv.setText(dateToStatic);
            dateCheckBox.setChecked(true);
        }
        // The date section was on but no dates were picked. Both labels go back to today, and the
        // enabled look is applied again.
        if(dateFromStatic.equals("") && dateToStatic.equals("") && dateCheckBoxStatic){
            fromDateTv.setText(changeDateFormat());
            toDateTv.setText(changeDateFormat());
            whiteView1.setVisibility(View.GONE);
            fromDateTv.setTextColor(getResources().getColor(R.color.colorAccent));
            toDateTv.setTextColor(getResources().getColor(R.color.colorAccent));
            fromTv.setTextColor(getResources().getColor(R.color.black));
            toTv.setTextColor(getResources().getColor(R.color.black));
            dateCheckBox.setChecked(true);
        }
        // Each stored code presses its button before the box is checked. So the box's listener
        // finds a button pressed and does not add low.
        if (urgentStatic == 2) {
            highBtn.setPressed(true);
            priorityCheckBox.setChecked(true);
            if (!priority.contains(2)) {
                priority.add(2);
            }
        }
        if (mediumStatic == 1) {
            mediumBtn.setPressed(true);
            priorityCheckBox.setChecked(true);
            if (!priority.contains(1)) {
                priority.add(1);
            }

        }
        if (normalStatic == 0) {
            lowBtn.setPressed(true);
            priorityCheckBox.setChecked(true);
            if (!priority.contains(0)) {
                priority.add(0);
            }
        }
        // The priority section was off, so the stored codes are dropped. If the box was checked,
        // unchecking it fires the listener, which also clears the list and releases the buttons.
        if (!priorityCheckBoxStatic) {
            normalStatic = -1;
            mediumStatic = -1;
            urgentStatic = -1;
            priorityCheckBox.setChecked(false);
        }
        if(priorityCheckBoxStatic) {
            priorityCheckBox.setChecked(true);
        }

    }

    /**
     * Resets every stored filter choice so the next opening starts blank. It changes no views and
     * leaves an open instance's priority list as it is.
     */
    public static void clearFilterData(){

        dateFromStatic = "";
        dateToStatic = "";
        normalStatic = -1;
        mediumStatic = -1;
        urgentStatic = -1;
        dateCheckBoxStatic = false;
        priorityCheckBoxStatic = false;

    }

    @Override
    protected void onPause() {
        super.onPause();
        isTouched = true;
    }

    @Override
    public void showError(int message) {

    }

    @Override
    public void showError(String errorMessage) {

    }

    @Override
    public void showSuccessMessage(String message) {

    }

    @Override
    public void showNoInternet() {

    }

    @Override
    public void navigateToLogin() {

    }

    @Override
    public void updateGps(boolean success) {

    }

    @Override
    public void update(boolean success) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void navToLogin() {

    }

    @Override
    public void showUserDashboard(DashboardData dashboardData) {

    }
}
