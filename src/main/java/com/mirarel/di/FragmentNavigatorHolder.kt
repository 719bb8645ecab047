/*
 * Qualifier kept at runtime that tags a binding as FragmentNavigatorHolder.
 */
package com.mirarel.di

import javax.inject.Qualifier

@Retention(AnnotationRetention.RUNTIME)
@Qualifier
annotation class FragmentNavigatorHolder
