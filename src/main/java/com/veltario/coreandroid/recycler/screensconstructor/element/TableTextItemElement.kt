/*
 * Describes one two-column table row with two texts, each with its own style resource, and an
 * optional colour for the second text.
 */
package com.veltario.coreandroid.recycler.screensconstructor.element

import android.view.Gravity
import androidx.annotation.StyleRes
import com.core.stuffs.resources.ColorDesc
import com.veltario.coreandroid.recycler.screensconstructor.ScreenElement
import com.veltario.coreandroid.recycler.screensconstructor.ScreenElementKey

/**
 * Both style resources have no default and must be passed; only the second text takes a gravity,
 * which defaults to Gravity.START.
 */
data class TableTextItemElement(
    override val key: ScreenElementKey? = null,
    val firstText: CharSequence,
    val secondText: CharSequence,
    val secondTextColor: ColorDesc? = null,
    @StyleRes val firstTextStyleRes: Int,
    @StyleRes val secondTextStyleRes: Int,
    val secondTextGravity: Int = Gravity.START
) : ScreenElement
