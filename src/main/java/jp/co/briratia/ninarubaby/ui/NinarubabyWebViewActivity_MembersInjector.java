/*
 * Fills the activity's viewModel field from a MainViewModel provider. injectMembers asks the
 * provider for an instance on each call and passes it to injectViewModel, which assigns the field
 * directly.
 */
package jp.co.briratia.ninarubaby.ui;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NinarubabyWebViewActivity_MembersInjector implements MembersInjector<NinarubabyWebViewActivity> {
  private final Provider<MainViewModel> viewModelProvider;

  public NinarubabyWebViewActivity_MembersInjector(Provider<MainViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<NinarubabyWebViewActivity> create(
      Provider<MainViewModel> viewModelProvider) {
    return new NinarubabyWebViewActivity_MembersInjector(viewModelProvider);
  }

  @Override
  public void injectMembers(NinarubabyWebViewActivity instance) {
    injectViewModel(instance, viewModelProvider.get());
  }

  public static void injectViewModel(NinarubabyWebViewActivity instance, MainViewModel viewModel) {
    // This direct assignment needs viewModel to stay non-private.
    instance.viewModel = viewModel;
  }
}
