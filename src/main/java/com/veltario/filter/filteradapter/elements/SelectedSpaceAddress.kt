package com.veltario.filter.filteradapter.elements

import com.veltario.models.data.address.SpaceAddress

/**
 * The address chosen in the space search filter.
 */
data class SelectedSpaceAddress(val address: SpaceAddress) : DoubleLineFilterElementParam()
