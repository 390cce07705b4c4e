/*
 * Shows trivia rankings in two tabs: an overall ranking, and a per-week ranking for a chosen
 * month. Each tab is shown as pages of STSTriviaRankingFragment in a ViewPager. selectType records
 * the chosen tab and fires the matching web call, then onResponse builds the pager from the reply;
 * isSelectedCall drops any reply that belongs to a tab no longer selected. For the weekly tab,
 * getWeeksOfMonth turns iMonth and iYear into Sunday-to-Saturday date pairs that are sent to the
 * server, and fills showDateArray with matching "Week of" labels that the page listener later
 * shows in txtWeek. The month picker updates iMonth and iYear and reloads the weekly ranking.
 */
package com.bridebex.sts.activity.sts;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.google.gson.Gson;
import com.bridebex.sts.R;
import com.bridebex.sts.baseclass.BaseActivity;
import com.bridebex.sts.constant.ConstantMethod;
import com.bridebex.sts.constant.STSConstant;
import com.bridebex.sts.fragment.sts.STSTriviaRankingFragment;
import com.bridebex.sts.helper.DotsTextView;
import com.bridebex.sts.helper.alertViews.AlertPopUP;
import com.bridebex.sts.helper.loadMore.SwipyRefreshLayout;
import com.bridebex.sts.helper.loadMore.SwipyRefreshLayoutDirection;
import com.bridebex.sts.ws.helper.WebserviceResponse;
import com.bridebex.sts.ws.helper.WebserviceWrapper;
import com.bridebex.sts.ws.model.RankingObject;
import com.bridebex.sts.ws.model.RequestObject;
import com.bridebex.sts.ws.model.TriviaRankingObject;
import com.bridebex.sts.ws.model.TriviaWeeklyRankingObject;
import com.bridebex.sts.ws.model.WidgetObject;
import com.whiteelephant.monthpicker.MonthPickerDialog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * The activity is its own click listener, refresh listener and web-service callback. Both web
 * calls are tagged with the class name, and onDestroy passes the same tag to cancelRequestQueue.
 */
public class STSTriviaRankingActivity extends BaseActivity implements View.OnClickListener, SwipyRefreshLayout.OnRefreshListener, WebserviceResponse {


  private TextView txtSelectDate;
  private TextView tvAllOver, txtWeek;
  private TextView tvWeekly;
  private LinearLayout llWeek;
  private ViewPager viewPager;
  private View viewAllOverSelect, viewWeeklySelect;
  private Typeface fontSFUITextSemiBold, fontSFUITextRegular;
  private String selectedDate, serverSendDate;


