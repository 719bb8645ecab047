/*
 * Qualifier annotation that distinguishes the chat module's own Http binding.
 */
package com.veltario.echat.di

import javax.inject.Qualifier

@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class EChatHttp
