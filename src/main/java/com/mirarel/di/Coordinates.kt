/*
 * Runtime-retained qualifier that tags an injected value as Coordinates.
 */
package com.mirarel.di

import javax.inject.Qualifier

@Retention(AnnotationRetention.RUNTIME)
@Qualifier
annotation class Coordinates
