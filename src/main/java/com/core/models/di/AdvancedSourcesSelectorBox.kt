/*
 * Runtime-retained qualifier; binding and injection site must both carry it to match.
 */
package com.core.models.di

import javax.inject.Qualifier
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class AdvancedSourcesSelectorBox
