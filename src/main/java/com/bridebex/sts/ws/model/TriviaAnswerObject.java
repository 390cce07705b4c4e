/*
 * Response holding a status and a message, with the status turned into a ResponseStatus when read.
 */
package com.bridebex.sts.ws.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.bridebex.sts.constant.STSConstant;

import static com.bridebex.sts.constant.STSConstant.ResponseStatus.FAILED;
import static com.bridebex.sts.constant.STSConstant.ResponseStatus.SUCCESS;

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
public class TriviaAnswerObject {

    @JsonProperty("status")
    private String status;

    @JsonProperty("message")
    private String message;

    /**
     * Any status other than SUCCESS's text, ignoring case, maps to FAILED. The status must be
     * present, since a missing field leaves it null and this call throws NullPointerException.
     */
    public STSConstant.ResponseStatus getStatus() {
        return status.equalsIgnoreCase(SUCCESS.getStatus()) ? SUCCESS : FAILED;
    }

    public String getMessage() {
        return message;
    }
}
