/*
 * Injection qualifier that keeps GeolocationParams bindings apart from others of the same type.
 */
package com.quararo.chatriesui.di

import javax.inject.Qualifier

@Qualifier
annotation class GeolocationParams
