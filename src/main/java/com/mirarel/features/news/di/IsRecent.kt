package com.mirarel.features.news.di

import javax.inject.Qualifier

/**
 * Qualifier for the is-recent flag bound in a [toothpick.config.Module].
 * */
@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class IsRecent
