/*
 * Checks by reflection that every class key in the index's static SUBSCRIBER_INDEX map resolves to
 * subscriber info. That info must match the class's own @Subscribe methods in count, public
 * access, thread mode, priority and sticky flag. The test reads private fields of the index and of
 * EventBus's SubscriberMethod, so renaming those fields breaks it. Finally it checks that
 * AppIconChangedEvent gets no subscriber info.
 */
package com.pelnonix.schoolinfocore.event;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.SubscriberMethod;
import org.greenrobot.eventbus.meta.SubscriberInfo;
import org.junit.Test;

public class SiaEventBusIndexTest {

	@Test
	public void everyEntryResolvesToMatchingPublicHandlers() throws Exception {
		SiaEventBusIndex index = new SiaEventBusIndex();
		Map<?, ?> entries = (Map<?, ?>) read(SiaEventBusIndex.class, null, "SUBSCRIBER_INDEX");
		// This count must change whenever a subscriber class is added to or dropped from the
		// index.
		assertEquals(60, entries.size());

		for (Object key : entries.keySet()) {
			Class<?> subscriberClass = (Class<?>) key;
			SubscriberInfo info = index.getSubscriberInfo(subscriberClass);
			assertNotNull(subscriberClass.getName(), info);
			SubscriberMethod[] subscriberMethods = info.getSubscriberMethods();
			int declared = 0;
			// getDeclaredMethods sees only methods declared in the class itself, not inherited
			// ones, so a handler moved to a superclass makes the counts differ.
			for (Method method : subscriberClass.getDeclaredMethods()) {
				if (method.isAnnotationPresent(Subscribe.class)) {
					declared++;
				}
			}
			assertEquals(subscriberClass.getName(), subscriberMethods.length, declared);

			for (SubscriberMethod subscriberMethod : subscriberMethods) {
				Method method = (Method) read(SubscriberMethod.class, subscriberMethod, "method");
				Subscribe subscribe = method.getAnnotation(Subscribe.class);
				String name = subscriberClass.getName() + "." + method.getName();
				assertTrue(name, Modifier.isPublic(method.getModifiers()));
				assertEquals(name, read(SubscriberMethod.class, subscriberMethod, "threadMode"), subscribe.threadMode());
				assertEquals(name, read(SubscriberMethod.class, subscriberMethod, "priority"), subscribe.priority());
				assertEquals(name, read(SubscriberMethod.class, subscriberMethod, "sticky"), subscribe.sticky());
			}
		}

		assertNull(index.getSubscriberInfo(AppIconChangedEvent.class));
	}

	private static Object read(Class<?> owner, Object target, String fieldName) throws Exception {
		Field field = owner.getDeclaredField(fieldName);
		// setAccessible lets the test read non-public fields, and a null target reads a static
		// field.
		field.setAccessible(true);
		return field.get(target);
	}
}
