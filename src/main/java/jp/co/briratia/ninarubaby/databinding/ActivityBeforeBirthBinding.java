/*
 * Binds the before-birth screen layout: a RelativeLayout root, a ScrollView, and two included
 * sub-layouts that are bound through their own binding classes. bind checks the IDs in a fixed
 * order and stops at the first one missing, so the exception names only that view. Either inflate
 * path ends in bind, so both get the same checks.
 */
package jp.co.briratia.ninarubaby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import jp.co.briratia.ninarubaby.R;

public final class ActivityBeforeBirthBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout activityBeforeBirth;

  @NonNull
  public final ScrollView beforeBirthScrollView;

  /**
   * Nested binding for the included article-list layout; its own bind checks that layout's child
   * views.
   */
  @NonNull
  public final ViewBeforeBirthArticlelistsBinding viewBeforeBirthArticlelist;

  @NonNull
  public final ViewBeforeBirthMessageBinding viewBeforeBirthMessage;

  private ActivityBeforeBirthBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout activityBeforeBirth, @NonNull ScrollView beforeBirthScrollView,
      @NonNull ViewBeforeBirthArticlelistsBinding viewBeforeBirthArticlelist,
      @NonNull ViewBeforeBirthMessageBinding viewBeforeBirthMessage) {
    this.rootView = rootView;
    this.activityBeforeBirth = activityBeforeBirth;
    this.beforeBirthScrollView = beforeBirthScrollView;
    this.viewBeforeBirthArticlelist = viewBeforeBirthArticlelist;
    this.viewBeforeBirthMessage = viewBeforeBirthMessage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBeforeBirthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBeforeBirthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so bind receives the layout root rather than the parent. When
    // attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.activity_before_birth, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBeforeBirthBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The root itself is exposed as activityBeforeBirth, so no lookup is needed; this field and
      // rootView hold the same view.
      RelativeLayout activityBeforeBirth = (RelativeLayout) rootView;

      // Lookups run in field order. If both the scroll view and the message view are missing, only
      // before_birth_scroll_view is reported.
      ScrollView beforeBirthScrollView = rootView.findViewById(R.id.before_birth_scroll_view);
      if (beforeBirthScrollView == null) {
        id = R.id.before_birth_scroll_view;
        break missingId;
      }

      // An included layout is found by its include ID and then passed to the nested bind. A view
      // missing inside the included layout makes that nested bind throw, and the exception comes
      // straight out of this method.
      View viewBeforeBirthArticlelist = rootView.findViewById(R.id.view_before_birth_articlelist);
      if (viewBeforeBirthArticlelist == null) {
        id = R.id.view_before_birth_articlelist;
        break missingId;
      }
      ViewBeforeBirthArticlelistsBinding binding_viewBeforeBirthArticlelist = ViewBeforeBirthArticlelistsBinding.bind(viewBeforeBirthArticlelist);

      View viewBeforeBirthMessage = rootView.findViewById(R.id.view_before_birth_message);
      if (viewBeforeBirthMessage == null) {
        id = R.id.view_before_birth_message;
        break missingId;
      }
      ViewBeforeBirthMessageBinding binding_viewBeforeBirthMessage = ViewBeforeBirthMessageBinding.bind(viewBeforeBirthMessage);

      return new ActivityBeforeBirthBinding((RelativeLayout) rootView, activityBeforeBirth,
          beforeBirthScrollView, binding_viewBeforeBirthArticlelist,
          binding_viewBeforeBirthMessage);
    }
    // Turns the stored ID into its resource name so the message shows a readable name, such as
    // package:id/view_before_birth_message, instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
