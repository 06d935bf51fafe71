/*
 * Switches the launcher icon by enabling one activity alias (the default one, or a US or CA alias
 * suffixed with an organization id) and disabling the one enabled before it, whose name is kept in
 * preferences. changeIcon builds the target alias name, enables it, posts a sticky
 * AppIconChangedEvent and then disables the old alias; if enabling fails it falls back to
 * resetIcon. Enabling always runs before disabling, so a failed switch does not leave the app
 * without an enabled alias. getAppIconResourceId maps an organization id to a drawable looked up
 * by name.
 */
package com.pelnonix.schoolinfocore.service;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.pelnonix.schoolinfocore.BuildConfig;
import com.pelnonix.schoolinfocore.event.AppIconChangedEvent;
import com.pelnonix.schoolinfocore.network.ApiClient;

/**
 * Manages the app icon in Home screens and within the app by switching
 * between activity aliases.
 */
public class AppIconService {

	protected Context context;

	protected PreferencesManager preferencesManager;

	protected OrganizationManager organizationManager;

	private static final String US_ALIAS = ".UsOrg";
	private static final String CA_ALIAS = ".CaOrg";

	public AppIconService(Context context) {
		this.context = context;
		this.preferencesManager = new PreferencesManager(context);
		this.organizationManager = new OrganizationManager(context);
	}

	/**
	 * Returns true if the manifest declares the default alias or any US or CA alias; any exception
	 * during lookup, including a missing activities array, yields false.
	 */
	public boolean canChangeIcon() {
		try {
			PackageInfo packageInfo = context.getPackageManager()
					.getPackageInfo(context.getPackageName(),
							PackageManager.GET_ACTIVITIES);
			String defaultAlias = getDefaultAliasName();

			for (ActivityInfo activity : packageInfo.activities) {
				if (activity.name.equals(defaultAlias)
						|| activity.name.contains(US_ALIAS)
						|| activity.name.contains(CA_ALIAS)) {
					return true;
				}
			}

			return false;
		} catch (Exception e) {
			e.printStackTrace();
		}

		return false;
	}

	/**
	 * The current alias is disabled only after the default one is enabled successfully.
	 */
	public void resetIcon() {
		String defaultAliasName = getDefaultAliasName();
		String currentAliasName = preferencesManager.getCurrentActivityAlias();
		if (!defaultAliasName.equals(currentAliasName)) { // Skip if already
															// default icon
			boolean success = enableAlias(defaultAliasName);

			if (success) {
				disableAlias(currentAliasName);
			}
		}
	}

	/**
	 * For example, organization 42 in CA gives APPLICATION_ID + ".CaOrg42".
	 */
	public void changeIcon(int organizationId, boolean isInCA) {
		if (preferencesManager.isAppIconChangesDisabled()) {
			return;
		}

		// Enable the alias (switches icon)
		String newAliasName = BuildConfig.APPLICATION_ID
				+ (isInCA ? CA_ALIAS : US_ALIAS) + organizationId;
		String currentAliasName = preferencesManager.getCurrentActivityAlias();

		if (newAliasName.equals(currentAliasName)) { // Return if already
														// current icon
			return;
		}

		boolean success = enableAlias(newAliasName);

		if (success) {
			// Send a sticky event so MainActivity can update its icon
			Bus.postSticky(new AppIconChangedEvent(newAliasName));

			// No stored alias means the default alias is assumed to be the active one.
			String aliasToDisable = currentAliasName;
			if (aliasToDisable == null) {
				aliasToDisable = getDefaultAliasName();
			}
			disableAlias(aliasToDisable);
		} else {
			// There was a problem changing the icon, so do a safe reset
			resetIcon();
		}
	}

	public Integer getCurrentAppIconResourceId() {
		return getAppIconResourceId(organizationManager.getCurrentOrgId());
	}

	/**
	 * For example, organization 7 with a base URL containing the CA host gives "ic_ca_org_7".
	 * getIdentifier returns 0 when no such drawable exists, so null comes only from a non-positive
	 * id or an exception.
	 */
	public Integer getAppIconResourceId(int organizationId) {
		if (organizationId > 0) {
			String country = ApiClient.CURRENT_BASE_URL
					.contains("https://www.northregion.example") ? "ca" : "us";

			String iconName = String
					.format("ic_%s_org_%d", country, organizationId);

			try {
				return context.getResources().getIdentifier(iconName,
						"drawable", context.getPackageName());
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		return null;
	}

	private boolean enableAlias(String aliasName) {
		try {
			PackageManager packageManager = context.getPackageManager();
			ComponentName componentName = getComponentName(aliasName);

			// An alias that is already enabled returns early, so the stored current alias is not
			// updated in that case.
			if (packageManager.getComponentEnabledSetting(componentName) == PackageManager.COMPONENT_ENABLED_STATE_ENABLED) {
				return true;
			}

			// DONT_KILL_APP keeps the running process alive while the component state changes.
			packageManager.setComponentEnabledSetting(componentName,
					PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
					PackageManager.DONT_KILL_APP);

			// Store for later so we know which one to disable in the future
			preferencesManager.setCurrentActivityAlias(aliasName);

			return true;
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}
	}

	private void disableAlias(String aliasName) {
		try {
			PackageManager packageManager = context.getPackageManager();
			ComponentName componentName = getComponentName(aliasName);

			if (packageManager.getComponentEnabledSetting(componentName) == PackageManager.COMPONENT_ENABLED_STATE_DISABLED) {
				return;
			}

			packageManager.setComponentEnabledSetting(componentName,
					PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
					PackageManager.DONT_KILL_APP);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private ComponentName getComponentName(String aliasName) {
		return new ComponentName(BuildConfig.APPLICATION_ID, aliasName);
	}

	private String getDefaultAliasName() {
		return BuildConfig.APPLICATION_ID + ".Default";
	}
}
