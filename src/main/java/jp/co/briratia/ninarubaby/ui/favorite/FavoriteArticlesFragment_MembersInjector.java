/*
 * Injects a FavoriteViewModel into the fragment's public viewModel field. The provider is stored
 * at construction, and injectMembers asks it for an instance on each call. It then assigns that
 * instance through the static injectViewModel, which can also be called directly.
 */
package jp.co.briratia.ninarubaby.ui.favorite;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FavoriteArticlesFragment_MembersInjector
    implements MembersInjector<FavoriteArticlesFragment> {
  private final Provider<FavoriteViewModel> viewModelProvider;

  public FavoriteArticlesFragment_MembersInjector(
      Provider<FavoriteViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<FavoriteArticlesFragment> create(
      Provider<FavoriteViewModel> viewModelProvider) {
    return new FavoriteArticlesFragment_MembersInjector(viewModelProvider);
  }

  @Override
  public void injectMembers(FavoriteArticlesFragment instance) {
    // Whether each call gets a new view model or a shared one depends on how the provider is
    // bound.
    injectViewModel(instance, viewModelProvider.get());
  }

  public static void injectViewModel(FavoriteArticlesFragment instance,
      FavoriteViewModel viewModel) {
    instance.viewModel = viewModel;
  }
}
