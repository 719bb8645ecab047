/*
 * Drives the menu screen. On creation it starts the profile load and subscribes to profile
 * updates, the business card link, photographer status, stories, app banners, unread chat count
 * and mail type, and pushes each result into viewState. Click handlers send analytics events and
 * forward to the fragment or dialog router. Two listeners on the global ResultBroadcasters are
 * registered in init and removed in onDestroy. The QR flow takes two calls: a click stores
 * typeQRCode and asks the view to check permissions, and navigateToBarCodeScreen later reads that
 * stored type.
 */
package com.mirarel.features.menu

import com.talmetec.AnalyticsInteractor
import com.core.stuffs.string.empty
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
import com.veltario.coreandroid.feedback.FeedbackInteractor
import com.veltario.coreandroid.screenaction.ScreenActionInteractor
import com.veltario.coreandroid.sheets.feedback.FeedbackResult
import com.veltario.featureflagsui.FeatureFlagsScreen
import com.veltario.ipaddress.analytic.UnblockIpScreenName
import com.veltario.ipaddress.facade.IpAddressFacade
import com.veltario.models.data.application.Application
import com.veltario.models.data.feedback.FeedbackType
import com.veltario.models.data.screenaction.ScreenType
import com.veltario.models.data.screenaction.actions.RateAppActionType
import com.veltario.spacewebview.SpaceWebViewScreen
import com.veltario.uikit.banner.ApplicationBanner
import com.veltario.uikit.banner.ApplicationBannerListener
import com.veltario.uikit.snackbar.SnackBarV2Interactor
import com.veltario.uikit.snackbar.SnackbarData
import com.quararo.authorizationries.AuthorizationInteractor
import com.quararo.catalogs.deniedaction.DeniedActionCheckerInteractor
import com.quararo.chat.analytic.OmniChatAnalyticEvents
import com.quararo.chat.omnichat.OmniChatInteractor
import com.quararo.mortgageui.filter.BaseMortgageFilterFragment
import com.quararo.parsecatalogs.relatedcities.RelatedCitiesInteractor
import com.quararo.profile.ries.space.ProfileInteractorRies
import com.quararo.stories.StoriesInteractor
import com.quararo.stories.StoryDelegate
import com.quararo.ticketsries.navigation.settings.NeedOpenTrafficLightAsWebviewForSpace
import com.mirarel.R
import com.mirarel.business.analytics.authorization.AuthorizationAnalyticsEvent
import com.mirarel.business.analytics.news.NewsAnalyticsEvent
import com.mirarel.business.analytics.profile.ProfileAnalyticsEvent
import com.mirarel.business.analytics.trafficlight.TrafficLightEvent
import com.mirarel.business.feedback.FeedbackAnalyticEvent
import com.mirarel.navigation.Screens

import java.util.concurrent.TimeUnit

/**
 * Presenter for MenuView that also takes banner and story callbacks: banner events go to
 * appBannerFacade and story clicks go to the dialog router. Its Rx work runs through
 * bindSubscriptionAsync from RxMvpPresenter.
 */
