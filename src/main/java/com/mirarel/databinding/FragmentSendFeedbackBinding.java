/*
 * Binds a feedback form with a ConstraintLayout root: title and description text fields, a
 * documents container with its list, a scroll container, a button, an alert and a top bar. bind
 * resolves eight ids in a fixed order. It throws, naming the first missing one, unless all eight
 * are found.
 */
package com.mirarel.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.veltario.uikit.alert.AlertView;
import com.veltario.uikit.buttons.ButtonView;
import com.veltario.uikit.text.field.TextFieldView;
import com.veltario.uikit.topbar.TopBarView;
import com.mirarel.R;

public final class FragmentSendFeedbackBinding {
  /**
   * The root view; this relies on bind's cast, which fails if the root is not a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * All public fields are final and non-null once the binding exists.
   */
  @NonNull
  public final AlertView alert;

  @NonNull
  public final ButtonView button;

  @NonNull
  public final TextFieldView description;

  @NonNull
  public final LinearLayout documentsContainer;

  @NonNull
  public final RecyclerView documentsList;

  @NonNull
  public final NestedScrollView scrollContainer;

  @NonNull
  public final TextFieldView title;

  @NonNull
  public final TopBarView topBar;

  /**
   * Only bind calls this. title and description are both TextFieldView, so swapping them in the
   * call would compile and silently exchange the two fields.
   */
  private FragmentSendFeedbackBinding(@NonNull ConstraintLayout rootView, @NonNull AlertView alert,
      @NonNull ButtonView button, @NonNull TextFieldView description,
      @NonNull LinearLayout documentsContainer, @NonNull RecyclerView documentsList,
      @NonNull NestedScrollView scrollContainer, @NonNull TextFieldView title,
      @NonNull TopBarView topBar) {
    this.rootView = rootView;
    this.alert = alert;
    this.button = button;
    this.description = description;
    this.documentsContainer = documentsContainer;
    this.documentsList = documentsList;
    this.scrollContainer = scrollContainer;
    this.title = title;
    this.topBar = topBar;
  }

  @NonNull
  public static FragmentSendFeedbackBinding bind(@NonNull View rootView) {
    // Holds the id being resolved, and the error path reads it after a break.
    int id;
    // A missing view breaks out of this block, skipping the return and reaching the throw.
    missingId: {
      id = R.id.alert;
      AlertView alert = ViewBindings.findChildViewById(rootView, id);
      if (alert == null) {
        break missingId;
      }

      id = R.id.button;
      ButtonView button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      // Uses R.id.description; the title field is resolved later from its own id, R.id.title.
      id = R.id.description;
      TextFieldView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.documentsContainer;
      LinearLayout documentsContainer = ViewBindings.findChildViewById(rootView, id);
      if (documentsContainer == null) {
        break missingId;
      }

      id = R.id.documentsList;
      RecyclerView documentsList = ViewBindings.findChildViewById(rootView, id);
      if (documentsList == null) {
        break missingId;
      }

      id = R.id.scrollContainer;
      NestedScrollView scrollContainer = ViewBindings.findChildViewById(rootView, id);
      if (scrollContainer == null) {
        break missingId;
      }

      id = R.id.title;
      TextFieldView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.topBar;
      TopBarView topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      // Runs only after every lookup returned a view of the declared type.
      return new FragmentSendFeedbackBinding((ConstraintLayout) rootView, alert, button,
          description, documentsContainer, documentsList, scrollContainer, title, topBar);
    }
    // For example, if documentsList is absent this yields <package>:id/documentsList, and the
    // message ends with that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
