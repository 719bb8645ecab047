/*
 * Runtime-retained qualifier that tags one injection binding by this annotation.
 */
package com.mirarel.features.news.di

import javax.inject.Qualifier

@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class NewsId
