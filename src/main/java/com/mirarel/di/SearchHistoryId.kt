/*
 * Qualifier kept at runtime that tags a binding as SearchHistoryId.
 */
package com.mirarel.di

import javax.inject.Qualifier

@Retention(AnnotationRetention.RUNTIME)
@Qualifier
annotation class SearchHistoryId
