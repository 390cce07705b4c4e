/*
 * Steps a user through a list of trivia questions one at a time, each with a 15-second countdown,
 * and reports each answer to the server before showing the next. The question list comes either
 * from the launching Intent or, when the bonus flag is 1, from a "GetTriviaQuestion" request
 * answered in onResponse. setQuestion shows the question at iQuestionNumber, logs an attempt,
 * resets the selection and starts the timer. The answer is sent by callApiSaveAnswer, either from
 * the Next button or when the timer runs out. Each "SaveTriviaAnswer" response advances
 * iQuestionNumber and either shows the next question or opens the success screen with the date,
 * server date and bonus flag.
 */
package com.bridebex.sts.activity.sts;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.bridebex.sts.R;
import com.bridebex.sts.baseclass.BaseActivity;
import com.bridebex.sts.constant.ConstantMethod;
import com.bridebex.sts.constant.STSConstant;
import com.bridebex.sts.helper.AppProgressLoader;
import com.bridebex.sts.helper.DotsTextView;
import com.bridebex.sts.helper.alertViews.AlertPopUP;
import com.bridebex.sts.helper.loadMore.SwipyRefreshLayout;
import com.bridebex.sts.helper.loadMore.SwipyRefreshLayoutDirection;
import com.bridebex.sts.ws.helper.WebserviceResponse;
import com.bridebex.sts.ws.helper.WebserviceWrapper;
import com.bridebex.sts.ws.model.QuestionObject;
import com.bridebex.sts.ws.model.RequestObject;
import com.bridebex.sts.ws.model.TriviaAnswerObject;
import com.bridebex.sts.ws.model.TriviaQuestionObject;

