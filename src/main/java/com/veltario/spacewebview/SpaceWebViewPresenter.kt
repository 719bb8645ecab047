/*
 * Shows a web page built from the environment's Space base URL plus an injected path, and turns
 * messages from that page into screen changes. When it is constructed, the presenter logs the URL
 * and the installed WebView package version, installs a JS interface that points back to itself,
 * and asks the view to load the URL with the current session id. Actions from the page come in
 * through onWebHandle, which runs them on the main scheduler. Each action is mapped to an overlay
 * change, an analytic event, a result broadcast or an exit from the screen. The host view forwards
 * back clicks, toolbar action clicks and permanent permission denials to the remaining public
 * methods.
 */
package com.veltario.spacewebview

import android.content.Intent
import android.net.Uri
import android.webkit.WebView
import com.talmetec.sendToAnalytic
import com.core.stuffs.android.activity.aware.ActivityCommandExecutor
import com.core.stuffs.android.activity.aware.createOpenSettingsCommand
import com.core.stuffs.di.PrimitiveWrapper
import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.core.stuffs.numbers.orMin
import com.core.stuffs.resources.ColorDesc
import com.core.stuffs.resultlisteners.ResultBroadcasters
import com.core.stuffs.string.empty
import com.veltario.authorizationspace.data.SpaceAuthorizationRepository
import com.veltario.basemvp.RxMvpPresenter
import com.veltario.client.smartnavigation.android.dialog.DialogRouter
import com.veltario.client.smartnavigation.android.fragment.FragmentRouter
import com.veltario.coreandroid.dialogs.dialog.DialogFragment
import com.veltario.coreandroid.dialogs.dialog.showDialog
import com.veltario.riesenv.EnvironmentHolder
import com.veltario.spacewebview.actions.SpaceMobileAction
import com.veltario.spacewebview.actions.SpaceWebAction
import com.veltario.spacewebview.actions.UnknownWebAction
import com.veltario.spacewebview.actions.WebAction
import com.veltario.spacewebview.analytics.WebViewAnalyticEvent
import com.veltario.spacewebview.webhandler.WebHandler
import com.veltario.spacewebview.webviewclient.SpaceJSInterface
import com.veltario.spacewebview.webviewclient.SpaceWebViewListener
import io.reactivex.Completable
import org.json.JSONObject
import timber.log.Timber

/**
 * The constructor arguments are provided by the Toothpick factory. The path comes from the binding
 * named after the Path qualifier.
 */
