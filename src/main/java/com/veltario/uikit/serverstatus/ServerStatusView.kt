/*
 * Server-response status banner: a centered horizontal row holding an icon, an error icon, a
 * loader and a title, with a ViewSwitcher choosing between the three indicators. showError sets
 * the title and switches to the error icon. It then fades the banner in, and the end of that fade
 * starts a hide that waits 3000 ms before fading out and removing the view.
 */
package com.veltario.uikit.serverstatus

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.ImageView
import android.widget.LinearLayout
import com.veltario.uikit.R
import com.veltario.uikit.ViewSwitcher
import com.veltario.uikit.extensions.setGone
import com.veltario.uikit.extensions.setVisible
import com.veltario.uikit.loader.LoaderView
import com.veltario.uikit.text.ProximaTextView

/**
 *
 * Вью для отображения статуса ответа от сервера
 *
 */

class ServerStatusView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) :
    LinearLayout(context, attrs, defStyleAttr, defStyleRes) {

    private val iconView: ImageView
    private val iconErrorView: ImageView
    private val loaderView: LoaderView
    private val titleView: ProximaTextView
    private val viewSwitcher: ViewSwitcher

    init {
        inflate(context, R.layout.view_server_status, this)
        orientation = HORIZONTAL
        gravity = Gravity.CENTER
        iconView = findViewById(R.id.serverStatusIcon)
        iconErrorView = findViewById(R.id.serverStatusErrorIcon)
        loaderView = findViewById(R.id.serverStatusLoader)
        titleView = findViewById(R.id.serverStatusTitle)
        // Only the three indicator views are switched; the title stays outside the switcher.
        viewSwitcher = ViewSwitcher(*arrayOf(iconView, iconErrorView, loaderView))
    }

    fun showError() {
        titleView.setText(context.getString(R.string.errors_has_occurred))
        viewSwitcher.display(iconErrorView)
        animateAppearance(isErrorState = true)
    }

    private fun animateHiding() {
        // The cancel stops any fade still pending from an earlier call before a new one starts.
        animate().cancel()
        // The 3000 ms delay keeps the error visible. The fade-out reuses the 200 ms duration still
        // set on the shared animator.
        animate()
            .setStartDelay(SHOW_DURATION)
            .alpha(0f)
            .setListener(null)
            .withEndAction { setGone() }
            .start()
    }

    private fun animateAppearance(isErrorState: Boolean) {
        // Alpha is reset so the fade always starts from invisible, even if the banner is already
        // showing.
        alpha = 0f
        setVisible()
        animate().cancel()
        animate()
            .alpha(1f)
            .setStartDelay(0)
            .setDuration(DURATION)
            .withEndAction {
                // Only the error state schedules hiding; otherwise the banner stays shown.
                if (isErrorState) animateHiding()
            }
            .setListener(null)
            .start()
    }

    companion object {
        private const val DURATION = 200L
        private const val SHOW_DURATION = 3000L
    }
}
