/*
 * One estate screen action recording that the training object stories were shown, with no event
 * name.
 */
package com.veltario.models.data.screenaction.actions

import com.veltario.models.data.screenaction.ActionType

enum class EstateActionType(override val key: String, override val eventName: String? = null) : ActionType {
    SHOWED_TRAINING_OBJECT_STORIES("showed_training_object_stories"),
}
