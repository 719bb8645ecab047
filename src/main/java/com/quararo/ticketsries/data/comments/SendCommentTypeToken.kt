/*
 * Type token for the integer reply to a comment post.
 */
package com.quararo.ticketsries.data.comments

import io.reactivex.Single

import network.types.TypeToken

class SendCommentTypeToken : TypeToken<Single<Int>>()
