/*
 * Flags that choose which actions the document viewer's menu sheet offers.
 */
package com.quararo.ticketsries.documentsold.viewer

class DocumentViewerActions(
        val isTypeChangeable: Boolean,
        val isDownloadable: Boolean,
        val isDeletable: Boolean,
        val isRefreshable: Boolean
)
