/*
 * Gives typed access to the child views of the reader layout: bind checks that each required view
 * exists under the given root and only then builds the holder, or else throws with the missing
 * id's name.
 */
package com.veltario.barcodereader.databinding;

import android.view.View;
import android.widget.FrameLayout;
import androidx.viewbinding.ViewBindings;
import com.veltario.barcodereader.R;
import com.veltario.uikit.Toolbar;
import com.veltario.uikit.alert.AlertView;
import com.veltario.uikit.text.ProximaTextView;
import me.dm7.barcodescanner.zxing.ZXingScannerView;

/**
 * Views of the QR code reader: the camera scanner, the toolbar, the description and the alert.
 */
public final class FragmentBarCodeReaderBinding {
  /**
   * The view passed to bind, cast to FrameLayout there, so a root of any other type throws
   * ClassCastException.
   */
  private final FrameLayout rootView;

  public final AlertView alert;

  public final ProximaTextView description;

  public final ZXingScannerView scannerView;

  public final Toolbar toolbar;

  /**
   * Private, so bind is the only way to get one, and every field is then non-null.
   */
  private FragmentBarCodeReaderBinding(FrameLayout rootView, AlertView alert, ProximaTextView description, ZXingScannerView scannerView, Toolbar toolbar) {
    this.rootView = rootView;
    this.alert = alert;
    this.description = description;
    this.scannerView = scannerView;
    this.toolbar = toolbar;
  }

  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Looks the views up in field order; the first one missing ends the lookup and is named in the
   * NullPointerException.
   */
  public static FragmentBarCodeReaderBinding bind(View rootView) {
    int id;
    // A labeled block: each break leaves it with id still holding the missing view's id, and the
    // code after the block runs only after such a break, because a full match returns inside.
    missingId: {
      id = R.id.alert;
      AlertView alert = ViewBindings.findChildViewById(rootView, id);
      if (alert == null) {
        break missingId;
      }

      id = R.id.description;
      ProximaTextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.scannerView;
      ZXingScannerView scannerView = ViewBindings.findChildViewById(rootView, id);
      if (scannerView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new FragmentBarCodeReaderBinding((FrameLayout) rootView, alert, description, scannerView, toolbar);
    }
    // The resource name reads better in the message than the raw id number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
