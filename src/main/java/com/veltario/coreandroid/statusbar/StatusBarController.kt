package com.veltario.coreandroid.statusbar

import android.content.res.Resources
import com.core.stuffs.resources.ColorDesc
import com.jakewharton.rxrelay2.BehaviorRelay
import io.reactivex.Observable

/**
 * The status bar's look for the whole app: screens ask for a colour or for it to be shown or hidden,
 * and the root activity applies each new [Configuration] that [observe] gives.
 */
object StatusBarController {

    data class Configuration(
        val height: Int,
        val colorDesc: ColorDesc,
        val visible: Boolean
    )

    /** The status bar's height in pixels, from the system resources (0 where it has none). */
    @get:JvmName("statusBarHeight")
    val height: Int
        get() {
            val resources = Resources.getSystem()
            val id = resources.getIdentifier("status_bar_height", "dimen", "android")
            return if (id > 0) resources.getDimensionPixelSize(id) else 0
        }

    private val relay = BehaviorRelay.createDefault(Configuration(height, ColorDesc.bgCanvas, true))

    fun getHeight(): Int = height

    fun observe(): Observable<Configuration> = relay.distinctUntilChanged()

    fun newColor(colorDesc: ColorDesc) {
        relay.accept(relay.value!!.copy(height = height, colorDesc = colorDesc))
    }

    fun newVisibility(visibility: Boolean) {
        relay.accept(relay.value!!.copy(height = height, visible = visibility))
    }
}
