/*
 * Holds one game's detail record as Jackson binds it from JSON. Snake_case keys map to the
 * annotated fields through paired getters and setters, unknown keys are skipped on read, and null
 * fields are left out on write in the fixed key order below. The nested venue, home and away
 * objects bind to their own types. Beside the bound data, the class carries plain maps and lists
 * of statistic names and values that no annotation ties to a JSON key; other code fills them
 * through the setters and reads them through the getters.
 */
package com.bridebex.sts.ws.model.sports_radar.game_details;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * NON_NULL drops null-valued properties from output, so a game with no attendance figure is
 * written with no attendance key rather than attendance null; ignoreUnknown lets the feed add keys
 * without failing the read.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonPropertyOrder({
	"id",
	"status",
	"coverage",
	"neutral_site",
	"scheduled",
	"conference_game",
	"attendance",
	"lead_changes",
	"times_tied",
	"clock",
	"half",
	"track_on_court",
	"entry_mode",
	"possession_arrow",
	"venue",
	"home",
	"away",
	"officials"
})
public class GameDetailsResponse implements Serializable
{

	@JsonProperty("id")
	private String id;
	@JsonProperty("status")
	private String status;
	@JsonProperty("coverage")
	private String coverage;
	// Boxed Boolean rather than boolean, so a missing key stays null and is omitted on output
	// instead of being written as false.
	@JsonProperty("neutral_site")
	private Boolean neutralSite;
	@JsonProperty("scheduled")
	private String scheduled;
	@JsonProperty("conference_game")
	private Boolean conferenceGame;
	// Integer counts stay null when the feed leaves them out, so callers must null-check before
	// unboxing; only half gets a default, in its getter.
	@JsonProperty("attendance")
	private Integer attendance;
	@JsonProperty("lead_changes")
	private Integer leadChanges;
	@JsonProperty("times_tied")
	private Integer timesTied;
	@JsonProperty("clock")
	private String clock;
	@JsonProperty("half")
	private Integer half;
	@JsonProperty("track_on_court")
	private Boolean trackOnCourt;
	@JsonProperty("entry_mode")
	private String entryMode;
	@JsonProperty("possession_arrow")
	private String possessionArrow;
	@JsonProperty("venue")
	private Venue venue;
	@JsonProperty("home")
	private Home home;
	@JsonProperty("away")
	private Away away;
	// Element type is Object, so by Jackson's default untyped handling JSON objects become
	// LinkedHashMaps and arrays become ArrayLists; it starts null so the key is left out when the
	// feed sends none.
	@JsonProperty("officials")
	private List<Object> officials = null;


	// These start as empty maps so callers can put into them without a null check. Their public
	// getters follow bean naming, so a default ObjectMapper still writes them, and because an
	// empty map is not null, NON_NULL does not drop them.
	private Map<String, String> awayStatisticsList=new HashMap<>();

	private Map<String, String> homeStatisticsList=new HashMap<>();

	private List<String> statisticsListName= new ArrayList<>();

	private List<String> NHLTotalStatisticsNameList=new ArrayList<>();

	private List<String> nhlCategoryName=new ArrayList<>();
	// Two-level map: an outer key selects an inner map of name-to-value strings. Both levels are
	// HashMaps, so iteration order follows neither insertion nor key order.
	private Map<String,Map<String,String>> NHLTotalHometSatisticsValue=new HashMap<>();

	private Map<String,Map<String,String>> NHLTotalAwaystatisticsValue=new HashMap<>();

	// Each key maps to a list of strings; like the maps above, these start empty and are filled by
	// callers rather than by annotation.
	private Map<String,List<String>> NHlHomeStatisticsProperties=new HashMap<>();
	private Map<String,List<String>> NHlAwayStatisticsProperties=new HashMap<>();
	private Map<String,List<String>> nhlPropertiesnameMap=new HashMap<>();

	@JsonProperty("id")
	public String getId()
	{
		return id;
	}

	@JsonProperty("id")
	public void setId(String id)
	{
		this.id = id;
	}

	@JsonProperty("status")
	public String getStatus()
	{
		return status;
	}

	@JsonProperty("status")
	public void setStatus(String status)
	{
		this.status = status;
	}

	@JsonProperty("coverage")
	public String getCoverage()
	{
		return coverage;
	}

	@JsonProperty("coverage")
	public void setCoverage(String coverage)
	{
		this.coverage = coverage;
	}

	@JsonProperty("neutral_site")
	public Boolean getNeutralSite()
	{
		return neutralSite;
	}

	@JsonProperty("neutral_site")
	public void setNeutralSite(Boolean neutralSite)
	{
		this.neutralSite = neutralSite;
	}

	@JsonProperty("scheduled")
	public String getScheduled()
	{
		return scheduled;
	}

	@JsonProperty("scheduled")
	public void setScheduled(String scheduled)
	{
		this.scheduled = scheduled;
	}

	@JsonProperty("conference_game")
	public Boolean getConferenceGame()
	{
		return conferenceGame;
	}

	@JsonProperty("conference_game")
	public void setConferenceGame(Boolean conferenceGame)
	{
		this.conferenceGame = conferenceGame;
	}

	@JsonProperty("attendance")
	public Integer getAttendance()
	{
		return attendance;
	}

	@JsonProperty("attendance")
	public void setAttendance(Integer attendance)
	{
		this.attendance = attendance;
	}

	@JsonProperty("lead_changes")
	public Integer getLeadChanges()
	{
		return leadChanges;
	}

	@JsonProperty("lead_changes")
	public void setLeadChanges(Integer leadChanges)
	{
		this.leadChanges = leadChanges;
	}

	@JsonProperty("times_tied")
	public Integer getTimesTied()
	{
		return timesTied;
	}

