/*
 * Delivers SearchViewModel by running AppModule.provideSearchViewModel() on each get(). The module
 * instance is fixed when the factory is constructed.
 */
package jp.co.briratia.ninarubaby.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import jp.co.briratia.ninarubaby.ui.search.SearchViewModel;

public final class AppModule_ProvideSearchViewModelFactory implements Factory<SearchViewModel> {
  private final AppModule module;

  public AppModule_ProvideSearchViewModelFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public SearchViewModel get() {
    return provideSearchViewModel(module);
  }

  public static AppModule_ProvideSearchViewModelFactory create(AppModule module) {
    return new AppModule_ProvideSearchViewModelFactory(module);
  }

  public static SearchViewModel provideSearchViewModel(AppModule instance) {
    // A null SearchViewModel throws NullPointerException here, so callers of get() can rely on a
    // value.
    return Preconditions.checkNotNull(instance.provideSearchViewModel(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
