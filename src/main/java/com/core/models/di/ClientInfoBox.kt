/*
 * Runtime qualifier separating this binding from any other binding of the same type.
 */
package com.core.models.di

import javax.inject.Qualifier
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class ClientInfoBox
