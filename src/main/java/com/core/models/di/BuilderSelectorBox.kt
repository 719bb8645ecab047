/*
 * Runtime-retained qualifier; provider and consumer must both be annotated to pair up.
 */
package com.core.models.di

import javax.inject.Qualifier
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class BuilderSelectorBox
