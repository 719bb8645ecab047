/*
 * Qualifier marking the injected Box that stores ReviewTypeEntity records.
 */
package com.veltario.models.di

import javax.inject.Qualifier

@Qualifier
annotation class ReviewTypesBox
