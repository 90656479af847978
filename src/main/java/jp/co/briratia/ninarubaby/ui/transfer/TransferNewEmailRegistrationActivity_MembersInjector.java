/*
 * Gives a TransferNewEmailRegistrationActivity its TransferViewModel: the provider passed to the
 * constructor or to create is queried inside injectMembers, and the static injectViewModel
 * performs the assignment.
 */
package jp.co.briratia.ninarubaby.ui.transfer;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TransferNewEmailRegistrationActivity_MembersInjector implements MembersInjector<TransferNewEmailRegistrationActivity> {
  private final Provider<TransferViewModel> viewModelProvider;

  public TransferNewEmailRegistrationActivity_MembersInjector(
      Provider<TransferViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<TransferNewEmailRegistrationActivity> create(
      Provider<TransferViewModel> viewModelProvider) {
    return new TransferNewEmailRegistrationActivity_MembersInjector(viewModelProvider);
  }

  @Override
  public void injectMembers(TransferNewEmailRegistrationActivity instance) {
    // One provider read per call, so repeated injection can swap in a different view model.
    injectViewModel(instance, viewModelProvider.get());
  }

  public static void injectViewModel(TransferNewEmailRegistrationActivity instance,
      TransferViewModel viewModel) {
    // Direct assignment; the field needs at least package visibility for this line to compile.
    instance.viewModel = viewModel;
  }
}
