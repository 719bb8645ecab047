/*
 * Qualifier marking the injected Box that stores NewsSpaceEntity records.
 */
package com.veltario.models.di

import javax.inject.Qualifier

@Qualifier
annotation class NewsSpaceBox
