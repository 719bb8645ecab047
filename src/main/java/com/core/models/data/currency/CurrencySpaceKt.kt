/*
 * Finds a currency by id, falling back to DEFAULT_CURRENCY when nothing matches, the list is
 * empty, or id is null.
 */
@file:JvmName("CurrencySpaceKt")

package com.core.models.data.currency

import com.core.models.data.mockup.DEFAULT_CURRENCY

fun List<CommonCurrency>.getByCurrencyId(id: CurrencyId?): CommonCurrency = firstOrNull { it.id == id } ?: DEFAULT_CURRENCY
