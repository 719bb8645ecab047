/*
 * A banner screen element with optional primary and secondary text plus background and text
 * colors. Every field defaults to null.
 */
package com.veltario.coreandroid.recycler.screensconstructor.element

import com.core.stuffs.resources.ColorDesc
import com.veltario.coreandroid.recycler.screensconstructor.ScreenElement
import com.veltario.coreandroid.recycler.screensconstructor.ScreenElementKey

data class EditableBannerElement(
    override val key: ScreenElementKey? = null,
    val primaryText: CharSequence? = null,
    val secondaryText: CharSequence? = null,
    val backgroundColor: ColorDesc? = null,
    val textColor: ColorDesc? = null,
) : ScreenElement
