/*
 * Marks the LockedIds binding among bindings that share its type.
 */
package com.veltario.objectsui.di

import javax.inject.Qualifier

@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class LockedIds
