/*
 * Binds the view_taikendan_detail_admob layout: a ConstraintLayout root containing one AdView from
 * the Google Mobile Ads library, exposed as taikendanDetailAdmob. The inflate overloads build the
 * tree and hand it to bind. Bind requires that AdView to be present and otherwise throws a
 * NullPointerException naming its id.
 */
package jp.co.briratia.ninarubaby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.gms.ads.AdView;

import jp.co.briratia.ninarubaby.R;

public final class ViewTaikendanDetailAdmobBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AdView taikendanDetailAdmob;

  private ViewTaikendanDetailAdmobBinding(@NonNull ConstraintLayout rootView,
      @NonNull AdView taikendanDetailAdmob) {
    this.rootView = rootView;
    this.taikendanDetailAdmob = taikendanDetailAdmob;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTaikendanDetailAdmobBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent here: the root is created without container layout params and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTaikendanDetailAdmobBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Attaching here would return the parent instead of
    // the layout root that bind expects.
    View root = inflater.inflate(R.layout.view_taikendan_detail_admob, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTaikendanDetailAdmobBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the exception can name the missing view.
    int id;
    missingId: {
      id = R.id.taikendan_detail_admob;
      AdView taikendanDetailAdmob = rootView.findViewById(id);
      if (taikendanDetailAdmob == null) {
        break missingId;
      }

      // Only reached when the AdView exists; the ConstraintLayout cast throws ClassCastException
      // for any other root type.
      return new ViewTaikendanDetailAdmobBinding((ConstraintLayout) rootView, taikendanDetailAdmob);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
