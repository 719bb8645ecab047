/*
 * Coordinates the root screen. On construction it refreshes encrypted tokens, loads catalogs when
 * the version number has grown, sends status-bar configurations to the view, starts both chats,
 * passes global actions to their executors and resets screen actions. After that the view calls in
 * with intents, language checks and ui-mode values. initializeNavigation stores the first intent
 * and opens the splash screen, while only intents marked as new are routed to the intent-handler
 * overlay. Theme checks rely on saveResumeUiMode having stored the current mode first.
 */
package com.mirarel.features.root

import android.content.Intent
import android.content.res.Configuration
import com.talmetec.AnalyticsInteractor
import com.talmetec.asEvent
import com.core.models.data.analytics.GlobalActionsAnalyticsEvent
import com.core.models.data.global.GlobalActionInteractor
import com.core.models.data.global.GlobalActionsExecutorsProvider
import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.veltario.basemvp.RxMvpPresenter
import com.veltario.client.smartnavigation.analytics.ScreenAnalyticEvent
import com.veltario.coreandroid.intent.IntentInteractor
import com.veltario.coreandroid.loader.LoaderOverlayInteractor
import com.veltario.coreandroid.screenaction.ScreenActionInteractor
import com.veltario.coreandroid.statusbar.StatusBarController
import com.veltario.echat.EChatInteractor
import com.veltario.localization.LanguageInteractor
import com.veltario.notification.firebase.getActionFromExtra
import com.veltario.updatecatalogs.UpdateCatalogsInteractor
import com.quararo.authorizationries.AuthorizationInteractor
import com.quararo.chat.omnichat.OmniChatInteractor
import com.quararo.profile.ries.ProfileInteractorRies
import com.dratatix.KeyValueStorage
import com.mirarel.R
import com.mirarel.features.intenthandler.IntentHandlerFragment
import com.mirarel.navigation.RootFragmentRouter
import com.mirarel.navigation.Screens

