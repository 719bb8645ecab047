package com.mirarel.features.bottomtabs

import com.talmetec.sendToAnalytic
import com.core.models.data.navigationspace.NavigationType
import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.core.stuffs.numbers.isNotNullOrBlank
import com.veltario.barcodereader.ui.TypeQRCode
import com.veltario.basemvp.RxMvpPresenter
import com.veltario.client.smartnavigation.android.dialog.DialogRouter
import com.veltario.client.smartnavigation.android.fragment.FragmentRouter
import com.veltario.coreandroid.bottomtabvisibility.BottomTabVisibilityController
import com.veltario.coreandroid.dialogs.alertdialog.AlertDialogFragment
import com.veltario.coreandroid.dialogs.alertdialog.AlertDialogScreen
import com.veltario.coreandroid.intent.IntentInteractor
import com.veltario.uikit.snackbar.SnackBarV2Interactor
import com.veltario.uikit.snackbar.SnackbarData
import com.quararo.authorizationries.analytic.AuthorizationAnalyticEvent
import com.quararo.authorizationries.spaceenabled.CitiesWithEnabledSpaceInteractor
import com.quararo.chat.omnichat.OmniChatInteractor
import com.quararo.mortgageui.filter.BaseMortgageFilterFragment
import com.quararo.profile.ries.space.ProfileInteractorRies
import com.quararo.ticketsries.navigation.TicketScreens
import com.dorroro.profile.core.ProfileInteractor
import com.dorroro.profile.core.data.CommonProfile
import com.mirarel.R
import com.mirarel.business.analytics.device.RootAnalyticsEvent
import com.mirarel.business.analytics.navigation.TabsNavigationAnalyticsEvents
import com.mirarel.business.analytics.show.ShowAnalyticsEvent
import com.mirarel.features.intenthandler.IntentHandlerFragment
import com.mirarel.navigation.RootFragmentRouter
import com.mirarel.navigation.Screens
import com.scottyab.rootbeer.RootBeer
import io.reactivex.Single

/**
 * Hosts the bottom tabs, where each tab opens as a new root. On creation it checks for root
 * access, tracks the chat counter and tab visibility, and works out which ecosystem the city
 * belongs to.
 */
