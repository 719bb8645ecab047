/*
 * Qualifier marking the injected Box that stores StoryEntity records.
 */
package com.veltario.models.di

import javax.inject.Qualifier

@Qualifier
annotation class StoriesBox
