/*
 * Wraps a search response made of a result count and a list of SearchDetailObject items; Jackson
 * fills both, and callers read them through getters only.
 */
package com.bridebex.sts.ws.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;
import java.util.ArrayList;

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
public class SearchCommonObject implements Serializable {

    /**
     * Kept as the received string and never checked against the size of items.
     */
    @JsonProperty("result_count")
    private String result_count;

    @JsonProperty("items")
    private ArrayList<SearchDetailObject> arrayItems;

    public String getResult_count() {
        return result_count;
    }

    public ArrayList<SearchDetailObject> getArrayItems() {
        return arrayItems;
    }
}
