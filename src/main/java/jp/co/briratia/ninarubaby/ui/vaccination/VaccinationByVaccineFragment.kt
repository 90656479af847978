/*
 * Shows a per-vaccine list and a list of vaccination articles in two RecyclerViews, fed by
 * LiveData on an injected view model. The init block injects the view model before any lifecycle
 * callback runs. onViewCreated then registers the observers, makes the one-time article request
 * and asks for the articles. Each onResume reruns login handling and then refreshes the list.
 * Event-wrapped values are acted on only when getContentIfNotHandled yields content: article taps
 * open a web view screen, and a false post result is logged to analytics.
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
import jp.co.briratia.ninarubaby.Event
import jp.co.briratia.ninarubaby.R
import jp.co.briratia.ninarubaby.di.DaggerAppComponent
import jp.co.briratia.ninarubaby.enums.FAEventName
import jp.co.briratia.ninarubaby.ui.NinarubabyWebViewActivity
import jp.co.briratia.ninarubaby.views.adapters.VaccinationArticleAdapter
import jp.co.briratia.ninarubaby.views.adapters.VaccinationByVaccineAdapter
import jp.co.briratia.ninarubaby.views.objects.ArticleItemObject
import jp.co.briratia.ninarubaby.views.objects.ByVaccineContent

class VaccinationByVaccineFragment : Fragment() {

    @Inject lateinit var viewModel: VaccinationScheduleViewModel

    init {
        // Runs at construction, so viewModel is set before onViewCreated or onResume reads it.
        DaggerAppComponent.create().inject(this)
    }

    //広告及び予防接種記事のリクエストを一回のみリクエストするためのflag
    private var canRequestDfp = true

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_vaccination_by_vaccine, container, false)

    }

    override fun onResume() {
        super.onResume()
        // Login handling runs before the refresh on every resume, including the first one after
        // onViewCreated.
        viewModel.handleLogin()
        viewModel.refreshDataList()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observers are bound to viewLifecycleOwner. They are dropped when the view is destroyed
        // and registered again on the next onViewCreated.
        setObserver()
        requestDFP()
        viewModel.setVaccinationArticle()
    }

    private fun requestDFP() {
        // canRequestDfp lives on the fragment, not the view. When the view is recreated,
        // onViewCreated runs again but this request does not.
        if (canRequestDfp) {
            viewModel.requestVaccinationArticleDFP(this)
            canRequestDfp = false
        }
    }

    private fun setObserver() {
        viewModel.byVaccineContents.observe(viewLifecycleOwner, Observer<Event<List<ByVaccineContent>>> { event ->
            event.getContentIfNotHandled()?.let {
                requireView().findViewById<RecyclerView>(R.id.by_vaccine_recycler_view).apply {

                    // A freshly created view has no layout manager or adapter, so it gets both.
                    // Later events on the same view only hand the new list to the existing
                    // adapter.
                    if (layoutManager == null || adapter == null) {
                        layoutManager = LinearLayoutManager(context)
                        adapter = VaccinationByVaccineAdapter(
                                context, it, viewModel, viewLifecycleOwner)
                    } else {
                        (adapter as VaccinationByVaccineAdapter).setVaccinationList(it)
                    }
                }
            }
        })

        // This value is not Event-wrapped. Every emission, including the latest value redelivered
        // to a newly registered observer, builds a new layout manager and adapter.
        viewModel.vaccinationArticles.observe(viewLifecycleOwner, Observer<List<ArticleItemObject>> { list ->
            requireView().findViewById<RecyclerView>(R.id.vaccination_article_list_view)
                    .let {
                        it.layoutManager = LinearLayoutManager(context)
                    }
            requireView().findViewById<RecyclerView>(R.id.vaccination_article_list_view)
                    .let {
                        it.adapter = VaccinationArticleAdapter(list, viewModel)
                    }
        })

        viewModel.openArticleWebViewEvent.observe(viewLifecycleOwner, Observer<Event<Map<String, String>>> { event ->
            event.getContentIfNotHandled()?.let {
                openWebView(it)
            }
        })

        viewModel.isSuccessPostRequest.observe(viewLifecycleOwner, Observer<Event<Boolean>> { event ->
            event.getContentIfNotHandled()?.let {
                // Only a false result is logged; true is ignored.
                if (!it) {
                    val logMessage = FAEventName.TRANSFER_POST_DATA_FAILED.eventName
                    viewModel.sendFirebaseLog(logMessage, mapOf("function" to "vaccinationByVaccine"))
                }
            }
        })
    }
    private fun openWebView(params: Map<String, String>) {
        // A missing URL falls back to the top page and a missing flag to "false". The flag is passed
        // on as a Boolean.
        val articleUrl = params["jp.co.briratia.ninarubaby.EXTRA_ARTICLE_WEBVIEW_URL"] ?: "https://site.example"
        val isFromAdArticle = params["EXTRA_IS_AD_ARTICLE"] ?: "false"
        val intent = Intent(activity, NinarubabyWebViewActivity::class.java).apply {
            putExtra("jp.co.briratia.ninarubaby.EXTRA_ARTICLE_WEBVIEW_URL", articleUrl)
            // toBoolean() is true only for "true" in any letter case. For example "TRUE" gives
            // true, while "yes" or "1" gives false.
            putExtra("EXTRA_IS_AD_ARTICLE", isFromAdArticle.toBoolean())
        }
        startActivity(intent)
    }
}
