/*
 * Shows a horizontal date strip covering the past month up to today, with two actions for the
 * chosen day. Start fetches that day's trivia questions and, if any come back, opens
 * STSTriviaQuestionActivity with them. Ranking opens STSTriviaRankingActivity directly. Both
 * actions read the selected date at click time and pass it on as a display string and a server
 * string. Visibility in the parent tab drives a timed analytics event, using the same lifecycle
 * and hint checks as STSTrendingFragment.
 */
package com.bridebex.sts.fragment.sts;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bridebex.sts.R;
import com.bridebex.sts.activity.sts.STSTriviaQuestionActivity;
import com.bridebex.sts.activity.sts.STSTriviaRankingActivity;
import com.bridebex.sts.baseclass.BaseFragment;
import com.bridebex.sts.constant.ConstantMethod;
import com.bridebex.sts.constant.STSConstant;
import com.bridebex.sts.helper.AppProgressLoader;
import com.bridebex.sts.helper.alertViews.AlertPopUP;
import com.bridebex.sts.horizontalcalendar.HorizontalCalendar;
import com.bridebex.sts.horizontalcalendar.HorizontalCalendarView;
import com.bridebex.sts.horizontalcalendar.utils.HorizontalCalendarListener;
import com.bridebex.sts.ws.helper.WebserviceResponse;
import com.bridebex.sts.ws.helper.WebserviceWrapper;
import com.bridebex.sts.ws.model.RequestObject;
import com.bridebex.sts.ws.model.TriviaQuestionObject;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import org.json.JSONObject;

/**
 * <h1>STSTriviaFragment</h1>
 */

public class STSTriviaFragment extends BaseFragment implements View.OnClickListener, WebserviceResponse {

    private View mainView;
    private Typeface fontOpenSansRegular;
    /**
     * Built fresh in callApiGetQuestion, so it stays null until the first Start tap; onDetach
     * checks for that.
     */
    WebserviceWrapper webserviceWrapper;

    private HorizontalCalendar horizontalCalendar;
    /**
     * Both strings are refreshed in onClick from the selected date, and onResponse reads them
     * later when it builds the question intent.
     */
    private String vSelectedDate = "";
    private String vServerDate = "";

    public static STSTriviaFragment newInstance() {
        STSTriviaFragment fragment = new STSTriviaFragment();
        return fragment;
    }

