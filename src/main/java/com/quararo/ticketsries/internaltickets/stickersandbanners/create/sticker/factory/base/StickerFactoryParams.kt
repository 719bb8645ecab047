/*
 * Groups the task state, the keys of fields with errors, the task options and a resource manager
 * into one holder whose references cannot be reassigned.
 */
package com.quararo.ticketsries.internaltickets.stickersandbanners.create.sticker.factory.base

import com.core.stuffs.resources.ResourceManager
import com.veltario.coreandroid.recycler.screensconstructor.ScreenElementKey
import com.veltario.models.data.internaltickets.stickersandbanners.sticker.create.StickerTaskState

/**
 * A plain class, not a data class, so it gets no generated equals, hashCode, copy or toString.
 */
class StickerFactoryParams(
    val state: StickerTaskState,
    val fieldsWithError: List<ScreenElementKey>,
    val options: StickerTaskOptions,
    val resourceManager: ResourceManager
)
