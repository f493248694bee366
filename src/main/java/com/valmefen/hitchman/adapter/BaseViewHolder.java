/*
 * Abstract RecyclerView holder that records the position it was last bound to; onBind stores the
 * position first and then calls clear, so subclasses reset their views while getCurrentPosition
 * already returns the new position.
 */
package com.valmefen.hitchman.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class BaseViewHolder extends RecyclerView.ViewHolder {
    private int mCurrentPosition;
    public BaseViewHolder(View itemView) {
        super(itemView);
    }
    protected abstract void clear();
    public void onBind(int position) {
        mCurrentPosition = position;
        clear();
    }
    public int getCurrentPosition() {
        return mCurrentPosition;
    }
}
