/*
 * Qualifier marking the injected Box that stores StickingDistrictEntity records.
 */
package com.veltario.models.di

import javax.inject.Qualifier

@Qualifier
annotation class StickingDistrictBox
