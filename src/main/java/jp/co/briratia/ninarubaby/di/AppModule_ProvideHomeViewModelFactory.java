/*
 * Creates HomeViewModel on demand through the held AppModule. get() and the static
 * provideHomeViewModel share one path, so both apply the same null check.
 */
package jp.co.briratia.ninarubaby.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import jp.co.briratia.ninarubaby.ui.home.HomeViewModel;

public final class AppModule_ProvideHomeViewModelFactory implements Factory<HomeViewModel> {
  private final AppModule module;

  public AppModule_ProvideHomeViewModelFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public HomeViewModel get() {
    return provideHomeViewModel(module);
  }

  public static AppModule_ProvideHomeViewModelFactory create(AppModule module) {
    return new AppModule_ProvideHomeViewModelFactory(module);
  }

  public static HomeViewModel provideHomeViewModel(AppModule instance) {
    // The module method must return a non-null value, or this throws NullPointerException.
    return Preconditions.checkNotNull(instance.provideHomeViewModel(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
