/*
 * Qualifier annotation retained at runtime; required on both provider and consumer to match.
 */
package com.core.models.di

import javax.inject.Qualifier
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class CreateObjectStateGarageBox
