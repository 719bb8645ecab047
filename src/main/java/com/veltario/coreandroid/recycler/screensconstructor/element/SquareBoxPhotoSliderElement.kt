/*
 * Immutable description of a photo slider row: a list of image URIs, optional per-image
 * SquareBoxState values, top padding, border flag and optional photo size.
 */
package com.veltario.coreandroid.recycler.screensconstructor.element

import android.net.Uri
import androidx.annotation.DimenRes
import com.veltario.coreandroid.R
import com.veltario.coreandroid.recycler.screensconstructor.ScreenElement
import com.veltario.coreandroid.recycler.screensconstructor.ScreenElementKey
import com.veltario.uikit.image.square.SquareBoxState

/**
 * As a data class it compares by all fields, so equal image lists and settings make equal
 * elements; paddingTop defaults to spacing_empty.
 */
data class SquareBoxPhotoSliderElement(
    override val key: ScreenElementKey? = null,
    val images: List<Uri>,
    val imagesStates: List<SquareBoxState>? = null,
    @DimenRes
    val paddingTop: Int = R.dimen.spacing_empty,
    val withBorders: Boolean = false,
    val photoSize: Int? = null
) : ScreenElement
