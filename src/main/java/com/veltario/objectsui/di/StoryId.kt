/*
 * Tags the StoryId binding so injection supplies that exact value.
 */
package com.veltario.objectsui.di

import javax.inject.Qualifier

@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class StoryId
