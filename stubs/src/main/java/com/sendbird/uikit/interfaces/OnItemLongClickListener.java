// Stand-in for the Sendbird UIKit's OnItemLongClickListener.
package com.sendbird.uikit.interfaces;

import android.view.View;

public interface OnItemLongClickListener<T> {
    void onItemLongClick(View view, int position, T data);
}