	@JsonProperty("times_tied")
	public void setTimesTied(Integer timesTied)
	{
		this.timesTied = timesTied;
	}

	@JsonProperty("clock")
	public String getClock()
	{
		return clock;
	}

	@JsonProperty("clock")
	public void setClock(String clock)
	{
		this.clock = clock;
	}

	// Returns 0 when half is null, so callers never unbox a null. Serialization reads this
	// annotated getter, so a game whose JSON had no half key is written back with half 0, and
	// NON_NULL does not drop it.
	@JsonProperty("half")
	public Integer getHalf()
	{
		if(half==null)
			return 0;
		
		return half;
	}

	// Stores null as given; only the getter substitutes 0, so the field itself can still be null.
	@JsonProperty("half")
	public void setHalf(Integer half)
	{
		this.half = half;
	}

	@JsonProperty("track_on_court")
	public Boolean getTrackOnCourt()
	{
		return trackOnCourt;
	}

	@JsonProperty("track_on_court")
	public void setTrackOnCourt(Boolean trackOnCourt)
	{
		this.trackOnCourt = trackOnCourt;
	}

	@JsonProperty("entry_mode")
	public String getEntryMode()
	{
		return entryMode;
	}

	@JsonProperty("entry_mode")
	public void setEntryMode(String entryMode)
	{
		this.entryMode = entryMode;
	}

	@JsonProperty("possession_arrow")
	public String getPossessionArrow()
	{
		return possessionArrow;
	}

	@JsonProperty("possession_arrow")
	public void setPossessionArrow(String possessionArrow)
	{
		this.possessionArrow = possessionArrow;
	}

	@JsonProperty("venue")
	public Venue getVenue()
	{
		return venue;
	}

	@JsonProperty("venue")
	public void setVenue(Venue venue)
	{
		this.venue = venue;
	}

	@JsonProperty("home")
	public Home getHome()
	{
		return home;
	}

	@JsonProperty("home")
	public void setHome(Home home)
	{
		this.home = home;
	}

	@JsonProperty("away")
	public Away getAway()
	{
		return away;
	}

	@JsonProperty("away")
	public void setAway(Away away)
	{
		this.away = away;
	}

	@JsonProperty("officials")
	public List<Object> getOfficials()
	{
		return officials;
	}

	@JsonProperty("officials")
	public void setOfficials(List<Object> officials)
	{
		this.officials = officials;
	}

	// Stores the caller's map itself, not a copy, so later changes by the caller show up here;
	// passing null replaces the empty default and makes the getter return null.
	public void setAwayStatisticsList(Map<String, String> awayStatisticsList) {
		this.awayStatisticsList = awayStatisticsList;
	}

	public void setHomeStatisticsList(Map<String, String> homeStatisticsList) {
		this.homeStatisticsList = homeStatisticsList;
	}


	public void setStatisticsListName(List<String> statisticsListName) {
		this.statisticsListName = statisticsListName;
	}

	public List<String> getStatisticsListName() {
		return statisticsListName;
	}

	// Returns the live map, so a caller's put changes this object's state.
	public Map<String, String> getHomeStatisticsList() {
		
		return homeStatisticsList;
	}

	public Map<String, String> getAwayStatisticsList() {
		return awayStatisticsList;
	}


	public void setNHLTotalStatisticsNameList(List<String> NHLTotalStatisticsNameList) {
		this.NHLTotalStatisticsNameList = NHLTotalStatisticsNameList;
	}

	public List<String> getNHLTotalStatisticsNameList() {
		return NHLTotalStatisticsNameList;
	}

	// Acts as the setter for nhlCategoryName, but its name lacks a set prefix, so Jackson's
	// default detection does not see it and only direct calls change the list.
	public void NHLCategoryNameList(List<String> nhlCategoryName) {
		this.nhlCategoryName = nhlCategoryName;
	}

	public List<String> getNhlCategoryName() {
		return nhlCategoryName;
	}

	// Like the other setters here, it stores the reference as given, so the caller's nested maps
	// are shared rather than copied.
	public void setNHLTotalHometSatisticsValue(Map<String, Map<String, String>> NHLTotalHometSatisticsValue) {
		this.NHLTotalHometSatisticsValue = NHLTotalHometSatisticsValue;
	}

	public Map<String, Map<String, String>> getNHLTotalHometSatisticsValue() {
		return NHLTotalHometSatisticsValue;
	}

	public void setNHLTotalAwaystatisticsValue(Map<String, Map<String, String>> NHLTotalAwaystatisticsValue) {
		this.NHLTotalAwaystatisticsValue = NHLTotalAwaystatisticsValue;
	}

	public Map<String, Map<String, String>> getNHLTotalAwaystatisticsValue() { return NHLTotalAwaystatisticsValue; }

	public Map<String, List<String>> getNHlHomeStatisticsProperties(){ return NHlHomeStatisticsProperties; }

	public void setNHlHomeStatisticsProperties(Map<String, List<String>> NHlHomeStatisticsProperties) {
		this.NHlHomeStatisticsProperties = NHlHomeStatisticsProperties;
	}

	public Map<String, List<String>> getNHlAwayStatisticsProperties() { return NHlAwayStatisticsProperties; }

	public void setNHlAwayStatisticsProperties(Map<String, List<String>> NHlAwayStatisticsProperties) {
		this.NHlAwayStatisticsProperties = NHlAwayStatisticsProperties;
	}

	public Map<String, List<String>> getNhlPropertiesnameMap() { return nhlPropertiesnameMap; }

	public void setNhlPropertiesnameMap(Map<String, List<String>> nhlPropertiesnameMap) { this.nhlPropertiesnameMap = nhlPropertiesnameMap; }
}
