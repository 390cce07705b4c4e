/*
 * Holds another copy of the shots, goals and missed_shots shape, bound by Jackson in the same key
 * order as Penalty; being a distinct class, it cannot be passed where Penalty is expected.
 */
package com.bridebex.sts.ws.model.sports_radar.game_details;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonPropertyOrder({
	"shots",
	"goals",
	"missed_shots"
})
public class Penalty___ {

	// Primitive ints are never null, so NON_NULL has no effect here and all three keys are
	// written, as 0 when the input lacked them.
	@JsonProperty("shots")
	private int shots;
	@JsonProperty("goals")
	private int goals;
	@JsonProperty("missed_shots")
	private int missedShots;

	@JsonProperty("shots")
	public int getShots()
	{
		return shots;
	}

	@JsonProperty("shots")
	public void setShots(int shots)
	{
		this.shots = shots;
	}

	@JsonProperty("goals")
	public int getGoals()
	{
		return goals;
	}

	@JsonProperty("goals")
	public void setGoals(int goals)
	{
		this.goals = goals;
	}

	@JsonProperty("missed_shots")
	public int getMissedShots()
	{
		return missedShots;
	}

	@JsonProperty("missed_shots")
	public void setMissedShots(int missedShots)
	{
		this.missedShots = missedShots;
	}

}
