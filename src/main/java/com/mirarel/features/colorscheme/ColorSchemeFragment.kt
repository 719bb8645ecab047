/*
 * Shows a dialog where the user picks an accent color and night mode. Each choice goes to
 * ColorSchemePresenter, and every view is repainted from the ColorSchemeState that the presenter
 * passes back through render. onViewCreated first seeds the presenter with the current dark-mode
 * setting, then wires the click and switch listeners. render applies the colors, the selected
 * color button and the switch state. The color buttons and the apply button ignore clicks that
 * come within 2000 ms of their last accepted click, and destroying the view resets the status bar
 * color.
 */
package com.mirarel.features.colorscheme

import android.app.Dialog
import android.os.Bundle
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.children
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.core.stuffs.resources.ColorDesc
import com.veltario.basemvp.BaseMvpDialogFragment
import com.veltario.coreandroid.statusbar.StatusBarController
import com.veltario.uikit.buttons.theme.ThemeButtonView
import com.veltario.uikit.cards.classtype.CardClassView
import com.veltario.uikit.cell.CellV2ItemPlace
import com.veltario.uikit.cell.setSwitcherCheckedListener
import com.veltario.uikit.cell.setSwitcherState
import com.veltario.uikit.extensions.isDarkMode
import com.veltario.uikit.extensions.setBackgroundColor
import com.veltario.uikit.extensions.setTextColor
import com.veltario.uikit.switcher.SwitcherState
import com.mirarel.R
import com.mirarel.databinding.FragmentColorSchemeBinding

class ColorSchemeFragment : BaseMvpDialogFragment(), ColorSchemeView {

    @InjectPresenter
    lateinit var presenter: ColorSchemePresenter

    @ProvidePresenter
    fun providePresenter(): ColorSchemePresenter {
        return scope.getInstance(ColorSchemePresenter::class.java)
    }

    /**
     * Built from requireView(), so it can only be read once the view exists, from onViewCreated
     * onward.
     */
    private val colorScheme: FragmentColorSchemeBinding by bind.stuff { FragmentColorSchemeBinding.bind(requireView()) }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return Dialog(requireContext(), R.style.ModalThemeV2)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(
            R.layout.fragment_color_scheme,
            container,
            false,
        )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val context = requireContext()

        // Passes the current dark-mode setting to the presenter before any listener is attached,
        // so the presenter starts from the device's night mode.
        presenter.changeNightMode(context.isDarkMode)

