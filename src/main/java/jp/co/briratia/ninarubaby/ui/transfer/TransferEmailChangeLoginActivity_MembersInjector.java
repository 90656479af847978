/*
 * Assigns a TransferViewModel from an injected Provider to the viewModel field of a
 * TransferEmailChangeLoginActivity; injectMembers fetches the value and hands it to the static
 * injectViewModel, which can also be called directly with a view model already in hand.
 */
package jp.co.briratia.ninarubaby.ui.transfer;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TransferEmailChangeLoginActivity_MembersInjector implements MembersInjector<TransferEmailChangeLoginActivity> {
  private final Provider<TransferViewModel> viewModelProvider;

  public TransferEmailChangeLoginActivity_MembersInjector(
      Provider<TransferViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<TransferEmailChangeLoginActivity> create(
      Provider<TransferViewModel> viewModelProvider) {
    return new TransferEmailChangeLoginActivity_MembersInjector(viewModelProvider);
  }

  @Override
  public void injectMembers(TransferEmailChangeLoginActivity instance) {
    // get() runs once per injection; whether callers share one instance depends on the provider.
    injectViewModel(instance, viewModelProvider.get());
  }

  public static void injectViewModel(TransferEmailChangeLoginActivity instance,
      TransferViewModel viewModel) {
    instance.viewModel = viewModel;
  }
}
