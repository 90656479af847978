/*
 * Concrete binding for the articles layout: the constructor locates the root LinearLayout and its
 * two id-marked children with mapBindings, then invalidates everything. Variables arrive through
 * setVariable by numeric id or through the typed setters, which here only store the value.
 * executeBindings has no view expressions to apply, so a pass merely clears the dirty flags.
 */
package jp.co.briratia.ninarubaby.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import jp.co.briratia.ninarubaby.R;

public class ViewVaccinationArticlesBindingImpl extends ViewVaccinationArticlesBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Children known only by id get fixed slots in the bindings array, the caution text 1 and
        // the list 2, with the root in slot 0.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.vacciation_caution, 1);
        sViewsWithIds.put(R.id.vaccination_article_list_view, 2);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ViewVaccinationArticlesBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 is the array size: one slot for the root and one for each child.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ViewVaccinationArticlesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Records this binding on the root view so a later bind on the same view can find it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-invalidate bit; requestRebind schedules executeBindings rather
                // than running it here.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Returns false for ids this layout does not declare; id 2, for example, reaches the else
        // branch.
        if (1 == variableId) {
            setArticle((jp.co.briratia.ninarubaby.entities.ArticleEntity) variable);
        }
        else if (3 == variableId) {
            setListener((jp.co.briratia.ninarubaby.views.adapters.VaccinationArticleAdapter.VaccinationArticleClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setArticle(@Nullable jp.co.briratia.ninarubaby.entities.ArticleEntity Article) {
        // Only stores the value; no dirty bit or rebind follows, as no view here reads the
        // article.
        this.mArticle = Article;
    }
    @Override
    public void setListener(@Nullable jp.co.briratia.ninarubaby.views.adapters.VaccinationArticleAdapter.VaccinationArticleClickListener Listener) {
        this.mListener = Listener;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Cleared under the lock shared with invalidateAll, after which hasPendingBindings
            // reports false.
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
