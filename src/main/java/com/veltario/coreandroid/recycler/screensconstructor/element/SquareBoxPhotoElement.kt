/*
 * Describes one square photo tile of a constructed screen as immutable data implementing
 * ScreenElement, with selection, border, counter and tag options typed by the uikit square box
 * classes.
 */
package com.veltario.coreandroid.recycler.screensconstructor.element

import android.net.Uri
import androidx.annotation.DimenRes
import androidx.annotation.StyleRes
import com.core.stuffs.resources.ColorDesc
import com.veltario.coreandroid.R
import com.veltario.coreandroid.recycler.screensconstructor.ScreenElement
import com.veltario.coreandroid.recycler.screensconstructor.ScreenElementKey
import com.veltario.uikit.image.square.BorderStyle
import com.veltario.uikit.image.square.SquareBoxState

/**
 * uri is the only parameter without a default, so every tile must name its image. The flags
 * default to false, the border style to BorderStyle.GREY, the state to SquareBoxState.USUAL and
 * the tag style to R.style.Tag_Main. Padding is given as dimension resources: end defaults to
 * spacing_m, while start and bottom default to spacing_empty.
 */
data class SquareBoxPhotoElement(
    override val key: ScreenElementKey? = null,
    val id: Long? = null,
    val uri: Uri,
    val position: Int? = null,
    val isSelected: Boolean = false,
    val selectionToggled: Boolean = false,
    val selectionTagged: Boolean = false,
    val borderIsVisible: Boolean = false,
    val counterIsVisible: Boolean = false,
    val borderStyle: BorderStyle = BorderStyle.GREY,
    val backgroundColor: ColorDesc? = null,
    val currentState: SquareBoxState = SquareBoxState.USUAL,
    @StyleRes val tagStyle: Int = R.style.Tag_Main,
    @DimenRes val paddingEnd: Int = R.dimen.spacing_m,
    @DimenRes val paddingBottom: Int = R.dimen.spacing_empty,
    @DimenRes val paddingStart: Int = R.dimen.spacing_empty
) : ScreenElement
