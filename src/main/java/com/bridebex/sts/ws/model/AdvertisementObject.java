/*
 * Holds one advertisement as Jackson reads it from JSON. Every text field has only a getter, so
 * Jackson fills the private fields directly through their @JsonProperty names. Unknown keys are
 * skipped on read, and null fields are left out on write. The read status is the only value that
 * can be changed after parsing.
 */
package com.bridebex.sts.ws.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

/**
 * Advertisement Details:
 */

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
public class AdvertisementObject implements Serializable {

    @JsonProperty("ad_category")
    private String ad_category;

    @JsonProperty("ad_id")
    private String ad_id;

    @JsonProperty("ad_img")
    private String ad_img;

    @JsonProperty("ad_text")
    private String ad_text;

    @JsonProperty("ad_title")
    private String ad_title;

    @JsonProperty("company_logo")
    private String company_logo;

    @JsonProperty("company_name")
    private String company_name;

    @JsonProperty("created_date")
    private String created_date;

    @JsonProperty("modified_date")
    private String modified_date;

    @JsonProperty("website_url")
    private String website_url;

    private int ad_read_status = 0; //For setting advertisements read status

    /**
     * Advertisement Details: Getters && Setters
     */

    public String getAd_id() {
        return ad_id;
    }

    public String getAd_category() {
        return ad_category;
    }

    public String getCompany_name() {
        return company_name;
    }

    public String getCompany_logo() {
        return company_logo;
    }

    public String getWebsite_url() {
        return website_url;
    }

    public String getAd_img() {
        return ad_img;
    }

    public String getAd_title() {
        return ad_title;
    }

    public String getAd_text() {
        return ad_text;
    }

    public String getCreated_date() {
        return created_date;
    }

    public String getModified_date() {
        return modified_date;
    }

    public int getAd_read_status() {
        return ad_read_status;
    }

    public void setAd_read_status(int ad_read_status) {
        this.ad_read_status = ad_read_status;
    }
}
