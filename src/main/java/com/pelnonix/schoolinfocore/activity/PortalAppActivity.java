/*
 * Activity that subscribes to LocationProviderChangedEvent as sticky on the main thread, so it
 * receives the most recently posted instance when it registers.
 */
package com.pelnonix.schoolinfocore.activity;

import android.app.Activity;

import com.pelnonix.schoolinfocore.event.LocationProviderChangedEvent;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PortalAppActivity extends Activity {

	@Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
	public void onLocationProviderChanged(LocationProviderChangedEvent event) {
	}
}
