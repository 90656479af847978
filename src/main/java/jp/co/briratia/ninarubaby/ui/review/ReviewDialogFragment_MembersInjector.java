/*
 * Sets ReviewDialogFragment's public requestReviewModel field. create and the constructor only
 * store the provider, and nothing is fetched until injectMembers runs. injectMembers then pulls a
 * RequestReviewModel and assigns it through injectRequestReviewModel, which other callers can also
 * use directly with an instance they already hold.
 */
package jp.co.briratia.ninarubaby.ui.review;

import dagger.MembersInjector;

import javax.inject.Provider;

import jp.co.briratia.ninarubaby.models.RequestReviewModel;

public final class ReviewDialogFragment_MembersInjector
    implements MembersInjector<ReviewDialogFragment> {
  private final Provider<RequestReviewModel> requestReviewModelProvider;

  public ReviewDialogFragment_MembersInjector(
      Provider<RequestReviewModel> requestReviewModelProvider) {
    this.requestReviewModelProvider = requestReviewModelProvider;
  }

  public static MembersInjector<ReviewDialogFragment> create(
      Provider<RequestReviewModel> requestReviewModelProvider) {
    return new ReviewDialogFragment_MembersInjector(requestReviewModelProvider);
  }

  @Override
  public void injectMembers(ReviewDialogFragment instance) {
    injectRequestReviewModel(instance, requestReviewModelProvider.get());
  }

  public static void injectRequestReviewModel(ReviewDialogFragment instance,
      RequestReviewModel requestReviewModel) {
    instance.requestReviewModel = requestReviewModel;
  }
}
