/*
 * Qualifier marking the injected Box that stores ObjectStoriesEntity records.
 */
package com.veltario.models.di

import javax.inject.Qualifier

@Qualifier
annotation class ObjectStoriesSpaceBox
