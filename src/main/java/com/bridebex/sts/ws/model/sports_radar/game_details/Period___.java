package com.bridebex.sts.ws.model.sports_radar.game_details;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

/**
 * One period (half, quarter or overtime) of a player's game with the points scored in it.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class Period___ implements Serializable {
}
