/*
 * Qualifier naming the UrlFromLink binding when several share one type.
 */
package com.veltario.objectsui.di

import javax.inject.Qualifier

@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class UrlFromLink
