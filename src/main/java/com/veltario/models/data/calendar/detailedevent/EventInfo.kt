/*
 * Defines the detailed calendar event data as a sealed hierarchy whose variants all expose an
 * EventTime through the shared abstract property, so callers can read timing without checking the
 * variant. Each variant is a plain class with hand-written equals, hashCode and toString covering
 * every constructor property, which gives it data-class-like value semantics. ShowEventInfo also
 * derives display flags from its ObjectInfo and agency name when it is built. Its nested
 * ObjectInfo turns estate details into a localized, comma-separated summary using a Resources
 * instance supplied by the caller.
 */
package com.veltario.models.data.calendar.detailedevent

import android.content.res.Resources
import com.core.models.data.coordinates.LatLng
import com.core.models.space.mnemonics.objects.ObjectClass
import com.core.models.space.mnemonics.objects.ObjectType
import com.core.stuffs.numbers.getFormatAsIntOrFloat
import com.core.stuffs.numbers.isNotNullOrEmpty
import com.veltario.models.R
import com.veltario.models.mnemonic.calendar.EventType
import com.veltario.models.mnemonic.calendar.status.MeetingCallStatus
import com.veltario.models.mnemonic.shows.ShowsTabStatus
import java.util.Date

sealed class EventInfo {
    /**
     * Every variant implements this with a constructor val, so it is fixed once the event is
     * built.
     */
    abstract val eventTime : EventTime

    /**
     * eventType defaults to MASS_EVENT but a caller may pass another value, and equality takes it
     * into account.
     */
    class MassEventInfo(
        val uid: String,
        val date: Date,
        override val eventTime: EventTime,
        val eventType: EventType = EventType.MASS_EVENT,
        val isOrg: Boolean,
        val title: String,
        val description: String?,
        val location: String?,
        val guests: List<EventGuestInfo>
    ) : EventInfo() {

        /**
         * The class is final, so the is-check matches only exact MassEventInfo instances. The
         * guests lists are compared element by element in order, as List equality does.
         */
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
            if (guests != other.guests) return false

            return true
        }

        /**
         * Hashes the same properties in the same order as equals, multiplying by 31 at each step.
         * A null property adds 0 and isOrg adds 1 or 0, so a property added to equals must also be
         * added here.
         */
        override fun hashCode(): Int {
            var result = uid.hashCode()
            result = 31 * result + date.hashCode()
            result = 31 * result + eventTime.hashCode()
            result = 31 * result + eventType.hashCode()
            result = 31 * result + (if (isOrg) 1 else 0)
            result = 31 * result + title.hashCode()
            result = 31 * result + (description?.hashCode() ?: 0)
            result = 31 * result + (location?.hashCode() ?: 0)
            result = 31 * result + guests.hashCode()
            return result
        }

