/*
 * Shows a list of trivia rankings for one day and lets the user pick another day from a horizontal
 * calendar strip. The launching intent supplies the starting dates: a display string, a calendar
 * time in milliseconds and a server date string. initView wires the views and requests rankings
 * straight away through WebserviceWrapper, sending the stored user id and the server date. The
 * answer arrives in onResponse, which either fills TriviaRankingAdapter or reuses the loading
 * layout to show a no-ranking message. Selecting a calendar day rebuilds both date strings and
 * repeats the request, and onDestroy cancels requests queued under this class's name.
 */
package com.bridebex.sts.activity.sts;

import android.app.DatePickerDialog;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bridebex.sts.R;
import com.bridebex.sts.adapter.list_adapter.TriviaRankingAdapter;
import com.bridebex.sts.baseclass.BaseActivity;
import com.bridebex.sts.constant.ConstantMethod;
import com.bridebex.sts.constant.STSConstant;
import com.bridebex.sts.helper.DotsTextView;
import com.bridebex.sts.helper.alertViews.AlertPopUP;
import com.bridebex.sts.helper.loadMore.SwipyRefreshLayout;
import com.bridebex.sts.helper.loadMore.SwipyRefreshLayoutDirection;
import com.bridebex.sts.horizontalcalendar.HorizontalCalendar;
import com.bridebex.sts.horizontalcalendar.HorizontalCalendarView;
import com.bridebex.sts.horizontalcalendar.utils.HorizontalCalendarListener;
import com.bridebex.sts.ws.helper.WebserviceResponse;
import com.bridebex.sts.ws.helper.WebserviceWrapper;
import com.bridebex.sts.ws.model.RequestObject;
import com.bridebex.sts.ws.model.TriviaRankingObject;
import com.bridebex.sts.ws.model.WidgetObject;
import com.whiteelephant.monthpicker.MonthPickerDialog;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public class STSTriviaRankingOldActivity extends BaseActivity implements View.OnClickListener, SwipyRefreshLayout.OnRefreshListener, WebserviceResponse
{
    /**
     * Created in onCreate with this activity as the response listener; onDestroy uses it to cancel
     * queued requests.
     */
    private WebserviceWrapper webserviceWrapper;

    private Typeface fontSFUITextRegular;
    private Typeface fontSFUITextSemiBold;

    private TextView txtSelectDate;
    private RecyclerView rvRanking;
    private TriviaRankingAdapter triviaRankingAdapter;

    /**
     * Intent extra keys: ARG_DATE holds the text shown in txtSelectDate, ARG_CAL_DATE a long
     * millisecond time for the calendar's preselected day, and ARG_SERVER_DATE the string sent as
     * qdate.
     */
    public static String ARG_DATE = "ARG_DATE", ARG_CAL_DATE = "ARG_CAL_DATE", ARG_SERVER_DATE = "ARG_SERVER_DATE";

    /**
     * Both start from intent extras in initView and are overwritten together whenever a calendar
     * day is selected. selectedDate is in "MMM dd, yyyy" form and serverSendDate in year-month-day
     * form.
     */
    private String selectedDate, serverSendDate;
    private HorizontalCalendar horizontalCalendar;
    private LinearLayout layoutTriviaLoading;
    private DotsTextView textLoadDots;
    private TextView textLoadText;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sts_trivia_ranking);
        // Plays the enter animation; the matching exit pair is applied in onBackPressed.
        overridePendingTransition(R.anim.right_to_left_simple, R.anim.translate);

        fontSFUITextRegular = ConstantMethod.setCustomFont(getActivity(), "SFUIText_Regular.otf");
        fontSFUITextSemiBold = ConstantMethod.setCustomFont(getActivity(), "SFUIText_Semibold.otf");

        // Must exist before initView runs, because initView sends the first request.
        webserviceWrapper = new WebserviceWrapper(getActivity(), this);

        initView();

    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();

        if (webserviceWrapper != null)
        {
            webserviceWrapper.cancelRequestQueue(getClass().getName());
        }
    }

    private void initView()
    {
        setUpToolBar();
        // Builds the calendar before the intent extras are read; the calendar takes its default
        // day directly from ARG_CAL_DATE.
        setHorizantalCalendar();

        selectedDate = getIntent().getStringExtra(ARG_DATE);
        serverSendDate = getIntent().getStringExtra(ARG_SERVER_DATE);

        txtSelectDate = (TextView) findViewById(R.id.txtSelectDate);

        TextView tvUserName = (TextView) findViewById(R.id.tvUserNameTitle);
        TextView tvCorrectTitle = (TextView) findViewById(R.id.tvCorrectTitle);
        TextView tvInCorrectTitle = (TextView) findViewById(R.id.tvInCorrectTitle);
        TextView tvAverageTime = (TextView) findViewById(R.id.tvAverageTime);

        tvUserName.setTypeface(fontSFUITextSemiBold);
        tvCorrectTitle.setTypeface(fontSFUITextSemiBold);
        tvInCorrectTitle.setTypeface(fontSFUITextSemiBold);
        tvAverageTime.setTypeface(fontSFUITextSemiBold);

        txtSelectDate.setText(selectedDate);

        rvRanking = (RecyclerView) findViewById(R.id.rvRanking);
        triviaRankingAdapter = new TriviaRankingAdapter(STSTriviaRankingOldActivity.this);
        rvRanking.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        rvRanking.setAdapter(triviaRankingAdapter);

        layoutTriviaLoading = (LinearLayout) findViewById(R.id.layoutTriviaLoading);
        textLoadText = (TextView) findViewById(R.id.textLoadText);
        textLoadDots = (DotsTextView) findViewById(R.id.textLoadDots);

        // Called only after the adapter and the loading views are bound, because showLoader and
        // onResponse touch them without null checks.
        callApiGetTriviaRanking();
        txtSelectDate.setOnClickListener(this);
    }

    /* hides the day spinner of a date picker dialog through reflection */
    private DatePickerDialog createDialogWithoutDateField()
    {
        // The starting date only seeds the pickers; the listener is null, so choosing a date
        // reports nothing back.
        DatePickerDialog dpd = new DatePickerDialog(this, null, 2014, 1, 24);
        try
        {
            // Scans the dialog's declared fields for "mDatePicker", then scans that picker type's
            // fields for "mDaySpinner" and hides the view it holds. If a field name is absent
            // nothing changes, and if any reflective step throws, the dialog is still returned
            // with its day field visible.
            java.lang.reflect.Field[] datePickerDialogFields = dpd.getClass().getDeclaredFields();
            for (java.lang.reflect.Field datePickerDialogField : datePickerDialogFields)
            {
                if (datePickerDialogField.getName().equals("mDatePicker"))
                {
                    datePickerDialogField.setAccessible(true);
                    DatePicker datePicker = (DatePicker) datePickerDialogField.get(dpd);
                    java.lang.reflect.Field[] datePickerFields = datePickerDialogField.getType().getDeclaredFields();
                    for (java.lang.reflect.Field datePickerField : datePickerFields)
                    {
                        Log.i("test", datePickerField.getName());
                        if ("mDaySpinner".equals(datePickerField.getName()))
                        {
                            datePickerField.setAccessible(true);
                            Object dayPicker = datePickerField.get(datePicker);
                            ((View) dayPicker).setVisibility(View.GONE);
                        }
                    }
                }
            }
        }
        catch (Exception ex)
        {
        }
        return dpd;
    }

    private void setHorizantalCalendar()
    {
        /* starts 1 month before from now */
        Calendar startDate = Calendar.getInstance();
        // The calendar range runs from one month before the current moment up to now.
        startDate.add(Calendar.MONTH, -1);


        /* ends now */
        Calendar endDate = Calendar.getInstance();

        Calendar defaultSelectedDate = Calendar.getInstance();
        // Falls back to the current time when the intent has no ARG_CAL_DATE.
        defaultSelectedDate.setTimeInMillis(getIntent().getLongExtra(ARG_CAL_DATE, Calendar.getInstance().getTimeInMillis()));

        horizontalCalendar = new HorizontalCalendar.Builder(this, R.id.calendarView)
                .range(startDate, endDate)
                .datesNumberOnScreen(7)
                .defaultSelectedDate(defaultSelectedDate)
                .configure()
                .textSize(12f, 12f, 14f)
                .end()
                .build();

        horizontalCalendar.setCalendarListener(new HorizontalCalendarListener()
        {
            @Override
            public void onDateSelected(Calendar date, int position)
            {
                SimpleDateFormat formatter = new SimpleDateFormat("MMM dd, yyyy", Locale.ENGLISH);
                selectedDate = formatter.format(date.getTime());
                // Parts are not zero-padded; for example, 5 March 2019 gives "2019-3-5", while
                // selectedDate becomes "Mar 05, 2019".
                serverSendDate = getYear(date) + "-" + getMonth(date) + "-" + getDay(date);
                // The request runs with the new serverSendDate; txtSelectDate keeps the text it
                // had before.
                callApiGetTriviaRanking();
            }

            @Override
            public void onCalendarScroll(HorizontalCalendarView calendarView, int dx, int dy)
            {
            }

            @Override
            public boolean onDateLongClicked(Calendar date, int position)
            {
                // Returning true reports the long click as consumed.
                return true;
            }
        });
    }

    private void setUpToolBar()
    {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);

        ImageView btnBack = (ImageView) toolbar.findViewById(R.id.btnBack);
        btnBack.setOnClickListener(this);
    }

    @Override
    public void onClick(View v)
    {
        // Bounces the tapped view before handling it, for both the back button and the date text.
        ConstantMethod.animateBounceViewOnClick(getActivity(), v);
        switch (v.getId())
        {
            case R.id.btnBack:
                onBackPressed();
                break;
            case R.id.txtSelectDate:
                Calendar cur_calender = Calendar.getInstance();
                // Builds a month-and-year dialog that starts on the current year and month; the
                // chosen values are only written to the log.
                MonthPickerDialog.Builder builder = new MonthPickerDialog.Builder(STSTriviaRankingOldActivity.this, new MonthPickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(int selectedMonth, int selectedYear) {
                        Log.e("Tag","selectedMonth : " + selectedMonth + " selectedYear : " + selectedYear );
                    }
                }, cur_calender.get(Calendar.YEAR), cur_calender.get(Calendar.MONTH));


                // Month choices run from January to the current month (Calendar.MONTH is
                // zero-based), and the year bounds are fixed at 2019.
                builder.setActivatedMonth(cur_calender.get((Calendar.MONTH)))
                        .setMinYear(2019)
                        .setActivatedYear(2019)
                        .setMaxYear(2019)
                        .setMinMonth(0)
                        .setTitle("Select Trivia Ranking month")
                        .setMonthRange(0, cur_calender.get(Calendar.MONTH))
                        .setOnMonthChangedListener(new MonthPickerDialog.OnMonthChangedListener() {
                            @Override
                            public void onMonthChanged(int selectedMonth) {
                                Log.e("Tag","Selected month : " + selectedMonth);
                            }
                        })
                        .setOnYearChangedListener(new MonthPickerDialog.OnYearChangedListener() {
                            @Override
                            public void onYearChanged(int selectedYear) {
                                Log.d("Tag","Selected year : " + selectedYear);
                            }
                        })
                        .build()
                        .show();
                break;
        }
    }

    @Override
    public void onBackPressed()
    {
        finish();
        // Applied after finish so that the closing uses this slide animation.
        overridePendingTransition(R.anim.translate, R.anim.left_to_right_simple);
    }


    private void callApiGetTriviaRanking()
    {
        // When offline, no request is made and the connectivity alert is shown instead.
        if (ConstantMethod.isConnected(getActivity()))
        {
            showLoader(true);
            // Clears earlier rows so that results from a previous date are not mixed with the new
            // ones.
            if(triviaRankingAdapter != null) triviaRankingAdapter.clearAll();
            RequestObject object = new WidgetObject();
            // The user id comes from the "k_logged_in_user" preference, and qdate is the current
            // serverSendDate.
            object.setUser_id(ConstantMethod.getPreference(getActivity(), "k_logged_in_user"));
            object.setQdate(serverSendDate);

            WebserviceWrapper webserviceWrapper = new WebserviceWrapper(getActivity(), this);
            // The request is tagged with this class's name, the same tag onDestroy passes to
            // cancelRequestQueue; onResponse identifies the reply by the name
            // "GetTriviaAllResult".
            webserviceWrapper.addOrCallRequest("GetTriviaAllResult", 1, object, TriviaRankingObject.class, getClass().getName(), null, WebserviceWrapper.WebserviceCallType.PARALLEL);
            return;
        }
        AlertPopUP.showAlertCustom(getActivity(), getActivity().getString(R.string.ALT_CONNECTIVITY_PROBLEM), getActivity().getString(R.string.ALT_OFFLINE), getActivity().getString(R.string.ALT_OK), null, true, null);
    }

    @Override
    public void onResponse(String url, Object data)
    {
        if (data != null)
        {
            // The hash case is followed by an exact string comparison, so only
            // "GetTriviaAllResult" is handled and any other url is ignored.
            switch (url.hashCode())
            {
                case -87466043: // Get Trivia Ranking
                    if (url.equals("GetTriviaAllResult"))
                    {
                        // Hides the loader first; each branch below then sets the visibility it
                        // needs.
                        showLoader(false);

                        TriviaRankingObject response = (TriviaRankingObject) data;
                        // A reply counts as a result only if its status is SUCCESS and its data
                        // list is non-null and non-empty; anything else shows the no-ranking text.
                        if (response != null && response.getStatus() == STSConstant.ResponseStatus.SUCCESS && response.getData() != null && response.getData().size() != 0)
                        {
                            triviaRankingAdapter.addAll(response.getData());
                            layoutTriviaLoading.setVisibility(View.GONE);
                            rvRanking.setVisibility(View.VISIBLE);
                        }
                        else
                        {
                            // Reuses the loading layout as an empty state, showing STS_NO_RANKING
                            // text with the dots hidden.
                            layoutTriviaLoading.setVisibility(View.VISIBLE);
                            textLoadText.setVisibility(View.VISIBLE);
                            textLoadDots.setVisibility(View.GONE);
                            textLoadText.setText(getString(R.string.STS_NO_RANKING));
                        }
                    }
                    break;
            }

        }
        else
        {
            // A null data object gets a generic error alert.
            AlertPopUP.showAlertCustom(getActivity(), null, getString(R.string.ALT_ERROR_MESSAGE), getString(R.string.ALT_OK), null, true, null);
        }
    }

    @Override
    public void onErrorResponse(String url, Exception error, String message)
    {
        // On a failed request the loader is hidden and no message is shown.
        showLoader(false);
    }


    @Override
    public void onRefresh(SwipyRefreshLayoutDirection direction)
    {

    }

    private String getDay(Calendar date)
    {
        int day = date.get(Calendar.DAY_OF_MONTH);
        return String.valueOf(day);
    }

    private String getMonth(Calendar date)
    {
        // Calendar.MONTH is zero-based, so March (2) becomes "3".
        int month = date.get(Calendar.MONTH) + 1;
        return String.valueOf(month);
    }

    private String getYear(Calendar date)
    {
        int year = date.get(Calendar.YEAR);
        return String.valueOf(year);
    }

    private void showLoader(boolean isLoad)
    {
        // true shows the layout, the STS_LOAD_TRIVIA text and the animated dots; false hides all
        // three and sets the text to STS_NO_TRIVIA.
        layoutTriviaLoading.setVisibility(isLoad ? View.VISIBLE : View.GONE);
        textLoadText.setText(getString(isLoad ? R.string.STS_LOAD_TRIVIA : R.string.STS_NO_TRIVIA));
        textLoadText.setVisibility(isLoad ? View.VISIBLE : View.GONE);
        textLoadDots.setVisibility(isLoad ? View.VISIBLE : View.GONE);
    }

    private Context getActivity()
    {
        // Returns the activity itself, so helper calls that need a Context can use the same name a
        // fragment would.
        return this;
    }

}
