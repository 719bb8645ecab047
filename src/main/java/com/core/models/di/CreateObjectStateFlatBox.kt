/*
 * Runtime-visible qualifier pairing a provided binding with its matching injection points.
 */
package com.core.models.di

import javax.inject.Qualifier
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class CreateObjectStateFlatBox
