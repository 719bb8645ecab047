/*
 * Qualifier naming the BuilderTitle binding when several share one type.
 */
package com.veltario.objectsui.di

import javax.inject.Qualifier

@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class BuilderTitle
