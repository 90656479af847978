/*
 * Concrete binding for one schedule row: it maps nine views, tracks changes with bit flags and
 * writes row item fields into the views on each pass. setData sets bit 0x2, setListener bit 0x1
 * and invalidateAll bit 0x8; requestRebind later runs executeBindings, which snapshots and clears
 * the flags, refreshes every data-driven view when bit 0x2 or 0x8 is set and attaches the click
 * callback only on 0x8. Clicks on the vaccine-name area come back through
 * _internalCallbackOnClick, which reads the current listener and row item and passes the item's
 * article id on.
 */
package jp.co.briratia.ninarubaby.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import jp.co.briratia.ninarubaby.R;

public class ViewVaccinationByMonthOldCellBindingImpl extends ViewVaccinationByMonthOldCellBinding implements jp.co.briratia.ninarubaby.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The two views with ids but no bound expressions take slots 7 and 8; the other bound
        // views are located by layout tags in slots 1 to 6, with the root at 0.
        sViewsWithIds.put(R.id.status_click_area, 7);
        sViewsWithIds.put(R.id.vaccine_article_link_icon, 8);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;

    public ViewVaccinationByMonthOldCellBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 is the array size: root, six tagged views and the two id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ViewVaccinationByMonthOldCellBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the slot the layout assigned; for example slot 6 is isOptionalText
        // and slot 1 the date text.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageButton) bindings[2]
            , (android.view.View) bindings[7]
            , (android.widget.TextView) bindings[1]
            , (android.widget.ImageButton) bindings[8]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.view.View) bindings[5]
            );
        // Tags are cleared on the views found by tag once mapped; the id-only views in slots 7 and
        // 8 are left as they are.
        this.isOptionalText.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.statusButton.setTag(null);
        this.vaccinationDateButton.setTag(null);
        this.vaccineDescription.setTag(null);
        this.vaccineName.setTag(null);
        this.vaccineNameClickArea.setTag(null);
        setRootTag(root);
        // listeners
        mCallback3 = new jp.co.briratia.ninarubaby.generated.callback.OnClickListener(this, 1);
        // Sets the flags to 0x8 so the first pass writes every view and attaches the click
        // callback.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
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
        // Numeric ids route to the typed setters: 3 listener, 2 row item, 5 view model; any other
        // id returns false.
        if (3 == variableId) {
            setListener((jp.co.briratia.ninarubaby.ui.vaccination.VaccineNameClickListener) variable);
        }
        else if (2 == variableId) {
            setData((jp.co.briratia.ninarubaby.views.objects.ByMonthOldContent.ByMonthOldItemContent) variable);
        }
        else if (5 == variableId) {
            setViewModel((jp.co.briratia.ninarubaby.ui.vaccination.VaccinationScheduleViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setListener(@Nullable jp.co.briratia.ninarubaby.ui.vaccination.VaccineNameClickListener Listener) {
        // Bit 0x1 schedules a pass, but no view write depends on it alone; a new listener still
        // takes effect because the click handler reads mListener when the click happens.
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Override
    public void setData(@Nullable jp.co.briratia.ninarubaby.views.objects.ByMonthOldContent.ByMonthOldItemContent Data) {
        this.mData = Data;
        synchronized(this) {
            // Bit 0x2 makes the next pass refresh every data-driven view of the row.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable jp.co.briratia.ninarubaby.ui.vaccination.VaccinationScheduleViewModel ViewModel) {
        // Only stores the value; no flag is set and no pass is scheduled, as no view write reads
        // the view model.
        this.mViewModel = ViewModel;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under one lock, so a setter called during the pass sets a fresh bit
        // and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        jp.co.briratia.ninarubaby.ui.vaccination.VaccineNameClickListener listener = mListener;
        jp.co.briratia.ninarubaby.views.objects.ByMonthOldContent.ByMonthOldItemContent data = mData;
        java.lang.String dataIsOptionalString = null;
        boolean dataIsOptional = false;
        boolean dataIsVaccinated = false;
        java.lang.String dataDescription = null;
        java.lang.CharSequence dataVaccineName = null;
        int colorSwitchOptional = 0;
        java.lang.String dataVaccinationDateString = null;
        int colorSwitchBackgroundJavaLangObjectNull1 = 0;
        android.graphics.drawable.Drawable androidxAppCompatContentResResourcesGetDrawableJavaLangObjectIsVaccinatedvaccinationSwitchButtonOnVaccinationSwitchButtonOffSwitchStatusBtn = null;
        android.graphics.drawable.Drawable dataVaccinationDateBackground = null;

        // Mask 0xa is bit 0x2 (data) or 0x8 (full). After setData alone the flags are 0x2 and 0x2
        // & 0xa = 0x2, so the row is refreshed; after setListener alone 0x1 & 0xa = 0, so nothing
        // here runs.
        if ((dirtyFlags & 0xaL) != 0) {


            // With null data every local keeps its default: null texts and drawable, false for
            // vaccinated and optional.
            if (data != null) {
                // read data.title
                dataVaccineName = data.getTitle();
                // read data.isVaccinated()
                dataIsVaccinated = data.isVaccinated();
                // read data.isOptional()
                dataIsOptional = data.isOptional();
                // read data.isOptionalString()
                dataIsOptionalString = data.isOptionalString();
                // read data.vaccinationDateString
                dataVaccinationDateString = data.getVaccinationDateString();
                // read data.vaccinationDateBackground
                dataVaccinationDateBackground = data.getVaccinationDateBackground();
                // read data.description
                dataDescription = data.getDescription();
            }
            if ((dirtyFlags & 0xaL) != 0) {
                if (dataIsVaccinated) {
                    dirtyFlags |= 0x80L | 0x200L;
                } else {
                    dirtyFlags |= 0x40L | 0x100L;
                }
                // Vaccinated picks the checked cell background color, otherwise the unchecked one;
                // the color is resolved through the root view's context.
                colorSwitchBackgroundJavaLangObjectNull1 = (dataIsVaccinated) ? getColorFromResource(mboundView0, R.color.vaccination_checked_cell_background) : getColorFromResource(mboundView0, R.color.vaccination_unchecked_cell_background);
                // AppCompatResources loads the on or off switch drawable for the status button by
                // the same vaccinated flag.
                androidxAppCompatContentResResourcesGetDrawableJavaLangObjectIsVaccinatedvaccinationSwitchButtonOnVaccinationSwitchButtonOffSwitchStatusBtn = androidx.appcompat.content.res.AppCompatResources.getDrawable(statusButton.getContext(), (dataIsVaccinated) ? R.drawable.vaccination_switch_button_on : R.drawable.vaccination_switch_button_off);
            }
            if ((dirtyFlags & 0xaL) != 0) {
                dirtyFlags |= (dataIsOptional) ? 0x20L : 0x10L;
                // The optional label's color follows isOptional independently of the vaccinated
                // state.
                colorSwitchOptional = (dataIsOptional) ? getColorFromResource(isOptionalText, R.color.vaccination_optional_text) : getColorFromResource(isOptionalText, R.color.vaccination_not_optional_text);
            }
        }
        // All data-driven views are written together, so with null data the texts go empty, the
        // row gets the unchecked color, the button the off drawable and the optional label the
        // not-optional color.
        if ((dirtyFlags & 0xaL) != 0) {

            this.isOptionalText.setTextColor(colorSwitchOptional);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.isOptionalText, dataIsOptionalString);
            // The resolved color int is wrapped as a drawable because setBackground takes a
            // Drawable.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView0, androidx.databinding.adapters.Converters.convertColorToDrawable(colorSwitchBackgroundJavaLangObjectNull1));
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.statusButton, androidxAppCompatContentResResourcesGetDrawableJavaLangObjectIsVaccinatedvaccinationSwitchButtonOnVaccinationSwitchButtonOffSwitchStatusBtn);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.vaccinationDateButton, dataVaccinationDateBackground);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.vaccinationDateButton, dataVaccinationDateString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.vaccineDescription, dataDescription);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.vaccineName, dataVaccineName);
        }
        // The click callback is attached only on a full refresh, normally once after construction;
        // setData or setListener never re-attach it.
        if ((dirtyFlags & 0x8L) != 0) {

            this.vaccineNameClickArea.setOnClickListener(mCallback3);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // listener
        jp.co.briratia.ninarubaby.ui.vaccination.VaccineNameClickListener listener = mListener;
        // data
        jp.co.briratia.ninarubaby.views.objects.ByMonthOldContent.ByMonthOldItemContent data = mData;
        // listener != null
        boolean listenerJavaLangObjectNull = false;
        // data != null
        boolean dataJavaLangObjectNull = false;



        // Both fields are read at click time, so the latest setter values apply without a pass; if
        // either is null the click does nothing.
        listenerJavaLangObjectNull = (listener) != (null);
        dataJavaLangObjectNull = (data) != (null);
        if (listenerJavaLangObjectNull) {
            if (dataJavaLangObjectNull) {


                // sourceId is not checked because this binding creates only the one callback, id
                // 1.
                listener.onVaccineNameClick(data.getVaccinationArticleId());
            }
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
