package com.bridebex.sts.ws.model.sports_radar.game_details;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

/**
 * The figures of one man-strength situation (for example "5v4") of its parent block.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class Strength_ implements Serializable {
}
