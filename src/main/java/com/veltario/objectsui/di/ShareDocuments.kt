/*
 * Tags the ShareDocuments binding so the injector can select it.
 */
package com.veltario.objectsui.di

import javax.inject.Qualifier

@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class ShareDocuments
