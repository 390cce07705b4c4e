package com.bridebex.sts.ws.model.sports_radar.game_details;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

/**
 * A goaltender's time on ice, as minutes:seconds text, by game situation.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class TimeOnIce implements Serializable {
}
