/*
 * Concrete binding for progress_bar_dialog that maps the inflated views into slots and hands two
 * of them to the abstract parent's constructor. It declares no bindable variables, so its dirty
 * flag, set by invalidateAll and cleared by executeBindings, decides only whether
 * hasPendingBindings reports pending work; no view is changed.
 */
package com.ralnomex.ralnomex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ralnomex.ralnomex.R;

public class ProgressBarDialogBindingImpl extends ProgressBarDialogBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to the slot mapBindings fills; slot 0 is taken by the root, so the two
        // ids use 1 and 2.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.progress_text, 1);
        sViewsWithIds.put(R.id.progress_bar, 2);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ProgressBarDialogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an array of three slots, one for the root and one for each id in
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ProgressBarDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 holds progress_bar and slot 1 progress_text, so they are swapped here to match
        // the parent's parameter order; the local field count is 0.
        super(bindingComponent, root, 0
            , (android.widget.ProgressBar) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // After clearing the root layout's tag, setRootTag stores this binding on the root view so
        // a later bind on that view can find it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting the single flag bit marks a rebind as pending; requestRebind schedules
                // executeBindings to clear it.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reads the flag under the same lock that invalidateAll and executeBindings use, so a
            // concurrent write is never seen half done.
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
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the flag is the whole rebind, since no variables or expressions are bound to
        // views.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
