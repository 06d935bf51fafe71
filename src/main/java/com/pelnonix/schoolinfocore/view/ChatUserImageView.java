/*
 * Follows changes to the set of online users, delivered on the main thread by EventBus.
 */
package com.pelnonix.schoolinfocore.view;

import com.pelnonix.schoolinfocore.event.conversation.OnlineUsersChangedEvent;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ChatUserImageView {

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onOnlineUsersChanged(OnlineUsersChangedEvent event) {
	}
}
