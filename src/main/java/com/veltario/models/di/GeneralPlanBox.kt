/*
 * Injection qualifier that selects this binding over other same-typed bindings.
 */
package com.veltario.models.di

import javax.inject.Qualifier

@Qualifier
annotation class GeneralPlanBox
