/*
 * Sets the viewModel field of a TransferPasswordReissueActivity from a TransferViewModel Provider;
 * injectMembers retrieves the value, then injectViewModel stores it on the instance.
 */
package jp.co.briratia.ninarubaby.ui.transfer;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TransferPasswordReissueActivity_MembersInjector implements MembersInjector<TransferPasswordReissueActivity> {
  private final Provider<TransferViewModel> viewModelProvider;

  public TransferPasswordReissueActivity_MembersInjector(
      Provider<TransferViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<TransferPasswordReissueActivity> create(
      Provider<TransferViewModel> viewModelProvider) {
    return new TransferPasswordReissueActivity_MembersInjector(viewModelProvider);
  }

  @Override
  public void injectMembers(TransferPasswordReissueActivity instance) {
    // The provider is consulted anew on every call, so a later injection can overwrite the earlier
    // view model.
    injectViewModel(instance, viewModelProvider.get());
  }

  public static void injectViewModel(TransferPasswordReissueActivity instance,
      TransferViewModel viewModel) {
    // Field assignment only; nothing is checked, so a null argument is stored as is.
    instance.viewModel = viewModel;
  }
}
