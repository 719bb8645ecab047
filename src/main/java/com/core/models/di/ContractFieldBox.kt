/*
 * Runtime-retained qualifier letting several same-typed bindings coexist without conflict.
 */
package com.core.models.di

import javax.inject.Qualifier
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class ContractFieldBox
