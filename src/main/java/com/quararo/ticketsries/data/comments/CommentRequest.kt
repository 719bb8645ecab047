/*
 * Gson-serialized body for posting a ticket note, with author name and staff id.
 */
package com.quararo.ticketsries.data.comments

import com.google.gson.annotations.SerializedName

class CommentRequest (
	@SerializedName("note")
	private val note: String,
	@SerializedName("source")
	private val source: String,
	@SerializedName("staff_id")
	private val staffId: Long
)
