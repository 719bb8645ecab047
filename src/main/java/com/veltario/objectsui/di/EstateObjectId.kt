/*
 * Qualifier for the EstateObjectId binding, retained at runtime for reflection.
 */
package com.veltario.objectsui.di

import javax.inject.Qualifier

@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class EstateObjectId
