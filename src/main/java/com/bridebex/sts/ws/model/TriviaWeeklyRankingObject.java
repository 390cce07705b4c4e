/*
 * Weekly trivia ranking response: besides status, message and error, its data is a Week object
 * that groups RankingObject lists into six numbered weeks. getStatus turns the status text into a
 * ResponseStatus, and the other getters return the fields as held.
 */
package com.bridebex.sts.ws.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.bridebex.sts.constant.STSConstant;

import java.util.ArrayList;

import static com.bridebex.sts.constant.STSConstant.ResponseStatus.FAILED;
import static com.bridebex.sts.constant.STSConstant.ResponseStatus.SUCCESS;

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
public class TriviaWeeklyRankingObject {
    @JsonProperty("status")
    private String status;
    @JsonProperty("data")
    private Week data;
    @JsonProperty("message")
    private String message;
    @JsonProperty("error")
    private String error;

    /**
     * A case-insensitive match with SUCCESS's text gives SUCCESS and anything else gives FAILED; a
     * null status throws NullPointerException.
     */
    public STSConstant.ResponseStatus getStatus() {
        return status.equalsIgnoreCase(SUCCESS.getStatus()) ? SUCCESS : FAILED;
    }

    public String getMessage() {
        return message;
    }

    public String getError() {
        return error;
    }

    public Week getData() {
        return data;
    }


    /**
     * Inner class rather than static, so each Week instance is tied to an enclosing
     * TriviaWeeklyRankingObject. Its fields carry no JsonProperty, so their keys come from the
     * getter names, week1 through week6.
     */
    public class Week {
        /**
         * Any week absent from the response stays null rather than empty.
         */
        ArrayList<RankingObject> week1;
        ArrayList<RankingObject> week2;
        ArrayList<RankingObject> week3;
        ArrayList<RankingObject> week4;
        ArrayList<RankingObject> week5;
        ArrayList<RankingObject> week6;

        public ArrayList<RankingObject> getWeek1() {
            return week1;
        }

        public ArrayList<RankingObject> getWeek2() {
            return week2;
        }

        public ArrayList<RankingObject> getWeek3() {
            return week3;
        }

        public ArrayList<RankingObject> getWeek4() {
            return week4;
        }

        public ArrayList<RankingObject> getWeek5() {
            return week5;
        }

        public ArrayList<RankingObject> getWeek6() {
            return week6;
        }
    }
}
