/*
 * Runtime-retained qualifier that separates the IsFromRecommendations binding from others.
 */
package com.mirarel.di

import javax.inject.Qualifier

@Retention(AnnotationRetention.RUNTIME)
@Qualifier
annotation class IsFromRecommendations
