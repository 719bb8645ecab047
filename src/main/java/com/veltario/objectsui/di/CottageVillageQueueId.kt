/*
 * Tags the CottageVillageQueueId binding for injection, readable at runtime.
 */
package com.veltario.objectsui.di

import javax.inject.Qualifier

@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class CottageVillageQueueId
