/*
 * Carries one answered trivia question as returned by the server: its id, date, title, bonus flag,
 * status, sports name, the list of QuestionAnswerObject choices, the right and given answer ids,
 * and the time taken. Jackson fills it through the plain getters and setters and skips unknown
 * keys.
 */
package com.bridebex.sts.ws.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;
import java.util.ArrayList;

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
public class ResultQuestionObject implements Serializable {

  @JsonProperty("id")
  private String id;

  @JsonProperty("qdate")
  private String qdate;

  @JsonProperty("question_title")
  private String question_title;

  /**
   * Kept as a String here, whereas RequestObject sends isbonus as an int.
   */
  @JsonProperty("isbonus")
  private String isbonus;

  @JsonProperty("status")
  private String status;

  /**
   * The answer list is stored and returned by reference; a reply without "answer" leaves it null.
   */
  @JsonProperty("answer")
  private ArrayList<QuestionAnswerObject> answer;

  @JsonProperty("sports_name")
  private String sports_name;

  /**
   * right_ansid, givenansid and timetake are primitives, so an absent key leaves 0, which cannot
   * be told apart from a real 0 sent by the server.
   */
  @JsonProperty("right_ansid")
  private int right_ansid;

  @JsonProperty("givenansid")
  private int givenansid;

  @JsonProperty("timetake")
  private int timetake;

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

  public int getRight_ansid() {
    return right_ansid;
  }

  public void setRight_ansid(int right_ansid) {
    this.right_ansid = right_ansid;
  }

  public int getGivenansid() {
    return givenansid;
  }

  public void setGivenansid(int givenansid) {
    this.givenansid = givenansid;
  }

  public int getTimetake() {
    return timetake;
  }

  public void setTimetake(int timetake) {
    this.timetake = timetake;
  }
}
