/*
 * Qualifier tag that separates this binding from others of the same type.
 */
package com.veltario.models.di

import javax.inject.Qualifier

@Qualifier
annotation class FlatsListBox
