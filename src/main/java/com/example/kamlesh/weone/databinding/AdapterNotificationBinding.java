/*
 * Shows one notification record in a card, putting its date and its text into two text views.
 * Setting the record through setNotification or setVariable marks a dirty bit and asks for a
 * rebind. A later executeBindings pass reads the record's fields and writes them to the views. The
 * flag word holds one bit for the record and one bit for a full invalidation.
 */
package com.example.kamlesh.weone.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.kamlesh.weone.BR;
import com.example.kamlesh.weone.R;
import com.example.kamlesh.weone.pojo.NotificationPojo;

public class AdapterNotificationBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null because no view is looked up by id; mapBindings finds the three views by their binding
     * tags.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final CardView mboundView0;
    @NonNull
    public final TextView txtDate;
    @NonNull
    public final TextView txtNotificationTitle;
    // variables
    @Nullable
    private NotificationPojo.Data mNotification;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public AdapterNotificationBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Three slots: the card at 0, the date view at 1 and the title view at 2.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mboundView0 = (CardView) bindings[0];
        // Each mapped view's binding tag is cleared once the view has been stored in its field.
        this.mboundView0.setTag(null);
        this.txtDate = (TextView) bindings[1];
        this.txtDate.setTag(null);
        this.txtNotificationTitle = (TextView) bindings[2];
        this.txtNotificationTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the full-invalidation bit 0x2, replacing the all-ones start value.
                // executeBindings treats this the same as a new record, because both bits fall
                // inside the mask 0x3.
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
        // Any other variable id returns false, so the caller knows this binding did not take it.
        if (BR.notification == variableId) {
            setNotification((NotificationPojo.Data) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the record first and then sets bit 0x1 under the lock, so the next pass reads the new
     * value. A null record is allowed and blanks both texts.
     */
    public void setNotification(@Nullable NotificationPojo.Data Notification) {
        this.mNotification = Notification;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of the notification property, then schedules executeBindings.
        notifyPropertyChanged(BR.notification);
        super.requestRebind();
    }
    @Nullable
    public NotificationPojo.Data getNotification() {
        return mNotification;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String NotificationText = null;
        NotificationPojo.Data Notification = mNotification;
        String NotificationCreatedDate = null;

        // Mask 0x3 joins the record bit and the invalidation bit. Example: after setNotification
        // the flags are 0x1, and 0x1 & 0x3 is non-zero, so the texts are read and set. With flags
        // of 0 no view is touched.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null record both strings stay null, so both text views are set to null.
                if (Notification != null) {
                    // read Notification.text
                    NotificationText = Notification.getText();
                    // read Notification.created_date
                    NotificationCreatedDate = Notification.getCreated_date();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // The date view gets the created date and the title view gets the text field.
            TextViewBindingAdapter.setText(this.txtDate, NotificationCreatedDate);
            TextViewBindingAdapter.setText(this.txtNotificationTitle, NotificationText);
        }
    }
    @NonNull
    public static AdapterNotificationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static AdapterNotificationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<AdapterNotificationBinding>inflate(inflater, R.layout.adapter_notification, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static AdapterNotificationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static AdapterNotificationBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.adapter_notification, null, false), bindingComponent);
    }
    @NonNull
    public static AdapterNotificationBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static AdapterNotificationBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/adapter_notification_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new AdapterNotificationBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): notification
        flag 1 (0x2L): null
    flag mapping end*/
}
