/*
 * Qualifier marking the injected Box that stores NewComplexCatalogEntity records.
 */
package com.veltario.models.di

import javax.inject.Qualifier

@Qualifier
annotation class NewComplexCatalogBox
