/*
 * Runtime-retained qualifier annotation distinguishing this injected binding from others of its
 * type.
 */
package com.quararo.mortgageui.di

import javax.inject.Qualifier

@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class MortgageStatus
