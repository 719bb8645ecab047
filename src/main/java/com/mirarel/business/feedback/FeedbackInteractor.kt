/*
 * Stores a feedback draft as Gson JSON through the repository and restores it. It also forwards
 * error reports and file uploads to that same repository. save and recover share one Gson
 * instance, so the stored JSON reads back into FeedbackDraft.
 */
package com.mirarel.business.feedback

import com.google.gson.Gson
import com.mirarel.business.specialist.FeedbackDraft
import com.mirarel.data.feedback.FeedbackRepository
import io.reactivex.Completable
import io.reactivex.Single
import network.UploadFile

class FeedbackInteractor(
    private val feedbackRepository: FeedbackRepository,
    private val gson: Gson
) {
    fun save(draft: FeedbackDraft) {
        val json = gson.toJson(draft)
        feedbackRepository.save(json)
    }

    fun clear() {
        feedbackRepository.clear()
    }

    /**
     * Any exception while reading or parsing the stored draft yields null, so a corrupt or
     * unreadable draft is treated the same as having no draft.
     */
    fun recover(): FeedbackDraft? = try {
        gson.fromJson(feedbackRepository.getDraft(), FeedbackDraft::class.java)
    } catch (e: Exception) {
        null
    }

    fun sendError(
        title: String?,
        description: String?,
        links: List<FeedbackFiles>
    ): Completable =
        feedbackRepository.sendError(title, description, links)

    fun uploadDocument(file: UploadFile): Single<String> =
        feedbackRepository.uploadDocument(file)
}
