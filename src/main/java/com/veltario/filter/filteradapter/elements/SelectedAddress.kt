package com.veltario.filter.filteradapter.elements

import com.core.models.data.filter.Address

/**
 * The address chosen in the old search filter.
 */
data class SelectedAddress(val address: Address) : DoubleLineFilterElementParam()
