/*
 * Requests fused location updates and sends each fix as a synchronous local broadcast carrying
 * "latitude" and "longitude". onCreate registers a one-second high-accuracy request. The first
 * result in that mode re-registers a balanced request, so precise fixes settle into battery-saving
 * updates. A bound client can call the binder to return to high accuracy until the next fix. The
 * mode field, shared by the request builders and both location callbacks, decides whether a result
 * triggers the switch.
 */
package jp.co.bravoro.alligatorxx.service;

import android.Manifest;
import android.app.Service;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Binder;
import android.os.IBinder;
import android.os.Looper;
import android.util.Log;

import androidx.core.app.ActivityCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationAvailability;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;

public class LocationService extends Service implements LocationListener {

    /**
     * Action of the local broadcast carrying "latitude" and "longitude" doubles. It resolves to
     * "jp.co.bravoro.alligatorxx.service.LocationService.SERVICE".
     */
    public static final String ACTION = LocationService.class.getName() + ".SERVICE";

    private static final String TAG = "LocationService";
    /**
     * Holds the priority of the request built most recently. 100 is
     * LocationRequest.PRIORITY_HIGH_ACCURACY, and each create method overwrites it.
     */
    private int mode = 100; // 最大1秒間隔で現在位置を更新

    private FusedLocationProviderClient fusedLocationProviderClient;
    protected LocationRequest locationRequest;

    @Override
    public void onCreate() {
        super.onCreate();

        connectGooglePlayServices();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        disconnectGooglePlayServices();
    }

    //位置情報取得の開始
    protected void connectGooglePlayServices() {

        //バッテリー優先に設定
        locationRequest = createBalancedLocationRequest();
        // The client must be set before setLocationRequest and onDestroy use it. Because the
        // high-accuracy request is built last, mode ends at 100 here.
        fusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(this);
        //フォアグランドでの処理の設定
        setLocationRequest(createHighAccuracyLocationRequest());
    }

    protected LocationRequest createBalancedLocationRequest() {
        // 102 is the library's balanced-power priority. With a 5 s fastest interval and 5 m
        // smallest displacement, updates come at most every 5 seconds and only after 5 metres of
        // movement.
        mode = 102;

        return LocationRequest.create()
                .setPriority(mode)
                .setInterval(60000)
                .setFastestInterval(5000)
                .setSmallestDisplacement(5);
    }

    //フォアグランドでの設定
    protected LocationRequest createHighAccuracyLocationRequest() {
        // Setting mode to 100 is what lets the next location result switch back to the balanced
        // request.
        mode = 100;

        return LocationRequest.create()
                .setPriority(mode)
                .setInterval(1000)
                .setFastestInterval(1000)
                .setSmallestDisplacement(1);
    }



    // バインダー
    public class LocationServiceBinder extends Binder {

        // フォアグランドで高精度に変更
        public void changeHighPriority() {
            setLocationRequest(createHighAccuracyLocationRequest());
        }

    }

    // バインダの取得
    @Override
    public IBinder onBind(Intent intent) {
        return new LocationServiceBinder();
    }

    /**
     * 切断処理
     */
    protected void disconnectGooglePlayServices() {
        // 現在位置の取得を停止
        fusedLocationProviderClient.removeLocationUpdates(locationCallback);
    }

    public void setLocationRequest(LocationRequest locationRequest) {
        //位置情報の権限チェック
        int permissionCheck = ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION);
        // Without fine location permission this returns without touching the current registration,
        // yet mode already names the new request.
        if(permissionCheck != PackageManager.PERMISSION_GRANTED) {
            return;
        }

        // The same callback is reused for every request, so removing it first leaves only one
        // registration.
        Log.d(TAG, "setLocationRequest");

        // 現在位置の取得を停止
        fusedLocationProviderClient.removeLocationUpdates(locationCallback);

        //requestLocationUpdate発行
        try{
            // Results arrive on the main looper, so the callback and any re-registration it
            // triggers run on the main thread.
            fusedLocationProviderClient.requestLocationUpdates(
                    locationRequest,
                    locationCallback,
                    Looper.getMainLooper()
            );
        }catch (Exception e){
            Log.d(TAG, "requestLocationUpdates failed");
            e.printStackTrace();
        }

    }

    /**
     * Example: about one second after onCreate a fix arrives with mode 100. It is broadcast, then
     * the balanced request replaces the high-accuracy one and mode becomes 102, so later fixes are
     * only broadcast.
     */
    private final LocationCallback locationCallback = new LocationCallback() {
        @Override
        public void onLocationResult(LocationResult locationResult) {
            super.onLocationResult(locationResult);

            double lat = locationResult.getLastLocation().getLatitude();
            double lon = locationResult.getLastLocation().getLongitude();

            /*現在位置緯度・経度を送る*/
            Intent intent = new Intent();
            intent.setAction(ACTION);
            intent.putExtra("latitude", lat);
            intent.putExtra("longitude", lon);
            // sendBroadcastSync runs the receivers before returning, so they get the fix before
            // the request may change.
            LocalBroadcastManager.getInstance(getApplicationContext()).sendBroadcastSync(intent);

            // フォアグランドのときは
            if (mode == LocationRequest.PRIORITY_HIGH_ACCURACY) {
                // バッテリー優先の取得に変更
                setLocationRequest(createBalancedLocationRequest());
            }
        }

        @Override
        public void onLocationAvailability(LocationAvailability locationAvailability) {
            super.onLocationAvailability(locationAvailability);
        }
    };

    /**
     * Applies the same broadcast and balanced switch to a single Location delivered through the
     * LocationListener interface.
     */
    @Override
    public void onLocationChanged(Location location) {

        double lat = location.getLatitude();
        double lon = location.getLongitude();

        /*現在位置緯度・経度を送る*/
        Intent intent = new Intent();
        intent.setAction(ACTION);
        intent.putExtra("latitude", lat);
        intent.putExtra("longitude", lon);

        LocalBroadcastManager.getInstance(getApplicationContext()).sendBroadcastSync(intent);

        // フォアグランドのときは
        if (mode == LocationRequest.PRIORITY_HIGH_ACCURACY) {
            // バッテリー優先の取得に変更
            setLocationRequest(createBalancedLocationRequest());
        }

    }


}
