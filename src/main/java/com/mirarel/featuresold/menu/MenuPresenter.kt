/*
 * Runs the menu screen: construction starts subscriptions that load and watch the profile,
 * business card link, photographer status, application banners, unread chat count and mail type,
 * and each result is pushed into viewState. Click handlers report an analytics event and then open
 * a screen through fragmentRouter or dialogRouter, or call a view method. typeQRCode is the only
 * mutable field: the two QR click handlers set it before asking the view to check permissions, and
 * navigateToBarCodeScreen reads it afterwards. Two result listeners registered during construction
 * are removed by key in onDestroy.
 */
package com.mirarel.featuresold.menu

import androidx.annotation.StringRes
import com.talmetec.AnalyticsInteractor
import com.core.stuffs.android.activity.aware.ActivityCommandExecutor
import com.core.stuffs.android.activity.aware.createOpenSettingsCommand
import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.core.stuffs.network.exstensions.isFailedConnectToDevelopers
import com.core.stuffs.resources.ResourceManager
import com.core.stuffs.resultlisteners.ResultBroadcasters
import com.core.stuffs.resultlisteners.ResultListener
import com.veltario.barcodereader.analytics.QrCodeAnalyticEvents
import com.veltario.barcodereader.ui.TypeQRCode
import com.veltario.basemvp.RxMvpPresenter
import com.veltario.client.buisness.analytics.common.CommonAnalyticEvent
import com.veltario.client.smartnavigation.android.dialog.DialogRouter
import com.veltario.client.smartnavigation.android.fragment.FragmentRouter
import com.veltario.coreandroid.appbanner.AppBannerFacade
import com.veltario.coreandroid.dialogs.alertdialog.AlertDialogFragment
import com.veltario.coreandroid.dialogs.alertdialog.AlertDialogScreen
import com.veltario.ipaddress.analytic.UnblockIpScreenName
import com.veltario.ipaddress.facade.IpAddressFacade
import com.veltario.models.data.application.Application
import com.veltario.spacewebview.SpaceWebViewScreen
import com.veltario.uikit.banner.ApplicationBanner
import com.veltario.uikit.banner.ApplicationBannerListener
import com.veltario.uikit.snackbar.SnackBarV2Interactor
import com.veltario.uikit.snackbar.SnackbarData
import com.quararo.authorizationries.AuthorizationInteractor
import com.quararo.chat.analytic.OmniChatAnalyticEvents
import com.quararo.chat.omnichat.OmniChatInteractor
import com.quararo.mortgageui.filter.BaseMortgageFilterFragment
import com.quararo.profile.ries.ProfileInteractorRies
import com.quararo.stories.StoriesInteractor
import com.quararo.stories.StoryDelegate
import com.quararo.ticketsries.analytic.PhotographingAnalyticEvent
import com.quararo.ticketsries.navigation.TicketScreens
import com.quararo.ticketsries.navigation.settings.NeedOpenTrafficLightAsWebviewForRies
import com.mirarel.R
import com.mirarel.business.analytics.authorization.AuthorizationAnalyticsEvent
import com.mirarel.business.analytics.lawyerqueue.LawyerQueueAnalyticEvents
import com.mirarel.business.analytics.news.NewsAnalyticsEvent
import com.mirarel.business.analytics.profile.ProfileAnalyticsEvent
import com.mirarel.business.analytics.trafficlight.TrafficLightEvent
import com.mirarel.business.feedback.FeedbackAnalyticEvent
import com.mirarel.navigation.Screens

/**
 * Also receives banner and story callbacks from the view and forwards them to appBannerFacade or
 * dialogRouter.
 */
