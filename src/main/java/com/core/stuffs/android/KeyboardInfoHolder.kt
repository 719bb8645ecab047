/*
 * Maps each window insets update to a keyboard flag, open whenever the bottom inset is nonzero.
 */
package com.core.stuffs.android

import com.core.stuffs.io.reactivex.subscribeBy
import com.jakewharton.rxrelay2.BehaviorRelay
import io.reactivex.Observable

object KeyboardInfoHolder {
    private val info = BehaviorRelay.create<Info>()

    fun observe(): Observable<Info> = info.hide()

    /**
     * Returns false until the first insets arrive, since the relay starts empty.
     */
    fun isKeyboardOpen(): Boolean = info.value?.isOpen ?: false

    init {
        WindowInsetsHolder.observe()
            .map { r -> Info(isOpen = r.bottom != 0) }
            .subscribeBy(onNext = info::accept)
    }

    data class Info(
        val isOpen: Boolean
    )
}
