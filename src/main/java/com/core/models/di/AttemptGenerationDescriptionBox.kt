/*
 * Runtime qualifier annotation; an unannotated request of the same type won't match it.
 */
package com.core.models.di

import javax.inject.Qualifier
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class AttemptGenerationDescriptionBox
