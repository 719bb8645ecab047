/*
 * Holds a checkbox title resource and checked state; key has no default, so callers must pass it,
 * even as null.
 */
package com.veltario.coreandroid.recycler.screensconstructor.element

import com.veltario.coreandroid.recycler.screensconstructor.ScreenElement
import com.veltario.coreandroid.recycler.screensconstructor.ScreenElementKey

class CheckBoxElement(
    val titleRes: Int,
    val isChecked: Boolean,
    override val key: ScreenElementKey?
) : ScreenElement
