/*
 * Models a calendar event's details as one of three closed variants: a show, a meeting or call,
 * and a mass event. The variants share only the abstract eventTime. Each variant writes equals,
 * hashCode and toString over all its constructor properties, so a new property must be added to
 * all three by hand. A show also carries ObjectInfo, which builds a comma-separated estate
 * description from Android string resources. The nested ObjectInfo and EventClientInfo have no
 * equals of their own, so inside these checks they match only when they are the same instance.
 */
package com.core.models.data.calendar.detailedevent

import android.content.res.Resources
import com.core.models.R
import com.core.models.data.coordinates.LatLng
import com.core.models.mnemonics.calendar.CalendarEventType
import com.core.models.mnemonics.calendar.status.MeetingCallStatus
import com.core.models.mnemonics.calendar.status.ShowStatus
import com.core.models.mnemonics.estate.EstateClass
import com.core.models.mnemonics.estate.EstateType
import com.core.models.mnemonics.shows.EntityType
import com.core.stuffs.numbers.getFormatAsIntOrFloat
import java.util.Date

/**
 * Sealed, so a when over EventInfo can cover ShowEventInfo, MeetingCallEventInfo and MassEventInfo
 * without an else branch.
 */
sealed class EventInfo {
    /**
     * Every variant overrides this, so callers can read it without knowing which variant they
     * hold.
     */
    abstract val eventTime: EventTime

