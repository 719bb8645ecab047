/*
 * Qualifier retained at runtime that keeps same-typed bindings from clashing in injection.
 */
package com.core.models.di

import javax.inject.Qualifier
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class CottageVillageQueuesBox
