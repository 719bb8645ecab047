/*
 * Implements the view interface as a command buffer in front of the real views. Each method wraps
 * its arguments in a command object and registers it with mViewCommands. It then forwards the call
 * to every attached view and finally calls afterApply. Most commands use AddToEndStrategy, so a
 * view that attaches later gets them again in their original order. sendToWeb and openBrowser use
 * OneExecutionStateStrategy, so they are not repeated once they have been applied.
 */
package com.veltario.spacewebview

import android.content.Intent
import android.net.Uri
import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.core.stuffs.resources.ColorDesc
import com.veltario.spacewebview.actions.SpaceMobileAction
import com.veltario.spacewebview.webviewclient.SpaceJSInterface
import org.json.JSONObject

class `SpaceWebViewView$$State` : MvpViewState<SpaceWebViewView>(), SpaceWebViewView {

    override fun loadUrl(uri: Uri, sessionId: String?) {
        val command = LoadUrlCommand(uri, sessionId)
        // beforeApply runs before the attached-view check, so the command is recorded even when no
        // view exists yet.
        mViewCommands.beforeApply(command)

        // With no view attached the method returns here and skips afterApply, so the recorded
        // command waits until a view attaches.
        if (mViews == null || mViews.isEmpty()) return

        for (view in mViews) {
            view.loadUrl(uri, sessionId)
        }

        // afterApply lets the command's strategy finish handling the command once every attached
        // view has run it.
        mViewCommands.afterApply(command)
    }

    /**
     * Holds the page address and session so the same load can be replayed on a view attached
     * later; a null sessionId is passed through unchanged.
     */
    inner class LoadUrlCommand(val uri: Uri, val sessionId: String?) : ViewCommand<SpaceWebViewView>("loadUrl", AddToEndStrategy::class.java) {

        override fun apply(view: SpaceWebViewView) {
            view.loadUrl(uri, sessionId)
        }
    }

    override fun hideLoader() {
        val command = HideLoaderCommand()
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) return

        for (view in mViews) {
            view.hideLoader()
        }

        mViewCommands.afterApply(command)
    }

    /**
     * Replaying the hide lets a newly attached view hide its loader too, unless the page load has
     * not been applied to it yet.
     */
    inner class HideLoaderCommand : ViewCommand<SpaceWebViewView>("hideLoader", AddToEndStrategy::class.java) {

        override fun apply(view: SpaceWebViewView) {
            view.hideLoader()
        }
    }

    override fun setJSInterface(spaceJSInterface: SpaceJSInterface) {
        val command = SetJSInterfaceCommand(spaceJSInterface)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) return

        for (view in mViews) {
            view.setJSInterface(spaceJSInterface)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * Keeping the interface in the buffer lets a recreated view get the same bridge object again
     * when it attaches.
     */
    inner class SetJSInterfaceCommand(val spaceJSInterface: SpaceJSInterface) : ViewCommand<SpaceWebViewView>("setJSInterface", AddToEndStrategy::class.java) {

        override fun apply(view: SpaceWebViewView) {
            view.setJSInterface(spaceJSInterface)
        }
    }

    /**
     * Overrides cannot redeclare a default value, so callers using this class still get the
     * interface's empty-JSONObject default.
     */
    override fun sendToWeb(action: SpaceMobileAction, payload: JSONObject) {
        val command = SendToWebCommand(action, payload)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) return

        for (view in mViews) {
            view.sendToWeb(action, payload)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * Because this is a one-execution command, a message reaches the views attached now, or the
     * first view to attach, and is not sent again after that.
     */
    inner class SendToWebCommand(
        val action: SpaceMobileAction,
        val payload: JSONObject
    ) : ViewCommand<SpaceWebViewView>("sendToWeb", OneExecutionStateStrategy::class.java) {

        override fun apply(view: SpaceWebViewView) {
            view.sendToWeb(action, payload)
        }
    }

    override fun showTopBarOverlay(color: ColorDesc) {
        val command = ShowTopBarOverlayCommand(color)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) return

        for (view in mViews) {
            view.showTopBarOverlay(color)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * Show and hide are both added to the end of the buffer. A show followed by a hide therefore
     * replays in that order, and a newly attached view ends with the overlay hidden.
     */
    inner class ShowTopBarOverlayCommand(val color: ColorDesc) : ViewCommand<SpaceWebViewView>("showTopBarOverlay", AddToEndStrategy::class.java) {

        override fun apply(view: SpaceWebViewView) {
            view.showTopBarOverlay(color)
        }
    }

    override fun hideTopBarOverlay() {
        val command = HideTopBarOverlayCommand()
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) return

        for (view in mViews) {
            view.hideTopBarOverlay()
        }

        mViewCommands.afterApply(command)
    }

    inner class HideTopBarOverlayCommand : ViewCommand<SpaceWebViewView>("hideTopBarOverlay", AddToEndStrategy::class.java) {

        override fun apply(view: SpaceWebViewView) {
            view.hideTopBarOverlay()
        }
    }

    override fun openBrowser(browser: Intent) {
        val command = OpenBrowserCommand(browser)
        mViewCommands.beforeApply(command)

        // If no view is attached, the intent stays in the buffer and is started on the next
        // attach.
        if (mViews == null || mViews.isEmpty()) return

        for (view in mViews) {
            view.openBrowser(browser)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * One-execution: the browser intent runs once and is then dropped, so re-attaching a view
     * does not launch it again.
     */
    inner class OpenBrowserCommand(val browser: Intent) : ViewCommand<SpaceWebViewView>("openBrowser", OneExecutionStateStrategy::class.java) {

        override fun apply(view: SpaceWebViewView) {
            view.openBrowser(browser)
        }
    }
}
