/*
 * Qualifier separating injected bindings of the same type, kept at runtime.
 */
package com.veltario.coreandroid.di

import javax.inject.Qualifier

@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class SelectedIds()
