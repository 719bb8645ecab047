/*
 * Qualifier picking the ShouldDisplayNewComplex binding; readable at runtime by reflection.
 */
package com.veltario.objectsui.di

import javax.inject.Qualifier

@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class ShouldDisplayNewComplex
