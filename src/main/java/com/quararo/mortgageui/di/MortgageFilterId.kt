/*
 * Runtime qualifier for the wrapped id the calculator uses to load its filter.
 */
package com.quararo.mortgageui.di

import javax.inject.Qualifier

@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class MortgageFilterId
