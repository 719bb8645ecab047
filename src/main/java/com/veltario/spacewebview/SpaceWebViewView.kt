/*
 * Declares what a presenter can ask the web view screen to do: load a page with an optional
 * session, hide the loader, set the JavaScript bridge, send actions to the page, show or hide the
 * top bar overlay and start a browser intent.
 */
package com.veltario.spacewebview

import android.content.Intent
import android.net.Uri
import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType
import com.core.stuffs.resources.ColorDesc
import com.veltario.spacewebview.actions.SpaceMobileAction
import com.veltario.spacewebview.webviewclient.SpaceJSInterface
import org.json.JSONObject

/**
 * Unless a method overrides it, each call is queued and replayed in call order to any view that
 * attaches later.
 */
@StateStrategyType(value = AddToEndStrategy::class)
interface SpaceWebViewView : MvpView {

    fun loadUrl(uri: Uri, sessionId: String?)
    fun hideLoader()
    fun setJSInterface(spaceJSInterface: SpaceJSInterface)
    /**
     * The payload defaults to an empty JSONObject when the caller has nothing to send.
     */
    fun sendToWeb(action: SpaceMobileAction, payload: JSONObject = JSONObject())
    fun showTopBarOverlay(color: ColorDesc)
    fun hideTopBarOverlay()
    fun openBrowser(browser: Intent)
}
