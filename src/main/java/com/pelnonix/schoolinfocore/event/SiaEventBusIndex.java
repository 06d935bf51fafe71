/*
 * Builds a fixed lookup table that tells the greenrobot EventBus which handler methods each
 * subscriber class has, so registering a subscriber can skip scanning the class for annotated
 * methods. A static initializer fills one shared map, keyed by subscriber class, with one
 * SimpleSubscriberInfo per class that lists each handler's method name, event type, thread mode
 * and, in some entries, priority and stickiness. The bus asks getSubscriberInfo for a class when
 * something registers; a hit returns the listed handlers and a miss returns null. Every entry is
 * added once, during class initialization, and the map is only read after that.
 */
package com.pelnonix.schoolinfocore.event;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.meta.SimpleSubscriberInfo;
import org.greenrobot.eventbus.meta.SubscriberInfo;
import org.greenrobot.eventbus.meta.SubscriberInfoIndex;
import org.greenrobot.eventbus.meta.SubscriberMethodInfo;

/**
 * Implements the library's SubscriberInfoIndex, so an instance has to be handed to the bus builder
 * before the bus is built for any lookup to reach it. Every instance shares the one static map, so
 * creating several indexes costs nothing extra and they all answer identically. For each listed
 * class, the bus resolves each named handler by its exact name and single parameter type; renaming
 * a handler or changing its parameter type without changing its entry here makes registering that
 * class fail instead of quietly dropping the handler.
 */
public class SiaEventBusIndex implements SubscriberInfoIndex {
    /**
     * Keyed by the concrete subscriber class, not by event type: one entry carries every handler
     * for that class, and a single event type such as ContactsChangedEvent can show up in many
     * entries. Written only by putIndex during static initialization and read only by
     * getSubscriberInfo, so after the class is initialized it is never changed.
     */
    private static final Map<Class<?>, SubscriberInfo> SUBSCRIBER_INDEX;

