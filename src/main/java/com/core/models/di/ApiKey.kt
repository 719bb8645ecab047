/*
 * Qualifier keeping same-typed bindings apart; runtime retention lets reflective injectors read
 * it.
 */
package com.core.models.di

import javax.inject.Qualifier
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

@Retention(AnnotationRetention.RUNTIME)
@Qualifier
annotation class ApiKey
