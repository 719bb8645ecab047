/*
 * Runtime-retained qualifier annotation that selects its own binding among same-typed injectable
 * values.
 */
package com.quararo.documentscanner.di

import javax.inject.Qualifier
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class IsPassport
