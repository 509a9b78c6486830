/*
 * A callback interface with one method, onLoad, that takes no arguments and returns nothing.
 */
package com.example.kamlesh.weone.utils;

public interface OnLoadMoreListener {
     void onLoad();
}
