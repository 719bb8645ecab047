/*
 * Rating reported with feedback, either a number or Skip; its toString text becomes the tail of
 * the analytics event name.
 */
package com.veltario.coreandroid.feedback

sealed class FeedbackRating {
    class Value(private val rating: Int) : FeedbackRating() {
        override fun toString(): String = rating.toString()
        /**
         * Value compares by number, so two separate Value(3) instances are equal and share hash
         * code 3.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Value) return false

            return rating == other.rating
        }

        override fun hashCode(): Int {
            return rating
        }
    }

    object Skip : FeedbackRating() {
        override fun toString(): String = "SKIP"
    }
}
