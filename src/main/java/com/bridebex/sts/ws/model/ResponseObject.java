/*
 * Holds a web-service reply as Jackson reads it: a status string, an error and a message, a
 * DataObject payload, a paging flag, four PlayerStatsObject lists, and sports schedule data
 * (league, conferences, divisions, date, games). Unknown keys are ignored, so one class can read
 * replies of different shapes, and each field keeps its default when its key is absent. getStatus
 * turns the raw status text into the STSConstant.ResponseStatus value that callers branch on.
 */
package com.bridebex.sts.ws.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.bridebex.sts.constant.STSConstant;
import com.bridebex.sts.ws.model.sports_radar.conference.Conference;
import com.bridebex.sts.ws.model.sports_radar.conference.Division;
import com.bridebex.sts.ws.model.sports_radar.conference.League;
import com.bridebex.sts.ws.model.sports_radar.schedule.Game;

import java.util.ArrayList;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
public class ResponseObject {

  @JsonProperty("status")
  private String status;

  @JsonProperty("error")
  private String error;

  @JsonProperty("message")
  private String message;

  @JsonProperty("data")
  private DataObject data;

  /**
   * A primitive, so a reply without this key leaves it at 0.
   */
  @JsonProperty("more_data_available")
  private int more_data_available;

  @JsonProperty("Teams")
  private ArrayList<PlayerStatsObject> Teams;

  @JsonProperty("Players")
  private ArrayList<PlayerStatsObject> Players;

  @JsonProperty("competition")
  private ArrayList<PlayerStatsObject> competition;

  @JsonProperty("match")
  private ArrayList<PlayerStatsObject> match;

  @JsonProperty("league")
  private League league;
  @JsonProperty("divisions")
  private List<Division> divisions = null;

  @JsonProperty("date")
  private String date;

  @JsonProperty("games")
  private List<Game> games = null;

  public void setConferences(List<Conference> conferences) {
    this.conferences = conferences;
  }

  public List<Conference> getConferences() {
    return conferences;
  }

  @JsonProperty("conferences")
  private List<Conference> conferences=null;

  /**
   * Compares the raw text with SUCCESS.getStatus() ignoring case, so a different casing of the
   * same word still gives SUCCESS and any other text gives FAILED. If the reply had no "status"
   * key, the field is null and this call throws NullPointerException.
   */
  public STSConstant.ResponseStatus getStatus() {
    return (status.equalsIgnoreCase(STSConstant.ResponseStatus.SUCCESS.getStatus())) ?
        STSConstant.ResponseStatus.SUCCESS : STSConstant.ResponseStatus.FAILED;
  }

  public String getMessage() {
    return message;
  }

  public String getError() {
    return error;
  }

  public DataObject getData() {
    return data;
  }

  public int getMore_data_available() {
    return more_data_available;
  }

  public ArrayList<PlayerStatsObject> getTeams() {
    return Teams;
  }

  public void setTeams(ArrayList<PlayerStatsObject> playerStatsObjects) {
    this.Teams = playerStatsObjects;
  }

  public ArrayList<PlayerStatsObject> getPlayers() {
    return Players;
  }

  public void setPlayers(ArrayList<PlayerStatsObject> playerStatsObjects) {
    this.Players = playerStatsObjects;
  }

  public ArrayList<PlayerStatsObject> getCompetition() {
    return competition;
  }

  public void setCompetition(ArrayList<PlayerStatsObject> competition) {
    this.competition = competition;
  }

  public ArrayList<PlayerStatsObject> getMatch() {
    return match;
  }

  public void setMatch(ArrayList<PlayerStatsObject> match) {
    this.match = match;
  }

  @JsonProperty("league")
  public League getLeague() {
    return league;
  }

  @JsonProperty("league")
  public void setLeague(League league) {
    this.league = league;
  }

  @JsonProperty("divisions")
  public List<Division> getDivisions() {
    return divisions;
  }

  @JsonProperty("divisions")
  public void setDivisions(List<Division> divisions) {
    this.divisions = divisions;
  }

  @JsonProperty("date")
  public String getDate() {
    return date;
  }

  @JsonProperty("date")
  public void setDate(String date) {
    this.date = date;
  }

  @JsonProperty("games")
  public List<Game> getGames() {
    return games;
  }

  @JsonProperty("games")
  public void setGames(List<Game> games) {
    this.games = games;
  }

}
