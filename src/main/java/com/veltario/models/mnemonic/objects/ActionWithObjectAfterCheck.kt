/*
 * Names the actions taken on an object after its check, groups them into duplicate cases with and
 * without a change, and resolves ids with a default.
 */
package com.veltario.models.mnemonic.objects

enum class ActionWithObjectAfterCheck(val id: Long) {
    OBJECT_GO_TO_ARCHIVE(1),
    OBJECT_DO_NOT_CREATE(9),
    OBJECT_CREATE_PRELISTING(10),
    OBJECT_CREATE_ACTIVE(11),
    YES_FULL_DOUBLE_CHANGE_TYPE(13),
    YES_FULL_DOUBLE_CHANGE_RESPONSIBLE(14);

    companion object {
        val duplicatesTypesWithoutChange = listOf(OBJECT_GO_TO_ARCHIVE, OBJECT_DO_NOT_CREATE)
        val duplicatesTypesWithChange = listOf(
            YES_FULL_DOUBLE_CHANGE_TYPE,
            YES_FULL_DOUBLE_CHANGE_RESPONSIBLE
        )
        /**
         * Unknown ids, such as 12, resolve to OBJECT_CREATE_PRELISTING.
         */
        fun getById(id: Long) = values().find { it.id == id } ?: OBJECT_CREATE_PRELISTING
    }
}
