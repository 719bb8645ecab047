/*
 * Qualifier annotation used to request this specific binding at injection sites.
 */
package com.veltario.models.di

import javax.inject.Qualifier

@Qualifier
annotation class DistrictBox
