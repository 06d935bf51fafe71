/*
 * Shows the app icon as the fragment's whole view and keeps it in step with the current icon.
 * onStart registers the fragment with Bus and onStop unregisters it. The sticky icon handler
 * replays the last icon change at each registration, while the other handlers cover content and
 * navigation signals on either the main thread or the posting thread.
 */
package com.pelnonix.schoolinfocore.fragment;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.pelnonix.schoolinfocore.R;
import com.pelnonix.schoolinfocore.event.AppIconChangedEvent;
import com.pelnonix.schoolinfocore.event.ContentRefreshCompletedEvent;
import com.pelnonix.schoolinfocore.event.ContentUpToDateEvent;
import com.pelnonix.schoolinfocore.event.NavigationDrawerOpenedEvent;
import com.pelnonix.schoolinfocore.event.NewsfeedSlidesChangedEvent;
import com.pelnonix.schoolinfocore.event.NoHomeHeaderAvailableEvent;
import com.pelnonix.schoolinfocore.event.content.AbDaysChangedEvent;
import com.pelnonix.schoolinfocore.event.content.NewsChangedEvent;
import com.pelnonix.schoolinfocore.service.AppIconService;
import com.pelnonix.schoolinfocore.service.Bus;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomeFragment extends Fragment {

	protected ImageView appIconView;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// The view is built in code rather than inflated. The launcher drawable stays in place
		// until an icon change supplies a positive resource id.
		appIconView = new ImageView(getActivity());
		appIconView.setImageResource(R.drawable.ic_launcher);
		return appIconView;
	}

	@Override
	public void onStart() {
		super.onStart();
		Bus.register(this);
	}

	@Override
	public void onStop() {
		Bus.unregister(this);
		super.onStop();
	}

	@Subscribe
	public void onAbDaysChanged(AbDaysChangedEvent event) {
	}

	/**
	 * Because this subscription is sticky, registering in onStart replays the last posted
	 * AppIconChangedEvent at once. By then onCreateView has already set appIconView.
	 */
	@Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
	public void onAppIconChanged(AppIconChangedEvent event) {
		// The event's alias name is not read; the id comes from AppIconService, so the view
		// follows whatever that service reports as current.
		Integer resourceId = new AppIconService(getActivity())
				.getCurrentAppIconResourceId();
		// A null or non-positive id leaves the current image in place; for example, an id of 0
		// keeps the launcher icon.
		if (resourceId != null && resourceId > 0) {
			appIconView.setImageResource(resourceId);
		}
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onNavigationDrawerOpened(NavigationDrawerOpenedEvent event) {
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onContentRefreshCompleted(ContentRefreshCompletedEvent event) {
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onContentUpToDate(ContentUpToDateEvent event) {
	}

	@Subscribe
	public void onNoHomeHeaderAvailable(NoHomeHeaderAvailableEvent event) {
	}

	@Subscribe
	public void onNewsfeedSlidesChanged(NewsfeedSlidesChangedEvent event) {
	}

	@Subscribe
	public void onNewsChanged(NewsChangedEvent event) {
	}
}
