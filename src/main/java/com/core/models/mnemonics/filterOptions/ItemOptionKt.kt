/*
 * List extensions that find an ItemOption by its FilterOption key and throw when no entry has that
 * key.
 */
@file:JvmName("ItemOptionKt")

package com.core.models.mnemonics.filterOptions

import com.core.stuffs.numbers.isNullOrZero

/**
 * Matches with ==, takes the first hit, and also throws when that entry's value is null.
 */
fun <T : ItemOption> List<T>.getByKey(key: FilterOption) = find { it.key == key }?.value ?: throw Exception("unknown ItemOption")

/**
 * Passes the matched entry's value to isNullOrZero; only a missing key throws.
 */
fun <T : ItemOption> List<T>.hasNotObjectsByThisOption(selected: FilterOption) = (find { it.key == selected } ?: throw Exception("unknown ItemOption")).value.isNullOrZero()
