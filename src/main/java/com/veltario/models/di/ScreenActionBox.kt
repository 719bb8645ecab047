/*
 * Qualifier marking the injected Box that stores ScreenActionEntity records.
 */
package com.veltario.models.di

import javax.inject.Qualifier

@Qualifier
annotation class ScreenActionBox
