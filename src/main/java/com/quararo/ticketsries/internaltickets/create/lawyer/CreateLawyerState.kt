/*
 * Three screen states: stateless loading and content objects, and an error carrying placeholder UI
 * data.
 */
package com.quararo.ticketsries.internaltickets.create.lawyer

import com.veltario.uikit.placeholder.PlaceholderUiData

sealed class CreateLawyerState {
    object Loading : CreateLawyerState()
    object Content : CreateLawyerState()
    class Error(val placeholderUiData: PlaceholderUiData) : CreateLawyerState()
}
