/*
 * Maps a catalog street into a street-type search item, using its title as the main text and its
 * city name as the second text.
 */
package com.veltario.filter.space.business.generalsearch.providers

import com.veltario.filter.space.business.generalsearch.GeneralSearchItem
import com.veltario.filter.space.business.generalsearch.GeneralSearchItemType
import com.veltario.models.data.address.street.Street

internal fun StreetItemMapper(it: Street): GeneralSearchItem {
    return GeneralSearchItem(
        type = GeneralSearchItemType.STREET,
        id = it.id,
        firstText = it.title,
        secondText = it.cityName
    )
}
