/*
 * Maps data-binding layout ids and root view tags to binding classes for seven layouts, and maps
 * bindable ids back to their names. getLayoutId turns a tag into a layout id, and getDataBinder
 * uses that id to pick the bind call that wraps the view.
 */
package android.databinding;

import android.view.View;

import com.example.kamlesh.weone.databinding.ActivityRedeemBinding;
import com.example.kamlesh.weone.databinding.AdapterNotificationBinding;
import com.example.kamlesh.weone.databinding.AdapterRedeemBinding;
import com.example.kamlesh.weone.databinding.AdapterTransactionBinding;
import com.example.kamlesh.weone.databinding.FragmentRedeemBinding;
import com.example.kamlesh.weone.databinding.FragmentTeamBinding;
import com.example.kamlesh.weone.databinding.FragmentTransactionBinding;
import com.weone.earn.app.R;

class DataBinderMapper {
  final static int TARGET_MIN_SDK = 17;
  public DataBinderMapper() {
  }
  /**
   * Ids outside the seven cases fall through to null.
   */
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    switch(layoutId) {
      case R.layout.activity_redeem:
        return ActivityRedeemBinding.bind(view, bindingComponent);
      case R.layout.adapter_notification:
        return AdapterNotificationBinding.bind(view, bindingComponent);
      case R.layout.adapter_redeem:
        return AdapterRedeemBinding.bind(view, bindingComponent);
      case R.layout.adapter_transaction:
        return AdapterTransactionBinding.bind(view, bindingComponent);
      case R.layout.fragment_redeem:
        return FragmentRedeemBinding.bind(view, bindingComponent);
      case R.layout.fragment_team:
        return FragmentTeamBinding.bind(view, bindingComponent);
      case R.layout.fragment_transaction:
        return FragmentTransactionBinding.bind(view, bindingComponent);
    }
    return null;
  }
  /**
   * Returns null for every layout, since no multi-root case is handled here.
   */
  ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] view, int layoutId) {
    return null;
  }
  /**
   * The hash code only narrows the tag to one candidate, and the equals check rejects other
   * strings with the same hash. An unknown or colliding tag gives 0, as a null one does. For
   * example, "layout/fragment_team_0" gives R.layout.fragment_team.
   */
  int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    final int code = tag.hashCode();
    switch(code) {
      case -1567238696: {
        if(tag.equals("layout/activity_redeem_0")) {
          return R.layout.activity_redeem;
        }
        break;
      }
      case 1310466385: {
        if(tag.equals("layout/adapter_notification_0")) {
          return R.layout.adapter_notification;
        }
        break;
      }
      case -471734910: {
        if(tag.equals("layout/adapter_redeem_0")) {
          return R.layout.adapter_redeem;
        }
        break;
      }
      case -1474576134: {
        if(tag.equals("layout/adapter_transaction_0")) {
          return R.layout.adapter_transaction;
        }
        break;
      }
      case 977371063: {
        if(tag.equals("layout/fragment_redeem_0")) {
          return R.layout.fragment_redeem;
        }
        break;
      }
      case -782029128: {
        if(tag.equals("layout/fragment_team_0")) {
          return R.layout.fragment_team;
        }
        break;
      }
      case -1713553435: {
        if(tag.equals("layout/fragment_transaction_0")) {
          return R.layout.fragment_transaction;
        }
        break;
      }
    }
    return 0;
  }
  /**
   * The id indexes sKeys directly: 2 gives "redeem", while -1 or 4 gives null.
   */
  String convertBrIdToString(int id) {
    if (id < 0 || id >= InnerBrLookup.sKeys.length) {
        return null;
    }
    return InnerBrLookup.sKeys[id];
  }
  /**
   * The array order must match the constants in BR, since each index is the id.
   */
  private static class InnerBrLookup {
    static String[] sKeys = new String[]{
        "_all"
      ,"notification"
      ,"redeem"
      ,"transaction"};
  }
}
