/*
 * Looks up the footer holder's progress bar in the inflated loading row when constructed and nulls
 * it in unbind. findRequiredViewAsType throws if R.id.progressBar is absent, and a second unbind
 * throws because the target is already cleared.
 */
package com.valmefen.hitchman.adapter;

import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valmefen.hitchman.R;

public class DriverPayementHistoryAdapter$FooterHolder_ViewBinding implements Unbinder {
  private DriverPayementHistoryAdapter.FooterHolder target;

  public DriverPayementHistoryAdapter$FooterHolder_ViewBinding(
      DriverPayementHistoryAdapter.FooterHolder target, View source) {
    this.target = target;

    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'mProgressBar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    DriverPayementHistoryAdapter.FooterHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mProgressBar = null;
  }
}
