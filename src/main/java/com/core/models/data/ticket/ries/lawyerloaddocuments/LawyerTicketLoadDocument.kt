package com.core.models.data.ticket.ries.lawyerloaddocuments

class LawyerTicketLoadDocument(
    val id: Long,
    /**
     * FakeId для открытия.
     * /documents/oauth/docs?fakeid=$token
     */
    val token: String,
    /**
     * Название документа
     */
    val name: String,
    /**
     * Статус документа
     */
    val state: LawyerStatus,

    /**
     *  является ли передача документов в ЛК РД активной или нет
     */
    val isAllowedSendRealtor: Boolean,
) {
    /**
     * Tests fields in order and returns false at the first one that differs, and state is compared
     * by enum identity.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LawyerTicketLoadDocument) return false

        if (id != other.id) return false
        if (token != other.token) return false
        if (name != other.name) return false
        if (state != other.state) return false
        if (isAllowedSendRealtor != other.isAllowedSendRealtor) return false

        return true
    }

    /**
     * Folds the five fields with factor 31 and maps the flag to 1 or 0, so for two documents that
     * differ only in that flag, the hashes differ by exactly 1.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + token.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + state.hashCode()
        result = 31 * result + if (isAllowedSendRealtor) 1 else 0
        return result
    }

    /**
     * Prints the token in full together with the other fields.
     */
    override fun toString(): String {
        return "LawyerTicketLoadDocument(id=$id, token=$token, name=$name, state=$state, isAllowedSendRealtor=$isAllowedSendRealtor)"
    }
}
