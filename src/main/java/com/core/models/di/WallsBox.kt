/*
 * A runtime-retained injection qualifier that separates bindings sharing one type.
 */
package com.core.models.di

import javax.inject.Qualifier

@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class WallsBox
