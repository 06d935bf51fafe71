/*
 * Forwards register, unregister and postSticky to one shared EventBus, created when the class
 * loads. Every caller therefore shares the same subscribers and sticky events.
 */
package com.pelnonix.schoolinfocore.service;

import com.pelnonix.schoolinfocore.event.SiaEventBusIndex;

import org.greenrobot.eventbus.EventBus;

/**
 * The app's one EventBus, which finds subscribers through SiaEventBusIndex.
 */
public class Bus {

	private static final EventBus BUS = EventBus.builder()
			.addIndex(new SiaEventBusIndex()).build();

	public static void register(Object subscriber) {
		BUS.register(subscriber);
	}

	public static void unregister(Object subscriber) {
		BUS.unregister(subscriber);
	}

	public static void postSticky(Object event) {
		BUS.postSticky(event);
	}
}
