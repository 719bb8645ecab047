/*
 * Qualifier kept at runtime that marks a binding as IsSearches.
 */
package com.mirarel.di

import javax.inject.Qualifier

@Retention(AnnotationRetention.RUNTIME)
@Qualifier
annotation class IsSearches
