/*
 * Fixed set of app-wide actions; each singleton's string key is what the interactor uses to reject
 * duplicates.
 */
package com.core.models.data.global

sealed class GlobalAction {
    abstract val key: String

    object AccessTokenError : GlobalAction() {
        override val key = "accessToken"
    }

    object CheckSpaceCity : GlobalAction() {
        override val key = "CheckSpaceCity"
    }

    object ClearSmallCache : GlobalAction() {
        override val key = "clearSmallCache"
    }
}
