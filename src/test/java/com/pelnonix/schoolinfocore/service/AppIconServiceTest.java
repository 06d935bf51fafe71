/*
 * Exercises AppIconService under Robolectric. PackageManager shows which activity alias is enabled
 * and which is disabled, and PreferencesManager shows which alias is recorded as current. Each
 * test builds a fresh service on the test application. The URL test restores the shared static
 * base URL in finally, so other tests see the original value.
 */
package com.pelnonix.schoolinfocore.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;
import android.preference.PreferenceManager;

import com.pelnonix.schoolinfocore.R;
import com.pelnonix.schoolinfocore.network.ApiClient;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppIconServiceTest {

	/**
	 * These alias class names are resolved in the test application's package by ComponentName.
	 */
	private static final String DEFAULT = "com.reachmedia.starkey.Default";
	private static final String US_ORG_1 = "com.reachmedia.starkey.UsOrg1";
	private static final String CA_ORG_1 = "com.reachmedia.starkey.CaOrg1";

	private Context context;
	private AppIconService service;

	@Before
	public void setUp() {
		context = RuntimeEnvironment.getApplication();
		service = new AppIconService(context);
	}

	@Test
	public void canChangeIconWithDeclaredAliases() {
		assertTrue(service.canChangeIcon());
	}

	@Test
	public void changeIconSwitchesAliasesUntilDisabled() {
		service.changeIcon(1, false);
		assertState(US_ORG_1, DEFAULT);

		// Already current: nothing changes
		service.changeIcon(1, false);
		assertState(US_ORG_1, DEFAULT);

		// With the second argument true, the CA_ORG_1 alias is enabled and the previously current
		// US_ORG_1 alias is disabled.
		service.changeIcon(1, true);
		assertState(CA_ORG_1, US_ORG_1);

		PreferenceManager.getDefaultSharedPreferences(context).edit()
				.putBoolean("app_icon_changes_disabled", true).commit();
		// Once the disable flag is stored, changeIcon leaves both the aliases and the recorded
		// alias as they were.
		service.changeIcon(1, false);
		assertState(CA_ORG_1, US_ORG_1);
	}

	@Test
	public void resetIconEnablesDefaultAgain() {
		service.changeIcon(1, false);
		// resetIcon enables DEFAULT again and disables the alias that was current, here US_ORG_1.
		service.resetIcon();
		assertState(DEFAULT, US_ORG_1);
	}

	@Test
	public void appIconResourceIdFollowsRegion() {
		String baseUrl = ApiClient.CURRENT_BASE_URL;
		try {
			assertEquals(Integer.valueOf(R.drawable.ic_us_org_1), service.getAppIconResourceId(1));
			// Pointing the base URL at the other region's host changes the icon for the same org
			// id, and id 0 gives null.
			ApiClient.CURRENT_BASE_URL = "https://www.northregion.example/api/";
			assertEquals(Integer.valueOf(R.drawable.ic_ca_org_1), service.getAppIconResourceId(1));
			assertNull(service.getAppIconResourceId(0));
		} finally {
			ApiClient.CURRENT_BASE_URL = baseUrl;
		}
	}

	private void assertState(String enabledAlias, String disabledAlias) {
		PackageManager packageManager = context.getPackageManager();
		assertEquals(PackageManager.COMPONENT_ENABLED_STATE_ENABLED, packageManager
				.getComponentEnabledSetting(new ComponentName(context, enabledAlias)));
		assertEquals(PackageManager.COMPONENT_ENABLED_STATE_DISABLED, packageManager
				.getComponentEnabledSetting(new ComponentName(context, disabledAlias)));
		// The enabled alias must also be the one PreferencesManager stores as current.
		assertEquals(enabledAlias, new PreferencesManager(context).getCurrentActivityAlias());
	}
}
