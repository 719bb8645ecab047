/*
 * Maps an address component into a district-type search item, keeping its id and showing its name
 * as the item text.
 */
package com.veltario.filter.space.business.generalsearch.providers

import com.veltario.filter.space.business.generalsearch.GeneralSearchItem
import com.veltario.filter.space.business.generalsearch.GeneralSearchItemType
import com.veltario.models.data.address.components.AddressComponent

internal fun DistrictItemMapper(it: AddressComponent): GeneralSearchItem {
    return GeneralSearchItem(GeneralSearchItemType.DISTRICT, it.id, it.name)
}
