/*
 * Stores the current activity alias as a string and reads a flag that turns off app icon changes.
 * Both live in the same default SharedPreferences that OrganizationManager uses.
 */
package com.pelnonix.schoolinfocore.service;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * Keeps the app's settings in its default SharedPreferences.
 */
public class PreferencesManager {

	private static final String CURRENT_ACTIVITY_ALIAS = "current_activity_alias";
	private static final String APP_ICON_CHANGES_DISABLED = "app_icon_changes_disabled";

	protected SharedPreferences preferences;

	public PreferencesManager(Context context) {
		preferences = PreferenceManager.getDefaultSharedPreferences(context);
	}

	public String getCurrentActivityAlias() {
		// Returns null until an alias has been saved.
		return preferences.getString(CURRENT_ACTIVITY_ALIAS, null);
	}

	public void setCurrentActivityAlias(String aliasName) {
		// apply writes to disk asynchronously but updates the in-memory value at once, so a
		// following get sees the new alias.
		preferences.edit().putString(CURRENT_ACTIVITY_ALIAS, aliasName).apply();
	}

	public boolean isAppIconChangesDisabled() {
		return preferences.getBoolean(APP_ICON_CHANGES_DISABLED, false);
	}
}
