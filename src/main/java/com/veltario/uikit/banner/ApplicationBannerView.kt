/*
 * Renders one application banner into a full-width frame, with content chosen by the banner's
 * subtype. setBanner clears the frame, reports the show to the listener, then builds a single
 * BannerView with a style and configuration block. Button clicks pass the same banner back to the
 * listener, and the Empty subtype adds nothing, so the frame stays blank.
 */
package com.veltario.uikit.banner

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.FrameLayout
import com.core.stuffs.resources.ColorDesc
import com.veltario.uikit.R

class ApplicationBannerView @JvmOverloads constructor(
	context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

	init {
		// Width fills the parent and height wraps the banner, but a parent given its own params on
		// addView replaces these.
		this.layoutParams = FrameLayout.LayoutParams(
			ViewGroup.LayoutParams.MATCH_PARENT,
			ViewGroup.LayoutParams.WRAP_CONTENT
		)
	}

	fun setBanner(banner: ApplicationBanner, listener: ApplicationBannerListener) {
		// Clearing first makes each call replace the previous banner instead of stacking another
		// one under it.
		removeAllViews()
		// This fires before the subtype check, so onBannerShow runs even for Empty, which then
		// adds no view.
		listener.onBannerShow(banner)

		when (banner) {
			is ApplicationBanner.Holidays -> {
				addView(
					BannerView.make(context, BannerStyle.Alert) {
						setTitle(banner.title)
						setText(banner.aboutHolidays)
					}
				)
			}
			is ApplicationBanner.Notification -> {
				// Built the same way as NotificationV2 except that the body text comes from
				// banner.text instead of banner.subtitle.
				addView(
					BannerView.make(context, BannerStyle.Action) {
						setTitle(context.getString(R.string.notification_question_enable))
						setText(banner.text)
						decorateFirstButton {
							setVisible(true)
							setText(R.string.shared_not_now)
							setOnClickListener {
								listener.onNegativeClick(banner)
							}
						}
						decorateSecondButton {
							setVisible(true)
							setText(R.string.notification_enable)
							setOnClickListener {
								listener.onPositiveClick(banner)
							}
							// Only the enable button gets the selected state, which sets it apart
							// from the "not now" button.
							isSelected = true
						}
						decorateAvatar {
							setDrawable(
								R.drawable.ic_notifications_active,
								ColorDesc.iconNormal
							)
							setVisible(true)
						}
					}
				)
			}
			is ApplicationBanner.Empty -> {
			}
			is ApplicationBanner.Updating -> {
				addView(
					BannerView.make(context, BannerStyle.Info) {
						setTitle(resources.getString(R.string.shared_time_to_update))
						setText(resources.getString(R.string.shared_new_version_app_is_available))
						decorateAvatar {
							setDrawable(
								R.drawable.ic_system_update,
								ColorDesc.iconNormal
							)
							setVisible(true)
						}
						// One centered button layout, so only the first button is configured and
						// it reports a positive click.
						setButtonsContainer(BannerButtonsStyle.ONE_CENTER)
						decorateFirstButton {
							setText(R.string.shared_update)
							setOnClickListener {
								listener.onPositiveClick(banner)
							}
						}
					}
				)
			}
			is ApplicationBanner.NotificationV2 -> {
				addView(
					BannerView.make(context, BannerStyle.Action) {
						setTitle(context.getString(R.string.notification_question_enable))
						setText(banner.subtitle)
						decorateFirstButton {
							setVisible(true)
							setText(R.string.shared_not_now)
							setOnClickListener {
								listener.onNegativeClick(banner)
							}
						}
						decorateSecondButton {
							setVisible(true)
							setText(R.string.notification_enable)
							setOnClickListener {
								listener.onPositiveClick(banner)
							}
							isSelected = true
						}
						decorateAvatar {
							setDrawable(
								R.drawable.ic_notifications_active,
								ColorDesc.iconNormal
							)
							setVisible(true)
						}
					}
				)
			}
		}
	}

}
