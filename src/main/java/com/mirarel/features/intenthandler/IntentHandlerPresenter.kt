/*
 * Turns the launch intent stored in the injected bundle into navigation. handleIntent reads an
 * action and an Intent from the bundle and dispatches to one of five handlers: shortcuts,
 * single-file sharing, multi-file sharing, deep links (ACTION_VIEW) or the notification handler. A
 * deep-link path is matched against listLinksPatterns, and the matching pattern picks one of two
 * routes. One route switches tab at once through navigateTo. The other looks the target up through
 * an interactor; on success it closes this screen with rootFragmentRouter.exit and forwards to a
 * detail screen, and on failure it shows a network, service or invalid-link error. Shortcut and
 * deep-link outcomes are reported to AnalyticsInteractor.
 */
package com.mirarel.features.intenthandler

import android.Manifest
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatActivity
import com.talmetec.AnalyticsInteractor
import com.talmetec.BaseAnalyticEvent
import com.core.models.data.newcomplex.NewComplexNotFound
import com.core.models.data.ticket.ries.ObjectNotFoundException
import com.core.stuffs.android.activity.aware.ActivityAwareListeners
import com.core.stuffs.android.activity.aware.ActivityCommand
import com.core.stuffs.android.activity.aware.ActivityCommandExecutor
import com.core.stuffs.android.throwable.isNetworkError
import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.core.stuffs.numbers.orZero
import com.core.stuffs.resources.ResourceManager
import com.veltario.basemvp.RxMvpPresenter
import com.veltario.client.smartnavigation.android.fragment.FragmentRouter
import com.veltario.coreandroid.permissions.PLATFORM_MEDIA_PERMISSION
import com.veltario.coreandroid.permissions.PermissionOptions
import com.veltario.coreandroid.permissions.runWithPermissionsHandler
import com.veltario.coreandroid.stub.StubFacade
import com.veltario.echat.EChatInteractor
import com.veltario.uikit.placeholder.PlaceholderView
import com.quararo.objects.`object`.ObjectInteractor
import com.quararo.objects.space.newcomplex.NewComplexInteractor
import com.quararo.ticketsries.businessspace.internal.juristic.JuristicTicketInteractor
import com.quararo.ticketsries.businessspace.internal.mortgage.MortgageTicketInteractor
import com.quararo.ticketsries.businessspace.ticket.TicketInteractor
import com.quararo.ticketsries.navigation.TicketScreens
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

/**
 * As the placeholder listener, the presenter sees the error stub's retry button, which restarts
 * the whole dispatch through handleIntent.
 */
