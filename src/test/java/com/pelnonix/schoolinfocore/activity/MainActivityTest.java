/*
 * Checks under Robolectric that MainActivity's content fragment first shows the launcher icon.
 * After the organization is stored and the icon changed, it must show the org icon, and an
 * activity started later must show that icon too.
 */
package com.pelnonix.schoolinfocore.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.preference.PreferenceManager;
import android.widget.ImageView;

import com.pelnonix.schoolinfocore.R;
import com.pelnonix.schoolinfocore.service.AppIconService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	@Test
	public void homeShowsAppIconAndFollowsItsChanges() {
		ActivityController<MainActivity> first = Robolectric.buildActivity(MainActivity.class).setup();
		assertEquals(R.drawable.ic_launcher, shownIcon(first.get()));

		// The org id is written straight to the default preferences, under the key
		// OrganizationManager reads, before changeIcon runs.
		PreferenceManager.getDefaultSharedPreferences(first.get()).edit()
				.putInt("current_org_id", 1).commit();
		new AppIconService(first.get()).changeIcon(1, false);
		// The first activity is not recreated, so it must pick up the icon change while it is
		// already running.
		assertEquals(R.drawable.ic_us_org_1, shownIcon(first.get()));

		ActivityController<MainActivity> later = Robolectric.buildActivity(MainActivity.class).setup();
		assertEquals(R.drawable.ic_us_org_1, shownIcon(later.get()));

		first.pause().stop().destroy();
		later.pause().stop().destroy();
	}

	private static int shownIcon(Activity activity) {
		// This assumes the fragment in android.R.id.content has an ImageView as its root view; if
		// not, the cast fails.
		ImageView icon = (ImageView) activity.getFragmentManager()
				.findFragmentById(android.R.id.content).getView();
		// Robolectric's shadow reports which drawable resource built the image, so icons are
		// compared by resource id.
		return shadowOf(icon.getDrawable()).getCreatedFromResId();
	}
}
