/*
 * A screen element whose key, title string resource, single-line flag and checked flag are all
 * mutable and set after construction.
 */
package com.veltario.coreandroid.recycler.screensconstructor.element

import androidx.annotation.StringRes
import com.veltario.coreandroid.recycler.screensconstructor.ScreenElement
import com.veltario.coreandroid.recycler.screensconstructor.ScreenElementKey

class CheckedElementV2 : ScreenElement {

    override var key: ScreenElementKey? = null
    /**
     * Defaults to 0 until a string resource id is assigned.
     */
    @StringRes
    var titleRes = 0
    var isSingleLineTitle = false
    var isChecked = false
}
