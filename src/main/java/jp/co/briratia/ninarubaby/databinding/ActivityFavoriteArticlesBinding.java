/*
 * Binds the favourite-articles layout, whose ConstraintLayout root holds a RelativeLayout
 * container. Both inflate overloads end in bind, which requires the container ID to be present and
 * throws a NullPointerException naming it otherwise. The root is cast to ConstraintLayout only
 * after the lookup succeeds.
 */
package jp.co.briratia.ninarubaby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import jp.co.briratia.ninarubaby.R;

public final class ActivityFavoriteArticlesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout favoriteActivityContainer;

  private ActivityFavoriteArticlesBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout favoriteActivityContainer) {
    this.rootView = rootView;
    this.favoriteActivityContainer = favoriteActivityContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFavoriteArticlesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFavoriteArticlesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so bind gets the layout root itself; a true attachToParent needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.activity_favorite_articles, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFavoriteArticlesBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The lookup searches the whole subtree, so the container need not be a direct child of the
      // root.
      RelativeLayout favoriteActivityContainer = rootView.findViewById(R.id.favorite_activity_container);
      if (favoriteActivityContainer == null) {
        id = R.id.favorite_activity_container;
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException even though
      // the container was found.
      return new ActivityFavoriteArticlesBinding((ConstraintLayout) rootView,
          favoriteActivityContainer);
    }
    // Example: if favorite_activity_container is absent, the message ends with
    // package:id/favorite_activity_container.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
