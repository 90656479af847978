/*
 * Shows the vaccination schedule by month of age together with a list of vaccination articles,
 * both fed by the injected VaccinationScheduleViewModel. onViewCreated binds observers and
 * requests the articles. onResume runs handleLogin and refreshDataList each time the fragment
 * resumes, so the schedule is reloaded then. Schedule lists, article-open requests and post
 * results arrive as one-shot Events. A failed post is logged to Firebase, and article-open events
 * launch NinarubabyWebViewActivity through openWebView.
 */
package jp.co.briratia.ninarubaby.ui.vaccination

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import javax.inject.Inject

import jp.co.briratia.ninarubaby.R
import jp.co.briratia.ninarubaby.di.DaggerAppComponent
import jp.co.briratia.ninarubaby.enums.FAEventName
import jp.co.briratia.ninarubaby.ui.NinarubabyWebViewActivity
import jp.co.briratia.ninarubaby.views.adapters.VaccinationArticleAdapter
import jp.co.briratia.ninarubaby.views.adapters.VaccinationByMonthOldAdapter

class VaccinationByMonthOldFragment : Fragment() {

    @Inject lateinit var viewModel: VaccinationScheduleViewModel

    init {
        // Injected at construction, so viewModel exists before onViewCreated and onResume use it.
        DaggerAppComponent.create().inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_vaccination_by_month_old, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observers are tied to viewLifecycleOwner, so they are removed when the view is destroyed
        // and rebound when it is recreated.
        setObserver()
        viewModel.setVaccinationArticle()

    }

    override fun onResume() {
        super.onResume()

        viewModel.handleLogin()

        viewModel.refreshDataList()
    }

    private fun setObserver() {

        viewModel.byMonthOldContents.observe(viewLifecycleOwner, Observer {
            // A consumed Event yields null, so a recreated view does not reapply an old list; it
            // waits for the refresh that onResume triggers.
            val contents = it.getContentIfNotHandled()
            if (contents != null) {

                val vaccinationRecyclerView = requireView().findViewById<RecyclerView>(R.id.by_month_old_recycler_view)

                // The first delivery builds the layout manager and adapter. Later deliveries reuse
                // the existing adapter and hand it the new list.
                if (vaccinationRecyclerView.layoutManager == null || vaccinationRecyclerView.adapter == null) {
                    vaccinationRecyclerView.layoutManager = LinearLayoutManager(vaccinationRecyclerView.context)
                    vaccinationRecyclerView.adapter = VaccinationByMonthOldAdapter(vaccinationRecyclerView.context, contents, viewModel, viewLifecycleOwner)
                } else {
                    val adapter = vaccinationRecyclerView.adapter as VaccinationByMonthOldAdapter
                    adapter.setVaccinationList(contents)
                }
            }
        })

        // 今回の記事リストを更新する。
        viewModel.vaccinationArticles.observe(viewLifecycleOwner, Observer {

            // Unlike the schedule list, every article update replaces both the layout manager and
            // the adapter with new instances.
            val vaccinationRecyclerView = requireView().findViewById<RecyclerView>(R.id.vaccination_article_list_view)
            vaccinationRecyclerView.layoutManager = LinearLayoutManager(context)

            val view = requireView().findViewById<RecyclerView>(R.id.vaccination_article_list_view)
            view.adapter = VaccinationArticleAdapter(it, viewModel)
        })

        viewModel.openArticleWebViewEvent.observe(viewLifecycleOwner, Observer {
            val articleParams = it.getContentIfNotHandled()
            if (articleParams != null) {
                openWebView(articleParams)
            }
        })

        // エラーはここでハンドリングするよ
        viewModel.isSuccessPostRequest.observe(viewLifecycleOwner, Observer {

            // Only a false result is logged; true results and already-handled events are ignored.
            val isSuccess = it.getContentIfNotHandled()
            if (isSuccess != null) {
                if (!isSuccess) {

                    val eventName = FAEventName.TRANSFER_POST_DATA_FAILED.eventName
                    viewModel.sendFirebaseLog(eventName, mapOf("function" to "vaccinationByMonthOld"))
                }
            }
        })
    }

    private fun openWebView(articleParams: Map<String, String>) {
        // A missing URL falls back to the default page. A missing ad flag becomes the string
        // "false", and the ad flag is passed as a Boolean.
        val url = articleParams["jp.co.briratia.ninarubaby.EXTRA_ARTICLE_WEBVIEW_URL"] ?: "https://articles.example"
        val isAdValue = articleParams["EXTRA_IS_AD_ARTICLE"] ?: false.toString()

        val intent = Intent(activity, NinarubabyWebViewActivity::class.java)
        intent.putExtra("jp.co.briratia.ninarubaby.EXTRA_ARTICLE_WEBVIEW_URL", url)
        // toBoolean yields true only for "true" in any letter case, so any other stored string
        // opens the page as a non-ad article.
        intent.putExtra("EXTRA_IS_AD_ARTICLE", isAdValue.toBoolean())
        startActivity(intent)
    }


}
