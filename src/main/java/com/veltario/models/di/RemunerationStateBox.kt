/*
 * Qualifier marking the injected Box that stores RemunerationStateEntity records.
 */
package com.veltario.models.di

import javax.inject.Qualifier

@Qualifier
annotation class RemunerationStateBox
