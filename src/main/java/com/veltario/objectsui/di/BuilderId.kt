/*
 * Marks the BuilderId binding; runtime retention keeps it readable through reflection.
 */
package com.veltario.objectsui.di

import javax.inject.Qualifier

@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class BuilderId
