/*
 * Maps builders to UI rows, dropping any builder whose fixationDate is null and keeping input
 * order.
 */
@file:JvmName("FixationBuilderUiKt")

package com.veltario.models.data.ticket.fixation

fun List<FixationBuilder>.toUi(): List<FixationBuilderUi> {
    val list = ArrayList<FixationBuilderUi>()
    forEach {
        val ui = it.fixationDate?.let { date ->
            FixationBuilderUi(it.builder.id, it.builder.res, date, it.status)
        }
        ui?.let { item ->
            list.add(item)
        }
    }
    return list
}
