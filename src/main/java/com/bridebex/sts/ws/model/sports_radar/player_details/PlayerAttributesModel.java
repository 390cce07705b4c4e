package com.bridebex.sts.ws.model.sports_radar.player_details;

import java.io.Serializable;

/**
 * One row of the player-details screen: an attribute's label, its value as text and the
 * drawable resource of its icon. Built by PrimitiveValueParser from a PlayerDetailResponse; no
 * part of any answer.
 */
public class PlayerAttributesModel implements Serializable {

    /**
     * The attributes the screen shows, each with the label it is shown under.
     */
    public enum PlayerAttributes {
        Name("Name"),
        AbbrviationName("Abbreviation"),
        Height("Height"),
        Weight("Weight"),
        Experience("Experience"),
        BirthPalace("Birth Place");

        private String value;

        PlayerAttributes(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }
    }

    private String attributeName;
    private String attributeValue;
    private int icon;

    public PlayerAttributesModel() {
    }

    public String getAttributeName() {
        return attributeName;
    }

    public void setAttributeName(String attributeName) {
        this.attributeName = attributeName;
    }

    public String getAttributeValue() {
        return attributeValue;
    }

    public void setAttributeValue(String attributeValue) {
        this.attributeValue = attributeValue;
    }

    public int getIcon() {
        return icon;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }
}
