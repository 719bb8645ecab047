/*
 * Qualifier annotation that keeps this binding distinct from other same-typed bindings.
 */
package com.veltario.models.di

import javax.inject.Qualifier

@Qualifier
annotation class CreateObjectStateBox
