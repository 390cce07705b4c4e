/*
 * Gets the device location from the Android network provider and publishes the coordinates and a
 * reverse-geocoded address into static fields of AppConstant. The constructor runs
 * getLocationValue straight away. That method shows a settings dialog if the network or GPS
 * provider is off, asks for fine-location permission if it is missing, and otherwise registers
 * this object for updates and geocodes the last known fix. Later fixes reach onLocationChanged,
 * which geocodes on a background serial executor and then calls the registered
 * LocationChangedInteface on the UI thread. stopUsingGPS unregisters, and requestUpdates registers
 * again with a shorter interval.
 */
package com.bridebex.sts.helper;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.IBinder;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.util.Log;

import com.bridebex.sts.R;
import com.bridebex.sts.activity.HomeActivity;
import com.bridebex.sts.constant.AppConstant;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

public class MyLocationListener extends Service implements LocationListener {

    private static final String TAG = "MyLocationListener";
    /**
     * Used for getSystemService and the dialog builder; the dialog's OK button casts it to
     * HomeActivity, so it must be one.
     */
    private Context context = null;
    /**
     * Used for permission checks, Geocoder construction and runOnUiThread.
     */
    private Activity activity = null;
    /**
     * Used only in the registration inside getLocationValue; requestUpdates passes its own 400 ms
     * and 1 m.
     */
    private static final long MIN_DISTANCE_CHANGE_FOR_UPDATES = 10; // 10 meters
    /**
     * 1000 * 60 * 1 = 60000 ms between updates.
     */
    private static final long MIN_TIME_BW_UPDATES = 1000 * 60 * 1; // 1 minute
    private Location location = null;
    private LocationManager locationManager = null;
    boolean isNetworkEnabled = false;
    /**
     * Returned by canGetLocation(); this class only gives it its initial value.
     */
    boolean canGetLocation = false;
    /**
     * Optional; while null, fixes still update AppConstant but no one is told.
     */
    LocationChangedInteface locationChangedInteface;

    /**
     * Provider checks, dialogs and permission requests all happen during construction, so context
     * and activity must already be able to show UI.
     */
    public MyLocationListener(Context con, Activity act) {
        context = con;
        activity = act;
        getLocationValue();
    }

    public LocationChangedInteface getLocationChangedInteface() {
        return locationChangedInteface;
    }

    public void setLocationChangedInteface(LocationChangedInteface locationChangedInteface) {
        this.locationChangedInteface = locationChangedInteface;
    }

