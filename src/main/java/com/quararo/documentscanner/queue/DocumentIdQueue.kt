/*
 * Keeps document ids with a cursor into them, from which the current id, one-based position, total
 * and last-entry flag are derived.
 */
package com.quararo.documentscanner.queue

class DocumentIdQueue(
    private val documentIds: List<Long> = emptyList(),
    private var currentIndex: Int = -1
) {

    //region Fields

    var imageData: ByteArray? = null

    var isAnyDocumentEdited: Boolean = false

    val currentDocumentId: Long
        get() = documentIds[currentIndex]

    val currentNumber: Int
        get() = currentIndex + 1

    val totalNumber: Int
        get() = documentIds.size

    val isLastDocumentId: Boolean
        get() = currentIndex == documentIds.lastIndex

    /**
     * An empty list or the default index -1 counts as broken, and reading currentDocumentId then
     * would throw.
     */
    val isBroken: Boolean
        get() = documentIds.isEmpty() || currentIndex !in documentIds.indices

    //endregion

    //region Public Methods

    fun next(): Int = currentIndex++

    //endregion
}
