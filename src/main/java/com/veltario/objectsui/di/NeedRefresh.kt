/*
 * Qualifier picking the NeedRefresh binding when several values share one type.
 */
package com.veltario.objectsui.di

import javax.inject.Qualifier

@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class NeedRefresh
