/*
 * Checks whether a task list holds any client-type or object-type task; an empty list gives false
 * for both.
 */
@file:JvmName("InternalTaskKt")

package com.veltario.models.data.internaltickets

import com.veltario.models.mnemonic.internaltickets.InternalTaskType

fun List<InternalTask>.hasClientTasks(): Boolean = any { it.type in InternalTaskType.clientTaskTypes }
fun List<InternalTask>.hasObjectTasks(): Boolean = any { it.type in InternalTaskType.objectTaskTypes }
