/*
 * Ties socket connections to the observed lifecycle: pausing disconnects all OmniChatInteractor
 * connections and resuming connects them again.
 */
package com.quararo.chat.lifecycle

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent

import com.quararo.chat.omnichat.OmniChatInteractor

class SocketLifecycle(
    private val omniChatInteractor: OmniChatInteractor
) : LifecycleObserver {

    /**
     * Runs on every pause, so connections do not stay open while the owner is not resumed.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun onPause() {
        omniChatInteractor.disconnectAll()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onResume() {
        omniChatInteractor.connectAll()
    }

}
