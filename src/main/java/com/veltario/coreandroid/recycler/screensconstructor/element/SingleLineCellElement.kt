/*
 * Screen element for a single-line cell whose text comes as a CharSequence or string resource,
 * with styling and flags.
 */
package com.veltario.coreandroid.recycler.screensconstructor.element

import com.core.stuffs.resources.ColorDesc
import com.veltario.coreandroid.R
import com.veltario.coreandroid.recycler.screensconstructor.ScreenElement
import com.veltario.coreandroid.recycler.screensconstructor.ScreenElementKey

/**
 * afterTextDrawable and isRequired are private, so callers can set them but not read them;
 * textStyleRes defaults to R.style.Subhead.
 */
data class SingleLineCellElement(
    override val key : ScreenElementKey? = null,
    val id: Long? = null,
    val text : CharSequence? = null,
    val textRes : Int? = null,
    val metaTextRes : Int? = null,
    val textStyleRes : Int = R.style.Subhead,
    val textColor : ColorDesc? = null,
    private val afterTextDrawable : Int? = null,
    val beforeTextDrawable : Int? = null,
    private val isRequired : Boolean = false,
    val iconTintRes : ColorDesc? = null,
    val isClickable : Boolean = false,
    val isCopied : Boolean = false
) : ScreenElement
