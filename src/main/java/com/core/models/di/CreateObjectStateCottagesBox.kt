/*
 * Qualifier kept at runtime so same-typed bindings can be told apart when injected.
 */
package com.core.models.di

import javax.inject.Qualifier
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class CreateObjectStateCottagesBox