  private WebserviceWrapper webserviceWrapper;
  private LinearLayout layoutTriviaLoading;
  private TextView textLoadText;
  private DotsTextView textLoadDots;
  /**
   * Keys for Intent extras; initView reads ARG_DATE and ARG_SERVER_DATE from the launching Intent.
   */
  public static String ARG_DATE = "ARG_DATE";
  public static String ARG_SERVER_DATE = "ARG_SERVER_DATE";
  public static String ARG_CAL_DATE = "ARG_CAL_DATE";
  /**
   * One label per week built by getWeeksOfMonth, in the same order as the weekly pager pages; it
   * is cleared and rebuilt on each weekly load.
   */
  ArrayList<String> showDateArray = new ArrayList<>();
  /**
   * iMonth is the 0-based Calendar month. Both values start at the current month in initView and
   * are changed by the month picker.
   */
  int iMonth, iYear;
  String strPre = "Week of ";
  /**
   * Index of the page the weekly pager opens on. It is reset to 0 before each weekly load, then
   * set by getWeeksOfMonth to the week holding today when the chosen month is the current one.
   */
  private int iCurrentWeekPosition = 0;
  /**
   * 0 means the overall tab and 1 means weekly; isSelectedCall uses it to match replies to the
   * shown tab.
   */
  private int iSelectedType = 0;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_sts_trivia_ranking);
    overridePendingTransition(R.anim.right_to_left_simple, R.anim.translate);
    overridePendingTransition(R.anim.right_to_left_simple, R.anim.translate);
    // Fonts are loaded before initView because initView and selectType apply them to the tabs and
    // date text.
    fontSFUITextRegular = ConstantMethod.setCustomFont(getActivity(), "SFUIText_Regular.otf");
    fontSFUITextSemiBold = ConstantMethod.setCustomFont(getActivity(), "SFUIText_Semibold.otf");
    webserviceWrapper = new WebserviceWrapper(getActivity(), this);
    // initView ends with selectType(0), so the overall ranking is requested as soon as the screen
    // is created.
    initView();


  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    if (webserviceWrapper != null) {
      webserviceWrapper.cancelRequestQueue(getClass().getName());
    }
  }

  private void callApiGetTriviaRanking() {
    if (ConstantMethod.isConnected(getActivity())) {
      // The loader with text and dots stays up until onResponse or onErrorResponse hides it.
      showLoader(true);
      RequestObject widgetObject = new WidgetObject();
      // The user id is read from stored preferences under "k_logged_in_user".
      widgetObject.setUser_id(ConstantMethod.getPreference(getActivity(), "k_logged_in_user"));
      WebserviceWrapper webserviceWrapper = new WebserviceWrapper(getActivity(), this);
      // The reply comes back to onResponse under the name "GetTriviaAllResult", parsed as a
      // TriviaRankingObject.
      webserviceWrapper.addOrCallRequest(("GetTriviaAllResult"), 1, widgetObject, TriviaRankingObject.class, getClass().getName(), null, WebserviceWrapper.WebserviceCallType.PARALLEL);
    } else {
      // When offline no request is made and the loader is not shown; only the connectivity alert
      // appears.
      AlertPopUP.showAlertCustom(getActivity(), getActivity().getString(R.string.ALT_CONNECTIVITY_PROBLEM), getActivity().getString(R.string.ALT_OFFLINE), getActivity().getString(R.string.ALT_OK), null, true, null);
    }
  }

  private void callApiGetWeeklyTriviaRanking() {
    if (ConstantMethod.isConnected(getActivity())) {
      // Reset before getWeeksOfMonth, which overwrites it only when today falls in one of the
      // chosen month's weeks, so any other month opens on its first week.
      iCurrentWeekPosition = 0;
      showLoader(true);
      RequestObject widgetObject = new WidgetObject();
      widgetObject.setUser_id(ConstantMethod.getPreference(getActivity(), "k_logged_in_user"));
      // getWeeksOfMonth also rebuilds showDateArray, which addTabsWeekly and its page listener
      // index later.
      widgetObject.setWeekdate(getWeeksOfMonth());
      WebserviceWrapper webserviceWrapper = new WebserviceWrapper(getActivity(), this);
      webserviceWrapper.addOrCallRequest(("GetTriviaWeekResult"), 1, widgetObject, TriviaWeeklyRankingObject.class, getClass().getName(), null, WebserviceWrapper.WebserviceCallType.PARALLEL);
    } else {
      AlertPopUP.showAlertCustom(getActivity(), getActivity().getString(R.string.ALT_CONNECTIVITY_PROBLEM), getActivity().getString(R.string.ALT_OFFLINE), getActivity().getString(R.string.ALT_OK), null, true, null);
    }
  }

  @Override
  public void onResponse(String webserviceCall, Object response) {
    // A reply for the tab that is no longer selected is ignored, so a slow overall reply cannot
    // replace the weekly pages after a tab switch.
    if (!isSelectedCall(webserviceCall)) {
      return;
    }
    if (response != null) {
      switch (webserviceCall) {
        case ("GetTriviaAllResult"):
          showLoader(false);

          TriviaRankingObject triviaRankingObject = (TriviaRankingObject) response;
          // The overall tab needs a success status and at least one ranking. Otherwise the loading
          // area stays visible with the no-ranking message and no dots.
          if (triviaRankingObject != null && triviaRankingObject.getStatus() == STSConstant.ResponseStatus.SUCCESS && triviaRankingObject.getData() != null && triviaRankingObject.getData().size() != 0) {
            addTabs(triviaRankingObject.getData());
            layoutTriviaLoading.setVisibility(View.GONE);
          } else {
            layoutTriviaLoading.setVisibility(View.VISIBLE);
            textLoadText.setVisibility(View.VISIBLE);
            textLoadDots.setVisibility(View.GONE);
            textLoadText.setText(getString(R.string.STS_NO_RANKING));

          }

          break;
        case ("GetTriviaWeekResult"):
          showLoader(false);

          TriviaWeeklyRankingObject triviaWeeklyRankingObject = (TriviaWeeklyRankingObject) response;
          // Unlike the overall case, no size check is made: any non-null weekly data is accepted,
          // and addTabsWeekly then builds at least four pages.
          if (triviaWeeklyRankingObject != null && triviaWeeklyRankingObject.getStatus() == STSConstant.ResponseStatus.SUCCESS && triviaWeeklyRankingObject.getData() != null ) {
            addTabsWeekly(triviaWeeklyRankingObject.getData());
            layoutTriviaLoading.setVisibility(View.GONE);
          } else {
            layoutTriviaLoading.setVisibility(View.VISIBLE);
            textLoadText.setVisibility(View.VISIBLE);
            textLoadDots.setVisibility(View.GONE);
            textLoadText.setText(getString(R.string.STS_NO_RANKING));

          }
          break;


      }
    } else {
      // A null response shows a generic error alert; the loader is not hidden on this path.
      AlertPopUP.showAlertCustom(getActivity(), null, getString(R.string.ALT_ERROR_MESSAGE), getString(R.string.ALT_OK), null, true, null);
    }
  }

  /**
   * Errors hide the loader; for the selected tab the pager is cleared and a message is shown.
   */
  @Override
  public void onErrorResponse(String webServiceCall, Exception error, String message) {

    showLoader(false);
    if (isSelectedCall(webServiceCall)) {
      viewPager.setAdapter(null);
      AlertPopUP.showAlertCustom(getActivity(), null, getString(R.string.ALT_ERROR_MESSAGE), getString(R.string.ALT_OK), null, true, null);
    }
  }

  private boolean isSelectedCall(String webserviceCall) {
    // Example: with iSelectedType 1, only "GetTriviaWeekResult" returns true, and any other value
    // of iSelectedType behaves the same way.
    return (iSelectedType == 0 ? "GetTriviaAllResult" : "GetTriviaWeekResult").equals(webserviceCall);
  }


  private void initView() {
    setUpToolBar();


    // selectedDate becomes the first text of txtSelectDate, which is later replaced by the month
    // picker's "MMM, yyyy" text.
    selectedDate = getIntent().getStringExtra(ARG_DATE);
    serverSendDate = getIntent().getStringExtra(ARG_SERVER_DATE);
    txtSelectDate = findViewById(R.id.txtSelectDate);
    tvAllOver = findViewById(R.id.tvAllOver);
    tvWeekly = findViewById(R.id.tvWeekly);
    llWeek = findViewById(R.id.llWeek);
    viewAllOverSelect = findViewById(R.id.viewAllOverSelect);
    viewWeeklySelect = findViewById(R.id.viewWeeklySelect);
    txtWeek = findViewById(R.id.txtWeek);

    txtSelectDate.setTypeface(fontSFUITextSemiBold);
    txtSelectDate.setText(selectedDate);
    layoutTriviaLoading = findViewById(R.id.layoutTriviaLoading);
    textLoadText = findViewById(R.id.textLoadText);
    textLoadDots = findViewById(R.id.textLoadDots);
    tvAllOver.setOnClickListener(this);
    tvWeekly.setOnClickListener(this);
    viewPager = findViewById(R.id.viewPager);
    txtSelectDate.setOnClickListener(this);
    // Starting at the current month means the first weekly load covers the month that contains
    // today.
    final Calendar today = Calendar.getInstance();
    iMonth = today.get(Calendar.MONTH);
    iYear = today.get(Calendar.YEAR);
    // This must come after every view lookup above, because selectType styles the tabs, touches
    // the pager and starts the first request.
    selectType(0);
  }

  //Invoke the method to get weeks of a month
  public Weekdate getWeeksOfMonth() {
    // Builds a Weekdate with four to six weeks, each a [Sunday, Saturday] pair from
    // getDateFromWeek, and refills showDateArray with one label per week in the same order. fmt
    // parses each Sunday back so dateFormatS can render the label; in an English locale
    // "2019-03-03" becomes "Week of Mar 03". Any exception is caught and printed, and the partly
    // filled Weekdate is still returned.
    SimpleDateFormat fmt = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
    SimpleDateFormat dateFormatS = new SimpleDateFormat("MMM dd", Locale.getDefault());
    Weekdate weekdate = new Weekdate();
    showDateArray.clear();
    try {
      Calendar today = Calendar.getInstance();
      today.setFirstDayOfWeek(Calendar.SUNDAY);
      // This is today's Sunday-first week number, or -1 when the chosen month is not the current
      // one. With -1 no probe below can match, and iCurrentWeekPosition keeps the 0 set by the
      // caller.
      int iCurrentWeek = (today.get(Calendar.YEAR) == iYear && today.get(Calendar.MONTH) == iMonth) ? today.get(Calendar.WEEK_OF_YEAR) : -1;
      int iNewWeek;

      // Days 1, 8, 15 and 22 are seven days apart, so each falls in a different Sunday-first week
      // and together they give the first four weeks. The Sunday first day keeps WEEK_OF_YEAR
      // counted the same way as in getDateFromWeek.
      Calendar firstMonday = Calendar.getInstance();
      firstMonday.setFirstDayOfWeek(Calendar.SUNDAY);
      firstMonday.set(Calendar.YEAR, iYear);
      firstMonday.set(Calendar.MONTH, iMonth);
      // Calendar fields resolve only on the next get. Setting the day here, after year and month,
      // means a current day such as the 31st cannot spill into the following month.
      firstMonday.set(Calendar.DAY_OF_MONTH, 1);
      iNewWeek = firstMonday.get(Calendar.WEEK_OF_YEAR);
      if (iCurrentWeek == iNewWeek) {
        iCurrentWeekPosition = 0;
      }
      weekdate.week1 = getDateFromWeek(iNewWeek, firstMonday);
      // Week one may start in the previous month. In March 2019 the 1st is a Friday, so week1 is
      // ["2019-02-24", "2019-03-02"] and the label reads "Week of Feb 24".
      showDateArray.add(0, strPre + dateFormatS.format(fmt.parse(weekdate.week1.get(0))));
      txtWeek.setText(showDateArray.get(0));

      firstMonday.set(Calendar.DAY_OF_MONTH, 8);
      iNewWeek = firstMonday.get(Calendar.WEEK_OF_YEAR);
      if (iCurrentWeek == iNewWeek) {
        iCurrentWeekPosition = 1;

      }

      weekdate.week2 = getDateFromWeek(iNewWeek, firstMonday);
      showDateArray.add(1, strPre + dateFormatS.format(fmt.parse(weekdate.week2.get(0))));


      firstMonday.set(Calendar.DAY_OF_MONTH, 15);
      iNewWeek = firstMonday.get(Calendar.WEEK_OF_YEAR);
      if (iCurrentWeek == iNewWeek) {
        iCurrentWeekPosition = 2;

      }
      weekdate.week3 = getDateFromWeek(iNewWeek, firstMonday);
      showDateArray.add(2, strPre + dateFormatS.format(fmt.parse(weekdate.week3.get(0))));


      firstMonday.set(Calendar.DAY_OF_MONTH, 22);
      iNewWeek = firstMonday.get(Calendar.WEEK_OF_YEAR);
      if (iCurrentWeek == iNewWeek) {
        iCurrentWeekPosition = 3;

      }
      weekdate.week4 = getDateFromWeek(iNewWeek, firstMonday);
      showDateArray.add(3, strPre + dateFormatS.format(fmt.parse(weekdate.week4.get(0))));


      int dates = firstMonday.getActualMaximum(Calendar.DAY_OF_MONTH);
      // The 22nd's weekday decides how many weeks follow it, with Sunday-first weeks. Saturday in a
      // month of 30 or more days, or Friday in a 31-day month: the 29th falls in a fifth week and
      // the last day in a sixth. Sunday: the 29th starts a fifth week that holds the rest of the
      // month, and a 28-day February has no fifth week. Any other case: the last day of the month
      // lands in the fifth week.
      if (firstMonday.get(Calendar.DAY_OF_WEEK) == Calendar.SATURDAY && dates > 29 || firstMonday.get(Calendar.DAY_OF_WEEK) == Calendar.FRIDAY && dates == 31) {
        // In March 2019 the 22nd is a Friday in a 31-day month. The 29th then gives ["2019-03-24",
        // "2019-03-30"], and the 31st, a Sunday, gives ["2019-03-31", "2019-04-06"], for six weeks
        // in all.
        firstMonday.set(Calendar.DAY_OF_MONTH, 29);
        iNewWeek = firstMonday.get(Calendar.WEEK_OF_YEAR);
        if (iCurrentWeek == iNewWeek) {
          iCurrentWeekPosition = 4;

        }
        weekdate.week5 = getDateFromWeek(iNewWeek, firstMonday);
        showDateArray.add(4, strPre + dateFormatS.format(fmt.parse(weekdate.week5.get(0))));


        firstMonday.set(Calendar.DAY_OF_MONTH, dates);
        iNewWeek = firstMonday.get(Calendar.WEEK_OF_YEAR);
        if (iCurrentWeek == iNewWeek) {
          iCurrentWeekPosition = 5;

        }
        weekdate.week6 = getDateFromWeek(iNewWeek, firstMonday);
        showDateArray.add(5, strPre + dateFormatS.format(fmt.parse(weekdate.week6.get(0))));


      } else if (firstMonday.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY && dates > 28) {
        // Only a fifth week is added, beginning on the 29th itself, since that day is a Sunday.
        firstMonday.set(Calendar.DAY_OF_MONTH, 29);

        iNewWeek = firstMonday.get(Calendar.WEEK_OF_YEAR);
        if (iCurrentWeek == iNewWeek) {
          iCurrentWeekPosition = 4;

        }
        weekdate.week5 = getDateFromWeek(iNewWeek, firstMonday);
        showDateArray.add(4, strPre + dateFormatS.format(fmt.parse(weekdate.week5.get(0))));


      } else if (firstMonday.get(Calendar.DAY_OF_WEEK) != Calendar.SUNDAY) {
        // In April 2019 the 22nd is a Monday. The 30th, a Tuesday, gives a fifth week
        // ["2019-04-28", "2019-05-04"] that runs into May.
        firstMonday.set(Calendar.DAY_OF_MONTH, dates);

        iNewWeek = firstMonday.get(Calendar.WEEK_OF_YEAR);
        if (iCurrentWeek == iNewWeek) {
          iCurrentWeekPosition = 4;

        }
        weekdate.week5 = getDateFromWeek(iNewWeek, firstMonday);
        showDateArray.add(4, strPre + dateFormatS.format(fmt.parse(weekdate.week5.get(0))));


      }
      // Logs the whole Weekdate as JSON under the tag "Tag".
      Log.e("Tag", "weekly:" + new Gson().toJson(weekdate));

    } catch (Exception e) {
      e.printStackTrace();
    }
    // Returned even after an exception; weeks not reached stay null and showDateArray holds only
    // the labels built so far.
    return weekdate;
  }

  /**
   * Returns exactly two "yyyy-MM-dd" strings: the Sunday of week weekNum in mCal's week year,
   * then the Saturday six days later. For a week starting Sunday 2019-03-03 the list is
   * ["2019-03-03", "2019-03-09"].
   */
  private static ArrayList<String> getDateFromWeek(int weekNum, Calendar mCal) {
    ArrayList<String> dateList = new ArrayList<>();


    SimpleDateFormat fmt = new SimpleDateFormat("yyyy-MM-dd");

    Calendar cal = Calendar.getInstance();
    // The week year is used rather than YEAR because week numbers near New Year can belong to the
    // next year. With Sunday-first weeks and a one-day minimum, 2018-12-30 is in week 1 of week
    // year 2019, and pairing week 1 with 2018 would yield 2017-12-31 instead.
    int weekYear = mCal.getWeekYear();
    // clear() resets every field, time included, so only the week fields set below decide the
    // date. The week rules (Sunday first, the caller's days in week one) are set before
    // WEEK_OF_YEAR so the number is resolved as the caller counted it.
    cal.clear();
    cal.setFirstDayOfWeek(Calendar.SUNDAY);
    cal.setMinimalDaysInFirstWeek(mCal.getMinimalDaysInFirstWeek());
    cal.set(Calendar.DAY_OF_WEEK, Calendar.SUNDAY);
    cal.set(Calendar.YEAR, weekYear);
    cal.set(Calendar.WEEK_OF_YEAR, weekNum);
    dateList.add(fmt.format(cal.getTime()));

    // Six days after the Sunday is the Saturday that closes the same week.
    cal.add(Calendar.DAY_OF_MONTH, 6);
    dateList.add(fmt.format(cal.getTime()));
    return dateList;
  }

  private void setUpToolBar() {
    Toolbar toolbar = findViewById(R.id.toolbar);
    ImageView btnBack = toolbar.findViewById(R.id.btnBack);
    btnBack.setOnClickListener(this);
  }

  @Override
  public void onClick(View v) {
    // The bounce animation runs for every click before dispatching on the view id.
    ConstantMethod.animateBounceViewOnClick(getActivity(), v);
    switch (v.getId()) {
      case (R.id.btnBack):
        onBackPressed();
        break;
      case (R.id.tvAllOver):
        selectType(0);
        break;

      case (R.id.tvWeekly):
        selectType(1);

        break;
      case (R.id.txtSelectDate):

        final Calendar today = Calendar.getInstance();

        // The picker opens on the current year and month.
        MonthPickerDialog.Builder dialog = new MonthPickerDialog.Builder(this, new MonthPickerDialog.OnDateSetListener() {


          @Override
          public void onDateSet(int selectedMonth, int selectedYear) {

            SimpleDateFormat dateFormat = new SimpleDateFormat("MMM, yyyy", Locale.ENGLISH);
            Calendar calendar = Calendar.getInstance();
            // Day 1 is set so that a current day such as the 31st cannot roll a shorter chosen
            // month into the next one; otherwise February would be formatted as "Mar, yyyy".
            calendar.set(Calendar.DAY_OF_MONTH, 1);
            calendar.set(Calendar.MONTH, selectedMonth);
            calendar.set(Calendar.YEAR, selectedYear);
            String shareCodeText = dateFormat.format(calendar.getTime());
            txtSelectDate.setText(shareCodeText);
            iMonth = selectedMonth;
            iYear = selectedYear;
            // Only the weekly ranking is reloaded. onDateSet leaves iSelectedType unchanged, and
            // txtSelectDate is visible only on the weekly tab.
            callApiGetWeeklyTriviaRanking();
          }


        }, today.get(Calendar.YEAR), today.get(Calendar.MONTH));

        // The builder is given 2019 to the current year and January to the current month as
        // bounds; the month-change and year-change listeners do nothing.
        dialog.setActivatedMonth(today.get(Calendar.MONTH)).setMinYear(2019).setActivatedYear(today.get(Calendar.YEAR)).setMaxYear(today.get(Calendar.YEAR)).setMinMonth(Calendar.JANUARY).setTitle("Select Trivia Ranking month")
            .setMonthRange(Calendar.JANUARY, today.get(Calendar.MONTH))
            .setOnMonthChangedListener(new MonthPickerDialog.OnMonthChangedListener() {
              @Override
              public void onMonthChanged(int selectedMonth) {
              }
            }).setOnYearChangedListener(new MonthPickerDialog.OnYearChangedListener() {
          @Override
          public void onYearChanged(int selectedYear) {
          }
        }).build().show();

        break;
    }
  }

  private void selectType(int id) {
    // Set before the request is fired, so the reply is matched against the newly chosen tab.
    iSelectedType = id;
    // Both tabs are first reset to the unselected look; only the chosen one is restyled below.
    tvAllOver.setTextColor(ContextCompat.getColor(this, R.color.light_gray));
    tvWeekly.setTextColor(ContextCompat.getColor(this, R.color.light_gray));

    viewAllOverSelect.setVisibility(View.GONE);
    viewWeeklySelect.setVisibility(View.GONE);

    tvAllOver.setTypeface(fontSFUITextRegular);
    tvWeekly.setTypeface(fontSFUITextRegular);

    if (id == 0) {
      callApiGetTriviaRanking();
      tvAllOver.setTypeface(fontSFUITextSemiBold);
      // The overall tab hides the week label and month selector, and the weekly branch shows them.
      llWeek.setVisibility(View.GONE);
      txtSelectDate.setVisibility(View.GONE);
      viewAllOverSelect.setVisibility(View.VISIBLE);
      tvAllOver.setTextColor(ContextCompat.getColor(this, R.color.text_black));
      txtSelectDate.setVisibility(View.GONE);
    } else {
      callApiGetWeeklyTriviaRanking();

      tvWeekly.setTypeface(fontSFUITextSemiBold);
      viewWeeklySelect.setVisibility(View.VISIBLE);
      llWeek.setVisibility(View.VISIBLE);
      txtSelectDate.setVisibility(View.VISIBLE);
      tvWeekly.setTextColor(ContextCompat.getColor(this, R.color.text_black));
    }

    // Keeps one page on each side of the current one alive.
    viewPager.setOffscreenPageLimit(1);
  }

  @Override
  public void onRefresh(SwipyRefreshLayoutDirection direction) {
  }

  /**
   * The overall ranking is a single page created with type 0.
   */
  private void addTabs(ArrayList<RankingObject> rankingObjectArrayList) {
    ViewPagerAdapter sts_viewPagerAdapter = new ViewPagerAdapter(getSupportFragmentManager());
    sts_viewPagerAdapter.addFrag(STSTriviaRankingFragment.newInstance(0, rankingObjectArrayList), "");
    viewPager.setAdapter(sts_viewPagerAdapter);

  }

  private void addTabsWeekly(TriviaWeeklyRankingObject.Week week) {
    // Shows the first week's label until setCurrentItem moves the pager and onPageSelected updates
    // it.
    txtWeek.setText(showDateArray.get(0));
    ViewPagerAdapter sts_viewPagerAdapter = new ViewPagerAdapter(getSupportFragmentManager());
    // Weeks one to four always get a page of type 1; only weeks five and six are optional.
    sts_viewPagerAdapter.addFrag(STSTriviaRankingFragment.newInstance(1, week.getWeek1()), "");
    sts_viewPagerAdapter.addFrag(STSTriviaRankingFragment.newInstance(1, week.getWeek2()), "");
    sts_viewPagerAdapter.addFrag(STSTriviaRankingFragment.newInstance(1, week.getWeek3()), "");
    sts_viewPagerAdapter.addFrag(STSTriviaRankingFragment.newInstance(1, week.getWeek4()), "");
    // A fifth or sixth page is added only when the server sends week5 or week6.
    if (week.getWeek5() != null) {
      sts_viewPagerAdapter.addFrag(STSTriviaRankingFragment.newInstance(1, week.getWeek5()), "");
    }
    if (week.getWeek6() != null) {
      sts_viewPagerAdapter.addFrag(STSTriviaRankingFragment.newInstance(1, week.getWeek6()), "");

    }
    viewPager.setAdapter(sts_viewPagerAdapter);
    // Removes the listener from any earlier weekly load, so only one listener updates txtWeek.
    viewPager.clearOnPageChangeListeners();
    viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
      @Override
      public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

      }

      @Override
      public void onPageSelected(int position) {

        // position indexes showDateArray, so the page count must not exceed the four to six labels
        // built by getWeeksOfMonth.
        txtWeek.setText(showDateArray.get(position));
      }

      @Override
      public void onPageScrollStateChanged(int state) {
      }
    });
    // Opens the week that contains today, or the first week for any other month, with a smooth
    // scroll.
    viewPager.setCurrentItem(iCurrentWeekPosition, true);


  }

  /**
   * Holds prebuilt fragments and titles in two parallel lists, where index i of each describes
   * page i. A new adapter is made for every load rather than updating an existing one.
   */
  class ViewPagerAdapter extends FragmentStatePagerAdapter {
    private final List<Fragment> mFragmentList = new ArrayList<>();
    private final List<String> mFragmentTitleList = new ArrayList<>();

    public ViewPagerAdapter(FragmentManager manager) {
      super(manager);
    }

    @Override
    public Fragment getItem(int position) {
      return mFragmentList.get(position);
    }

    @Override
    public int getCount() {
      return mFragmentList.size();
    }

    /**
     * Pages are added only before the adapter is set on the pager, and addFrag does not call
     * notifyDataSetChanged.
     */
    public void addFrag(Fragment fragment, String title) {
      mFragmentList.add(fragment);
      mFragmentTitleList.add(title);
    }

    @Override
    public CharSequence getPageTitle(int position) {
      // Every title is the empty string passed by addTabs and addTabsWeekly.
      return mFragmentTitleList.get(position);
    }

  }

  @Override
  public void onBackPressed() {
    // The exit animation mirrors the enter transition set in onCreate.
    finish();
    overridePendingTransition(R.anim.translate, R.anim.left_to_right_simple);
  }

  /**
   * With true, shows the loading layout with its loading text and dots; with false, hides the
   * whole layout. In the false case the text is switched to the no-trivia string while hidden, and
   * onResponse may show the layout again with the no-ranking message.
   */
  private void showLoader(boolean isShow) {

    //show loading layout
    layoutTriviaLoading.setVisibility((isShow) ? View.VISIBLE : View.GONE);
    textLoadText.setText(getString((isShow) ? R.string.STS_LOAD_TRIVIA : R.string.STS_NO_TRIVIA));

    textLoadText.setVisibility((isShow) ? View.VISIBLE : View.GONE);
    textLoadDots.setVisibility((!isShow) ? View.GONE : View.VISIBLE);
  }

  /**
   * Holds the week date pairs set on the weekly request, with null fields for weeks a month lacks.
   * Visibility ANY lets Jackson read the package-private fields, and Gson serializes them for the
   * log line.
   */
  @JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.ANY)
  public class Weekdate {
    ArrayList<String> week1;
    ArrayList<String> week2;
    ArrayList<String> week3;
    ArrayList<String> week4;
    ArrayList<String> week5;
    ArrayList<String> week6;
  }

  /**
   * Returns the activity itself as the Context passed to helpers and dialogs.
   */
  private Context getActivity() {
    return this;
  }


}
