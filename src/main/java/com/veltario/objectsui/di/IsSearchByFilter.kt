/*
 * Qualifier for the IsSearchByFilter binding, readable through reflection at runtime.
 */
package com.veltario.objectsui.di

import javax.inject.Qualifier

@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class IsSearchByFilter
