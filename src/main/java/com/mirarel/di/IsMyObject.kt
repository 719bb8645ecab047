/*
 * Qualifier kept at runtime that marks a binding as IsMyObject.
 */
package com.mirarel.di

import javax.inject.Qualifier

@Retention(AnnotationRetention.RUNTIME)
@Qualifier
annotation class IsMyObject
