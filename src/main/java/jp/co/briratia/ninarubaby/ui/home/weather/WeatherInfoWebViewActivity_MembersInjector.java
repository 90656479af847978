/*
 * Fills WeatherInfoWebViewActivity's public viewModel field. injectMembers asks the provider for a
 * HomeViewModel and assigns it through injectViewModel, so the field must stay non-private for the
 * direct assignment to compile.
 */
package jp.co.briratia.ninarubaby.ui.home.weather;

import dagger.MembersInjector;

import javax.inject.Provider;

import jp.co.briratia.ninarubaby.ui.home.HomeViewModel;

public final class WeatherInfoWebViewActivity_MembersInjector implements MembersInjector<WeatherInfoWebViewActivity> {
  private final Provider<HomeViewModel> viewModelProvider;

  public WeatherInfoWebViewActivity_MembersInjector(Provider<HomeViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<WeatherInfoWebViewActivity> create(
      Provider<HomeViewModel> viewModelProvider) {
    return new WeatherInfoWebViewActivity_MembersInjector(viewModelProvider);
  }

  @Override
  public void injectMembers(WeatherInfoWebViewActivity instance) {
    // The provider is queried on each call, so whether instances are shared depends on its
    // binding.
    injectViewModel(instance, viewModelProvider.get());
  }

  public static void injectViewModel(WeatherInfoWebViewActivity instance, HomeViewModel viewModel) {
    instance.viewModel = viewModel;
  }
}
