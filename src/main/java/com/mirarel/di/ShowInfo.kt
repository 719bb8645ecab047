/*
 * Runtime-retained qualifier that separates the ShowInfo binding from others.
 */
package com.mirarel.di

import javax.inject.Qualifier

@Retention(AnnotationRetention.RUNTIME)
@Qualifier
annotation class ShowInfo
