/*
 * Supplies MainViewModel by calling provideMainViewModel() on the held AppModule each time get()
 * runs. MainActivity_MembersInjector can consume it as a Provider.
 */
package jp.co.briratia.ninarubaby.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import jp.co.briratia.ninarubaby.ui.MainViewModel;

public final class AppModule_ProvideMainViewModelFactory implements Factory<MainViewModel> {
  private final AppModule module;

  public AppModule_ProvideMainViewModelFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public MainViewModel get() {
    return provideMainViewModel(module);
  }

  public static AppModule_ProvideMainViewModelFactory create(AppModule module) {
    return new AppModule_ProvideMainViewModelFactory(module);
  }

  public static MainViewModel provideMainViewModel(AppModule instance) {
    // A null result throws NullPointerException here and never reaches the injected field.
    return Preconditions.checkNotNull(instance.provideMainViewModel(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