    /**
     * eventType defaults to SHOW; clientInfo and objectInfo are required here, unlike the nullable
     * client of a meeting.
     */
    class ShowEventInfo(
        val uid: String,
        val date: Date,
        override val eventTime: EventTime,
        val eventType: CalendarEventType = CalendarEventType.SHOW,
        val isOrg: Boolean,
        val header: String?,
        val description: String?,
        val clientInfo: EventClientInfo,
        val status: ShowStatus,
        val agencyName: String?,
        val objectInfo: ObjectInfo,
        val ticketId: Long,
        val eventInfoId: Long,
        val type: EntityType,
        val isFromBuyer: Boolean
    ) : EventInfo() {

        /**
         * Set once at construction; it is only a null check on the immutable coordinates.
         */
        val hasCoordinates = objectInfo.coordinates != null

        /**
         * Only a null check, so any non-null address text, even blank, makes this true.
         */
        val hasAddress = objectInfo.address != null

        /**
         * True only for SELL_OTHER_AGENCY or BUY_OTHER_AGENCY; every other EntityType gives false.
         */
        val isOtherAgency = listOf(EntityType.SELL_OTHER_AGENCY, EntityType.BUY_OTHER_AGENCY).contains(type)

        /**
         * Declares no equals, hashCode or toString, so ShowEventInfo compares it by identity and
         * prints it in the default class-and-hash form.
         */
        class ObjectInfo(
            val id: Long,
            val newComplexId: Long?,
            private val objectType: EstateType?,
            val newComplexName: String?,
            val gpName: String?,
            private val roomsCount: Int?,
            private val isStudio: Boolean,
            val address: String?,
            private val landSquare: Float?,
            private val square: Float?,
            val coordinates: LatLng?
        ) {
            // Builds a label from the object type's string followed by details chosen by its
            // estate class. Example: FLATS, not a studio, roomsCount 3, square 54.0 gives the type
            // label, then the rooms text filled with 3, then the square text filled with the
            // formatted 54. With objectType null no part is added, so the call yields no text.
            fun getEstateDescription(resource: Resources): String {
                // addDescription ignores the Boolean result of add, and getStringWithArgs spreads
                // the varargs into Resources.getString so the string's format placeholders are
                // filled.
                fun addDescription(s: String, list: MutableList<String>) = list.add(s)

                fun getStringWithArgs(resId: Int, vararg formatArgs: Any): String =
                    resource.getString(resId, *formatArgs)

                // joinToString with default arguments puts ", " between parts, with no prefix or
                // suffix.
                return mutableListOf<String>().apply {
                    objectType?.let { addDescription(getStringWithArgs(it.stringRes), this) }
                    // A null objectType or estate class reaches the empty else branch. Any class
                    // other than the four listed adds nothing after the type label.
                    when (objectType?.estateClass) {
                        EstateClass.FLATS -> {
                            // The studio flag takes precedence: a studio never shows a room count,
                            // even when roomsCount is set.
                            if (isStudio) addDescription(getStringWithArgs(R.string.shared_studio), this) else {
                                roomsCount?.let { addDescription(getStringWithArgs(R.string.objects_estate_rooms_count, it), this) }
                            }
                            // The area is passed through getFormatAsIntOrFloat before it is placed
                            // into the shared_square format.
                            square?.let { addDescription(getStringWithArgs(R.string.shared_square, it.getFormatAsIntOrFloat()), this) }
                        }
                        EstateClass.GARAGES -> {
                            square?.let { addDescription(getStringWithArgs(R.string.shared_square, it.getFormatAsIntOrFloat()), this) }
                        }
                        EstateClass.COMMERCIAL -> {
                            square?.let { addDescription(getStringWithArgs(R.string.shared_square, it.getFormatAsIntOrFloat()), this) }
                        }
                        EstateClass.COTTAGES -> {
                            // Cottages report only landSquare; square is not used for this class.
                            landSquare?.let { addDescription(getStringWithArgs(R.string.objects_estate_square_land, it.getFormatAsIntOrFloat()), this) }
                        }
                        else -> {
                        }
                    }
                }.joinToString()
            }
        }

        /**
         * Compares every constructor property. clientInfo and objectInfo match only when both
         * sides share the very same instances.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ShowEventInfo) return false

            if (uid != other.uid) return false
            if (date != other.date) return false
            if (eventTime != other.eventTime) return false
            if (eventType != other.eventType) return false
            if (isOrg != other.isOrg) return false
            if (header != other.header) return false
            if (description != other.description) return false
            if (clientInfo != other.clientInfo) return false
            if (status != other.status) return false
            if (agencyName != other.agencyName) return false
            if (objectInfo != other.objectInfo) return false
            if (ticketId != other.ticketId) return false
            if (eventInfoId != other.eventInfoId) return false
            if (type != other.type) return false
            if (isFromBuyer != other.isFromBuyer) return false

            return true
        }

        /**
         * Mixes the same fields as equals using a multiplier of 31, with nulls as 0 and booleans
         * as 1 or 0, so equal objects get equal hashes. Int overflow simply wraps.
         */
        override fun hashCode(): Int {
            var result = uid.hashCode()
            result = 31 * result + date.hashCode()
            result = 31 * result + eventTime.hashCode()
            result = 31 * result + eventType.hashCode()
            result = 31 * result + (if (isOrg) 1 else 0)
            result = 31 * result + (header?.hashCode() ?: 0)
            result = 31 * result + (description?.hashCode() ?: 0)
            result = 31 * result + clientInfo.hashCode()
            result = 31 * result + status.hashCode()
            result = 31 * result + (agencyName?.hashCode() ?: 0)
            result = 31 * result + objectInfo.hashCode()
            result = 31 * result + ticketId.hashCode()
            result = 31 * result + eventInfoId.hashCode()
            result = 31 * result + type.hashCode()
            result = 31 * result + (if (isFromBuyer) 1 else 0)
            return result
        }

        /**
         * clientInfo and objectInfo appear in their default class-and-hash form, since neither
         * class overrides toString.
         */
        override fun toString(): String {
            return "ShowEventInfo(uid=$uid, date=$date, eventTime=$eventTime, eventType=$eventType, isOrg=$isOrg, header=$header, description=$description, clientInfo=$clientInfo, status=$status, agencyName=$agencyName, objectInfo=$objectInfo, ticketId=$ticketId, eventInfoId=$eventInfoId, type=$type, isFromBuyer=$isFromBuyer)"
        }
    }

