/*
 * Binds the mom hospital bag layout, which declares no variables, to the parent's typed fields.
 * The constructor has mapBindings collect six slots, with the root LinearLayout in slot 0. It
 * casts the rest into the parent's parameter order, tags the root and marks the binding dirty. The
 * dirty-flag methods set, test and clear mDirtyFlags under the instance lock, and executeBindings
 * changes no view.
 */
package com.quamenix.pregnancy.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.quamenix.pregnancy.R;

/**
 * Binding for fragment_mom_hospital_bag as the data binding compiler writes it. The layout has no
 * variables, so there is nothing to execute; mapBindings finds the views by their ids.
 */
public class FragmentMomHospitalBagBindingImpl extends FragmentMomHospitalBagBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // cl_input through mom_recycle take slots 1 to 5, so mapBindings is asked for six slots.
        sViewsWithIds.put(R.id.cl_input, 1);
        sViewsWithIds.put(R.id.et_item, 2);
        sViewsWithIds.put(R.id.btn_save, 3);
        sViewsWithIds.put(R.id.spinner, 4);
        sViewsWithIds.put(R.id.mom_recycle, 5);
    }

    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentMomHospitalBagBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentMomHospitalBagBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Parameter order differs from slot order: btn_save in slot 3 comes first and mom_recycle
        // in slot 5 comes fourth.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.EditText) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.widget.Spinner) bindings[4]
            );
        // The root's layout tag served mapBindings and is cleared before setRootTag stores this
        // binding on root.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Nonzero marks a pending rebind; requestRebind then schedules executeBindings.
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
        // Clearing under the lock pairs with the locked read in hasPendingBindings, which then
        // returns false.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    /**
     * Starts with every bit set; invalidateAll in the constructor narrows it to one bit.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
