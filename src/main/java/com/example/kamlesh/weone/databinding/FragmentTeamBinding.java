/*
 * Binds the Team tab layout, which has no data variables. The constructor maps 18 slots: the root
 * LinearLayout, name and email, a j and e TextView for each of seven levels, and an AdView. It
 * exposes all but the root as public fields for callers to fill. executeBindings only clears the
 * single dirty bit, so every text on this screen has to be set by the caller.
 */
package com.example.kamlesh.weone.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.kamlesh.weone.R;
import com.google.android.gms.ads.AdView;

/**
 * Binding for the Team tab: the user, then joining and earning for each of the seven levels.
 */
public class FragmentTeamBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slot numbers follow a pattern. Name is slot 1 and email slot 2. For level k, jk sits at
        // slot 2k+1 and ek at slot 2k+2, so level 3 puts j3 at 7 and e3 at 8. The AdView takes
        // slot 17.
        sViewsWithIds.put(R.id.name, 1);
        sViewsWithIds.put(R.id.email, 2);
        sViewsWithIds.put(R.id.j1, 3);
        sViewsWithIds.put(R.id.e1, 4);
        sViewsWithIds.put(R.id.j2, 5);
        sViewsWithIds.put(R.id.e2, 6);
        sViewsWithIds.put(R.id.j3, 7);
        sViewsWithIds.put(R.id.e3, 8);
        sViewsWithIds.put(R.id.j4, 9);
        sViewsWithIds.put(R.id.e4, 10);
        sViewsWithIds.put(R.id.j5, 11);
        sViewsWithIds.put(R.id.e5, 12);
        sViewsWithIds.put(R.id.j6, 13);
        sViewsWithIds.put(R.id.e6, 14);
        sViewsWithIds.put(R.id.j7, 15);
        sViewsWithIds.put(R.id.e7, 16);
        sViewsWithIds.put(R.id.adView, 17);
    }
    // views
    @NonNull
    public final AdView adView;
    @NonNull
    public final TextView e1;
    @NonNull
    public final TextView e2;
    @NonNull
    public final TextView e3;
    @NonNull
    public final TextView e4;
    @NonNull
    public final TextView e5;
    @NonNull
    public final TextView e6;
    @NonNull
    public final TextView e7;
    @NonNull
    public final TextView email;
    @NonNull
    public final TextView j1;
    @NonNull
    public final TextView j2;
    @NonNull
    public final TextView j3;
    @NonNull
    public final TextView j4;
    @NonNull
    public final TextView j5;
    @NonNull
    public final TextView j6;
    @NonNull
    public final TextView j7;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final TextView name;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentTeamBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The 18 slots are the root at 0 plus the 17 mapped views. Adding a mapped view needs both
        // a new sViewsWithIds entry and a larger count here.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds);
        // Each cast below must use the same index given in the static block, for example e1 at 4
        // and j1 at 3. A mismatch casts the wrong view.
        this.adView = (AdView) bindings[17];
        this.e1 = (TextView) bindings[4];
        this.e2 = (TextView) bindings[6];
        this.e3 = (TextView) bindings[8];
        this.e4 = (TextView) bindings[10];
        this.e5 = (TextView) bindings[12];
        this.e6 = (TextView) bindings[14];
        this.e7 = (TextView) bindings[16];
        this.email = (TextView) bindings[2];
        this.j1 = (TextView) bindings[3];
        this.j2 = (TextView) bindings[5];
        this.j3 = (TextView) bindings[7];
        this.j4 = (TextView) bindings[9];
        this.j5 = (TextView) bindings[11];
        this.j6 = (TextView) bindings[13];
        this.j7 = (TextView) bindings[15];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Only the root's tag is cleared. The mapped views are found by id and keep their tags.
        this.mboundView0.setTag(null);
        this.name = (TextView) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // With no variables, one flag is enough. Setting it only makes hasPendingBindings
                // true until the next pass.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Every id and value returns true and nothing is stored, as the layout declares no
            // variables.
            return variableSet;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because nothing is observed, so no field change ever triggers a rebind.
        return false;
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing the bit is the whole pass; no view is written, so the caller's
            // texts survive every rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
    }
    @NonNull
    public static FragmentTeamBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentTeamBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates fragment_team under the given parent and returns its binding.
        return DataBindingUtil.<FragmentTeamBinding>inflate(inflater, R.layout.fragment_team, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentTeamBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentTeamBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // With a null parent, LayoutInflater ignores the root's layout_ attributes.
        return bind(inflater.inflate(R.layout.fragment_team, null, false), bindingComponent);
    }
    @NonNull
    public static FragmentTeamBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentTeamBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root tagged exactly layout/fragment_team_0 is accepted. Any other tag, including
        // null, throws and names the tag found.
        if (!"layout/fragment_team_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentTeamBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
