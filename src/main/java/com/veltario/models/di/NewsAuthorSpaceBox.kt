/*
 * Qualifier marking the injected Box that stores NewsAuthorSpaceEntity records.
 */
package com.veltario.models.di

import javax.inject.Qualifier

@Qualifier
annotation class NewsAuthorSpaceBox
