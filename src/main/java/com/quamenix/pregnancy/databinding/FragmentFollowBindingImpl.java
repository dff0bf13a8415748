/*
 * Binds the follow list layout, which declares no variables, to the parent's typed fields. The
 * constructor has mapBindings fill a five-slot array, with the root FrameLayout in slot 0. It
 * casts the other slots into the parent's parameter order, tags the root and marks the binding
 * dirty. Rebinding only sets, tests and clears mDirtyFlags under the instance lock, and no view is
 * changed.
 */
package com.quamenix.pregnancy.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.quamenix.pregnancy.R;

/**
 * Binding for fragment_follow as the data binding compiler writes it. The layout has no
 * variables, so there is nothing to execute; mapBindings finds the views by their ids.
 */
public class FragmentFollowBindingImpl extends FragmentFollowBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Four ids take slots 1 to 4, so mapBindings is asked for five slots with the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.swipe_refresh, 1);
        sViewsWithIds.put(R.id.follow_rcv, 2);
        sViewsWithIds.put(R.id.no_item_txt, 3);
        sViewsWithIds.put(R.id.progress_bar, 4);
    }

    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public FragmentFollowBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentFollowBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from parameter order: follow_rcv in slot 2 comes first and
        // swipe_refresh in slot 1 comes last.
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ProgressBar) bindings[4]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[1]
            );
        // The root here is a FrameLayout; any other root type fails this cast.
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit marks a pending rebind; requestRebind schedules executeBindings.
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
        // Only the flags change here; hasPendingBindings reads false afterwards until
        // invalidateAll runs again.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    /**
     * All bits set at start; the constructor's invalidateAll leaves just one.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
