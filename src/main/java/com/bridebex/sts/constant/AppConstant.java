package com.bridebex.sts.constant;

/**
 * The device's last known location, shared by every screen. MyLocationListener writes each fix
 * and its geocoded address here; the live-sports and news-feed requests read them. Until a fix
 * arrives the coordinates stay 0 and the address parts stay empty or null.
 */
public class AppConstant {

    public static double latitude;
    public static double longitude;

    public static String countryCode = "";
    public static String countryName = "";
    /**
     * The administrative area (state or province) of the last address.
     */
    public static String State = "";
    public static String locality = "";
    public static String postalCode = "";
    public static String route = "";
    public static String subLocality = "";
}
