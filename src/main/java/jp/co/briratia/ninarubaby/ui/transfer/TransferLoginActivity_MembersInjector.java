/*
 * Fills the viewModel field of a TransferLoginActivity with a TransferViewModel drawn from a
 * Provider held since construction; create and the constructor are equivalent ways to obtain the
 * injector.
 */
package jp.co.briratia.ninarubaby.ui.transfer;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TransferLoginActivity_MembersInjector implements MembersInjector<TransferLoginActivity> {
  private final Provider<TransferViewModel> viewModelProvider;

  public TransferLoginActivity_MembersInjector(Provider<TransferViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<TransferLoginActivity> create(
      Provider<TransferViewModel> viewModelProvider) {
    return new TransferLoginActivity_MembersInjector(viewModelProvider);
  }

  @Override
  public void injectMembers(TransferLoginActivity instance) {
    // The provider is read on every injection; scoping of the returned instance is decided by the
    // provider, not here.
    injectViewModel(instance, viewModelProvider.get());
  }

  public static void injectViewModel(TransferLoginActivity instance, TransferViewModel viewModel) {
    instance.viewModel = viewModel;
  }
}
