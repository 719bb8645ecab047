package com.veltario.models.data.internaltickets.juristic.document.loaded

import com.veltario.models.data.internaltickets.juristic.document.loaded.signingside.SigningSide
import com.veltario.models.data.internaltickets.juristic.document.loaded.signingside.SigningSideType
import com.veltario.models.mnemonic.document.DocumentContractStatus
import java.util.Date

data class LoadedJuristicDocument(
    private val taskId: Long,
    val id: Long,
    val title: String,
    val uuid: String,
    val createdAt: Date,
    val contractStatuses: List<DocumentContractStatus>,
    val isAllowedSendRealtor: Boolean,
    val signingSides: List<SigningSide>,
    val signingSidesHasErrors: Boolean
) {
    /**
     * Copies only the display fields, leaving taskId, uuid, createdAt, the signing sides and the
     * error flag out of the UI model.
     */
    fun toUi(): LoadedJuristicDocumentUi {
        return LoadedJuristicDocumentUi(
            id = id,
            title = title,
            contractStatuses = contractStatuses,
            isAllowedSendRealtor = isAllowedSendRealtor
        )
    }

    /**
     * Splits signingSides by type into seller and buyer id lists, each in list order, so the
     * private taskId reaches the server only through this request.
     */
    fun toRequest(): SignContractRequest {
        return SignContractRequest(
            taskId = taskId,
            uuid = uuid,
            sellersIds = signingSides
                .filter { it.signingSideType == SigningSideType.SELLER }
                .map { it.id },
            buyersIds = signingSides
                .filter { it.signingSideType == SigningSideType.BUYER }
                .map { it.id }
        )
    }
}
