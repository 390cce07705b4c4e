/*
 * Holds one user's ranking row from JSON: name, profile pictures and answer statistics. All ten
 * fields are strings bound by their @JsonProperty names. Unknown keys are ignored and null fields
 * are skipped when written. The class only stores values and does no arithmetic.
 */
package com.bridebex.sts.ws.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
public class RankingObject implements Serializable {

    public RankingObject() {
    }

    @JsonProperty("user_id")
    private String user_id;

    @JsonProperty("first_name")
    private String first_name;

    @JsonProperty("last_name")
    private String last_name;


    /**
     * profile_pic and profile_pic_thumb are set and read independently, and nothing fills one from
     * the other.
     */
    @JsonProperty("profile_pic")
    private String profile_pic;

    @JsonProperty("profile_pic_thumb")
    private String profile_pic_thumb;

    /**
     * The times and counts from here down are text, so sorting or summing them needs parsing
     * first; comparing them as strings would put "10" before "9".
     */
    @JsonProperty("avgtimetake")
    private String avgtimetake;

    @JsonProperty("timetake")
    private String timetake;

    @JsonProperty("right_ans")
    private String right_ans;

    /**
     * totalattemp keeps this spelling because the annotation value must match the JSON key
     * exactly; changing the annotation value would leave the field empty on read.
     */
    @JsonProperty("totalattemp")
    private String totalattemp;

    @JsonProperty("wrong_ans")
    private String wrong_ans;

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getFirst_name() {
        return first_name;
    }

    public void setFirst_name(String first_name) {
        this.first_name = first_name;
    }

    public String getLast_name() {
        return last_name;
    }

    public void setLast_name(String last_name) {
        this.last_name = last_name;
    }

    public String getProfile_pic() {
        return profile_pic;
    }

    public void setProfile_pic(String profile_pic) {
        this.profile_pic = profile_pic;
    }

    public String getAvgtimetake() {
        return avgtimetake;
    }

    public void setAvgtimetake(String avgtimetake) {
        this.avgtimetake = avgtimetake;
    }

    public String getTimetake() {
        return timetake;
    }

    public void setTimetake(String timetake) {
        this.timetake = timetake;
    }

    public String getRight_ans() {
        return right_ans;
    }

    public void setRight_ans(String right_ans) {
        this.right_ans = right_ans;
    }

    public String getTotalattemp() {
        return totalattemp;
    }

    public void setTotalattemp(String totalattemp) {
        this.totalattemp = totalattemp;
    }

    public String getWrong_ans() {
        return wrong_ans;
    }

    public void setWrong_ans(String wrong_ans) {
        this.wrong_ans = wrong_ans;
    }

    public String getProfile_pic_thumb() {
        return profile_pic_thumb;
    }

    public void setProfile_pic_thumb(String profile_pic_thumb) {
        this.profile_pic_thumb = profile_pic_thumb;
    }
}
