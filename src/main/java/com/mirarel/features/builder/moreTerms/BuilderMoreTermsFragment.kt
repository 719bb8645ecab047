/*
 * Shows a terms text that arrives as an HTML string argument, and lets the user go back or copy
 * the text. newInstance stores the string in the arguments bundle. onViewCreated renders it and
 * wires the back button and a long press to the presenter. The presenter then calls
 * copyToClipboard back through the view to do the actual copy.
 */
package com.mirarel.features.builder.moreTerms

import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.core.stuffs.android.context.copyToClipboard
import com.veltario.basemvp.BaseMvpFragment
import com.mirarel.R
import com.mirarel.databinding.FragmentBuilderMoreTermsBinding
import com.core.stuffs.android.fragment.arg

class BuilderMoreTermsFragment : BaseMvpFragment(), BuilderMoreTermsView {

  @InjectPresenter
  lateinit var presenter: BuilderMoreTermsPresenter

  @ProvidePresenter
  fun providePresenter(): BuilderMoreTermsPresenter = scope.getInstance(BuilderMoreTermsPresenter::class.java)

  /**
   * Built from requireView(), so it can only be read once the view exists, as it is in
   * onViewCreated.
   */
  private val moreTermsBinding: FragmentBuilderMoreTermsBinding by bind.stuff {
    FragmentBuilderMoreTermsBinding.bind(requireView())
  }

  /**
   * Read from the arguments under BUILDER_MORE_TERMS; newInstance is what puts the value there.
   */
  private val moreTerms: String by arg(BUILDER_MORE_TERMS)

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View = inflater.inflate(R.layout.fragment_builder_more_terms, container, false)

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    with(moreTermsBinding) {
      topBar.setOnNavigationClickListener {
        presenter.onBackClick()
      }

      // The same Spanned result is used both for display and for copying.
      val text = Html.fromHtml(moreTerms, Html.FROM_HTML_MODE_LEGACY)

      description.text = text
      description.setOnLongClickListener {
        // Copies the rendered plain text with HTML tags removed; returning true consumes the long
        // press.
        presenter.copyText(text.toString())
        return@setOnLongClickListener true
      }
    }
  }

  override fun copyToClipboard(text: String) = requireContext().copyToClipboard(text)

  companion object {

    private const val BUILDER_MORE_TERMS = "BUILDER_MORE_TERMS"

    fun newInstance(moreTerms: String) = BuilderMoreTermsFragment().apply {
      arguments = Bundle().apply {
        putString(BUILDER_MORE_TERMS, moreTerms)
      }
    }

  }
}
