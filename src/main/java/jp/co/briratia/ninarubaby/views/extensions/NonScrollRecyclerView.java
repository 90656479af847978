/*
 * Does for RecyclerView what NonScrollListView does for ListView. onMeasure ignores the height the
 * parent offers, so the view measures to the height of all its items and the enclosing scroll view
 * scrolls it; the constructors only forward.
 */
package jp.co.briratia.ninarubaby.views.extensions;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A RecyclerView that takes the full height of its items, for use inside a ScrollView.
 */
public class NonScrollRecyclerView extends RecyclerView {

    public NonScrollRecyclerView(Context context) {
        super(context);
    }

    public NonScrollRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public NonScrollRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        // Shifting MAX_VALUE right by two keeps the size clear of the two top bits that hold the
        // spec's mode. The width spec is passed on untouched.
        int heightMeasureSpecCustom = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        super.onMeasure(widthSpec, heightMeasureSpecCustom);
    }
}