    static {
        // Has to be assigned before the first putIndex call below; static code runs in textual
        // order, and putIndex would otherwise write into a null map and the class would fail to
        // initialize.
        SUBSCRIBER_INDEX = new HashMap<Class<?>, SubscriberInfo>();

        // The true argument tells the bus to keep walking up to the superclass after this class,
        // so handlers listed for a listed superclass are added to those of a subclass that
        // registers. Entries built with only a name and event type get the library defaults:
        // ThreadMode.POSTING, priority 0 and not sticky. The first three handlers here run on the
        // main thread, while NoContentEvent, GotContentEvent and KeyboardVisibilityChangedEvent
        // run synchronously on whichever thread posted them.
        putIndex(new SimpleSubscriberInfo(com.pelnonix.schoolinfocore.fragment.OfflineFragmentBase.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onContentRefreshed", com.pelnonix.schoolinfocore.event.ContentRefreshCompletedEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onContentUpToDate", com.pelnonix.schoolinfocore.event.ContentUpToDateEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onTouchOutsideOfEditText", com.pelnonix.schoolinfocore.event.TouchOutsideOfEditTextEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onNoContent", com.pelnonix.schoolinfocore.event.NoContentEvent.class),
            new SubscriberMethodInfo("onGotContent", com.pelnonix.schoolinfocore.event.GotContentEvent.class),
            new SubscriberMethodInfo("onKeyboardVisibilityChanged", com.pelnonix.schoolinfocore.event.KeyboardVisibilityChangedEvent.class),
        }));

        // The five-argument form sets thread mode, priority and stickiness together; priority 0
        // matches the default, so only stickiness differs. Because onAppIconChanged is sticky, if
        // an AppIconChangedEvent was posted as sticky before this fragment registers, the bus
        // delivers that last event straight away on registration, on the main thread, in addition
        // to later posts. The two content-refresh handlers use MAIN, the remaining four POSTING.
        putIndex(new SimpleSubscriberInfo(com.pelnonix.schoolinfocore.fragment.HomeFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onAbDaysChanged", com.pelnonix.schoolinfocore.event.content.AbDaysChangedEvent.class),
            new SubscriberMethodInfo("onAppIconChanged", com.pelnonix.schoolinfocore.event.AppIconChangedEvent.class, ThreadMode.MAIN, 0, true),
            new SubscriberMethodInfo("onNavigationDrawerOpened", com.pelnonix.schoolinfocore.event.NavigationDrawerOpenedEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onContentRefreshCompleted", com.pelnonix.schoolinfocore.event.ContentRefreshCompletedEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onContentUpToDate", com.pelnonix.schoolinfocore.event.ContentUpToDateEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onNoHomeHeaderAvailable", com.pelnonix.schoolinfocore.event.NoHomeHeaderAvailableEvent.class),
            new SubscriberMethodInfo("onNewsfeedSlidesChanged", com.pelnonix.schoolinfocore.event.NewsfeedSlidesChangedEvent.class),
            new SubscriberMethodInfo("onNewsChanged", com.pelnonix.schoolinfocore.event.content.NewsChangedEvent.class),
        }));

        // Same pair of event types and handler names as RejectedRequestsFragment further down;
        // both use POSTING, so a post from a worker thread reaches them on that worker thread, and
        // any view work inside the handlers has to switch to the main thread itself.
        putIndex(new SimpleSubscriberInfo(com.pelnonix.schoolinfocore.fragment.conversation.PendingRequestsFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onJoinRequestSelectionChanged", com.pelnonix.schoolinfocore.event.conversation.ConversationJoinRequestSelectionChanged.class),
            new SubscriberMethodInfo("onJoinRequestFilteringCompleted", com.pelnonix.schoolinfocore.event.JoinRequestFilteringCompletedEvent.class),
        }));

        // A single main-thread handler. With MAIN, a post made on the main thread calls the
        // handler directly and blocks the poster until it returns, while a post from another
        // thread is queued to the main thread.
        putIndex(new SimpleSubscriberInfo(com.pelnonix.schoolinfocore.fragment.conversation.ChatAttachmentsDialogFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onChatAttachmentScaleChanged", com.pelnonix.schoolinfocore.event.conversation.ChatAttachmentScaleChangedEvent.class, ThreadMode.MAIN),
        }));

        // SponsorService further down subscribes to the same SponsorsChangedEvent under the same
        // handler name, so one post reaches both if both are registered. With equal priority 0,
        // this index sets no order between them.
        putIndex(new SimpleSubscriberInfo(com.pelnonix.schoolinfocore.adapter.SponsorAdapter.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onSponsorsChanged", com.pelnonix.schoolinfocore.event.content.SponsorsChangedEvent.class),
        }));

        // The handler name and the event type are matched as a pair: this class is looked up for a
        // method onDocumentsUpdated whose one parameter is InfoPagesChangedEvent, unlike
        // DocumentListItemAdapter, whose onDocumentsUpdated takes DocumentsChangedEvent. Which
        // events reach a handler depends only on its event type, never on its name.
        putIndex(new SimpleSubscriberInfo(com.pelnonix.schoolinfocore.adapter.InfoPageAdapter.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onDocumentsUpdated", com.pelnonix.schoolinfocore.event.content.InfoPagesChangedEvent.class),
        }));

        // Both handlers run on the main thread, so network and socket state changes posted from
        // background threads are delivered where views can be updated. ChatFragment and
        // ConversationsFragment use the same method name and MAIN mode for
        // SocketServiceStateChangedEvent.
        putIndex(new SimpleSubscriberInfo(com.pelnonix.schoolinfocore.view.NetworkStatusIndicator.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onNetworkChanged", com.pelnonix.schoolinfocore.event.NetworkStateChangedEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onSocketServiceStateChangedEvent", com.pelnonix.schoolinfocore.event.SocketServiceStateChangedEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(com.pelnonix.schoolinfocore.adapter.VideoTourListItemAdapter.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onVideoTourUpdated", com.pelnonix.schoolinfocore.event.content.VideoTourChangedEvent.class),
        }));

        // onLocationProviderChanged is sticky here, as it is for DistrictSetupActivity and
        // PortalAppActivity: each of the three receives the most recent sticky
        // LocationProviderChangedEvent as soon as it registers, so none of them has to wait for
        // the provider to change again. onRegisterButtonClicked takes RegistrationStartedEvent and
        // runs on the posting thread.
        putIndex(new SimpleSubscriberInfo(com.pelnonix.schoolinfocore.fragment.login.register.RegisterBasicInfoFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onLocationProviderChanged", com.pelnonix.schoolinfocore.event.LocationProviderChangedEvent.class, ThreadMode.MAIN, 0, true),
            new SubscriberMethodInfo("onRegisterButtonClicked", com.pelnonix.schoolinfocore.event.RegistrationStartedEvent.class),
        }));

        putIndex(new SimpleSubscriberInfo(com.pelnonix.schoolinfocore.activity.DistrictSetupActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onLocationProviderChanged", com.pelnonix.schoolinfocore.event.LocationProviderChangedEvent.class, ThreadMode.MAIN, 0, true),
        }));

        putIndex(new SimpleSubscriberInfo(com.pelnonix.schoolinfocore.adapter.LocationAdapter.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onLocationsChanged", com.pelnonix.schoolinfocore.event.content.LocationsChangedEvent.class),
        }));

        // Each registered instance of this view is its own subscriber, so one
        // OnlineUsersChangedEvent calls the handler once per registered instance, always on the
        // main thread.
        putIndex(new SimpleSubscriberInfo(com.pelnonix.schoolinfocore.view.ChatUserImageView.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onOnlineUsersChanged", com.pelnonix.schoolinfocore.event.conversation.OnlineUsersChangedEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(com.pelnonix.schoolinfocore.fragment.EventsFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onCalendarsChanged", com.pelnonix.schoolinfocore.event.content.CalendarsChangedEvent.class),
        }));

        // Ten handlers, one per resource event type, all on the default POSTING mode, so each runs
        // synchronously inside whichever thread posts the change, before post returns. Besides the
        // nine change events, resourceNotChanged takes ResourceSetNotChangedEvent. A post of any
        // one of these types reaches only its matching handler, because dispatch is by event type.
        putIndex(new SimpleSubscriberInfo(com.pelnonix.schoolinfocore.service.ResourceViewerService.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onContactsChanged", com.pelnonix.schoolinfocore.event.content.ContactsChangedEvent.class),
            new SubscriberMethodInfo("onDocumentsChanged", com.pelnonix.schoolinfocore.event.content.DocumentsChangedEvent.class),
            new SubscriberMethodInfo("onFormsChanged", com.pelnonix.schoolinfocore.event.content.FormsChangedEvent.class),
            new SubscriberMethodInfo("onCalendarsChanged", com.pelnonix.schoolinfocore.event.content.CalendarsChangedEvent.class),
            new SubscriberMethodInfo("onLocationsChanged", com.pelnonix.schoolinfocore.event.content.LocationsChangedEvent.class),
            new SubscriberMethodInfo("onPicturesChanged", com.pelnonix.schoolinfocore.event.content.PicturesChangedEvent.class),
            new SubscriberMethodInfo("onAppsChanged", com.pelnonix.schoolinfocore.event.content.AppStoreLinksChangedEvent.class),
            new SubscriberMethodInfo("onQuickLinksChanged", com.pelnonix.schoolinfocore.event.content.QuickLinksChangedEvent.class),
            new SubscriberMethodInfo("onInfoPagesChanged", com.pelnonix.schoolinfocore.event.content.InfoPagesChangedEvent.class),
            new SubscriberMethodInfo("resourceNotChanged", com.pelnonix.schoolinfocore.event.content.ResourceSetNotChangedEvent.class),
        }));

        putIndex(new SimpleSubscriberInfo(com.pelnonix.schoolinfocore.fragment.contactdetails.ContactDetailsAlertsFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onSubscriptionChanged", com.pelnonix.schoolinfocore.event.ContactSubscriptionChangedEvent.class),
        }));

        // The same ConversationParticipantSelectionChanged type is delivered on the main thread
        // here but on the posting thread to CreateConversationFragment, AddParticipantsFragment
        // and AddBlockedUsersFragment. One post can therefore reach this fragment later, through
        // the main-thread queue, while the other three have already run synchronously.
        putIndex(new SimpleSubscriberInfo(com.pelnonix.schoolinfocore.fragment.conversation.BlockedUsersFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onConversationParticipantSelectionChanged", com.pelnonix.schoolinfocore.event.conversation.ConversationParticipantSelectionChanged.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onParticipantFilteringCompleted", com.pelnonix.schoolinfocore.event.ParticipantFilteringCompletedEvent.class),
        }));

        putIndex(new SimpleSubscriberInfo(com.pelnonix.schoolinfocore.fragment.conversation.CreateConversationFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onParticipantSelectionChanged", com.pelnonix.schoolinfocore.event.conversation.ConversationParticipantSelectionChanged.class),
            new SubscriberMethodInfo("onParticipantFilteringCompleted", com.pelnonix.schoolinfocore.event.ParticipantFilteringCompletedEvent.class),
        }));

        putIndex(new SimpleSubscriberInfo(com.pelnonix.schoolinfocore.fragment.DistrictOrganizationsFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onDistrictSetupModelChanged", com.pelnonix.schoolinfocore.event.DistrictSetupModelChangedEvent.class),
        }));

        // A dialog view subscribed on the main thread, so a NetworkStateChangedEvent posted from a
        // worker thread still reaches it where it can change its own visibility.
        putIndex(new SimpleSubscriberInfo(com.pelnonix.schoolinfocore.view.NoNetworkDialog.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onNetworkStateChanged", com.pelnonix.schoolinfocore.event.NetworkStateChangedEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(com.pelnonix.schoolinfocore.fragment.conversation.PublicConversationsFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onConversationJoinRequestSent", com.pelnonix.schoolinfocore.event.conversation.ConversationJoinRequestSentEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(com.pelnonix.schoolinfocore.fragment.videotour.VideoTourFormViewFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onKeyboardVisibilityChanged", com.pelnonix.schoolinfocore.event.KeyboardVisibilityChangedEvent.class, ThreadMode.MAIN),
        }));

        // Listed under this class's own handler name; ContactListItemAdapter uses the same name
        // and event type, but each class is looked up only by its own entry.
        putIndex(new SimpleSubscriberInfo(com.pelnonix.schoolinfocore.fragment.AddOrEditMyAssignmentClassFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onContactsUpdated", com.pelnonix.schoolinfocore.event.content.ContactsChangedEvent.class),
        }));

        // The largest entry, mixing three thread modes. onConversationEdited gives POSTING
        // explicitly only because the five-argument form needs a mode; what it adds is stickiness,
        // so a ChatFragment registering after a sticky ConversationEditedEvent receives it on
        // registration, while ConversationsFragment, which lists the same type without stickiness,
        // only sees later posts. The BACKGROUND handlers run off the main thread: posted from the
        // main thread they go to the bus's background thread in order; posted from any other
        // thread they run on that thread.
        putIndex(new SimpleSubscriberInfo(com.pelnonix.schoolinfocore.fragment.conversation.ChatFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onSocketServiceStateChangedEvent", com.pelnonix.schoolinfocore.event.SocketServiceStateChangedEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEmojiSelected", com.pelnonix.schoolinfocore.event.conversation.EmojiSelectedEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onKeyboardVisibilityChangedEvent", com.pelnonix.schoolinfocore.event.KeyboardVisibilityChangedEvent.class),
            new SubscriberMethodInfo("onConversationEdited", com.pelnonix.schoolinfocore.event.conversation.ConversationEditedEvent.class, ThreadMode.POSTING, 0, true),
            new SubscriberMethodInfo("onChatAttachmentClickedEvent", com.pelnonix.schoolinfocore.event.conversation.ChatAttachmentClickedEvent.class, ThreadMode.BACKGROUND),
            new SubscriberMethodInfo("onFailedMessageClicked", com.pelnonix.schoolinfocore.event.FailedMessageClickedEvent.class),
            new SubscriberMethodInfo("onConversationJoinRequestMessageClicked", com.pelnonix.schoolinfocore.event.conversation.ConversationJoinRequestMessageClickedEvent.class),
            new SubscriberMethodInfo("onConversationMessageEditStarted", com.pelnonix.schoolinfocore.event.conversation.ConversationMessageEditStartedEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onConversationMessageDeleteStarted", com.pelnonix.schoolinfocore.event.conversation.ConversationMessageDeleteStartedEvent.class),
            new SubscriberMethodInfo("onConversationMessageHideStarted", com.pelnonix.schoolinfocore.event.conversation.ConversationMessageHideStartedEvent.class),
            new SubscriberMethodInfo("onConversationMessageViewDetailsClicked", com.pelnonix.schoolinfocore.event.conversation.ConversationMessageViewDetailsClickedEvent.class),
            new SubscriberMethodInfo("onSendConversationMediaMessage", com.pelnonix.schoolinfocore.event.conversation.SendChatAttachmentsMessageEvent.class),
            new SubscriberMethodInfo("onConversationMessageImageShareClicked", com.pelnonix.schoolinfocore.event.conversation.ConversationMessageImageShareClickedEvent.class),
            new SubscriberMethodInfo("onMainSearchEnded", com.pelnonix.schoolinfocore.event.MainSearchEndedEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onSiteConversationSettingsChanged", com.pelnonix.schoolinfocore.event.conversation.SiteConversationSettingsChangedEvent.class, ThreadMode.BACKGROUND),
        }));

        // onMyAlertSettingsLoaded runs on the main thread here but on the posting thread in
        // MyAlertsFragment, so the two classes can handle one MyAlertSettingsLoadedEvent on
        // different threads and at different moments.
        putIndex(new SimpleSubscriberInfo(com.pelnonix.schoolinfocore.fragment.MyContactAlertsFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onSubscriptionChanged", com.pelnonix.schoolinfocore.event.ContactSubscriptionChangedEvent.class),
            new SubscriberMethodInfo("onMyAlertSettingsLoaded", com.pelnonix.schoolinfocore.event.MyAlertSettingsLoadedEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onMyAlertsStateChanged", com.pelnonix.schoolinfocore.event.MyAlertsStateChangedEvent.class),
        }));

        putIndex(new SimpleSubscriberInfo(com.pelnonix.schoolinfocore.fragment.conversation.AddParticipantsFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onParticipantSelectionChanged", com.pelnonix.schoolinfocore.event.conversation.ConversationParticipantSelectionChanged.class),
            new SubscriberMethodInfo("onParticipantFilteringCompleted", com.pelnonix.schoolinfocore.event.ParticipantFilteringCompletedEvent.class),
        }));

        // BACKGROUND keeps resource-set processing off the main thread when the event is posted
        // from it; the handler then runs on the bus's background thread, which works through
        // queued events one after another, so a long handler delays the next BACKGROUND delivery.
        putIndex(new SimpleSubscriberInfo(com.pelnonix.schoolinfocore.service.ContentManager.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onResourceSetChanged", com.pelnonix.schoolinfocore.event.content.ResourceSetChangedEvent.class, ThreadMode.BACKGROUND),
        }));

        // Handler name onContactsUpdated paired with FormsChangedEvent; lookup needs this exact
        // name-and-type pair on FormListItemAdapter, and QuickLinkListItemAdapter and
        // PictureListItemAdapter below use the same name with their own event types.
        putIndex(new SimpleSubscriberInfo(com.pelnonix.schoolinfocore.adapter.FormListItemAdapter.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onContactsUpdated", com.pelnonix.schoolinfocore.event.content.FormsChangedEvent.class),
        }));

        putIndex(new SimpleSubscriberInfo(com.pelnonix.schoolinfocore.fragment.SupplyListsFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onShoppingCartClicked", com.pelnonix.schoolinfocore.event.ShoppingCartClickedEvent.class),
        }));

        putIndex(new SimpleSubscriberInfo(com.pelnonix.schoolinfocore.fragment.login.RegisterFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onKeyboardVisibilityChanged", com.pelnonix.schoolinfocore.event.KeyboardVisibilityChangedEvent.class, ThreadMode.MAIN),
        }));

        // Unlike NetworkStatusIndicator and NoNetworkDialog, this subscriber gets
        // NetworkStateChangedEvent on the posting thread, so if the network event is posted off
        // the main thread the handler must not touch views directly.
        putIndex(new SimpleSubscriberInfo(com.pelnonix.schoolinfocore.fragment.MicrositeFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onNetworkChanged", com.pelnonix.schoolinfocore.event.NetworkStateChangedEvent.class),
        }));

        // Shares both event types and both handler names with DrawerItemView further down, each on
        // the main thread, so one ContentUpdatedEvent or ContentSeenByUserEvent updates every
        // registered instance of either view.
        putIndex(new SimpleSubscriberInfo(com.pelnonix.schoolinfocore.view.GridMenuItemView.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onContentUpdated", com.pelnonix.schoolinfocore.event.ContentUpdatedEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onContentSeenByUser", com.pelnonix.schoolinfocore.event.ContentSeenByUserEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(com.pelnonix.schoolinfocore.viewholder.ChatMessageViewHolder.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onMessageClicked", com.pelnonix.schoolinfocore.event.conversation.ChatMessageClicked.class, ThreadMode.MAIN),
        }));

        // Default POSTING mode: the handler runs inside the call that posts
        // GotNewAccessTokenEvent, so the poster waits until the socket service has finished
        // handling the new token.
        putIndex(new SimpleSubscriberInfo(com.pelnonix.schoolinfocore.socket.SocketService.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onGotNewAccessToken", com.pelnonix.schoolinfocore.event.GotNewAccessTokenEvent.class),
        }));

        putIndex(new SimpleSubscriberInfo(com.pelnonix.schoolinfocore.adapter.ContactListItemAdapter.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onContactsUpdated", com.pelnonix.schoolinfocore.event.content.ContactsChangedEvent.class),
        }));

        putIndex(new SimpleSubscriberInfo(com.pelnonix.schoolinfocore.adapter.QuickLinkListItemAdapter.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onContactsUpdated", com.pelnonix.schoolinfocore.event.content.QuickLinksChangedEvent.class),
        }));

        putIndex(new SimpleSubscriberInfo(com.pelnonix.schoolinfocore.adapter.PictureListItemAdapter.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onContactsUpdated", com.pelnonix.schoolinfocore.event.content.PicturesChangedEvent.class),
        }));

        putIndex(new SimpleSubscriberInfo(com.pelnonix.schoolinfocore.adapter.AppStoreLinkAdapter.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onAppStoreLinksUpdated", com.pelnonix.schoolinfocore.event.content.AppStoreLinksChangedEvent.class),
        }));

        // Most handlers run on the main thread, as they drive navigation and animations. The two
        // language-selection handlers are the exceptions and use POSTING, so they run on the
        // poster's thread and can only touch views if that post happens on the main thread.
        putIndex(new SimpleSubscriberInfo(com.pelnonix.schoolinfocore.activity.MainActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onMenuItemSelected", com.pelnonix.schoolinfocore.event.MenuItemSelectedEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onOpenSingleDocumentEvent", com.pelnonix.schoolinfocore.event.OpenSingleDocumentEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onOpenSingleAppEvent", com.pelnonix.schoolinfocore.event.OpenSingleAppEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onOpenSinglePictureEvent", com.pelnonix.schoolinfocore.event.OpenSinglePictureEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onLanguageSelectionStarted", com.pelnonix.schoolinfocore.event.LanguageSelectionStartedEvent.class),
            new SubscriberMethodInfo("onLanguageSelectionEnded", com.pelnonix.schoolinfocore.event.LanguageSelectionEndedEvent.class),
            new SubscriberMethodInfo("onOpenFragment", com.pelnonix.schoolinfocore.event.OpenFragmentEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onFadeOutMainBackgroundOpacity", com.pelnonix.schoolinfocore.event.FadeOutMainBackgroundOpacityEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onFadeInMainBackgroundOpacity", com.pelnonix.schoolinfocore.event.FadeInMainBackgroundOpacityEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onPasswordDialogClosed", com.pelnonix.schoolinfocore.event.PasswordDialogClosedEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onRefreshTokenExpiredEvent", com.pelnonix.schoolinfocore.event.RefreshTokenExpiredEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onLogoutEvent", com.pelnonix.schoolinfocore.event.LogoutEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onWebViewVideoFullscreenChanged", com.pelnonix.schoolinfocore.event.WebViewVideoFullscreenChangedEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(com.pelnonix.schoolinfocore.fragment.ContactDetailsFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onContactsChangedEvent", com.pelnonix.schoolinfocore.event.content.ContactsChangedEvent.class),
        }));

        putIndex(new SimpleSubscriberInfo(com.pelnonix.schoolinfocore.fragment.AddDistrictOrganizationsFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onDistrictSetupModelChanged", com.pelnonix.schoolinfocore.event.DistrictSetupModelChangedEvent.class),
        }));

        putIndex(new SimpleSubscriberInfo(com.pelnonix.schoolinfocore.fragment.conversation.ParticipantsFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onUserRemovedParticipant", com.pelnonix.schoolinfocore.event.UserRemovedParticipantFromConversationEvent.class),
        }));

        // Subscribes to MyAlertSettingsLoadedEvent like MyContactAlertsFragment, but on the
        // posting thread; its second handler follows NewsfeedCategorySubscriptionChangedEvent.
        putIndex(new SimpleSubscriberInfo(com.pelnonix.schoolinfocore.fragment.MyAlertsFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onMyAlertSettingsLoaded", com.pelnonix.schoolinfocore.event.MyAlertSettingsLoadedEvent.class),
            new SubscriberMethodInfo("onNewsfeedCategorySubscriptionChanged", com.pelnonix.schoolinfocore.event.NewsfeedCategorySubscriptionChangedEvent.class),
        }));

        putIndex(new SimpleSubscriberInfo(com.pelnonix.schoolinfocore.service.SponsorService.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onSponsorsChanged", com.pelnonix.schoolinfocore.event.content.SponsorsChangedEvent.class),
        }));

        putIndex(new SimpleSubscriberInfo(com.pelnonix.schoolinfocore.fragment.NewsFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onContentRefreshCompleted", com.pelnonix.schoolinfocore.event.ContentRefreshCompletedEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onContentUpToDate", com.pelnonix.schoolinfocore.event.ContentUpToDateEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onNewsChanged", com.pelnonix.schoolinfocore.event.content.NewsChangedEvent.class),
        }));

        // onConversationEdited is neither sticky nor on the main thread here, and
        // onSiteConversationSettingsChanged uses BACKGROUND, as in ChatFragment. The MAIN handlers
        // for socket state and touches outside a text field match those of other listed screens,
        // so one post reaches every registered screen.
        putIndex(new SimpleSubscriberInfo(com.pelnonix.schoolinfocore.fragment.conversation.ConversationsFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onConversationCreated", com.pelnonix.schoolinfocore.event.conversation.ConversationCreatedEvent.class),
            new SubscriberMethodInfo("onConversationEdited", com.pelnonix.schoolinfocore.event.conversation.ConversationEditedEvent.class),
            new SubscriberMethodInfo("onSocketServiceStateChangedEvent", com.pelnonix.schoolinfocore.event.SocketServiceStateChangedEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onConversationMessageMarkedAsRead", com.pelnonix.schoolinfocore.event.conversation.ConversationMessageMarkedAsReadEvent.class),
            new SubscriberMethodInfo("onSiteConversationSettingsChanged", com.pelnonix.schoolinfocore.event.conversation.SiteConversationSettingsChangedEvent.class, ThreadMode.BACKGROUND),
            new SubscriberMethodInfo("onTouchOutsideOfEditText", com.pelnonix.schoolinfocore.event.TouchOutsideOfEditTextEvent.class, ThreadMode.MAIN),
        }));

        // onLocationsChanged runs on the posting thread while the three location navigation and
        // readiness handlers run on the main thread, so a LocationsChangedEvent posted from a
        // worker reaches this fragment on that worker.
        putIndex(new SimpleSubscriberInfo(com.pelnonix.schoolinfocore.fragment.MapFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onLocationsChanged", com.pelnonix.schoolinfocore.event.content.LocationsChangedEvent.class),
            new SubscriberMethodInfo("onLocationFolderNavigation", com.pelnonix.schoolinfocore.event.LocationFolderNavigationEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onLocationSelected", com.pelnonix.schoolinfocore.event.LocationSelectedEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onLocationsReady", com.pelnonix.schoolinfocore.event.LocationsReadyEvent.class, ThreadMode.MAIN),
        }));

        // Third sticky subscriber of LocationProviderChangedEvent; each gets its own copy of the
        // last sticky event when it registers, and removing that sticky event from the bus stops
        // the replay for all of them.
        putIndex(new SimpleSubscriberInfo(com.pelnonix.schoolinfocore.activity.PortalAppActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onLocationProviderChanged", com.pelnonix.schoolinfocore.event.LocationProviderChangedEvent.class, ThreadMode.MAIN, 0, true),
        }));

        putIndex(new SimpleSubscriberInfo(com.pelnonix.schoolinfocore.adapter.DocumentListItemAdapter.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onDocumentsUpdated", com.pelnonix.schoolinfocore.event.content.DocumentsChangedEvent.class),
        }));

        putIndex(new SimpleSubscriberInfo(com.pelnonix.schoolinfocore.fragment.conversation.RejectedRequestsFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onJoinRequestSelectionChanged", com.pelnonix.schoolinfocore.event.conversation.ConversationJoinRequestSelectionChanged.class),
            new SubscriberMethodInfo("onJoinRequestFilteringCompleted", com.pelnonix.schoolinfocore.event.JoinRequestFilteringCompletedEvent.class),
        }));

        putIndex(new SimpleSubscriberInfo(com.pelnonix.schoolinfocore.fragment.login.LoginMainFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onLoginError", com.pelnonix.schoolinfocore.event.LoginErrorEvent.class),
        }));

        putIndex(new SimpleSubscriberInfo(com.pelnonix.schoolinfocore.fragment.events.EventListFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onTouchOutsideOfEditText", com.pelnonix.schoolinfocore.event.TouchOutsideOfEditTextEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(com.pelnonix.schoolinfocore.fragment.conversation.AddBlockedUsersFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onParticipantSelectionChanged", com.pelnonix.schoolinfocore.event.conversation.ConversationParticipantSelectionChanged.class),
            new SubscriberMethodInfo("onParticipantFilteringCompleted", com.pelnonix.schoolinfocore.event.ParticipantFilteringCompletedEvent.class),
        }));

        // All five student-list handlers run on the main thread, so for posts made off the main
        // thread they are queued and run there in the order the events were posted.
        putIndex(new SimpleSubscriberInfo(com.pelnonix.schoolinfocore.fragment.login.register.RegisterStudentInfoFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onRegisteredStudentAdd", com.pelnonix.schoolinfocore.event.RegisteredStudentAddEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onRegisteredStudentEdit", com.pelnonix.schoolinfocore.event.RegisteredStudentEditEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onRegisteredStudentEditCompleted", com.pelnonix.schoolinfocore.event.RegisteredStudentEditCompletedEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onRegisteredStudentRemove", com.pelnonix.schoolinfocore.event.RegisteredStudentRemoveEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onRegisteredStudentListSizeChanged", com.pelnonix.schoolinfocore.event.RegisteredStudentListSizeChangedEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(com.pelnonix.schoolinfocore.fragment.InfoPageFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onInfoPagesChanged", com.pelnonix.schoolinfocore.event.content.InfoPagesChangedEvent.class),
        }));

        putIndex(new SimpleSubscriberInfo(com.pelnonix.schoolinfocore.adapter.CalendarAdapter.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onCalendarsUpdated", com.pelnonix.schoolinfocore.event.content.CalendarsChangedEvent.class),
        }));

        // Two main-thread handlers switching the survey between its video view and its form view;
        // the event class names carry no Event suffix, and lookup uses them exactly as written.
        putIndex(new SimpleSubscriberInfo(com.pelnonix.schoolinfocore.fragment.videotour.VideoTourSurveyFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onShowVideoSurveyVideoView", com.pelnonix.schoolinfocore.event.ShowVideoSurveyVideoView.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onShowVideoSurveyFormView", com.pelnonix.schoolinfocore.event.ShowVideoSurveyFormView.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(com.pelnonix.schoolinfocore.fragment.contactdetails.ContactDetailsPublicConversationsFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onConversationJoinRequestSent", com.pelnonix.schoolinfocore.event.conversation.ConversationJoinRequestSentEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(com.pelnonix.schoolinfocore.view.DrawerItemView.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onContentUpdated", com.pelnonix.schoolinfocore.event.ContentUpdatedEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onContentSeenByUser", com.pelnonix.schoolinfocore.event.ContentSeenByUserEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(com.pelnonix.schoolinfocore.fragment.myprofile.MyProfileSettingsFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onDaySelectionChanged", com.pelnonix.schoolinfocore.event.DaysSelectionChanged.class, ThreadMode.MAIN),
        }));

        // Both scroll handlers use POSTING, so a scroll start or end posted from the list's
        // main-thread scroll callback is handled synchronously inside that callback, before post
        // returns.
        putIndex(new SimpleSubscriberInfo(com.pelnonix.schoolinfocore.adapter.SupplyListItemAdapter.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onSiaListViewScrollStartedEvent", com.pelnonix.schoolinfocore.event.SiaListViewScrollStartedEvent.class),
            new SubscriberMethodInfo("onSiaListViewScrollEndedEvent", com.pelnonix.schoolinfocore.event.SiaListViewScrollEndedEvent.class),
        }));
    }

    /**
     * Keys each entry by the class it describes, so a later call for the same class would replace
     * the earlier entry in the HashMap; no class is listed twice above, so every put here adds a
     * new key.
     */
    private static void putIndex(SubscriberInfo info) {
        SUBSCRIBER_INDEX.put(info.getSubscriberClass(), info);
    }

    /**
     * Called by the bus for a subscriber class and, because every entry passes true for superclass
     * checking, again for its superclasses as the bus walks up the hierarchy.
     */
    @Override
    public SubscriberInfo getSubscriberInfo(Class<?> subscriberClass) {
        // Exact class match only: a subclass that is not listed itself gets null here even when
        // its superclass is listed, and the bus then finds that subclass's own handlers by
        // scanning its annotated methods, or fails if it is set to use only indexes.
        SubscriberInfo info = SUBSCRIBER_INDEX.get(subscriberClass);
        // Both branches give the same result as returning the lookup directly; null tells the bus
        // this index knows nothing about the class.
        if (info != null) {
            return info;
        } else {
            return null;
        }
    }
}
