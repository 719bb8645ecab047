/*
 * Injection qualifier that tells apart bindings sharing a common type.
 */
package com.veltario.models.di

import javax.inject.Qualifier

@Qualifier
annotation class DeveloperBox
