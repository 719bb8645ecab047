/*
 * Maps an optional address component to its name, returning null for a null component.
 */
package com.quararo.ticketsries.edit

import com.veltario.models.data.address.components.AddressComponent

internal object DistrictTitleSelector : (AddressComponent?) -> String? {
    override fun invoke(component: AddressComponent?): String? = component?.name
}
