/*
 * Attaches a transaction row holder to its date, pick and drop text views and to its clickable
 * container, and detaches them on unbind. The constructor sets the fields from the source view,
 * and unbind nulls the same four fields.
 */
package com.valmefen.hitchman.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valmefen.hitchman.R;

public class TransactionHistoryAdapter$ViewHolder_ViewBinding implements Unbinder {
  private TransactionHistoryAdapter.ViewHolder target;

  public TransactionHistoryAdapter$ViewHolder_ViewBinding(TransactionHistoryAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tvDate, "field 'tvDate'", TextView.class);
    target.tvPickAddress = Utils.findRequiredViewAsType(source, R.id.tvPickAddress, "field 'tvPickAddress'", TextView.class);
    target.tvDropAddress = Utils.findRequiredViewAsType(source, R.id.tvDropAddress, "field 'tvDropAddress'", TextView.class);
    // The container is looked up as a ConstraintLayout; the holder later attaches its row click
    // listener to it.
    target.TopView = Utils.findRequiredViewAsType(source, R.id.TopView, "field 'TopView'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    // Only one unbind per binding succeeds, because clearing the target first makes a repeat call
    // throw.
    TransactionHistoryAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDate = null;
    target.tvPickAddress = null;
    target.tvDropAddress = null;
    target.TopView = null;
  }
}
