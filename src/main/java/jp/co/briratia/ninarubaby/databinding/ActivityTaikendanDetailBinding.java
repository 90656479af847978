/*
 * Gives typed access to the activity_taikendan_detail layout: a RelativeLayout root holding a
 * scroll view, a card view, two image views and four text views. inflate creates the hierarchy and
 * passes its root to bind, which resolves each child by id in a fixed order. The binding is built
 * only when all eight are found. The root is stored twice, as rootView and as taikendanDetail, so
 * both fields point at the same object. A missing child ends the lookup and throws with the
 * resource name of that id.
 */
package jp.co.briratia.ninarubaby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import jp.co.briratia.ninarubaby.R;

public final class ActivityTaikendanDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The same object as the root; bind assigns it straight from rootView, so no separate id is
   * looked up for it.
   */
  @NonNull
  public final RelativeLayout taikendanDetail;

  @NonNull
  public final TextView taikendanDetailBody;

  @NonNull
  public final CardView taikendanDetailCardView;

  @NonNull
  public final TextView taikendanDetailIllustratorName;

  @NonNull
  public final ImageView taikendanDetailImage;

  @NonNull
  public final TextView taikendanDetailPosterName;

  @NonNull
  public final ImageView taikendanDetailRecommendedArea;

  @NonNull
  public final TextView taikendanDetailTitle;

  @NonNull
  public final ScrollView taikendanScrollView;

  private ActivityTaikendanDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout taikendanDetail, @NonNull TextView taikendanDetailBody,
      @NonNull CardView taikendanDetailCardView, @NonNull TextView taikendanDetailIllustratorName,
      @NonNull ImageView taikendanDetailImage, @NonNull TextView taikendanDetailPosterName,
      @NonNull ImageView taikendanDetailRecommendedArea, @NonNull TextView taikendanDetailTitle,
      @NonNull ScrollView taikendanScrollView) {
    this.rootView = rootView;
    this.taikendanDetail = taikendanDetail;
    this.taikendanDetailBody = taikendanDetailBody;
    this.taikendanDetailCardView = taikendanDetailCardView;
    this.taikendanDetailIllustratorName = taikendanDetailIllustratorName;
    this.taikendanDetailImage = taikendanDetailImage;
    this.taikendanDetailPosterName = taikendanDetailPosterName;
    this.taikendanDetailRecommendedArea = taikendanDetailRecommendedArea;
    this.taikendanDetailTitle = taikendanDetailTitle;
    this.taikendanScrollView = taikendanScrollView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTaikendanDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTaikendanDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the return value as the inflated root rather than the parent. With
    // attachToParent true the caller must pass a non-null parent, since addView is called on it.
    View root = inflater.inflate(R.layout.activity_taikendan_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTaikendanDetailBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so it can be reported by name.
    int id;
    missingId: {
      // The root becomes this field directly instead of being found by id. A root that is not a
      // RelativeLayout therefore fails here with a ClassCastException before any lookup.
      RelativeLayout taikendanDetail = (RelativeLayout) rootView;

      // findViewById searches rootView and all its descendants, so these views need not be direct
      // children of the root.
      id = R.id.taikendanDetailBody;
      TextView taikendanDetailBody = rootView.findViewById(id);
      if (taikendanDetailBody == null) {
        break missingId;
      }

      id = R.id.taikendanDetailCardView;
      CardView taikendanDetailCardView = rootView.findViewById(id);
      if (taikendanDetailCardView == null) {
        break missingId;
      }

      id = R.id.taikendanDetailIllustratorName;
      TextView taikendanDetailIllustratorName = rootView.findViewById(id);
      if (taikendanDetailIllustratorName == null) {
        break missingId;
      }

      id = R.id.taikendanDetailImage;
      ImageView taikendanDetailImage = rootView.findViewById(id);
      if (taikendanDetailImage == null) {
        break missingId;
      }

      id = R.id.taikendanDetailPosterName;
      TextView taikendanDetailPosterName = rootView.findViewById(id);
      if (taikendanDetailPosterName == null) {
        break missingId;
      }

      id = R.id.taikendanDetailRecommendedArea;
      ImageView taikendanDetailRecommendedArea = rootView.findViewById(id);
      if (taikendanDetailRecommendedArea == null) {
        break missingId;
      }

      id = R.id.taikendanDetailTitle;
      TextView taikendanDetailTitle = rootView.findViewById(id);
      if (taikendanDetailTitle == null) {
        break missingId;
      }

      // The scroll view is checked last, so if it and an earlier view are both absent, only the
      // earlier id appears in the message.
      id = R.id.taikendanScrollView;
      ScrollView taikendanScrollView = rootView.findViewById(id);
      if (taikendanScrollView == null) {
        break missingId;
      }

      // rootView is cast again here, and it is the same object passed as taikendanDetail.
      return new ActivityTaikendanDetailBinding((RelativeLayout) rootView, taikendanDetail,
          taikendanDetailBody, taikendanDetailCardView, taikendanDetailIllustratorName,
          taikendanDetailImage, taikendanDetailPosterName, taikendanDetailRecommendedArea,
          taikendanDetailTitle, taikendanScrollView);
    }
    // id holds the value assigned just before the failing break, which gives a name of the form
    // package:id/entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
