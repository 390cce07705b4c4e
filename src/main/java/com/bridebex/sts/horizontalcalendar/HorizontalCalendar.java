/*
 * Builds a horizontal strip of days on a RecyclerView and keeps one day selected. The constructor
 * trims both ends of the range to midnight and counts the days, including both ends. It then wires
 * up an adapter whose item at position p is the start date plus p days, so positions and dates
 * convert by arithmetic alone. selectedPosition is the shared state: the adapter paints it
 * highlighted, a tap moves it through select, and a change of strip width recentres on it. Each
 * item is the strip width divided by the number of dates on screen, and centring depends on that
 * width.
 */
package com.bridebex.sts.horizontalcalendar;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bridebex.sts.R;
import com.bridebex.sts.horizontalcalendar.utils.HorizontalCalendarListener;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * A row of days from a start date to an end date (both kept), a given number on screen at once,
 * each showing the month, the day of the month and the weekday. One date is selected (highlighted
 * and scrolled to the middle); tapping another selects it and tells the listener.
 */
public class HorizontalCalendar {

    private final HorizontalCalendarView calendarView;
    private final Calendar startDate;
    private final int dayCount;
    private final int numberOfDatesOnScreen;
    private final float sizeTopText;
    private final float sizeMiddleText;
    private final float sizeBottomText;
    private int selectedPosition;
    private HorizontalCalendarListener calendarListener;

