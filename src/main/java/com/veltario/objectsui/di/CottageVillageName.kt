/*
 * Qualifier that separates the CottageVillageName binding from similar values.
 */
package com.veltario.objectsui.di

import javax.inject.Qualifier

@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class CottageVillageName
