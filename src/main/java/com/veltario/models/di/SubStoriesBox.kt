/*
 * Qualifier marking the injected Box that stores SubStoryEntity records.
 */
package com.veltario.models.di

import javax.inject.Qualifier

@Qualifier
annotation class SubStoriesBox
