/*
 * Qualifier retained at runtime, selecting one among several same-typed injected bindings.
 */
package com.core.models.di

import javax.inject.Qualifier
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class CurrencySpaceBox