class IntentHandlerPresenter(
    @IntentBundle
    private val bundle: Bundle,
    private val stubFacade: StubFacade,
    private val rootFragmentRouter: RootFragmentRouter,
    private val notificationHandler: NotificationHandler,
    private val juristicTicketInteractor: JuristicTicketInteractor,
    private val mortgageTicketInteractor: MortgageTicketInteractor,
    private val bottomTabHolder: BottomTabHolder,
    private val ticketInteractor: TicketInteractor,
    private val newComplexInteractor: NewComplexInteractor,
    private val objectInteractor: ObjectInteractor,
    private val fragmentRouter: FragmentRouter,
    private val resourceManager: ResourceManager,
    private val eChatInteractor: EChatInteractor,
    private val context: Context,
    override val schedulers: SchedulersProvider,
    private val activityCommandExecutor: ActivityCommandExecutor
) : RxMvpPresenter<IntentHandlerView>(), PlaceholderView.Listener {

    /**
     * getUrlPattern tries these in list order with whole-string matching and returns the pattern
     * text itself, so handleDeepLink switches on these exact strings. A new entry needs a branch
     * there too, or it falls to exit. Because the whole path must match, "/juristic/ticket/7"
     * cannot match "/ticket/.*", and "/objects/" with a trailing slash matches nothing.
     */
    private val listLinksPatterns = listOf(
        "/realty/.*",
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
        "/calendar",
        "/object/.*/ticket/.*",
        "/ticket/.*",
        "/juristic/ticket/.*",
        "/mortgage/ticket/.*"
    )

    /**
     * Keeps only the EXTRA_STREAM items that are Uris. A null intent or a missing list exits, but
     * a list with no Uris still navigates, with an empty array.
     */
    private fun handleMultipleSharing(intent: Intent?) {
        intent?.getParcelableArrayListExtra<Parcelable>(Intent.EXTRA_STREAM)
            ?.mapNotNull { it as? Uri }
            ?.toTypedArray()
            ?.let { navigateToSharing(*it) }
            ?: rootFragmentRouter.exit()
    }


    /**
     * The stub's main action is handled entirely by StubFacade.
     */
    override fun onStubActionClick() {
        stubFacade.onActionClick()
    }

    /**
     * Retrying repeats everything: the loader is shown again and any network lookup is made again.
     */
    override fun onStubErrorActionClick() {
        handleIntent()
    }

    /**
     * Expects the bundle to hold the action under "intent_action_key" and the Intent under
     * "intent_data_key". Any action that matches no branch is passed, with the whole bundle, to
     * notificationHandler.
     */
    fun handleIntent() {
        // Shown before dispatch. Tab routes exit straight away, while lookup routes later replace
        // the loader with navigation or an error.
        viewState.showLoader()

        val action = bundle.getString("intent_action_key")
        val intent = bundle.getParcelable<Intent>("intent_data_key")

        when {
            // The shortcut check runs first, so a shortcut value equal to a platform action string
            // would be treated as a shortcut.
            action in ShortcutActions.values().map { it.value } -> handleShortcutLinks(action)
            action == Intent.ACTION_SEND -> {
                handleSharing(intent)
            }

            action == Intent.ACTION_SEND_MULTIPLE -> {
                handleMultipleSharing(intent)
            }

            action == Intent.ACTION_VIEW -> {
                // A null intent or null data reaches handleDeepLink as null, which exits.
                handleDeepLink(intent?.data)
            }

            else -> notificationHandler.handle(action, bundle)
        }
    }

    /**
     * Single share: EXTRA_STREAM must be a Uri. Anything else, or nothing at all, exits.
     */
    private fun handleSharing(intent: Intent?) {
        (intent?.getParcelableExtra(Intent.EXTRA_STREAM) as? Uri)
            ?.let { navigateToSharing(it) }
            ?: rootFragmentRouter.exit()
    }

    /**
     * Shared files always open on tab 0, with a sharing screen that receives the Uris as a list.
     */
    private fun navigateToSharing(vararg files: Uri) {
        navigateTo(0, ForwardScreen.SharingScreen(files.toList()))
    }

    /**
     * Each known shortcut navigates first and then logs its event. The share shortcut opens the
     * profile screen, and an unknown value exits.
     */
    private fun handleShortcutLinks(action: String?) {
        when (action) {
            ShortcutActions.SHORTCUT_QR_SIGN_IN.value -> {
                navigateToQRSignIn()
                AnalyticsInteractor.sendEvent(ShortcutAnalyticsEvent.SHORTCUT_OPEN_QR)
            }

            ShortcutActions.SHORTCUT_NEW_TICKET.value -> {
                navigateToCreateTicket()
                AnalyticsInteractor.sendEvent(ShortcutAnalyticsEvent.SHORTCUT_OPEN_CREATE_TICKET)
            }

            ShortcutActions.SHORTCUT_PHONE_BOOK.value -> {
                navigateToPhoneBook()
                AnalyticsInteractor.sendEvent(ShortcutAnalyticsEvent.SHORTCUT_OPEN_PHONE_BOOK)
            }

            ShortcutActions.SHORTCUT_SHARE_VELTARIO.value -> {
                navigateToProfile()
                AnalyticsInteractor.sendEvent(ShortcutAnalyticsEvent.SHORTCUT_OPEN_SHARE)
            }

            else -> rootFragmentRouter.exit()
        }
    }

    /**
     * The permission request needs a live AppCompatActivity, so it runs as a command through the
     * executor. Camera and media permission are asked for together. If granted, tab 4 opens with
     * the barcode reader; if denied, even permanently, tab 4 opens with no forward screen.
     */
    private fun navigateToQRSignIn() {
        activityCommandExecutor.execute(object : ActivityCommand {
            override fun execute(
                activity: AppCompatActivity,
                listeners: ActivityAwareListeners
            ) {
                runWithPermissionsHandler(
                    activity,
                    permissions = arrayOf(
                        Manifest.permission.CAMERA,
                        PLATFORM_MEDIA_PERMISSION
                    ),
                    callback = { navigateTo(4, ForwardScreen.BarcodeReaderScreen) },
                    options = PermissionOptions(
                        onPermissionDenied = { navigateToMenu() },
                        onPermanentlyDenied = { navigateToMenu() }
                    )
                )
            }
        })
    }

    /**
     * Only the path chooses the route; host, query and fragment are ignored here but still reach
     * the follow methods through data. A null path exits and returns, so data is non-null below. A
     * path that matches no pattern gives null from getUrlPattern and takes the else branch.
     */
    private fun handleDeepLink(data: Uri?) {
        val urlPath = data?.path ?: run {
            rootFragmentRouter.exit()
            return
        }

        // Five patterns share one handler, the URL-based estate lookup: realty, realty_rent,
        // garages, commerce and realty_out.
        when (getUrlPattern(urlPath)) {
            "/realty/.*" -> followObjectLink(data)
            "/objects" -> navigateToObjects()
            "/tickets" -> navigateToTickets()
            "/createticket" -> navigateToCreateTicket()
            "/shows" -> navigateToShow()
            "/chat" -> navigateToChat()
            "/phonebook" -> navigateToPhoneBook()
            "/trafficlight" -> navigateToTrafficLight()
            "/profile" -> navigateToProfile()
            "/mortgagecalculator" -> navigateToMortgageCalculator()
            "/feedback" -> navigateToFeedback()
            "/photographing" -> navigateToPhotographing()
            "/menu" -> navigateToMenu()
            "/calendar" -> navigateToCalendar()
            "/object/.*/ticket/.*" -> followEcoObjectLink(data)
            "/ticket/.*" -> followEcoTicketLink(data)
            "/juristic/ticket/.*" -> followEcoJuristicLink(data)
            "/mortgage/ticket/.*" -> followEcoMortgageLink(data)
            "/realty_rent/.*" -> followObjectLink(data)
            "/zastr/jk/.*" -> followNewcomplexLink(data)
            "/garages/.*" -> followGarageLink(data)
            "/commerce/.*" -> followCommerceLink(data)
            "/realty_out/.*" -> followCottageLink(data)
            else -> rootFragmentRouter.exit()
        }
    }

    /**
     * These follow methods do nothing but delegate; garage, object, commerce and cottage links all
     * end in goToEstateScreen.
     */
    private fun followGarageLink(data: Uri) {
        goToEstateScreen(data)
    }

    private fun followObjectLink(data: Uri) {
        goToEstateScreen(data)
    }

    private fun followEcoTicketLink(data: Uri) {
        goToEcoTicketScreen(data)
    }

    private fun followEcoObjectLink(data: Uri) {
        goToEcoObjectScreen(data)
    }

    private fun followEcoJuristicLink(data: Uri) {
        goToEcoJuristicScreen(data)
    }

    private fun followEcoMortgageLink(data: Uri) {
        goToEcoMortgageScreen(data)
    }

    private fun followCommerceLink(data: Uri) {
        goToEstateScreen(data)
    }

    private fun followCottageLink(data: Uri) {
        goToEstateScreen(data)
    }

    /**
     * Worked examples: fragment "flat-4567" gives 4567; fragment "flat" gives null; with no
     * fragment, "/zastr/jk/park-812" gives null because the last segment is segment 2, and
     * "/zastr/jk/park-812/345" gives 345. A blank fragment counts as absent, and a non-numeric
     * last segment gives null. With fewer than three segments the last segment is parsed as is.
     */
    private fun flatId(uri: Uri): Long? {
        val fragment = uri.fragment

        return if (!fragment.isNullOrBlank()) {
            if (fragment.contains("-")) {
                uri.fragment?.substringAfterLast("-")
                    ?.toLongOrNull()
            } else {
                null
            }
        } else if (uri.lastPathSegment == uri.pathSegments.getOrNull(2)) {
            null
        } else {
            uri.lastPathSegment?.toLongOrNull()
        }
    }

    /**
     * Returns the third path segment, for example "park-812" in "/zastr/jk/park-812", or an empty
     * string when the path is shorter.
     */
    private fun getLinkParams(uri: Uri): String {
        return uri.pathSegments.getOrNull(2) ?: ""
    }

    private fun followNewcomplexLink(data: Uri) {
        val newhouseIdDeeplink = flatId(data)
        val linkParams = getLinkParams(data)
        // Takes the digits after the last hyphen: "park-812" gives 812. With no hyphen the whole
        // text is parsed, so "812" gives 812 and "park" gives null.
        val newcomplexId = linkParams.substringAfterLast("-").toLongOrNull()
        // True when the link has any non-blank query string; it is passed on as
        // isLinkWithGetParams.
        val hasQueryParams = !data.query.isNullOrBlank()
        val url = data.normalizeScheme().toString()
        // The realtor id comes from the "rltr" query parameter, or -1 when that is absent or not
        // numeric.
        val realtorID = data.getQueryParameter("rltr")?.toLongOrNull() ?: -1L
        // Only a hyphenated slug opens the complex. "park-812" gives 812, while the whole slug
        // parses to null, so the values differ and the screen opens. A bare "812" parses to its
        // own id and falls to the error branch, and "park" gives null and the plain error.
        if (newcomplexId != null && linkParams.toLongOrNull() != newcomplexId) {
            goToNewComplexScreen(
                newcomplexId,
                newhouseIdDeeplink,
                hasQueryParams,
                url,
                realtorId = realtorID
            )
        } else if (newcomplexId != null) {
            // A bare numeric id in the link: the complex is looked up only to show its name in the error
            val analyticEvent = DeepLinkAnalyticsEvent.LINK_JK_ERROR
            // Both outcomes show the same error. A successful lookup only adds the complex name as
            // the header.
            newComplexInteractor.getById(newcomplexId).bindSubscription(
                onSuccess = {
                    showErrorInvalidLink(
                        analyticSlug = analyticEvent,
                        title = R.string.shared_nothing_found,
                        message = R.string.deeplink_no_apartments_for_sale,
                        header = it.name,
                        url = url
                    )
                },
                onError = {
                    showErrorInvalidLink(
                        analyticSlug = analyticEvent,
                        title = R.string.shared_nothing_found,
                        message = R.string.deeplink_no_apartments_for_sale,
                        url = url
                    )
                }
            )
        } else {
            // Reached when no numeric complex id can be read from segment 2.
            showErrorInvalidLink(
                analyticSlug = DeepLinkAnalyticsEvent.LINK_JK_ERROR,
                title = R.string.shared_nothing_found,
                message = R.string.deeplink_no_apartments_for_sale,
                url = url
            )
        }
    }

    /**
     * The complex is fetched before leaving. On success this screen exits, the success event is
     * logged, and the complex screen is forwarded with a house id of -1 when flatId found none.
     * Errors are checked in order: NewComplexNotFound shows the invalid-link error, then a network
     * error, and anything else shows the service error.
     */
    private fun goToNewComplexScreen(
        newcomplexId: Long,
        newhouseId: Long?,
        isLinkWithGetParams: Boolean,
        url: String,
        realtorId: Long
    ) {
        newComplexInteractor.getById(newcomplexId).bindSubscriptionAsync(
            onSuccess = {
                rootFragmentRouter.exit()
                val validNewhouseId = getValidatedNewhouseId(newhouseId, isLinkWithGetParams)
                AnalyticsInteractor.sendEvent(
                    event = DeepLinkAnalyticsEvent.LINK_JK_SUCCESS, args = mapOf(
                        "url" to url
                    )
                )

                fragmentRouter.forward(
                    Screens.NewComplexScreen(
                        newcomplexId = newcomplexId,
                        newhouseId = validNewhouseId,
                        realtorId = realtorId,
                        url = url
                    )
                )
            },
            onError = {
                if (it is NewComplexNotFound) {
                    showErrorInvalidLink(
                        analyticSlug = DeepLinkAnalyticsEvent.LINK_JK_ERROR,
                        title = R.string.shared_nothing_found,
                        message = R.string.deeplink_no_apartments_for_sale,
                        url = url
                    )
                } else if (it.isNetworkError()) {
                    viewState.showNetworkError()
                } else {
                    viewState.showServiceError()
                }
            }
        )
    }

    /**
     * A null id becomes -1. The flag has no effect on the result.
     */
    private fun getValidatedNewhouseId(newhouseId: Long?, isLinkWithGetParams: Boolean): Long {
        return newhouseId ?: -1
    }

    /**
     * The id is the number after "/ticket/", not the object segment. For "/object/5/ticket/9" the
     * code fetches object 9 and opens EstateScreen(9). With no digits, the empty string parses to
     * null and orZero supplies the fallback id used for the lookup.
     */
    private fun goToEcoObjectScreen(data: Uri) {
        val ticketId = extractTicketId(data.path ?: "").toLongOrNull().orZero()
        val url = data.normalizeScheme().toString()
        // Network failures show the network error. Every other failure is reported as an invalid
        // link, with the id in the header and the no-house icon.
        objectInteractor.getById(ticketId).bindSubscriptionAsync(
            onSuccess = {
                rootFragmentRouter.exit()
                AnalyticsInteractor.sendEvent(
                    event = DeepLinkAnalyticsEvent.LINK_ECO_OBJECT_SUCCESS, args = mapOf(
                        "url" to url
                    )
                )
                fragmentRouter.forward(Screens.EstateScreen(ticketId))
            },
            onError = {
                if (it.isNetworkError()) {
                    viewState.showNetworkError()
                } else {
                    showErrorInvalidLink(
                        analyticSlug = DeepLinkAnalyticsEvent.LINK_ECO_OBJECT_ERROR,
                        title = R.string.shared_nothing_found,
                        message = R.string.deeplink_object_data_not_found,
                        header = resourceManager.getString(R.string.shared_one_number, ticketId),
                        icon = R.drawable.fashion_no_house_found,
                        url = url
                    )
                }
            }
        )
    }

    /**
     * "/juristic/ticket/42" gives 42, which is checked through getInternalTasks and then opened as
     * LawyerTicketScreen. Any error other than a network one shows the ticket-not-found error.
     */
    private fun goToEcoJuristicScreen(data: Uri) {
        val ticketId = extractTicketId(data.path ?: "").toLongOrNull().orZero()
        val url = data.normalizeScheme().toString()
        juristicTicketInteractor.getInternalTasks(ticketId).bindSubscriptionAsync(
            onSuccess = {
                rootFragmentRouter.exit()
                AnalyticsInteractor.sendEvent(
                    event = DeepLinkAnalyticsEvent.LINK_ECO_CONTRACT_SUCCESS, args = mapOf(
                        "url" to url
                    )
                )
                fragmentRouter.forward(TicketScreens.LawyerTicketScreen(ticketId))
            },
            onError = {
                if (it.isNetworkError()) {
                    viewState.showNetworkError()
                } else {
                    showErrorInvalidLink(
                        analyticSlug = DeepLinkAnalyticsEvent.LINK_ECO_CONTRACT_ERROR,
                        title = R.string.ticket_not_found,
                        message = R.string.ticket_data_not_found,
                        header = resourceManager.getString(R.string.shared_ticket_id, ticketId),
                        icon = R.drawable.fashion_ticket_closed,
                        url = url
                    )
                }
            }
        )
    }

    /**
     * "/mortgage/ticket/42" gives 42, which is looked up as a mortgage ticket id and opened as
     * MortgageTicketScreen with the same id.
     */
    private fun goToEcoMortgageScreen(data: Uri) {
        val ticketId = extractTicketId(data.path ?: "").toLongOrNull().orZero()
        val url = data.normalizeScheme().toString()
        mortgageTicketInteractor.getTicketByMortgageTicketId(ticketId).bindSubscriptionAsync(
            onSuccess = {
                rootFragmentRouter.exit()
                AnalyticsInteractor.sendEvent(
                    event = DeepLinkAnalyticsEvent.LINK_ECO_MORTGAGE_SUCCESS, args = mapOf(
                        "url" to url
                    )
                )
                fragmentRouter.forward(
                    TicketScreens.MortgageTicketScreen(
                        ticketId = ticketId
                    )
                )
            },
            onError = {
                if (it.isNetworkError()) {
                    viewState.showNetworkError()
                } else {
                    showErrorInvalidLink(
                        analyticSlug = DeepLinkAnalyticsEvent.LINK_ECO_MORTGAGE_ERROR,
                        title = R.string.ticket_not_found,
                        message = R.string.ticket_data_not_found,
                        header = resourceManager.getString(R.string.shared_ticket_id, ticketId),
                        icon = R.drawable.fashion_ticket_closed,
                        url = url
                    )
                }
            }
        )
    }

    /**
     * "/ticket/42" gives 42, which is fetched through getMyTicketById before DetailedTicketScreen
     * opens. Non-network failures show the ticket-not-found error.
     */
    private fun goToEcoTicketScreen(data: Uri) {
        val ticketId = extractTicketId(data.path ?: "").toLongOrNull().orZero()
        val url = data.normalizeScheme().toString()
        ticketInteractor.getMyTicketById(ticketId).bindSubscriptionAsync(
            onSuccess = {
                rootFragmentRouter.exit()
                AnalyticsInteractor.sendEvent(
                    event = DeepLinkAnalyticsEvent.LINK_ECO_TICKET_SUCCESS, args = mapOf(
                        "url" to url
                    )
                )
                fragmentRouter.forward(TicketScreens.DetailedTicketScreen(ticketId))
            },
            onError = {
                if (it.isNetworkError()) {
                    viewState.showNetworkError()
                } else {
                    showErrorInvalidLink(
                        analyticSlug = DeepLinkAnalyticsEvent.LINK_ECO_TICKET_ERROR,
                        title = R.string.ticket_not_found,
                        message = R.string.ticket_data_not_found,
                        header = resourceManager.getString(R.string.shared_ticket_id, ticketId),
                        icon = R.drawable.fashion_ticket_closed,
                        url = url
                    )
                }
            }
        )
    }

    /**
     * The estate is resolved from the full link rather than an id. On success the screen exits and
     * the event is logged even when estateId is null; in that case nothing is forwarded. Errors
     * are checked network first, then ObjectNotFoundException for the invalid-link error, and
     * anything else shows the service error.
     */
    private fun goToEstateScreen(data: Uri) {
        val url = data.normalizeScheme().toString()
        objectInteractor.getEstateByUrl(url).bindSubscriptionAsync(
            onSuccess = {
                rootFragmentRouter.exit()
                AnalyticsInteractor.sendEvent(
                    event = DeepLinkAnalyticsEvent.LINK_OBJECT_SUCCESS, args = mapOf(
                        "url" to url
                    )
                )
                it.estateId?.let { estateId -> fragmentRouter.forward(Screens.EstateScreen(estateId.toLong())) }
            },
            onError = {
                if (it.isNetworkError()) {
                    viewState.showNetworkError()
                } else if (it is ObjectNotFoundException) {
                    showErrorInvalidLink(
                        analyticSlug = DeepLinkAnalyticsEvent.LINK_OBJECT_ERROR,
                        title = R.string.shared_nothing_found,
                        message = R.string.deeplink_object_data_not_found,
                        header = resourceManager.getString(R.string.shared_error),
                        url = url
                    )
                } else {
                    viewState.showServiceError()
                }
            }
        )
    }

    /**
     * Logs the event with the url before showing the error. Titles and messages are resource ids
     * resolved here, while header and icon stay null unless given.
     */
    private fun showErrorInvalidLink(
        analyticSlug: BaseAnalyticEvent,
        @StringRes title: Int,
        @StringRes message: Int,
        url: String,
        header: String? = null,
        @DrawableRes icon: Int? = null
    ) {
        AnalyticsInteractor.sendEvent(event = analyticSlug, args = mapOf("url" to url))
        viewState.showError(
            title = resourceManager.getString(title),
            message = resourceManager.getString(message),
            header = header,
            imageRes = icon
        )
    }

    /**
     * Tab indices used by these helpers: 0 objects, 1 tickets, 2 shows, 3 calendar, 4 the tab
     * navigateToMenu opens. A forward screen, when given, is opened inside the chosen tab.
     */
    private fun navigateToObjects() {
        navigateTo(0)
    }

    private fun navigateToTickets() {
        navigateTo(1)
    }

    private fun navigateToCreateTicket() {
        // Same tab as navigateToTickets, with the ticket editor opened on top.
        navigateTo(1, ForwardScreen.EditTicketScreen)
    }

    private fun navigateToShow() {
        navigateTo(2)
    }

    private fun navigateToChat() {
        // Chat links are recognised but lead nowhere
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

    /**
     * Finds the first "/ticket/" followed by digits anywhere in the path. The digits stop at the
     * first non-digit, so "/ticket/12abc" gives "12". An empty string means no match.
     */
    private fun extractTicketId(url: String): String {
        val regex = Regex("/ticket/(\\d+)")
        return regex.find(url)?.groupValues?.get(1) ?: ""
    }

    /**
     * Public, and also used as the fallback when camera or media permission is refused.
     */
    fun navigateToMenu() {
        navigateTo(4)
    }

    private fun navigateToCalendar() {
        navigateTo(3)
    }

    /**
     * Each pattern is compiled again on every call. The result is the first pattern matching the
     * whole path, or null.
     */
    private fun getUrlPattern(urlPath: String): String? {
        return listLinksPatterns.firstOrNull { regex ->
            Pattern.compile(regex).matcher(urlPath).matches()
        }
    }

    /**
     * Closes this handler screen first and then asks BottomTabHolder to select the tab. A null
     * deeplinkScreen only switches the tab.
     */
    fun navigateTo(tabIndex: Int, deeplinkScreen: ForwardScreen? = null) {
        rootFragmentRouter.exit()

        bottomTabHolder.setSelectTab(BottomDeeplinkData(tabIndex, deeplinkScreen))
    }

    fun exit() {
        rootFragmentRouter.exit()
    }

    companion object {
        private val eChatHosts = listOf(
            "messenger.example",
            "messenger-alt.example"
        )
    }
}
