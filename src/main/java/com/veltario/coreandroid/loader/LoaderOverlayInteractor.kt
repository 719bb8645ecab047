/*
 * Opens and closes the overlay dialog through the router and keeps its current text in two relays.
 * Callers open the overlay with startLoading, update it with nextMessage and nextSubmessage, and
 * close it with finishLoading. Presenters read the latest values through messages and submessages.
 */
package com.veltario.coreandroid.loader

import androidx.annotation.StringRes
import com.core.stuffs.resources.ResourceManager
import com.core.stuffs.string.empty
import com.veltario.client.smartnavigation.android.dialog.DialogRouter
import com.veltario.uikit.lottie.LottieAnim
import com.jakewharton.rxrelay2.BehaviorRelay
import io.reactivex.Observable
import javax.inject.Singleton

@Singleton
class LoaderOverlayInteractor(
    private val dialogRouter: DialogRouter,
    private val resourceManager: ResourceManager
) {

    /**
     * A BehaviorRelay hands its latest value to each new subscriber, so a presenter that
     * subscribes after startLoading still receives the message.
     */
    private val messages = BehaviorRelay.create<LoaderOverlayState>()
    private val submessages = BehaviorRelay.create<String>()

    fun startLoading(message: String = String.empty()) {
        dialogRouter.forward(LoaderOverlayScreen)
        nextMessage(message)
    }

    fun startLoading(@StringRes messageRes: Int) {
        dialogRouter.forward(LoaderOverlayScreen)
        nextMessage(messageRes)
    }

    fun nextMessage(message: String) {
        messages.accept(LoaderOverlayState(message, null))
    }

    fun nextMessage(@StringRes messageRes: Int? = null, state: LottieAnim? = null) {
        // A null resource id gives an empty message. For example, nextMessage(state = anim) shows
        // only the animation.
        val message = messageRes?.let { resourceManager.getString(it) }.orEmpty()
        messages.accept(LoaderOverlayState(message, state))
    }

    fun nextSubmessage(submessage: String) {
        submessages.accept(submessage)
    }

    /**
     * Pushing empty values after exit resets both relays, so the next overlay does not first show
     * the old text; startLoading itself never clears the submessage.
     */
    fun finishLoading() {
        dialogRouter.exit()
        nextMessage(String.empty())
        nextSubmessage(String.empty())
    }

    fun messages(): Observable<LoaderOverlayState> = messages.hide()

    fun submessages(): Observable<String> = submessages.hide()
}
