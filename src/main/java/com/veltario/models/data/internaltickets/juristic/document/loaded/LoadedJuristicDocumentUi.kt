/*
 * Display-only subset of LoadedJuristicDocument, produced by its toUi, without the fields needed
 * for signing.
 */
package com.veltario.models.data.internaltickets.juristic.document.loaded

import com.veltario.models.mnemonic.document.DocumentContractStatus

data class LoadedJuristicDocumentUi(
    val id: Long,
    val title: String,
    val contractStatuses: List<DocumentContractStatus>,
    val isAllowedSendRealtor: Boolean
)