class RootPresenter(
    override val schedulers: SchedulersProvider,
    private val fragmentRouter: RootFragmentRouter,
    private val rootFragmentRouter: RootFragmentRouter,
    private val languageInteractor: LanguageInteractor,
    private val loaderOverlayInteractor: LoaderOverlayInteractor,
    private val updateCatalogsInteractor: UpdateCatalogsInteractor,
    private val profileInteractorRies: ProfileInteractorRies,
    private val eChatInteractor: EChatInteractor,
    private val authorizationInteractor: AuthorizationInteractor,
    private val intentInteractor: IntentInteractor,
    private val keyValueStorage: KeyValueStorage,
    private val omniChatInteractor: OmniChatInteractor,
    private val globalActionInteractor: GlobalActionInteractor,
    private val globalActionsExecutorProvider: GlobalActionsExecutorsProvider,
    private val screenActionInteractor: ScreenActionInteractor,
) : RxMvpPresenter<RootView>() {

    /**
     * The ui mode saved by saveResumeUiMode. It starts at 0, whose night bits equal
     * UI_MODE_NIGHT_UNDEFINED, so a theme check made before any save recreates the activity for
     * any defined night mode.
     */
    private var resumeUiMode: Int = 0

    init {
        updateEncryptedTokens()

        // isNewMajorVersion also writes the current number, so catalogs load only on the first
        // construction after the stored number is absent or lower. Errors from this load are
        // ignored.
        if (isNewMajorVersion()) {
            updateCatalogsInteractor.loadInitialCatalogs().bindSubscriptionAsync(
                onError = { }
            )
        }

        StatusBarController
            .observe()
            .bindSubscription(onNext = { configuration: StatusBarController.Configuration ->
                viewState.updateStatusBar(configuration)
            })
        startChat()

        // flatMap subscribes to each execute without waiting for the previous one to finish, so
        // executions may overlap. The inner chain turns each execution into an (action, success)
        // pair.
        globalActionsExecutorProvider
            .observe()
            .flatMap { (action, executor) ->
                AnalyticsInteractor.sendEvent(
                    GlobalActionsAnalyticsEvent.GLOBAL_ACTION_NEXT,
                    mapOf("action" to action.key)
                )
                // Errors from execute are reported and then dropped so one failing action cannot
                // end the shared stream; the action is emitted afterwards whether execute succeeded
                // or not, so it is still marked processed and the next one is released.
                executor.execute(action)
                    .toSingleDefault(true)
                    .onErrorReturn { error ->
                        AnalyticsInteractor.reportError(
                            GlobalActionsAnalyticsEvent.GLOBAL_ACTION_ERROR,
                            error
                        )
                        // Returning false instead of rethrowing turns a failed execute into an
                        // ordinary item. The outer onError therefore sees only errors from the
                        // provider stream or from sendEvent inside the flatMap lambda, and any
                        // such error ends this subscription.
                        false
                    }
                    .map { isSuccess -> action to isSuccess }
                    .toObservable()
            }
            .bindSubscriptionAsync(
                onNext = { (action, isSuccess) ->
                    if (isSuccess) {
                        // Success is reported only when execute completed. onActionProcessed below
                        // runs for failed actions as well.
                        AnalyticsInteractor.sendEvent(
                            GlobalActionsAnalyticsEvent.GLOBAL_ACTION_SUCCESS,
                            mapOf("action" to action.key)
                        )
                    }
                    globalActionInteractor.onActionProcessed(action)
                },
                onError = { error ->
                    AnalyticsInteractor.reportError(
                        GlobalActionsAnalyticsEvent.GLOBAL_ACTION_ERROR,
                        error
                    )
                }
            )

        resetScreenActions()
    }


    fun logExitFromScreen(tag: String) {
        // Sends a ScreenAnalyticEvent built by asEvent from the tag with the "exit_" argument.
        AnalyticsInteractor.sendEvent(ScreenAnalyticEvent(tag.asEvent("exit_")))
    }

    fun onHandleIntent(
        intent: Intent,
        fromNewIntent: Boolean
    ) {
        // An intent with fromNewIntent false is ignored here. initializeNavigation is the path
        // that stores an intent.
        if (fromNewIntent) {
            handleIntent(intent)
        }
    }

    private fun handleIntent(intent: Intent) {
        val action = intent.getActionFromExtra()
        val isAuthorized = profileInteractorRies.isAuthorized()
        // Both an authorized profile and a non-blank action from the extras are needed; otherwise
        // the intent is dropped with no fallback.
        if (isAuthorized && action.isNotBlank()) {
            rootFragmentRouter.forwardOverlay(
                Screens.IntentHandlerScreen(IntentHandlerFragment.Arguments(action, intent))
            )
        }
    }

    fun initializeNavigation(intent: Intent) {
        // The intent is stored before the splash screen replaces the current one, so it is already
        // saved when the splash screen opens.
        saveLocalIntent(intent)
        fragmentRouter.replace(Screens.SplashScreen)
    }

    /**
     * Called once from init; the omni chat starts before the e-chat.
     */
    private fun startChat() {
        omniChatInteractor.startChat()
        eChatInteractor.start()
    }

    private fun isNewMajorVersion(): Boolean {
        // Only the second dot-separated field is used: "2.58.0.20241004" gives 58, so the other
        // fields never change the result.
        val currentVersion = getVersionNumber("2.58.0.20241004")
        val lastVersion = keyValueStorage.getInt(KEY_APP_VERSION)
        // True when nothing is stored or the stored number is smaller. The write below happens on
        // every call, so a second call in the same run returns false, and a higher stored number
        // is replaced by the current one.
        val shouldUpdateVersion = lastVersion == null || lastVersion < currentVersion
        keyValueStorage.putInt(KEY_APP_VERSION, currentVersion)
        return shouldUpdateVersion
    }

    private fun getVersionNumber(version: String): Int {
        // Throws if the string has fewer than two fields or if the second field is not an integer.
        return version.split(".")[1].toInt()
    }

    fun checkCurrentLanguage() {
        // The overlay is shown only while the refresh runs. It is finished on either completion or
        // error.
        if (languageInteractor.isNeedLoadNewData()) {
            loaderOverlayInteractor.startLoading(R.string.shared_language_change)
            updateCatalogsInteractor.refreshCatalogsInCache().bindSubscriptionAsync(
                onComplete = {
                    loaderOverlayInteractor.finishLoading()
                },
                onError = {
                    loaderOverlayInteractor.finishLoading()
                }
            )
        }
    }

    fun checkSystemThemeChanged(newUiMode: Int) {
        // Only the night bits are compared. For example, a saved 0x21 (night yes, normal type)
        // against a new 0x11 (night no, normal type) masks to 0x20 and 0x10, which differ, so the
        // activity is recreated. A change in the type bits alone does not recreate it.
        if ((resumeUiMode and Configuration.UI_MODE_NIGHT_MASK) != (newUiMode and Configuration.UI_MODE_NIGHT_MASK)) {
            viewState.recreateActivity()
        }
    }

    fun saveLocalIntentPush(info: String) {
        intentInteractor.putLocalPush(info)
    }

    fun saveResumeUiMode(resumeUiMode: Int) {
        this.resumeUiMode = resumeUiMode
    }

    private fun resetScreenActions() {
        screenActionInteractor
            .resetActions()
            .bindSubscriptionAsync()
    }

    private fun updateEncryptedTokens() {
        authorizationInteractor.updateEncryptedTokens()
    }

    private fun saveLocalIntent(intent: Intent) {
        intentInteractor.putLocalIntent(intent)
    }

    companion object {
        /**
         * Storage key for the last version number written by isNewMajorVersion.
         */
        private const val KEY_APP_VERSION = "key:ries_app_version"
    }
}
