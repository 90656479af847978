/*
 * Concrete binding for a section header: it maps the root and two header TextViews, tracks changes
 * in two flag bits and copies the section item's title and description into the headers. setData
 * sets bit 0x1 and invalidateAll bit 0x2, each followed by a scheduled pass; executeBindings
 * snapshots and clears the flags and writes both texts when either bit is set.
 */
package jp.co.briratia.ninarubaby.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ViewVaccinationByMonthOldSectionBindingImpl extends ViewVaccinationByMonthOldSectionBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No view is located by id; the root and both headers are found by their layout tags.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ViewVaccinationByMonthOldSectionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ViewVaccinationByMonthOldSectionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 is headerAge and slot 1 headerPeriod; these casts must match the slots the layout
        // assigned.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.headerAge.setTag(null);
        this.headerPeriod.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-refresh bit, so the first pass writes both headers.
                mDirtyFlags = 0x2L;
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
        // Only id 2, the section item, is accepted; any other id returns false.
        if (2 == variableId) {
            setData((jp.co.briratia.ninarubaby.views.objects.ByMonthOldContent.ByMonthOldSectionContent) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable jp.co.briratia.ninarubaby.views.objects.ByMonthOldContent.ByMonthOldSectionContent Data) {
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under one lock so a setData during the pass sets a fresh bit for
            // the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        jp.co.briratia.ninarubaby.views.objects.ByMonthOldContent.ByMonthOldSectionContent data = mData;
        java.lang.String dataDescription = null;
        java.lang.String dataTitle = null;

        // Mask 0x3 covers the data bit 0x1 and the full bit 0x2; setData alone gives 0x1 & 0x3 =
        // 1, so both texts are rewritten.
        if ((dirtyFlags & 0x3L) != 0) {


            // With null data both headers receive null and show empty text.
            if (data != null) {
                // read data.title
                dataTitle = data.getTitle();
                // read data.description
                dataDescription = data.getDescription();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // headerAge shows the item's title and headerPeriod its description.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.headerAge, dataTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.headerPeriod, dataDescription);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
