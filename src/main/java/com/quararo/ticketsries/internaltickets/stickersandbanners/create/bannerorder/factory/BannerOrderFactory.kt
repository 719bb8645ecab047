/*
 * Turns one BannerOrderTaskState into the ordered list of screen elements for the banner order
 * form. The constructor fixes three inputs: the resource manager for formatted strings, the keys
 * currently flagged as errors, and the size and price catalogue. create combines these with the
 * state and appends elements in a fixed order: type, material, size radios, country, phone, text
 * and the own-layout switch. It then adds either a colour-editing block or a photo-upload block,
 * and ends with count and orientation. Each call builds a new list and keeps no state between
 * calls, so after the state or the error keys change, the factory must be rebuilt or called again
 * to show it.
 */
package com.quararo.ticketsries.internaltickets.stickersandbanners.create.bannerorder.factory

import android.net.Uri
import android.view.inputmethod.EditorInfo

import com.core.stuffs.resources.ColorDesc
import com.core.stuffs.resources.ResourceManager
import com.veltario.coreandroid.recycler.screensconstructor.ScreenElement
import com.veltario.coreandroid.recycler.screensconstructor.ScreenElementKey
import com.veltario.coreandroid.recycler.screensconstructor.element.CellElement
import com.veltario.coreandroid.recycler.screensconstructor.element.DividerElement
import com.veltario.coreandroid.recycler.screensconstructor.element.EditableBannerElement
import com.veltario.coreandroid.recycler.screensconstructor.element.RadioCellElement
import com.veltario.coreandroid.recycler.screensconstructor.element.SpacingElement
import com.veltario.coreandroid.recycler.screensconstructor.element.SquareBoxPhotoElement
import com.veltario.coreandroid.recycler.screensconstructor.element.SwitcherCellElement
import com.veltario.coreandroid.recycler.screensconstructor.element.TextElement
import com.veltario.coreandroid.recycler.screensconstructor.element.ThemeButtonSliderElement
import com.veltario.coreandroid.recycler.screensconstructor.element.toThemeButton
import com.veltario.coreandroid.recycler.screensconstructor.element.textfield.InputType
import com.veltario.coreandroid.recycler.screensconstructor.element.textfield.TextFieldElement
import com.veltario.coreandroid.recycler.screensconstructor.valuetype.ItemType
import com.veltario.coreandroid.recycler.screensconstructor.valuetype.TextValue
import com.veltario.models.data.internaltickets.stickersandbanners.bannerorder.bannersizeandprice.BannerSizeAndPrice
import com.veltario.models.data.internaltickets.stickersandbanners.bannerorder.create.BannerOrderTaskState
import com.veltario.models.mnemonic.banner.BannerOrientation
import com.veltario.uikit.image.square.SquareBoxState
import com.quararo.ticketsries.internaltickets.stickersandbanners.create.bannerorder.getPossibleSizes
import com.quararo.ticketsries.internaltickets.stickersandbanners.create.toSquareBoxState
import com.fenritro.R

/**
 * fieldsWithErrors is only checked with "in", so any element whose key appears in it is drawn in
 * its error state, and a repeated key changes nothing. bannerSizeAndPrices is only passed to
 * getPossibleSizes to work out which sizes the current state allows.
 */
