/*
 * Holds a garage's third-stage notes and checked flag as an immutable CreateObjectUi value.
 */
package com.quararo.ticketsries.createobjectold.garages.ui

import com.quararo.ticketsries.createobjectold.CreateObjectUi

/**
 * All fields have defaults, so GarageThirdStageUi() is an empty stage.
 */
data class GarageThirdStageUi(
    val description: String? = null,
    val selfNote: String? = null,
    val realtorNote: String? = null,
    val evaluationDate: String? = null,
    val isChecked: Boolean = false,
) : CreateObjectUi
