package com.bridebex.sts.Spinner;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.ListPopupWindow;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import java.util.List;

/**
 * A drop-down chooser drawn as a text with a small arrow. The text is the chosen item; a tap
 * opens a list of the other items below it, and picking one shows it and tells the
 * OnItemSelectedListener. The listener gets the drop-down list as parent and the row position,
 * so parent.getItemAtPosition(position) is the picked item. The rows take the spinner's own text
 * and background colours.
 */
public class NiceSpinner extends AppCompatTextView {

    private NiceSpinnerBaseAdapter adapter;
    private ListPopupWindow popupWindow;
    private AdapterView.OnItemSelectedListener onItemSelectedListener;
    private final SpinnerTextFormatter spinnerTextFormatter = new SimpleSpinnerTextFormatter();
    private final Paint arrowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path arrowPath = new Path();
    private int arrowSize;

    public NiceSpinner(Context context) {
        super(context);
        init(context);
    }

    public NiceSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public NiceSpinner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        arrowSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, context.getResources().getDisplayMetrics());
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, context.getResources().getDisplayMetrics());
        setPadding(padding, padding, padding * 2 + arrowSize, padding);
        setGravity(Gravity.CENTER_VERTICAL | Gravity.START);
        setClickable(true);
        setSingleLine(true);

        popupWindow = new ListPopupWindow(context);
        popupWindow.setModal(true);
        popupWindow.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The row positions skip the shown item, so the data set index is one higher from
                // it on. The listener runs first, while the rows still map as the user saw them.
                int datasetIndex = position >= adapter.getSelectedIndex() ? position + 1 : position;
                if (onItemSelectedListener != null) {
                    onItemSelectedListener.onItemSelected(parent, view, position, id);
                }
                setSelectedIndex(datasetIndex);
                popupWindow.dismiss();
            }
        });

        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (popupWindow.isShowing()) {
                    popupWindow.dismiss();
                } else {
                    showDropDown();
                }
            }
        });
    }

    /**
     * Fills the spinner with the texts and shows the first one (nothing for an empty list).
     */
    public void attachDataSource(List<String> dataset) {
        ArrayAdapter<String> arrayAdapter = new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1, dataset);
        adapter = new NiceSpinnerAdapterWrapper(getContext(), arrayAdapter, getCurrentTextColor(), 0,
                spinnerTextFormatter, PopUpTextAlignment.START);
        popupWindow.setAdapter(adapter);
        setSelectedIndex(0);
    }

    public void setOnItemSelectedListener(AdapterView.OnItemSelectedListener onItemSelectedListener) {
        this.onItemSelectedListener = onItemSelectedListener;
    }

    private void setSelectedIndex(int index) {
        if (adapter == null) {
            return;
        }
        adapter.setSelectedIndex(index);
        // The rows leave out the shown item, so the data set holds one more than the rows.
        int datasetSize = adapter.getCount() + 1;
        Object item = index < datasetSize ? adapter.getItemInDataset(index) : null;
        setText(item == null ? "" : spinnerTextFormatter.format(String.valueOf(item)));
        adapter.notifyDataSetChanged();
    }

    private void showDropDown() {
        if (adapter == null || adapter.getCount() <= 0) {
            return;
        }
        adapter.setTextColor(getCurrentTextColor());
        Drawable background = getBackground();
        if (background instanceof ColorDrawable) {
            popupWindow.setBackgroundDrawable(new ColorDrawable(((ColorDrawable) background).getColor()));
        }
        popupWindow.setAnchorView(this);
        popupWindow.setWidth(getWidth());
        popupWindow.show();
    }

    @Override
    protected void onDetachedFromWindow() {
        if (popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
        super.onDetachedFromWindow();
    }

    /**
     * Draws the arrow, pointing down, at the right end in the text colour.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float right = getWidth() - getPaddingRight() + arrowSize / 2f;
        float centerY = getHeight() / 2f;
        arrowPath.reset();
        arrowPath.moveTo(right, centerY - arrowSize / 4f);
        arrowPath.lineTo(right + arrowSize, centerY - arrowSize / 4f);
        arrowPath.lineTo(right + arrowSize / 2f, centerY + arrowSize / 4f);
        arrowPath.close();
        arrowPaint.setColor(getCurrentTextColor());
        canvas.drawPath(arrowPath, arrowPaint);
    }
}
