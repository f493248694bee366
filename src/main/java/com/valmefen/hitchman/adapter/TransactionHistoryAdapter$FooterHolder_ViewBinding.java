/*
 * Ties the transaction list's loading footer holder to its progress bar view. The constructor sets
 * the field from the source view by id. unbind nulls the field and clears the stored target, so
 * only the first unbind call succeeds.
 */
package com.valmefen.hitchman.adapter;

import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valmefen.hitchman.R;

public class TransactionHistoryAdapter$FooterHolder_ViewBinding implements Unbinder {
  private TransactionHistoryAdapter.FooterHolder target;

  public TransactionHistoryAdapter$FooterHolder_ViewBinding(TransactionHistoryAdapter.FooterHolder target,
      View source) {
    this.target = target;

    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'mProgressBar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    TransactionHistoryAdapter.FooterHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mProgressBar = null;
  }
}
