/*
 * Declares the Dagger object graph for the app. Dagger generates an implementation of this
 * interface from AppModule's providers. Each inject overload fills the @Inject members of the
 * object passed to it from that graph. Activities, fragments, dialogs, view models and model
 * classes get their dependencies this way, so each target must call its own overload before it
 * uses those members.
 */
package jp.co.briratia.ninarubaby.di

import dagger.Component

import javax.inject.Singleton

import jp.co.briratia.ninarubaby.AppViewModel
import jp.co.briratia.ninarubaby.models.Repository
import jp.co.briratia.ninarubaby.models.remote.FirebaseApi
import jp.co.briratia.ninarubaby.ui.MainActivity
import jp.co.briratia.ninarubaby.ui.NinarubabyWebViewActivity
import jp.co.briratia.ninarubaby.ui.favorite.FavoriteArticlesFragment
import jp.co.briratia.ninarubaby.ui.home.MainFragment
import jp.co.briratia.ninarubaby.ui.home.guide.TransferGuideDialogFragment
import jp.co.briratia.ninarubaby.ui.home.weather.WeatherInfoWebViewActivity
import jp.co.briratia.ninarubaby.ui.review.ReviewDialogFragment
import jp.co.briratia.ninarubaby.ui.search.SearchFragment
import jp.co.briratia.ninarubaby.ui.setting.SettingChildInfoActivity
import jp.co.briratia.ninarubaby.ui.setting.SettingFragment
import jp.co.briratia.ninarubaby.ui.taikendan.TaikendanDetailActivity
import jp.co.briratia.ninarubaby.ui.taikendan.TaikendanListFragment
import jp.co.briratia.ninarubaby.ui.taikendan.TaikendanWebViewActivity
import jp.co.briratia.ninarubaby.ui.timeline.TimelineActivity
import jp.co.briratia.ninarubaby.ui.transfer.TransferEmailChangeLoginActivity
import jp.co.briratia.ninarubaby.ui.transfer.TransferEmailConformationActivity
import jp.co.briratia.ninarubaby.ui.transfer.TransferLoginActivity
import jp.co.briratia.ninarubaby.ui.transfer.TransferNewEmailRegistrationActivity
import jp.co.briratia.ninarubaby.ui.transfer.TransferNewUserRegistrationActivity
import jp.co.briratia.ninarubaby.ui.transfer.TransferPasswordReissueActivity
import jp.co.briratia.ninarubaby.ui.transfer.TransferTaikaiFormActivity
import jp.co.briratia.ninarubaby.ui.transfer.TransferUserInfoActivity
import jp.co.briratia.ninarubaby.ui.transfer.TransferViewModel
import jp.co.briratia.ninarubaby.ui.vaccination.VaccinationByMonthOldFragment
import jp.co.briratia.ninarubaby.ui.vaccination.VaccinationByVaccineFragment
import jp.co.briratia.ninarubaby.ui.vaccination.VaccinationScheduleActivity
import jp.co.briratia.ninarubaby.ui.vaccination.VaccinationScheduleViewModel

@Component(modules = [AppModule::class])
@Singleton
interface AppComponent {

    fun inject(target: AppViewModel)

    fun inject(target: Repository)

    fun inject(target: FirebaseApi)



    // Activity
    fun inject(app: MainActivity)

    fun inject(app: NinarubabyWebViewActivity)

    fun inject(app: SettingChildInfoActivity)

    fun inject(app: TaikendanDetailActivity)

    fun inject(app: TaikendanWebViewActivity)

    fun inject(app: TimelineActivity)

    fun inject(app: TransferEmailChangeLoginActivity)

    fun inject(app: TransferEmailConformationActivity)

    fun inject(app: TransferLoginActivity)

    fun inject(app: TransferNewEmailRegistrationActivity)

    fun inject(app: TransferNewUserRegistrationActivity)

    fun inject(app: TransferPasswordReissueActivity)

    fun inject(app: TransferUserInfoActivity)

    fun inject(app: TransferTaikaiFormActivity)

    fun inject(app: VaccinationScheduleActivity)

    fun inject(app: WeatherInfoWebViewActivity)



    // Fragment
    fun inject(target: FavoriteArticlesFragment)

    fun inject(target: MainFragment)

    fun inject(target: SearchFragment)

    fun inject(target: SettingFragment)

    fun inject(target: TaikendanListFragment)

    fun inject(target: VaccinationByMonthOldFragment)

    fun inject(target: VaccinationByVaccineFragment)


    // Dialog
    fun inject(target: TransferGuideDialogFragment)

    fun inject(target: ReviewDialogFragment)


    // ViewModel
    fun inject(target: TransferViewModel)

    fun inject(target: VaccinationScheduleViewModel)
}
