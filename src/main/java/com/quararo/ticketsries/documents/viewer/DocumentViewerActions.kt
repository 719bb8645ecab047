/*
 * Carries the five flags that decide which viewer menu actions are offered.
 */
package com.quararo.ticketsries.documents.viewer

class DocumentViewerActions(
    val isTypeChangeable: Boolean,
    val isDownloadable: Boolean,
    val isDeletable: Boolean,
    val isRefreshable: Boolean,
    val isRestorable: Boolean
)
