/*
 * Binds a layout with two required children, an ImageView and a ProximaTextView, to typed fields;
 * bind looks each one up under the root, fails on the first absent one, and casts the root to
 * ConstraintLayout last.
 */
package com.mirarel.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.veltario.uikit.text.ProximaTextView;
import com.mirarel.R;

public final class FragmentSplashBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView logoView;

  @NonNull
  public final ProximaTextView title;

  private FragmentSplashBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView logoView,
                                @NonNull ProximaTextView title) {
    this.rootView = rootView;
    this.logoView = logoView;
    this.title = title;
  }

  @NonNull
  public static FragmentSplashBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      // The field is logoView but the resource id is logo_view; the lookup uses the id, so
      // renaming the id in the layout means changing this line too.
      id = R.id.logo_view;
      ImageView logoView = ViewBindings.findChildViewById(rootView, id);
      if (logoView == null) {
        break missingId;
      }

      id = R.id.title;
      ProximaTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new FragmentSplashBinding((ConstraintLayout) rootView, logoView, title);
    }
    // Only two ids can reach this point: logo_view if it is absent, otherwise title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
