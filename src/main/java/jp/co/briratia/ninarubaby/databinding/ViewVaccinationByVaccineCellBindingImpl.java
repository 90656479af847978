/*
 * Maps the inflated cell tree into the typed fields and refreshes those fields from the row data.
 * setData raises bit 0x2 in mDirtyFlags and requests a rebind, while invalidateAll replaces the
 * flags with 0x4. executeBindings takes and clears the flags under the object lock. If bit 0x2 or
 * 0x4 is set, it then reads the title, description, date string, date background and vaccinated
 * state from mData and pushes them into the views. Every read and write of mDirtyFlags happens
 * inside a synchronized block on this.
 */
package jp.co.briratia.ninarubaby.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import jp.co.briratia.ninarubaby.R;

public class ViewVaccinationByVaccineCellBindingImpl extends ViewVaccinationByVaccineCellBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the status click area is found by resource id, at slot 5 of the bindings array; the
        // other slots are filled from the layout's binding tags.
        sViewsWithIds.put(R.id.status_click_area, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ViewVaccinationByVaccineCellBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and fills a six-slot array whose slot 0 is the root
        // ConstraintLayout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ViewVaccinationByVaccineCellBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot order must match the layout: 3 is the description, 4 the title, 2 the status
        // button, 5 the click area and 1 the date button. A local field count of 0 means no
        // observable fields are watched, which is why onFieldChange returns false.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageButton) bindings[2]
            , (android.view.View) bindings[5]
            , (android.widget.TextView) bindings[1]
            );
        // Clears the tag on each view that was located by tag; statusClickArea is left alone
        // because it was found by id.
        this.cellDescription.setTag(null);
        this.cellTitle.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.statusButton.setTag(null);
        this.vaccinationDateButton.setTag(null);
        setRootTag(root);
        // Replaces the all-ones starting value of the flags with 0x4, so the first executeBindings
        // pass fills every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs; a pending 0x2 can be dropped because the 0x6 mask used
                // in executeBindings already covers 0x4.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the starting all-ones value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 5 goes to setViewModel and id 2 to setData; any other id changes nothing and returns
        // false.
        if (5 == variableId) {
            setViewModel((jp.co.briratia.ninarubaby.ui.vaccination.VaccinationScheduleViewModel) variable);
        }
        else if (2 == variableId) {
            setData((jp.co.briratia.ninarubaby.views.objects.ByVaccineContent.ByVaccineItemContent) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable jp.co.briratia.ninarubaby.ui.vaccination.VaccinationScheduleViewModel ViewModel) {
        this.mViewModel = ViewModel;
    }
    public void setData(@Nullable jp.co.briratia.ninarubaby.views.objects.ByVaccineContent.ByVaccineItemContent Data) {
        // Stores the value first and only then sets bit 0x2 and notifies property 2, so any rebind
        // that follows reads the new data.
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
        // Copying and zeroing the flags in one locked step means a setData that arrives during
        // this pass sets fresh bits for a later pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // data
        jp.co.briratia.ninarubaby.views.objects.ByVaccineContent.ByVaccineItemContent data = mData;
        // data.title
        java.lang.String dataTitle = null;
        // data.vaccinated
        boolean dataVaccinated = false;
        // data.vaccinationDateBackground
        android.graphics.drawable.Drawable dataVaccinationDateBackground = null;
        // data.description
        java.lang.String dataDescription = null;
        // data.vaccinationDateString
        java.lang.String dataVaccinationDateString = null;
        // cell background color depending on data.vaccinated
        int dataBackgroundColor = 0;
        // switch button image depending on data.vaccinated
        android.graphics.drawable.Drawable dataStatusDrawable = null;

        // Mask 0x6 combines data (0x2) with full invalidation (0x4); after setData alone the flags
        // are 0x2, and 0x2 & 0x6 = 0x2, so this block runs.
        if ((dirtyFlags & 0x6L) != 0) {



                // With null data every read is skipped: the texts and the date background stay
                // null and vaccinated stays false, which selects the unchecked color and the off
                // image below.
                if (data != null) {
                    // read data.title
                    dataTitle = data.getTitle();
                    // read data.vaccinated
                    dataVaccinated = data.isVaccinated();
                    // read data.vaccinationDateBackground
                    dataVaccinationDateBackground = data.getVaccinationDateBackground();
                    // read data.description
                    dataDescription = data.getDescription();
                    // read data.vaccinationDateString
                    dataVaccinationDateString = data.getVaccinationDateString();
                }


                if((dirtyFlags & 0x6L) != 0) {
                    if(dataVaccinated) {
                            dirtyFlags |= 0x10L;
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                            dirtyFlags |= 0x20L;
                    }
                }


                // The color resource is resolved against the root layout and is later wrapped as a
                // ColorDrawable by Converters.
                dataBackgroundColor = getColorFromResource(mboundView0, dataVaccinated ? R.color.vaccination_checked_cell_background : R.color.vaccination_unchecked_cell_background);

                // AppCompatResources loads the on or the off switch image, using the status
                // button's context.
                dataStatusDrawable = dataVaccinated ? androidx.appcompat.content.res.AppCompatResources.getDrawable(statusButton.getContext(), R.drawable.vaccination_switch_button_on) : androidx.appcompat.content.res.AppCompatResources.getDrawable(statusButton.getContext(), R.drawable.vaccination_switch_button_off);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.cellDescription, dataDescription);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.cellTitle, dataTitle);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView0, androidx.databinding.adapters.Converters.convertColorToDrawable(dataBackgroundColor));
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.statusButton, dataStatusDrawable);
            // The date button's background and text both come straight from the data object, so
            // null data clears both.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.vaccinationDateButton, dataVaccinationDateBackground);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.vaccinationDateButton, dataVaccinationDateString);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
