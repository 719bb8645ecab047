/*
 * Qualifier marking the injected Box that stores ReviewTypesReasonEntity records.
 */
package com.veltario.models.di

import javax.inject.Qualifier

@Qualifier
annotation class ReviewTypesReasonBox
