/*
 * Binds the vaccination list PDF screen. inflate inflates R.layout.activity_vaccination_list_pdf
 * and passes the root to bind. bind requires one view, the imported PDFView with ID pdf_view, and
 * stores it with the ConstraintLayout root.
 */
package jp.co.briratia.ninarubaby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.github.barteksc.pdfviewer.PDFView;

import jp.co.briratia.ninarubaby.R;

public final class ActivityVaccinationListPdfBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final PDFView pdfView;

  private ActivityVaccinationListPdfBinding(@NonNull ConstraintLayout rootView,
      @NonNull PDFView pdfView) {
    this.rootView = rootView;
    this.pdfView = pdfView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVaccinationListPdfBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root is left detached and gets no parent layout params, so the caller
    // must attach it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVaccinationListPdfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching happens below so that bind gets the
    // layout root, which means a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_vaccination_list_pdf, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVaccinationListPdfBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.pdf_view;
      PDFView pdfView = rootView.findViewById(id);
      if (pdfView == null) {
        break missingId;
      }

      return new ActivityVaccinationListPdfBinding((ConstraintLayout) rootView, pdfView);
    }
    // Reached only through the break, with id still holding pdf_view, so the message names that
    // resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
