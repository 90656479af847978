/*
 * Injects a TransferViewModel into a TransferNewUserRegistrationActivity by asking the stored
 * Provider inside injectMembers and delegating the field write to the static injectViewModel,
 * which callers may also use on their own.
 */
package jp.co.briratia.ninarubaby.ui.transfer;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TransferNewUserRegistrationActivity_MembersInjector implements MembersInjector<TransferNewUserRegistrationActivity> {
  private final Provider<TransferViewModel> viewModelProvider;

  public TransferNewUserRegistrationActivity_MembersInjector(
      Provider<TransferViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<TransferNewUserRegistrationActivity> create(
      Provider<TransferViewModel> viewModelProvider) {
    return new TransferNewUserRegistrationActivity_MembersInjector(viewModelProvider);
  }

  @Override
  public void injectMembers(TransferNewUserRegistrationActivity instance) {
    // Each injection triggers a fresh get(); the provider's scope decides whether the same view
    // model comes back.
    injectViewModel(instance, viewModelProvider.get());
  }

  public static void injectViewModel(TransferNewUserRegistrationActivity instance,
      TransferViewModel viewModel) {
    instance.viewModel = viewModel;
  }
}
