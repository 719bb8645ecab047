/*
 * Qualifier marking the injected Box that stores StreetEntity records.
 */
package com.veltario.models.di

import javax.inject.Qualifier

@Qualifier
annotation class StreetBox
