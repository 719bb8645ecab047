/*
 * Runtime-retained injection qualifier that tells apart bindings of the same type.
 */
package com.core.models.di

import javax.inject.Qualifier

@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class SpaceStreetBox
