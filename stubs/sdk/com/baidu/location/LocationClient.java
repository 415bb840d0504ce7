// Stand-in for Baidu's location SDK (not served by any registry): Android's last known location and Geocoder.
package com.baidu.location;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import java.util.List;
import java.util.Locale;

/**
 * start() reports one fix to the listener: the newest last known location of any provider, with the
 * city from Geocoder. Without a location or a city the reported city is null.
 */
public class LocationClient {

	private final Context context;
	private BDLocationListener listener;
	private boolean started;

	public LocationClient(Context context) {
		this.context = context;
	}

	public void registerLocationListener(BDLocationListener listener) {
		this.listener = listener;
	}

	/**
	 * Ignores the option; Baidu's client applies it.
	 */
	public void setLocOption(LocationClientOption option) {
	}

	/**
	 * Posts one fix only; Baidu's client keeps locating at the option's scan span.
	 */
	public void start() {
		started = true;
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				if (started && listener != null) {
					listener.onReceiveLocation(locate());
				}
			}
		});
	}

	public void stop() {
		started = false;
	}

	private BDLocation locate() {
		LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
		Location best = null;
		try {
			for (String provider : manager.getProviders(false)) {
				Location location = manager.getLastKnownLocation(provider);
				if (location != null && (best == null || location.getTime() > best.getTime())) {
					best = location;
				}
			}
		} catch (SecurityException e) {
			best = null;
		}
		if (best == null) {
			return new BDLocation(null, 0, 0);
		}
		String city = null;
		try {
			List<Address> addresses = new Geocoder(context, Locale.CHINA).getFromLocation(best.getLatitude(),
					best.getLongitude(), 1);
			if (addresses != null && !addresses.isEmpty()) {
				city = addresses.get(0).getLocality();
			}
		} catch (Exception e) {
			city = null;
		}
		return new BDLocation(city, best.getLatitude(), best.getLongitude());
	}
}
