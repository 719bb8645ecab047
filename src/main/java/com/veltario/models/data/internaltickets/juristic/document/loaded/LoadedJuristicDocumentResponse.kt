package com.veltario.models.data.internaltickets.juristic.document.loaded

import com.core.stuffs.date.convertBySDF
import com.core.stuffs.numbers.isNotNullOrEmpty
import com.veltario.models.data.compilation.TemplateResponse
import com.veltario.models.data.internaltickets.juristic.document.loaded.signingside.SigningSideType
import com.veltario.models.mnemonic.document.DocumentContractStatus
import com.google.gson.annotations.SerializedName
import java.util.TimeZone

data class LoadedJuristicDocumentResponse(
    @SerializedName("id")
    private var id: Long = 0,
    @SerializedName("title")
    private var title: String,
    @SerializedName("uuid")
    private var uuid: String,
    @SerializedName("createdAt")
    private var createdAt: String,
    @SerializedName("template")
    private var template: TemplateResponse,
    @SerializedName("contractStatuses")
    private var contractStatuses: List<Long>,
    @SerializedName("allowedAt")
    private var allowedAt: String,
    @SerializedName("parties")
    private var participants: ParticipantsResponse? = null,
    @SerializedName("signingSides")
    private var signingSides: SigningSidesResponse? = null,
    @SerializedName("isPhonesExists")
    private var isPhonesExists: Boolean = false,
    @SerializedName("isSidesCorrect")
    private var isSidesCorrect: Boolean = false
) {
    fun toDomain(taskId: Long): LoadedJuristicDocument {
        // A signing side is kept only if its id also appears among the parties of the same role,
        // so a missing parties object or list leaves that role empty; e.g. buyers with ids 5 and 7
        // against party buyers [7] leave only 7.
        val buyers = signingSides?.buyers
            ?.map { it.toDomain(SigningSideType.BUYER) }
            ?.filter { buyer -> participants?.buyersIds?.contains(buyer.id) == true } ?: emptyList()
        val sellers = signingSides?.sellers
            ?.map { it.toDomain(SigningSideType.SELLER) }
            ?.filter { seller -> participants?.sellersIds?.contains(seller.id) == true } ?: emptyList()
        return LoadedJuristicDocument(
            taskId = taskId,
            id = id,
            title = template.title.orEmpty(),
            uuid = uuid,
            createdAt = createdAt.convertBySDF("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", TimeZone.getTimeZone("UTC")),
            contractStatuses = contractStatuses.mapNotNull { status ->
                DocumentContractStatus.get(status)
            },
            isAllowedSendRealtor = allowedAt.isNotNullOrEmpty(),
            signingSides = buyers + sellers,
            signingSidesHasErrors = !isPhonesExists || !isSidesCorrect
        )
    }
}
