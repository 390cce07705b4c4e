/*
 * Groups one record's goaltending figures into seven nested objects, one per JSON key, each bound
 * by Jackson to its own type through the annotated getters and setters. The class does no
 * arithmetic; it only carries what the feed sends.
 */
package com.bridebex.sts.ws.model.sports_radar.game_details;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonPropertyOrder({
	"total",
	"powerplay",
	"shorthanded",
	"evenstrength",
	"penalty",
	"emptynet",
	"time_on_ice"
})
public class Goaltending
{

	// Every field is a reference that stays null when its key is missing, and NON_NULL then leaves
	// that key out on output, so callers should null-check each part before reading it.
	@JsonProperty("total")
	private Total_ total;
	@JsonProperty("powerplay")
	private Powerplay_ powerplay;
	@JsonProperty("shorthanded")
	private Shorthanded_ shorthanded;
	@JsonProperty("evenstrength")
	private Evenstrength_ evenstrength;
	@JsonProperty("penalty")
	private Penalty_ penalty;
	@JsonProperty("emptynet")
	private Emptynet emptynet;
	// Bound from the snake_case key time_on_ice; the field and accessors use the camel-case name.
	@JsonProperty("time_on_ice")
	private TimeOnIce timeOnIce;

	@JsonProperty("total")
	public Total_ getTotal()
	{
		return total;
	}

	@JsonProperty("total")
	public void setTotal(Total_ total)
	{
		this.total = total;
	}

	@JsonProperty("powerplay")
	public Powerplay_ getPowerplay()
	{
		return powerplay;
	}

	@JsonProperty("powerplay")
	public void setPowerplay(Powerplay_ powerplay)
	{
		this.powerplay = powerplay;
	}

	@JsonProperty("shorthanded")
	public Shorthanded_ getShorthanded()
	{
		return shorthanded;
	}

	@JsonProperty("shorthanded")
	public void setShorthanded(Shorthanded_ shorthanded)
	{
		this.shorthanded = shorthanded;
	}

	@JsonProperty("evenstrength")
	public Evenstrength_ getEvenstrength()
	{
		return evenstrength;
	}

	@JsonProperty("evenstrength")
	public void setEvenstrength(Evenstrength_ evenstrength)
	{
		this.evenstrength = evenstrength;
	}

	@JsonProperty("penalty")
	public Penalty_ getPenalty()
	{
		return penalty;
	}

	@JsonProperty("penalty")
	public void setPenalty(Penalty_ penalty)
	{
		this.penalty = penalty;
	}

	@JsonProperty("emptynet")
	public Emptynet getEmptynet()
	{
		return emptynet;
	}

	@JsonProperty("emptynet")
	public void setEmptynet(Emptynet emptynet)
	{
		this.emptynet = emptynet;
	}

	@JsonProperty("time_on_ice")
	public TimeOnIce getTimeOnIce()
	{
		return timeOnIce;
	}

	@JsonProperty("time_on_ice")
	public void setTimeOnIce(TimeOnIce timeOnIce)
	{
		this.timeOnIce = timeOnIce;
	}

}
