/*
 * Read-only holder that Jackson fills from the "user_name" and "participant_id" keys, exposed
 * through two getters; unknown keys are ignored.
 */
package com.bridebex.sts.ws.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
public class STSParticipantObject implements Serializable {

  @JsonProperty("user_name")
  private String user_name;

  @JsonProperty("participant_id")
  private String participant_id;

  public String getUser_name() {

    return user_name;
  }

  public String getParticipant_id() {

    return participant_id;
  }
}
