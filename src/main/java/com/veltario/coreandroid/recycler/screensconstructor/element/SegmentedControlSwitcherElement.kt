/*
 * Screen element for a segmented control with its segments, optional single or multiple selection,
 * mode and bottom margin.
 */
package com.veltario.coreandroid.recycler.screensconstructor.element

import com.core.stuffs.contorls.BaseSegmentItem
import com.veltario.coreandroid.R
import com.veltario.coreandroid.recycler.screensconstructor.ScreenElement
import com.veltario.coreandroid.recycler.screensconstructor.ScreenElementKey
import com.veltario.uikit.controls.segmented.SegmentsMode

/**
 * marginBottom holds a dimension resource id, defaulting to R.dimen.spacing_h; only items has no
 * default.
 */
data class SegmentedControlSwitcherElement(
    override val key: ScreenElementKey? = null,
    val items: List<BaseSegmentItem>,
    val selectedItem: BaseSegmentItem? = null,
    val selectedItems: List<BaseSegmentItem>? = null,
    val segmentsMode: SegmentsMode? = null,
    val isMultiSelect: Boolean = false,
    val marginBottom: Int = R.dimen.spacing_h
) : ScreenElement
