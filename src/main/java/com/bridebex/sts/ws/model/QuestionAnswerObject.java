/*
 * Holds one answer option of a question as three JSON-bound strings; unknown keys are ignored and
 * nulls are omitted on write.
 */
package com.bridebex.sts.ws.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
public class QuestionAnswerObject implements Serializable {

    public QuestionAnswerObject() {
    }

    @JsonProperty("id")
    private String id;

    @JsonProperty("ans_title")
    private String ans_title;


    /**
     * right_ans is text rather than a boolean, so any check on it is a string comparison done by
     * the caller.
     */
    @JsonProperty("right_ans")
    private String right_ans;


    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getAns_title() {
        return ans_title;
    }

    public void setAns_title(String ans_title) {
        this.ans_title = ans_title;
    }

    public String getRight_ans() {
        return right_ans;
    }

    public void setRight_ans(String right_ans) {
        this.right_ans = right_ans;
    }
}
