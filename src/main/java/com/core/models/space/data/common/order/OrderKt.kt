/*
 * Converts each Order in a list into one request variant and keeps the list order, so an empty
 * list gives an empty list.
 */
@file:JvmName("OrderKt")

package com.core.models.space.data.common.order

fun List<Order>.toObjectRequest() = map { it.toObjectRequest() }
fun List<Order>.toNewComplexRequest() = map { it.toNewComplexRequest() }
fun List<Order>.toCottageVillageRequest() = map { it.toCottageVillageRequest() }
