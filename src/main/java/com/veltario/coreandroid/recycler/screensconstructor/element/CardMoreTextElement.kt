/*
 * Screen element for a text card that can collapse, and it starts collapsed by default. Its title
 * can be given as text or as a resource id. As a plain class rather than a data class, it compares
 * by reference.
 */
package com.veltario.coreandroid.recycler.screensconstructor.element

import com.veltario.coreandroid.recycler.screensconstructor.ScreenElement
import com.veltario.coreandroid.recycler.screensconstructor.ScreenElementKey

class CardMoreTextElement(
    override val key: ScreenElementKey? = null,
    val title: CharSequence? = null,
    val titleRes: Int? = null,
    val description: String? = null,
    val isCollapsed: Boolean = true,
    val collapsingIsEnabled: Boolean = true,
    val state: CardMoreTextState = CardMoreTextState.NORMAL,
    val marginTop: Int? = null
) : ScreenElement