class BottomTabsPresenter(
    private val fragmentRouter: FragmentRouter,
    private val rootFragmentRouter: RootFragmentRouter,
    private val omniChatInteractor: OmniChatInteractor,
    private val dialogRouter: DialogRouter,
    private val rootChecker: RootBeer,
    private val bottomTabVisibilityController: BottomTabVisibilityController,
    private val snackBarInteractor: SnackBarV2Interactor,
    private val intentInteractor: IntentInteractor,
    private val oldProfileInteractor: ProfileInteractor<CommonProfile>,
    private val profileInteractor: ProfileInteractorRies,
    private val citiesWithEnabledSpaceInteractor: CitiesWithEnabledSpaceInteractor,
    override val schedulers: SchedulersProvider
) : RxMvpPresenter<BottomTabsView>() {


    /**
     * Runs once per presenter. View commands go through viewState, so they can be issued before a
     * view is attached.
     */
    init {

        checkDeviceForRoot()

        // Any positive unread count marks the More icon and 0 clears it; for example, 3 gives
        // true.
        omniChatInteractor.observeCount()
            .map { it > 0 }
            .bindSubscriptionAsync(viewState::changeMoreIcon)

        bottomTabVisibilityController.observeVisibility()
            .bindSubscriptionAsync(viewState::changeTabsVisibility)

        checkEcosystem()
    }

    fun onHandleIntent() {
        val intentAction = intentInteractor.getLocalAction()
        // A null or blank action is ignored and the interactor is not cleared.
        if (intentAction.isNotNullOrBlank()) {
            rootFragmentRouter.forwardOverlay(
                Screens.IntentHandlerScreen(
                    IntentHandlerFragment.Arguments(
                        intentAction,
                        intentInteractor.getLocalIntent()
                    )
                )
            )
            // Cleared after forwarding so that a later call does not open the same intent again.
            intentInteractor.clear()
        }
    }

    fun onNavigationItemClick(tabId: Int, firstOpen: Boolean) {
        // Only the first selection of a tab builds its root, and later plain selections keep the
        // tab's current stack. Reselection always rebuilds it.
        if (firstOpen) {
            openTabById(tabId)
        }
    }

    fun onNavigationItemReselected(tabId: Int) {
        openTabById(tabId)
    }

    fun navigateToNextScreen(value: ForwardScreen) {
        when (value) {
            is ForwardScreen.EditTicketScreen -> {
                fragmentRouter.forward(TicketScreens.EditTicketScreen())
            }
            is ForwardScreen.PhoneBookScreen -> {
                fragmentRouter.forward(Screens.PhoneBookScreen)
            }
            is ForwardScreen.TrafficLightScreen -> {
                fragmentRouter.forward(Screens.TrafficLightScreen)
            }
            is ForwardScreen.ProfileScreen -> {
                fragmentRouter.forward(Screens.ProfileScreen)
            }
            is ForwardScreen.MortgageFilterScreen -> {
                fragmentRouter.forward(
                    Screens.MortgageFilterScreen(
                        BaseMortgageFilterFragment.Arguments(
                            filterId = 88L
                        )
                    )
                )
            }
            is ForwardScreen.PhotographingTicketsScreen -> {
                fragmentRouter.forward(TicketScreens.PhotographingTicketsScreen())
            }
            is ForwardScreen.FeedbackScreen -> {
                dialogRouter.forward(Screens.FeedbackScreen)
            }
            is ForwardScreen.BarcodeReaderScreen -> {
                dialogRouter.forward(
                    Screens.BarCodeReaderScreen(
                        TypeQRCode.QR_CODE_SING_IN, citiesWithEnabledSpaceInteractor.isSpaceInCurrentCity()
                    )
                )
            }
            is ForwardScreen.SharingScreen -> {
                fragmentRouter.forwardOrReplace(Screens.SharingScreen(value.files))
            }
        }
    }

    private fun openTabById(tabId: Int) {
        // Ids outside BottomTabs fall through with no navigation and no analytics.
        when (tabId) {
            BottomTabs.ESTATES.id -> openEstates()
            BottomTabs.TICKETS.id -> openTickets()
            BottomTabs.SHOWS.id -> openShows()
            BottomTabs.CALENDAR.id -> openCalendar()
            BottomTabs.MENU.id -> openMore()
        }
    }

    private fun openEstates() {
        sendToAnalytic(TabsNavigationAnalyticsEvents.ON_OBJECTS_TAB_CLICK)
        fragmentRouter.newRoot(Screens.SearchFilterScreen)
    }

    private fun openTickets() {
        sendToAnalytic(TabsNavigationAnalyticsEvents.ON_TICKETS_TAB_CLICK)
        fragmentRouter.newRoot(TicketScreens.TicketsScreen())
    }

    private fun openShows() {
        sendToAnalytic(TabsNavigationAnalyticsEvents.ON_SHOWS_TAB_CLICK)
        sendToAnalytic(ShowAnalyticsEvent.SHOWS_OPEN)
        // Which profile cache is read depends on the city type: space cities use the newer
        // interactor, others the older one.
        val isFromRentalDepartment = if (NavigationType.isSpaceCity()) {
            profileInteractor.getFromCache().isFromRentalDepartment
        } else {
            oldProfileInteractor.getFromCache().isFromRentalDepartment
        }
        fragmentRouter.newRoot(Screens.ShowsScreen(isFromRentalDepartment))
    }

    private fun openCalendar() {
        sendToAnalytic(TabsNavigationAnalyticsEvents.ON_CALENDAR_CLICK)
        fragmentRouter.newRoot(Screens.CalendarScreen())
    }

    private fun openMore() {
        sendToAnalytic(TabsNavigationAnalyticsEvents.ON_MORE_TAB_CLICK)
        fragmentRouter.newRoot(Screens.MenuScreen)
    }

    /**
     * Runs each time a presenter is created. Analytics record the result either way, and only
     * rooted devices get the dialog.
     */
    private fun checkDeviceForRoot() {
        if (rootChecker.isRooted) {
            sendToAnalytic(RootAnalyticsEvent.START_ROOTED)
            showIsRootedDialog()
        } else {
            sendToAnalytic(RootAnalyticsEvent.START_NOT_ROOTED)
        }
    }

    private fun showIsRootedDialog() {
        dialogRouter.forward(
            AlertDialogScreen(
                AlertDialogFragment.Arguments(
                    titleRes = R.string.system_root_detected,
                    messageRes = R.string.system_functionality_will_be_limited,
                    positiveTextRes = R.string.shared_ok
                )
            )
        )
    }

    /**
     * A known city type is applied at once. Otherwise the city of the cached profile is looked up,
     * and the result is stored so later calls take the first branch.
     */
    private fun checkEcosystem() {
        if (NavigationType.isCityTypeDefined()) {
            viewState.applyEcosystemApp(NavigationType.isSpaceCity())
        } else {
            Single.fromCallable { oldProfileInteractor.getFromCache() }
                .flatMap { profile ->
                    // A profile without a city cannot be resolved to a city type
                    val cityId = profile.cityId ?: throw Exception()
                    citiesWithEnabledSpaceInteractor.getCityType(cityId)
                        .onErrorReturn {
                            citiesWithEnabledSpaceInteractor.getCityTypeFromCache()
                        }
                        .map {
                            // The id is sent as text, so 42 becomes "42".
                            it to profile.cityId.toString()
                        }
                }
                .bindSubscriptionAsync {
                    val (cityType, cityId) = it
                    sendToAnalytic(AuthorizationAnalyticEvent.BOTTOM_CHECK_IS_SPACE) {
                        to("cityId", cityId)
                        to("isSpace", cityType.isSpace)
                    }
                    // Stored first so that NavigationType already holds the resolved type when the
                    // view reacts.
                    NavigationType.setCityType(cityType)
                    viewState.applyEcosystemApp(cityType.isSpace)
                }
        }
    }

    /**
     * true shows the ecosystem welcome and false the default one.
     */
    fun onEcosystemChanged(isEcosystem: Boolean) {
        snackBarInteractor.showSnackbarV2(
            SnackbarData(
                messageRes = if (isEcosystem) R.string.welcome_to_ecosystem else R.string.welcome_to_ries
            )
        )
    }

    companion object
}
