/*
 * Copies the three views the fragment uses from its inflated layout into its fields, and clears
 * those fields again on unbind. Unbinding twice throws, because the first unbind drops the
 * reference to the fragment.
 */
package com.valmefen.hitchman.fragments;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valmefen.hitchman.R;

public class DriverPaymentSummaryFragment_ViewBinding implements Unbinder {
  private DriverPaymentSummaryFragment target;

  public DriverPaymentSummaryFragment_ViewBinding(DriverPaymentSummaryFragment target,
      View source) {
    this.target = target;

    // The description string names the field in the error ButterKnife raises when the view is
    // missing or is of another type.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipeRefresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);
    target.tvHeading = Utils.findRequiredViewAsType(source, R.id.tvHeading, "field 'tvHeading'", TextView.class);
  }

  @Override
  public void unbind() {
    DriverPaymentSummaryFragment target = this.target;
    // A second unbind fails here instead of quietly clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.swipeRefresh = null;
    target.tvHeading = null;
  }
}
