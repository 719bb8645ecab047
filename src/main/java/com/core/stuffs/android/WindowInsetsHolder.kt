/*
 * Holds the latest insets pushed through newInsets and replays them to each new observer.
 */
package com.core.stuffs.android

import android.graphics.Rect
import com.jakewharton.rxrelay2.BehaviorRelay
import io.reactivex.Observable

object WindowInsetsHolder {
    private val rect = BehaviorRelay.create<Rect>()

    fun observe(): Observable<Rect> = rect.hide()

    fun newInsets(insets: Rect) {
        rect.accept(insets)
    }
}
