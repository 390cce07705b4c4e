// Stand-in for whiteelephant's MonthPickerDialog (not served by any registry here): a dialog with a
// year stepper and twelve month buttons limited to the allowed years and months; OK reports the
// chosen month (0-11) and year. Its views are built in code, so it needs no resources.
package com.whiteelephant.monthpicker;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.text.DateFormatSymbols;
import java.util.Calendar;

public class MonthPickerDialog {

    public interface OnDateSetListener {
        void onDateSet(int selectedMonth, int selectedYear);
    }

    public interface OnMonthChangedListener {
        void onMonthChanged(int selectedMonth);
    }

    public interface OnYearChangedListener {
        void onYearChanged(int selectedYear);
    }

    private static final int SELECTED_COLOR = Color.parseColor("#1E88E5");
    private static final int NORMAL_COLOR = Color.parseColor("#212121");
    private static final int DISABLED_COLOR = Color.parseColor("#BDBDBD");

    private final Builder builder;
    private final AlertDialog dialog;
    private final Button[] monthButtons = new Button[12];
    private TextView yearView;
    private Button previousYear;
    private Button nextYear;
    private int month;
    private int year;

    private MonthPickerDialog(Builder builder) {
        this.builder = builder;
        this.year = clamp(builder.activatedYear, builder.minYear, builder.maxYear);
        this.month = clamp(builder.activatedMonth, builder.minMonth, builder.maxMonth);
        AlertDialog.Builder alert = new AlertDialog.Builder(builder.context)
                .setView(buildContent(builder.context))
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        if (MonthPickerDialog.this.builder.onDateSetListener != null) {
                            MonthPickerDialog.this.builder.onDateSetListener.onDateSet(month, year);
                        }
                    }
                })
                .setNegativeButton(android.R.string.cancel, null);
        if (builder.title != null) {
            alert.setTitle(builder.title);
        }
        dialog = alert.create();
        refresh();
    }

    public void show() {
        dialog.show();
    }

    private View buildContent(Context context) {
        int pad = dp(context, 12);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(pad, pad, pad, pad);

        LinearLayout yearRow = new LinearLayout(context);
        yearRow.setOrientation(LinearLayout.HORIZONTAL);
        yearRow.setGravity(Gravity.CENTER_VERTICAL);
        previousYear = new Button(context);
        previousYear.setText("<");
        previousYear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                changeYear(year - 1);
            }
        });
        yearView = new TextView(context);
        yearView.setGravity(Gravity.CENTER);
        yearView.setTextSize(20);
        yearView.setTypeface(Typeface.DEFAULT_BOLD);
        yearView.setTextColor(NORMAL_COLOR);
        nextYear = new Button(context);
        nextYear.setText(">");
        nextYear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                changeYear(year + 1);
            }
        });
        yearRow.addView(previousYear, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        yearRow.addView(yearView, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
        yearRow.addView(nextYear, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        root.addView(yearRow);

        String[] names = new DateFormatSymbols().getShortMonths();
        for (int row = 0; row < 4; row++) {
            LinearLayout line = new LinearLayout(context);
            line.setOrientation(LinearLayout.HORIZONTAL);
            for (int col = 0; col < 3; col++) {
                final int m = row * 3 + col;
                Button button = new Button(context);
                button.setText(names[m]);
                button.setAllCaps(false);
                button.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        changeMonth(m);
                    }
                });
                monthButtons[m] = button;
                line.addView(button, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
            }
            root.addView(line);
        }
        return root;
    }

    private void changeYear(int newYear) {
        if (newYear < builder.minYear || newYear > builder.maxYear || newYear == year) {
            return;
        }
        year = newYear;
        refresh();
        if (builder.onYearChangedListener != null) {
            builder.onYearChangedListener.onYearChanged(year);
        }
    }

    private void changeMonth(int newMonth) {
        if (newMonth < builder.minMonth || newMonth > builder.maxMonth) {
            return;
        }
        month = newMonth;
        refresh();
        if (builder.onMonthChangedListener != null) {
            builder.onMonthChangedListener.onMonthChanged(month);
        }
    }

    private void refresh() {
        yearView.setText(String.valueOf(year));
        previousYear.setEnabled(year > builder.minYear);
        nextYear.setEnabled(year < builder.maxYear);
        for (int m = 0; m < 12; m++) {
            boolean allowed = m >= builder.minMonth && m <= builder.maxMonth;
            monthButtons[m].setEnabled(allowed);
            monthButtons[m].setTextColor(!allowed ? DISABLED_COLOR : (m == month ? SELECTED_COLOR : NORMAL_COLOR));
            monthButtons[m].setTypeface(m == month ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
        }
    }

    private static int clamp(int value, int min, int max) {
        return max < min ? min : Math.max(min, Math.min(max, value));
    }

    private static int dp(Context context, int dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static class Builder {
        private final Context context;
        private final OnDateSetListener onDateSetListener;
        private int activatedMonth;
        private int activatedYear;
        private int minYear;
        private int maxYear;
        private int minMonth = Calendar.JANUARY;
        private int maxMonth = Calendar.DECEMBER;
        private String title;
        private OnMonthChangedListener onMonthChangedListener;
        private OnYearChangedListener onYearChangedListener;

        /** Opens on the given year and month (0-11); any year from 1 to 9999 may be chosen until limited. */
        public Builder(Context context, OnDateSetListener onDateSetListener, int year, int month) {
            this.context = context;
            this.onDateSetListener = onDateSetListener;
            this.activatedYear = year;
            this.activatedMonth = month;
            this.minYear = 1;
            this.maxYear = 9999;
        }

        public Builder setActivatedMonth(int month) {
            activatedMonth = month;
            return this;
        }

        public Builder setActivatedYear(int year) {
            activatedYear = year;
            return this;
        }

        public Builder setMinYear(int year) {
            minYear = year;
            return this;
        }

        public Builder setMaxYear(int year) {
            maxYear = year;
            return this;
        }

        /**
         * A month below 0 is raised to January here, and a month above 11 passes through
         * unchanged, which leaves every month button disabled. The library instead throws
         * IllegalArgumentException for any month outside 0 to 11.
         */
        public Builder setMinMonth(int month) {
            minMonth = Math.max(Calendar.JANUARY, month);
            return this;
        }

        /** Only months from minMonth to maxMonth (0-11) can be chosen, in every year. */
        public Builder setMonthRange(int minMonth, int maxMonth) {
            this.minMonth = Math.max(Calendar.JANUARY, minMonth);
            this.maxMonth = Math.min(Calendar.DECEMBER, maxMonth);
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setOnMonthChangedListener(OnMonthChangedListener listener) {
            onMonthChangedListener = listener;
            return this;
        }

        public Builder setOnYearChangedListener(OnYearChangedListener listener) {
            onYearChangedListener = listener;
            return this;
        }

        public MonthPickerDialog build() {
            return new MonthPickerDialog(this);
        }
    }
}
