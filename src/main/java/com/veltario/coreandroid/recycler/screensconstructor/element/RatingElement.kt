/*
 * Screen element holding an optional numeric rating; key and rating both default to null.
 */
package com.veltario.coreandroid.recycler.screensconstructor.element

import com.veltario.coreandroid.recycler.screensconstructor.ScreenElement
import com.veltario.coreandroid.recycler.screensconstructor.ScreenElementKey

data class RatingElement(
    override val key: ScreenElementKey? = null,
    val rating: Float? = null
) : ScreenElement
