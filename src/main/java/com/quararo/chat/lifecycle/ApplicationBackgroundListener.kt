/*
 * Invokes a replaceable callback on each ON_STOP event of the lifecycle it observes.
 */
package com.quararo.chat.lifecycle

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent

class ApplicationBackgroundListener(private var onBackground: () -> Unit) : LifecycleObserver {

    /**
     * Replaces the callback; later ON_STOP events call only the new one.
     */
    fun setOnBackground(callback: () -> Unit) {
        onBackground = callback
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onStop() {
        onBackground()
    }
}
