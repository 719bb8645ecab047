/*
 * Qualifier tag that tells the injector which binding to supply.
 */
package com.veltario.models.di

import javax.inject.Qualifier

@Qualifier
annotation class DealsMembersBox