    /**
     * Depends on locationManager being set by the constructor's getLocationValue call. A
     * permission request here is answered in the activity with HomeActivity's request code, and
     * nothing registers afterwards.
     */
    public void requestUpdates() {
        try {
            if (ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {

                ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, HomeActivity.MY_PERMISSIONS_REQUEST_ACCESS_FINE_LOCATION);

            } else {
                locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER,
                        400,
                        1, this);
            }
        } catch (Exception ex) {
            ex.printStackTrace();

        }
    }

    /**
     * Both the network and the GPS provider must be enabled, although only the network provider is
     * used. The returned value is the cached fix, which can be null or left over from an earlier
     * call.
     */
    public Location getLocationValue() {
        try {
            locationManager = (LocationManager) context.getSystemService(LOCATION_SERVICE);

            isNetworkEnabled = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);

            // When the network provider is off, no update registration happens and location keeps
            // its old value.
            if (!isNetworkEnabled) {
                showSettingsAlert();
                // no network provider is enabled
            } else {

                // First get location from Network Provider
                if (!locationManager
                        .isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                    showSettingsAlert();
                } else {
                    if (ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {

                        ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, HomeActivity.MY_PERMISSIONS_REQUEST_ACCESS_FINE_LOCATION);

                    } else {
                        locationManager.requestLocationUpdates(
                                LocationManager.NETWORK_PROVIDER,
                                MIN_TIME_BW_UPDATES,
                                MIN_DISTANCE_CHANGE_FOR_UPDATES, this);

                        if (locationManager != null) {
                            location = locationManager
                                    .getLastKnownLocation(LocationManager.NETWORK_PROVIDER);

                            if (location != null) {
                                // The address fields are cleared first, so a failed lookup leaves
                                // empty strings rather than values from an earlier fix.
                                AppConstant.countryCode = "";
                                AppConstant.countryName = "";
                                AppConstant.State = "";
                                AppConstant.locality = "";
                                AppConstant.postalCode = "";
                                AppConstant.route = "";
                                AppConstant.subLocality = "";
                                AppConstant.latitude = location.getLatitude();
                                AppConstant.longitude = location.getLongitude();
                                Log.v(TAG, "Co-ordinates are: " + AppConstant.latitude + " " + AppConstant.longitude);
                                // Geocoding here runs on the calling thread, unlike in
                                // onLocationChanged.
                                Geocoder geoCoder = new Geocoder(
                                        activity, Locale.getDefault());

                                try {
                                    List<Address> addresses = geoCoder
                                            .getFromLocation(
                                                    AppConstant.latitude,
                                                    AppConstant.longitude, 1);

                                    // maxResults is 1, so at most one address comes back. Address
                                    // getters can return null, so these fields may end up null
                                    // rather than empty.
                                    if (addresses != null && addresses.size() > 0) {
                                        AppConstant.countryCode = addresses.get(0).getCountryCode();
                                        AppConstant.countryName = addresses.get(0).getCountryName();
                                        AppConstant.State = addresses.get(0).getAdminArea();
                                        AppConstant.locality = addresses.get(0).getLocality();
                                        AppConstant.postalCode = addresses.get(0).getPostalCode();
                                        AppConstant.route = addresses.get(0).getThoroughfare();
                                        AppConstant.subLocality = addresses.get(0).getSubLocality();
                                    }
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    }
                }

            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return location;
    }

    /**
     * Stop using GPS listener
     * Calling this function will stop using GPS in your app
     */
    public void stopUsingGPS() {
        // Without permission this only asks for it and leaves the listener registered.
        if (locationManager != null) {
            if (ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {

                ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, HomeActivity.MY_PERMISSIONS_REQUEST_ACCESS_FINE_LOCATION);

            } else {
                locationManager.removeUpdates(MyLocationListener.this);
            }
        }
    }

    /**
     * Refreshes AppConstant.latitude from the cached fix. With no fix, it returns whatever
     * AppConstant already holds.
     */
    public double getLatitude() {
        if (location != null) {
            AppConstant.latitude = location.getLatitude();
        }

        // return latitude
        return AppConstant.latitude;
    }

    /**
     * Function to get longitude
     */
    public double getLongitude() {
        // Same logic as getLatitude, for longitude.
        if (location != null) {
            AppConstant.longitude = location.getLongitude();
        }
        return AppConstant.longitude;
    }

    /**
     * Returns the canGetLocation flag
     *
     * @return boolean
     */
    public boolean canGetLocation() {
        return canGetLocation;
    }

    public void showSettingsAlert() {
        // Built on context, so context must be able to host a dialog.
        final AlertDialog.Builder alertDialog = new AlertDialog.Builder(context);
        alertDialog.setMessage(R.string.msg_gps_enable);
        // Back and outside taps cannot dismiss the dialog; the user has to choose one of the
        // buttons.
        alertDialog.setCancelable(false);
        alertDialog.setPositiveButton(
                R.string.ALT_OK,
                (dialog, which) -> {
                    // Opens the system location settings; HomeActivity receives the result under
                    // request code 111.
                    Intent intent = new Intent(
                            Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                    ((HomeActivity) context).startActivityForResult(intent, 111);
                });
        alertDialog.setNegativeButton(
                R.string.ALT_CANCEL, (dialog, which) ->
                        alertDialog.setCancelable(true));
        alertDialog.show();
    }

    @Override
    public void onLocationChanged(Location location) {
        // All seven address fields are written together with the coordinates. The lookup runs off
        // the main thread and listeners are called back on the main thread afterwards.
        this.location = location;

        // The coordinates are copied before the hand-off, so the background task geocodes this fix
        // even if a later callback replaces this.location.
        final double latitude = location.getLatitude();
        final double longitude = location.getLongitude();
        // SERIAL_EXECUTOR runs tasks one at a time in submission order. Writes from successive
        // fixes therefore never interleave, and the last fix submitted determines the final
        // values.
        AsyncTask.SERIAL_EXECUTOR.execute(() -> {
            Geocoder geoCoder = new Geocoder(activity,
                    Locale.getDefault());
            Address address = null;
            try {
                List<Address> addresses = geoCoder.getFromLocation(
                        latitude, longitude, 1);
                if (addresses != null && addresses.size() > 0) {
                    address = addresses.get(0);
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
            // The coordinates are published only after the lookup, so AppConstant.latitude and
            // longitude trail this.location until geocoding finishes.
            AppConstant.latitude = latitude;
            AppConstant.longitude = longitude;
            AppConstant.countryCode = address != null ? address.getCountryCode() : "";
            AppConstant.countryName = address != null ? address.getCountryName() : "";
            AppConstant.State = address != null ? address.getAdminArea() : "";
            AppConstant.locality = address != null ? address.getLocality() : "";
            AppConstant.postalCode = address != null ? address.getPostalCode() : "";
            AppConstant.route = address != null ? address.getThoroughfare() : "";
            AppConstant.subLocality = address != null ? address.getSubLocality() : "";
            // The callback runs even when geocoding failed, with the address fields left empty.
            activity.runOnUiThread(() -> {
                // The getter and the field read give the same reference; the null check means no
                // callback happens when nothing is registered.
                if (getLocationChangedInteface() != null) {
                    locationChangedInteface.myLocationFound();
                }
            });
        });

    }

    /**
     * Provider on/off and status events are ignored; provider state is checked only in
     * getLocationValue.
     */
    @Override
    public void onProviderDisabled(String provider) {
    }

    @Override
    public void onProviderEnabled(String provider) {
    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {
    }

    /**
     * Binding is not supported; a null binder is returned.
     */
    @Override
    public IBinder onBind(Intent arg0) {
        return null;
    }

    /**
     * Called on the UI thread after AppConstant holds the new coordinates and address, or empty
     * address fields if lookup failed.
     */
    public interface LocationChangedInteface {

        void myLocationFound();

    }
}
