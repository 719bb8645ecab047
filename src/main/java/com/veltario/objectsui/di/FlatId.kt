/*
 * Marks the FlatId binding; runtime retention lets injectors read it.
 */
package com.veltario.objectsui.di

import javax.inject.Qualifier

@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class FlatId
