/*
 * Result of loading a specialist: either an Error holding the failure, or Content.
 */
package com.mirarel.featuresold.speciallist

import com.core.models.data.city.City

sealed class SpecialistState {

    data class Error(val error: Throwable) : SpecialistState()
    data class Content(
        val specialist: SpecialistUi,
        val city: City?,
        val isFavorite: Boolean
    ) : SpecialistState()
}
