/*
 * Turns the launch extras stored in an injected Bundle into navigation: app shortcuts, single and
 * multiple file shares, web deep links and, for any other action, the notification handler.
 * handleIntent shows a loader, reads the action and Intent from the bundle and dispatches to one
 * handler. Most handlers end by exiting this screen through the root router and asking the bottom
 * tab holder to select a tab, sometimes with a screen to open inside it. Deep links to estate
 * objects and residential complexes are first resolved by interactor calls, and only a successful
 * lookup leaves this screen. A failure shows an error or placeholder on the view, and its retry
 * action runs handleIntent again.
 */
package com.mirarel.featuresold.intenthandler

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import androidx.appcompat.app.AppCompatActivity
import com.talmetec.AnalyticsInteractor
import com.talmetec.BaseAnalyticEvent
import com.arellomobile.mvp.InjectViewState
import com.core.models.data.newcomplex.NewComplexNotFound
import com.core.models.data.ticket.ries.ObjectNotFoundException
import com.core.stuffs.android.activity.aware.ActivityAwareListeners
import com.core.stuffs.android.activity.aware.ActivityCommand
import com.core.stuffs.android.activity.aware.ActivityCommandExecutor
import com.core.stuffs.android.throwable.isNetworkError
import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.core.stuffs.networkstatus.NetworkStatusService
import com.core.stuffs.resources.ResourceManager
import com.veltario.basemvp.RxMvpPresenter
import com.veltario.client.smartnavigation.android.fragment.FragmentRouter
import com.veltario.coreandroid.permissions.PLATFORM_MEDIA_PERMISSION
import com.veltario.coreandroid.permissions.PermissionOptions
import com.veltario.coreandroid.permissions.runWithPermissionsHandler
import com.veltario.coreandroid.stub.StubFacade
import com.veltario.echat.EChatInteractor
import com.veltario.uikit.placeholder.PlaceholderView
import com.quararo.objects.estate.EstateInteractor
import com.quararo.objects.newcomplex.NewComplexInteractor
import com.mirarel.R
import com.mirarel.business.analytics.deeplink.DeepLinkAnalyticsEvent
import com.mirarel.business.analytics.shortcuts.ShortcutAnalyticsEvent
import com.mirarel.di.IntentBundle
import com.mirarel.features.bottomtabs.BottomDeeplinkData
import com.mirarel.features.bottomtabs.BottomTabHolder
import com.mirarel.features.bottomtabs.ForwardScreen
import com.mirarel.features.root.ShortcutActions
import com.mirarel.navigation.RootFragmentRouter
import com.mirarel.navigation.Screens
import java.util.regex.Pattern

