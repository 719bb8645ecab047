/*
 * Qualifier annotation that picks out one injected binding among same-typed values.
 */
package com.veltario.objectsui.di

import javax.inject.Qualifier

@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class AdsId
