/*
 * Qualifier for the FromSharing binding among values of its type.
 */
package com.veltario.objectsui.di

import javax.inject.Qualifier

@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class FromSharing
