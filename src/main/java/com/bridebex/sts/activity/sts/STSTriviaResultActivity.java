/*
 * Shows a read-only review of a user's answers to a day's trivia quiz, one question at a time.
 * onCreate loads fonts and then initView, which binds the views from the question layout, disables
 * the five choice buttons and calls callApiGetResult. That request goes out under the
 * "GetTriviaResult" tag, and onResponse stores the returned list in questionObjects before drawing
 * the first question with setQuestion. Each tap on Next moves the 1-based iQuestionNumber forward
 * and draws that question again from the shared list. onDestroy cancels requests filed under the
 * class name, which is the same tag the request uses.
 */
package com.bridebex.sts.activity.sts;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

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
import com.bridebex.sts.ws.model.RequestObject;
import com.bridebex.sts.ws.model.ResultQuestionObject;
import com.bridebex.sts.ws.model.TriviaResultObject;

import github.nisrulz.stackedhorizontalprogressbar.StackedHorizontalProgressBar;

import java.util.ArrayList;

/**
 * Handles its own clicks, swipe refreshes and webservice callbacks, so the activity is passed as
 * the listener to its views and to WebserviceWrapper.
 */
public class STSTriviaResultActivity extends BaseActivity implements View.OnClickListener, SwipyRefreshLayout.OnRefreshListener, WebserviceResponse {

    /**
     * Intent extra keys. ARG_DATE holds the date text shown in txtSelectDate, and ARG_SERVER_DATE
     * holds the date sent to the server as qdate.
     */
    public static String ARG_DATE = "ARG_DATE", ARG_SERVER_DATE = "ARG_SERVER_DATE";

    /**
     * Intent extra key for the bonus flag. It is read with a default of 0 and sent as isbonus.
     */
    public static String ARG_BONUS = "ARG_BONUS";

    /**
     * Built in onCreate and used in onDestroy to cancel queued requests. callApiGetResult makes
     * its own wrapper, but with the same cancel tag.
     */
    private WebserviceWrapper webserviceWrapper;

    /* Fonts */
    private Typeface fontSFUITextRegular, fontSFUITextSemiBold;


    /**
     * llNext steps to the next question. layoutTriviaLoading covers the content while loading, or
     * when there is nothing to show.
     */
    private LinearLayout llNext, layoutTriviaLoading;
    private TextView tvQuestion, txtSelectDate, tvQuestionCounter, tvTimeTitle, tvTime, textLoadText, tvAnswer;
    /**
     * The five choice slots, filled in list order from a question's answers. Unused slots stay
     * hidden.
     */
    private RadioButton rbQuestion1, rbQuestion2, rbQuestion3, rbQuestion4, rbQuestion5;

    private TextView toolbarTitle;
    private StackedHorizontalProgressBar stackedHorizontalProgressBar;
    private DotsTextView textLoadDots;
    private LinearLayout llMainView;
    private ImageView ivAnswer;

    /**
     * 1-based position of the shown question. It reads index iQuestionNumber - 1 of
     * questionObjects and is never reset, so the review starts at the first question and only
     * moves forward.
     */
    private int iQuestionNumber = 1;
    /**
     * Bonus flag taken from the intent, 0 when absent.
     */
    private int iBonus = 0;

    private String selectedDate, serverSendDate;
    /**
     * The result list from the server. It stays null until a successful response with data
     * arrives.
     */
    private ArrayList<ResultQuestionObject> questionObjects;


