/*
 * Responsible person with optional name, photo, position and manager id.
 */
package com.core.models.space.data.objects.`object`

data class FullObjectResponsible(
    val id: Long,
    val fullName: String?,
    val photo: String?,
    val position: String?,
    val managerId: Long?
) {

    companion object {
        /**
         * Shared placeholder with id 0 and every optional field null.
         */
        val emptyResponsible =
            FullObjectResponsible(0L, null, null, null, null)
    }
}
