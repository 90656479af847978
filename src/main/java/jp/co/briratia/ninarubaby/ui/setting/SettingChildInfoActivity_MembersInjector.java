/*
 * Sets the viewModel field of SettingChildInfoActivity from a provider. create wraps the provider
 * in an injector, and injectMembers asks the provider for a value at each call and hands it to
 * injectViewModel, which assigns the field directly.
 */
package jp.co.briratia.ninarubaby.ui.setting;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SettingChildInfoActivity_MembersInjector implements MembersInjector<SettingChildInfoActivity> {
  private final Provider<SettingViewModel> viewModelProvider;

  public SettingChildInfoActivity_MembersInjector(Provider<SettingViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<SettingChildInfoActivity> create(
      Provider<SettingViewModel> viewModelProvider) {
    return new SettingChildInfoActivity_MembersInjector(viewModelProvider);
  }

  @Override
  public void injectMembers(SettingChildInfoActivity instance) {
    injectViewModel(instance, viewModelProvider.get());
  }

  public static void injectViewModel(SettingChildInfoActivity instance,
      SettingViewModel viewModel) {
    instance.viewModel = viewModel;
  }
}