        override fun toString(): String {
            return "MassEventInfo(uid=$uid, date=$date, eventTime=$eventTime, eventType=$eventType, isOrg=$isOrg, title=$title, description=$description, location=$location, guests=$guests)"
        }
    }

    /**
     * This class has the same properties as MassEventInfo but is a separate class. Because of the
     * is-check in equals, a GoogleEventInfo never equals a MassEventInfo, even with identical
     * values.
     */
    class GoogleEventInfo(
        val uid: String,
        val date: Date,
        override val eventTime: EventTime,
        val eventType: EventType = EventType.GOOGLE,
        val isOrg: Boolean,
        val title: String,
        val description: String?,
        val location: String?,
        val guests: List<EventGuestInfo>
    ) : EventInfo(){

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is GoogleEventInfo) return false

            if (uid != other.uid) return false
            if (date != other.date) return false
            if (eventTime != other.eventTime) return false
            if (eventType != other.eventType) return false
            if (isOrg != other.isOrg) return false
            if (title != other.title) return false
            if (description != other.description) return false
            if (location != other.location) return false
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
            result = 31 * result + guests.hashCode()
            return result
        }

        override fun toString(): String {
            return "GoogleEventInfo(uid=$uid, date=$date, eventTime=$eventTime, eventType=$eventType, isOrg=$isOrg, title=$title, description=$description, location=$location, guests=$guests)"
        }
    }

    /**
     * eventType defaults to SHOW. ticketId and showId are non-null here, unlike the nullable
     * ticketId in MeetingCallEventInfo.
     */
    class ShowEventInfo(
        val uid : String,
        val date: Date,
        override val eventTime: EventTime,
        val eventType: EventType = EventType.SHOW,
        val isOrg: Boolean,
        val header: String?,
        val description: String?,
        val clientInfo : EventClientInfo?,
        val status: ShowsTabStatus,
        val agencyName :String?,
        val objectInfo : ObjectInfo,
        val ticketId : Long,
        val showId : Long,
        val isFromBuyer : Boolean
    ): EventInfo(){

        /**
         * These flags are computed once at construction. objectInfo and its address and
         * coordinates are vals, so the flags stay consistent with the data they are derived from.
         */
        val hasCoordinates = objectInfo.coordinates != null
        val hasAddress = objectInfo.address != null
        /**
         * Derived from agencyName through the isNotNullOrEmpty helper. It is left out of equals
         * and hashCode because agencyName itself is compared.
         */
        val isOtherAgency = agencyName.isNotNullOrEmpty()

        /**
         * numRooms, area and areaLand are private, so callers can reach them only through
         * getEstateDescription.
         */
        class ObjectInfo(
            val id : Long,
            val newComplexId : Long?,
            val objectType: ObjectType?,
            val housingComplexName: String?,
            val generalPlanName: String?,
            private val numRooms : Int?,
            private val area : Float?,
            private val areaLand : Float?,
            val address : String?,
            val coordinates: LatLng?,
        ){
            // Builds a summary in a fixed order: the object type label first, then the parts for
            // its class. If objectType is null, its class is also null, the else branch runs, and
            // the result is an empty string. For example, a FLATS type with numRooms 2 and area 54
            // yields the type label, the rooms-count string formatted with 2 and the square string
            // formatted from 54, joined by ", ".
            fun getEstateDescription(resource : Resources): String{
                val result = arrayListOf<String>()
                // This local helper sends both plain and formatted lookups through the same
                // getString overload. When no arguments are passed, it receives an empty argument
                // array.
                fun Resources.stringWithArgs(resId: Int, vararg formatArgs: Any): String = getString(resId, *formatArgs)
                // The type's res value is used as a string resource id with no format arguments.
                objectType?.let { result.add(resource.stringWithArgs(it.res)) }
                when(objectType?.objectClass){
                    ObjectClass.FLATS -> {
                        numRooms?.let {
                            // A room count of 0 selects the studio label instead of the
                            // rooms-count string. A null count adds nothing.
                            result.add(if(it == 0) resource.stringWithArgs(R.string.shared_studio) else resource.stringWithArgs(R.string.objects_estate_rooms_count, it))
                        }
                        area?.let { result.add(resource.stringWithArgs(R.string.shared_square, it.getFormatAsIntOrFloat())) }
                    }
                    // For cottages only the land area is used, and numRooms and area are ignored.
                    ObjectClass.COTTAGES -> {
                        areaLand?.let { result.add(resource.stringWithArgs(R.string.objects_estate_square_land, it.getFormatAsIntOrFloat())) }
                    }
                    // Garages and offices share the area-only branch. Other classes add nothing
                    // beyond the type label.
                    ObjectClass.GARAGES,
                    ObjectClass.OFFICES ->{
                        area?.let { result.add(resource.stringWithArgs(R.string.shared_square, it.getFormatAsIntOrFloat())) }
                    }
                    else -> { /*do nothing*/ }
                }
                // joinToString uses ", " as the default separator and adds no prefix or suffix.
                // With a single part, there is no separator.
                return result.joinToString()
            }
        }

        /**
         * Compares all fourteen constructor properties. The derived flags are not compared because
         * they follow from objectInfo and agencyName.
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
            if (showId != other.showId) return false
            if (isFromBuyer != other.isFromBuyer) return false

            return true
        }

        /**
         * Nullable properties add 0 when null. The two Long ids use Long.hashCode.
         */
        override fun hashCode(): Int {
            var result = uid.hashCode()
            result = 31 * result + date.hashCode()
            result = 31 * result + eventTime.hashCode()
            result = 31 * result + eventType.hashCode()
            result = 31 * result + (if (isOrg) 1 else 0)
            result = 31 * result + (header?.hashCode() ?: 0)
            result = 31 * result + (description?.hashCode() ?: 0)
            result = 31 * result + (clientInfo?.hashCode() ?: 0)
            result = 31 * result + status.hashCode()
            result = 31 * result + (agencyName?.hashCode() ?: 0)
            result = 31 * result + objectInfo.hashCode()
            result = 31 * result + ticketId.hashCode()
            result = 31 * result + showId.hashCode()
            result = 31 * result + (if (isFromBuyer) 1 else 0)
            return result
        }

        override fun toString(): String {
            return "ShowEventInfo(uid=$uid, date=$date, eventTime=$eventTime, eventType=$eventType, isOrg=$isOrg, header=$header, description=$description, clientInfo=$clientInfo, status=$status, agencyName=$agencyName, objectInfo=$objectInfo, ticketId=$ticketId, showId=$showId, isFromBuyer=$isFromBuyer)"
        }
    }

    /**
     * Unlike the other variants, eventType has no default, so each caller must choose it. ticketId
     * is nullable here.
     */
    class MeetingCallEventInfo(
        val uid: String,
        val date: Date,
        override val eventTime: EventTime,
        val eventType: EventType,
        val isOrg: Boolean,
        val clientInfo : EventClientInfo?,
        val status : MeetingCallStatus,
        val title: String,
        val description: String?,
        val location : String?,
        val ticketId: Long?,
    ) : EventInfo(){

        /**
         * status is compared like the other properties, so two meetings that differ only in status
         * are unequal.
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
         * A null ticketId adds 0, so a null id and an id whose hash is 0 contribute the same
         * amount. equals still tells them apart.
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

        /**
         * Lists every property compared in equals, in the same order.
         */
        override fun toString(): String {
            return "MeetingCallEventInfo(uid=$uid, date=$date, eventTime=$eventTime, eventType=$eventType, isOrg=$isOrg, clientInfo=$clientInfo, status=$status, title=$title, description=$description, location=$location, ticketId=$ticketId)"
        }
    }
}
