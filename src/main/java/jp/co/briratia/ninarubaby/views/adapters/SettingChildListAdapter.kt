/*
 * A ListView adapter that shows one row per child, by default every child from ChildModel. Each
 * row shows the nickname, the age in years and months, and an active or inactive icon chosen by
 * whether UserModel treats that child as current. Rows are recycled: createView attaches a
 * ViewHolder as the view's tag, and getView reads it back. The edit button opens
 * SettingChildInfoActivity in edit mode for that row's child. With fewer than two children, the
 * status icon is hidden and the nickname is moved left.
 */
package jp.co.briratia.ninarubaby.views.adapters

import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import jp.co.briratia.ninarubaby.R
import jp.co.briratia.ninarubaby.entities.ChildEntity
import jp.co.briratia.ninarubaby.models.ChildModel
import jp.co.briratia.ninarubaby.models.UserModel
import jp.co.briratia.ninarubaby.ui.setting.SettingChildInfoActivity

class SettingChildListAdapter(
    private val context: Context,
    private val items: List<ChildEntity> = ChildModel.all()
    ): BaseAdapter() {
    private val inflater: LayoutInflater = LayoutInflater.from(context)

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        val view = convertView ?: createView(parent)
        // Every view made by createView carries a ViewHolder tag, so the cast holds for views this
        // adapter has recycled.
        val viewHolder = view.tag as ViewHolder
        val child = getItem(position)
        // ニックネーム
        viewHolder.nickname.text = items[position].nickname
        // 生年月
        val ymDsOld = child.ymDsOld
        // Index 0 is not used; for ymDsOld of [x, 1, 3] the row reads "1歳 3ヶ月".
        val y = ymDsOld[1]
        val m = ymDsOld[2]
        viewHolder.ymBirth.text = "%s歳 %sヶ月".format(y, m)

        // 有効、無効ステータス
        val selected = UserModel.isCurrentChild(child.id)
        val statusId = if (selected) {
            R.drawable.setting_child_status_active
        } else {
            R.drawable.setting_child_status_inactive
        }
        viewHolder.status.setImageResource(statusId)

        setupStyleIfNeeded(viewHolder, child)

        // 編集ボタンイベント
        viewHolder.editButton.setOnClickListener {
            val intent = Intent(context, SettingChildInfoActivity::class.java)
            intent.putExtra("isEditChildPage", true)
            // The child id is captured when the row is bound, so a recycled row opens the child it
            // currently shows.
            intent.putExtra("selectedChildId", child.id)
            context.startActivity(intent)
        }

        return view
    }

    override fun getCount() = items.size
    override fun getItem(position: Int) = items[position]
    override fun getItemId(position: Int) = items[position].id.toLong()

    private class ViewHolder(view: View) {
        val nickname: TextView = view.findViewById(R.id.child_nickname)
        val ymBirth: TextView = view.findViewById(R.id.child_ym_birth)
        val status: ImageView = view.findViewById(R.id.child_status)
        val editButton: Button = view.findViewById(R.id.child_edit_button)
    }

    private fun createView(parent: ViewGroup?): View {
        val view = inflater.inflate(R.layout.view_setting_child_list_cell, parent, false)
        view.tag = ViewHolder(view)
        return view
    }

    // ステータス表示用アイコン
    // ニックネームのフォント
    // 1人もしくは０人のときはステータスを隠してニックネームの配置を変える
    private fun setupStyleIfNeeded(viewHolder: ViewHolder, child: ChildEntity) {
        // count is getCount(), so the current child's nickname is bolded only when there are at
        // least two rows to tell apart.
        if (count > 1) {
            val selected = UserModel.isCurrentChild(child.id)
            viewHolder.nickname.typeface = if (selected) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
        }
        // Covers zero or one child, where a status icon would carry no choice.
        if (count < 2) {
            viewHolder.status.visibility = View.GONE
            val params = viewHolder.nickname.layoutParams as ConstraintLayout.LayoutParams
            // Only the left margin changes, set to 22dp and keeping the other three margins.
            params.setMargins(
                convertDpToPx(22),
                params.topMargin,
                params.rightMargin,
                params.bottomMargin
            )
        }
    }

    // ScaledDensity・・・フォントのサイズを変えるのに影響を受ける
    private fun convertDpToPx(dp: Int): Int {
        // Uses the system display metrics rather than the context's, and toInt truncates: 22dp at
        // density 2.625 gives 57.75, so 57px.
        return (dp * Resources.getSystem().displayMetrics.density).toInt()
    }
}
