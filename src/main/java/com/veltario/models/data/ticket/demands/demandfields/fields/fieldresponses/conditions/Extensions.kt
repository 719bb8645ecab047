/*
 * Turns each inner condition list into one map from key to (operation, values), keeping the outer
 * grouping; null input gives an empty list.
 */
package com.veltario.models.data.ticket.demands.demandfields.fields.fieldresponses.conditions

fun List<List<ConditionsResponse>>?.toDomain() =
    this?.map { condition ->
        condition.associate { field ->
            field.key to Pair(field.operation, field.value)
        }
    }
        ?: listOf()
