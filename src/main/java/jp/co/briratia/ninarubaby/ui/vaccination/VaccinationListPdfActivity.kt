/*
 * Shows a PDF bundled in the app's assets under a custom action bar with a back arrow. onCreate
 * sets the layout, configures the action bar, loads the PDF from its first page and then sends a
 * screen-view analytics event. Selecting the home item closes the screen.
 */
package jp.co.briratia.ninarubaby.ui.vaccination

import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.app.ActionBar
import com.github.barteksc.pdfviewer.PDFView
import com.github.barteksc.pdfviewer.util.FitPolicy
import jp.co.briratia.ninarubaby.R
import jp.co.briratia.ninarubaby.enums.FAEventName
import jp.co.briratia.ninarubaby.ui.NinarubabyBaseActivity

class VaccinationListPdfActivity : NinarubabyBaseActivity() {

    /**
     * Path resolved against the app's assets folder by fromAsset.
     */
    private val pdfFileName = "vaccination_schedule.pdf"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_vaccination_list_pdf)
        setActionBar()
        loadPDF()
        FAEventName.VACCINATION_SCHEDULE_PDF_SCREENVIEW.sendEvent(this)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // Returning true marks the back arrow as handled. Any other item goes to the base
            // class.
            android.R.id.home -> {
                finish()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    private fun setActionBar() {
        // The !! throws if the activity's theme provides no support action bar.
        supportActionBar!!.run {
            setupBaseSettingsForActionBar(this,
                ActionBar.DISPLAY_SHOW_CUSTOM,
                true,
                false,
                "予防接種一覧"
            )

            setCustomView(R.layout.view_vaccination_list_pdf_actionbar)
            // アクションバーに戻るボタンを表示する
            setDisplayHomeAsUpEnabled(true)
        }
    }

    private fun setupBaseSettingsForActionBar(
        actionBar: ActionBar,
        displayType: Int,
        isCustomEnabled: Boolean,
        isHomeEnabled: Boolean,
        title: String
    ) {
        actionBar.show()
        // Assigning displayOptions replaces the whole option mask, clearing any option set
        // earlier. For that reason setDisplayHomeAsUpEnabled in setActionBar must run after this
        // call.
        actionBar.displayOptions = displayType
        actionBar.setDisplayShowCustomEnabled(isCustomEnabled)
        actionBar.setDisplayShowHomeEnabled(isHomeEnabled)
        // 空のタイトルは設定しない
        if (title.isNotEmpty()) {
            actionBar.title = title
        }
    }

    private fun loadPDF() {
        findViewById<PDFView>(R.id.pdfView).fromAsset(pdfFileName)
            .defaultPage(0)
            .pageFitPolicy(FitPolicy.HEIGHT)
            .load()
    }
}
