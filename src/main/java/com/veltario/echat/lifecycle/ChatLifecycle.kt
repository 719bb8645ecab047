/*
 * Turns the owner's pause and resume events into a Boolean stream that starts false and replays
 * the latest foreground state to each new subscriber; observe hands it out read-only.
 */
package com.veltario.echat.lifecycle

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject

/**
 * Слушаем жизненный цикл.
 */
class ChatLifecycle: LifecycleObserver {

    private val isForeground = BehaviorSubject.createDefault(false)

    fun observe(): Observable<Boolean> = isForeground.hide()

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun onPause() {
        isForeground.onNext(false)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onResume() {
        isForeground.onNext(true)
    }

}