class BannerOrderFactory(
    private val resourceManager: ResourceManager,
    private val fieldsWithErrors: List<ScreenElementKey>,
    private val bannerSizeAndPrices: List<BannerSizeAndPrice>
) {
    companion object

    /**
     * Reads item and the constructor fields and returns the elements top to bottom. Which blocks
     * appear depends on item.type, on whether any sizes are possible, on item.isOwnLayout and on
     * item.bannerPhoto.
     */
    fun create(
        item: BannerOrderTaskState,
    ): List<ScreenElement> {
        // The list of possible sizes decides whether the size section exists at all. When it is
        // empty, the size headline, its radios and its trailing spacing are all left out.
        val possibleSizes = item.getPossibleSizes(bannerSizeAndPrice = bannerSizeAndPrices)
        val screenElements = mutableListOf<ScreenElement>()
        screenElements.add(SpacingElement())
        // The type cell is always present. Its second text comes from item.type?.res, so it has no
        // resource while no type is chosen.
        screenElements.add(
            CellElement.TinySubhead(
                key = BannerOrderKeys.Type,
                firstText = TextValue.TextRes(R.string.banners_banner_type),
                isError = BannerOrderKeys.Type in fieldsWithErrors,
                firstTextWithRequired = true,
                secondText = TextValue.TextRes(item.type?.res)
            )
        )
        // Material can only be shown once a type is set, so a state with no type shows neither a
        // material cell nor a material error.
        if (item.type != null) {
            screenElements.add(
                CellElement.TinySubhead(
                    key = BannerOrderKeys.Material,
                    firstText = TextValue.TextRes(R.string.banners_banner_material),
                    isError = BannerOrderKeys.Material in fieldsWithErrors,
                    firstTextWithRequired = true,
                    secondText = TextValue.TextRes(item.material?.res)
                )
            )
        }
        if (possibleSizes.isNotEmpty()) {
            screenElements.add(
                CellElement.Headline(
                    firstText = TextValue.TextRes(R.string.banners_size_sm),
                    firstTextWithRequired = true,)
            )
            // Each possible size becomes one radio, with a divider between neighbours but not
            // after the last. For example, three sizes give indices 0, 1 and 2 and lastIndex 2, so
            // dividers follow 0 and 1: three radios and two dividers.
            possibleSizes.forEachIndexed { index, bannerSize ->
                screenElements.add(
                    RadioCellElement(
                        id = bannerSize.id,
                        firstText = resourceManager.getString(
                            R.string.banners_size_width_height,
                            bannerSize.width,
                            bannerSize.height
                        ),
                        isChecked = item.selectedSizeAndPriceId?.let { id -> id == bannerSize.id } == true
                    )
                )
                // Comparing with lastIndex leaves no trailing divider. A single size produces one
                // radio and no divider.
                if (index != possibleSizes.lastIndex) screenElements.add(DividerElement())
            }
            screenElements.add(SpacingElement())
        }
        // When sizes are shown this is the second spacing in a row, after the one that closes the
        // size block.
        screenElements.add(SpacingElement())
        screenElements.add(
            CellElement.TinySubhead(
                key = BannerOrderKeys.CountryCode,
                firstText = TextValue.TextRes(R.string.create_ticket_country_code),
                secondText = TextValue.Text(item.country?.name),
                isError = BannerOrderKeys.CountryCode in fieldsWithErrors,
                firstTextWithRequired = true
            )
        )
        // The phone field turns red for either the PhoneNumber key or the InvalidPhoneNumber key.
        // An error message is only attached for InvalidPhoneNumber, so an error from the
        // PhoneNumber key alone shows red with no message.
        screenElements.add(
            TextFieldElement(
                key = BannerOrderKeys.PhoneNumber,
                inputType = InputType.PHONE,
                text = item.phoneNumber,
                hintText = resourceManager.getString(R.string.banners_corporate_phone_number),
                isError = BannerOrderKeys.PhoneNumber in fieldsWithErrors || BannerOrderKeys.InvalidPhoneNumber in fieldsWithErrors,
                errorRes = if (BannerOrderKeys.InvalidPhoneNumber in fieldsWithErrors) R.string.edit_incorrect_phone_number else null,
                isRequired = true,
                imeOption = EditorInfo.IME_ACTION_DONE,
                topPadding = R.dimen.spacing_m,
                bottomContainerHeight = R.dimen.spacing_h
            )
        )
        // primaryText fills this field, and together with phoneNumber it also feeds the banner
        // preview in the own-layout branch.
        screenElements.add(
            TextFieldElement(
                key = BannerOrderKeys.Text,
                inputType = InputType.TEXT_MULTI_LINE,
                text = item.primaryText,
                hintText = resourceManager.getString(R.string.banners_text),
                isError = BannerOrderKeys.Text in fieldsWithErrors,
                bottomContainerHeight = R.dimen.spacing_h,
                imeOption = EditorInfo.IME_ACTION_DONE,
                isRequired = true
            )
        )

        screenElements.add(SpacingElement())
        screenElements.add(
            SwitcherCellElement(
                key = BannerOrderKeys.IsOwnLayout, title = R.string.banners_create_own_layout,
                isChecked = item.isOwnLayout
            )
        )
        screenElements.add(SpacingElement())
        // The own-layout switch picks one of two blocks. Both blocks reuse the BannerLayout key
        // for their headline and end with the same Count field.
        if (item.isOwnLayout) {
            screenElements.add(
                CellElement.Headline(
                    key = BannerOrderKeys.BannerLayout,
                    firstText = TextValue.TextRes(R.string.banners_layout),
                    firstTextWithRequired = true
                )
            )
            // The preview shows the current text and phone. A colour that is not selected stays
            // null instead of being turned into a ColorDesc.Hex.
            screenElements.add(
                EditableBannerElement(
                    key = BannerOrderKeys.EditableBanner,
                    primaryText = item.primaryText,
                    secondaryText = item.phoneNumber,
                    backgroundColor = item.selectedBackgroundColor?.let { ColorDesc.Hex(it.colorHexCode) },
                    textColor = item.selectedTextColor?.let { ColorDesc.Hex(it.colorHexCode) }
                )
            )

            screenElements.add(
                CellElement.Headline(
                    firstText = TextValue.TextRes(R.string.banners_background_color),)
            )
            // Each available background colour is mapped to a theme button, so an empty
            // backgroundColors gives an empty slider.
            screenElements.add(
                ThemeButtonSliderElement(
                    key = BannerOrderKeys.BackgroundColorsSlider,
                    listButtons = item.backgroundColors.map { it.toThemeButton() }
                )
            )

            screenElements.add(
                CellElement.Headline(
                    firstText = TextValue.TextRes(R.string.banners_text_color),)
            )
            screenElements.add(
                ThemeButtonSliderElement(
                    key = BannerOrderKeys.TextColorsSlider,
                    listButtons = item.textColors.map { it.toThemeButton() },
                    paddingBottom = R.dimen.spacing_xm
                )
            )

            // Count is read from totalCount, and a null count gives null text. Input is numeric
            // and limited to 10 characters.
            screenElements.add(
                TextFieldElement(
                    key = BannerOrderKeys.Count,
                    inputType = InputType.NUMERIC,
                    text = item.totalCount?.toString(),
                    isError = BannerOrderKeys.Count in fieldsWithErrors,
                    hintText = resourceManager.getString(R.string.banners_count),
                    maxLength = 10,
                    imeOption = EditorInfo.IME_ACTION_DONE,
                    topPadding = R.dimen.spacing_h,
                    isRequired = true
                )
            )
        } else {
            // The headline button reads upload while no photo exists and reload once one is
            // attached.
            screenElements.add(
                CellElement.Headline(
                    key = BannerOrderKeys.BannerLayout,
                    firstText = TextValue.TextRes(R.string.banners_layout),
                    firstTextWithRequired = true,
                    rightSecondItem = ItemType.Button(if (item.bannerPhoto == null) R.string.shared_upload else R.string.shared_reload)
                )
            )

            // With no photo, a hint text stands in its place. Otherwise the photo is shown from
            // its local link, and a missing photo state falls back to SquareBoxState.USUAL.
            when (val bannerPhoto = item.bannerPhoto) {
                null -> screenElements.add(
                    TextElement(
                        key = BannerOrderKeys.BannerLayoutHint,
                        textRes = R.string.stickers_no_more_than_one_layout,
                        textStyleRes = R.style.Body_Secondary,
                        paddingTop = R.dimen.spacing_empty,
                        paddingBottom = R.dimen.offset_12,
                        bgColor = ColorDesc.bgContainer
                    )
                )
                else -> screenElements.add(
                    SquareBoxPhotoElement(
                        key = BannerOrderKeys.BannerPhoto,
                        uri = Uri.parse(bannerPhoto.localLink),
                        backgroundColor = ColorDesc.bgContainer,
                        paddingBottom = R.dimen.spacing_xm,
                        paddingStart = R.dimen.spacing_h,
                        currentState = bannerPhoto.state?.toSquareBoxState() ?: SquareBoxState.USUAL
                    )
                )
            }
            // This field is the same as the Count field in the own-layout branch, so the count
            // appears whichever layout mode is chosen.
            screenElements.add(
                TextFieldElement(
                    key = BannerOrderKeys.Count,
                    inputType = InputType.NUMERIC,
                    text = item.totalCount?.toString(),
                    isError = BannerOrderKeys.Count in fieldsWithErrors,
                    hintText = resourceManager.getString(R.string.banners_count),
                    maxLength = 10,
                    imeOption = EditorInfo.IME_ACTION_DONE,
                    topPadding = R.dimen.spacing_h,
                    isRequired = true
                )
            )
        }
        screenElements.add(SpacingElement())
        screenElements.add(
            CellElement.Headline(
                firstText = TextValue.TextRes(R.string.banners_orientation),)
        )
        // One radio is made per BannerOrientation value, in declaration order. HORIZONTAL gets the
        // HorizontalOrientation key and every other value gets VerticalOrientation. A radio is
        // checked only when it equals item.orientation, so a null orientation leaves none checked.
        BannerOrientation.values().forEach { orientation ->
            screenElements.add(
                RadioCellElement(
                    key = when (orientation) {
                        BannerOrientation.HORIZONTAL -> BannerOrderKeys.HorizontalOrientation
                        else -> BannerOrderKeys.VerticalOrientation
                    },
                    id = orientation.id,
                    firstText = resourceManager.getString(orientation.res),
                    isChecked = item.orientation == orientation
                )
            )
            // As with the sizes, the divider is left out after the last orientation value.
            if (orientation != BannerOrientation.values().last()) screenElements.add(
                DividerElement()
            )
        }
        // The list ends with a taller spacing than the default SpacingElement, sized from
        // item_height_xxh.
        screenElements.add(SpacingElement(dimenRes = R.dimen.item_height_xxh))
        return screenElements
    }
}
