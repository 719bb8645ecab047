/*
 * Turns a Street into a checkable cell, with the title as first text and the city name as second
 * text, keyed by the street id.
 */
package com.fenritro.spacescreens.address.streets

import com.veltario.coreandroid.recycler.screensconstructor.element.CheckCellElement
import com.veltario.models.data.address.street.Street

internal class StreetCellMapper : (Street) -> Any {

    override fun invoke(street: Street) = CheckCellElement(
        firstText = street.title,
        id = street.id,
        secondText = street.cityName
    )
}
