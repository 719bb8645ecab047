/*
 * Qualifier annotation kept at runtime, separating this binding from same-typed ones.
 */
package com.core.models.di

import javax.inject.Qualifier
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class CountrySpaceBox
