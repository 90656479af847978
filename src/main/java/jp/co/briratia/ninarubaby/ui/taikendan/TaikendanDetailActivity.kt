/*
 * Shows one post whose title, body, poster, illustrator, image URL, ID and action bar title all
 * arrive as intent extras. onCreate first copies the extras into fields, then builds the action
 * bar and the views from those fields, so getExtraData has to run before the setup calls. A
 * missing extra leaves 0 or an empty string. An empty image URL or illustrator name switches to a
 * placeholder image or a reworked name row. Showing the post also marks its ID as read through
 * ReadTaikendanModel and sends a screen-view event carrying that ID.
 */
package jp.co.briratia.ninarubaby.ui.taikendan

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ScrollView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import javax.inject.Inject
import jp.co.briratia.ninarubaby.R
import jp.co.briratia.ninarubaby.di.DaggerAppComponent
import jp.co.briratia.ninarubaby.enums.FAEventName
import jp.co.briratia.ninarubaby.models.ReadTaikendanModel
import jp.co.briratia.ninarubaby.utils.TaikendanUtil

class TaikendanDetailActivity : AppCompatActivity() {

    /**
     * Keys a caller must use when starting this activity; the post ID has to be put as an Int
     * because it is read with getIntExtra.
     */
    companion object {
        const val EXTRA_POST_ID = "EXTRA_POST_ID"
        const val EXTRA_POST_TITLE = "EXTRA_POST_TITLE"
        const val EXTRA_POST_BODY = "EXTRA_POST_BODY"
        const val EXTRA_POSTER_NAME = "EXTRA_POSTER_NAME"
        const val EXTRA_ILLUSTRATOR_NAME = "EXTRA_ILLUSTRATOR_NAME"
        const val EXTRA_IMAGE_URL = "EXTRA_IMAGE_URL"
        const val EXTRA_ACTION_BAR_TITLE = "EXTRA_ACTION_BAR_TITLE"
    }

    /**
     * Injection runs when the activity object is constructed, before onCreate is called.
     */
    init {
        DaggerAppComponent.create().inject(this)
    }

    @Inject lateinit var viewModel: TaikendanViewModel

    /**
     * These defaults stay whenever an extra is absent, so a missing ID is still used later as "0".
     */
    private var postId = 0
    private var postTitle = ""
    private var postBody = ""
    private var posterName = ""
    private var illustratorName = ""
    private var imageUrl = ""
    private var actionBarTitle = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_taikendan_detail)

        // Both setup calls below read the fields this fills, so it must come first.
        getExtraData()
        setupActionBar()
        setupPostDetail()

        FAEventName.TAIKENDANDETAIL_SCREENVIEW.sendEvent(this, mapOf("post_id" to postId.toString()))
    }

    private fun setupActionBar() {
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            title = actionBarTitle
        }
    }

    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return super.onSupportNavigateUp()
    }

    private fun getExtraData() {
        intent.apply {
            // A null string extra becomes "", so the isNotEmpty checks treat a missing value and
            // an empty one the same way.
            postId = getIntExtra(EXTRA_POST_ID, 0)
            postTitle = getStringExtra(EXTRA_POST_TITLE) ?: ""
            postBody = getStringExtra(EXTRA_POST_BODY) ?: ""
            posterName = getStringExtra(EXTRA_POSTER_NAME) ?: ""
            illustratorName = getStringExtra(EXTRA_ILLUSTRATOR_NAME) ?: ""
            imageUrl = getStringExtra(EXTRA_IMAGE_URL) ?: ""
            actionBarTitle = getStringExtra(EXTRA_ACTION_BAR_TITLE) ?: ""
        }
    }

    private fun setupPostDetail() {
        findViewById<TextView>(R.id.taikendanDetailTitle).text = postTitle
        findViewById<TextView>(R.id.taikendanDetailBody).text = postBody
        findViewById<TextView>(R.id.taikendanDetailPosterName).text = posterName
        setupImage()
        setupIllustratorName()

        // The Int ID is stored as text, so 42 becomes "42", and a missing ID marks "0" as read.
        ReadTaikendanModel.setRead(postId.toString())
        // Keep the scroll view from jumping to focused children
        findViewById<ScrollView>(R.id.taikendanScrollView).descendantFocusability = ViewGroup.FOCUS_BLOCK_DESCENDANTS
    }

    private fun setupImage() {
        // With no URL the bundled placeholder is shown, and turning off adjustViewBounds stops the
        // view from resizing to the placeholder's aspect ratio.
        if (imageUrl.isNotEmpty()) {
            val imageView: ImageView = findViewById(R.id.taikendanDetailImage)
            TaikendanUtil.loadImageOnDetail(imageUrl, imageView)
        } else {
            findViewById<ImageView>(R.id.taikendanDetailImage).setImageResource(R.drawable.taikendan_no_photo)
            findViewById<ImageView>(R.id.taikendanDetailImage).apply {
                adjustViewBounds = false
            }
        }
    }

    private fun setupIllustratorName() {
        // With no illustrator, the label loses its icon and becomes INVISIBLE, which keeps its
        // space unlike GONE, and the poster name's right margin (the third setMargins argument) is
        // set to 0 while the other three margins are kept.
        if (illustratorName.isNotEmpty()) {
            findViewById<TextView>(R.id.taikendanDetailIllustratorName).text = illustratorName
        } else {
            findViewById<TextView>(R.id.taikendanDetailIllustratorName).setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
            findViewById<TextView>(R.id.taikendanDetailIllustratorName).visibility = View.INVISIBLE
            val posterNameContainerParams = findViewById<TextView>(R.id.taikendanDetailPosterName).layoutParams as ViewGroup.MarginLayoutParams
            posterNameContainerParams.setMargins(
                posterNameContainerParams.leftMargin,
                posterNameContainerParams.topMargin,
                    0,
                posterNameContainerParams.bottomMargin
            )
        }
    }
}
