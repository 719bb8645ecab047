/*
 * One estate list action recording that the create-demand training was shown, with no event name.
 */
package com.veltario.models.data.screenaction.actions

import com.veltario.models.data.screenaction.ActionType

enum class EstateListActionType(override val key: String, override val eventName: String? = null) : ActionType {
    SHOWED_TRAINING_CREATE_DEMAND("showed_training_create_demand"),
}
