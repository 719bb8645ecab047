/*
 * Holds one address: a required city, with street, house and building details all optional.
 */
package com.core.models.data.address

import com.core.models.data.city.City
import com.core.models.data.street.Street

data class SingleAddress(
    val city: City,
    val street: Street? = null,
    val houseNumber: String? = null,
    val houseChar: String? = null,
    val corpus: Int? = null,
    val building: Int? = null
)
