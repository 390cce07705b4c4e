/*
 * Holds three Integer figures read from a JSON object with the keys points, own_score and
 * opp_score, bound by Jackson through the annotated accessors.
 */
package com.bridebex.sts.ws.model.sports_radar.game_details;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import java.io.Serializable;

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonPropertyOrder({
	"points",
	"own_score",
	"opp_score"
})
public class MostUnanswered implements Serializable
{

	// Boxed Integer, so a missing key stays null and is omitted again on output; callers unboxing
	// to int must check for null first.
	@JsonProperty("points")
	private Integer points;
	// Bound from own_score; oppScore below is bound from opp_score in the same way.
	@JsonProperty("own_score")
	private Integer ownScore;
	@JsonProperty("opp_score")
	private Integer oppScore;

	@JsonProperty("points")
	public Integer getPoints()
	{
		return points;
	}

	@JsonProperty("points")
	public void setPoints(Integer points)
	{
		this.points = points;
	}

	@JsonProperty("own_score")
	public Integer getOwnScore()
	{
		return ownScore;
	}

	@JsonProperty("own_score")
	public void setOwnScore(Integer ownScore)
	{
		this.ownScore = ownScore;
	}

	@JsonProperty("opp_score")
	public Integer getOppScore()
	{
		return oppScore;
	}

	@JsonProperty("opp_score")
	public void setOppScore(Integer oppScore)
	{
		this.oppScore = oppScore;
	}

}