    public STSTriviaFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        setHasOptionsMenu(true);
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        mainView = inflater.inflate(R.layout.fragment_sts_trivia, container, false);
        fontOpenSansRegular = ConstantMethod.setCustomFont(getActivity(), "OpenSans-Regular.ttf");
        return mainView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        JSONObject properties = new JSONObject();
        try {
            // Tracked on every view creation with empty properties; an exception from the
            // analytics call is printed and does not stop initView.
            mixpanel.track("Trivia Tab", properties);
        } catch (Exception e) {
            e.printStackTrace();
        }
        initView();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

    }

    @Override
    public void onDetach() {
        super.onDetach();
        if (webserviceWrapper != null)
            webserviceWrapper.cancelRequestQueue(getClass().getName());
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    private void initView() {
        setHorizantalCalendar();
        TextView tvStart = (TextView) mainView.findViewById(R.id.tvStart);
        TextView tvTriviaRanking = (TextView) mainView.findViewById(R.id.tvTriviaRanking);
        tvStart.setOnClickListener(this);
        tvTriviaRanking.setOnClickListener(this);
    }

    /**
     * The strip runs from one month before today up to today, seven dates across, with today
     * preselected.
     */
    private void setHorizantalCalendar() {
        Calendar startDate = Calendar.getInstance();
        startDate.add(Calendar.MONTH, -1);
        Calendar endDate = Calendar.getInstance();
        horizontalCalendar = new HorizontalCalendar.Builder(mainView, R.id.calendarView)
                .range(startDate, endDate)
                .datesNumberOnScreen(7)
                .defaultSelectedDate(Calendar.getInstance())
                .configure()
                .textSize(12f, 12f, 14f)
                .end()
                .build();
        // The selection is read from horizontalCalendar in onClick, so these callbacks need no
        // body.
        horizontalCalendar.setCalendarListener(new HorizontalCalendarListener() {
            @Override
            public void onDateSelected(Calendar date, int position) {

            }

            @Override
            public void onCalendarScroll(HorizontalCalendarView calendarView, int dx, int dy) {

            }

            @Override
            public boolean onDateLongClicked(Calendar date, int position) {
                return true;
            }
        });
    }

    @Override
    public void onClick(View view) {
        // Both buttons share this handler. The dates are formatted before the switch, so both
        // paths send the same values.
        Calendar selected = horizontalCalendar.getSelectedDate();
        vSelectedDate = new SimpleDateFormat("MMM dd, yyyy", Locale.ENGLISH).format(selected.getTime());
        // Parts are not zero-padded, and the month comes from getMonth. For example, a
        // Calendar.MONTH of 2 with day 5 gives "<year>-3-5".
        vServerDate = getYear(selected) + "-" + getMonth(selected) + "-" + getDay(selected);

        switch (view.getId()) {
            case R.id.tvStart:
                callApiGetQuestion();
                break;

            case R.id.tvTriviaRanking:
                try {
                    Intent intent = new Intent(getActivity(), STSTriviaRankingActivity.class);
                    intent.putExtra(STSTriviaRankingActivity.ARG_DATE, vSelectedDate);
                    intent.putExtra(STSTriviaRankingActivity.ARG_SERVER_DATE, vServerDate);
                    // The selected day is also passed as epoch milliseconds.
                    intent.putExtra(STSTriviaRankingActivity.ARG_CAL_DATE, selected.getTimeInMillis());
                    startActivity(intent);
                } catch (Exception e) {

                }
                break;
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        if (mIsVisibleToUser) {
            if (getParentFragment() instanceof STSTabBaseFragment
                    && ((STSTabBaseFragment) getParentFragment()).isVisibleParent) {
                onVisible();
            }
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (mIsVisibleToUser) {
            if (getParentFragment() instanceof STSTabBaseFragment
                    && ((STSTabBaseFragment) getParentFragment()).isVisibleParent) {
                onInVisible();
            }
        }
    }

    protected boolean mIsVisibleToUser;
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        this.mIsVisibleToUser = isVisibleToUser;
        if (isResumed()) // fragment have created
        {
            if (getParentFragment() instanceof STSTabBaseFragment
                    && ((STSTabBaseFragment) getParentFragment()).isVisibleParent) {
                if (mIsVisibleToUser) {
                    onVisible();
                } else {
                    onInVisible();
                }
            }
        }
    }

    boolean isVisible = false;

    /**
     * Starts a Mixpanel timer that the track call in onInVisible closes. The isVisible flag keeps
     * start and end paired across the lifecycle and hint paths.
     */
    public void onVisible() {
        if (!isVisible) {
            isVisible = true;
            if (mixpanel != null)
                mixpanel.timeEvent("STS Invitations Tab");
        }
    }

    public void onInVisible() {
        if (isVisible) {
            isVisible = false;
            if (mixpanel != null)
                mixpanel.track("STS Invitations Tab");
        }
    }

    private String getDay(Calendar calendar) {
        return String.valueOf(calendar.get(Calendar.DAY_OF_MONTH));
    }

    /**
     * Adds 1 because Calendar.MONTH counts from 0.
     */
    private String getMonth(Calendar calendar) {
        return String.valueOf(calendar.get(Calendar.MONTH) + 1);
    }

    private String getYear(Calendar calendar) {
        return String.valueOf(calendar.get(Calendar.YEAR));
    }

    /**
     * Asks for the non-bonus (isbonus 0) questions of the selected day, with this fragment as the
     * callback of a new wrapper. The progress dialog stays up until a response callback dismisses
     * it. When offline, only an alert is shown.
     */
    private void callApiGetQuestion() {
        if (ConstantMethod.isConnected(getActivity())) {
            AppProgressLoader.showInView(getActivity(), "", true);
            RequestObject requestObject = new RequestObject();
            requestObject.setUser_id(ConstantMethod.getPreference(getActivity(), "k_logged_in_user"));
            requestObject.setQdate(vServerDate);
            requestObject.setIsbonus(0);
            webserviceWrapper = new WebserviceWrapper(getActivity(), this);
            webserviceWrapper.addOrCallRequest("GetTriviaQuestion", 1, requestObject, TriviaQuestionObject.class, getClass().getName(), null, WebserviceWrapper.WebserviceCallType.PARALLEL);
        } else {
            AlertPopUP.showAlertCustom(getActivity(), getActivity().getString(R.string.ALT_CONNECTIVITY_PROBLEM), getActivity().getString(R.string.ALT_OFFLINE), getActivity().getString(R.string.ALT_OK), null, true, null);
        }
    }

    @Override
    public void onResponse(String requestCode, Object responseObjectInstance) {
        // Only GetTriviaQuestion is sent from this fragment, so requestCode is not checked and the
        // reply is cast straight to TriviaQuestionObject.
        TriviaQuestionObject responseObject = (TriviaQuestionObject) responseObjectInstance;

        AppProgressLoader.dismiss(getActivity());

        // The question activity opens only for a successful reply holding at least one question. A
        // null reply, a failure status or an empty list each show the no-trivia alert.
        if (responseObject != null && responseObject.getStatus() == STSConstant.ResponseStatus.SUCCESS && responseObject.getData() != null && responseObject.getData().size() != 0) {
            Intent intent = new Intent(getActivity(), STSTriviaQuestionActivity.class);
            intent.putExtra(STSTriviaQuestionActivity.ARG_DATE, vSelectedDate);
            intent.putExtra(STSTriviaQuestionActivity.ARG_SERVER_DATE, vServerDate);
            intent.putExtra(STSTriviaQuestionActivity.ARG_BONUS, 0);
            intent.putExtra(STSTriviaQuestionActivity.ARG_QUESTION, responseObject.getData());
            startActivity(intent);
        } else {
            AlertPopUP.showAlertCustom(getActivity(), getString(R.string.ranking), getString(R.string.STS_NO_TRIVIA),
                    getString(R.string.ALT_OK), null, true, null);
        }
    }

    @Override
    public void onErrorResponse(String requestCode, Exception e, String errorMessage) {
        AppProgressLoader.dismiss(getActivity());
        // Uses the server's message when one is given, otherwise the same no-trivia text as an
        // empty reply.
        AlertPopUP.showAlertCustom(getActivity(), getString(R.string.ranking),
                errorMessage != null ? errorMessage : getString(R.string.STS_NO_TRIVIA),
                getString(R.string.ALT_OK), null, true, null);
    }
}
