/*
 * Qualifier tag used to select a specific binding when injecting dependencies.
 */
package com.veltario.models.di

import javax.inject.Qualifier

@Qualifier
annotation class AgencyBox
