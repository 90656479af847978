/*
 * Concrete binding for the article item. It pulls views out of the inflated hierarchy, records
 * which variables changed in a dirty-flag bitmask, and applies only the affected parts in
 * executeBindings. Each setter stores its value, sets its bit under the object lock, announces the
 * change with notifyPropertyChanged and requests a rebind. Clicks on the inner LinearLayout go
 * through a callback object to _internalCallbackOnClick, which reads the article, position and
 * listener at click time rather than values captured during binding.
 */
package jp.co.briratia.ninarubaby.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import jp.co.briratia.ninarubaby.R;
import jp.co.briratia.ninarubaby.generated.callback.OnClickListener;

public class ViewVaccinationArticleItemBindingImpl extends ViewVaccinationArticleItemBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to their slots in the array that mapBindings fills. Slots 0 to 2 are filled
     * without this table, and the constructor casts each slot to its field.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.article_thumbnail_image, 3);
        sViewsWithIds.put(R.id.article_new_icon, 4);
        sViewsWithIds.put(R.id.article_prIcon, 5);
        sViewsWithIds.put(R.id.article_sp_icon, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    // listeners
    @NonNull
    private final android.view.View.OnClickListener mCallback4;

    public ViewVaccinationArticleItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Asks mapBindings for an array of 7 slots, covering indexes 0 to 6, then delegates to the
        // private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ViewVaccinationArticleItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Views reach super in field order: the new, pr and sp icons from slots 4 to 6, the
        // thumbnail from slot 3 and the title from slot 2. A local field count of 0 means no
        // observable fields are watched, which matches onFieldChange returning false.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        // Tags on the title and both LinearLayouts are cleared once the views are captured;
        // setRootTag then associates this binding with the root.
        this.articleTitle.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // listeners
        mCallback4 = new OnClickListener(this, 1);
        // Flag 0x8 passes both tests in executeBindings, so the first pass sets the title and
        // attaches the click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so pending article, position or listener bits are
                // dropped; 0x8 alone still enables each branch in executeBindings.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including a position-only change that alters nothing
            // on screen.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // These ids match the ones each setter passes to notifyPropertyChanged: 1 for article, 4
        // for position, 3 for listener. An unknown id leaves the binding untouched and returns
        // false.
        if (1 == variableId) {
            setArticle((jp.co.briratia.ninarubaby.views.objects.ArticleItemObject) variable);
        }
        else if (4 == variableId) {
            // Unboxing cast: a null variable throws NullPointerException here, and a non-Integer
            // throws ClassCastException.
            setPosition((int) variable);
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
    public void setArticle(@Nullable jp.co.briratia.ninarubaby.views.objects.ArticleItemObject Article) {
        this.mArticle = Article;
        synchronized(this) {
            // Bit 0x1 marks the article; the lock keeps this update from interleaving with
            // executeBindings reading and clearing the flags.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setPosition(int Position) {
        this.mPosition = Position;
        synchronized(this) {
            // Bit 0x2 has no branch in executeBindings, so a position change alone redraws
            // nothing; the click handler reads mPosition directly.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    @Override
    public void setListener(@Nullable jp.co.briratia.ninarubaby.views.adapters.VaccinationArticleAdapter.VaccinationArticleClickListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // Bit 0x4 drives no branch either; the listener is read at click time, so the callback
            // attached under 0x8 needs no rebinding.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Flags are copied and cleared under the lock, so a setter that runs during this pass sets
        // fresh bits and requests another pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        jp.co.briratia.ninarubaby.views.objects.ArticleItemObject article = mArticle;
        int position = mPosition;
        jp.co.briratia.ninarubaby.views.adapters.VaccinationArticleAdapter.VaccinationArticleClickListener listener = mListener;
        java.lang.CharSequence articleTitle = null;

        // 0x9 covers the article bit (0x1) and the full-pass bit (0x8). Example: setArticle alone
        // leaves 0x1, and 0x1 & 0x9 = 1, so the title is recomputed; a null article leaves
        // articleTitle null.
        if ((dirtyFlags & 0x9L) != 0) {



                if (article != null) {
                    // read article.title
                    articleTitle = article.getTitle();
                }
        }
        if ((dirtyFlags & 0x9L) != 0) {

            // A null text leaves the TextView empty, so clearing the article blanks the title.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.articleTitle, articleTitle);
        }
        // The click listener is attached only on a full pass, since mCallback4 never changes.
        if ((dirtyFlags & 0x8L) != 0) {

            this.mboundView1.setOnClickListener(mCallback4);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // article
        jp.co.briratia.ninarubaby.views.objects.ArticleItemObject article = mArticle;
        // position
        int position = mPosition;
        // listener
        jp.co.briratia.ninarubaby.views.adapters.VaccinationArticleAdapter.VaccinationArticleClickListener listener = mListener;



        // The listener and article may be null when the click arrives; if either is, the click
        // does nothing.
        boolean listenerNotNull = (listener != null);
        if (listenerNotNull && article != null) {


            // Sends the article's URL and the stored position; for example, after setPosition(2) a
            // click on this row passes 2.
            listener.onClick(article.getUrl(), position);
        }
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so there is no change to act on.
        return false;
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): article
        flag 1 (0x2L): position
        flag 2 (0x4L): listener
        flag 3 (0x8L): null
    flag mapping end*/
}
