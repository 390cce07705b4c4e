package com.bridebex.sts.activity.gamescore.standingDetails.tableview.model;

import com.bridebex.sts.tableview.filter.IFilterableModel;

/**
 * One value of the table: a team's or player's figure, or (through ColumnHeader and RowHeader) a
 * label. The id ties the value to its row or column; the data is a String, Integer or Float and
 * may be null when the sports data left the figure out.
 */
public class Cell implements IFilterableModel {

    private String mId;
    private Object mData;

    /**
     * A label that is its own id.
     */
    public Cell(String data) {
        this(data, data);
    }

    public Cell(String id, Object data) {
        mId = id;
        mData = data;
    }

    public String getId() {
        return mId;
    }

    public Object getData() {
        return mData;
    }

    @Override
    public String getFilterableKeyword() {
        return mData != null ? String.valueOf(mData) : "";
    }
}
