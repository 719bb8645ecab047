/*
 * Runtime qualifier for the wrapped starting monthly payment that the economy calculator receives.
 */
package com.quararo.mortgageui.di

import javax.inject.Qualifier

@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class EconomyCalculatorPayment
