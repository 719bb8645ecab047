package com.core.models.data.ticket.documents

import com.google.gson.annotations.SerializedName

class TicketDocumentResponse {
    /**
     * Counts are taken as sent and never checked against the sizes of the two lists.
     */
    @SerializedName("need_count")
    private var needLoadCount:Int? = null
    @SerializedName("loaded_count")
    private var loadedCount:Int?= null
    @SerializedName("loaded_documents")
    private var loadedDocuments:List<LoadedDocumentResponse>?  = null
    @SerializedName("need_documents")
    private var needDocuments:List<RequiredDocumentTypeResponse> ?= null



    /**
     * Null counts become 0 and null lists become empty. For example, need_count 3 with the other
     * keys absent gives counts 3 and 0 and two empty lists. Element order is kept by map.
     */
    fun toDomain() : TicketDocuments = TicketDocuments(
        needLoadCount ?: 0,
        loadedCount ?: 0,
        loadedDocuments?.map { it.toDomain() } ?: emptyList(),
        needDocuments?.map { it.toDomain() } ?: emptyList()
    )



    /**
     * List fields compare element by element through LoadedDocumentResponse and
     * RequiredDocumentTypeResponse equals.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TicketDocumentResponse) return false

        if (needLoadCount != other.needLoadCount) return false
        if (loadedCount != other.loadedCount) return false
        if (loadedDocuments != other.loadedDocuments) return false
        if (needDocuments != other.needDocuments) return false

        return true
    }

    override fun hashCode(): Int {
        var result = needLoadCount?.hashCode() ?: 0
        result = 31 * result + (loadedCount?.hashCode() ?: 0)
        result = 31 * result + (loadedDocuments?.hashCode() ?: 0)
        result = 31 * result + (needDocuments?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "TicketDocumentResponse(" +
                "needLoadCount=" + needLoadCount +
                ", loadedCount=" + loadedCount +
                ", loadedDocuments=" + loadedDocuments +
                ", needDocuments=" + needDocuments +
                ')'
    }




}
