/*
 * Yields SettingViewModel through the held AppModule: get() forwards to the static
 * provideSettingViewModel, which calls the module method and checks the result.
 */
package jp.co.briratia.ninarubaby.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import jp.co.briratia.ninarubaby.ui.setting.SettingViewModel;

public final class AppModule_ProvideSettingViewModelFactory implements Factory<SettingViewModel> {
  private final AppModule module;

  public AppModule_ProvideSettingViewModelFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public SettingViewModel get() {
    return provideSettingViewModel(module);
  }

  public static AppModule_ProvideSettingViewModelFactory create(AppModule module) {
    return new AppModule_ProvideSettingViewModelFactory(module);
  }

  public static SettingViewModel provideSettingViewModel(AppModule instance) {
    // The module method must not return null, or this throws NullPointerException with the given
    // message.
    return Preconditions.checkNotNull(instance.provideSettingViewModel(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
