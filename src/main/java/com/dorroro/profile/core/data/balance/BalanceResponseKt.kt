/*
 * Maps the response to a Balance, passing both fields unchanged.
 */
@file:JvmName("BalanceResponseKt")

package com.dorroro.profile.core.data.balance

fun BalanceResponse.toDomain() = Balance(bills, percents)
