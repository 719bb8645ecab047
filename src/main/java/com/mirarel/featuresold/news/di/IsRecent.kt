/*
 * Runtime-retained qualifier that names the injected recent-news flag binding.
 */
package com.mirarel.featuresold.news.di

import javax.inject.Qualifier

@Retention(AnnotationRetention.RUNTIME)
@Qualifier
annotation class IsRecent
