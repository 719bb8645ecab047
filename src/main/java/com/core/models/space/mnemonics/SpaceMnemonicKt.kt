/*
 * Turns selected mnemonics into request values: a list of their ids, or null when the list is
 * empty.
 */
@file:JvmName("SpaceMnemonicKt")

package com.core.models.space.mnemonics

fun List<SpaceMnemonic>.toRequest() = map(SpaceMnemonic::id).takeIf(List<Long>::isNotEmpty)

/**
 * The entry equal to minValue becomes a map of "min" to its id, so [A(1), B(2)] with minValue B
 * gives [1, {min=2}].
 */
fun List<SpaceMnemonic>.toRequestWithMinValue(minValue: SpaceMnemonic) =
    map { if (it == minValue) mapOf("min" to it.id) else it.id }.takeIf(List<Any>::isNotEmpty)

