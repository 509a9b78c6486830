// Stand-in for PermissionsWrapper, which is not served here: the outcome of a permission request.
package lolodev.permissionswrapper.callback;

public interface OnRequestPermissionsCallBack {
    void onGrant();

    void onDenied(String permission);
}
