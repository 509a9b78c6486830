/*
 * Holds direct references to the views of the redeem screen layout so code can reach them without
 * repeated lookups. Every static inflate and bind method ends in the constructor, which maps the
 * layout's views into a slot array and assigns each field from its slot. The layout has no bound
 * variables, so setVariable, onFieldChange and executeBindings change no views. The dirty flag
 * only tracks whether a pass is pending.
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
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.kamlesh.weone.R;
import com.flyco.tablayout.SegmentTabLayout;
import com.google.android.gms.ads.AdView;

public class ActivityRedeemBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the array built by mapBindings. Slot 0 is the layout root,
     * which needs no id. Adding a view therefore needs a new id, a new slot and a larger count in
     * the constructor.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(R.id.back, 2);
        sViewsWithIds.put(R.id.cashout_segment, 3);
        sViewsWithIds.put(R.id.instruction, 4);
        sViewsWithIds.put(R.id.detail, 5);
        sViewsWithIds.put(R.id.amount, 6);
        sViewsWithIds.put(R.id.btn_redeem, 7);
        sViewsWithIds.put(R.id.adView, 8);
    }
    // views
    @NonNull
    public final AdView adView;
    @NonNull
    public final EditText amount;
    @NonNull
    public final ImageView back;
    @NonNull
    public final Button btnRedeem;
    @NonNull
    public final SegmentTabLayout cashoutSegment;
    @NonNull
    public final EditText detail;
    @NonNull
    public final TextView instruction;
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    public final RelativeLayout title;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityRedeemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The count 9 covers slot 0 for the root plus slots 1 to 8 from sViewsWithIds. Each slot
        // index used in the casts below must match that table.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.adView = (AdView) bindings[8];
        this.amount = (EditText) bindings[6];
        this.back = (ImageView) bindings[2];
        this.btnRedeem = (Button) bindings[7];
        this.cashoutSegment = (SegmentTabLayout) bindings[3];
        this.detail = (EditText) bindings[5];
        this.instruction = (TextView) bindings[4];
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Only the root's tag is cleared here, since the other views are located by id through
        // sViewsWithIds.
        this.mboundView0.setTag(null);
        this.title = (RelativeLayout) bindings[1];
        // Records this binding on the root view, then invalidateAll marks a pass as pending.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment replaces the all-ones start value with bit 0x1, the only flag
                // this layout has.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from construction or invalidateAll until executeBindings resets the flags
            // to zero.
            return mDirtyFlags != 0;
        }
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
        long dirtyFlags = 0;
        // Reads and clears the flags under the same lock used by invalidateAll, so an invalidation
        // made during the pass sets the flag again. With no variables there is nothing further to
        // apply.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
    }
    @NonNull
    public static ActivityRedeemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityRedeemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityRedeemBinding>inflate(inflater, R.layout.activity_redeem, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityRedeemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityRedeemBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_redeem, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityRedeemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityRedeemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The view must carry this layout's root tag. Any other view, including one whose tag is
        // null, makes this throw.
        if (!"layout/activity_redeem_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityRedeemBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
