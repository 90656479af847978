/*
 * Binds the papaninaru layout, a LinearLayout root holding back, download and share ImageViews and
 * a ScrollView. Callers get the binding from inflate or bind. bind looks up the four views in
 * order and throws at the first one missing, naming its resource ID; otherwise it returns a
 * binding with every field set.
 */
package jp.co.briratia.ninarubaby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import jp.co.briratia.ninarubaby.R;

public final class ActivityPapaninaruBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView papaninaruBackButton;

  @NonNull
  public final ImageView papaninaruDownloadButton;

  /**
   * Its ID, papaninaru_scrollView, differs in case style from the other IDs here, so lookups must
   * use it exactly as written.
   */
  @NonNull
  public final ScrollView papaninaruScrollView;

  @NonNull
  public final ImageView papaninaruShareButton;

  private ActivityPapaninaruBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView papaninaruBackButton, @NonNull ImageView papaninaruDownloadButton,
      @NonNull ScrollView papaninaruScrollView, @NonNull ImageView papaninaruShareButton) {
    this.rootView = rootView;
    this.papaninaruBackButton = papaninaruBackButton;
    this.papaninaruDownloadButton = papaninaruDownloadButton;
    this.papaninaruScrollView = papaninaruScrollView;
    this.papaninaruShareButton = papaninaruShareButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPapaninaruBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPapaninaruBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so bind gets the layout root. When attachToParent is true, parent
    // must be non-null or addView throws.
    View root = inflater.inflate(R.layout.activity_papaninaru, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPapaninaruBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Order of checks: back, download, scroll view, share. Example: with the download and share
    // buttons both missing, the exception names papaninaru_download_button and the later lookups
    // never run.
    missingId: {
      ImageView papaninaruBackButton = rootView.findViewById(R.id.papaninaru_back_button);
      if (papaninaruBackButton == null) {
        id = R.id.papaninaru_back_button;
        break missingId;
      }

      ImageView papaninaruDownloadButton = rootView.findViewById(R.id.papaninaru_download_button);
      if (papaninaruDownloadButton == null) {
        id = R.id.papaninaru_download_button;
        break missingId;
      }

      ScrollView papaninaruScrollView = rootView.findViewById(R.id.papaninaru_scrollView);
      if (papaninaruScrollView == null) {
        id = R.id.papaninaru_scrollView;
        break missingId;
      }

      ImageView papaninaruShareButton = rootView.findViewById(R.id.papaninaru_share_button);
      if (papaninaruShareButton == null) {
        id = R.id.papaninaru_share_button;
        break missingId;
      }

      // The root must be a LinearLayout; the cast runs only after all lookups pass.
      return new ActivityPapaninaruBinding((LinearLayout) rootView, papaninaruBackButton,
          papaninaruDownloadButton, papaninaruScrollView, papaninaruShareButton);
    }
    // Resolves the stored ID to a name of the form package:id/entry so the exception text is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
