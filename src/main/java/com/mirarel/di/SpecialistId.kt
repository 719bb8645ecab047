/*
 * Qualifier that Toothpick uses, by its full class name, to tell apart bindings of the same type.
 */
package com.mirarel.di

import javax.inject.Qualifier

@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class SpecialistId
