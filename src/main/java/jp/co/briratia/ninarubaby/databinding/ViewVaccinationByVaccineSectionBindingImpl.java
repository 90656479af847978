/*
 * Fills the section header texts from the section data and turns taps on the name area into a
 * listener call. setListener and setData each set one flag bit (0x1 and 0x2 respectively), notify
 * their property and request a rebind, while invalidateAll sets 0x4. executeBindings takes and
 * clears the flags, updates the texts when 0x2 or 0x4 is set, and attaches the click callback only
 * on 0x4. The click handler reads mListener and mData at the moment of the tap, not from the last
 * bind pass.
 */
package jp.co.briratia.ninarubaby.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import jp.co.briratia.ninarubaby.R;

public class ViewVaccinationByVaccineSectionBindingImpl extends ViewVaccinationByVaccineSectionBinding implements jp.co.briratia.ninarubaby.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The article link icon is found by id at slot 4, which is why the constructor does not
        // clear its tag.
        sViewsWithIds.put(R.id.vaccine_article_link_icon, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback5;

    public ViewVaccinationByVaccineSectionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills five slots; slot 0 is the root ConstraintLayout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ViewVaccinationByVaccineSectionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 is the header description, 4 the link icon, 2 the vaccine name and 3 the click
        // area; a field count of 0 means nothing is observed, so onFieldChange returns false.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.ImageButton) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.view.View) bindings[3]
            );
        this.headerDescription.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.vaccineName.setTag(null);
        this.vaccineNameClickArea.setTag(null);
        setRootTag(root);
        // listeners
        mCallback5 = new jp.co.briratia.ninarubaby.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Right after construction the flags are exactly 0x4, so the first pass both fills
                // the texts and attaches the click callback.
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
        // Id 3 goes to setListener and id 2 to setData; any other id returns false and changes
        // nothing.
        if (3 == variableId) {
            setListener((jp.co.briratia.ninarubaby.ui.vaccination.VaccineNameClickListener) variable);
        }
        else if (2 == variableId) {
            setData((jp.co.briratia.ninarubaby.views.objects.ByVaccineContent.ByVaccineSectionContent) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setListener(@Nullable jp.co.briratia.ninarubaby.ui.vaccination.VaccineNameClickListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // Bit 0x1 matches neither the 0x6 text mask nor the 0x4 attach mask, so a listener
            // change alone redraws nothing; clicks pick up the new listener because they read
            // mListener directly.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    public void setData(@Nullable jp.co.briratia.ninarubaby.views.objects.ByVaccineContent.ByVaccineSectionContent Data) {
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and zeroing the flags under the lock lets a setter that races this pass schedule
        // another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // listener
        jp.co.briratia.ninarubaby.ui.vaccination.VaccineNameClickListener listener = mListener;
        // data
        jp.co.briratia.ninarubaby.views.objects.ByVaccineContent.ByVaccineSectionContent data = mData;
        // data != null
        boolean dataJavaLangObjectNull = false;
        // data.description
        java.lang.String dataDescription = null;
        // data.title
        android.text.SpannableString dataTitle = null;

        // For example, setData followed by a pass gives flags 0x2; 0x2 & 0x6 is non-zero, so the
        // texts update, while 0x2 & 0x4 is 0, so the click listener is left as it is.
        if ((dirtyFlags & 0x6L) != 0) {



                // read data != null
                dataJavaLangObjectNull = (data) != (null);
            // Null data leaves both strings null, which clears the header description and the
            // vaccine name.
            if (dataJavaLangObjectNull) {


                    // read data.description
                    dataDescription = data.getDescription();
                    // read data.title
                    dataTitle = data.getTitle();
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.headerDescription, dataDescription);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.vaccineName, dataTitle);
        }
        // Only a full invalidation attaches the callback; it is one final instance, so attaching
        // it once is enough.
        if ((dirtyFlags & 0x4L) != 0) {

            this.vaccineNameClickArea.setOnClickListener(mCallback5);
        }
    }
    /**
     * Runs on a tap and ignores sourceId; it reads the current listener and data so that changes
     * since the last bind pass are honoured.
     */
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // listener
        jp.co.briratia.ninarubaby.ui.vaccination.VaccineNameClickListener listener = mListener;
        // listener != null
        boolean listenerJavaLangObjectNull = false;
        // data != null
        boolean dataJavaLangObjectNull = false;
        // data
        jp.co.briratia.ninarubaby.views.objects.ByVaccineContent.ByVaccineSectionContent data = mData;




        listenerJavaLangObjectNull = (listener) != (null);
        dataJavaLangObjectNull = (data) != (null);
        // A null listener or null data makes the tap do nothing; otherwise the listener receives
        // the section's vaccination article id.
        if (listenerJavaLangObjectNull) {
            if (dataJavaLangObjectNull) {


                listener.onVaccineNameClick(data.getVaccinationArticleId());
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): listener
        flag 1 (0x2L): data
        flag 2 (0x4L): null
    flag mapping end*/
}
