package com.veltario.basemvp

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.arellomobile.mvp.MvpDelegate

/**
 * An activity whose Moxy presenters follow its lifecycle: views attach while it is started and
 * presenters are destroyed when it finishes (not on a configuration change).
 */
open class MvpAppCompatActivity : AppCompatActivity() {

    val mvpDelegate: MvpDelegate<out MvpAppCompatActivity> by lazy(LazyThreadSafetyMode.NONE) {
        MvpDelegate(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mvpDelegate.onCreate(savedInstanceState)
    }

    override fun onStart() {
        super.onStart()
        mvpDelegate.onAttach()
    }

    override fun onResume() {
        super.onResume()
        mvpDelegate.onAttach()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        mvpDelegate.onSaveInstanceState(outState)
        mvpDelegate.onDetach()
    }

    override fun onStop() {
        super.onStop()
        mvpDelegate.onDetach()
    }

    override fun onDestroy() {
        super.onDestroy()
        if (isFinishing) {
            mvpDelegate.onDestroy()
        }
    }
}
