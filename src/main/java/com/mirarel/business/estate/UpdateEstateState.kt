/*
 * Holds either no estate yet or one loaded Content; Empty never matches an estate id.
 */
package com.mirarel.business.estate

import com.core.models.data.estate.Estate

sealed class UpdateEstateState {

    fun isEqualToEstateId(objectId: Long): Boolean = this is Content && objectId == estate.id

    object Empty : UpdateEstateState()
    class Content(val estate: Estate) : UpdateEstateState()
}
