/*
 * Base class for show records that turns estate fields into display strings through a
 * ResourceManager. getAddress hands formatting to Address, and getEstateDescription builds a
 * bullet-joined summary whose parts depend on the object class. Both methods read the open fields,
 * so subclass overrides change their output.
 */
package com.veltario.models.data.shows

import com.core.models.space.data.address.Address
import com.core.models.space.mnemonics.objects.ObjectClass
import com.core.models.space.mnemonics.objects.ObjectType
import com.core.stuffs.numbers.getFormatAsIntOrFloat
import com.core.stuffs.resources.ResourceManager
import com.veltario.models.R
import com.veltario.models.data.shows.objectshow.ObjectShow

abstract class BaseShow(
    private val id: Long,
    open val ticketId: Long?,
    open val objectClass: ObjectClass?,
    open val objectType: ObjectType?,
    open val numRooms: Int?,
    open val square: Float?,
    open val landSquare: Float?,
    open val fullObjectAddress: Address?,
    private val objectPhotoUrl: String?,
) {
    /**
     * Returns null when no address is set; otherwise objectType and the two fixed flags go to
     * Address.asString.
     */
    fun getAddress(resource: ResourceManager): String? {
        return fullObjectAddress?.asString(resource, objectType, false, true)
    }

    fun getEstateDescription(resource: ResourceManager): String {
        val texts = mutableListOf<String>()
        ticketId?.let {
            // ObjectShow instances leave out the ticket number, so only other shows can start with
            // it.
            if (this !is ObjectShow)
                texts += resource.getString(R.string.shared_one_number, it)
        }
        objectType?.res?.let { texts += resource.getString(it) }
        // Null fields are skipped without any placeholder. Classes other than flats, garages,
        // offices and cottages add nothing after the ticket and type.
        when (objectClass) {
            ObjectClass.FLATS -> {
                numRooms?.let {
                    // A room count of zero is shown as the studio label instead of a room count.
                    if (it == 0)
                        texts += resource.getString(R.string.shared_studio)
                    else
                        texts += resource.getString(R.string.objects_estate_rooms_count, it)
                }
                square?.let {
                    texts += resource.getString(R.string.shared_square, it.getFormatAsIntOrFloat())
                }
            }
            ObjectClass.GARAGES, ObjectClass.OFFICES -> {
                square?.let {
                    texts += resource.getString(R.string.shared_square, it.getFormatAsIntOrFloat())
                }
            }
            ObjectClass.COTTAGES -> {
                landSquare?.let {
                    texts += resource.getString(R.string.objects_estate_square_land, it.getFormatAsIntOrFloat())
                }
            }
            else -> Unit
        }

        // Parts are joined with a spaced bullet. A flat with a ticket, a type, 2 rooms and a
        // square gives four parts and three separators; if no part is set, the result is an empty
        // string.
        return texts.joinToString(separator = " \u2022 ")
    }

    companion object
}
