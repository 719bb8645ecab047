/*
 * Marks the CottageVillageId binding among values of the same type.
 */
package com.veltario.objectsui.di

import javax.inject.Qualifier

@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class CottageVillageId
