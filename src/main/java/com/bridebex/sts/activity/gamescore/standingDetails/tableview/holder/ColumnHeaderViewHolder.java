/*
 * Shows a column header's text and a sort arrow. The constructor finds the views, sets the font,
 * loads both arrow drawables once and attaches the sort button's listener. setColumnHeader writes
 * the header text. onSortingStatusChanged receives a SortState, passes it to the superclass first,
 * then swaps the arrow icon and requests layout. The button's listener has an empty body, so
 * clicking the arrow does nothing within this class.
 */
package com.bridebex.sts.activity.gamescore.standingDetails.tableview.holder;

import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bridebex.sts.R;
import com.bridebex.sts.activity.gamescore.standingDetails.tableview.model.ColumnHeader;
import com.bridebex.sts.tableview.ITableView;
import com.bridebex.sts.tableview.adapter.recyclerview.holder.AbstractSorterViewHolder;
import com.bridebex.sts.tableview.sort.SortState;

public class ColumnHeaderViewHolder extends AbstractSorterViewHolder {

    private static final String LOG_TAG = ColumnHeaderViewHolder.class.getSimpleName();
    public final TextView column_header_textview;
    public final LinearLayout column_header_container;
    public final ImageButton column_header_sortButton;

    public final ITableView tableView;

    /**
     * Both arrows are loaded once per holder in the constructor, so later state changes only swap
     * between them.
     */
    public final Drawable arrow_down;
    public final Drawable arrow_up;

    public ColumnHeaderViewHolder(View itemView, ITableView tableView) {
        super(itemView);
        this.tableView = tableView;
        column_header_textview = (TextView) itemView.findViewById(R.id.column_header_textView);
        column_header_container = (LinearLayout) itemView.findViewById(R.id.column_header_container);
        column_header_sortButton = (ImageButton) itemView.findViewById(R.id.column_header_sortButton);

        column_header_textview.setTypeface(getFontOpenSansRegular());

        // Get default arrow drawables
        arrow_up = ContextCompat.getDrawable(itemView.getContext(), R.drawable.icon_arrow_up);
        arrow_down = ContextCompat.getDrawable(itemView.getContext(), R.drawable.icon_arrow_down);

        // Field initializers run before the constructor body, so mSortButtonClickListener is
        // already set here even though it is declared further down.
        column_header_sortButton.setOnClickListener(mSortButtonClickListener);
    }

    public void setColumnHeader(ColumnHeader columnHeader) {

        column_header_textview.setText(String.valueOf(columnHeader.getData()));

        //Control if extra padding exist
        column_header_container.getLayoutParams().width = LinearLayout.LayoutParams.WRAP_CONTENT;
        column_header_textview.requestLayout();
    }

    /**
     * The superclass gets the new state before the icon changes. The first log runs before that
     * call and the second runs after it, so getSortState() may differ between the two. Layout is
     * then requested on the text, the button, the container and the whole item, so the changed
     * icon and the wrap-content width get measured again.
     */
    @Override
    public void onSortingStatusChanged(SortState sortState) {
        Log.e(LOG_TAG, " + onSortingStatusChanged : x:  " + getAdapterPosition() + " old state " +
                getSortState() + " current state : " + sortState + " visiblity: " + column_header_sortButton.getVisibility());
        super.onSortingStatusChanged(sortState);

        column_header_container.getLayoutParams().width = LinearLayout.LayoutParams.WRAP_CONTENT;
        controlSortState(sortState);
        Log.e(LOG_TAG, " - onSortingStatusChanged : x:  " + getAdapterPosition() + " old state " +
                getSortState() + " current state : " + sortState + " visiblity: " + column_header_sortButton.getVisibility());
        column_header_textview.requestLayout();
        column_header_sortButton.requestLayout();
        column_header_container.requestLayout();
        itemView.requestLayout();

    }

    /**
     * ASCENDING shows arrow_down and DESCENDING shows arrow_up. Any other state, null included,
     * hides the button with INVISIBLE, which keeps its space in the layout so the header width
     * does not change.
     */
    private void controlSortState(SortState sortState) {
        // Change sort icon
        if (sortState == SortState.ASCENDING) {
            column_header_sortButton.setVisibility(View.VISIBLE);
            column_header_sortButton.setImageDrawable(arrow_down);
        } else if (sortState == SortState.DESCENDING) {
            column_header_sortButton.setVisibility(View.VISIBLE);
            column_header_sortButton.setImageDrawable(arrow_up);
        } else {
            column_header_sortButton.setVisibility(View.INVISIBLE);
        }
    }

    // Sort button clicks are currently ignored
    private View.OnClickListener mSortButtonClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
        }
    };
}
