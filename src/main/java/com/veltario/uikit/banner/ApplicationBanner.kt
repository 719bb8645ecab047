/*
 * Models the banner states a UI kit can show as a closed hierarchy whose base holds a public
 * visibility flag and a private dismissed flag. Each subclass except Empty writes its own value
 * equality, hash and text form over its own fields, so banners with equal fields compare and hash
 * equal. Updating and NotificationV2 pass their constructor flags up to the base. Holidays and
 * Notification pass false and keep separate private flags plus lateinit texts, which must be
 * assigned before equals, hashCode or toString run.
 */
package com.veltario.uikit.banner

import com.core.stuffs.string.empty

/**
 * Both base values are set only by the constructor, and dismissed is readable only inside this
 * class body.
 */
sealed class ApplicationBanner(val visibility: Boolean, private val dismissed: Boolean) {

    /**
     * Single instance with both flags false; it keeps the default identity equality, which is
     * enough for an object.
     */
    object Empty : ApplicationBanner(false, false)

    class Updating(
        private val _visibility: Boolean,
        private val _dismissed: Boolean = false,
    ) : ApplicationBanner(_visibility, _dismissed) {

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            // Checks only the two flags, so any two Updating banners built with the same arguments
            // are equal.
            if (other !is Updating) return false

            if (_visibility != other._visibility) return false
            if (_dismissed != other._dismissed) return false

            return true
        }

        override fun hashCode(): Int {
            // Example: Updating(true, false) starts at 1, then 31 * 1 + 0 gives 31; Updating(true,
            // true) gives 32.
            var result = if (_visibility) 1 else 0
            result = 31 * result + (if (_dismissed) 1 else 0)
            return result
        }

        override fun toString(): String {
            return "Updating(_visibility=$_visibility, _dismissed=$_dismissed)"
        }
    }

    /**
     * Passes false to the base, so the inherited visibility of every Holidays is false; the
     * private _visibility and _dismissed below are separate fields that start false.
     */
    class Holidays protected constructor() : ApplicationBanner(false, false) {
        private var _visibility = false

        /**
         * The private setter allows assignment only inside this class, and reading before
         * assignment throws UninitializedPropertyAccessException, which equals, hashCode and
         * toString would all trigger.
         */
        lateinit var title: String
            private set

        lateinit var aboutHolidays: String
            private set

        private var _dismissed = false

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Holidays) return false

            if (_visibility != other._visibility) return false
            if (title != other.title) return false
            if (aboutHolidays != other.aboutHolidays) return false
            if (_dismissed != other._dismissed) return false

            return true
        }

        override fun hashCode(): Int {
            var result = if (_visibility) 1 else 0
            result = 31 * result + title.hashCode()
            result = 31 * result + aboutHolidays.hashCode()
            result = 31 * result + (if (_dismissed) 1 else 0)
            return result
        }

        override fun toString(): String {
            return "Holidays(_visibility=$_visibility, title=$title, aboutHolidays=$aboutHolidays, " +
                    "_dismissed=$_dismissed)"
        }
    }

    /**
     * Built like Holidays, with one lateinit text that must be set before equals, hashCode or
     * toString.
     */
    class Notification protected constructor() : ApplicationBanner(false, false) {
        private var _visibility = false

        lateinit var text: String
            private set

        private var _dismissed = false

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Notification) return false

            if (_visibility != other._visibility) return false
            if (text != other.text) return false
            if (_dismissed != other._dismissed) return false

            return true
        }

        override fun hashCode(): Int {
            var result = if (_visibility) 1 else 0
            result = 31 * result + text.hashCode()
            result = 31 * result + (if (_dismissed) 1 else 0)
            return result
        }

        override fun toString(): String {
            return "Notification(_visibility=$_visibility, text=$text, _dismissed=$_dismissed)"
        }
    }

    /**
     * Both flags go to the base as in Updating, and subtitle, defaulting to String.empty(), also
     * counts toward equality and hash.
     */
    class NotificationV2(
        private val _visibility: Boolean,
        private val _dismissed: Boolean = false,
        val subtitle: String = String.empty(),
    ) : ApplicationBanner(_visibility, _dismissed) {

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is NotificationV2) return false

            if (_visibility != other._visibility) return false
            if (_dismissed != other._dismissed) return false
            if (subtitle != other.subtitle) return false

            return true
        }

        override fun hashCode(): Int {
            var result = if (_visibility) 1 else 0
            result = 31 * result + (if (_dismissed) 1 else 0)
            result = 31 * result + subtitle.hashCode()
            return result
        }

        override fun toString(): String {
            return "NotificationV2(_visibility=$_visibility, _dismissed=$_dismissed, subtitle=$subtitle)"
        }
    }

}
