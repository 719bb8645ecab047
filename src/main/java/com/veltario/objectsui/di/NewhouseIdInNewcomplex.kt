/*
 * Qualifier for the NewhouseIdInNewcomplex binding among same-typed values.
 */
package com.veltario.objectsui.di

import javax.inject.Qualifier

@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class NewhouseIdInNewcomplex
