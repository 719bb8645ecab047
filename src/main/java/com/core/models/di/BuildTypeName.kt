/*
 * Qualifier distinguishing same-typed bindings, retained so reflection can read it at runtime.
 */
package com.core.models.di

import javax.inject.Qualifier
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

@Retention(AnnotationRetention.RUNTIME)
@Qualifier
annotation class BuildTypeName
