/*
 * Immutable event that carries one alias name, fixed when the event is constructed.
 */
package com.pelnonix.schoolinfocore.event;

public class AppIconChangedEvent {

	private final String aliasName;

	public AppIconChangedEvent(String aliasName) {
		this.aliasName = aliasName;
	}

	public String getAliasName() {
		return aliasName;
	}
}