import github.nisrulz.stackedhorizontalprogressbar.StackedHorizontalProgressBar;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class STSTriviaQuestionActivity extends BaseActivity implements View.OnClickListener, SwipyRefreshLayout.OnRefreshListener, WebserviceResponse {

    private WebserviceWrapper webserviceWrapper;

    private TextView toolbarTitle, txtSelectDate, tvQuestionCounter, tvQuestion, tvTime;
    private RadioGroup radioGroup;
    private RadioButton rbQuestion1, rbQuestion2, rbQuestion3, rbQuestion4, rbQuestion5, rbQuestion6;
    private LinearLayout llMainView, layoutTriviaLoading;
    private TextView textLoadText;

    private String selectedDate;

    private Typeface fontSFUITextSemiBold, fontSFUITextRegular;

    /**
     * Index into the current question's answer list chosen through the radio group, 0 to 4, or -1
     * while nothing is chosen. Next refuses to submit at -1, and a timeout at -1 sends answer id
     * "0".
     */
    private int iSelectAnswer = -1;
    /**
     * Despite its name, holds the whole seconds remaining at the latest timer tick;
     * callApiSaveAnswer turns it into elapsed seconds.
     */
    private long timeTaken = 0;
    /**
     * One-based position of the shown question, so the list index is always iQuestionNumber - 1.
     * It grows only when a save response arrives.
     */
    private int iQuestionNumber = 1;
    /**
     * Length of each question's countdown in milliseconds, also divided by 1000 to get the
     * 15-second total used when computing time spent.
     */
    private final int iTotalTime = 15000;
    /**
     * Intent extra keys read in initView; ARG_QUESTION must carry a Serializable ArrayList of
     * QuestionObject.
     */
    public static String ARG_DATE = "ARG_DATE";
    public static String ARG_QUESTION = "ARG_QUESTION";
    public static String ARG_BONUS = "ARG_BONUS";
    public static String ARG_SERVER_DATE = "ARG_SERVER_DATE";
    /**
     * Date string sent as qdate in the question request and forwarded to the success screen, while
     * selectedDate is what is displayed and tracked.
     */
    private String serverSendDate;

    private DotsTextView textLoadDots;
    private ArrayList<QuestionObject> questionObjects;

    private CountDownTimer countDownTimer;
    /**
     * A value of 1 makes the screen fetch its questions from the server instead of reading them
     * from the Intent. It is sent with that request and passed on to the success screen.
     */
    private int iBonus = 0;
    private StackedHorizontalProgressBar stackedHorizontalProgressBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sts_trivia_question);
        overridePendingTransition(R.anim.right_to_left_simple, R.anim.translate);

        fontSFUITextRegular = ConstantMethod.setCustomFont(getActivity(), "SFUIText_Regular.otf");
        fontSFUITextSemiBold = ConstantMethod.setCustomFont(getActivity(), "SFUIText_Semibold.otf");

        webserviceWrapper = new WebserviceWrapper(getActivity(), this);

        // initView reads the Intent extras, so selectedDate must be set before the analytics event
        // below uses it.
        initView();

        JSONObject properties = new JSONObject();
        try {
            properties.put("Trivia For Date", selectedDate);
            mixpanel.track("Accessed Trivia", properties);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (countDownTimer != null)
            countDownTimer.cancel();
        if (webserviceWrapper != null) {
            // Every request in this class is added with the class name as its tag, and the same
            // tag is passed here to cancel this screen's queue.
            webserviceWrapper.cancelRequestQueue(getClass().getName());
        }
    }

    private void initView() {
        setUpToolBar();
        selectedDate = getIntent().getStringExtra(ARG_DATE);
        serverSendDate = getIntent().getStringExtra(ARG_SERVER_DATE);
        // Unchecked cast: the extra must be an ArrayList of QuestionObject or absent. When it is
        // absent, non-bonus sessions show the no-trivia message.
        questionObjects = (ArrayList<QuestionObject>) getIntent().getSerializableExtra(ARG_QUESTION);
        iBonus = getIntent().getIntExtra(ARG_BONUS, 0);
        Log.e("Tag", "Question iBonus=>" + iBonus);

        toolbarTitle = findViewById(R.id.toolbarTitle);
        txtSelectDate = findViewById(R.id.txtSelectDate);
        tvQuestionCounter = findViewById(R.id.tvQuestionCounter);
        tvQuestion = findViewById(R.id.tvQuestion);
        tvTime = findViewById(R.id.tvTime);

        txtSelectDate.setTypeface(fontSFUITextRegular);
        tvQuestionCounter.setTypeface(fontSFUITextRegular);

        tvQuestion.setTypeface(fontSFUITextSemiBold);
        tvTime.setTypeface(fontSFUITextSemiBold);

        llMainView = (LinearLayout) findViewById(R.id.llMainView);
        radioGroup = (RadioGroup) findViewById(R.id.radioGroup);
        rbQuestion1 = (RadioButton) findViewById(R.id.rbQuestion1);
        rbQuestion2 = (RadioButton) findViewById(R.id.rbQuestion2);
        rbQuestion3 = (RadioButton) findViewById(R.id.rbQuestion3);
        rbQuestion4 = (RadioButton) findViewById(R.id.rbQuestion4);
        rbQuestion5 = (RadioButton) findViewById(R.id.rbQuestion5);
        rbQuestion6 = (RadioButton) findViewById(R.id.rbQuestion6);

        rbQuestion1.setTypeface(fontSFUITextSemiBold);
        rbQuestion2.setTypeface(fontSFUITextSemiBold);
        rbQuestion3.setTypeface(fontSFUITextSemiBold);
        rbQuestion4.setTypeface(fontSFUITextSemiBold);
        rbQuestion5.setTypeface(fontSFUITextSemiBold);

        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Each of the first five buttons maps to the answer index at the same position.
                // rbQuestion6 matches no case, so checking it, as setQuestion does, leaves
                // iSelectAnswer untouched.
                if (checkedId != -1) {
                    switch (checkedId) {
                        case R.id.rbQuestion1:
                            iSelectAnswer = 0;
                            break;
                        case R.id.rbQuestion2:
                            iSelectAnswer = 1;
                            break;
                        case R.id.rbQuestion3:
                            iSelectAnswer = 2;
                            break;
                        case R.id.rbQuestion4:
                            iSelectAnswer = 3;
                            break;
                        case R.id.rbQuestion5:
                            iSelectAnswer = 4;
                            break;
                    }
                }

            }
        });

        stackedHorizontalProgressBar = findViewById(R.id.progress);

        layoutTriviaLoading = (LinearLayout) findViewById(R.id.layoutTriviaLoading);
        textLoadText = (TextView) findViewById(R.id.textLoadText);
        textLoadDots = (DotsTextView) findViewById(R.id.textLoadDots);

        final LinearLayout llNext = (LinearLayout) findViewById(R.id.llNext);


        txtSelectDate.setText(selectedDate);

        llNext.setOnClickListener(this);
        toolbarTitle.setOnClickListener(this);

        // Bonus sessions wait for the server. Otherwise a missing or empty list leaves the loading
        // layout visible with only the no-trivia text, and the main view is never shown.
        if (iBonus == 1) {
            callApiGetQuestion();
        } else {
            if (questionObjects != null && questionObjects.size() != 0) {
                layoutTriviaLoading.setVisibility(View.GONE);
                llMainView.setVisibility(View.VISIBLE);
                setQuestion();
            } else {
                layoutTriviaLoading.setVisibility(View.VISIBLE);
                textLoadText.setVisibility(View.VISIBLE);
                textLoadDots.setVisibility(View.GONE);
                textLoadText.setText(getString(R.string.STS_NO_TRIVIA));
            }
        }
    }

    private void setUpToolBar() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        ImageView btnBack = (ImageView) toolbar.findViewById(R.id.btnBack);
        btnBack.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Both click targets bounce first. toolbarTitle is registered with this listener but has
        // no case, so a tap on it only animates.
        ConstantMethod.animateBounceViewOnClick(getActivity(), view);
        switch (view.getId()) {
            case R.id.btnBack:
                onBackPressed();
                break;
            case R.id.llNext:
                // A selection is required before submitting by hand. The timer is cancelled first
                // so its onFinish cannot send a second save for the same question.
                if (iSelectAnswer == -1) {
                    Toast.makeText(this, "Please select an answer!", Toast.LENGTH_SHORT).show();
                } else {
                    if (countDownTimer != null)
                        countDownTimer.cancel();
                    callApiSaveAnswer(true);
                }
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Cancelled before finishing so a pending onFinish does not send a save after the screen
        // closes.
        if (countDownTimer != null)
            countDownTimer.cancel();

        finish();
        overridePendingTransition(R.anim.translate, R.anim.left_to_right_simple);
    }

    @Override
    public void onResponse(String requestName, Object object) {
        // A null result for any request name shows the generic error alert instead.
        if (object != null) {
            switch (requestName) {
                case "GetTriviaQuestion":
                    showLoader(false);
                    TriviaQuestionObject triviaResponse = (TriviaQuestionObject) object;
                    // Success needs a SUCCESS status and a non-empty data list. Anything else
                    // shows the no-trivia message inside the loading layout.
                    if (triviaResponse != null && triviaResponse.getStatus() == STSConstant.ResponseStatus.SUCCESS && triviaResponse.getData() != null && triviaResponse.getData().size() != 0) {
                        layoutTriviaLoading.setVisibility(View.GONE);
                        llMainView.setVisibility(View.VISIBLE);

                        questionObjects = triviaResponse.getData();
                        setQuestion();
                    } else {
                        layoutTriviaLoading.setVisibility(View.VISIBLE);
                        textLoadText.setVisibility(View.VISIBLE);
                        textLoadDots.setVisibility(View.GONE);
                        textLoadText.setText(getString(R.string.STS_NO_TRIVIA));
                    }
                    Log.e("Tag", "Response=>" + triviaResponse);
                    break;
                case "SaveTriviaAnswer":
                    AppProgressLoader.dismiss(getActivity());

                    // The count advances before the check: with 3 questions, the third save
                    // response makes iQuestionNumber 4, which exceeds the size and ends the
                    // session.
                    iQuestionNumber = iQuestionNumber + 1;
                    if (iQuestionNumber <= questionObjects.size()) {
                        setQuestion();
                    } else {

                        JSONObject properties = new JSONObject();
                        try {
                            properties.put("Trivia For Date", selectedDate);
                            mixpanel.track("Completed Trivia", properties);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                        // The activity finishes right after launching the success screen, so it is
                        // removed from the back stack.
                        Intent intentRedeem = new Intent(getActivity(), STSTriviaSuccessActivity.class);
                        intentRedeem.putExtra(STSTriviaSuccessActivity.ARG_DATE, selectedDate);
                        intentRedeem.putExtra(STSTriviaSuccessActivity.ARG_SERVER_DATE, serverSendDate);
                        intentRedeem.putExtra(STSTriviaSuccessActivity.ARG_BONUS, iBonus);
                        startActivity(intentRedeem);
                        finish();
                    }
                    break;
                // Attempt and result responses only dismiss the progress overlay; their contents
                // are not read.
                case "SaveTriviaAttempt":
                    AppProgressLoader.dismiss(getActivity());
                    break;
                case "GetTriviaResult":
                    AppProgressLoader.dismiss(getActivity());
                    break;
            }
        } else {
            AlertPopUP.showAlertCustom(getActivity(), null, getString(R.string.ALT_ERROR_MESSAGE), getString(R.string.ALT_OK), null, true, null);
        }
    }

    @Override
    public void onErrorResponse(String sessionId, Exception e, String message) {
        // Either kind of request may fail, so both the inline loader and the progress overlay are
        // hidden.
        showLoader(false);
        AppProgressLoader.dismiss(getActivity());
        AlertPopUP.showAlertCustom(getActivity(), null, getString(R.string.ALT_ERROR_MESSAGE), getString(R.string.ALT_OK), null, true, null);
    }

    private void callApiGetQuestion() {
        if (ConstantMethod.isConnected(getActivity())) {
            showLoader(true);
            RequestObject requestObject = new RequestObject();
            requestObject.setUser_id(ConstantMethod.getPreference(getActivity(), "k_logged_in_user"));
            requestObject.setQdate(serverSendDate);
            requestObject.setIsbonus(iBonus);

            // A fresh wrapper is made for each request and tagged with the class name, matching
            // the tag onDestroy cancels.
            WebserviceWrapper webserviceWrapper = new WebserviceWrapper(getActivity(), this);
            webserviceWrapper.addOrCallRequest("GetTriviaQuestion", 1, requestObject, TriviaQuestionObject.class, getClass().getName(), null, WebserviceWrapper.WebserviceCallType.PARALLEL);
        } else {
            AlertPopUP.showAlertCustom(getActivity(), getActivity().getString(R.string.ALT_CONNECTIVITY_PROBLEM), getActivity().getString(R.string.ALT_OFFLINE), getActivity().getString(R.string.ALT_OK), null, true, null);
        }
    }

    private void setQuestion() {
        // Callers keep iQuestionNumber within 1 to size before calling, since the index below is
        // not checked here.
        if(questionObjects!=null && questionObjects.size()!=0) {
            // An attempt is logged for each question as soon as it is shown, before the user
            // answers.
            callApiAttempt();

            QuestionObject questionObject = questionObjects.get(iQuestionNumber - 1);
            toolbarTitle.setText(questionObject.getSports_name());

            // rbQuestion6 is checked to clear the visible answer choices
            rbQuestion1.setChecked(false);
            rbQuestion2.setChecked(false);
            rbQuestion3.setChecked(false);
            rbQuestion4.setChecked(false);
            rbQuestion5.setChecked(false);
            rbQuestion6.setChecked(true);
            // Choices a former question showed are hidden; the ones this question has are shown below.
            for (RadioButton rb : new RadioButton[]{rbQuestion1, rbQuestion2, rbQuestion3, rbQuestion4, rbQuestion5}) rb.setVisibility(View.GONE);

            // Reset after the checked-state changes above, so no listener callback they trigger
            // can leave a stale index from the previous question.
            iSelectAnswer = -1;


            // Progress counts questions already answered: on question 2 of 5, max is 5, progress
            // is 1 and secondary progress fills all 5.
            stackedHorizontalProgressBar.setMax(questionObjects.size());
            stackedHorizontalProgressBar.setProgress(iQuestionNumber - 1);
            stackedHorizontalProgressBar.setSecondaryProgress(questionObjects.size());
            stackedHorizontalProgressBar.setVisibility(View.VISIBLE);

            tvQuestionCounter.setText(iQuestionNumber + " of " + questionObjects.size());
            tvQuestion.setText(questionObject.getQuestion_title());

            // Only lists of 1 to 5 answers fill buttons, the first N in order. An empty list, or
            // one of six or more, leaves every choice hidden.
            if (questionObject.getAnswer() != null && questionObject.getAnswer().size() != 0) {
                if (questionObject.getAnswer().size() == 5) {
                    rbQuestion1.setText(questionObject.getAnswer().get(0).getAns_title());
                    rbQuestion2.setText(questionObject.getAnswer().get(1).getAns_title());
                    rbQuestion3.setText(questionObject.getAnswer().get(2).getAns_title());
                    rbQuestion4.setText(questionObject.getAnswer().get(3).getAns_title());
                    rbQuestion5.setText(questionObject.getAnswer().get(4).getAns_title());

                    rbQuestion1.setVisibility(View.VISIBLE);
                    rbQuestion2.setVisibility(View.VISIBLE);
                    rbQuestion3.setVisibility(View.VISIBLE);
                    rbQuestion4.setVisibility(View.VISIBLE);
                    rbQuestion5.setVisibility(View.VISIBLE);
                } else if (questionObject.getAnswer().size() == 4) {
                    rbQuestion1.setText(questionObject.getAnswer().get(0).getAns_title());
                    rbQuestion2.setText(questionObject.getAnswer().get(1).getAns_title());
                    rbQuestion3.setText(questionObject.getAnswer().get(2).getAns_title());
                    rbQuestion4.setText(questionObject.getAnswer().get(3).getAns_title());

                    rbQuestion1.setVisibility(View.VISIBLE);
                    rbQuestion2.setVisibility(View.VISIBLE);
                    rbQuestion3.setVisibility(View.VISIBLE);
                    rbQuestion4.setVisibility(View.VISIBLE);
                } else if (questionObject.getAnswer().size() == 3) {
                    rbQuestion1.setText(questionObject.getAnswer().get(0).getAns_title());
                    rbQuestion2.setText(questionObject.getAnswer().get(1).getAns_title());
                    rbQuestion3.setText(questionObject.getAnswer().get(2).getAns_title());

                    rbQuestion1.setVisibility(View.VISIBLE);
                    rbQuestion2.setVisibility(View.VISIBLE);
                    rbQuestion3.setVisibility(View.VISIBLE);
                } else if (questionObject.getAnswer().size() == 2) {
                    rbQuestion1.setText(questionObject.getAnswer().get(0).getAns_title());
                    rbQuestion2.setText(questionObject.getAnswer().get(1).getAns_title());

                    rbQuestion1.setVisibility(View.VISIBLE);
                    rbQuestion2.setVisibility(View.VISIBLE);
                } else if (questionObject.getAnswer().size() == 1) {
                    rbQuestion1.setText(questionObject.getAnswer().get(0).getAns_title());

                    rbQuestion1.setVisibility(View.VISIBLE);
                }
            }

            // Any previous timer is cancelled so only one countdown can reach onFinish for the
            // current question.
            if (countDownTimer != null) {
                countDownTimer.cancel();
            }
            countDownTimer = null;
            countDownTimer = new CountDownTimer(iTotalTime, 1000) {

                public void onTick(long millisUntilFinished) {

                    // Integer division floors the remaining time, so 14600 ms gives 14. Values
                    // under 10 get a leading zero, so 7 shows as 00:07.
                    long iSec = (millisUntilFinished / 1000);
                    timeTaken = iSec;

                    if (iSec < 10)
                        tvTime.setText("00:" + "0" + iSec);
                    else {
                        tvTime.setText("00:" + iSec);
                    }

                }

                public void onFinish() {
                    // A timeout submits with isAnswer false. A checked choice's id is still sent
                    // but scored as not right; with no choice, the answer id is "0".
                    callApiSaveAnswer(false);
                }

            };
            countDownTimer.start();
        }
    }

    private void showLoader(boolean show) {
        // Also serves as the inline loader for the question fetch. When hidden, it leaves the
        // no-trivia text set but invisible.
        layoutTriviaLoading.setVisibility(show ? View.VISIBLE : View.GONE);
        textLoadText.setText(getString(show ? R.string.STS_LOAD_TRIVIA : R.string.STS_NO_TRIVIA));
        textLoadText.setVisibility(show ? View.VISIBLE : View.GONE);
        textLoadDots.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    private void callApiSaveAnswer(boolean isAnswer) {
        if (ConstantMethod.isConnected(getActivity())) {
            try {
                // The overlay stays up until the SaveTriviaAnswer response or an error dismisses
                // it.
                AppProgressLoader.showInView(getActivity(), "", true);
                QuestionObject questionObject = questionObjects.get(iQuestionNumber - 1);
                String answerId;
                String right_Ans;
                if (iSelectAnswer != -1) {
                    // iSelectAnswer indexes the same answer list that filled the buttons, so
                    // button n maps to answer n - 1.
                    answerId = questionObject.getAnswer().get(iSelectAnswer).getId();
                    right_Ans = questionObject.getAnswer().get(iSelectAnswer).getRight_ans();
                } else {
                    answerId = "0";
                    right_Ans = "0";
                }

                // A timed-out answer is never counted as right
                if (!isAnswer)
                    right_Ans = "0";

                // Elapsed seconds are the total minus the remaining seconds at the last tick, plus
                // one: with 12 seconds left, 15 - 12 + 1 = 4.
                long timeRem = iTotalTime / 1000;
                long timeTakenSend = (timeRem - timeTaken) + 1;

                RequestObject requestObject = new RequestObject();
                requestObject.setUser_id(ConstantMethod.getPreference(getActivity(), "k_logged_in_user"));
                requestObject.setQid(questionObject.getId());
                requestObject.setAnsid(answerId);
                requestObject.setRight_ans(right_Ans);
                requestObject.setTimetake("" + timeTakenSend);

                WebserviceWrapper webserviceWrapper = new WebserviceWrapper(getActivity(), this);
                webserviceWrapper.addOrCallRequest("SaveTriviaAnswer", 1, requestObject, TriviaAnswerObject.class, getClass().getName(), null, WebserviceWrapper.WebserviceCallType.PARALLEL);
            } catch (Exception e) {
                Log.e("Tag", "Error=>" + e.getMessage());
            }
        } else {
            AlertPopUP.showAlertCustom(getActivity(), getActivity().getString(R.string.ALT_CONNECTIVITY_PROBLEM), getActivity().getString(R.string.ALT_OFFLINE), getActivity().getString(R.string.ALT_OK), null, true, null);
        }
    }

    private void callApiAttempt() {
        if (ConstantMethod.isConnected(getActivity())) {
            // Uses the question at the current position, so it must run after iQuestionNumber is
            // updated, as setQuestion does.
            QuestionObject questionObject = questionObjects.get(iQuestionNumber - 1);
            RequestObject requestObject = new RequestObject();
            requestObject.setUser_id(ConstantMethod.getPreference(getActivity(), "k_logged_in_user"));
            requestObject.setQid(questionObject.getId());

            WebserviceWrapper webserviceWrapper = new WebserviceWrapper(getActivity(), this);
            webserviceWrapper.addOrCallRequest("SaveTriviaAttempt", 1, requestObject, TriviaAnswerObject.class, getClass().getName(), null, WebserviceWrapper.WebserviceCallType.PARALLEL);
        } else {
            AlertPopUP.showAlertCustom(getActivity(), getActivity().getString(R.string.ALT_CONNECTIVITY_PROBLEM), getActivity().getString(R.string.ALT_OFFLINE), getActivity().getString(R.string.ALT_OK), null, true, null);
        }
    }

    /**
     * Returns the activity itself as the Context passed to helpers and web service wrappers.
     */
    private Context getActivity() {
        return this;
    }

    @Override
    public void onRefresh(SwipyRefreshLayoutDirection direction) {
    }
}
