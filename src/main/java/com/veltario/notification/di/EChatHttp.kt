/*
 * Qualifier marking the Http binding meant for the EChat client.
 */
package com.veltario.notification.di

import javax.inject.Qualifier

@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class EChatHttp
