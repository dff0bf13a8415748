/*
 * Binds the kick counting layout, which has no variables. The constructor collects the views into
 * a slot array, hands them to the parent's fields, tags the root and marks the binding dirty.
 * invalidateAll sets mDirtyFlags and schedules a rebind. executeBindings only takes and clears the
 * flags, so after a rebind the views stay as inflated and hasPendingBindings turns false. Every
 * read and write of mDirtyFlags happens under the instance lock.
 */
package com.quamenix.pregnancy.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.quamenix.pregnancy.R;

/**
 * Binding for activity_kicks_input as the data binding compiler writes it. The layout has no
 * variables, so there is nothing to execute; mapBindings finds the views by their ids.
 */
public class ActivityKicksInputBindingImpl extends ActivityKicksInputBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Eleven ids take slots 1 to 11; with the root in slot 0 that makes the 12 slots asked of
        // mapBindings below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btn_back, 1);
        sViewsWithIds.put(R.id.tv_date, 2);
        sViewsWithIds.put(R.id.ll_counter, 3);
        sViewsWithIds.put(R.id.tv_kicks, 4);
        sViewsWithIds.put(R.id.tv_first_kick, 5);
        sViewsWithIds.put(R.id.tv_last_kick, 6);
        sViewsWithIds.put(R.id.btn_minus, 7);
        sViewsWithIds.put(R.id.btn_plus, 8);
        sViewsWithIds.put(R.id.btn_reset, 9);
        sViewsWithIds.put(R.id.btn_complete, 10);
        sViewsWithIds.put(R.id.cl_pre_session, 11);
    }

    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityKicksInputBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The slot array has to exist before the private constructor can cast its entries, so it
        // is built inside the this() call.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivityKicksInputBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent's parameter order differs from slot order, so each cast names its slot: for
        // example btnComplete is slot 10 and btnMinus slot 7.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.Button) bindings[10]
            , (android.widget.Button) bindings[7]
            , (android.widget.Button) bindings[8]
            , (android.widget.Button) bindings[9]
            , (android.widget.TextView) bindings[11]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            );
        // Slot 0 is the root; its layout tag was only needed by mapBindings and is cleared before
        // setRootTag stores this binding on root.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Starts dirty so the first rebind runs executeBindings once.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit is enough here; any nonzero value counts as a pending rebind.
                mDirtyFlags = 0x1L;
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
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // A rebind here only swaps the flags out under the lock; hasPendingBindings then returns
        // false until invalidateAll runs again.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    /**
     * Starts with every bit set; the constructor's invalidateAll narrows it to one bit.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
