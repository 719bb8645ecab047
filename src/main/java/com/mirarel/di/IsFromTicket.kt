/*
 * Runtime-retained qualifier that separates the IsFromTicket binding from others.
 */
package com.mirarel.di

import javax.inject.Qualifier

@Retention(AnnotationRetention.RUNTIME)
@Qualifier
annotation class IsFromTicket