        with(colorScheme) {
            topBar.setOnNavigationClickListener {
                presenter.onBackClick()
            }

            // Keeps this switcher checked and stops clicks from toggling it.
            myObjectsSwitcher.decorateItemSwitcher(CellV2ItemPlace.RIGHT_SECOND) {
                setChecked(true)
                setHasChangeByClick(false)
            }

            // Every child is cast to ThemeButtonView, so any other view type here throws
            // ClassCastException. Each button gets its own lastClickTime, so clicking orange and
            // then blue within two seconds passes both, but a second orange click in that window
            // is dropped.
            colorsContainer.children.forEach { view ->
                var lastClickTime = 0L

                (view as ThemeButtonView).setOnClickListener {
                    // Ignores repeated clicks within the debounce interval
                    if (SystemClock.elapsedRealtime() - lastClickTime < 2000L) {
                        return@setOnClickListener
                    } else {
                        lastClickTime = SystemClock.elapsedRealtime()
                    }

                    // Any child not matched above, which includes lightBlue, falls through to
                    // "color:lightBlue".
                    val identifier = when (view) {
                        orange -> "color:orange"
                        yellow -> "color:yellow"
                        green -> "color:green"
                        blue -> "color:blue"
                        violet -> "color:violet"
                        pink -> "color:pink"
                        else -> "color:lightBlue"
                    }
                    // first throws NoSuchElementException when no entry in allColors has this
                    // identifier, so these strings must match the identifiers in
                    // ColorSchemeState.allColors.
                    presenter.changeAccentColor(ColorSchemeState.allColors.first { colorDesc ->
                        colorDesc.identifier == identifier
                    })
                }
            }

            // Only changes with byUser true reach the presenter; changes reported with byUser
            // false are ignored.
            darkThemeSwitcher.setSwitcherCheckedListener { isChecked, byUser ->
                if (byUser) {
                    presenter.changeNightMode(isChecked)
                }
            }

            // A single timestamp shared by all apply clicks. A click at 5000 ms is accepted, one
            // at 6500 ms is dropped (1500 < 2000), and one at 7000 ms passes because the
            // difference equals 2000.
            var lastApplyClickTime = 0L

            applyButton.setOnClickListener {
                // Ignores repeated clicks within the debounce interval
                if (SystemClock.elapsedRealtime() - lastApplyClickTime < 2000L) {
                    return@setOnClickListener
                } else {
                    lastApplyClickTime = SystemClock.elapsedRealtime()
                }

                presenter.onApplyClick()
            }
        }
    }

    /**
     * render tints the status bar with surfaceColor, so it is set back to bgContainer when the
     * view goes away.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        StatusBarController.newColor(ColorDesc.bgContainer)
    }

    /**
     * Repaints every themed view from the state alone, so calling it twice with the same state
     * gives the same result.
     */
    override fun render(state: ColorSchemeState) {
        with(colorScheme) {
            StatusBarController.newColor(state.surfaceColor)

            mainContainer.setBackgroundColor(state.backgroundColor)

            topBar.setBackgroundColor(state.surfaceColor)
            topBar.setNavigationIcon(
                drawableRes = R.drawable.ic_close,
                colorDesc = state.topBarIconTint,
            )
            topBar.decorateTitle {
                setTextColor(state.textColorPrimary)
            }
            // dividerColor is resolved against the context with create, because setDividerColor
            // takes the created value rather than the descriptor.
            topBar.setDividerColor(state.dividerColor.create(requireContext()))

            historyCell.setBackgroundColor(state.surfaceColor)
            historyCell.decorateTextFirst {
                setTextColor(state.accentColor)
            }
            historyCell.decorateItemIcon(CellV2ItemPlace.LEFT) {
                setTint(state.accentColor)
            }

            cardsContainer.setBackgroundColor(state.surfaceColor)
            // The first card gets the accent color and every later card gets the surface color.
            // Each child is cast to CardClassView.
            cardsContainer.children.forEachIndexed { index, view ->
                (view as CardClassView).setBackgroundColor(
                    (if (index == 0) {
                        state.accentColor
                    } else {
                        state.surfaceColor
                    }).create(requireContext()),
                )
            }

            typeCell.setBackgroundColor(state.surfaceColor)
            typeCell.decorateTextFirst {
                setTextColor(state.textColorPrimary)
            }

            myObjectsSwitcher.setBackgroundColor(state.surfaceColor)
            myObjectsSwitcher.decorateTextFirst {
                setTextColor(state.textColorPrimary)
            }
            myObjectsSwitcher.decorateItemSwitcher(CellV2ItemPlace.RIGHT_SECOND) {
                setSwitcherColor(state.accentColor)
                setToggleColor(state.surfaceColor)
            }

            selectContainer.setBackgroundResource(
                if (state.isNight) {
                    R.drawable.bg_bottom_sheet_themes_dark
                } else {
                    R.drawable.bg_bottom_sheet_themes_light
                },
            )

            bottomSheetTitle.setTextColor(state.textColorPrimary)

            divider.setBackgroundColor(state.dividerColor.create(requireContext()))

            darkThemeSwitcher.setBackgroundColor(state.surfaceColor)
            darkThemeSwitcher.decorateTextFirst {
                setTextColor(state.textColorPrimary)
            }
            darkThemeSwitcher.decorateItemSwitcher(CellV2ItemPlace.RIGHT_SECOND) {
                setSwitcherColor(state.accentColor)
                setToggleColor(state.surfaceColor)
            }
            // Keeps the switch in line with state.isNight.
            darkThemeSwitcher.setSwitcherState(
                newState = SwitcherState.toSwitcherState(state.isNight),
            )

            // An identifier not listed here leaves the current button selection unchanged.
            when (state.accentColorIdentifier) {
                "color:orange" -> changeSelectedColor(orange)

                "color:violet" -> changeSelectedColor(violet)

                "color:yellow" -> changeSelectedColor(yellow)

                "color:green" -> changeSelectedColor(green)

                "color:blue" -> changeSelectedColor(blue)

                "color:pink" -> changeSelectedColor(pink)

                "color:lightBlue" -> changeSelectedColor(lightBlue)
            }
        }
    }

    /**
     * Recreates the hosting activity when the presenter calls this.
     */
    override fun recreateActivity() {
        requireActivity().recreate()
    }

    /**
     * Marks only selectedButton as selected and clears the flag on every other child.
     */
    private fun changeSelectedColor(selectedButton: ThemeButtonView) {
        colorScheme.colorsContainer.children.forEach { view ->
            view.isSelected = view == selectedButton
        }
    }
}
