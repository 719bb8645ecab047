/*
 * Turns one fully loaded estate object into UI models: toUi builds the read-only ObjectUi, and
 * toObjectEditCharacteristicsUi builds the edit-form model. toUi works out once whether the given
 * profile is the object's responsible person or their manager. It passes that flag to the helpers
 * that build the common characteristics and the suspension block, and it also uses it to decide on
 * the deposit block. The private helpers only read the immutable constructor fields and the
 * ResourceManager passed in, so they can be called in any order. Main parameters are chosen per
 * ObjectClass from the matching typed view of characteristics.
 */
package com.core.models.space.data.objects.`object`

import com.core.models.R
import com.core.models.data.depositInfo.DepositInfoUi
import com.core.models.data.depositInfo.SuspendInfoUi
import com.core.models.data.estate.description.DescriptionGenerationAttempts
import com.core.models.space.data.address.Address
import com.core.models.space.data.objects.characteristics.ObjectCharacteristics
import com.core.models.space.data.objects.characteristics.shortchar.ObjectCharacteristicPair
import com.core.models.space.data.objects.`object`.feedbackshow.FeedbackShow
import com.core.models.space.data.objects.toUi
import com.core.models.space.data.objects.ui.EstateCharacteristic
import com.core.models.space.data.objects.ui.EstateCharacteristic.BuildingYear
import com.core.models.space.data.objects.ui.EstateCharacteristic.CeilingHeight
import com.core.models.space.data.objects.ui.EstateCharacteristic.FloorNumber
import com.core.models.space.data.objects.ui.EstateCharacteristic.FloorsCount
import com.core.models.space.data.objects.ui.EstateCharacteristic.Height
import com.core.models.space.data.objects.ui.EstateCharacteristic.HouseSquare
import com.core.models.space.data.objects.ui.EstateCharacteristic.LandSquare
import com.core.models.space.data.objects.ui.EstateCharacteristic.Length
import com.core.models.space.data.objects.ui.EstateCharacteristic.RoomCount
import com.core.models.space.data.objects.ui.EstateCharacteristic.Square
import com.core.models.space.data.objects.ui.EstateCharacteristic.Width
import com.core.models.space.data.objects.ui.ObjectEditCharacteristicsUi
import com.core.models.space.data.objects.ui.ObjectUi
import com.core.models.space.data.objects.ui.SubPrice
import com.core.models.space.data.price.Price
import com.core.models.space.mnemonics.objects.ObjectClass
import com.core.models.space.mnemonics.objects.ObjectType
import com.core.models.space.mnemonics.objects.isStudio
import com.core.models.space.mnemonics.ticket.TicketStatus
import com.core.models.space.mnemonics.ticket.TicketType
import com.core.stuffs.boolean_.orFalse
import com.core.stuffs.date.DateFormatVariables
import com.core.stuffs.date.FastDateConverter
import com.core.stuffs.date.convertBySDF
import com.core.stuffs.date.toDayMonYearString
import com.core.stuffs.numbers.getFormatAsIntOrFloat
import com.core.stuffs.numbers.isNotNullOrZero
import com.core.stuffs.numbers.isNotZero
import com.core.stuffs.numbers.isNullOrZero
import com.core.stuffs.resources.ResourceManager
import com.veltario.glide.VeltarioImage
import java.text.NumberFormat
import java.util.Date

/**
 * Immutable snapshot of an estate ticket; the private fields are read only by the UI mapping
 * below, and the public ones are also read from outside.
 */
