/*
 * Qualifier annotation, kept at runtime, that tells apart same-typed injection bindings.
 */
package com.core.models.di

import javax.inject.Qualifier
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class AdsBox
