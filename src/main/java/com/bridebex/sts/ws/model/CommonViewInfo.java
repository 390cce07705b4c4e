package com.bridebex.sts.ws.model;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One named value: a row of the sign-up and profile forms (head = field, value = typed text), or a
 * part of a multipart request (head = part name such as "user_id" or "feed_media[]", value = a
 * String, a CommonViewFileObject or an ArrayList of them).
 */
public class CommonViewInfo implements Serializable {

    private String item_head;
    private Object item_val;

    public CommonViewInfo() {
    }

    public CommonViewInfo(String item_head, Object item_val) {
        this.item_head = item_head;
        this.item_val = item_val;
    }

    public String getItem_head() {
        return item_head;
    }

    public void setItem_head(String item_head) {
        this.item_head = item_head;
    }

    /**
     * The value as the type the caller expects (a String for form rows); a wrong expectation fails
     * with ClassCastException where it is used.
     */
    @SuppressWarnings("unchecked")
    public <T> T getItem_val() {
        return (T) item_val;
    }

    public void setItem_val(Object item_val) {
        this.item_val = item_val;
    }

    /**
     * The value as a list of files, or null when it holds something else.
     */
    @SuppressWarnings("unchecked")
    public ArrayList<CommonViewFileObject> getItem_array() {
        return item_val instanceof ArrayList ? (ArrayList<CommonViewFileObject>) item_val : null;
    }
}
