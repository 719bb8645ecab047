/*
 * Shows a duplicate-object screen on which the user asks for a task that changes an object's type.
 * newInstance stores two arguments: the FullDoubleObject and the id of the requested type. The
 * injector places the FullDoubleObject into the DI scope under the DoubleTicketInfo name so the
 * presenter factory can read it. Moxy fills changingTypePresenter through providePresenter, and
 * the base class reaches that presenter through presenter. Once data arrives, two description
 * lines compare the requested type with the type of the object already in the database.
 */
package com.mirarel.features.changeobjectduplicate.changeobjecttype

import android.os.Bundle
import android.view.View
import client.veltario.com.android.toothpick.injector.ToothpickInjector
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.core.models.space.mnemonics.objects.ObjectType
import com.core.stuffs.di.PrimitiveWrapper
import com.veltario.models.data.`object`.create.FullDoubleObject
import com.mirarel.R
import com.mirarel.di.DoubleTicketInfo
import com.mirarel.features.changeobjectduplicate.ChangeObjectDuplicateFragment
import com.mirarel.features.changeobjectduplicate.ChangeObjectDuplicatePresenter
import com.mirarel.features.changeobjectduplicate.FullDoubleObjectUi
import toothpick.config.Module

class ChangingObjectTypeFragment : ChangeObjectDuplicateFragment() {
    /**
     * The argument is wrapped in lazy, but .value is read while the module is built. A missing
     * DOUBLE_TICKET_INFO therefore throws NullPointerException as soon as the injector runs, so
     * arguments must be set first, as newInstance does.
     */
    override val injector = ToothpickInjector {
        val fullDoubleObject = lazy {
            (arguments?.get("DOUBLE_TICKET_INFO")
                    ?: throw NullPointerException("No argument for key [DOUBLE_TICKET_INFO] in ${this@ChangingObjectTypeFragment.javaClass.simpleName}"))
                    as FullDoubleObject
        }
        installModules(
                Module().apply {
                    bind(PrimitiveWrapper::class.java)
                            .withName(DoubleTicketInfo::class.java)
                            .toInstance(PrimitiveWrapper(fullDoubleObject.value))
                }
        )
    }

    /**
     * Lazy delays the read until the base class first uses presenter. Reading the lateinit field
     * before Moxy binds it would throw UninitializedPropertyAccessException.
     */
    override val presenter: ChangeObjectDuplicatePresenter by lazy { changingTypePresenter }

    @InjectPresenter
    lateinit var changingTypePresenter: ChangingObjectTypePresenter

    @ProvidePresenter
    fun providePresenter(): ChangingObjectTypePresenter = scope.getInstance(ChangingObjectTypePresenter::class.java)

    /**
     * Read on first use only. A missing key throws NullPointerException, and the cast expects the
     * value putLong stored in newInstance.
     */
    private val objectTypeId: Long by lazy {
        (arguments?.get("CURRENT_OBJECT_TYPE")
                ?: throw NullPointerException("No argument for key [CURRENT_OBJECT_TYPE] in ${javaClass.simpleName}"))
                as Long
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs after super.onViewCreated, so the base view setup is already done when the title
        // and the reason placeholder are set.
        with(changingDuplicate) {
            topBar.setTitle(R.string.shared_type_change)
            reason.setPlaceholderText(getString(R.string.shared_reason_for_type_change))
        }
    }

    override fun showData(ui: FullDoubleObjectUi) {
        super.showData(ui)
        // Runs after the base rendering and adds the two type descriptions this screen needs.
        showDescription(ui)
    }

    private fun showDescription(ui: FullDoubleObjectUi) {
        with(changingDuplicate.description) {
            // The first line names the requested type: ObjectType[objectTypeId] gives a string
            // resource, and its text is passed as the format argument of
            // shared_create_object_with_type.
            decorateTextFirst {
                setText(this@ChangingObjectTypeFragment
                        .getString(ObjectType[objectTypeId].res)
                        .let { resources.getString(R.string.shared_create_object_with_type, it) })
            }
            // The second line names the type of the existing duplicate, taken from
            // ui.doubleObjectType rather than from the arguments.
            decorateTextSecond {
                setText(this@ChangingObjectTypeFragment
                        .getString(ui.doubleObjectType.res)
                        .let {
                            resources.getString(R.string.shared_object_with_your_parameters_is_in_database_with_type, it)
                        })
            }
        }
    }

    companion object {
        fun newInstance(fullDoubleObject: FullDoubleObject, objectTypeId: Long): ChangingObjectTypeFragment {
            return ChangingObjectTypeFragment().apply {
                // These keys must match the ones read by the injector and by objectTypeId;
                // otherwise those reads throw NullPointerException.
                arguments = Bundle().apply {
                    putParcelable("DOUBLE_TICKET_INFO", fullDoubleObject)
                    putLong("CURRENT_OBJECT_TYPE", objectTypeId)
                }
            }
        }
    }
}
