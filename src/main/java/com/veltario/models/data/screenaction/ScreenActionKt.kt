@file:JvmName("ScreenActionKt")

package com.veltario.models.data.screenaction

import com.core.stuffs.numbers.orZero

// Count of the first action with the given type's key, or 0 if there is none.
fun List<ScreenAction>.findCountForType(type: ActionType) =
    find { it.typeKey == type.key }?.count.orZero()
