/*
 * Qualifier annotation that marks which binding an injection site should receive.
 */
package com.veltario.models.di

import javax.inject.Qualifier

@Qualifier
annotation class JuristicDiscountSettingBox
