/*
 * Qualifier marking the injected Box that stores ShowEntity records.
 */
package com.veltario.models.di

import javax.inject.Qualifier

@Qualifier
annotation class ShowBox
