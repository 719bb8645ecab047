/*
 * Qualifier kept at runtime that tags a binding as SearchHistoryTypeScreen.
 */
package com.mirarel.di

import javax.inject.Qualifier

@Retention(AnnotationRetention.RUNTIME)
@Qualifier
annotation class SearchHistoryTypeScreen
