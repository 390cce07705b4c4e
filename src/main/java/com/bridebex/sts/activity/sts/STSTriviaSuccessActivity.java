/*
 * Shows the confirmation screen after a trivia round for a date, reading a display date, a server
 * date and a bonus flag from the launching intent. The flag chooses the message and whether the
 * bonus-question button stays visible. The review button opens the result screen and the bonus
 * button reopens the question screen in bonus mode, each passing both dates on.
 */
package com.bridebex.sts.activity.sts;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.bridebex.sts.R;
import com.bridebex.sts.baseclass.BaseActivity;
import com.bridebex.sts.constant.ConstantMethod;

public class STSTriviaSuccessActivity extends BaseActivity {

    /**
     * Extra keys the launching screen uses to pass the displayed date, the server-side date and
     * the bonus flag into this activity.
     */
    public static String ARG_DATE = "ARG_DATE";
    public static String ARG_SERVER_DATE = "ARG_SERVER_DATE";
    public static String ARG_BONUS = "ARG_BONUS";
    private Typeface fontSFUITextRegular, fontSFUITextSemiBold;
    private TextView tvDate;
    private String selectedDate, serverSendDate;
    /**
     * Bonus flag read from the intent; 1 means the round just finished was the bonus question, any
     * other value a regular round.
     */
    private int iBonus = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sts_trivia_congress);

        overridePendingTransition(R.anim.right_to_left_simple, R.anim.translate);

        fontSFUITextRegular = ConstantMethod.setCustomFont(getActivity(), "SFUIText_Regular.otf");
        fontSFUITextSemiBold = ConstantMethod.setCustomFont(getActivity(), "SFUIText_Semibold.otf");

        initView();
    }

    private void initView() {

        selectedDate = getIntent().getStringExtra(ARG_DATE);
        serverSendDate = getIntent().getStringExtra(ARG_SERVER_DATE);
        // A missing bonus extra reads as 0, so the screen falls back to the regular completion
        // message.
        iBonus = getIntent().getIntExtra(ARG_BONUS, 0);

        tvDate = (TextView) findViewById(R.id.tvDate);
        TextView tvReview = (TextView) findViewById(R.id.tvReviewAnswer);
        TextView tvBonusQue = (TextView) findViewById(R.id.tvBonusQuestion);
        final View btnBack = findViewById(R.id.btnBack);

        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        tvBonusQue.setTypeface(fontSFUITextSemiBold);
        tvReview.setTypeface(fontSFUITextSemiBold);
        tvDate.setTypeface(fontSFUITextSemiBold);


        // With iBonus 1 the bonus button is hidden and the text is the bonus thanks line with the
        // date on a second line; any other value keeps the button and shows the daily-finish
        // string, a space, then the date.
        if (iBonus == 1) {
            tvBonusQue.setVisibility(View.GONE);
            tvDate.setText("Thanks for completing the bonus question\n" + "for " + selectedDate);
        } else {
            String header = getString(R.string.you_successfully_finished_the_sts_trivia_for_today);
            tvDate.setText(header + " " + selectedDate);
        }


        tvReview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(STSTriviaSuccessActivity.this, STSTriviaResultActivity.class);
                // The outgoing extras use the question screen's key constants, so the target
                // activity finds them under those names.
                intent.putExtra(STSTriviaQuestionActivity.ARG_DATE, selectedDate);
                intent.putExtra(STSTriviaQuestionActivity.ARG_SERVER_DATE, serverSendDate);
                startActivity(intent);
            }
        });

        tvBonusQue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(STSTriviaSuccessActivity.this, STSTriviaQuestionActivity.class);
                intent.putExtra(STSTriviaQuestionActivity.ARG_DATE, selectedDate);
                intent.putExtra(STSTriviaQuestionActivity.ARG_SERVER_DATE, serverSendDate);
                intent.putExtra(STSTriviaQuestionActivity.ARG_BONUS, 1);
                startActivity(intent);
                // Finishing here takes this screen off the back stack, so leaving the bonus
                // question does not return to it.
                finish();
            }
        });

    }

    private Context getActivity() {
        return this;
    }


}
