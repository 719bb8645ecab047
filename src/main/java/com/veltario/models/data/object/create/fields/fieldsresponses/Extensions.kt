/*
 * Turns groups of condition responses into maps keyed by condition key, each entry holding the
 * operation code and the condition values as Longs. Values that are neither long nor boolean are
 * logged and dropped.
 */
package com.veltario.models.data.`object`.create.fields.fieldsresponses.conditions

import com.core.stuffs.network.deserializers.flexibleTypes.FlexibleField
import timber.log.Timber

/**
 * A null outer list yields an empty list; within a group, a repeated key keeps its last entry
 * because associate overwrites earlier ones.
 */
fun List<List<ConditionsResponse>>?.toDomain(): List<Map<String, Pair<Long, List<Long>>>> {
	return this?.map { list ->
		list.associate {
			it.key to (it.operation to getIds(it.value))
		}
	}.orEmpty()
}

/**
 * FlexibleField entries with a null value are skipped first. Long checks run before boolean ones,
 * so a value passing both is read as a long, while booleans become 1 or 0.
 */
private fun getIds(fields: List<FlexibleField<Conditions>>) = fields
	.mapNotNull { it.value }
	.mapNotNull { condition ->
		when {
			condition.isLong() -> condition.getAsLong()
			condition.isBoolean() -> condition.getAsBoolean()
			else -> {
				Timber.e("unknown type")
				null
			}
		}
	}
