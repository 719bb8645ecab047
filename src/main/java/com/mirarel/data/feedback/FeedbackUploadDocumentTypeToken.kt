/*
 * A type token telling Http.post that uploadDocument expects a Single of FeedbackUploadResponse.
 */
package com.mirarel.data.feedback

import io.reactivex.Single

import network.types.TypeToken

class FeedbackUploadDocumentTypeToken : TypeToken<Single<FeedbackUploadResponse>>()