class SpaceWebViewPresenter(
    @Path private val path: PrimitiveWrapper<String>,
    private val spaceAuthorizationRepository: SpaceAuthorizationRepository,
    private val fragmentRouter: FragmentRouter,
    private val dialogRouter: DialogRouter,
    override val schedulers: SchedulersProvider,
    private val activityCommandExecutor: ActivityCommandExecutor
) : RxMvpPresenter<SpaceWebViewView>(), SpaceWebViewListener, WebHandler {

    /**
     * This block runs during construction, before any view can be attached. Because of that, the
     * view calls here go through viewState, which is the MvpViewState supplied by the view state
     * provider.
     */
    init {
        // This can return null when no WebView package is reported. The else branch still fills
        // both version fields, so the event always has the same set of keys.
        val webView = WebView.getCurrentWebViewPackage()
        val wvVersionName: String
        val wvVersionCode: Int
        if (webView != null) {
            wvVersionName = webView.versionName ?: String.empty()
            wvVersionCode = webView.versionCode.orMin()
        } else {
            wvVersionName = String.empty()
            // MIN_VALUE is the code logged when there is no WebView package at all.
            wvVersionCode = Int.MIN_VALUE
        }
        sendToAnalytic(WebViewAnalyticEvent.WV_INIT_SCREEN) {
            to("space base url", EnvironmentHolder.current.spaceBaseUrl)
            to("path", path.value)
            // url is recomputed on every read. The logged value and the loaded value match as long
            // as the environment does not change in between.
            to("url", url.toString())
            to("wv version name", wvVersionName)
            to("wv version code", wvVersionCode)
        }
        // The interface is set before loadUrl is requested, so it is already present when the page
        // starts running.
        viewState.setJSInterface(SpaceJSInterface(this))
        // The session id is handed to the view together with the URL. How it reaches the page is
        // up to the view.
        viewState.loadUrl(url, spaceAuthorizationRepository.getSessionId())
    }

    override fun onPageVisible() {
        viewState.hideLoader()
    }

    /**
     * The URI is wrapped in an ACTION_VIEW intent, and the view starts it.
     */
    override fun openBrowser(uri: Uri) {
        val intent = Intent(Intent.ACTION_VIEW, uri)
        viewState.openBrowser(intent)
    }

    /**
     * The work is wrapped in a Completable subscribed on the main scheduler, so view and router
     * calls run there no matter which thread delivered the action. bindSubscription ties the work
     * to this presenter.
     */
    override fun onWebHandle(
        action: WebAction,
        payload: JSONObject?
    ) {
        sendToAnalytic(WebViewAnalyticEvent.WV_ACTION_FROM_WEB) { to("action", action.key) }
        Completable
            .fromCallable {
                // This when has no else branch. A known action that matches none of the branches
                // does nothing. Success branches log the event, broadcast a result and leave the
                // screen. Error branches only hide the overlay and log the event, so the user
                // stays on the page.
                when {
                    action == SpaceWebAction.HELLO_TO_MOBILE ->
                        viewState.sendToWeb(SpaceMobileAction.HELLO_FROM_MOBILE)
                    action == SpaceWebAction.SHOW_NAVIGATION_STUB ->
                        viewState.showTopBarOverlay(ColorDesc.colorSpaceOverlay)
                    action == SpaceWebAction.SHOW_MODAL_STUB ->
                        viewState.showTopBarOverlay(ColorDesc.colorSpaceModalOverlay)
                    action == SpaceWebAction.HIDE_MODAL_STUB ->
                        viewState.hideTopBarOverlay()
                    action == SpaceWebAction.CREATE_REWARD_TICKET_SUCCESS -> {
                        sendToAnalytic(WebViewAnalyticEvent.WV_PAYMENT_SUCCESS)
                        // The reward ticket sends code 1236. The mortgage, contract and insurance
                        // successes all send 1438 with value 0, so a listener cannot tell those
                        // three apart.
                        ResultBroadcasters.sendResult(1236, 0)
                        // The result is broadcast before exit so that it is already sent when the
                        // screen closes.
                        fragmentRouter.exit()
                    }
                    action == SpaceWebAction.CREATE_REWARD_TICKET_ERROR ->  {
                        viewState.hideTopBarOverlay()
                        sendToAnalytic(WebViewAnalyticEvent.WV_PAYMENT_ERROR)
                    }
                    action == SpaceWebAction.CREATE_MORTGAGE_TICKET_SUCCESS -> {
                        sendToAnalytic(WebViewAnalyticEvent.WV_CREATE_MORT_SUCCESS)
                        ResultBroadcasters.sendResult(1438, 0)
                        fragmentRouter.exit()
                    }
                    action == SpaceWebAction.CREATE_MORTGAGE_TICKET_ERROR -> {
                        viewState.hideTopBarOverlay()
                        sendToAnalytic(WebViewAnalyticEvent.WV_CREATE_MORT_ERROR)
                    }
                    action == SpaceWebAction.CREATE_CONTR_SUCCESS -> {
                        sendToAnalytic(WebViewAnalyticEvent.WV_CREATE_CONTR_SUCCESS)
                        ResultBroadcasters.sendResult(1438, 0)
                        fragmentRouter.exit()
                    }
                    action == SpaceWebAction.CREATE_CONTR_ERROR -> {
                        viewState.hideTopBarOverlay()
                        sendToAnalytic(WebViewAnalyticEvent.WV_CREATE_CONTR_ERROR)
                    }
                    action == SpaceWebAction.CREATE_INSURANCE_TICKET_SUCCESS -> {
                        sendToAnalytic(WebViewAnalyticEvent.WV_CREATE_INS_SUCCESS)
                        ResultBroadcasters.sendResult(1438, 0)
                        fragmentRouter.exit()
                    }
                    action == SpaceWebAction.CREATE_INSURANCE_TICKET_ERROR -> {
                        viewState.hideTopBarOverlay()
                        sendToAnalytic(WebViewAnalyticEvent.WV_CREATE_INS_ERROR)
                    }
                    // Unknown actions are only logged; no view or navigation change happens.
                    action is UnknownWebAction -> Timber.e("UnknownWebAction: ${action.key}")
                }
                Unit
            }
            .subscribeOn(schedulers.main())
            .let { bindSubscription(it) }
    }

    fun onBackClick() {
        fragmentRouter.exit()
    }

    /**
     * The analytic event is sent for any key. sendToWeb runs only when SpaceMobileAction.get finds
     * a match; a key with no match sends nothing to the page.
     */
    fun onActionClick(actionKey: String) {
        sendToAnalytic(WebViewAnalyticEvent.WV_ACTION_TO_WEB) { to("action", actionKey) }
        SpaceMobileAction
            .get(actionKey)
            ?.let(viewState::sendToWeb)
    }

    /**
     * Only the positive button has a handler. It runs the open-settings command and hands it the
     * callback. The cancel button just closes the dialog.
     */
    fun onPermissionAlwaysDenied(callback: () -> Unit) {
        dialogRouter.showDialog(
            DialogFragment.Arguments(
                titleStringRes = R.string.shared_need_permissions,
                descriptionStringRes = R.string.system_need_camera_and_storage_permissions,
                positiveButtonStringRes = R.string.shared_ok,
                negativeButtonStringRes = R.string.shared_cancel,
                onPositiveClick = { activityCommandExecutor.execute(createOpenSettingsCommand(callback)) }
            )
        )
    }

    /**
     * The base and the path are joined with no separator. The slash must therefore come from one
     * of them: for example, a base ending in "/" plus the path "pay" gives base + "pay".
     */
    private val url: Uri
        get() = Uri.parse("${EnvironmentHolder.current.spaceBaseUrl}${path.value}")

    companion object
}
