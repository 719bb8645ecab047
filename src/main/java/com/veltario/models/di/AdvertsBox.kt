/*
 * Injection qualifier that marks one binding among several of the same type.
 */
package com.veltario.models.di

import javax.inject.Qualifier

@Qualifier
annotation class AdvertsBox
