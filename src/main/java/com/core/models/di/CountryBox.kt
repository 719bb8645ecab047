/*
 * Runtime-visible qualifier that injection matches together with the requested type.
 */
package com.core.models.di

import javax.inject.Qualifier
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class CountryBox
