/*
 * Holds counts of shots against, goals against and saves, plus a save percentage, bound by Jackson
 * from snake_case keys. Nothing here derives saves_pct from the counts; it is read as sent, so it
 * need not equal saves divided by shots_against.
 */
package com.bridebex.sts.ws.model.sports_radar.game_details;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonPropertyOrder({
	"shots_against",
	"goals_against",
	"saves",
	"saves_pct"
})
public class Penalty_
{

	// Primitive ints default to 0 when a key is absent, so output always carries all four keys.
	@JsonProperty("shots_against")
	private int shotsAgainst;
	@JsonProperty("goals_against")
	private int goalsAgainst;
	@JsonProperty("saves")
	private int saves;
	// A float, so a fractional percentage is kept.
	@JsonProperty("saves_pct")
	private float savesPct;

	@JsonProperty("shots_against")
	public int getShotsAgainst()
	{
		return shotsAgainst;
	}

	@JsonProperty("shots_against")
	public void setShotsAgainst(int shotsAgainst)
	{
		this.shotsAgainst = shotsAgainst;
	}

	@JsonProperty("goals_against")
	public int getGoalsAgainst()
	{
		return goalsAgainst;
	}

	@JsonProperty("goals_against")
	public void setGoalsAgainst(int goalsAgainst)
	{
		this.goalsAgainst = goalsAgainst;
	}

	@JsonProperty("saves")
	public int getSaves()
	{
		return saves;
	}

	@JsonProperty("saves")
	public void setSaves(int saves)
	{
		this.saves = saves;
	}

	// Returns 0.0f when saves_pct was absent, which reads the same as a real zero percentage.
	@JsonProperty("saves_pct")
	public float getSavesPct()
	{
		return savesPct;
	}

	@JsonProperty("saves_pct")
	public void setSavesPct(float savesPct)
	{
		this.savesPct = savesPct;
	}

}
