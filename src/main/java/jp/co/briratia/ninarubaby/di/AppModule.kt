/*
 * Supplies the objects that the Dagger graph hands out. Most providers just call a no-argument
 * constructor and, being unscoped, return a fresh instance on every injection, while
 * RequestReviewModel is kept as one instance per component. provideTransferApi is the only
 * provider with real setup. It builds an OkHttp client whose interceptor adds encrypted token
 * headers to each request, wraps that client in Retrofit with Gson and RxJava 2 adapters, and
 * returns the generated TransferApi implementation.
 */
package jp.co.briratia.ninarubaby.di

import com.google.firebase.crashlytics.FirebaseCrashlytics

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

import jp.co.briratia.es.crypter.ESCrypter
import jp.co.briratia.ninarubaby.models.FirebaseUserPropertyModel
import jp.co.briratia.ninarubaby.models.Repository
import jp.co.briratia.ninarubaby.models.RequestReviewModel
import jp.co.briratia.ninarubaby.models.TaikendanGuideModel
import jp.co.briratia.ninarubaby.models.TimelinePopupModel
import jp.co.briratia.ninarubaby.models.WeatherInfoGuideModel
import jp.co.briratia.ninarubaby.models.remote.FirebaseApi
import jp.co.briratia.ninarubaby.models.remote.TransferApi
import jp.co.briratia.ninarubaby.models.transfer.TransferFieldValidationModel
import jp.co.briratia.ninarubaby.models.transfer.TransferGuideModel
import jp.co.briratia.ninarubaby.models.transfer.TransferUserDataCollectionModel
import jp.co.briratia.ninarubaby.models.transfer.TransferUserDataRestorationModel
import jp.co.briratia.ninarubaby.models.vaccination.VaccinationGuideModel
import jp.co.briratia.ninarubaby.ui.MainViewModel
import jp.co.briratia.ninarubaby.ui.favorite.FavoriteViewModel
import jp.co.briratia.ninarubaby.ui.home.HomeViewModel
import jp.co.briratia.ninarubaby.ui.search.SearchViewModel
import jp.co.briratia.ninarubaby.ui.setting.SettingViewModel
import jp.co.briratia.ninarubaby.ui.taikendan.TaikendanViewModel
import jp.co.briratia.ninarubaby.ui.timeline.TimelineViewModel
import jp.co.briratia.ninarubaby.ui.transfer.TransferViewModel
import jp.co.briratia.ninarubaby.ui.vaccination.VaccinationScheduleViewModel

import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response

import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

/**
 * The module takes no constructor arguments, so Dagger can create it by itself when the component
 * is built.
 */
@Module
class AppModule {

    // App
    @Provides
    fun provideTransferViewModel(): TransferViewModel {
        // Dagger does not members-inject objects returned from a @Provides method, so any @Inject
        // fields in TransferViewModel stay empty until AppComponent's inject overload is called on
        // it.
        return TransferViewModel()
    }


    @Provides
    fun provideFieldValidationModel():TransferFieldValidationModel {
        return TransferFieldValidationModel()
    }

    /**
     * Unscoped, so each class that injects Repository gets its own instance, and any state that
     * instance keeps is not shared between them.
     */
    @Provides
    fun provideRepository():Repository {
        return Repository()
    }

    @Provides
    fun provideFirebaseApi():FirebaseApi {
        return FirebaseApi()
    }

    // MainActivity
    @Provides
    fun provideMainViewModel():MainViewModel {
        return MainViewModel()
    }


    @Provides
    fun provideUserDataCollectionModel():TransferUserDataCollectionModel {
        return TransferUserDataCollectionModel()
    }

    @Provides
    fun provideHomeViewModel():HomeViewModel {
        return HomeViewModel()
    }

    @Provides
    fun provideTransferGuideModel():TransferGuideModel {
        return TransferGuideModel()
    }

    @Provides
    fun provideWeatherInfoGuideModel():WeatherInfoGuideModel {
        return WeatherInfoGuideModel()
    }

