/*
 * Makes TaikendanViewModel available to injection: each get() calls provideTaikendanViewModel() on
 * the held AppModule, and the static method lets callers reach it without the factory.
 */
package jp.co.briratia.ninarubaby.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import jp.co.briratia.ninarubaby.ui.taikendan.TaikendanViewModel;

public final class AppModule_ProvideTaikendanViewModelFactory implements Factory<TaikendanViewModel> {
  private final AppModule module;

  public AppModule_ProvideTaikendanViewModelFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public TaikendanViewModel get() {
    return provideTaikendanViewModel(module);
  }

  public static AppModule_ProvideTaikendanViewModelFactory create(AppModule module) {
    return new AppModule_ProvideTaikendanViewModelFactory(module);
  }

  public static TaikendanViewModel provideTaikendanViewModel(AppModule instance) {
    // Stops a null from being handed out by throwing NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideTaikendanViewModel(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
