/*
 * A Cell subtype for column header entries; both constructors pass straight through to Cell.
 */
package com.bridebex.sts.activity.gamescore.standingDetails.tableview.model;

public class ColumnHeader extends Cell {

    public ColumnHeader(String data) {
        super(data);
    }

    public ColumnHeader(String id, String data) {
        super(id, data);
    }

}