    /**
     * Unlike the other variants, eventType has no default here and must be passed. clientInfo and
     * ticketId may be null.
     */
    class MeetingCallEventInfo(
        val uid: String,
        val date: Date,
        override val eventTime: EventTime,
        val eventType: CalendarEventType,
        val isOrg: Boolean,
        val clientInfo: EventClientInfo?,
        val status: MeetingCallStatus,
        val title: String,
        val description: String?,
        val location: String?,
        val ticketId: Long?
    ) : EventInfo() {

        /**
         * Two null clientInfo values are equal; two non-null ones are equal only when they are the
         * same instance.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is MeetingCallEventInfo) return false

            if (uid != other.uid) return false
            if (date != other.date) return false
            if (eventTime != other.eventTime) return false
            if (eventType != other.eventType) return false
            if (isOrg != other.isOrg) return false
            if (clientInfo != other.clientInfo) return false
            if (status != other.status) return false
            if (title != other.title) return false
            if (description != other.description) return false
            if (location != other.location) return false
            if (ticketId != other.ticketId) return false

            return true
        }

        /**
         * A null clientInfo or ticketId adds 0, which matches equals treating two nulls as equal.
         */
        override fun hashCode(): Int {
            var result = uid.hashCode()
            result = 31 * result + date.hashCode()
            result = 31 * result + eventTime.hashCode()
            result = 31 * result + eventType.hashCode()
            result = 31 * result + (if (isOrg) 1 else 0)
            result = 31 * result + (clientInfo?.hashCode() ?: 0)
            result = 31 * result + status.hashCode()
            result = 31 * result + title.hashCode()
            result = 31 * result + (description?.hashCode() ?: 0)
            result = 31 * result + (location?.hashCode() ?: 0)
            result = 31 * result + (ticketId?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "MeetingCallEventInfo(uid=$uid, date=$date, eventTime=$eventTime, eventType=$eventType, isOrg=$isOrg, clientInfo=$clientInfo, status=$status, title=$title, description=$description, location=$location, ticketId=$ticketId)"
        }
    }

    /**
     * eventType defaults to MASS_EVENT. The event carries a guest list instead of a client.
     */
    class MassEventInfo(
        val uid: String,
        val date: Date,
        override val eventTime: EventTime,
        val eventType: CalendarEventType = CalendarEventType.MASS_EVENT,
        val isOrg: Boolean,
        val title: String,
        val description: String?,
        val location: String?,
        val guests: List<EventGuest>
    ) : EventInfo() {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is MassEventInfo) return false

            if (uid != other.uid) return false
            if (date != other.date) return false
            if (eventTime != other.eventTime) return false
            if (eventType != other.eventType) return false
            if (isOrg != other.isOrg) return false
            if (title != other.title) return false
            if (description != other.description) return false
            if (location != other.location) return false
            // List equality compares the guests pairwise in order, so the same guests in a
            // different order make the events unequal.
            if (guests != other.guests) return false

            return true
        }

        override fun hashCode(): Int {
            var result = uid.hashCode()
            result = 31 * result + date.hashCode()
            result = 31 * result + eventTime.hashCode()
            result = 31 * result + eventType.hashCode()
            result = 31 * result + (if (isOrg) 1 else 0)
            result = 31 * result + title.hashCode()
            result = 31 * result + (description?.hashCode() ?: 0)
            result = 31 * result + (location?.hashCode() ?: 0)
            // The list hash depends on element order and on each guest's data-class hash, which
            // keeps it consistent with the ordered comparison in equals.
            result = 31 * result + guests.hashCode()
            return result
        }

        override fun toString(): String {
            return "MassEventInfo(uid=$uid, date=$date, eventTime=$eventTime, eventType=$eventType, isOrg=$isOrg, title=$title, description=$description, location=$location, guests=$guests)"
        }
    }
}