    @Provides
    fun provideTaikendanGuideModel():TaikendanGuideModel {
        return TaikendanGuideModel()
    }

    @Provides
    fun provideVaccinationGuideModel():VaccinationGuideModel {
        return VaccinationGuideModel()
    }

    @Provides
    fun provideTimelinePopupModel():TimelinePopupModel {
        return TimelinePopupModel()
    }


    // SettingActivity
    @Provides
    fun provideSettingViewModel():SettingViewModel {
        return SettingViewModel()
    }

    @Provides
    fun provideUserDataRestorationModel():TransferUserDataRestorationModel {
        return TransferUserDataRestorationModel()
    }


    // Search
    @Provides
    fun provideSearchViewModel():SearchViewModel {
        return SearchViewModel()
    }


    // Favorite
    @Provides
    fun provideFavoriteViewModel():FavoriteViewModel {
        return FavoriteViewModel()
    }

    // Taikendan
    @Provides
    fun provideTaikendanViewModel():TaikendanViewModel {
        return TaikendanViewModel()
    }

    // Timeline
    @Provides
    fun provideTimelineViewModel():TimelineViewModel {
        return TimelineViewModel()
    }

    // Vaccination
    @Provides
    fun provideVaccinationScheduleViewModel():VaccinationScheduleViewModel {
        return VaccinationScheduleViewModel()
    }

    // Request Review
    @Provides
    @Singleton
    fun provideRequestReviewModel():RequestReviewModel {
        // @Singleton ties this instance to the component, so every injection of RequestReviewModel
        // from the same component returns the same object.
        return RequestReviewModel()
    }


    // FirebaseAnalytics
    @Provides
    fun firebaseUserPropertyModel():FirebaseUserPropertyModel {
        return FirebaseUserPropertyModel()
    }


    @Provides
    fun provideTransferApi():TransferApi {
        // A JVM system property can override the base URL. Retrofit requires the value to end with
        // a slash and throws when a value without one is set.
        val baseUrl = System.getProperty("ninarubaby.transferApi", "https://transfer-api.example/Prod/")

        // Being unscoped, each injection of TransferApi builds a new OkHttpClient and Retrofit
        // instance. The interceptor is added as an application interceptor, so it runs once for
        // each call made through TransferApi.
        val okHttpClient = OkHttpClient.Builder()
                .addInterceptor(object: Interceptor {
                    // Adds the encrypted app token headers; on encryption failure the request goes out without them
                    override fun intercept(chain: Interceptor.Chain): Response {
                        // runCatching traps any exception thrown while getting, configuring or
                        // running the crypter, and fold turns either outcome into a request, so
                        // chain.proceed is called exactly once per intercept.
                        return chain.proceed(runCatching {
                            // The crypter is configured again on every request before encrypt
                            // runs, and its result supplies both header values. On success, a null
                            // secretKey or iv still adds its header, but with an empty value.
                            ESCrypter.getInstance().apply {
                                configure("YOUR_ESCRYPTER_KEY")
                            }.encrypt("ninarubaby")
                        }.fold(
                            onFailure = {
                                FirebaseCrashlytics.getInstance().run {
                                    // The failure is logged and recorded in Crashlytics as a
                                    // non-fatal exception, and the call itself carries on.
                                    log("app token key encrypt error!!")
                                    recordException(it)
                                }
                                chain.request().newBuilder().build()
                            },
                            onSuccess = {
                                chain.request().newBuilder()
                                    .addHeader("x-api-key", it.secretKey?:"")
                                    .addHeader("x-api-key-secret", it.iv?:"")
                                    .build()
                            }
                        ))
                    }
                })
                .build()

        // GsonConverterFactory maps request and response bodies to and from JSON through Gson, and
        // RxJava2CallAdapterFactory lets TransferApi methods return RxJava 2 types. create returns
        // a runtime proxy that implements the TransferApi interface.
        return Retrofit.Builder()
                .client(okHttpClient)
                .baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(TransferApi::class.java)
    }

}
