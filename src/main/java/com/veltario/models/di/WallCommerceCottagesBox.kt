/*
 * Qualifier marking the injected Box that stores WallCommerceCottagesEntity records.
 */
package com.veltario.models.di

import javax.inject.Qualifier

@Qualifier
annotation class WallCommerceCottagesBox
