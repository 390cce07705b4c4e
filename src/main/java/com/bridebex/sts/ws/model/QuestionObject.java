/*
 * Holds one question read from JSON along with its list of QuestionAnswerObject options. Fields
 * bind by their @JsonProperty names and extra keys are ignored. Null fields, including a missing
 * answer list, are left out when written.
 */
package com.bridebex.sts.ws.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;
import java.util.ArrayList;

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
public class QuestionObject implements Serializable {

    public QuestionObject() {
    }

    @JsonProperty("id")
    private String id;

    @JsonProperty("qdate")
    private String qdate;

    @JsonProperty("question_title")
    private String question_title;

    /**
     * isbonus and status are strings, not booleans or enums, so their values pass through
     * unchecked and callers must compare text.
     */
    @JsonProperty("isbonus")
    private String isbonus;

    @JsonProperty("status")
    private String status;

    /**
     * Unlike the list in ReplyObject, this one starts as null, so getAnswer returns null until
     * JSON or setAnswer supplies a list. The setter keeps the list it is given rather than a copy.
     */
    @JsonProperty("answer")
    private ArrayList<QuestionAnswerObject> answer;

    @JsonProperty("sports_name")
    private String sports_name;


    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getQdate() {
        return qdate;
    }

    public void setQdate(String qdate) {
        this.qdate = qdate;
    }

    public String getQuestion_title() {
        return question_title;
    }

    public void setQuestion_title(String question_title) {
        this.question_title = question_title;
    }

    public String getIsbonus() {
        return isbonus;
    }

    public void setIsbonus(String isbonus) {
        this.isbonus = isbonus;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public ArrayList<QuestionAnswerObject> getAnswer() {
        return answer;
    }

    public void setAnswer(ArrayList<QuestionAnswerObject> answer) {
        this.answer = answer;
    }

    public String getSports_name() {
        return sports_name;
    }

    public void setSports_name(String sports_name) {
        this.sports_name = sports_name;
    }
}
