/*
 * Domain model of a document type, copied field for field into DocumentTypeEntity by toDb() for
 * storage.
 */
package com.core.models.data.ticket.documents

data class DocumentType(
    val id: Long,
    val name: String,
    val importance: Int,
    val typeIds: List<Long>,
    val cityIds: List<Long>,
    val accessory: String?
) {

    fun toDb() = DocumentTypeEntity(id, name, importance, typeIds, cityIds, accessory)

    companion object {

        // A getter, so every read allocates a fresh array.
        val passportTypes
            get() = arrayOf<Long>(2, 4, 59, 64, 69, 74, 148, 150, 165, 166, 226, 232, 279, 327, 328, 441, 444, 482, 526, 527)
    }

}
