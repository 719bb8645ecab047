/*
 * Runtime-retained injection qualifier that separates the event type id binding from other
 * bindings of the same type.
 */
package com.quararo.calendar.di

import javax.inject.Qualifier
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

@Qualifier
@Retention(AnnotationRetention.RUNTIME)
internal annotation class EventTypeId