class MenuPresenter(
    override val schedulers: SchedulersProvider,
    private val profileInteractor: ProfileInteractorRies,
    private val fragmentRouter: FragmentRouter,
    private val resourceManager: ResourceManager,
    private val snackBarInteractor: SnackBarV2Interactor,
    private val dialogRouter: DialogRouter,
    private val authorizationInteractor: AuthorizationInteractor,
    private val ipAddressFacade: IpAddressFacade,
    private val appBannerFacade: AppBannerFacade,
    private val activityCommandExecutor: ActivityCommandExecutor,
    private val omniChatInteractor: OmniChatInteractor,
    private val storiesInteractor: StoriesInteractor
) : RxMvpPresenter<MenuView>(), ApplicationBannerListener, StoryDelegate.Listener {

    private companion object {

        /**
         * Passed unchanged to viewState.goToShare by onShareAppClick.
         */
        private const val URL_SHARE_APP =
            "https://redirect.appmetrica.yandex.com/serve/TRACKING_ID"
    }

    /**
     * Starts as sign-in mode. Only onReadCodeClick and onRegistrationForEventClick overwrite it,
     * so navigateToBarCodeScreen uses whichever of them ran last, or sign-in if neither has run.
     */
    private var typeQRCode: TypeQRCode = TypeQRCode.QR_CODE_SING_IN

    init {
        // Only the error of the load is handled here; the loaded profile reaches the view through
        // the observe() subscription below.
        bindSubscriptionAsync(
            completable = profileInteractor.load(),
            onError = { error ->
                AnalyticsInteractor.reportError(CommonAnalyticEvent.MORE_LOADING_ERROR, error)
                if (error.isFailedConnectToDevelopers()) {
                    // This nested check runs only for connection failures of that kind, and only
                    // after the load error has been reported to analytics.
                    bindSubscriptionAsync(
                        completable = ipAddressFacade.checkBlockedAndUnblockIfNeed(
                            UnblockIpScreenName.MORE
                        ),
                        onError = {
                            ipAddressFacade.showUnblockErrorAlert(UnblockIpScreenName.MORE) {
                                // Runs as the alert's callback when checking or unblocking the
                                // address also fails, so the user is offered a call instead.
                                viewState.showCallDialog()
                            }
                        }
                    )
                }
            })

        // Следим за обновлением профиля
        bindSubscriptionAsync(
            observable = profileInteractor.observe(),
            onNext = { profile ->
                viewState.showProfile(profile.toPreviewUi())
            }
        )

        // Maps the link to one of three states: an empty string gives No, any other string gives
        // Link with that value, and a failure gives Error. For example, "" becomes No, not
        // Link("").
        bindSubscriptionAsync(
            single = profileInteractor.getBusinessCard(),
            onSuccess = { link ->
                val card = if (link.isEmpty()) BusinessCard.No else BusinessCard.Link(link)
                viewState.showBusinessCard(card)
            },
            onError = { error ->
                viewState.showBusinessCard(BusinessCard.Error)
            }
        )

        // Exactly one of the two authorization events is sent, and the same flag then drives the
        // photographing item's visibility.
        bindSubscriptionAsync(
            single = authorizationInteractor.isPhotograph(),
            onSuccess = { isPhotograph ->
                if (isPhotograph) {
                    AnalyticsInteractor.sendEvent(AuthorizationAnalyticsEvent.AUTH_IS_PHOTOGRAPH)
                } else {
                    AnalyticsInteractor.sendEvent(AuthorizationAnalyticsEvent.AUTH_NOT_PHOTOGRAPH)
                }
                viewState.setPhotographingVisibility(isPhotograph)
            }
        )

        // Показываем сообщение об успешной отправке отзыва
        ResultBroadcasters.setResultListener(2501) {
            // The key must match the one removed in onDestroy, or this listener stays registered
            // after the presenter is gone.
            snackBarInteractor.showSnackbarV2(
                data = SnackbarData(
                    messageResId = R.string.estate_feedback_send_success
                )
            )
        }

        // Перезагружаем истории
        ResultBroadcasters.setResultListener(56565) {
            // Each broadcast with this key reloads the stories; onDestroy removes it by the same
            // key.
            loadStories()
        }
        // First load, independent of the reload listener above.
        loadStories()

        // When the banner stream completes, the view is set to Empty, so the last banner shown
        // does not stay on screen.
        bindSubscriptionAsync(
            observable = appBannerFacade.observeUpdatingBanner()
                .doOnComplete { viewState.setBanner(ApplicationBanner.Empty) },
            onNext = viewState::setBanner
        )

        bindSubscriptionAsync(
            observable = omniChatInteractor.observeCount(),
            onNext = { count -> viewState.setUnreadCount(count) }
        )

        bindSubscriptionAsync(
            observable = authorizationInteractor.observeMailType(),
            onNext = viewState::setEmailField
        )
    }

    /**
     * The keys here must stay in step with those registered in init.
     */
    override fun onDestroy() {
        super.onDestroy()

        ResultBroadcasters.removeResultListener(2501)
        ResultBroadcasters.removeResultListener(56565)
    }

    fun onProfileClick() {
        fragmentRouter.forward(Screens.ProfileScreen)
        AnalyticsInteractor.sendEvent(ProfileAnalyticsEvent.PROFILE_OPEN)
    }

    fun onPhoneBookClick() {
        fragmentRouter.forward(Screens.PhoneBookScreen)
    }

    /**
     * The link may be null; it is passed unchanged to the view's sheet.
     */
    fun onBusinessCardClick(link: String?) {
        AnalyticsInteractor.sendEvent(ProfileAnalyticsEvent.PROFILE_LINK_CARD_OPEN)
        viewState.showBusinessCardSheet(link)
    }

    fun onNewsClick() {
        fragmentRouter.forward(Screens.NewsContainerScreen)
        AnalyticsInteractor.sendEvent(NewsAnalyticsEvent.NEWS_OPEN)
    }

    /**
     * The mortgage filter opens with fromMain set and a fixed filterId.
     */
    fun onMortgageCalculatorClick() {
        fragmentRouter.forward(
            Screens.MortgageFilterScreen(
                BaseMortgageFilterFragment.Arguments(
                    fromMain = true,
                    filterId = 88L
                )
            )
        )
    }

    fun onLawyerQueueClick() {
        AnalyticsInteractor.sendEvent(LawyerQueueAnalyticEvents.LAWYER_LINE_OPEN)
        fragmentRouter.forward(Screens.LawyerQueueScreen)
    }

    fun onPhotographyClick() {
        AnalyticsInteractor.sendEvent(PhotographingAnalyticEvent.MORE_PHOTO)
        fragmentRouter.forward(TicketScreens.PhotographingTicketsScreen())
    }

    /**
     * Only reports analytics; this method does no navigation.
     */
    fun onVeltarioProClick() {
        AnalyticsInteractor.sendEvent(CommonAnalyticEvent.MORE_ETAGIPRO)
    }

    fun onLearningPortalClick() {
        AnalyticsInteractor.sendEvent(CommonAnalyticEvent.MORE_TRAINING)
    }

    fun onChatBotClick() {
        AnalyticsInteractor.sendEvent(CommonAnalyticEvent.MORE_CHATBOT)
    }

    /**
     * The event is sent before the view starts sharing.
     */
    fun onShareAppClick() {
        AnalyticsInteractor.sendEvent(CommonAnalyticEvent.MORE_SHARE_APP)
        viewState.goToShare(URL_SHARE_APP)
    }

    /**
     * Only reports analytics; this method does no navigation.
     */
    fun onEstimateAppClick() {
        AnalyticsInteractor.sendEvent(CommonAnalyticEvent.MORE_RATE_APP)
    }

    fun onReportErrorClick() {
        AnalyticsInteractor.sendEvent(FeedbackAnalyticEvent.MORE_FEEDBACK)
        dialogRouter.forward(Screens.FeedbackScreen)
    }

    /**
     * The flag decides between the web view, opened at path "trafficLight" with a localized title,
     * and the native traffic light screen.
     */
    fun onTrafficLightClick() {
        AnalyticsInteractor.sendEvent(TrafficLightEvent.RATING_OPEN)
        if (NeedOpenTrafficLightAsWebviewForRies.value) {
            fragmentRouter.forward(
                SpaceWebViewScreen(
                    path = "trafficLight",
                    needShowTopBar = true,
                    title = resourceManager.getString(R.string.traffic_light),
                    isNavigationClose = false
                )
            )
        } else {
            fragmentRouter.forward(Screens.TrafficLightScreen)
        }
    }

    /**
     * The type must be set before the permission check, because the view's later call to
     * navigateToBarCodeScreen reads it.
     */
    fun onReadCodeClick() {
        typeQRCode = TypeQRCode.QR_CODE_SING_IN
        viewState.checkPermissionsForReadBarCode()
        AnalyticsInteractor.sendEvent(QrCodeAnalyticEvents.MORE_QR_AUTH)
    }

    /**
     * Opened through dialogRouter, so the reader shows as a dialog screen in the mode chosen last.
     */
    fun navigateToBarCodeScreen() {
        dialogRouter.forward(
            Screens.BarCodeReaderScreen(
                typeQRCode = typeQRCode
            )
        )
    }

    /**
     * The title defaults to the shared permissions string, and the message has no default. The
     * callback is given to the open-settings command and is not called directly here.
     */
    fun showDialog(
        @StringRes titleRes: Int = R.string.shared_need_permissions,
        @StringRes messageRes: Int,
        callback: () -> Unit
    ) {
        // showInfoDialog takes the message first and the title second, the reverse of this
        // method's parameter order.
        showInfoDialog(messageRes, titleRes) {
            activityCommandExecutor.execute(
                createOpenSettingsCommand { callback() }
            )
        }
    }

    /**
     * Same flow as onReadCodeClick, but the reader opens in event registration mode.
     */
    fun onRegistrationForEventClick() {
        typeQRCode = TypeQRCode.REGISTRATION_FOR_EVENT
        viewState.checkPermissionsForReadBarCode()
        AnalyticsInteractor.sendEvent(QrCodeAnalyticEvents.MORE_REGISTRATION)
    }

    fun openConsultantsChats() {
        AnalyticsInteractor.sendEvent(OmniChatAnalyticEvents.MORE_OPEN_CHAT_CONSULT)
        fragmentRouter.forward(Screens.OmniChatsScreen())
    }

    fun onDownloadEchatClick() {
        AnalyticsInteractor.sendEvent(CommonAnalyticEvent.MORE_DOWNLOAD_ECHAT)
        viewState.downloadEchat()
    }

    /**
     * Показываем диалоговое окно с информацией
     */
    private fun showInfoDialog(
        errorMessageResource: Int,
        titleResource: Int,
        onResultOkListener: ResultListener
    ) {
        // The listener fires only on the dialog's positive result.
        dialogRouter.forward(
            AlertDialogScreen(
                AlertDialogFragment.InfoArguments(
                    messageRes = errorMessageResource,
                    titleRes = titleResource,
                    positiveResultListener = onResultOkListener
                )
            )
        )
    }

    /**
     * Each of the three banner callbacks only delegates to appBannerFacade with the same banner.
     */
    override fun onPositiveClick(banner: ApplicationBanner) {
        appBannerFacade.onPositiveClick(banner)
    }

    override fun onNegativeClick(banner: ApplicationBanner) {
        appBannerFacade.onNegativeClick(banner)
    }

    override fun onBannerShow(banner: ApplicationBanner) {
        appBannerFacade.onBannerShow(banner)
    }

    /**
     * Each story opens as a dialog screen identified by its id.
     */
    override fun onStoryClick(id: Long) {
        dialogRouter.forward(Screens.StoryScreen(id))
    }

    /**
     * Stories are requested for Application.RIES. An empty list leaves the view untouched, so
     * stories already shown stay visible after a reload. Callers ignore the returned Boolean.
     */
    private fun loadStories(): Boolean {
        return bindSubscriptionAsync(
            single = storiesInteractor.get(
                app = Application.RIES.id
            ),
            onSuccess = { list ->
                if (list.isNotEmpty()) {
                    viewState.showStories(list.map { story -> story.toPreviewUi() })
                }
            }
        )
    }

    /**
     * Gives the view three outcomes of the business card request, so a missing link and a failed
     * request can be shown differently.
     */
    sealed class BusinessCard {
        class Link(val ref: String) : BusinessCard()
        object No : BusinessCard()
        object Error : BusinessCard()
    }
}
