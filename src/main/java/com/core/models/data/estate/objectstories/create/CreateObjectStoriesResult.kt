/*
 * Result of creating object stories, where isSuccess defaults to true.
 */
package com.core.models.data.estate.objectstories.create

data class CreateObjectStoriesResult(val isSuccess: Boolean = true)
