/*
 * Holds a special program; toDb copies id, the private name and title into a SpecialProgramEntity.
 */
package com.core.models.data.socialprogram

data class SpecialProgram(
        val id: Long,
        private val name: String,
        val title: String
) {

    fun toDb() = SpecialProgramEntity(id, name, title)

}
