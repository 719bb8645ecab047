/*
 * Shows a builder's extra terms as formatted text under a titled top bar, taking the terms as an
 * HTML string argument. newInstance stores the string in the arguments bundle, the lazy moreTerms
 * reads it back, and onViewCreated renders it. Back clicks and long presses on the text go to the
 * presenter, and copyToClipboard is the view command that performs the actual copy.
 */
package com.mirarel.featuresold.builder.moreTerms

import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.core.stuffs.android.context.copyToClipboard
import com.veltario.basemvp.BaseMvpFragment
import com.mirarel.R
import com.mirarel.databinding.FragmentBuilderMoreTermsBinding
import com.mirarel.features.builder.moreTerms.BuilderMoreTermsPresenter
import com.mirarel.features.builder.moreTerms.BuilderMoreTermsView

class BuilderMoreTermsFragment : BaseMvpFragment(), BuilderMoreTermsView {

    /**
     * The presenter binder assigns this before use, and reading it earlier throws.
     */
    lateinit var presenter: BuilderMoreTermsPresenter

    fun providePresenter(): BuilderMoreTermsPresenter =
        scope.getInstance(BuilderMoreTermsPresenter::class.java)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? =
        inflater.inflate(R.layout.fragment_builder_more_terms, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        moreTermsBinding.apply {
            topBar.setOnNavigationClickListener {
                presenter.onBackClick()
            }
            topBar.setTitle(R.string.builder_more_terms)

            // Legacy mode turns the HTML into styled text. The long-press handler passes its plain
            // toString form, so tags and styling are not copied.
            val text = Html.fromHtml(moreTerms, Html.FROM_HTML_MODE_LEGACY)
            description.setText(text)
            description.setOnLongClickListener {
                presenter.copyText(text.toString())
                // Returning true consumes the long press.
                true
            }
        }
    }

    override fun copyToClipboard(text: String) {
        requireContext().copyToClipboard(text)
    }

    /**
     * Binds from requireView(), so it can only be used once the view exists.
     */
    private val moreTermsBinding: FragmentBuilderMoreTermsBinding by getBind().stuff {
        FragmentBuilderMoreTermsBinding.bind(requireView())
    }

    /**
     * Resolved on first access. A missing argument throws a NullPointerException naming the key,
     * and a non-string value fails the cast.
     */
    private val moreTerms: String by lazy {
        arguments?.get("BUILDER_MORE_TERMS") as String?
            ?: throw NullPointerException("No argument for key [BUILDER_MORE_TERMS] in ${this::class.java.simpleName}")
    }

    companion object {
        fun newInstance(
            moreTerms: String,
        ): BuilderMoreTermsFragment {
            val fragment = BuilderMoreTermsFragment()
            val args = Bundle()
            // This key must match the one moreTerms reads.
            args.putString("BUILDER_MORE_TERMS", moreTerms)
            fragment.arguments = args
            return fragment
        }
    }
}
