/*
 * Tags the VideoUri binding; runtime retention keeps it visible to injectors.
 */
package com.veltario.objectsui.di

import javax.inject.Qualifier

@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class VideoUri