    private HorizontalCalendar(Builder builder) {
        calendarView = builder.calendarView;
        // dayOf drops the time of day, so the after/before checks below compare whole days; for
        // example, 10 Mar 15:00 becomes 10 Mar 00:00.
        startDate = dayOf(builder.startDate);
        Calendar end = dayOf(builder.endDate);
        // Counts the days by stepping one at a time, including both ends: start and end on the
        // same day give 1, and 10 Mar to 12 Mar gives 3.
        int count = 0;
        Calendar day = (Calendar) startDate.clone();
        while (!day.after(end)) {
            count++;
            day.add(Calendar.DAY_OF_MONTH, 1);
        }
        dayCount = count;
        // A zero or negative count would make itemWidth divide by zero, so at least one date is
        // always shown.
        numberOfDatesOnScreen = Math.max(1, builder.numberOfDatesOnScreen);
        sizeTopText = builder.sizeTopText;
        sizeMiddleText = builder.sizeMiddleText;
        sizeBottomText = builder.sizeBottomText;
        // A null default means today, through dayOf. A date before the start gives 0. positionOf
        // stops at dayCount, so a date after the end gives dayCount, and clamp pulls that back to
        // the last day.
        selectedPosition = clamp(positionOf(builder.defaultSelectedDate));

        calendarView.setHasFixedSize(true);
        calendarView.setLayoutManager(new LinearLayoutManager(calendarView.getContext(), LinearLayoutManager.HORIZONTAL, false));
        calendarView.setAdapter(new DaysAdapter());
        calendarView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                if (calendarListener != null) {
                    calendarListener.onCalendarScroll(calendarView, dx, dy);
                }
            }
        });
        calendarView.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom,
                                       int oldLeft, int oldTop, int oldRight, int oldBottom) {
                // Only a change of width matters, because the item width and the centring offset
                // are both derived from it.
                if (right - left != oldRight - oldLeft) {
                    // Once the strip knows its width, the selected date goes to the middle.
                    calendarView.post(new Runnable() {
                        @Override
                        public void run() {
                            // Makes every item measure again against the new itemWidth before the
                            // strip scrolls to the selection.
                            calendarView.getAdapter().notifyDataSetChanged();
                            centre(selectedPosition, false);
                        }
                    });
                }
            }
        });
    }

    /**
     * Works on a clone, so the caller's Calendar keeps its time; a null date stands for the
     * current moment.
     */
    private static Calendar dayOf(Calendar date) {
        Calendar day = (Calendar) (date != null ? date : Calendar.getInstance()).clone();
        day.set(Calendar.HOUR_OF_DAY, 0);
        day.set(Calendar.MINUTE, 0);
        day.set(Calendar.SECOND, 0);
        day.set(Calendar.MILLISECOND, 0);
        return day;
    }

    /**
     * Walks forward one day at a time; with a start of 10 Mar, a target of 13 Mar gives 3. The cap
     * ends the walk at dayCount for dates past the range.
     */
    private int positionOf(Calendar date) {
        Calendar target = dayOf(date);
        Calendar day = (Calendar) startDate.clone();
        int position = 0;
        while (day.before(target) && position < dayCount) {
            day.add(Calendar.DAY_OF_MONTH, 1);
            position++;
        }
        return position;
    }

    /**
     * Keeps a position within 0 to dayCount - 1; dayCount is at least 1 once build has checked the
     * range.
     */
    private int clamp(int position) {
        return Math.max(0, Math.min(dayCount - 1, position));
    }

    /**
     * Returns a fresh Calendar on each call; for example, position 3 from a 10 Mar start is 13
     * Mar.
     */
    private Calendar dateAt(int position) {
        Calendar day = (Calendar) startDate.clone();
        day.add(Calendar.DAY_OF_MONTH, position);
        return day;
    }

    /**
     * Tries the layout manager's width first, then the view's width, then the screen width for
     * before the first layout. Any remainder is dropped: 1080 px over 5 dates gives 216 px.
     */
    private int itemWidth() {
        int width = calendarView.getLayoutManager() != null ? calendarView.getLayoutManager().getWidth() : 0;
        if (width == 0) {
            width = calendarView.getWidth();
        }
        if (width == 0) {
            width = calendarView.getResources().getDisplayMetrics().widthPixels;
        }
        return width / numberOfDatesOnScreen;
    }

    /**
     * The offset places the item's left edge so the item sits in the middle: a 1080 px strip with
     * 216 px items gives 432, so the item spans 432 to 648. A smooth scroll needs the item's view
     * to be laid out; otherwise the strip jumps straight there.
     */
    private void centre(int position, boolean smooth) {
        LinearLayoutManager manager = (LinearLayoutManager) calendarView.getLayoutManager();
        int offset = (calendarView.getWidth() - itemWidth()) / 2;
        if (smooth) {
            View child = manager.findViewByPosition(position);
            if (child != null) {
                calendarView.smoothScrollBy(child.getLeft() - offset, 0);
                return;
            }
        }
        manager.scrollToPositionWithOffset(position, offset);
    }

    public Calendar getSelectedDate() {
        return dateAt(selectedPosition);
    }

    public void setCalendarListener(HorizontalCalendarListener calendarListener) {
        this.calendarListener = calendarListener;
    }

    /**
     * Both the old and the new positions are notified so that both repaint their colours. Centring
     * comes before the listener, which receives a fresh Calendar.
     */
    private void select(int position) {
        int old = selectedPosition;
        selectedPosition = position;
        calendarView.getAdapter().notifyItemChanged(old);
        calendarView.getAdapter().notifyItemChanged(position);
        centre(position, true);
        if (calendarListener != null) {
            calendarListener.onDateSelected(dateAt(position), position);
        }
    }

    private class DayHolder extends RecyclerView.ViewHolder {
        final TextView top;
        final TextView middle;
        final TextView bottom;

        /**
         * Relies on the three TextViews being added in the order month, day of month, weekday, as
         * onCreateViewHolder does.
         */
        DayHolder(LinearLayout layout) {
            super(layout);
            top = (TextView) layout.getChildAt(0);
            middle = (TextView) layout.getChildAt(1);
            bottom = (TextView) layout.getChildAt(2);
        }
    }

    private class DaysAdapter extends RecyclerView.Adapter<DayHolder> {
        /**
         * The formats take the default locale once, when the adapter is created.
         */
        private final SimpleDateFormat monthFormat = new SimpleDateFormat("MMM", Locale.getDefault());
        private final SimpleDateFormat dayFormat = new SimpleDateFormat("dd", Locale.getDefault());
        private final SimpleDateFormat weekdayFormat = new SimpleDateFormat("EEE", Locale.getDefault());

        @Override
        public DayHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            Context context = parent.getContext();
            // The exact width set here wins over the WRAP_CONTENT layout params given below.
            LinearLayout layout = new LinearLayout(context) {
                @Override
                protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
                    // Each date takes an equal share of the strip's width.
                    super.onMeasure(MeasureSpec.makeMeasureSpec(itemWidth(), MeasureSpec.EXACTLY), heightMeasureSpec);
                }
            };
            layout.setOrientation(LinearLayout.VERTICAL);
            layout.setGravity(Gravity.CENTER);
            // 4 dp of vertical padding, converted to pixels.
            int pad = (int) (4 * context.getResources().getDisplayMetrics().density);
            layout.setPadding(0, pad, 0, pad);
            float[] sizes = {sizeTopText, sizeMiddleText, sizeBottomText};
            for (float size : sizes) {
                TextView text = new TextView(context);
                text.setGravity(Gravity.CENTER);
                text.setSingleLine(true);
                text.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
                layout.addView(text, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT));
            }
            layout.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
            final DayHolder holder = new DayHolder(layout);
            layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // NO_POSITION comes up while adapter updates are pending; a tap at that moment
                    // is ignored.
                    int position = holder.getAdapterPosition();
                    if (position != RecyclerView.NO_POSITION) {
                        select(position);
                    }
                }
            });
            layout.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    int position = holder.getAdapterPosition();
                    // The long press counts as handled only when a listener is set and it returns
                    // true.
                    return position != RecyclerView.NO_POSITION && calendarListener != null
                            && calendarListener.onDateLongClicked(dateAt(position), position);
                }
            });
            return holder;
        }

        @Override
        public void onBindViewHolder(DayHolder holder, int position) {
            Calendar date = dateAt(position);
            holder.top.setText(monthFormat.format(date.getTime()));
            holder.middle.setText(dayFormat.format(date.getTime()));
            holder.bottom.setText(weekdayFormat.format(date.getTime()));
            Context context = holder.itemView.getContext();
            boolean selected = position == selectedPosition;
            // Only the selected position gets the selected text colour and a background; every
            // other item is reset to transparent, because holders are recycled.
            int textColor = ContextCompat.getColor(context, selected ? R.color.widgets_calendar_text_selected : R.color.widgets_calendar_text);
            holder.top.setTextColor(textColor);
            holder.middle.setTextColor(textColor);
            holder.bottom.setTextColor(textColor);
            holder.itemView.setBackgroundColor(selected
                    ? ContextCompat.getColor(context, R.color.widgets_calendar_selected_background) : Color.TRANSPARENT);
        }

        @Override
        public int getItemCount() {
            return dayCount;
        }
    }

    /**
     * Default look: 5 dates on screen, with text sizes of 14, 24 and 14 sp.
     */
    public static class Builder {
        private final HorizontalCalendarView calendarView;
        private Calendar startDate;
        private Calendar endDate;
        private Calendar defaultSelectedDate;
        private int numberOfDatesOnScreen = 5;
        private float sizeTopText = 14f;
        private float sizeMiddleText = 24f;
        private float sizeBottomText = 14f;

        /**
         * The id must name a HorizontalCalendarView, or the cast fails.
         */
        public Builder(Activity activity, int calendarViewId) {
            calendarView = (HorizontalCalendarView) activity.findViewById(calendarViewId);
        }

        public Builder(View rootView, int calendarViewId) {
            calendarView = (HorizontalCalendarView) rootView.findViewById(calendarViewId);
        }

        public Builder range(Calendar startDate, Calendar endDate) {
            this.startDate = startDate;
            this.endDate = endDate;
            return this;
        }

        public Builder datesNumberOnScreen(int numberOfItemsOnScreen) {
            this.numberOfDatesOnScreen = numberOfItemsOnScreen;
            return this;
        }

        public Builder defaultSelectedDate(Calendar date) {
            this.defaultSelectedDate = date;
            return this;
        }

        /**
         * Opens the look settings; {@link ConfigBuilder#end()} comes back here.
         */
        public ConfigBuilder configure() {
            return new ConfigBuilder(this);
        }

        public HorizontalCalendar build() {
            // The start and end are compared before their times are dropped.
            if (startDate == null || endDate == null || endDate.before(startDate)) {
                throw new IllegalStateException("HorizontalCalendar needs a range whose end is not before its start");
            }
            return new HorizontalCalendar(this);
        }
    }

    /**
     * Writes straight into the Builder it came from, so end() returns that same Builder with the
     * changes applied.
     */
    public static class ConfigBuilder {
        private final Builder builder;

        ConfigBuilder(Builder builder) {
            this.builder = builder;
        }

        /**
         * Text sizes in sp of the month (top), the day of the month (middle) and the weekday
         * (bottom).
         */
        public ConfigBuilder textSize(float top, float middle, float bottom) {
            builder.sizeTopText = top;
            builder.sizeMiddleText = middle;
            builder.sizeBottomText = bottom;
            return this;
        }

        public Builder end() {
            return builder;
        }
    }
}