    /**
     * Fonts must load before initView, because initView applies them to the views as it binds
     * them.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reuses the question layout for the results. initView relabels its timer title to "time
        // taken".
        setContentView(R.layout.activity_sts_trivia_question);
        overridePendingTransition(R.anim.right_to_left_simple, R.anim.translate);
        initFonts();
        /* Create webserviceWrapper object */
        webserviceWrapper = new WebserviceWrapper(getActivity(), this);
        initView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        if (webserviceWrapper != null) {
            // Uses getClass().getName(), the same tag callApiGetResult passes, so any pending
            // result request is cancelled with the screen.
            webserviceWrapper.cancelRequestQueue(this.getClass().getName());
        }

    }

    /**
     * Required by SwipyRefreshLayout.OnRefreshListener. A swipe does nothing here.
     */
    @Override
    public void onRefresh(SwipyRefreshLayoutDirection direction) {

    }

    /**
     * Loads the regular and semibold fonts by asset file name through
     * ConstantMethod.setCustomFont.
     */
    private void initFonts() {
        fontSFUITextRegular = ConstantMethod.setCustomFont(getActivity(), "SFUIText_Regular.otf");
        fontSFUITextSemiBold = ConstantMethod.setCustomFont(getActivity(), "SFUIText_Semibold.otf");
    }


    /**
     * Reads the intent extras, binds and styles the views, and then starts the result request. The
     * request comes last because setQuestion needs the views already bound when the response
     * arrives.
     */
    private void initView() {
        setUpToolBar();
        selectedDate = getIntent().getStringExtra(ARG_DATE);
        serverSendDate = getIntent().getStringExtra(ARG_SERVER_DATE);
        // A missing ARG_BONUS gives 0, which is sent to the server unchanged.
        iBonus = getIntent().getIntExtra(ARG_BONUS, 0);
        toolbarTitle = (TextView) findViewById(R.id.toolbarTitle);
        txtSelectDate = findViewById(R.id.txtSelectDate);
        tvTimeTitle = findViewById(R.id.tvTimeTitle);
        tvTimeTitle.setText(getString(R.string.time_taken));
        tvQuestionCounter = findViewById(R.id.tvQuestionCounter);
        tvQuestion = findViewById(R.id.tvQuestion);
        tvTime = findViewById(R.id.tvTime);
        txtSelectDate.setTypeface(fontSFUITextRegular);
        tvQuestionCounter.setTypeface(fontSFUITextRegular);
        tvQuestion.setTypeface(fontSFUITextSemiBold);
        tvTime.setTypeface(fontSFUITextSemiBold);
        llMainView = findViewById(R.id.llMainView);

        rbQuestion1 = findViewById(R.id.rbQuestion1);
        rbQuestion2 = findViewById(R.id.rbQuestion2);
        rbQuestion3 = findViewById(R.id.rbQuestion3);
        rbQuestion4 = findViewById(R.id.rbQuestion4);
        rbQuestion5 = findViewById(R.id.rbQuestion5);
        // The choices are disabled, so the user can't change them. setQuestion only checks the
        // right one and colours the buttons.
        rbQuestion1.setEnabled(false);
        rbQuestion2.setEnabled(false);
        rbQuestion3.setEnabled(false);
        rbQuestion4.setEnabled(false);
        rbQuestion5.setEnabled(false);
        // setButtonTintList exists only on API 21 and up. Older devices keep the default radio
        // tint.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // The first state matches enabled buttons and the second, with the negated attribute,
            // matches disabled ones. Since every choice is disabled above, the app-blue tint is
            // the one seen.
            int[][] states = new int[][]{
                    new int[]{android.R.attr.state_enabled},
                    new int[]{-android.R.attr.state_enabled}
            };
            int[] colors = new int[]{
                    Color.BLACK,
                    ContextCompat.getColor(this, R.color.colorAppBlue)
            };
            ColorStateList myColorStatList = new ColorStateList(states, colors);
            rbQuestion1.setButtonTintList(myColorStatList);
            rbQuestion2.setButtonTintList(myColorStatList);
            rbQuestion3.setButtonTintList(myColorStatList);
            rbQuestion4.setButtonTintList(myColorStatList);
            rbQuestion5.setButtonTintList(myColorStatList);
        }
        rbQuestion1.setTypeface(fontSFUITextSemiBold);
        rbQuestion2.setTypeface(fontSFUITextSemiBold);
        rbQuestion3.setTypeface(fontSFUITextSemiBold);
        rbQuestion4.setTypeface(fontSFUITextSemiBold);
        rbQuestion5.setTypeface(fontSFUITextSemiBold);

        stackedHorizontalProgressBar = findViewById(R.id.progress);
        layoutTriviaLoading = findViewById(R.id.layoutTriviaLoading);
        textLoadText = findViewById(R.id.textLoadText);
        ivAnswer = findViewById(R.id.ivAnswer);
        tvAnswer = findViewById(R.id.tvAnswer);
        tvAnswer.setTypeface(fontSFUITextSemiBold);

        textLoadDots = findViewById(R.id.textLoadDots);
        llNext = findViewById(R.id.llNext);
        // Shows the display date now, before any data loads.
        txtSelectDate.setText(selectedDate);

        llNext.setOnClickListener(this);
        toolbarTitle.setOnClickListener(this);

        // Starts the request at the end of setup. The result comes back through onResponse or
        // onErrorResponse.
        callApiGetResult();
    }

    /**
     * Only the back button in the toolbar is wired, and onClick routes it to onBackPressed.
     */
    private void setUpToolBar() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        ImageView imgBack = toolbar.findViewById(R.id.btnBack);
        imgBack.setOnClickListener(this);
    }

    /**
     * Plays a bounce animation on every clicked view, then acts on the back and Next buttons.
     * Clicks on the toolbar title only bounce, since no case matches its id.
     */
    @Override
    public void onClick(View view) {
        ConstantMethod.animateBounceViewOnClick(getActivity(), view);
        switch (view.getId()) {
            case R.id.btnBack:
                onBackPressed();
                break;
            case R.id.llNext:
                // Increments first, then checks the bound. With 5 questions, a tap while on 4
                // moves to 5 and draws it, and setQuestion itself hides Next at 5.
                iQuestionNumber = iQuestionNumber + 1;
                // Relies on questionObjects having been set by a successful response.
                if (iQuestionNumber <= questionObjects.size()) {
                    setQuestion();
                } else {
                    llNext.setVisibility(View.GONE);
                }
                break;
        }
    }

    /**
     * Closes the screen with the reverse of the slide animation used in onCreate.
     */
    @Override
    public void onBackPressed() {
        finish();
        overridePendingTransition(R.anim.translate, R.anim.left_to_right_simple);
    }

    /**
     * Handles only the "GetTriviaResult" tag. A null payload shows a generic error alert whatever
     * the tag is.
     */
    @Override
    public void onResponse(String tag, Object data) {

        if (data != null) {

            switch (tag) {

                case "GetTriviaResult":
                    // Dismisses the progress loader before checking the result, so it closes on
                    // both success and empty results.
                    AppProgressLoader.dismiss(getActivity());
                    TriviaResultObject triviaResultObject = (TriviaResultObject) data;
                    // Shows the questions only when status is SUCCESS and the data list is
                    // non-null and non-empty. Anything else keeps the loading layout and shows the
                    // no-trivia text without dots.
                    if (triviaResultObject != null && triviaResultObject.getStatus() == STSConstant.ResponseStatus.SUCCESS && triviaResultObject.getData() != null && triviaResultObject.getData().size() != 0) {
                        layoutTriviaLoading.setVisibility(View.GONE);
                        llMainView.setVisibility(View.VISIBLE);
                        questionObjects = triviaResultObject.getData();
                        // iQuestionNumber is still 1 here, so the first question is drawn.
                        setQuestion();
                    } else {
                        layoutTriviaLoading.setVisibility(View.VISIBLE);
                        textLoadText.setVisibility(View.VISIBLE);
                        textLoadDots.setVisibility(View.GONE);
                        textLoadText.setText(getString(R.string.STS_NO_TRIVIA));
                    }
                    break;
            }
        } else {
            AlertPopUP.showAlertCustom(getActivity(), null, getString(R.string.ALT_ERROR_MESSAGE), getString(R.string.ALT_OK), null, true, null);
        }
    }

    @Override
    public void onErrorResponse(String tag, Exception error, String message) {
        // Hides the loading layout and text, then shows a generic error alert for a failed request.
        showLoader(false);
        AppProgressLoader.dismiss(getActivity());
        AlertPopUP.showAlertCustom(getActivity(), null, getString(R.string.ALT_ERROR_MESSAGE), getString(R.string.ALT_OK), null, true, null);
    }

    /**
     * Builds the result request from the logged-in user id preference, serverSendDate and iBonus.
     * When offline it only shows a connectivity alert, and the loader stays hidden.
     */
    private void callApiGetResult() {
        if (ConstantMethod.isConnected(getActivity())) {
            // Shows the loading layout with the loading text and dots until a response or error
            // arrives.
            showLoader(true);
            Object object = new RequestObject();
            ((RequestObject) object).setUser_id(ConstantMethod.getPreference(getActivity(), "k_logged_in_user"));
            ((RequestObject) object).setQdate(serverSendDate);
            ((RequestObject) object).setIsbonus(iBonus);

            // The "GetTriviaResult" tag must match the case in onResponse, and
            // getClass().getName() is the tag onDestroy cancels by. The response is parsed into
            // TriviaResultObject.
            new WebserviceWrapper(getActivity(), this).addOrCallRequest("GetTriviaResult",
                    1,
                    (RequestObject) object, TriviaResultObject.class,
                    getClass().getName(), null,
                    WebserviceWrapper.WebserviceCallType.PARALLEL);
        } else {
            AlertPopUP.showAlertCustom(getActivity(), getActivity().getString(R.string.ALT_CONNECTIVITY_PROBLEM), getActivity().getString(R.string.ALT_OFFLINE), getActivity().getString(R.string.ALT_OK), null, true, null);
        }
    }

    /**
     * Draws the question at iQuestionNumber from questionObjects: its sport title, time taken,
     * progress, choices, right answer and the user's answer. It does nothing when the list is null
     * or empty.
     */
    private void setQuestion() {
        if (questionObjects != null && questionObjects.size() != 0) {

            // Hides Next on the last question, so onClick's out-of-range branch is seldom reached.
            if (iQuestionNumber == questionObjects.size()) {
                llNext.setVisibility(View.GONE);
            }
            // checkedRb is the slot of the user's answer, and rightRb is the slot flagged right.
            // Either stays null when no choice matches.
            RadioButton checkedRb = null, rightRb = null;

            ResultQuestionObject item = questionObjects.get(iQuestionNumber - 1);
            String answer = "";
            // Stays 0 when no choice carries right_ans "1". The later comparison then holds only
            // if the given answer id is also 0.
            int rightAns = 0;
            int yourAnsId = item.getGivenansid();

            toolbarTitle.setText(item.getSports_name());

            // The buttons are reused for every question, so checks and colours from the previous
            // question must be cleared first.
            rbQuestion1.setChecked(false);
            rbQuestion2.setChecked(false);
            rbQuestion3.setChecked(false);
            rbQuestion4.setChecked(false);
            rbQuestion5.setChecked(false);

            rbQuestion1.setBackgroundColor(Color.TRANSPARENT);
            rbQuestion2.setBackgroundColor(Color.TRANSPARENT);
            rbQuestion3.setBackgroundColor(Color.TRANSPARENT);
            rbQuestion4.setBackgroundColor(Color.TRANSPARENT);
            rbQuestion5.setBackgroundColor(Color.TRANSPARENT);
            // Choices a former question showed are hidden; the ones this question has are shown below.
            for (RadioButton rb : new RadioButton[]{rbQuestion1, rbQuestion2, rbQuestion3, rbQuestion4, rbQuestion5}) rb.setVisibility(View.GONE);

            // Pads single digits with a leading zero. For example, 7 gives "00:07" and 42 gives
            // "00:42".
            String time = "";
            if (item.getTimetake() < 10)
                time = "00:0" + item.getTimetake();
            else
                time = "00:" + item.getTimetake();
            tvTime.setText(time);

            // Primary progress marks how far the review has reached, and secondary progress fills
            // the whole bar. With 10 questions, question 3 shows 3 of 10 filled, and the counter
            // reads "3 of 10".
            stackedHorizontalProgressBar.setMax(questionObjects.size());
            stackedHorizontalProgressBar.setProgress(iQuestionNumber);
            stackedHorizontalProgressBar.setSecondaryProgress(questionObjects.size());
            stackedHorizontalProgressBar.setVisibility(View.VISIBLE);

            tvQuestionCounter.setText(iQuestionNumber + " of " + questionObjects.size());
            tvQuestion.setText(item.getQuestion_title());
            // Each supported list size from 1 to 5 fills that many slots in order, then finds the
            // user's slot by id and the right slot by the right_ans flag. A list of any other size
            // matches no branch, so all choices stay hidden and the answer text is empty.
            if (item.getAnswer() != null && item.getAnswer().size() != 0) {
                if (item.getAnswer().size() == 5) {
                    rbQuestion1.setText(item.getAnswer().get(0).getAns_title());
                    rbQuestion2.setText(item.getAnswer().get(1).getAns_title());
                    rbQuestion3.setText(item.getAnswer().get(2).getAns_title());
                    rbQuestion4.setText(item.getAnswer().get(3).getAns_title());
                    rbQuestion5.setText(item.getAnswer().get(4).getAns_title());

                    // Answer ids arrive as strings and are parsed to compare with the int
                    // given-answer id. The first matching slot wins.
                    if (Integer.parseInt(item.getAnswer().get(0).getId()) == yourAnsId) {
                        answer = item.getAnswer().get(0).getAns_title();
                        checkedRb = rbQuestion1;
                    } else if (Integer.parseInt(item.getAnswer().get(1).getId()) == yourAnsId) {
                        answer = item.getAnswer().get(1).getAns_title();
                        checkedRb = rbQuestion2;
                    } else if (Integer.parseInt(item.getAnswer().get(2).getId()) == yourAnsId) {
                        answer = item.getAnswer().get(2).getAns_title();
                        checkedRb = rbQuestion3;
                    } else if (Integer.parseInt(item.getAnswer().get(3).getId()) == yourAnsId) {
                        answer = item.getAnswer().get(3).getAns_title();
                        checkedRb = rbQuestion4;
                    } else if (Integer.parseInt(item.getAnswer().get(4).getId()) == yourAnsId) {
                        answer = item.getAnswer().get(4).getAns_title();
                        checkedRb = rbQuestion5;
                    }

                    // The right answer is the first choice whose right_ans is exactly "1". Later
                    // flagged choices are ignored.
                    if (item.getAnswer().get(0).getRight_ans().equals("1")) {
                        rightAns = Integer.parseInt(item.getAnswer().get(0).getId());
                        rightRb = rbQuestion1;
                    } else if (item.getAnswer().get(1).getRight_ans().equals("1")) {
                        rightAns = Integer.parseInt(item.getAnswer().get(1).getId());
                        rightRb = rbQuestion2;
                    } else if (item.getAnswer().get(2).getRight_ans().equals("1")) {
                        rightAns = Integer.parseInt(item.getAnswer().get(2).getId());
                        rightRb = rbQuestion3;
                    } else if (item.getAnswer().get(3).getRight_ans().equals("1")) {
                        rightAns = Integer.parseInt(item.getAnswer().get(3).getId());
                        rightRb = rbQuestion4;
                    } else if (item.getAnswer().get(4).getRight_ans().equals("1")) {
                        rightAns = Integer.parseInt(item.getAnswer().get(4).getId());
                        rightRb = rbQuestion5;
                    }
                    rbQuestion1.setVisibility(View.VISIBLE);
                    rbQuestion2.setVisibility(View.VISIBLE);
                    rbQuestion3.setVisibility(View.VISIBLE);
                    rbQuestion4.setVisibility(View.VISIBLE);
                    rbQuestion5.setVisibility(View.VISIBLE);
                } else if (item.getAnswer().size() == 4) {

                    rbQuestion1.setText(item.getAnswer().get(0).getAns_title());
                    rbQuestion2.setText(item.getAnswer().get(1).getAns_title());
                    rbQuestion3.setText(item.getAnswer().get(2).getAns_title());
                    rbQuestion4.setText(item.getAnswer().get(3).getAns_title());

                    if (Integer.parseInt(item.getAnswer().get(0).getId()) == yourAnsId) {
                        answer = item.getAnswer().get(0).getAns_title();
                        checkedRb = rbQuestion1;
                    } else if (Integer.parseInt(item.getAnswer().get(1).getId()) == yourAnsId) {
                        answer = item.getAnswer().get(1).getAns_title();
                        checkedRb = rbQuestion2;
                    } else if (Integer.parseInt(item.getAnswer().get(2).getId()) == yourAnsId) {
                        answer = item.getAnswer().get(2).getAns_title();
                        checkedRb = rbQuestion3;
                    } else if (Integer.parseInt(item.getAnswer().get(3).getId()) == yourAnsId) {
                        answer = item.getAnswer().get(3).getAns_title();
                        checkedRb = rbQuestion4;
                    }

                    if (item.getAnswer().get(0).getRight_ans().equals("1")) {
                        rightAns = Integer.parseInt(item.getAnswer().get(0).getId());
                        rightRb = rbQuestion1;
                    } else if (item.getAnswer().get(1).getRight_ans().equals("1")) {
                        rightAns = Integer.parseInt(item.getAnswer().get(1).getId());
                        rightRb = rbQuestion2;
                    } else if (item.getAnswer().get(2).getRight_ans().equals("1")) {
                        rightAns = Integer.parseInt(item.getAnswer().get(2).getId());
                        rightRb = rbQuestion3;
                    } else if (item.getAnswer().get(3).getRight_ans().equals("1")) {
                        rightAns = Integer.parseInt(item.getAnswer().get(3).getId());
                        rightRb = rbQuestion4;
                    }
                    rbQuestion1.setVisibility(View.VISIBLE);
                    rbQuestion2.setVisibility(View.VISIBLE);
                    rbQuestion3.setVisibility(View.VISIBLE);
                    rbQuestion4.setVisibility(View.VISIBLE);
                } else if (item.getAnswer().size() == 3) {

                    rbQuestion1.setText(item.getAnswer().get(0).getAns_title());
                    rbQuestion2.setText(item.getAnswer().get(1).getAns_title());
                    rbQuestion3.setText(item.getAnswer().get(2).getAns_title());

                    if (Integer.parseInt(item.getAnswer().get(0).getId()) == yourAnsId) {
                        answer = item.getAnswer().get(0).getAns_title();
                        checkedRb = rbQuestion1;
                    } else if (Integer.parseInt(item.getAnswer().get(1).getId()) == yourAnsId) {
                        answer = item.getAnswer().get(1).getAns_title();
                        checkedRb = rbQuestion2;
                    } else if (Integer.parseInt(item.getAnswer().get(2).getId()) == yourAnsId) {
                        answer = item.getAnswer().get(2).getAns_title();
                        checkedRb = rbQuestion3;
                    }

                    if (item.getAnswer().get(0).getRight_ans().equals("1")) {
                        rightAns = Integer.parseInt(item.getAnswer().get(0).getId());
                        rightRb = rbQuestion1;
                    } else if (item.getAnswer().get(1).getRight_ans().equals("1")) {
                        rightAns = Integer.parseInt(item.getAnswer().get(1).getId());
                        rightRb = rbQuestion2;
                    } else if (item.getAnswer().get(2).getRight_ans().equals("1")) {
                        rightAns = Integer.parseInt(item.getAnswer().get(2).getId());
                        rightRb = rbQuestion3;
                    }
                    rbQuestion1.setVisibility(View.VISIBLE);
                    rbQuestion2.setVisibility(View.VISIBLE);
                    rbQuestion3.setVisibility(View.VISIBLE);
                } else if (item.getAnswer().size() == 2) {
                    rbQuestion1.setText(item.getAnswer().get(0).getAns_title());
                    rbQuestion2.setText(item.getAnswer().get(1).getAns_title());

                    if (Integer.parseInt(item.getAnswer().get(0).getId()) == yourAnsId) {
                        answer = item.getAnswer().get(0).getAns_title();
                        checkedRb = rbQuestion1;
                    } else if (Integer.parseInt(item.getAnswer().get(1).getId()) == yourAnsId) {
                        answer = item.getAnswer().get(1).getAns_title();
                        checkedRb = rbQuestion2;
                    }

                    if (item.getAnswer().get(0).getRight_ans().equals("1")) {
                        rightAns = Integer.parseInt(item.getAnswer().get(0).getId());
                        rightRb = rbQuestion1;
                    } else if (item.getAnswer().get(1).getRight_ans().equals("1")) {
                        rightAns = Integer.parseInt(item.getAnswer().get(1).getId());
                        rightRb = rbQuestion2;
                    }
                    rbQuestion1.setVisibility(View.VISIBLE);
                    rbQuestion2.setVisibility(View.VISIBLE);
                } else if (item.getAnswer().size() == 1) {
                    rbQuestion1.setText(item.getAnswer().get(0).getAns_title());
                    if (Integer.parseInt(item.getAnswer().get(0).getId()) == yourAnsId) {
                        checkedRb = rbQuestion1;
                        answer = item.getAnswer().get(0).getAns_title();
                    }

                    if (item.getAnswer().get(0).getRight_ans().equals("1")) {
                        rightAns = Integer.parseInt(item.getAnswer().get(0).getId());
                        rightRb = rbQuestion1;
                    }
                    rbQuestion1.setVisibility(View.VISIBLE);
                }

                // The right choice is always checked and shown in green, whatever the user picked.
                if (rightRb != null) {
                    rightRb.setChecked(true);
                    rightRb.setBackgroundColor(ContextCompat.getColor(this, R.color.colorGreen));
                }

                // The label gets an empty answer when the user's id matched no choice.
                tvAnswer.setText("Your answer : " + answer);

                // Right and wrong are decided by id. A match gives green text and the tick icon. A
                // mismatch gives red text and the cross, and also paints the user's own choice
                // red, if one was found.
                if (rightAns == yourAnsId) {
                    tvAnswer.setTextColor(ContextCompat.getColor(this, R.color.colorGreen));
                    ivAnswer.setImageResource(R.drawable.ic_true);
                } else {
                    tvAnswer.setTextColor(ContextCompat.getColor(this, R.color.applRed));
                    ivAnswer.setImageResource(R.drawable.ic_cancel_red);
                    if (checkedRb != null)
                        checkedRb.setBackgroundColor(ContextCompat.getColor(this, R.color.applRed));
                }
                ivAnswer.setVisibility(View.VISIBLE);
                tvAnswer.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Switches the loading layout between loading text with dots and hidden. When hiding, it also
     * swaps in the no-trivia text, which the response handler shows on its own when there is no
     * data.
     */
    private void showLoader(boolean isLoading) {
        layoutTriviaLoading.setVisibility(isLoading ? View.VISIBLE : View.GONE);
        textLoadText.setText(getString(isLoading ? R.string.STS_LOAD_TRIVIA : R.string.STS_NO_TRIVIA));
        textLoadText.setVisibility(isLoading ? View.VISIBLE : View.GONE);
        textLoadDots.setVisibility(isLoading ? View.VISIBLE : View.GONE);
    }

    /**
     * Returns the activity itself as the Context used by the helper calls.
     */
    private Context getActivity() {
        return STSTriviaResultActivity.this;
    }
}
