/*
 * A Cell subtype for row headers; NHLTableModel gives each one a running row index as id and a
 * conference name as data.
 */
package com.bridebex.sts.activity.gamescore.standingDetails.tableview.model;

public class RowHeader extends Cell {

    public RowHeader(String data) {
        super(data);
    }

    public RowHeader(String id, String data) {
        super(id, data);
    }
}
