/*
 * Qualifier annotation that tells apart injected bindings sharing one type.
 */
package com.veltario.models.di

import javax.inject.Qualifier

@Qualifier
annotation class AddressComponentBox
