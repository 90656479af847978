/*
 * Concrete binding for the guide layout. Its constructor collects the root and three child views
 * through mapBindings, creates two click callbacks, and schedules a first binding pass. Its only
 * state is a dirty-flag mask guarded by synchronized(this): setListener and invalidateAll set bits
 * and request a rebind, while executeBindings takes and clears the mask. Only the 0x2 bit makes
 * the buttons receive their callbacks. Clicks return through _internalCallbackOnClick, which reads
 * mListener at click time, so swapping the listener needs no re-attachment of handlers.
 */
package jp.co.briratia.ninarubaby.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import jp.co.briratia.ninarubaby.R;
import jp.co.briratia.ninarubaby.generated.callback.OnClickListener;
import jp.co.briratia.ninarubaby.ui.home.guide.VaccinationGuideDialogFragment;

public class FragmentVaccinationGuideDialogBindingImpl extends FragmentVaccinationGuideDialogBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Puts the base image's id at slot 3, so mapBindings places it by id. The root and both
        // buttons, whose tags the constructor clears, fill slots 0 to 2.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.vaccination_guide_base, 3);
    }
    @NonNull
    private final ConstraintLayout mboundView0;
    private final View.OnClickListener mCallback1;
    private final View.OnClickListener mCallback2;

    public FragmentVaccinationGuideDialogBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 is the bindings array size: root at 0, schedule-open button at 1, close button at 2,
        // base image at 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentVaccinationGuideDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields are observed, which is why onFieldChange has nothing to react to.
        super(bindingComponent, root, 0
            , (ImageView) bindings[3]
            , (ImageButton) bindings[2]
            , (ImageButton) bindings[1]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Tags are cleared once mapping is done, so these views no longer carry the values
        // mapBindings read.
        this.mboundView0.setTag(null);
        this.vaccinationGuideCloseButton.setTag(null);
        this.vaccinationScheduleOpenButton.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new OnClickListener(this, 1);
        mCallback2 = new OnClickListener(this, 2);
        // Runs last, so the first pass, flagged by 0x2, finds both callbacks already assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: the mask becomes exactly the 0x2 bit, the one
                // executeBindings tests.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts, so this stays true from construction until executeBindings
            // clears the mask.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 3 is the only variable id accepted. Any other id leaves the binding unchanged and
        // returns false, telling the caller the value was not applied.
        if (3 == variableId) {
            setListener((VaccinationGuideDialogFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setListener(@Nullable VaccinationGuideDialogFragment Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // Bit 0x1 marks the listener, but executeBindings never tests it, so the rebind
            // requested below changes no views. Clicks still reach the new listener because the
            // callbacks read mListener on each call.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The mask is read and reset under the lock, so a bit set concurrently by setListener
            // lands in the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        VaccinationGuideDialogFragment listener = mListener;

        // Set after construction and after invalidateAll. A pass triggered only by setListener
        // (0x1) skips this block.
        if ((dirtyFlags & 0x2L) != 0) {
            this.vaccinationGuideCloseButton.setOnClickListener(mCallback2);
            this.vaccinationScheduleOpenButton.setOnClickListener(mCallback1);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        VaccinationGuideDialogFragment listener = mListener;
        boolean listenerJavaLangObjectNull = false;

        // With a null listener a click does nothing. A sourceId other than 1 or 2 also does
        // nothing.
        switch(sourceId) {
            case 1: {
                listener = mListener;
                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {
                    listener.dismissWithMovingToVaccinationSchedule();
                }
                break;
            }
            case 2: {
                listener = mListener;
                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {
                    listener.dismissVaccinationGuideDialog();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): listener
        flag 1 (0x2L): null
    flag mapping end*/
}
