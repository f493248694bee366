/*
 * Connects a payment history row holder to the six text views of its row layout and detaches them
 * again. The constructor fills each holder field by id from the source view. unbind nulls the same
 * six fields, so the holder no longer references the views.
 */
package com.valmefen.hitchman.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valmefen.hitchman.R;

public class RiderPaymentHistoryAdapter$ViewHolder_ViewBinding implements Unbinder {
  private RiderPaymentHistoryAdapter.ViewHolder target;

  public RiderPaymentHistoryAdapter$ViewHolder_ViewBinding(RiderPaymentHistoryAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup is required. A layout missing any of these ids, or holding a view of another
    // type there, fails while the row is being created rather than later during binding.
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tvDate, "field 'tvDate'", TextView.class);
    target.tvCarpoolIdVal = Utils.findRequiredViewAsType(source, R.id.tvCarpoolIdVal, "field 'tvCarpoolIdVal'", TextView.class);
    target.tvDistanceVal = Utils.findRequiredViewAsType(source, R.id.tvDistanceVal, "field 'tvDistanceVal'", TextView.class);
    target.tvYourRateVal = Utils.findRequiredViewAsType(source, R.id.tvYourRateVal, "field 'tvYourRateVal'", TextView.class);
    target.tvChargesVal = Utils.findRequiredViewAsType(source, R.id.tvChargesVal, "field 'tvChargesVal'", TextView.class);
    target.tvStatusVal = Utils.findRequiredViewAsType(source, R.id.tvStatusVal, "field 'tvStatusVal'", TextView.class);
  }

  @Override
  public void unbind() {
    // The target is copied to a local and the field is cleared before the views are released, so a
    // repeated unbind hits the null check and throws instead of running twice.
    RiderPaymentHistoryAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDate = null;
    target.tvCarpoolIdVal = null;
    target.tvDistanceVal = null;
    target.tvYourRateVal = null;
    target.tvChargesVal = null;
    target.tvStatusVal = null;
  }
}
