/*
 * Dagger members injector that fills FirebaseApi's user-property field. injectMembers pulls a
 * value from the provider on each call and passes it to the static setter, which writes the field
 * directly.
 */
package jp.co.briratia.ninarubaby.models.remote;

import dagger.MembersInjector;

import javax.inject.Provider;

import jp.co.briratia.ninarubaby.models.FirebaseUserPropertyModel;

public final class FirebaseApi_MembersInjector implements MembersInjector<FirebaseApi> {
  private final Provider<FirebaseUserPropertyModel> userProertiesProvider;

  public FirebaseApi_MembersInjector(Provider<FirebaseUserPropertyModel> userProertiesProvider) {
    this.userProertiesProvider = userProertiesProvider;
  }

  public static MembersInjector<FirebaseApi> create(
      Provider<FirebaseUserPropertyModel> userProertiesProvider) {
    return new FirebaseApi_MembersInjector(userProertiesProvider);
  }

  @Override
  public void injectMembers(FirebaseApi instance) {
    // A fresh get() runs per injection; whether it returns a shared instance depends on the
    // provider's scope.
    injectUserProerties(instance, userProertiesProvider.get());
  }

  public static void injectUserProerties(
      FirebaseApi instance, FirebaseUserPropertyModel userProerties) {
    // Direct field write, so the field cannot be private; a null from the caller is stored as
    // given.
    instance.userProerties = userProerties;
  }
}
