package com.quararo.ticketsries.documents.realtorssurvey.listdocuments

import com.veltario.coreandroid.recycler.screensconstructor.ScreenElementKey

/**
 * Keys of the documents list's link cells: a document's sample and the service that issues it,
 * each carrying the link it opens.
 */
sealed class ListDocumentsKeys(val link: String) : ScreenElementKey {

    class Sample(link: String) : ListDocumentsKeys(link)

    class LinkToService(link: String) : ListDocumentsKeys(link)
}
