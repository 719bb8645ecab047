/*
 * Owns the current DocumentIdQueue, replacing it with one positioned at index 0 on start and with
 * an empty, broken one on clear.
 */
package com.quararo.documentscanner.queue

class DocumentIdQueueInteractor {

    //region Fields

    var documentIdQueue: DocumentIdQueue = DocumentIdQueue()
        private set

    //endregion

    //region Public Methods

    fun startQueue(documentIds: List<Long>) {
        this.documentIdQueue = DocumentIdQueue(documentIds, 0)
    }

    fun clearQueue() {
        documentIdQueue.imageData = null
        documentIdQueue = DocumentIdQueue()
    }

    //endregion
}
