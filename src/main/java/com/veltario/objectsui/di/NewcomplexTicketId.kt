/*
 * Marks the NewcomplexTicketId binding so the injector supplies that one.
 */
package com.veltario.objectsui.di

import javax.inject.Qualifier

@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class NewcomplexTicketId
