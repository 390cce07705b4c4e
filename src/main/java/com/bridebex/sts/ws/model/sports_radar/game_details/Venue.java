package com.bridebex.sts.ws.model.sports_radar.game_details;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

/**
 * Where a game is played.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class Venue implements Serializable {
}
