/*
 * Binds one transaction row. The constructor picks the root and three TextViews out of four
 * binding slots and marks everything dirty. setTransaction stores the item, sets bit 0x1 and asks
 * for a rebind. executeBindings, run later by the binding framework, takes and clears the dirty
 * bits in one step. If either bit was set, it copies description, created date and amount into
 * views 1, 2 and 3. The dirty bits are only read or changed inside synchronized(this).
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

/**
 * Binds a TransactionPojo.Data to a row of three text views: description, created date and amount.
 */
public class AdapterTransactionBinding extends ViewDataBinding {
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
    // variables
    @Nullable
    private TransactionPojo.Data mTransaction;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public AdapterTransactionBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Asks for four slots, one for the root and one per text view. The indexes 0 to 3 must
        // match the casts below.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // Marking everything dirty in the constructor makes the first pass write the views even
        // before setTransaction is called. With no transaction yet, all three get null text.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This replaces the bits rather than adding to them. Bit 0x2 still falls inside
                // the 0x3 mask tested in executeBindings, so a full rebind follows.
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
        // Only BR.transaction is accepted. Any other id returns false to signal it was not
        // handled. A value of the wrong type throws ClassCastException at the cast.
        if (BR.transaction == variableId) {
            setTransaction((TransactionPojo.Data) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setTransaction(@Nullable TransactionPojo.Data Transaction) {
        // The field is set outside the lock; only the dirty bits are guarded.
        this.mTransaction = Transaction;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.transaction);
        super.requestRebind();
    }
    @Nullable
    public TransactionPojo.Data getTransaction() {
        return mTransaction;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked. Changes made inside a Data object already bound stay
        // off screen until setTransaction or invalidateAll runs again.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the bits together means a setTransaction that arrives during the
            // pass sets 0x1 again and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String TransactionAmount = null;
        String TransactionCreatedDate = null;
        String TransactionDesciption = null;
        TransactionPojo.Data Transaction = mTransaction;

        // For example, after setTransaction the bits are 0x1, and 0x1 & 0x3 = 1, so the views are
        // rebound. After the constructor the bits are 0x2, which also passes.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null transaction all three strings stay null, so the three views are
                // cleared.
                if (Transaction != null) {
                    // read Transaction.amount
                    TransactionAmount = Transaction.getAmount();
                    // read Transaction.createdDate
                    TransactionCreatedDate = Transaction.getCreatedDate();
                    // read Transaction.desciption
                    TransactionDesciption = Transaction.getDesciption();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView1, TransactionDesciption);
            TextViewBindingAdapter.setText(this.mboundView2, TransactionCreatedDate);
            TextViewBindingAdapter.setText(this.mboundView3, TransactionAmount);
        }
    }
    @NonNull
    public static AdapterTransactionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static AdapterTransactionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<AdapterTransactionBinding>inflate(inflater, R.layout.adapter_transaction, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static AdapterTransactionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static AdapterTransactionBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // With a null parent, LayoutInflater ignores the root's layout_ attributes.
        return bind(inflater.inflate(R.layout.adapter_transaction, null, false), bindingComponent);
    }
    @NonNull
    public static AdapterTransactionBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static AdapterTransactionBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Any other root tag, including null, throws, with the tag named in the message.
        if (!"layout/adapter_transaction_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new AdapterTransactionBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): transaction
        flag 1 (0x2L): null
    flag mapping end*/
}