data class FullObject(
    override val id: Long,
    val status: TicketStatus,
    val type: ObjectType,
    val officeId: Long,
    val price: Price,
    private val subPrice: SubPrice?,
    val photos: List<VeltarioImage>,
    val layouts: List<VeltarioImage>,
    private val videos: List<String>,
    private val showReviews: List<FeedbackShow>,
    val address: Address?,
    private val dateCreate: Date?,
    val dateDefer: Date?,
    private val dateEnd: Date?,
    val square: Float?,
    val landSquare: Float?,
    val houseSquare: Float?,
    val floorNumber: Int?,
    val floorsCount: Int?,
    val description: String?,
    val realtorDescription: String?,
    val selfDescription: String?,
    val roomsCount: Int?,
    val ticketType: TicketType,
    private val metroStations: List<String>?,
    private val walkingDistanceToMetro: Long?,
    private val shareLink: String?,
    val characteristics: ObjectCharacteristics?,
    private val responsible: FullObjectResponsible?,
    private val client: ClientResponsible?,
    private val objectId: Long?,
    val deferringReason: Reason?,
    val cancelReason: Reason?,
    private val depositDate: Date?,
    private val urgentSale: Boolean,
    private val depositDaysCount: Int?,
    private val keyInOffice: Boolean?,
    private val realtorsWithKey: List<RealtorWithKey>
) : EstateObject() {

    /**
     * Assembles ObjectUi by calling the private helpers and mapping nested models with the same
     * ResourceManager; profileId only affects ownership-dependent parts.
     */
    fun toUi(resourceManager: ResourceManager, profileId: Long): ObjectUi {

        // A null responsible makes both comparisons false, so objects without a responsible person
        // never count as the profile's own.
        val isMyObject = responsible?.id == profileId || responsible?.managerId == profileId

        // photoUrls falls back to the layout images when there are no photos, so a listing with
        // only layouts still shows a gallery; characteristic pairs whose value fails isNotZero are
        // dropped.
        return ObjectUi(
            id = id,
            type = type,
            status = status,
            officeId = officeId,
            price = price.toUi(resourceManager),
            subPrice = subPrice?.toUi(resourceManager).orEmpty(),
            tags = formatTags(resourceManager),
            isStriked = subPrice?.isStriked.orFalse(),
            photoUrls = photos.takeIf { it.isNotEmpty() }?.map { it.forSize(VeltarioImage.Size.W640H480) }
                ?: layouts.map { it.forSize(VeltarioImage.Size.W640H480) },
            layoutUrls = layouts.map { it.forSize(VeltarioImage.Size.W640H480) },
            videoUrls = videos,
            showReviews = showReviews.map { it.toUi(resourceManager) },
            address = address?.asString(resourceManager, type).orEmpty(),
            objectId = objectId,
            coordinates = address?.coordinates,
            mainParams = getMainParams(resourceManager),
            commonCharacteristics = getCommonCharacteristics(resourceManager, isMyObject),
            characteristics = characteristics?.toCharacteristicPairs(
                resource = resourceManager,
                numberFormat = NumberFormat.getNumberInstance()
            ).orEmpty().filter { it.value.isNotZero() },
            docsCharacteristics = characteristics?.toDocsCharacteristics(resourceManager).orEmpty(),
            responsible = responsible,
            client = client,
            isMyObject = isMyObject,
            description = description,
            realtorDescription = realtorDescription,
            selfDescription = selfDescription,
            shareLink = shareLink,
            metroStations = metroStations,
            walkingDistanceToMetro = walkingDistanceToMetro,
            deferInfo = getDeferInfo(resourceManager, isMyObject),
            depositInfo = if (status == TicketStatus.DEPOSIT && isMyObject) {
                // Reached only for the profile's own object in DEPOSIT status; getDepositInfo can
                // still return null when depositDate is missing.
                getDepositInfo(resourceManager)
            } else null,
            keyInOffice = keyInOffice,
            realtorsWithKeys = realtorsWithKey
        )
    }

    /**
     * Collects zero, one or two tags and joins them with joinToString's default ", " separator;
     * with neither flag set the result is an empty string.
     */
    private fun formatTags(resources: ResourceManager): String {
        val tags = mutableListOf<String>()

        if (urgentSale) {
            tags += resources.getString(R.string.estate_urgent_sale)
        }

        // A null keyInOffice is treated as false through orFalse, so no key tag is added.
        if (keyInOffice.orFalse()) {
            // The key label is lowercased before joining, so with both flags set the line reads
            // like the urgent-sale label followed by ", " and the lowercased key label.
            tags += resources.getString(R.string.photographing_key_in_office).lowercase()
        }

        return tags.joinToString()
    }


    /**
     * Fills a nullable list in a fixed display order for the object's class, then strips missing
     * and zero-valued entries; classes other than the four handled ones get an empty list.
     */
    private fun getMainParams(resource: ResourceManager): List<EstateCharacteristic> {
        val objClass = type.objectClass
        val resultList =
            mutableListOf<EstateCharacteristic?>()

        when (objClass) {
            ObjectClass.FLATS -> {
                // asFlat may be null, in which case only the fields stored directly on the object
                // (rooms, square, floors) can appear.
                val characteristic = characteristics?.asFlat
                resultList.add(
                    roomsCount?.let {
                        // A studio shows the shared_one_point label instead of the number, but
                        // only when roomsCount itself is non-null, because the whole entry hangs
                        // off roomsCount?.let.
                        RoomCount(
                            if (characteristic?.studioType.isStudio()) resource.getString(
                                R.string.shared_one_point
                            ) else roomsCount.toString()
                        )
                    })
                resultList.add(square?.let {
                    Square(
                        resource.getString(
                            R.string.shared_square,
                            it.getFormatAsIntOrFloat()
                        )
                    )
                })

                // Floor is shown only when both numbers are known, e.g. floorNumber 3 and
                // floorsCount 9 are both passed as format arguments; if either is missing nothing
                // is shown.
                resultList.add(if (floorNumber != null && floorsCount != null) {
                    FloorNumber(
                        resource.getString(
                            R.string.objects_estate_characteristic_floor,
                            floorNumber,
                            floorsCount
                        )
                    )
                } else null)

                resultList.add(characteristic?.cellingHeight?.let {
                    CeilingHeight(
                        resource.getString(
                            R.string.shared_size,
                            it.getFormatAsIntOrFloat()
                        )
                    )
                })

                // The year is kept only for new buildings; for other flats deadlineYear is ignored
                // even when set.
                resultList.add(characteristic?.deadlineYear?.let {
                    if (characteristic.isNewBuilding) {
                        BuildingYear(text = "$it")
                    } else null
                })
            }

            ObjectClass.COTTAGES -> {
                // Cottages read studioType and yearConstruct from the cottage view, while rooms,
                // floors and both areas come from the object's own fields.
                val characteristic = characteristics?.asCottage

                resultList.add(
                    roomsCount?.let {
                        RoomCount(
                            if (characteristic?.studioType.isStudio()) resource.getString(
                                R.string.shared_one_point
                            ) else roomsCount.toString()
                        )
                    }
                )

                resultList.add(floorsCount?.let { FloorsCount(text = "$it") })

                // A zero house area is dropped here before formatting; the final filter in this
                // method is applied to the formatted text as well.
                resultList.add(houseSquare
                    ?.takeIf { !it.isNullOrZero() }
                    ?.let {
                        HouseSquare(
                            resource.getString(
                                R.string.shared_square,
                                it.getFormatAsIntOrFloat()
                            )
                        )
                    })

                resultList.add(landSquare?.let {
                    LandSquare(
                        resource.getString(
                            R.string.objects_estate_square_land,
                            it.getFormatAsIntOrFloat()
                        )
                    )
                })
                // The construction year is passed through toLong before being written into the
                // text.
                resultList.add(characteristic?.yearConstruct?.toLong()
                    ?.let { BuildingYear(text = "$it") })
            }


            // Offices show square, floor and deadlineYear; unlike flats, the year is not
            // restricted to new buildings.
            ObjectClass.OFFICES -> {
                val characteristic = characteristics?.asCommercial
                resultList.add(square?.let {
                    Square(
                        resource.getString(
                            R.string.shared_square,
                            it.getFormatAsIntOrFloat()
                        )
                    )
                })
                resultList.add(
                    if (floorNumber != null && floorsCount != null)
                        FloorNumber(
                            resource.getString(
                                R.string.objects_estate_characteristic_floor,
                                floorNumber,
                                floorsCount
                            )
                        )
                    else null
                )
                resultList.add(characteristic?.deadlineYear?.let { BuildingYear(text = "$it") })
            }

            ObjectClass.GARAGES -> {
                val characteristic = characteristics?.asGarage
                // Garages take their area from garageSquare rather than the object's square field.
                resultList.add(characteristic?.garageSquare?.let {
                    Square(
                        resource.getString(
                            R.string.shared_square,
                            it.getFormatAsIntOrFloat()
                        )
                    )
                })
                // Length, width and height are passed to shared_size as they are, without the
                // getFormatAsIntOrFloat step used for the areas.
                resultList.add(characteristic?.length?.let {
                    Length(
                        resource.getString(
                            R.string.shared_size,
                            it
                        )
                    )
                })
                resultList.add(characteristic?.width?.let {
                    Width(
                        resource.getString(
                            R.string.shared_size,
                            it
                        )
                    )
                })
                resultList.add(characteristic?.height?.let {
                    Height(
                        resource.getString(
                            R.string.shared_size,
                            it
                        )
                    )
                })
                resultList.add(characteristic?.deadlineYear?.let { BuildingYear(it.toString()) })
            }

            else -> {}
        }

        // An entry survives only if it is non-null and its text passes isNotZero; orFalse turns a
        // null entry into false. mapNotNull then just narrows the element type to non-null.
        return resultList.filter { it?.text?.let { it.isNotZero() }.orFalse() }
            .mapNotNull { it }
    }


    /**
     * Builds the edit-form model from plain fields; no resources are needed because nothing here
     * is localized.
     */
    fun toObjectEditCharacteristicsUi(
        statusesIds: List<Long>,
        descriptionGenerationAttempts: DescriptionGenerationAttempts,
    ): ObjectEditCharacteristicsUi {
        // dateDefer is written with the day.month.year pattern given below, and each status id is
        // mapped through TicketStatus.get in the order given.
        return ObjectEditCharacteristicsUi(
            type = type,
            status = status,
            price = price.value,
            description = description,
            realtorDescription = realtorDescription,
            selfDescription = selfDescription,
            area = square,
            houseArea = houseSquare,
            landArea = landSquare,
            ticketType = ticketType,
            dateDefer = dateDefer?.convertBySDF("dd.MM.yyyy"),
            deferringReason = deferringReason,
            cancelReason = cancelReason,
            currency = price.currency,
            availableStatuses = statusesIds.map { TicketStatus.get(it) },
            generationAttempts = descriptionGenerationAttempts
        )
    }

    /**
     * Rows come out in a fixed order: type, business purpose, deal type, status, creation date and
     * closing date. The purpose, status and both date rows appear only when their conditions hold.
     */
    private fun getCommonCharacteristics(
        resource: ResourceManager,
        isMyObject: Boolean
    ): List<ObjectCharacteristicPair> {
        val result = mutableListOf<ObjectCharacteristicPair>()

        val shared = resource.getString(R.string.shared_type)
        // A flat in a new building is labeled with flat_from_shareholder instead of the object
        // type's own string resource.
        val typeString = if (characteristics?.asFlat?.isNewBuilding.orFalse()) {
            resource.getString(R.string.flat_from_shareholder)
        } else {
            resource.getString(type.res)
        }
        result.add(ObjectCharacteristicPair(shared, typeString))

        if (characteristics != null) {
            // Only the commercial view has a purpose; for other object kinds asCommercial is used
            // only through the safe call, so the row is skipped.
            characteristics.asCommercial?.purpose?.let {
                result.add(
                    ObjectCharacteristicPair(
                        resource.getString(R.string.create_object_business_type),
                        it
                    )
                )
            }
        }

        val dealType = resource.getString(R.string.shared_deal_type)
        // SELL and RENT get dedicated labels; every other ticket type uses its own string
        // resource.
        val typeRes = when (ticketType) {
            TicketType.SELL -> R.string.shared_sale
            TicketType.RENT -> R.string.shared_rent_apartment
            else -> ticketType.res
        }
        result.add(
            ObjectCharacteristicPair(
                dealType,
                resource.getString(typeRes)
            )
        )

        // DEFERRED and ACTIVE use singular wording; other statuses fall back to their own
        // resource.
        val statusRes = when (status) {
            TicketStatus.DEFERRED -> R.string.estate_status_singular_suspended
            TicketStatus.ACTIVE -> R.string.estate_status_singular_active
            else -> status.res
        }
        var statusText = resource.getString(statusRes)

        // The suspend-until date is appended whenever dateDefer is set, whatever the status.
        if (dateDefer != null) {
            statusText += " " + resource.getString(
                R.string.estate_suspend_date_to,
                dateDefer.convert(resource)
            )
        }

        // This local name shadows the status property, which is why the check below and the
        // closing-date block use this.status.
        val status = resource.getString(R.string.shared_status_heading)

        // The status row is skipped only for the profile's own object in DEFERRED or DEPOSIT
        // status, the same cases for which toUi asks for a dedicated suspension or deposit block.
        if (!isMyObject || !listOf(TicketStatus.DEFERRED, TicketStatus.DEPOSIT)
                .contains(this.status)
        ) {
            result.add(
                ObjectCharacteristicPair(
                    status,
                    statusText
                )
            )
        }

        if (dateCreate != null) {
            result.add(
                ObjectCharacteristicPair(
                    resource.getString(R.string.shared_date_create),
                    resource.getString(R.string.shared_created) + " " + dateCreate.convert(resource)
                )
            )
        }

        // dateEnd is shown only for the two success statuses, with a matching label pair; for any
        // other status it is ignored.
        if (dateEnd != null) {
            val pair = when (this.status) {
                TicketStatus.SUCCESS_SOLD -> {
                    R.string.shared_sold_date to R.string.shared_sold_out
                }
                TicketStatus.SUCCESS_RENT -> {
                    R.string.shared_rent_date to R.string.shared_short_rented
                }
                else -> null
            }
            // The pair is destructured into the row heading and a prefix placed before the
            // formatted date.
            pair?.let { (leftRes, rightRes) ->
                result.add(
                    ObjectCharacteristicPair(
                        resource.getString(leftRes),
                        resource.getString(rightRes) + " " + dateEnd.convert(resource)
                    )
                )
            }
        }

        return result
    }

    /**
     * Returns a block only for the profile's own deferred object; isSuspendTermToLong is true once
     * the current time is past dateDefer and false when dateDefer is null.
     */
    private fun getDeferInfo(resourceManager: ResourceManager, isMyObject: Boolean) =
        if (status == TicketStatus.DEFERRED && isMyObject) {
            SuspendInfoUi(
                textSuspend = dateDefer.titleSuspendToUi(resourceManager),
                suspensionDate = dateDefer,
                needShow = true,
                isSuspendTermToLong = dateDefer?.let { Date().after(it) }.orFalse()
            )
        } else null


    /**
     * Works on a nullable receiver: a null date gives an empty argument, so the label is formatted
     * with nothing inserted.
     */
    private fun Date?.titleSuspendToUi(resources: ResourceManager): String {
        val from = this?.convert(resources).orEmpty()
        return resources.getString(R.string.filter_to_value, from)
    }

    // Formats the date in the default display format
    private fun Date.convert(resources: ResourceManager) =
        FastDateConverter(resources).convert(this, DateFormatVariables.DEFAULT)

    /**
     * Produces nothing without depositDate; the title reuses the status string, and
     * isDepositTermToLong is always false here.
     */
    private fun getDepositInfo(resourceManager: ResourceManager): DepositInfoUi? {
        return depositDate?.let {
            DepositInfoUi(
                title = resourceManager.getString(status.res),
                text = formatDepositDate(resourceManager),
                isDepositTermToLong = false
            )
        }
    }

    private fun formatDepositDate(resourceManager: ResourceManager): String {
        // A non-zero depositDaysCount becomes a parenthesized plural, e.g. 7 yields "(" plus the
        // plural_x_days text for 7 plus ")"; null or zero gives an empty string.
        val seventhDays = depositDaysCount.takeIf { it.isNotNullOrZero() }?.let { daysCount ->
            "(${resourceManager.getQuantityString(
                R.plurals.plural_x_days,
                daysCount,
                daysCount
            )})"
        }.orEmpty()

        // depositDate is non-null here because the only caller runs inside depositDate?.let;
        // without a day count the text keeps a trailing space.
        val depositDateText = "${depositDate?.toDayMonYearString()} $seventhDays"

        // The date and day-count text are inserted into the filter_from_date_value template.
        return resourceManager.getString(
            R.string.filter_from_date_value,
            depositDateText
        )
    }
}
