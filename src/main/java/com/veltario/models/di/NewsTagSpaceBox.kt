/*
 * Qualifier marking the injected Box that stores NewsTagSpaceEntity records.
 */
package com.veltario.models.di

import javax.inject.Qualifier

@Qualifier
annotation class NewsTagSpaceBox
