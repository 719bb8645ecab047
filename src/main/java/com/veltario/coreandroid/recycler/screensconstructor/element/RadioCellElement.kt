/*
 * Holds one row as an immutable ScreenElement value. Only id and firstText are required, and every
 * other field, including key, defaults to null or false.
 */
package com.veltario.coreandroid.recycler.screensconstructor.element

import com.core.stuffs.resources.ColorDesc
import com.veltario.coreandroid.recycler.screensconstructor.ScreenElement
import com.veltario.coreandroid.recycler.screensconstructor.ScreenElementKey
import com.veltario.uikit.controls.ControlState

/**
 * As a data class, its equals and copy still include the private rightText, though callers cannot
 * read it.
 */
data class RadioCellElement(
    val id: Long,
    val firstText: CharSequence,
    val metaText: CharSequence? = null,
    val count: Int? = null,
    val isChecked: Boolean = false,
    val isDisabled: Boolean = false,
    private val rightText: CharSequence? = null,
    val iconRes: Int? = null,
    val controlState: ControlState? = null,
    val iconTintRes: ColorDesc? = null,
    val secondText: CharSequence? = null,
    val metaTextStyle: Int? = null,
    override val key: ScreenElementKey? = null
) : ScreenElement
