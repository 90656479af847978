package jp.co.briratia.ninarubaby.views.adapters.articleAdapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView

import androidx.recyclerview.widget.RecyclerView

import jp.co.briratia.ninarubaby.entities.ArticleEntity
import jp.co.briratia.ninarubaby.entities.interfaces.ArticleAdapterInterface
import jp.co.briratia.ninarubaby.views.objects.ArticleItemObject

open class BaseArticleAdapter(context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), ArticleAdapterInterface {
    interface OnItemClickListener: AdapterView.OnItemClickListener {
        override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {}
        fun onItemClickListener(view: View, position: Int, clickedText: String)
    }
    var articleEntities: List<ArticleEntity>? = null
    var itemObjects: MutableList<ArticleItemObject> = mutableListOf()

    /**
     * ArticleEntityをArticleItemObjectに扱い型を変える
     */
    override fun setupByArticleEntities(articleEntities: List<ArticleEntity>) {
        TODO()
    }

    /**
     * ArticleItemObjectsの中のオブジェクトを処理追加
     */
    override fun setupArticleList() {
        TODO()
    }

    /**
     * By default a refresh only rebuilds the list. Subclasses add ad insertion after it.
     */
    override fun refreshItemObjects() = setupArticleList()
    override fun getItemCount(): Int = itemObjects.size
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        TODO()
    }
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        TODO()
    }
    /**
     * Ids follow position, so inserting an ad row changes the id of every row after it.
     */
    override fun getItemId(position: Int): Long = position.toLong()
}
