/*
 * Gets one location fix and posts it, with its reverse-geocoded address, to the caller's handler.
 * startLocation first reports the newest last-known location across the enabled providers. If
 * there is none, it subscribes the listener on every enabled provider and arms the timeout on the
 * same handler. Whichever of report or onTimeout runs first calls stopLocation, which clears
 * running so the other does nothing. report then geocodes on a new thread and posts only if
 * release has not been called meanwhile.
 */
package app.base.core.device;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.eldero.android.complat.utils.AppUtils;

import java.util.List;
import java.util.Locale;

/**
 * Finds the device's location through LocationManager (its last known one, else the next fix) and
 * posts it to the handler: what 456 with latitude, longitude, addrStr, city and district, or what 123
 * when no fix came within the timeout.
 */
public class LocationHelper {
    public static final int MSG_LOCATED = 456;
    public static final int MSG_TIMEOUT = 123;
    public static final long TIMEOUT_MILLIS = 15000;

    private final Handler handler;
    private final LocationManager locationManager;
    /**
     * Set by startLocation and cleared by stopLocation, so only the first result after a start is
     * handled by the listener or the timeout.
     */
    private volatile boolean running;
    /**
     * Read by the geocoding thread; once it is set, a lookup still running drops its message
     * instead of posting it.
     */
    private volatile boolean released;

    private final Runnable timeout = this::onTimeout;

    private final LocationListener listener = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            if (running) {
                report(location);
            }
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
        }

        @Override
        public void onProviderEnabled(String provider) {
        }

        @Override
        public void onProviderDisabled(String provider) {
        }
    };

    public LocationHelper(Handler handler) {
        this.handler = handler;
        this.locationManager = (LocationManager) AppUtils.getApp().getSystemService(Context.LOCATION_SERVICE);
    }

    @SuppressLint("MissingPermission")
    public void startLocation() {
        running = true;
        Location last = null;
        for (String provider : locationManager.getProviders(true)) {
            try {
                Location location = locationManager.getLastKnownLocation(provider);
                // Keeps the newest fix by getTime; for example, a network fix at 1000 ms and a gps
                // fix at 5000 ms picks gps.
                if (location != null && (last == null || location.getTime() > last.getTime())) {
                    last = location;
                }
            } catch (SecurityException ignored) {
                // provider not allowed by the granted permission
            }
        }
        if (last != null) {
            report(last);
            return;
        }
        for (String provider : locationManager.getProviders(true)) {
            try {
                // Zero minimum time and distance ask for every update, delivered on the main
                // looper; the first fix ends all these subscriptions through report.
                locationManager.requestLocationUpdates(provider, 0, 0, listener, Looper.getMainLooper());
            } catch (SecurityException ignored) {
                // provider not allowed by the granted permission
            }
        }
        // Fires on the caller's handler after 15000 ms unless stopLocation removes it first.
        handler.postDelayed(timeout, TIMEOUT_MILLIS);
    }

    public void stopLocation() {
        running = false;
        handler.removeCallbacks(timeout);
        locationManager.removeUpdates(listener);
    }

    public void release() {
        released = true;
        stopLocation();
    }

    /** Distance in km between the destination and the origin. */
    public double distance(double destLat, double destLng, double originLat, double originLng) {
        float[] results = new float[1];
        // distanceBetween writes metres into results[0], and dividing by 1000 gives km, so 2500 m
        // returns 2.5.
        Location.distanceBetween(originLat, originLng, destLat, destLng, results);
        return results[0] / 1000.0;
    }

    private void onTimeout() {
        if (running) {
            stopLocation();
            handler.sendEmptyMessage(MSG_TIMEOUT);
        }
    }

    private void report(Location location) {
        // Stopping first keeps later fixes and the pending timeout from reporting a second time.
        stopLocation();
        double latitude = location.getLatitude();
        double longitude = location.getLongitude();
        // the address lookup may use the network, so it runs off the main thread
        new Thread(() -> {
            Bundle data = new Bundle();
            data.putDouble("latitude", latitude);
            data.putDouble("longitude", longitude);
            Address address = lookUpAddress(latitude, longitude);
            // Each text field falls back to an empty string when there is no geocoder, no match or
            // the part is missing, so receivers get no null strings.
            data.putString("addrStr", address != null && address.getAddressLine(0) != null ? address.getAddressLine(0) : "");
            data.putString("city", address != null && address.getLocality() != null ? address.getLocality() : "");
            data.putString("district", address != null && address.getSubLocality() != null ? address.getSubLocality() : "");
            // Checked after the lookup because the lookup can take a while.
            if (!released) {
                Message message = handler.obtainMessage(MSG_LOCATED);
                message.setData(data);
                handler.sendMessage(message);
            }
        }).start();
    }

    private Address lookUpAddress(double latitude, double longitude) {
        if (!Geocoder.isPresent()) {
            return null;
        }
        try {
            // Asks for at most one result; any exception, including a network failure, makes this
            // return null.
            List<Address> addresses = new Geocoder(AppUtils.getApp(), Locale.getDefault()).getFromLocation(latitude, longitude, 1);
            return addresses == null || addresses.isEmpty() ? null : addresses.get(0);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
