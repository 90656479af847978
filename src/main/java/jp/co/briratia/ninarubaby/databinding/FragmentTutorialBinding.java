/*
 * Gives typed access to R.layout.fragment_tutorial: a FrameLayout root and one ImageView inside
 * it. Inflating goes through inflate, which creates the layout, attaches it only on request, and
 * delegates to bind. bind resolves the image by id and either returns a binding or throws a
 * NullPointerException carrying the resource name of the absent view.
 */
package jp.co.briratia.ninarubaby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import jp.co.briratia.ninarubaby.R;

public final class FragmentTutorialBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView tutorialFragmentImage;

  private FragmentTutorialBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView tutorialFragmentImage) {
    this.rootView = rootView;
    this.tutorialFragmentImage = tutorialFragmentImage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTutorialBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTutorialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the returned view is the layout root even when a parent is
    // given; attachToParent is applied afterwards.
    View root = inflater.inflate(R.layout.fragment_tutorial, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTutorialBinding bind(@NonNull View rootView) {
    // Breaks out on the first missing view so its id can be reported.
    int id;
    missingId: {
      // The id is stored before the lookup so that the code after the block can name it if the
      // lookup returns null.
      id = R.id.tutorial_fragment_image;
      ImageView tutorialFragmentImage = rootView.findViewById(id);
      if (tutorialFragmentImage == null) {
        break missingId;
      }

      // The root is cast to FrameLayout; a layout whose root has another type throws
      // ClassCastException here.
      return new FragmentTutorialBinding((FrameLayout) rootView, tutorialFragmentImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
