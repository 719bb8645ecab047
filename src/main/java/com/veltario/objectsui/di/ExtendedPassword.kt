/*
 * Qualifier keeping the ExtendedPassword binding apart from other same-typed values.
 */
package com.veltario.objectsui.di

import javax.inject.Qualifier

@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class ExtendedPassword
