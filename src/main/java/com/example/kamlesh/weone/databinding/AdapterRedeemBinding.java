/*
 * Shows one redeem transaction as a row of four text views: description, created date, amount and
 * a status label. The record arrives through setRedeem or setVariable, which sets a dirty bit and
 * asks for a rebind. executeBindings then reads the record's fields and turns the status code into
 * a label. The text views have no ids and are held only in private fields, so every change to them
 * goes through the record.
 */
package com.example.kamlesh.weone.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.kamlesh.weone.BR;
import com.example.kamlesh.weone.R;
import com.example.kamlesh.weone.pojo.TransactionPojo;

public class AdapterRedeemBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final TextView mboundView3;
    @NonNull
    private final TextView mboundView4;
    // variables
    @Nullable
    private TransactionPojo.Data mRedeem;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public AdapterRedeemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Five slots: the row layout at 0 and the four text views at 1 to 4, all found by binding
        // tag.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones start value with the full-invalidation bit 0x2, which
                // falls inside the mask 0x3 checked in executeBindings.
                mDirtyFlags = 0x2L;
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
        // Any other variable id returns false and leaves the record unchanged.
        if (BR.redeem == variableId) {
            setRedeem((TransactionPojo.Data) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the record before setting bit 0x1 under the lock, so the following pass sees it.
     * Passing null is allowed and resets the row.
     */
    public void setRedeem(@Nullable TransactionPojo.Data Redeem) {
        this.mRedeem = Redeem;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.redeem);
        super.requestRebind();
    }
    @Nullable
    public TransactionPojo.Data getRedeem() {
        return mRedeem;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes a snapshot of the flags and clears them under the lock, so a setRedeem call made
        // during the pass sets the bit again and gets its own pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String RedeemAmount = null;
        String RedeemCreatedDate = null;
        boolean statusSuccess = false;
        String RedeemDesciption = null;
        String RedeemStatus = null;
        TransactionPojo.Data Redeem = mRedeem;
        String statusLabel = null;

        // Mask 0x3 covers the record bit 0x1 and the invalidation bit 0x2. After setRedeem the
        // flags are 0x1, so 0x1 & 0x3 is non-zero and the row is refreshed.
        if ((dirtyFlags & 0x3L) != 0) {



                // For a null record all four strings stay null, and the status test below then
                // fails.
                if (Redeem != null) {
                    // read Redeem.amount
                    RedeemAmount = Redeem.getAmount();
                    // read Redeem.createdDate
                    RedeemCreatedDate = Redeem.getCreatedDate();
                    // read Redeem.desciption
                    RedeemDesciption = Redeem.getDesciption();
                    // read Redeem.status
                    RedeemStatus = Redeem.getStatus();
                }


                // read ("1").equals(Redeem.status)
                statusSuccess = ("1").equals(RedeemStatus);
            // Only the exact string "1" counts as success. Example: status "1" sets bit 0x8 and
            // the label becomes "Success". Status "2" or a null record sets bit 0x4 and gives
            // "Pending". Both bits are set only in this local copy of the flags.
            if((dirtyFlags & 0x3L) != 0) {
                if(statusSuccess) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read ("1").equals(Redeem.status) ? "Success" : "Pending"
                statusLabel = statusSuccess ? "Success" : "Pending";
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // Text views 1 to 4 receive the description, the date, the amount and the status
            // label, in that order.
            TextViewBindingAdapter.setText(this.mboundView1, RedeemDesciption);
            TextViewBindingAdapter.setText(this.mboundView2, RedeemCreatedDate);
            TextViewBindingAdapter.setText(this.mboundView3, RedeemAmount);
            TextViewBindingAdapter.setText(this.mboundView4, statusLabel);
        }
    }
    @NonNull
    public static AdapterRedeemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static AdapterRedeemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<AdapterRedeemBinding>inflate(inflater, R.layout.adapter_redeem, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static AdapterRedeemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static AdapterRedeemBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.adapter_redeem, null, false), bindingComponent);
    }
    @NonNull
    public static AdapterRedeemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static AdapterRedeemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The view must be the root of this layout and carry its layout tag. Any other view
        // throws.
        if (!"layout/adapter_redeem_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new AdapterRedeemBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): redeem
        flag 1 (0x2L): null
        flag 2 (0x4L): ("1").equals(Redeem.status) ? "Success" : "Pending"
        flag 3 (0x8L): ("1").equals(Redeem.status) ? "Success" : "Pending"
    flag mapping end*/
}
