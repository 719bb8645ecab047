/*
 * Qualifier keeping the NewcomplexRealtorId binding apart from similar values.
 */
package com.veltario.objectsui.di

import javax.inject.Qualifier

@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class NewcomplexRealtorId
