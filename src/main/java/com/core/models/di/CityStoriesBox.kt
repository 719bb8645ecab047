/*
 * Qualifier annotation, runtime-retained, matched between a binding and its injection sites.
 */
package com.core.models.di

import javax.inject.Qualifier
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class CityStoriesBox
