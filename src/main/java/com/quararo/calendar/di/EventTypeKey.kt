/*
 * Runtime-retained injection qualifier that marks the event type key binding among others of its
 * type.
 */
package com.quararo.calendar.di

import javax.inject.Qualifier
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

@Qualifier
@Retention(AnnotationRetention.RUNTIME)
internal annotation class EventTypeKey
