package com.veltario.filter.filteradapter.elements

import com.core.models.space.mnemonics.SpaceMnemonic

/**
 * The chosen space mnemonics of a two-line field; the row shows the one name or how many.
 */
data class SpaceValue(val values: List<SpaceMnemonic>) : DoubleLineFilterElementParam()
