/*
 * Qualifier annotation that names the chat application token string binding.
 */
package com.veltario.echat.di

import javax.inject.Qualifier

@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class EChatAppTokenValue
