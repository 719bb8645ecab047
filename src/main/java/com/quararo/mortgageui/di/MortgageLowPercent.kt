/*
 * Runtime qualifier for the wrapped lowest annual percent used in the calculator's term math.
 */
package com.quararo.mortgageui.di

import javax.inject.Qualifier

@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class MortgageLowPercent
