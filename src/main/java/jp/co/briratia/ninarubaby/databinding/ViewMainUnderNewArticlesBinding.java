package jp.co.briratia.ninarubaby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import jp.co.briratia.ninarubaby.R;

public final class ViewMainUnderNewArticlesBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView homePastArticlesLogo;

  @NonNull
  public final RelativeLayout homePastArticlesLogoWrap;

  @NonNull
  public final Button homeSettingChildButton;

  @NonNull
  public final Button homeSettingChildPopup;

  @NonNull
  public final RelativeLayout homeUnderNewArticlesButtonWrap;

  @NonNull
  public final Button moveToTimelineBtn;

  private ViewMainUnderNewArticlesBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView homePastArticlesLogo,
      @NonNull RelativeLayout homePastArticlesLogoWrap, @NonNull Button homeSettingChildButton,
      @NonNull Button homeSettingChildPopup,
      @NonNull RelativeLayout homeUnderNewArticlesButtonWrap, @NonNull Button moveToTimelineBtn) {
    this.rootView = rootView;
    this.homePastArticlesLogo = homePastArticlesLogo;
    this.homePastArticlesLogoWrap = homePastArticlesLogoWrap;
    this.homeSettingChildButton = homeSettingChildButton;
    this.homeSettingChildPopup = homeSettingChildPopup;
    this.homeUnderNewArticlesButtonWrap = homeUnderNewArticlesButtonWrap;
    this.moveToTimelineBtn = moveToTimelineBtn;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMainUnderNewArticlesBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached, with no parent to supply layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMainUnderNewArticlesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching makes the call return the layout root instead of the parent.
    // When a parent is given, it still supplies the root's layout params.
    View root = inflater.inflate(R.layout.view_main_under_new_articles, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMainUnderNewArticlesBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    missingId: {
      id = R.id.home_past_articles_logo;
      ImageView homePastArticlesLogo = rootView.findViewById(id);
      if (homePastArticlesLogo == null) {
        break missingId;
      }

      // findViewById searches the root's whole subtree, so the wrapper is found whether it is a
      // direct child or nested deeper.
      id = R.id.home_past_articles_logo_wrap;
      RelativeLayout homePastArticlesLogoWrap = rootView.findViewById(id);
      if (homePastArticlesLogoWrap == null) {
        break missingId;
      }

      id = R.id.home_setting_child_button;
      Button homeSettingChildButton = rootView.findViewById(id);
      if (homeSettingChildButton == null) {
        break missingId;
      }

      id = R.id.home_setting_child_popup;
      Button homeSettingChildPopup = rootView.findViewById(id);
      if (homeSettingChildPopup == null) {
        break missingId;
      }

      id = R.id.home_under_new_articles_button_wrap;
      RelativeLayout homeUnderNewArticlesButtonWrap = rootView.findViewById(id);
      if (homeUnderNewArticlesButtonWrap == null) {
        break missingId;
      }

      id = R.id.move_to_timeline_btn;
      Button moveToTimelineBtn = rootView.findViewById(id);
      if (moveToTimelineBtn == null) {
        break missingId;
      }

      // The cast requires the view given to bind to be a RelativeLayout. Otherwise
      // ClassCastException is thrown after all six lookups succeed.
      return new ViewMainUnderNewArticlesBinding((RelativeLayout) rootView, homePastArticlesLogo,
          homePastArticlesLogoWrap, homeSettingChildButton, homeSettingChildPopup,
          homeUnderNewArticlesButtonWrap, moveToTimelineBtn);
    }
    // id still holds the value set just before the failing lookup, so the name reported is that of
    // the missing view, e.g. home_setting_child_popup if only that one is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
