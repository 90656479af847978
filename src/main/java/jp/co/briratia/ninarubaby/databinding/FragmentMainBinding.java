/*
 * Binds the main fragment layout: a FrameLayout root with an AdView, a ScrollView, a Toolbar and
 * eight included sections, each wrapped in its own nested binding class. inflate inflates
 * R.layout.fragment_main and passes the root to bind. bind looks up the three plain views and then
 * each include in order, calling the matching nested bind right after that include is found. The
 * first missing ID ends the search with a NullPointerException naming it, so nested bindings exist
 * only for includes reached before that point.
 */
package jp.co.briratia.ninarubaby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.google.android.gms.ads.AdView;

import jp.co.briratia.ninarubaby.R;

public final class FragmentMainBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The ad banner view from the layout; bind only locates it and does not load an ad.
   */
  @NonNull
  public final AdView admobBelowPastArticle;

  @NonNull
  public final ScrollView mainScrollView;

  @NonNull
  public final Toolbar mainToolBar;

  /**
   * The eight nested binding fields expose the views inside each included layout. Each one comes
   * from its class's bind applied to the include's root view.
   */
  @NonNull
  public final ViewMainDatemessageBinding viewMainDatemessage;

  @NonNull
  public final ViewMainDaycounterBinding viewMainDaycounter;

  @NonNull
  public final ViewMainDaysoldmessageBinding viewMainDaysoldmessage;

  @NonNull
  public final ViewMainMonthsoldmessageBinding viewMainMonthsoldmessage;

  @NonNull
  public final ViewMainNewarticlesBinding viewMainNewarticles;

  @NonNull
  public final ViewMainPastarticlesBinding viewMainPastarticles;

  @NonNull
  public final ViewMainUnderNewArticlesBinding viewMainUnderNewArticles;

  @NonNull
  public final ViewMainUpdatecalendarBinding viewMainUpdatecalendar;

  private FragmentMainBinding(@NonNull FrameLayout rootView,
      @NonNull AdView admobBelowPastArticle, @NonNull ScrollView mainScrollView,
      @NonNull Toolbar mainToolBar, @NonNull ViewMainDatemessageBinding viewMainDatemessage,
      @NonNull ViewMainDaycounterBinding viewMainDaycounter,
      @NonNull ViewMainDaysoldmessageBinding viewMainDaysoldmessage,
      @NonNull ViewMainMonthsoldmessageBinding viewMainMonthsoldmessage,
      @NonNull ViewMainNewarticlesBinding viewMainNewarticles,
      @NonNull ViewMainPastarticlesBinding viewMainPastarticles,
      @NonNull ViewMainUnderNewArticlesBinding viewMainUnderNewArticles,
      @NonNull ViewMainUpdatecalendarBinding viewMainUpdatecalendar) {
    this.rootView = rootView;
    this.admobBelowPastArticle = admobBelowPastArticle;
    this.mainScrollView = mainScrollView;
    this.mainToolBar = mainToolBar;
    this.viewMainDatemessage = viewMainDatemessage;
    this.viewMainDaycounter = viewMainDaycounter;
    this.viewMainDaysoldmessage = viewMainDaysoldmessage;
    this.viewMainMonthsoldmessage = viewMainMonthsoldmessage;
    this.viewMainNewarticles = viewMainNewarticles;
    this.viewMainPastarticles = viewMainPastarticles;
    this.viewMainUnderNewArticles = viewMainUnderNewArticles;
    this.viewMainUpdatecalendar = viewMainUpdatecalendar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root stays detached and without parent layout params, and the caller
    // must attach it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent without attaching gives layout params from it while returning the layout root
    // that bind needs. Attaching follows, so a true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainBinding bind(@NonNull View rootView) {
    // id is reassigned before every lookup. For example, if view_main_newarticles is absent, bind
    // has already built four nested bindings, which are discarded, and the exception names
    // view_main_newarticles.
    int id;
    missingId: {
      id = R.id.admob_below_past_article;
      AdView admobBelowPastArticle = rootView.findViewById(id);
      if (admobBelowPastArticle == null) {
        break missingId;
      }

      id = R.id.main_scroll_view;
      ScrollView mainScrollView = rootView.findViewById(id);
      if (mainScrollView == null) {
        break missingId;
      }

      id = R.id.main_tool_bar;
      Toolbar mainToolBar = rootView.findViewById(id);
      if (mainToolBar == null) {
        break missingId;
      }

      id = R.id.view_main_datemessage;
      // Includes are found as plain Views and converted by the nested class's bind; the null check
      // comes first so the nested bind is never handed a missing view.
      View viewMainDatemessage = rootView.findViewById(id);
      if (viewMainDatemessage == null) {
        break missingId;
      }
      // Nothing here catches exceptions, so any exception thrown by a nested bind propagates out
      // of this method.
      ViewMainDatemessageBinding viewMainDatemessageBinding = ViewMainDatemessageBinding.bind(viewMainDatemessage);

      id = R.id.view_main_daycounter;
      View viewMainDaycounter = rootView.findViewById(id);
      if (viewMainDaycounter == null) {
        break missingId;
      }
      ViewMainDaycounterBinding viewMainDaycounterBinding = ViewMainDaycounterBinding.bind(viewMainDaycounter);

      id = R.id.view_main_daysoldmessage;
      View viewMainDaysoldmessage = rootView.findViewById(id);
      if (viewMainDaysoldmessage == null) {
        break missingId;
      }
      ViewMainDaysoldmessageBinding viewMainDaysoldmessageBinding = ViewMainDaysoldmessageBinding.bind(viewMainDaysoldmessage);

      id = R.id.view_main_monthsoldmessage;
      View viewMainMonthsoldmessage = rootView.findViewById(id);
      if (viewMainMonthsoldmessage == null) {
        break missingId;
      }
      ViewMainMonthsoldmessageBinding viewMainMonthsoldmessageBinding = ViewMainMonthsoldmessageBinding.bind(viewMainMonthsoldmessage);

      id = R.id.view_main_newarticles;
      View viewMainNewarticles = rootView.findViewById(id);
      if (viewMainNewarticles == null) {
        break missingId;
      }
      ViewMainNewarticlesBinding viewMainNewarticlesBinding = ViewMainNewarticlesBinding.bind(viewMainNewarticles);

      id = R.id.view_main_pastarticles;
      View viewMainPastarticles = rootView.findViewById(id);
      if (viewMainPastarticles == null) {
        break missingId;
      }
      ViewMainPastarticlesBinding viewMainPastarticlesBinding = ViewMainPastarticlesBinding.bind(viewMainPastarticles);

      id = R.id.view_main_under_new_articles;
      View viewMainUnderNewArticles = rootView.findViewById(id);
      if (viewMainUnderNewArticles == null) {
        break missingId;
      }
      ViewMainUnderNewArticlesBinding viewMainUnderNewArticlesBinding = ViewMainUnderNewArticlesBinding.bind(viewMainUnderNewArticles);

      id = R.id.view_main_updatecalendar;
      View viewMainUpdatecalendar = rootView.findViewById(id);
      if (viewMainUpdatecalendar == null) {
        break missingId;
      }
      ViewMainUpdatecalendarBinding viewMainUpdatecalendarBinding = ViewMainUpdatecalendarBinding.bind(viewMainUpdatecalendar);

      // Reached only when all eleven lookups succeeded. The cast throws ClassCastException if the
      // layout root is not a FrameLayout, and the argument order must match the constructor's.
      return new FragmentMainBinding((FrameLayout) rootView, admobBelowPastArticle, mainScrollView,
          mainToolBar, viewMainDatemessageBinding, viewMainDaycounterBinding,
          viewMainDaysoldmessageBinding, viewMainMonthsoldmessageBinding,
          viewMainNewarticlesBinding, viewMainPastarticlesBinding,
          viewMainUnderNewArticlesBinding, viewMainUpdatecalendarBinding);
    }
    // Converts the failing numeric ID into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
