/*
 * Maps an optional street to its title, returning null for a null street.
 */
package com.quararo.ticketsries.edit

import com.veltario.models.data.address.street.Street

internal object StreetTitleSelector : (Street?) -> String? {
    override fun invoke(street: Street?): String? = street?.title
}
