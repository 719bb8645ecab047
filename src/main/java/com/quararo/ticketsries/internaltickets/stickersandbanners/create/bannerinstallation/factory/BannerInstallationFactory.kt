/*
 * Turns a BannerInstallationTaskState into the ordered form rows of a banner installation task:
 * service type, making-banner task, the two required findings, the autotower switch, desired date
 * and time, photos, company subsidy and the task description. Every row except the spacers carries
 * a BannerInstallationKeys key, the same key the error check looks up in fieldsWithErrors. create
 * builds a new list on every call and reads nothing but its argument and the constructor values,
 * so one factory can render successive states.
 */
package com.quararo.ticketsries.internaltickets.stickersandbanners.create.bannerinstallation.factory

import android.net.Uri
import com.core.stuffs.date.convertBySDF
import com.core.stuffs.resources.ColorDesc
import com.core.stuffs.resources.ResourceManager
import com.core.stuffs.string.empty
import com.veltario.coreandroid.recycler.screensconstructor.ScreenElement
import com.veltario.coreandroid.recycler.screensconstructor.ScreenElementKey
import com.veltario.coreandroid.recycler.screensconstructor.element.CellElement
import com.veltario.coreandroid.recycler.screensconstructor.element.FieldTypes
import com.veltario.coreandroid.recycler.screensconstructor.element.PairTextFieldsElement
import com.veltario.coreandroid.recycler.screensconstructor.element.SpacingElement
import com.veltario.coreandroid.recycler.screensconstructor.element.SquareBoxPhotoSliderElement
import com.veltario.coreandroid.recycler.screensconstructor.element.SwitcherCellElement
import com.veltario.coreandroid.recycler.screensconstructor.element.TextElement
import com.veltario.coreandroid.recycler.screensconstructor.element.textfield.InputType
import com.veltario.coreandroid.recycler.screensconstructor.element.textfield.TextFieldElement
import com.veltario.coreandroid.recycler.screensconstructor.valuetype.ItemType
import com.veltario.coreandroid.recycler.screensconstructor.valuetype.TextValue
import com.veltario.models.data.internaltickets.stickersandbanners.bannerinstallation.create.BannerInstallationTaskState
import com.veltario.uikit.text.field.TextFieldItem
import com.quararo.ticketsries.R
import com.quararo.ticketsries.internaltickets.stickersandbanners.create.toSquareBoxState

/**
 * Builds the banner installation form from the task state, top to bottom; a key in fieldsWithErrors
 * marks its field as an error, and the subsidy sum's label carries the currency symbol. Cells whose value may be cleared show the close icon once set.
 */