@Suppress("LongParameterList")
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
    private val storiesInteractor: StoriesInteractor,
    private val feedbackInteractor: FeedbackInteractor,
    private val deniedActionInteractor: DeniedActionCheckerInteractor,
    private val screenActionInteractor: ScreenActionInteractor,
    private val relatedCitiesInteractor: RelatedCitiesInteractor
) : RxMvpPresenter<MenuView>(), ApplicationBannerListener, StoryDelegate.Listener {

    /**
     * Records which QR flow the last click started, defaulting to sign-in. Each click handler must
     * set it before calling checkPermissionsForReadBarCode, because navigateToBarCodeScreen reads
     * it afterwards.
     */
    private var typeQRCode = TypeQRCode.QR_CODE_SING_IN

    init {
        // Only starts the profile load; profile data arrives through observe() below, so only
        // errors are handled here. A failure is reported first. If isFailedConnectToDevelopers
        // holds, an IP block check runs, and if that check also fails, an unblock error alert is
        // shown whose action opens the call dialog.
        bindSubscriptionAsync(profileInteractor.load(), onError = { throwable ->
            AnalyticsInteractor.reportError(CommonAnalyticEvent.MORE_LOADING_ERROR, throwable)

            if (throwable.isFailedConnectToDevelopers()) {
                bindSubscriptionAsync(
                    ipAddressFacade.checkBlockedAndUnblockIfNeed(UnblockIpScreenName.MORE),
                    onError = {
                        ipAddressFacade.showUnblockErrorAlert(UnblockIpScreenName.MORE) {
                            viewState.showCallDialog()
                        }
                    }
                )
            }
        })

        // Each emission refreshes the profile header and reruns the rate-app check. That check
        // also tracks a SHOWN visit, so one is recorded for every emission.
        bindSubscriptionAsync(profileInteractor.observe(), onNext = { profile ->
            viewState.showProfile(profile.toPreviewUi())

            showFeedbackRateAppIfNeed(profile.cityId)
        })

        // An empty link maps to BusinessCard.No, a non-empty link to Link, and a failed request to
        // Error, so the view gets a separate state for each case.
        bindSubscriptionAsync(profileInteractor.getBusinessCard(), onSuccess = { link ->
            viewState.showBusinessCard(if (link.isEmpty()) BusinessCard.No else BusinessCard.Link(link))
        }, onError = { it ->
            viewState.showBusinessCard(BusinessCard.Error)
        })

        // Sends exactly one of the two photograph analytics events, then shows or hides the
        // photographing entry using the same flag.
        bindSubscriptionAsync(authorizationInteractor.isPhotograph(), onSuccess = {
            if (it) AnalyticsInteractor.sendEvent(AuthorizationAnalyticsEvent.AUTH_IS_PHOTOGRAPH)
            else AnalyticsInteractor.sendEvent(AuthorizationAnalyticsEvent.AUTH_NOT_PHOTOGRAPH)

            viewState.setPhotographingVisibility(it)
        })

        // These listeners are stored on the global ResultBroadcasters under fixed codes, not on
        // this presenter, which is why onDestroy removes both.
        with(ResultBroadcasters) {
            setResultListener(FEEDBACK_RESULT_CODE) {
                snackBarInteractor.showSnackbarV2(SnackbarData(textRes = R.string.estate_feedback_send_success))
            }
            setResultListener(STORIES_RESULT_CODE) {
                loadStories()
            }
        }

        loadStories()

        // When the banner stream completes, the view is set to ApplicationBanner.Empty, so a
        // finished stream does not leave an old banner on screen.
        bindSubscriptionAsync(appBannerFacade.observeUpdatingBanner()
            .doOnComplete { viewState.setBanner(ApplicationBanner.Empty) },
            onNext = viewState::setBanner
        )

        bindSubscriptionAsync(omniChatInteractor.observeCount(), onNext = {
            viewState.setUnreadCount(it)
        })

        bindSubscriptionAsync(authorizationInteractor.observeMailType(), onNext = {
            viewState.setEmailField(it)
        })

    }

    /**
     * Undoes the two registrations made in init, so the broadcaster no longer holds lambdas that
     * capture this presenter.
     */
    override fun onDestroy() {
        super.onDestroy()

        ResultBroadcasters.removeResultListener(FEEDBACK_RESULT_CODE)
        ResultBroadcasters.removeResultListener(STORIES_RESULT_CODE)
    }

    /**
     * andThen subscribes to the send only after trackAction completes, so the SEND_FEEDBACK action
     * is recorded before the rating and comment go out. The thank-you snackbar appears only when
     * both complete; a failure in either skips it.
     */
    fun onRateAppFeedbackReceived(feedbackResult: FeedbackResult) {
        bindSubscriptionAsync(
            screenActionInteractor.trackAction(ScreenType.Menu, RateAppActionType.SEND_FEEDBACK)
                .andThen(feedbackInteractor.send(FeedbackType.RateApp, feedbackResult.rating,
                    feedbackResult.comment, RateAppActionType.SEND_FEEDBACK)),
            onComplete = {
                snackBarInteractor.showSnackbarV2(SnackbarData(textRes = R.string.shared_thank_for_rating))
            }
        )
    }

    /**
     * Records a SHOWN action for the menu screen. It is called from showFeedbackRateAppIfNeed on
     * every profile emission, not once per screen open.
     */
    private fun trackVisitScreen() =
        bindSubscriptionAsync(screenActionInteractor.trackAction(ScreenType.Menu, RateAppActionType.SHOWN))

    fun onProfileClick() {
        fragmentRouter.forward(Screens.ProfileScreen)
        AnalyticsInteractor.sendEvent(ProfileAnalyticsEvent.PROFILE_OPEN)
    }

    fun onPhoneBookClick() {
        fragmentRouter.forward(Screens.PhoneBookScreen)
    }

    /**
     * The link may be null and is passed to the sheet unchanged.
     */
    fun onBusinessCardClick(link: String?) {
        AnalyticsInteractor.sendEvent(ProfileAnalyticsEvent.PROFILE_LINK_CARD_OPEN)
        viewState.showBusinessCardSheet(link)
    }

    fun onNewsClick() {
        fragmentRouter.forward(Screens.NewsContainerScreen)
        AnalyticsInteractor.sendEvent(NewsAnalyticsEvent.NEWS_OPEN)
    }

    fun onMortgageCalculatorClick() {
        fragmentRouter.forward(Screens.MortgageFilterScreen(
            BaseMortgageFilterFragment.Arguments(fromMain = true, filterId = 88)))
    }

    fun onVeltarioProClick() {
        AnalyticsInteractor.sendEvent(CommonAnalyticEvent.MORE_ETAGIPRO)
    }

    fun onLearningPortalClick() {
        AnalyticsInteractor.sendEvent(CommonAnalyticEvent.MORE_TRAINING)
    }

    fun onChatBotClick() {
        AnalyticsInteractor.sendEvent(CommonAnalyticEvent.MORE_CHATBOT)
    }

    fun onShareAppClick() {
        AnalyticsInteractor.sendEvent(CommonAnalyticEvent.MORE_SHARE_APP)
        viewState.goToShare("https://redirect.appmetrica.yandex.com/serve/APPMETRICA_SHARE_LINK_ID")
    }

    fun onEstimateAppClick() {
        AnalyticsInteractor.sendEvent(CommonAnalyticEvent.MORE_RATE_APP)
    }

    fun onReportErrorClick() {
        AnalyticsInteractor.sendEvent(FeedbackAnalyticEvent.MORE_FEEDBACK)
        dialogRouter.forward(Screens.FeedbackScreen)
    }

    fun onTrafficLightClick() {
        AnalyticsInteractor.sendEvent(TrafficLightEvent.RATING_OPEN)
        // A global flag decides whether the traffic light opens as a web view titled with the
        // localized string or as the native TrafficLightScreen.
        if (NeedOpenTrafficLightAsWebviewForSpace.value) {
            fragmentRouter.forward(SpaceWebViewScreen("trafficLight", true,
                resourceManager.getString(R.string.traffic_light), String.empty(), null, false, false))
        } else {
            fragmentRouter.forward(Screens.TrafficLightScreen)
        }
    }

    fun onReadCodeClick() {
        typeQRCode = TypeQRCode.QR_CODE_SING_IN
        viewState.checkPermissionsForReadBarCode()

        AnalyticsInteractor.sendEvent(QrCodeAnalyticEvents.MORE_QR_AUTH)
    }

    /**
     * Opens the reader with the type stored by the last onReadCodeClick or
     * onRegistrationForEventClick, or with the sign-in default if neither has run.
     */
    fun navigateToBarCodeScreen() {
        dialogRouter.forward(Screens.BarCodeReaderScreen(typeQRCode))
    }

    /**
     * The title defaults to the need-permissions string. The OK action runs an open-settings
     * command through the activity. callback is handed to createOpenSettingsCommand rather than
     * invoked here, so that command decides when it runs.
     */
    fun showDialog(title: Int = R.string.shared_need_permissions, message: Int, callback: () -> Unit) {
        showInfoDialog(message, title) {
            activityCommandExecutor.execute(createOpenSettingsCommand {
                callback.invoke()
            })
        }
    }

    /**
     * Same permission-first flow as onReadCodeClick, but it stores REGISTRATION_FOR_EVENT so the
     * reader opens in that mode.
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

    fun onDevMenuClick() {
        dialogRouter.forward(FeatureFlagsScreen)
    }

    /**
     * Takes the message before the title, the order InfoArguments expects, while showDialog's own
     * parameters come title first.
     */
    private fun showInfoDialog(errorMessageResource: Int, titleResource: Int, onResultOkListener: ResultListener) {
        dialogRouter.forward(AlertDialogScreen(AlertDialogFragment.InfoArguments(errorMessageResource, titleResource, onResultOkListener)))
    }

    override fun onPositiveClick(banner: ApplicationBanner) {
        appBannerFacade.onPositiveClick(banner)
    }

    override fun onNegativeClick(banner: ApplicationBanner) {
        appBannerFacade.onNegativeClick(banner)
    }

    override fun onBannerShow(banner: ApplicationBanner) {
        appBannerFacade.onBannerShow(banner)
    }

    override fun onStoryClick(id: Long) {
        dialogRouter.forward(Screens.StoryScreen(id))
    }

    /**
     * The Boolean comes from bindSubscriptionAsync, and no caller here uses it. An empty list
     * leaves the view untouched, so stories shown earlier stay visible.
     */
    private fun loadStories(): Boolean {
        return bindSubscriptionAsync(storiesInteractor.get(app = Application.SPACE.id), onSuccess = {
            if (it.isNotEmpty()) viewState.showStories(it.map { story -> story.toPreviewUi() })
        })
    }

    /**
     * Receives the profile's cityId and maps it through relatedCitiesInteractor.getBySpaceId
     * before the denied-action check.
     */
    private fun showFeedbackRateAppIfNeed(officeId: Long?) {
        // The needShowFeedback result waits 500 ms on the io scheduler before it is handled.
        val subscription = feedbackInteractor.needShowFeedback(FeedbackType.RateApp)
            .delay(500, TimeUnit.MILLISECONDS, schedulers.io())

        // The sheet opens only if needShow is true, the id is non-null, the lookup returns a city,
        // and checkDeniedAction(cityId, "start_city") returns true. For example, a null id skips
        // the lookup and the sheet stays hidden even when needShow is true.
        bindSubscriptionAsync(subscription, onSuccess = { needShow ->
            val cityId = officeId?.let { relatedCitiesInteractor.getBySpaceId(officeId) }

            if (cityId != null && needShow) {
                if (deniedActionInteractor.checkDeniedAction(cityId, "start_city")) {
                    viewState.showFeedbackSheetRateApp()
                }
            }
        })

        // Runs right after subscribing, not after the check finishes, so the SHOWN action is
        // tracked even when no sheet appears.
        trackVisitScreen()
    }

    /**
     * View states for the business card row, chosen in init from the getBusinessCard result.
     */
    sealed class BusinessCard {
        object No : BusinessCard()
        object Error : BusinessCard()

        class Link(val ref: String) : BusinessCard()
    }

    /**
     * Result codes that key the global listeners in init and onDestroy; both places must use the
     * same values.
     */
    companion object {
        private const val FEEDBACK_RESULT_CODE = 2501
        private const val STORIES_RESULT_CODE = 56565
    }
}
