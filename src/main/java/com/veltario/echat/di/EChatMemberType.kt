/*
 * Qualifier annotation that names the viewer's member type binding.
 */
package com.veltario.echat.di

import javax.inject.Qualifier

@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class EChatMemberType
