/*
 * Same envelope as the other trivia responses, but data holds a list of RankingObject entries.
 * Unknown keys are ignored on read, and null fields are omitted on write.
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
public class TriviaRankingObject {

    @JsonProperty("status")
    private String status;
    @JsonProperty("data")
    private ArrayList<RankingObject> data;
    @JsonProperty("message")
    private String message;
    @JsonProperty("error")
    private String error;

    /**
     * Maps status by comparing it, ignoring case, with SUCCESS.getStatus(); any mismatch yields
     * FAILED, and status must not be null.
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

    public ArrayList<RankingObject> getData() {
        return data;
    }
}
