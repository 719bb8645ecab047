/*
 * Shows the splash screen, with its logo animation, welcome text and pre-authorization transition,
 * as directed by SplashPresenter through the SplashView methods. The presenter is taken from
 * getScope() in providePresenter. showLogoAnim plays an animated logo and, when the animation
 * ends, returns control to the presenter through checkTechnicalWorksOrAuth. showPreAuth animates
 * the logo and title and then calls navigateToAuthorizationScreen. The status bar is hidden while
 * the fragment is resumed.
 */
package com.mirarel.features.splash

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.vectordrawable.graphics.drawable.Animatable2Compat
import androidx.vectordrawable.graphics.drawable.AnimatedVectorDrawableCompat
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.veltario.basemvp.BaseMvpFragment
import com.veltario.coreandroid.statusbar.StatusBarController
import com.mirarel.R
import com.mirarel.databinding.FragmentSplashBinding

class SplashFragment : BaseMvpFragment(), SplashView {

    @InjectPresenter
    lateinit var presenter: SplashPresenter

    @ProvidePresenter
    fun providePresenter(): SplashPresenter {
        return getScope().getInstance(SplashPresenter::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_splash, container, false)
    }

    /**
     * requireView() throws until onCreateView has returned a view, so splash can only be read
     * after that point.
     */
    private val splash by getBind().stuff { FragmentSplashBinding.bind(requireView()) }

    /**
     * Hides the status bar whenever the splash resumes. onPause shows it again when leaving.
     */
    override fun onResume() {
        super.onResume()

        StatusBarController.newVisibility(false)
    }

    override fun onPause() {
        super.onPause()

        StatusBarController.newVisibility(true)
    }

    override fun setWelcomeText(text: String) {
        splash.title.text = text
    }

    override fun showPreAuth(hasSessionExpired: Boolean?) {
        // Each view gets its own Animation instance loaded from the same resource; only animation1
        // has a listener, so navigation is triggered once rather than once per view.
        val animation1 = AnimationUtils.loadAnimation(requireContext(), R.anim.anim_logo_trans)
        val animation2 = AnimationUtils.loadAnimation(requireContext(), R.anim.anim_logo_trans)

        animation1.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) {
            }

            override fun onAnimationRepeat(animation: Animation?) {
            }

            override fun onAnimationEnd(animation: Animation?) {
                // A null hasSessionExpired is treated as true: showPreAuth(null) ends in
                // navigateToAuthorizationScreen(true).
                presenter.navigateToAuthorizationScreen(hasSessionExpired ?: true)
            }
        })

        splash.logoView.startAnimation(animation1)
        splash.title.startAnimation(animation2)
    }

    override fun showLogoAnim(isEcosystem: Boolean) {
        // isEcosystem chooses the ecosystem logo; false chooses the other animated logo.
        val logoDrawable = if (isEcosystem) {
            R.drawable.ic_logo_ecosystem_anim
        } else {
            R.drawable.ic_logo_ries_anim
        }
        val animation =
            AnimatedVectorDrawableCompat.create(requireContext(), logoDrawable)

        splash.logoView.setImageDrawable(animation)
        // If AnimatedVectorDrawableCompat.create returns null, the ?. calls skip both start and
        // callback registration, so checkTechnicalWorksOrAuth is not reached from this method.
        animation?.start()
        animation?.registerAnimationCallback(object : Animatable2Compat.AnimationCallback() {
            override fun onAnimationEnd(drawable: Drawable) {
                super.onAnimationEnd(drawable)

                presenter.checkTechnicalWorksOrAuth()
            }
        })
    }
}
