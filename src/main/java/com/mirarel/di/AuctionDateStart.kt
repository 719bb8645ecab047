/*
 * Runtime-retained qualifier that tags an injected value as AuctionDateStart.
 */
package com.mirarel.di

import javax.inject.Qualifier

@Retention(AnnotationRetention.RUNTIME)
@Qualifier
annotation class AuctionDateStart
