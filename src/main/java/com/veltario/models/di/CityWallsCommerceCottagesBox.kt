/*
 * Qualifier annotation that separates this binding from others of its type.
 */
package com.veltario.models.di

import javax.inject.Qualifier

@Qualifier
annotation class CityWallsCommerceCottagesBox
