/*
 * Qualifier annotation that names the chat API host string binding.
 */
package com.veltario.echat.di

import javax.inject.Qualifier

@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class EChatApiHost
