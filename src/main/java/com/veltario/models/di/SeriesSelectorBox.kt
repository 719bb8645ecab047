/*
 * Qualifier marking the injected Box that stores SeriesSelectorEntity records.
 */
package com.veltario.models.di

import javax.inject.Qualifier

@Qualifier
annotation class SeriesSelectorBox