class BannerInstallationFactory(
    private val resourceManager: ResourceManager,
    private val fieldsWithErrors: List<ScreenElementKey>,
    private val currencySymbol: String = String.empty()
) {

    /**
     * Rows appear in the order they are added; SpacingElement rows separate the groups.
     */
    fun create(state: BannerInstallationTaskState): List<ScreenElement> = mutableListOf<ScreenElement>().apply {
        add(SpacingElement())
        // serviceType is not null here, so its label is always shown; this row is neither required
        // nor checked for errors.
        add(
            CellElement.TinySubhead(
                key = BannerInstallationKeys.ServiceType,
                firstText = TextValue.TextRes(R.string.stickers_and_banners_service_type),
                secondText = TextValue.TextRes(state.serviceType.res)
            )
        )
        // The close icon follows makingBannerTaskId, not the description, so a description with no
        // id shows no close icon.
        add(
            CellElement.TinySubhead(
                key = BannerInstallationKeys.MakingBannerTask,
                firstText = TextValue.TextRes(R.string.banners_making_banner_ticket),
                secondText = TextValue.Text(state.makingBannerTaskDescription),
                closeIconVisible = state.makingBannerTaskId != null
            )
        )
        // A null finding gives a null resource and no close icon; the row is built with
        // firstTextWithRequired either way, and the error flag is set only if the key is listed.
        add(
            CellElement.TinySubhead(
                key = BannerInstallationKeys.BannerFinding,
                firstText = TextValue.TextRes(R.string.banners_banner_finding),
                secondText = TextValue.TextRes(state.bannerFinding?.res),
                firstTextWithRequired = true,
                isError = BannerInstallationKeys.BannerFinding in fieldsWithErrors,
                closeIconVisible = state.bannerFinding != null
            )
        )
        // Same rules as the banner finding, applied to the object keys finding.
        add(
            CellElement.TinySubhead(
                key = BannerInstallationKeys.ObjectKeysFinding,
                firstText = TextValue.TextRes(R.string.banners_object_keys_finding),
                secondText = TextValue.TextRes(state.objectKeysFinding?.res),
                firstTextWithRequired = true,
                isError = BannerInstallationKeys.ObjectKeysFinding in fieldsWithErrors,
                closeIconVisible = state.objectKeysFinding != null
            )
        )
        // The switch is neither required nor error-checked and only reflects isNeedAutotower.
        add(
            SwitcherCellElement(
                key = BannerInstallationKeys.Autotower,
                isChecked = state.isNeedAutotower,
                title = R.string.banners_autotower
            )
        )
        // Closes the first group. In the date and time pair below, each half is flagged by its own
        // key, the date is formatted dd.MM.yyyy and the time zero-padded, so hour 9 and minute 5
        // become 09:05; a null value passes null text.
        add(SpacingElement())

        // The date and the time are picked, not typed: the start field opens the date picker and
        // the end field the time picker.
        add(
            PairTextFieldsElement(
                key = BannerInstallationKeys.DesiredDateAndTime,
                topPadding = R.dimen.spacing_h,
                firstTextFieldElement = TextFieldElement(
                    key = BannerInstallationKeys.DesiredDate,
                    inputType = InputType.TEXT,
                    text = state.desiredDate?.convertBySDF("dd.MM.yyyy"),
                    hintRes = R.string.banners_date,
                    isError = BannerInstallationKeys.DesiredDate in fieldsWithErrors,
                    textFieldItem = TextFieldItem.IconRes(R.drawable.ic_event, ColorDesc.accentNormal),
                    isRequired = true,
                    isEditable = false
                ),
                secondTextFieldElement = TextFieldElement(
                    key = BannerInstallationKeys.DesiredTime,
                    inputType = InputType.TEXT,
                    text = state.desiredTime?.let { (hour, minute) -> String.format("%02d:%02d", hour, minute) },
                    hintRes = R.string.banners_time,
                    isError = BannerInstallationKeys.DesiredTime in fieldsWithErrors,
                    textFieldItem = TextFieldItem.IconRes(R.drawable.ic_clock, ColorDesc.accentNormal),
                    isRequired = true,
                    isEditable = false
                ),
                fieldTypes = FieldTypes.DATE_OR_TIME
            )
        )
        add(SpacingElement())

        // The headline row is built with isClickable false and carries the upload button on its
        // right, present even when there are no photos yet.
        add(
            CellElement.Headline(
                key = BannerInstallationKeys.BannerPhotoTitle,
                firstText = TextValue.TextRes(R.string.shared_photos),
                rightSecondItem = ItemType.Button(R.string.shared_upload),
                isClickable = false
            )
        )
        add(
            TextElement(
                key = BannerInstallationKeys.BannerPhotoDescription,
                textRes = R.string.banners_photo_description,
                textStyleRes = R.style.Body_Secondary,
                paddingTop = R.dimen.spacing_empty,
                bgColor = ColorDesc.bgContainer
            )
        )
        // With no photos the slider row is left out, so only the headline and the description text
        // remain in this group.
        if (state.bannerPhotos.isNotEmpty()) {
            // Both lists come from bannerPhotos in the same order, so entry i of images and of
            // imagesStates describe the same photo; each localLink is parsed as a Uri.
            add(
                SquareBoxPhotoSliderElement(
                    key = BannerInstallationKeys.BannerPhotos,
                    images = state.bannerPhotos.map { Uri.parse(it.localLink) },
                    imagesStates = state.bannerPhotos.map { it.state.toSquareBoxState() }
                )
            )
        }
        add(SpacingElement())

        // The switch value also decides below whether the sum and reason rows exist at all;
        // turning it off drops those rows, error flags included.
        add(
            SwitcherCellElement(
                key = BannerInstallationKeys.CompanySubsidy,
                isChecked = state.hasCompanySubsidy,
                title = R.string.stickers_company_subsidy
            )
        )
        // The sum and the reason are asked only while the subsidy switch is on.
        if (state.hasCompanySubsidy) {
            // toString gives null text when subsidy or its sum is null; the hint inserts
            // currencySymbol into the subsidy sum string, and the price input type is used.
            add(
                TextFieldElement(
                    key = BannerInstallationKeys.SubsidySum,
                    inputType = InputType.PRICE,
                    text = state.subsidy?.sum?.toString(),
                    hintText = resourceManager.getString(R.string.stickers_and_banners_subsidy_sum, currencySymbol),
                    isError = BannerInstallationKeys.SubsidySum in fieldsWithErrors,
                    isRequired = true,
                    topPadding = R.dimen.spacing_h
                )
            )
            // Follows the finding rows' rules: required, error by key, close icon only once a
            // reason is set.
            add(
                CellElement.TinySubhead(
                    key = BannerInstallationKeys.SubsidyReason,
                    firstText = TextValue.TextRes(R.string.shared_reason),
                    secondText = TextValue.TextRes(state.subsidy?.reason?.res),
                    firstTextWithRequired = true,
                    isError = BannerInstallationKeys.SubsidyReason in fieldsWithErrors,
                    closeIconVisible = state.subsidy?.reason != null
                )
            )
        }
        add(SpacingElement())

        // The task description is free multi-line text, neither required nor error-checked, and is
        // prefilled from taskDescription.
        add(
            TextFieldElement(
                key = BannerInstallationKeys.Comment,
                inputType = InputType.TEXT_MULTI_LINE,
                text = state.taskDescription,
                hintText = resourceManager.getString(R.string.shared_task_description),
                topPadding = R.dimen.spacing_h
            )
        )
        // The list ends with a tall item_height_xxh spacing rather than the default one.
        add(SpacingElement(dimenRes = R.dimen.item_height_xxh))
    }
}
