/*
 * Fills the payment row holder's fourteen view fields from the inflated row when constructed, and
 * nulls them again in unbind. ButterKnife reaches this class through ButterKnife.bind in the
 * holder's constructor. Each lookup is required, so a layout that lacks any listed id, or has a
 * view of another type at that id, fails the constructor with an exception naming the field. The
 * binding keeps the holder only until unbind, which may run once.
 */
package com.valmefen.hitchman.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valmefen.hitchman.R;

public class DriverPayementHistoryAdapter$ViewHolder_ViewBinding implements Unbinder {
  private DriverPayementHistoryAdapter.ViewHolder target;

  public DriverPayementHistoryAdapter$ViewHolder_ViewBinding(
      DriverPayementHistoryAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tvDate, "field 'tvDate'", TextView.class);
    target.tvCarpoolIdVal = Utils.findRequiredViewAsType(source, R.id.tvCarpoolIdVal, "field 'tvCarpoolIdVal'", TextView.class);
    target.tvRider1PaymentVal = Utils.findRequiredViewAsType(source, R.id.tvRider1PaymentVal, "field 'tvRider1PaymentVal'", TextView.class);
    target.tvRider2PaymentVal = Utils.findRequiredViewAsType(source, R.id.tvRider2PaymentVal, "field 'tvRider2PaymentVal'", TextView.class);
    target.tvRider3PaymentVal = Utils.findRequiredViewAsType(source, R.id.tvRider3PaymentVal, "field 'tvRider3PaymentVal'", TextView.class);
    target.tvTotalPaymentVal = Utils.findRequiredViewAsType(source, R.id.tvTotalPaymentVal, "field 'tvTotalPaymentVal'", TextView.class);
    target.tvYourSharetVal = Utils.findRequiredViewAsType(source, R.id.tvYourSharetVal, "field 'tvYourSharetVal'", TextView.class);
    target.tvHitchManShareVal = Utils.findRequiredViewAsType(source, R.id.tvHitchManShareVal, "field 'tvHitchManShareVal'", TextView.class);
    target.tvRider1Payment = Utils.findRequiredViewAsType(source, R.id.tvRider1Payment, "field 'tvRider1Payment'", TextView.class);
    target.tvRider2Payment = Utils.findRequiredViewAsType(source, R.id.tvRider2Payment, "field 'tvRider2Payment'", TextView.class);
    target.tvRider3Payment = Utils.findRequiredViewAsType(source, R.id.tvRider3Payment, "field 'tvRider3Payment'", TextView.class);
    // The last three lookups expect ConstraintLayout containers rather than TextViews, so the
    // layout must use that type at these ids.
    target.TotalPaymentview = Utils.findRequiredViewAsType(source, R.id.TotalPaymentview, "field 'TotalPaymentview'", ConstraintLayout.class);
    target.yourshareView = Utils.findRequiredViewAsType(source, R.id.yourshareView, "field 'yourshareView'", ConstraintLayout.class);
    target.hitchmanshareView = Utils.findRequiredViewAsType(source, R.id.hitchmanshareView, "field 'hitchmanshareView'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    DriverPayementHistoryAdapter.ViewHolder target = this.target;
    // A second unbind finds the target already null and throws, so each binding can be cleared
    // only once. Clearing the field first drops the binding's hold on the holder before its views
    // are released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDate = null;
    target.tvCarpoolIdVal = null;
    target.tvRider1PaymentVal = null;
    target.tvRider2PaymentVal = null;
    target.tvRider3PaymentVal = null;
    target.tvTotalPaymentVal = null;
    target.tvYourSharetVal = null;
    target.tvHitchManShareVal = null;
    target.tvRider1Payment = null;
    target.tvRider2Payment = null;
    target.tvRider3Payment = null;
    target.TotalPaymentview = null;
    target.yourshareView = null;
    target.hitchmanshareView = null;
  }
}
