package com.bridebex.sts.horizontalcalendar.utils;

import com.bridebex.sts.horizontalcalendar.HorizontalCalendarView;

import java.util.Calendar;

/**
 * Told about taps and scrolls on a horizontal calendar.
 */
public abstract class HorizontalCalendarListener {

    /**
     * A date was tapped and is now the selected one.
     *
     * @param position the date's index from the start of the range
     */
    public abstract void onDateSelected(Calendar date, int position);

    public void onCalendarScroll(HorizontalCalendarView calendarView, int dx, int dy) {
    }

    /**
     * @return true when the long press was handled
     */
    public boolean onDateLongClicked(Calendar date, int position) {
        return false;
    }
}
