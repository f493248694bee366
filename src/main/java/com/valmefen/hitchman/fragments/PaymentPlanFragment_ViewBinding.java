/*
 * Binds the views of a PaymentPlanFragment's layout to that fragment's fields, and later clears
 * them. The constructor finds each view by id under the given source view and stores it in the
 * matching field. unbind nulls those same fields and may run only once per binding.
 */
package com.valmefen.hitchman.fragments;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valmefen.hitchman.R;

public class PaymentPlanFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment until unbind; a null value means the bindings were already cleared.
   */
  private PaymentPlanFragment target;

  public PaymentPlanFragment_ViewBinding(PaymentPlanFragment target, View source) {
    this.target = target;

    // The lookup throws if no view with this id exists under source, and the quoted text names the
    // field in that error.
    target.tvHeading = Utils.findRequiredViewAsType(source, R.id.tvHeading, "field 'tvHeading'", TextView.class);
    target.tvPackageNameTv = Utils.findRequiredViewAsType(source, R.id.tvPackageNameTv, "field 'tvPackageNameTv'", TextView.class);
    // This field is filled from the view with id tvDistanceVal, not from an id matching the
    // field's own name.
    target.tvDistanceTv = Utils.findRequiredViewAsType(source, R.id.tvDistanceVal, "field 'tvDistanceTv'", TextView.class);
    target.tvFeulShare1Tv = Utils.findRequiredViewAsType(source, R.id.tvFeulShare1Tv, "field 'tvFeulShare1Tv'", TextView.class);
    target.tvFeulShare2Tv = Utils.findRequiredViewAsType(source, R.id.tvFeulShare2Tv, "field 'tvFeulShare2Tv'", TextView.class);
    target.tvFeulShare3Tv = Utils.findRequiredViewAsType(source, R.id.tvFeulShare3Tv, "field 'tvFeulShare3Tv'", TextView.class);
    target.tvFeulShare1 = Utils.findRequiredViewAsType(source, R.id.tvFeulShare1, "field 'tvFeulShare1'", TextView.class);
    target.tvFeulShare2 = Utils.findRequiredViewAsType(source, R.id.tvFeulShare2, "field 'tvFeulShare2'", TextView.class);
    target.tvFeulShare3 = Utils.findRequiredViewAsType(source, R.id.tvFeulShare3, "field 'tvFeulShare3'", TextView.class);
    target.tvHeadingPlan = Utils.findRequiredViewAsType(source, R.id.tvHeadingPlan, "field 'tvHeadingPlan'", TextView.class);
    // Unlike the other fields, this one holds a ConstraintLayout rather than a TextView.
    target.DistanceView = Utils.findRequiredViewAsType(source, R.id.DistanceView, "field 'DistanceView'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    PaymentPlanFragment target = this.target;
    // A second unbind call ends here with an exception, so each binding can be released only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvHeading = null;
    target.tvPackageNameTv = null;
    target.tvDistanceTv = null;
    target.tvFeulShare1Tv = null;
    target.tvFeulShare2Tv = null;
    target.tvFeulShare3Tv = null;
    target.tvFeulShare1 = null;
    target.tvFeulShare2 = null;
    target.tvFeulShare3 = null;
    target.tvHeadingPlan = null;
    target.DistanceView = null;
  }
}
