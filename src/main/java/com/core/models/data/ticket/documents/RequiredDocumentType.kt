/*
 * Holds a required document type's id, name and loaded flag; all three are private and equality is
 * by identity.
 */
package com.core.models.data.ticket.documents

class RequiredDocumentType (
    private val id: Long ,
    private val name: String,
    private val isLoaded: Boolean
)
