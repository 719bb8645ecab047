/*
 * Qualifier for the TypeAd binding, retained at runtime for reflection.
 */
package com.veltario.objectsui.di

import javax.inject.Qualifier

@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class TypeAd
