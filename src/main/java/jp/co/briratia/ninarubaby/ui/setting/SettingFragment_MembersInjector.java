/*
 * A Dagger members injector that sets SettingFragment's viewModel field. injectMembers takes a
 * value from the provider, and the static injectViewModel performs the assignment.
 */
package jp.co.briratia.ninarubaby.ui.setting;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SettingFragment_MembersInjector implements MembersInjector<SettingFragment> {
  private final Provider<SettingViewModel> viewModelProvider;

  public SettingFragment_MembersInjector(Provider<SettingViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<SettingFragment> create(
      Provider<SettingViewModel> viewModelProvider) {
    return new SettingFragment_MembersInjector(viewModelProvider);
  }

  @Override
  public void injectMembers(SettingFragment instance) {
    // The provider is queried on every injection, so whether fragments share a view model depends
    // on the provider's scope.
    injectViewModel(instance, viewModelProvider.get());
  }

  public static void injectViewModel(SettingFragment instance, SettingViewModel viewModel) {
    instance.viewModel = viewModel;
  }

}
