/*
 * A type token telling Http.post that sendError expects a Completable result.
 */
package com.mirarel.data.feedback

import io.reactivex.Completable

import network.types.TypeToken

class FeedbackSendErrorTypeToken : TypeToken<Completable>()
