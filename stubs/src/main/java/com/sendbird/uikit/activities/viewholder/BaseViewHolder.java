// Stand-in for the Sendbird UIKit's BaseViewHolder: a row that shows one item.
package com.sendbird.uikit.activities.viewholder;

import android.view.View;
import androidx.recyclerview.widget.RecyclerView;

public abstract class BaseViewHolder<T> extends RecyclerView.ViewHolder {
    public BaseViewHolder(View itemView) {
        super(itemView);
    }

    public abstract void bind(T item);
}