@InjectViewState
class IntentHandlerPresenter(
        @IntentBundle
        private val bundle: Bundle,
        private val stubFacade: StubFacade,
        private val rootFragmentRouter: RootFragmentRouter,
        private val notificationHandler: NotificationHandler,
        private val bottomTabHolder: BottomTabHolder,
        private val newComplexInteractor: NewComplexInteractor,
        private val fragmentRouter: FragmentRouter,
        private val resourceManager: ResourceManager,
        private val estateInteractor: EstateInteractor,
        private val networkStatusService: NetworkStatusService,
        private val eChatInteractor: EChatInteractor,
        override val schedulers: SchedulersProvider,
        private val activityCommandExecutor: ActivityCommandExecutor
) : RxMvpPresenter<IntentHandlerView>(), PlaceholderView.Listener {

    companion object {
        private val eChatHosts = listOf("echat.esoft.tech", "echat.veltario.com")
    }

    /**
     * Regexes tried in list order by getUrlPattern, each of which must match the whole path, so
     * "/objects" matches only that exact path and not "/objects/5". The matched string itself is
     * the key of the when in handleDeepLink, so an entry and its branch label must be spelled the
     * same.
     */
    private val listLinksPatterns = listOf("/realty/.*",
            "/realty_rent/.*",
            "/commerce/.*",
            "/realty_out/.*",
            "/zastr/jk/.*",
            "/garages/.*",
            "/objects",
            "/tickets",
            "/createticket",
            "/shows",
            "/chat",
            "/phonebook",
            "/trafficlight",
            "/profile",
            "/mortgagecalculator",
            "/profile",
            "/feedback",
            "/photographing",
            "/menu",
            "/calendar")

    override fun onStubActionClick() {
        stubFacade.onActionClick()
    }

    /**
     * Retrying restarts the whole dispatch from the same bundle, including the loader and any
     * lookup.
     */
    override fun onStubErrorActionClick() {
        handleIntent()
    }

    fun handleIntent() {
        viewState.showLoader()
        // Both values are read under fixed keys and either may be null; the sharing and deep-link
        // handlers treat a null Intent as nothing to open and exit.
        val action = bundle.getString("intent_action_key")
        val intent = bundle.getParcelable<Intent>("intent_data_key")

        // Anything that is not a known shortcut value or a send or view action is passed on with
        // the whole bundle to the notification handler.
        if (ShortcutActions.values().map(ShortcutActions::value).contains(action)) {
            handleShortcutLinks(action)
        } else if (action == Intent.ACTION_SEND) {
            handleSharing(intent)
        } else if (action == Intent.ACTION_SEND_MULTIPLE) {
            handleMultipleSharing(intent)
        } else if (action == Intent.ACTION_VIEW) {
            handleDeepLink(intent?.data)
        } else {
            notificationHandler.handle(action, bundle)
        }
    }

    /**
     * Only a stream extra that is a Uri is shared; a missing extra or another Parcelable type
     * exits without selecting a tab.
     */
    private fun handleSharing(intent: Intent?) {
        (intent?.getParcelableExtra<Parcelable>(Intent.EXTRA_STREAM) as? Uri)?.let {
            navigateToSharing(it)
        } ?: rootFragmentRouter.exit()
    }

    /**
     * Items that are not Uri are dropped and only a missing list exits, so a list with no Uri
     * items still opens sharing with an empty file list.
     */
    private fun handleMultipleSharing(intent: Intent?) {
        intent?.getParcelableArrayListExtra<Parcelable>(Intent.EXTRA_STREAM)?.mapNotNull {
            it as? Uri
        }
                ?.toTypedArray()
                ?.let {
                    navigateToSharing(*it)
                } ?: rootFragmentRouter.exit()
    }

    private fun navigateToSharing(vararg file: Uri) {
        navigateTo(0, ForwardScreen.SharingScreen(file.toList()))
    }

    /**
     * Each shortcut navigates first and then reports its analytics event; an unknown value only
     * exits.
     */
    private fun handleShortcutLinks(action: String?) = when (action) {
        ShortcutActions.SHORTCUT_NEW_TICKET.value -> {
            navigateToCreateTicket()
            AnalyticsInteractor.sendEvent(ShortcutAnalyticsEvent.SHORTCUT_OPEN_CREATE_TICKET)
        }
        ShortcutActions.SHORTCUT_QR_SIGN_IN.value -> {
            navigateToQRSignIn()
            AnalyticsInteractor.sendEvent(ShortcutAnalyticsEvent.SHORTCUT_OPEN_QR)
        }
        ShortcutActions.SHORTCUT_PHONE_BOOK.value -> {
            navigateToPhoneBook()
            AnalyticsInteractor.sendEvent(ShortcutAnalyticsEvent.SHORTCUT_OPEN_PHONE_BOOK)
        }
        ShortcutActions.SHORTCUT_SHARE_VELTARIO.value -> {
            navigateToProfile()
            AnalyticsInteractor.sendEvent(ShortcutAnalyticsEvent.SHORTCUT_OPEN_SHARE)
        }
        ShortcutActions.ACTION_OPEN_TICKETS.value -> {
            navigateToTickets()
            AnalyticsInteractor.sendEvent(ShortcutAnalyticsEvent.SHORTCUT_OPEN_SHARE)
        }
        else -> rootFragmentRouter.exit()
    }

    private fun navigateToQRSignIn() {
        // Runs through the activity executor because the permission request needs a live activity.
        // Granting camera and media access opens the barcode reader in tab 4; both callbacks given
        // to PermissionOptions fall back to the menu tab.
        activityCommandExecutor.execute(
                object : ActivityCommand {
                    override fun execute(activity: AppCompatActivity, listeners: ActivityAwareListeners) {
                        runWithPermissionsHandler(activity, arrayOf(Manifest.permission.CAMERA, PLATFORM_MEDIA_PERMISSION), {
                            navigateTo(4, ForwardScreen.BarcodeReaderScreen)
                        }, PermissionOptions({
                            navigateToMenu()
                        }, {
                            navigateToMenu()
                        }))
                    }
                }
        )
    }

    private fun handleDeepLink(data: Uri?) {
        // A Uri without a path, or a null Uri from an Intent with no data, exits at once.
        val path = data?.path ?: run {
            rootFragmentRouter.exit()
            return
        }

        // For example, /zastr/jk/msk/complex-42 matches "/zastr/jk/.*" and goes to the complex
        // lookup; a path that matches no entry yields null and exits.
        when (getUrlPattern(path)) {
            "/menu" -> navigateToMenu()
            "/calendar" -> navigateToCalendar()
            "/zastr/jk/.*" -> followNewcomplexLink(data)
            "/realty_rent/.*" -> followObjectLink(data)
            "/mortgagecalculator" -> navigateToMortgageCalculator()
            "/createticket" -> navigateToCreateTicket()
            "/shows" -> navigateToShow()
            "/feedback" -> navigateToFeedback()
            "/photographing" -> navigateToPhotographing()
            "/profile" -> navigateToProfile()
            "/trafficlight" -> navigateToTrafficLight()
            "/phonebook" -> navigateToPhoneBook()
            "/tickets" -> navigateToTickets()
            "/chat" -> navigateToChat()
            "/objects" -> navigateToObjects()
            "/commerce/.*" -> followCommerceLink(data)
            "/realty_out/.*" -> followCottageLink(data)
            "/garages/.*" -> followGarageLink(data)
            "/realty/.*" -> followObjectLink(data)
            else -> rootFragmentRouter.exit()
        }
    }

    /**
     * Garage, object, commerce and cottage links all resolve the same way, through the estate
     * lookup by full URL.
     */
    private fun followGarageLink(data: Uri) {
        goToEstateScreen(data)
    }

    private fun followObjectLink(data: Uri) {
        goToEstateScreen(data)
    }

    private fun followCommerceLink(data: Uri) {
        goToEstateScreen(data)
    }

    private fun followCottageLink(data: Uri) {
        goToEstateScreen(data)
    }

    /**
     * Takes the flat id from the fragment when there is one, otherwise from the last path segment,
     * unless that segment is the complex segment at index 2. Examples: /zastr/jk/complex-42/1001
     * gives 1001, /zastr/jk/complex-42 gives null, fragment flat-77 gives 77 and a fragment
     * without a dash gives null.
     */
    private fun flatId(data: Uri) = if (data.fragment.isNullOrBlank()) {
        if (data.lastPathSegment != data.pathSegments.getOrNull(2)) {
            data.lastPathSegment?.toLongOrNull()
        } else {
            null
        }
    } else {
        data.fragment?.takeIf { it.contains("-") }
                ?.substringAfterLast("-")
                ?.toLongOrNull()
    }

    /**
     * Third path segment, e.g. complex-42 in /zastr/jk/complex-42, or empty when the path is
     * shorter.
     */
    private fun getLinkParams(data: Uri) = data.pathSegments.getOrNull(2).orEmpty()

    private fun followNewcomplexLink(data: Uri) {
        val newhouseId = flatId(data)
        val linkParams = getLinkParams(data)
        // Parses the text after the last dash; with no dash the whole segment is parsed, so both
        // complex-42 and 42 give 42, and an empty or non-numeric tail gives null.
        val newcomplexId = linkParams.substringAfterLast("-").toLongOrNull()
        val isLinkWithGetParams = data.query.isNullOrBlank().not()
        val url = data.normalizeScheme().toString()
        // Realtor id comes from the rltr query parameter and is -1 when it is absent or not a
        // number.
        val realtorId = data.getQueryParameter("rltr")?.toLongOrNull() ?: -1L

        // A segment with a prefix, such as complex-42, parses to null as a whole, which differs
        // from 42, so it is looked up by link id. A bare number such as 42 is fetched by id only
        // to put the complex name in the error header, and that branch shows the invalid-link
        // error on success and on failure alike.
        when {
            newcomplexId != null && linkParams.toLongOrNull() != newcomplexId ->
                goToNewComplexScreen(newcomplexId, newhouseId, isLinkWithGetParams, url, realtorId)
            newcomplexId != null -> bindSubscription(newComplexInteractor.getById(newcomplexId),
                    {
                        showErrorInvalidLink(
                                DeepLinkAnalyticsEvent.LINK_JK_ERROR,
                                R.string.shared_nothing_found,
                                R.string.deeplink_no_apartments_for_sale,
                                url,
                                it.name
                        )
                    }, {
                showErrorInvalidLink(
                        DeepLinkAnalyticsEvent.LINK_JK_ERROR,
                        R.string.shared_nothing_found,
                        R.string.deeplink_no_apartments_for_sale,
                        url
                )
            })
            else -> showErrorInvalidLink(
                    DeepLinkAnalyticsEvent.LINK_JK_ERROR,
                    R.string.shared_nothing_found,
                    R.string.deeplink_no_apartments_for_sale,
                    url
            )
        }

    }

    /**
     * This screen is exited only after the lookup succeeds, so on failure the error stays on it.
     * NewComplexNotFound and network errors are shown; any other error shows a service error.
     */
    private fun goToNewComplexScreen(newcomplexId: Long, newhouseId: Long?, isLinkWithGetParams: Boolean, url: String, realtorId: Long) {
        // The new house id falls back to -1 when the link carries none, and the realtor id is
        // passed on as parsed.
        bindSubscriptionAsync(
                newComplexInteractor.getByLinkId(newcomplexId),
                onSuccess = {
                    rootFragmentRouter.exit()
                    val newhouseIdVal = getValidatedNewhouseId(newhouseId, isLinkWithGetParams)
                    AnalyticsInteractor.sendEvent(DeepLinkAnalyticsEvent.LINK_JK_SUCCESS, mapOf("url" to url))
                    fragmentRouter.forward(Screens.NewComplexScreen(newcomplexId, newhouseIdVal, realtorId, url))
                },
                onError = {
                    when {
                        // Not-found is checked before the network test, so it keeps its own
                        // message.
                        it is NewComplexNotFound -> {
                            showErrorInvalidLink(
                                    DeepLinkAnalyticsEvent.LINK_JK_ERROR,
                                    R.string.shared_nothing_found,
                                    R.string.deeplink_no_apartments_for_sale,
                                    url
                            )
                        }
                        it.isNetworkError() -> viewState.showNetworkError()
                        else -> viewState.showServiceError()
                    }

                })
    }

    /**
     * Returns the given id, or -1 when it is null.
     */
    private fun getValidatedNewhouseId(newhouseId: Long?, isLinkWithGetParams: Boolean) = when {
        newhouseId != null -> newhouseId
        else -> -1L
    }

    private fun goToEstateScreen(data: Uri) {
        // The URL with its scheme lowercased by Uri.normalizeScheme is both the lookup key and the
        // url sent with analytics.
        val normalizeScheme = data.normalizeScheme().toString()
        bindSubscriptionAsync(estateInteractor.getEstateByUrl(normalizeScheme), {
            rootFragmentRouter.exit()
            AnalyticsInteractor.sendEvent(DeepLinkAnalyticsEvent.LINK_OBJECT_SUCCESS, mapOf("url" to normalizeScheme))
            // An estate without an id still opens, with -1.
            fragmentRouter.forward(Screens.EstateScreen(it.estateId ?: -1L))
        }, {
            // Here the network test runs before the not-found check, and a not-found error gets
            // the generic error string as its header.
            when {
                it.isNetworkError() -> viewState.showNetworkError()
                it is ObjectNotFoundException -> {
                    showErrorInvalidLink(
                            DeepLinkAnalyticsEvent.LINK_OBJECT_ERROR,
                            R.string.shared_nothing_found,
                            R.string.deeplink_object_data_not_found,
                            normalizeScheme,
                            resourceManager.getString(R.string.shared_error))
                }
                else -> viewState.showServiceError()
            }
        })
    }

    private fun showErrorInvalidLink(
            event: BaseAnalyticEvent,
            title: Int,
            message: Int,
            url: String,
            header: String? = null
    ) {
        // Reports the failure together with its url, then shows the title and message resolved
        // from string resources.
        AnalyticsInteractor.sendEvent(event, mapOf("url" to url))
        viewState.showError(
                resourceManager.getString(title),
                resourceManager.getString(message),
                header
        )
    }

    private fun navigateToObjects() {
        navigateTo(0)
    }

    private fun navigateToChat() {
    }


    private fun navigateToTickets() {
        navigateTo(1)
    }

    private fun navigateToCreateTicket() {
        navigateTo(1, ForwardScreen.EditTicketScreen)
    }

    private fun navigateToShow() {
        navigateTo(2)
    }

    private fun navigateToPhoneBook() {
        navigateTo(4, ForwardScreen.PhoneBookScreen)
    }

    private fun navigateToTrafficLight() {
        navigateTo(4, ForwardScreen.TrafficLightScreen)
    }

    private fun navigateToProfile() {
        navigateTo(4, ForwardScreen.ProfileScreen)
    }

    private fun navigateToMortgageCalculator() {
        navigateTo(4, ForwardScreen.MortgageFilterScreen)
    }

    private fun navigateToPhotographing() {
        navigateTo(4, ForwardScreen.PhotographingTicketsScreen)
    }

    private fun navigateToFeedback() {
        navigateTo(4, ForwardScreen.FeedbackScreen)
    }

    private fun navigateToMenu() {
        navigateTo(4)
    }

    private fun navigateToCalendar() {
        navigateTo(3)
    }

    // Leaves this screen and selects the bottom tab, optionally opening a screen inside it
    private fun navigateTo(tabIndex: Int, nextScreen: ForwardScreen? = null) {
        // Tab indexes used in this class: 0 for objects and sharing, 1 for tickets, 2 for shows, 3
        // for the calendar and 4 for the menu and the screens opened from it.
        rootFragmentRouter.exit()
        bottomTabHolder.setSelectTab(BottomDeeplinkData(tabIndex, nextScreen))
    }

    /**
     * Public exit for the view that leaves without selecting any tab.
     */
    fun exit() = rootFragmentRouter.exit()

    /**
     * Compiles every pattern on each call and returns the first full match, or null. For example,
     * /realty_rent/5 does not match "/realty/.*" because the slash must follow realty directly.
     */
    private fun getUrlPattern(urlPath: String): String? = listLinksPatterns.firstOrNull { listLinkPattern ->
        val pattern = Pattern.compile(listLinkPattern)
        val matcher = pattern.matcher(urlPath)
        matcher.matches()
    }

}
