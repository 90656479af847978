/*
 * Supplies FavoriteViewModel by delegating to AppModule.provideFavoriteViewModel() on every get().
 * create builds the factory, and the static method lets callers reach the module method directly.
 */
package jp.co.briratia.ninarubaby.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import jp.co.briratia.ninarubaby.ui.favorite.FavoriteViewModel;

public final class AppModule_ProvideFavoriteViewModelFactory implements Factory<FavoriteViewModel> {
  private final AppModule module;

  public AppModule_ProvideFavoriteViewModelFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public FavoriteViewModel get() {
    return provideFavoriteViewModel(module);
  }

  public static AppModule_ProvideFavoriteViewModelFactory create(AppModule module) {
    return new AppModule_ProvideFavoriteViewModelFactory(module);
  }

  public static FavoriteViewModel provideFavoriteViewModel(AppModule instance) {
    // A null from the module becomes a NullPointerException here, so get() never returns null.
    return Preconditions.checkNotNull(instance.provideFavoriteViewModel(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
