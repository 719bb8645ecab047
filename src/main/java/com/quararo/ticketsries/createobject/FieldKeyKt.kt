@file:JvmName("FieldKeyKt")

package com.quararo.ticketsries.createobject

import com.veltario.coreandroid.recycler.screensconstructor.StringScreenElementKey

/**
 * Ключи полей из [FieldKey], которые игнорируются
 */
val ignoreKeyFields: List<StringScreenElementKey>
    get() = listOf(
        FieldKey.OBJECTS_TYPE.key,
        FieldKey.OBJECTS_CLASS.key,
        FieldKey.TICKETS_TYPE_ID.key,
        FieldKey.OFFICE_ID.key,
        FieldKey.ADDRESS.key,
        FieldKey.HOUSE_NUMBER.key,
        FieldKey.BOX_NUMBER.key,
        FieldKey.LAND_NUMBER.key
    )
