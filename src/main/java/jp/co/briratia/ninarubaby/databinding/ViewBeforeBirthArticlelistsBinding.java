/*
 * Holds typed references to the views of the view_before_birth_articlelists layout: three
 * NonScrollListView lists and two buttons under a LinearLayout root. Both inflate overloads
 * inflate that layout and hand it to bind, and bind can also take a view inflated elsewhere. bind
 * looks up the five child ids in a fixed order and builds the holder, whose fields never change,
 * when all are found. Otherwise it throws a NullPointerException naming the first id it could not
 * find.
 */
package jp.co.briratia.ninarubaby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import jp.co.briratia.ninarubaby.R;
import jp.co.briratia.ninarubaby.views.extensions.NonScrollListView;

public final class ViewBeforeBirthArticlelistsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button birthDateFlowButton;

  @NonNull
  public final NonScrollListView flowOfBirthArticleListView;

  @NonNull
  public final NonScrollListView postpartumPreparationArticleListView;

  @NonNull
  public final NonScrollListView preparationBirthArticleListView;

  @NonNull
  public final Button readmoreBeforeBirthArticles;

  /**
   * Private, so instances are made only by bind, after each view has been checked for null.
   */
  private ViewBeforeBirthArticlelistsBinding(@NonNull LinearLayout rootView,
      @NonNull Button birthDateFlowButton,
      @NonNull NonScrollListView flowOfBirthArticleListView,
      @NonNull NonScrollListView postpartumPreparationArticleListView,
      @NonNull NonScrollListView preparationBirthArticleListView,
      @NonNull Button readmoreBeforeBirthArticles) {
    this.rootView = rootView;
    this.birthDateFlowButton = birthDateFlowButton;
    this.flowOfBirthArticleListView = flowOfBirthArticleListView;
    this.postpartumPreparationArticleListView = postpartumPreparationArticleListView;
    this.preparationBirthArticleListView = preparationBirthArticleListView;
    this.readmoreBeforeBirthArticles = readmoreBeforeBirthArticles;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBeforeBirthArticlelistsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBeforeBirthArticlelistsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false regardless of attachToParent, so parent only shapes layout parameters.
    // The attach step below needs a non-null parent.
    View root = inflater.inflate(R.layout.view_before_birth_articlelists, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after any attach, so a missing child still throws after the root was added
    // to parent.
    return bind(root);
  }

  @NonNull
  public static ViewBeforeBirthArticlelistsBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    // Checks run in this order: birth_date_flow_button, flow_of_birth_article_list_view,
    // postpartum_preparation_article_list_view, preparation_birth_article_list_view,
    // readmore_before_birth_articles. If all three lists are absent, only
    // flow_of_birth_article_list_view is reported.
    missingId: {
      id = R.id.birth_date_flow_button;
      Button birthDateFlowButton = rootView.findViewById(id);
      if (birthDateFlowButton == null) {
        break missingId;
      }

      id = R.id.flow_of_birth_article_list_view;
      // findViewById returns the match cast to the declared type, so a view with this id that is
      // not a NonScrollListView throws ClassCastException instead of reaching the null check.
      NonScrollListView flowOfBirthArticleListView = rootView.findViewById(id);
      if (flowOfBirthArticleListView == null) {
        break missingId;
      }

      id = R.id.postpartum_preparation_article_list_view;
      NonScrollListView postpartumPreparationArticleListView = rootView.findViewById(id);
      if (postpartumPreparationArticleListView == null) {
        break missingId;
      }

      id = R.id.preparation_birth_article_list_view;
      NonScrollListView preparationBirthArticleListView = rootView.findViewById(id);
      if (preparationBirthArticleListView == null) {
        break missingId;
      }

      id = R.id.readmore_before_birth_articles;
      Button readmoreBeforeBirthArticles = rootView.findViewById(id);
      if (readmoreBeforeBirthArticles == null) {
        break missingId;
      }

      // The LinearLayout cast comes last, after all five children were found.
      return new ViewBeforeBirthArticlelistsBinding((LinearLayout) rootView, birthDateFlowButton,
          flowOfBirthArticleListView, postpartumPreparationArticleListView,
          preparationBirthArticleListView, readmoreBeforeBirthArticles);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
