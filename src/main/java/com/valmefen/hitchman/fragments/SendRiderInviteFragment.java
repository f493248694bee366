/*
 * Screen where a driver invites a rider to their carpool, with home and office pickup times chosen
 * by the driver. On creation it posts the rider and driver ids to the carpool list service (task
 * 40). onTaskCompleted stores the returned CarpoolVO in vo, fills the rate text and the morning
 * and evening rider lists. The Send button checks both times and vo, converts the times to 24-hour
 * form and posts the invitation (task 41). Both requests share one Volley queue that is stopped
 * with the view, and each request tag equals its task code so a cancelled progress dialog can
 * cancel the matching request.
 */
package com.valmefen.hitchman.fragments;

import android.app.Activity;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.ServerError;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.toolbox.HurlStack;
import com.android.volley.toolbox.Volley;
import com.google.android.material.navigation.NavigationView;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.valmefen.hitchman.R;
import com.valmefen.hitchman.adapter.CarpoolInviteAdapter;
import com.valmefen.hitchman.interfaces.AsyncTaskCompleteListener;
import com.valmefen.hitchman.interfaces.OnProgressCancelListener;
import com.valmefen.hitchman.models.CarpoolRidersDTOList;
import com.valmefen.hitchman.models.CarpoolVO;
import com.valmefen.hitchman.models.RidersDetailsVO;
import com.valmefen.hitchman.parse.ParseContent;
import com.valmefen.hitchman.parse.VolleyErrorHelper;
import com.valmefen.hitchman.parse.VolleyJsonRequest;
import com.valmefen.hitchman.utils.AppLog;
import com.valmefen.hitchman.utils.Constants;
import com.valmefen.hitchman.utils.Utility;

import java.io.UnsupportedEncodingException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.StringTokenizer;

import net.skoumal.fragmentback.BackFragment;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Receives Volley results through AsyncTaskCompleteListener and Response.ErrorListener, and
 * progress-dialog cancels through OnProgressCancelListener. The task code passed when a request is
 * built tells onTaskCompleted which response it is handling.
 */
public class SendRiderInviteFragment extends AppBaseFragment implements BackFragment,View.OnClickListener, NavigationView.OnNavigationItemSelectedListener,
		AsyncTaskCompleteListener, OnProgressCancelListener, Response.ErrorListener {
	
	// the fragment initialization parameters
	private static final String ARG_PARAM1 = "param1";
	private static final String ARG_PARAM2 = "param2";
	View view;
	RecyclerView RidersHomeList,RidersListEvening;
	TextView tvSelectMorningPickup,txtheadingtwo,txtheadingthree,tvSelectOfficePickup,tvHomePickupLocationName,tvPinHomePickupLocationName,tvPinOfficePickupLocationName,tvOfficePickupLocationName,tvRiderCountCarpool;
	Button SendInviteButton,CancelButton;

	/**
	 * The rider is passed as a Serializable under "RIDER_OBJ" so onCreate can restore it into
	 * ridersDetails. onCreateView and getCarpool read that field, so callers need to pass a
	 * non-null rider.
	 */
	public static SendRiderInviteFragment newInstance( String param1, String param2, RidersDetailsVO ridersDetailsVO) {
		SendRiderInviteFragment fragment = new SendRiderInviteFragment();
		Bundle args = new Bundle();
		args.putString(ARG_PARAM1,param1);
		args.putString(ARG_PARAM2,param2);
		args.putSerializable("RIDER_OBJ",ridersDetailsVO);
		fragment.setArguments(args);
		return fragment;
	}

	public SendRiderInviteFragment() {
		// Required empty public constructor
	}
	//region VolleyJsonRequest
	private RequestQueue mRequestQueue;
	/**
	 * Holds the most recently built request; getCarpool and sendInviterider each overwrite it.
	 */
	private VolleyJsonRequest mVolleyHttpRequest;
	private ParseContent mParseContent;
	//endregion

	private String mParam1;
	private String mParam2;
	/**
	 * The rider being invited; supplies the receiver id, the location names and the map
	 * coordinates.
	 */
	RidersDetailsVO ridersDetails;
	/**
	 * The driver's carpool from the task 40 response; null until that response arrives, and
	 * isValidate refuses to send while it is still null.
	 */
	CarpoolVO vo;

	/**
	 * Built in onCreateView with the pattern "M/d/yy hh:mm a", which Gson uses for any Date fields
	 * while parsing each carpool entry.
	 */
	private Gson gson;


	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (getArguments() != null) {
			mParam1 = getArguments().getString(ARG_PARAM1);
			mParam2 = getArguments().getString(ARG_PARAM2);
			ridersDetails = (RidersDetailsVO)getArguments().getSerializable("RIDER_OBJ");
		}


	}

	@Override
	protected boolean isValidate() {
		// A pickup view still showing the literal "Select Time" (compared ignoring case) counts as
		// no time chosen; showTimePicker replaces that text once a time is picked.
		if (tvSelectMorningPickup.getText().toString().equalsIgnoreCase("Select Time")) {
			Utility.showOkDialog(getActivity(), getString(R.string.app_name), "Please select home pickup time");
			return false;
		}if (tvSelectOfficePickup.getText().toString().equalsIgnoreCase("Select Time")) {
			Utility.showOkDialog(getActivity(), getString(R.string.app_name), "Please select office pickup time");
			return false;
		}  if(vo==null){
			// Unlike the two time checks, this dialog pops the fragment when OK is tapped, because
			// showDialogBox calls removeFragment.
			showDialogBox(activity,getString(R.string.app_name),"No Carpool. Please add a car first.");
			return false;
		}
		return true;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		view = inflater.inflate(R.layout.fragment_send_rider_invite, container, false);
		
		tvRiderCountCarpool = view.findViewById(R.id.tvRiderCountCarpool);
		txtheadingtwo = view.findViewById(R.id.txtheadingtwo);
		txtheadingthree = view.findViewById(R.id.txtheadingthree);
		tvSelectMorningPickup = view.findViewById(R.id.tvSelectMorningPickup);
		tvSelectMorningPickup.setOnClickListener(this);
		tvSelectOfficePickup = view.findViewById(R.id.tvSelectOfficePickup);
		tvSelectOfficePickup.setOnClickListener(this);
		tvHomePickupLocationName = view.findViewById(R.id.tvHomePickupLocationName);
		tvOfficePickupLocationName = view.findViewById(R.id.tvOfficePickupLocationName);
		// The queue uses a HurlStack with the socket factory from Utility.createSslSocketFactory,
		// so both requests from this screen use that factory. onDestroyView stops the queue.
		mRequestQueue = Volley.newRequestQueue(activity,
				new HurlStack(null, Utility.createSslSocketFactory()));
		mParseContent = new ParseContent(getActivity());
		
		tvPinHomePickupLocationName = view.findViewById(R.id.tvPinHomePickupLocationName);
		tvPinHomePickupLocationName.setOnClickListener(this);
		tvPinOfficePickupLocationName = view.findViewById(R.id.tvPinOfficePickupLocationName);
		tvPinOfficePickupLocationName.setOnClickListener(this);
		RidersHomeList = view.findViewById(R.id.RidersHomeList);
		LinearLayoutManager llm1 = new LinearLayoutManager(getActivity());
		RidersHomeList.setLayoutManager(llm1);
		RidersHomeList.setHasFixedSize(true);
		RidersListEvening = view.findViewById(R.id.RidersListEvening);
		LinearLayoutManager llm2 = new LinearLayoutManager(getActivity());
		RidersListEvening.setLayoutManager(llm2);
		RidersListEvening.setHasFixedSize(true);

		// Gson is created before getCarpool is called, because onTaskCompleted needs it to parse
		// the carpool response.
		gson = new GsonBuilder().setDateFormat("M/d/yy hh:mm a")
				.create();
		
		// The carpool request runs asynchronously; the widgets set up below are ready long before
		// onTaskCompleted can use them. getCarpool reads ridersDetails.getId(), so it depends on
		// the rider argument.
		getCarpool();
		if (ridersDetails!=null){

			// Either location DTO may be null. Any exception here is swallowed, so a missing home
			// location also leaves the office name unset.
			try {
				tvHomePickupLocationName.setText(ridersDetails.getAppUserHomeInfoDTO().getLocationName());
				tvOfficePickupLocationName.setText(ridersDetails.getAppUserOfficeInfoDTO().getLocationName());
			} catch (Throwable e) {
			}
			
			
		}
		SendInviteButton = view.findViewById(R.id.SendInviteButton);
		SendInviteButton.setOnClickListener(this);
		CancelButton = view.findViewById(R.id.CancelButton);
		CancelButton.setOnClickListener(this);

		// Records this screen as the last one shown; onBackPressed changes the value to
		// "fragment_find_rider" when leaving.
		Constants.LAST_SHOWN_FRAGMENT = "fragment_rider_sendinvite";

		return view;
	}

	@Override
	public void onDestroyView() {
		// Stopping the queue keeps pending requests from delivering results to this fragment after
		// its view is gone.
		if (mRequestQueue != null) {
			mRequestQueue.stop();
		}
		super.onDestroyView();
	}

	@Override
	public void onClick(View v) {

		// Each branch compares the clicked view by reference, and the checks are separate ifs, so
		// a view matching none of them does nothing.
		if (v == tvSelectMorningPickup) {
			showTimePicker(tvSelectMorningPickup);
		}
		if (v == tvSelectOfficePickup) {
			showTimePicker(tvSelectOfficePickup);
		}

		if (v==SendInviteButton){

			if (isValidate()){
				if (vo!=null){
					// Ids go to the server as strings built with ""+value. The carpool id is cut
					// at its decimal point in sendInviterider, so a value such as 12.0 is sent as
					// "12". The rider id is the receiver and the driver's own id is the sender.
					if (vo.getDriverAppUserDTO().getAppUserVehicleInfoDTO().getCarpoolId()!=null){
						sendInviterider(convertto24Hours(tvSelectMorningPickup.getText().toString()),convertto24Hours(tvSelectOfficePickup.getText().toString()),""+vo.getDriverAppUserDTO().getAppUserVehicleInfoDTO().getCarpoolId(),""+vo.getDriverAppUserDTO().getAppUserVehicleInfoDTO().getId(),""+ridersDetails.getId(),""+vo.getDriverAppUserDTO().getId());

					}else {
						Utility.showCustomBox("No carpool for this driver",getActivity());
					}

				}
			}



		}

		if (v==CancelButton){
			removeFragment("fragment_rider_sendinvite");
		}

		// The pin opens a map of the rider's home coordinates inside this fragment's child
		// container; it is ignored when no home info is present.
		if (v==tvPinHomePickupLocationName && ridersDetails!=null && ridersDetails.getAppUserHomeInfoDTO()!=null){
			loadFragment(SeeLocationFragment.newInstance("riderinvite",""+ridersDetails.getAppUserHomeInfoDTO().getLatitude(),""+ridersDetails.getAppUserHomeInfoDTO().getLongitude()), "fragment_map_location",
					true, true, false);
		}
		if (v==tvPinOfficePickupLocationName && ridersDetails!=null && ridersDetails.getAppUserOfficeInfoDTO()!=null){
			loadFragment(SeeLocationFragment.newInstance("riderinvite",""+ridersDetails.getAppUserOfficeInfoDTO().getLatitude(),""+ridersDetails.getAppUserOfficeInfoDTO().getLongitude()), "fragment_map_location",
					true, true, false);
		}

	}


	/**
	 * Shows a progress dialog tagged 40, then POSTs inviteAppUserId (the rider) and
	 * driverAppUserId (the logged-in user). The reply goes to onTaskCompleted with taskCode 40, or
	 * to onErrorResponse on failure.
	 */
	private void getCarpool() {
		try {
			Utility.showCustomProgressDialog(getActivity(),
					getString(R.string.progress_loading), true, this,40);
			final HashMap<String, String> mMap = new HashMap<String, String>();
			mMap.put("inviteAppUserId", ""+ridersDetails.getId());
			mMap.put("driverAppUserId", String.valueOf(Constants.loggedInUser.getId()));

			mVolleyHttpRequest = VolleyJsonRequest.CreateVolleyHttpRequest(
					Request.Method.POST, "https://rideshare.example/service/api/carpool/list_post", mMap,
					true, 40, this, this, getActivity());
			// The tag matches the task code so that onProgressCancel(40) can cancel exactly this
			// request through cancelAll.
			mVolleyHttpRequest.setTag(40);
			mRequestQueue.add(mVolleyHttpRequest);
		} catch (Throwable e) {
			e.printStackTrace();
		}
	}



	@Override
	public void onErrorResponse(VolleyError error) {
		// The progress dialog is removed first so a failure never leaves the screen blocked.
		Utility.removeCustomProgressDialog();
		NetworkResponse networkResponse = error.networkResponse;
		// For HTTP server errors the body is decoded with the charset from the response headers,
		// falling back to utf-8, and logged as JSON. The user then gets the message from
		// VolleyErrorHelper as a toast.
		if(error instanceof ServerError && networkResponse != null) {
			try {
				String res = new String(networkResponse.data,
						HttpHeaderParser.parseCharset(networkResponse.headers, "utf-8"));
				// Now you can use any deserializer to make sense of data
				JSONObject obj = new JSONObject(res);
				Log.e("error",obj.toString());
			} catch (UnsupportedEncodingException e1) {
				// Couldn't properly decode data to string
				e1.printStackTrace();
			} catch (JSONException e2) {
				// returned data is not JSONObject?
				e2.printStackTrace();
			}
		}
		try {
			AppLog.Log("", VolleyErrorHelper.getMessage(error, getActivity()));
			Utility.showToast(VolleyErrorHelper.getMessage(error, getActivity()), getActivity());

		} catch (Exception e) {
			Utility.showToast("Error! " + e.getMessage(), getActivity());
		}

	}

	@Override
	public void onTaskCompleted(String o, int taskCode) {

		Utility.removeCustomProgressDialog();

		if(taskCode == 40){
			// ParseContent.isSuccess decides between reading the data and showing the server's own
			// message in an OK dialog.
			if(mParseContent.isSuccess(o)){
				try {
					JSONObject objects = new JSONObject(o);
					JSONArray jsonArray = objects.getJSONArray("data");
					// Each entry overwrites vo, so only the last carpool in the array is kept.
					// With an empty array vo keeps its earlier value, null on the first load,
					// which leads to the "No Carpool" dialog.
					for (int i = 0; i < jsonArray.length(); i++) {
						JSONObject jsonObject = (JSONObject) jsonArray.get(i);
						vo=gson.fromJson(jsonObject.toString(), CarpoolVO.class);
						
					}
					if (vo!=null){
						
						if (vo.getMaxNoRiders()!=null){
							// The count comes from the rider list size, not from the maximum; for
							// example, 3 riders show "3 rider(s)", and a null list shows "0
							// rider(s)".
							tvRiderCountCarpool.setText(""+(vo.getCarpoolRidersDTOList()!=null ? vo.getCarpoolRidersDTOList().size() : 0)+" rider(s)");
						}
						// Missing distance and per-km rate on the rider are defaulted to 1. The
						// heading text below takes its distance and rates from the carpool's
						// invite user, not from these fields.
						if (ridersDetails.getTripTotalDistance()==null){
							ridersDetails.setTripTotalDistance(1);
						}
						if (ridersDetails.getTripPerKmRate()==null){
							ridersDetails.setTripPerKmRate(1);
						}
						// Each figure becomes an empty string when the invite user or the value is
						// missing. For example, with rate 10, distance 5 and cost 50 the heading
						// reads "Rider Rate : <currency> 10/KM", "Rider Distance: 5 KM" and "Rider
						// 1 way cost: <currency> 50" on three lines.
						String driverRate = vo.getInviteAppUserDto()!=null && vo.getInviteAppUserDto().getRiderPaymentPerKm()!=null ? "" + vo.getInviteAppUserDto().getRiderPaymentPerKm() : "";
						String spcAgreedCurrencyName = Constants.loggedInUser.getCurrency();
						String costPerTrip = vo.getInviteAppUserDto()!=null && vo.getInviteAppUserDto().getRiderPaymentPerTrip()!=null ? "" + vo.getInviteAppUserDto().getRiderPaymentPerTrip() : "";
						String tripDistance = vo.getInviteAppUserDto()!=null && vo.getInviteAppUserDto().getTripTotalDistance()!=null ? "" + vo.getInviteAppUserDto().getTripTotalDistance() : "";
						
						txtheadingtwo.setText("Rider Rate : "+spcAgreedCurrencyName+" "+driverRate+"/KM "+"\nRider Distance: "+tripDistance+" KM "+"\nRider 1 way cost: "+spcAgreedCurrencyName+" "+costPerTrip);
						if(vo.getCarpoolRidersDTOList() != null && vo.getCarpoolRidersDTOList().size() > 0) {
							
							getActivity().runOnUiThread(new Runnable() {
								public void run() {
									List<CarpoolRidersDTOList> carpoolRidersDTOListlist = vo.getCarpoolRidersDTOList();
									// The same rider list feeds both adapters; the last argument,
									// 1 here and 2 for the evening list, selects the adapter's
									// mode.
									final CarpoolInviteAdapter adapter = new CarpoolInviteAdapter(getActivity(),carpoolRidersDTOListlist,1);
									RidersHomeList.setAdapter(adapter);
									// The Handler is created inside the UI-thread runnable, so the
									// evening adapter is also set on the main thread, 100 ms after
									// the home list.
									new Handler().postDelayed(new Runnable() {
										
										@Override
										public void run() {
											List<CarpoolRidersDTOList> carpoolRidersDTOListlist = vo.getCarpoolRidersDTOList();
											final CarpoolInviteAdapter adapter = new CarpoolInviteAdapter(getActivity(),carpoolRidersDTOListlist,2);
											RidersListEvening.setAdapter(adapter);
											
										}
									}, 100);
								}});
							getActivity().runOnUiThread(new Runnable() {
								public void run() {
								}});
						}
					}else {
						showDialogBox(activity,getString(R.string.app_name),"No Carpool. Please add a car first.");
					}
				} catch (Throwable e) {
					e.printStackTrace();
					showDialogBox(activity,getString(R.string.app_name),"No Carpool. Please add a car first.");
				}
			}else{
				mParseContent.parseErrorCode(o);
				String message = mParseContent.parseMessage(o);
				Utility.showOkDialog(getActivity(), getString(R.string.app_name), message);

			}

		} 
		// The invitation reply must still contain a "data" array; if parsing throws, the exception
		// is only printed and no success box appears.
		if(taskCode == 41){
			if(mParseContent.isSuccess(o)){
				try {
					JSONObject objects = new JSONObject(o);
					JSONArray jsonArray = objects.getJSONArray("data");
					// Passing true makes the success box pop this fragment when OK is tapped.
					showSuccessExitBox("Invitation sent to rider successfully ",getActivity(),true);
					
					

				} catch (Throwable e) {
					e.printStackTrace();
				}
			}else{
				mParseContent.parseErrorCode(o);
				String message = mParseContent.parseMessage(o);
				Utility.showOkDialog(getActivity(), getString(R.string.app_name), message);

			}


		}
	}

	@Override
	public void onProgressCancel() {

		Utility.removeCustomProgressDialog();
	}

	@Override
	public void onProgressCancel(int requestType) {
		Utility.removeCustomProgressDialog();
		mRequestQueue.cancelAll(requestType);
	}



	void sendInviterider(String homeMorningPickTimeClockStr,String officeEveningPickTimeClockStr,String carpoolId,String appUserVehicleId,
	String receiverAppUserId,String senderAppUserId){

		try {
			// carpoolId arrives as text built from a number, e.g. "12.0". StringTokenizer splits
			// on "." and the first token "12" is sent; an id with no dot is sent unchanged.
			String carpoolIdSeparaged = carpoolId;
			final StringTokenizer st = new StringTokenizer(carpoolId,".");
			// The dialog is tagged 41 so that cancelling it cancels this request through
			// onProgressCancel(int).
			Utility.showCustomProgressDialog(getActivity(), getString(R.string.progress_loading),
					true, this,41);

			// keep only the part of the id before the decimal point
			if (carpoolId.contains(".")) {
				carpoolIdSeparaged = st.nextToken();
			}

			final HashMap<String, String> mMap = new HashMap<String, String>();
			// The times are expected in "HH:mm" form, as produced by convertto24Hours in onClick.
			mMap.put("homeMorningPickTimeClockStr", homeMorningPickTimeClockStr);
			mMap.put("officeEveningPickTimeClockStr", officeEveningPickTimeClockStr);
			mMap.put("carpoolId", carpoolIdSeparaged);
			mMap.put("appUserVehicleId", appUserVehicleId);
			mMap.put("receiverAppUserId", receiverAppUserId);
			mMap.put("senderAppUserId", senderAppUserId);

			mVolleyHttpRequest = VolleyJsonRequest.CreateVolleyHttpRequest(
					Request.Method.POST, "https://rideshare.example/service/api/invitations/send_invitation_fromdriver", mMap,
					true, 41, this, this, getActivity());
			mVolleyHttpRequest.setTag(41);
			mRequestQueue.add(mVolleyHttpRequest);
		} catch (Throwable e) {
			e.printStackTrace();
		}

	}

	/**
	 * Pops the activity-level back stack up to and including the entry named TAG, but only while a
	 * fragment with that tag is found. Popping by name relies on the back-stack entry having been
	 * added under the same string as the fragment tag.
	 */
	public void removeFragment(String TAG){
		try{
			Fragment fragment = getFragmentManager().findFragmentByTag(TAG);
			if(fragment != null)
				getFragmentManager().popBackStack(TAG, FragmentManager.POP_BACK_STACK_INCLUSIVE);
		}catch (Throwable e) {
			e.printStackTrace();
		}
	}
	/**
	 * Builds a modal message dialog that cannot be dismissed by back or by touching outside, so OK
	 * is the only way out, and OK also closes this screen.
	 */
	void showDialogBox(Activity activity,String caption,String msg){
		try {
			final android.app.Dialog mDialog = new android.app.Dialog(
					activity, R.style.Theme_Holo_Dialog_Alert);
			mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			mDialog.setCanceledOnTouchOutside(false);
			mDialog.setCancelable(false);
			mDialog.setContentView(R.layout.custom_message_layout);
			TextView tvCaption=mDialog.findViewById(R.id.tvCaption);
			tvCaption.setText(caption);
			TextView tvMsg=mDialog.findViewById(R.id.tvMsg);
			tvMsg.setText(msg);
			View ok=mDialog.findViewById(R.id.btnDialogOK);
			ok.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					mDialog.dismiss();
					removeFragment("fragment_rider_sendinvite");

				}
			});
			mDialog.show();

		} catch (Throwable e) {
		}
	}

	/**
	 * isback chooses whether OK also pops this screen or only closes the dialog.
	 */
	public void showSuccessExitBox(String message,final Activity activity,final boolean isback){
		try {
			final android.app.Dialog dialog=new android.app.Dialog(activity, R.style.Theme_Holo_Dialog_Alert);
			dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			LayoutInflater li = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			View view = li.inflate(R.layout.success_message_box, null, false);
			TextView tvMessage=view.findViewById(R.id.lblMessage);
			final Button btnOk=view.findViewById(R.id.btnOk);
			tvMessage.setText(message);

			btnOk.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					if(isback){
						dialog.dismiss();
						removeFragment("fragment_rider_sendinvite");
					}else{
						dialog.dismiss();
					}
				}
			});
			// This changes the soft-input mode of the whole activity window, not just the dialog,
			// and the change stays after the dialog closes.
			activity.getWindow().setSoftInputMode(
					WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE
							| WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
			dialog.setContentView(view);
			dialog.show();
		} catch (Throwable e) {
			e.printStackTrace();
		}
	}

	/**
	 * Works on the child fragment manager, so the new fragment replaces whatever is in
	 * FragmentContainer within this fragment's layout. With clearBackStack the child back stack is
	 * emptied first, and an IllegalStateException from that pop is ignored.
	 */
	private void loadFragment(Fragment fragment, String tag, boolean clearBackStack,
							  boolean addToBackStack, boolean clearAnimation) {
		FragmentManager fragmentManager = getChildFragmentManager();
		FragmentTransaction transaction = fragmentManager.beginTransaction();
		if (clearBackStack) {
			try {
				fragmentManager.popBackStackImmediate(null,
						FragmentManager.POP_BACK_STACK_INCLUSIVE);
			} catch (IllegalStateException e) {
			}
		}
		// Slide animations are used only when clearAnimation is false, which is the case for both
		// map calls in onClick.
		if (!clearAnimation)
			transaction.setCustomAnimations(R.anim.slide_in_right, R.anim.slide_out_left,
					R.anim.slide_in_left, R.anim.slide_out_right);
		if (addToBackStack)
			transaction.addToBackStack(tag);
		transaction.replace(R.id.FragmentContainer, fragment, tag);
		transaction.commit();
	}


	/**
	 * The picker opens at the current time in 24-hour mode, but the chosen time is written back as
	 * 12-hour text such as "7:05 PM". isValidate and convertto24Hours rely on that format.
	 */
	void showTimePicker(final TextView txt) {

		try {
			final Calendar c = Calendar.getInstance();
			int mHour = c.get(Calendar.HOUR_OF_DAY);
			int mMinute = c.get(Calendar.MINUTE);

			// Launch Time Picker Dialog

			TimePickerDialog timePickerDialog = new TimePickerDialog(getActivity(),
					new TimePickerDialog.OnTimeSetListener() {

				@Override
				public void onTimeSet(TimePicker view, int hourOfDay,
						int minute) {

					String status = "AM";

					// hourOfDay runs 0 to 23: 12 to 23 are PM, 13 to 23 drop by 12, and 0 becomes
					// 12. So 0:05 shows "12:05 AM", 12:30 shows "12:30 PM" and 19:05 shows "7:05
					// PM".
					if (hourOfDay > 11) {
						// If the hour is greater than or equal to 12
						// Then the current AM PM status is PM
						status = "PM";
					}

					hourOfDay = (hourOfDay > 12) ? hourOfDay - 12 : hourOfDay;
					// If the hour is equal to 0
					// Set the hour to 12
					hourOfDay = (hourOfDay == 0) ? 12 : hourOfDay;

					// Minutes are zero-padded to two digits, but the hour is not, so 7:05 PM has
					// one hour digit.
					String min = minute < 10 ? "0"+minute: String.valueOf(minute);
					txt.setText(hourOfDay+ ":"+min+ " "+status);
					Log.e("TIME",""+convertto24Hours(txt.getText().toString()));

				}
			}, mHour, mMinute, true);
			timePickerDialog.setTitle("Select Time");
			timePickerDialog.show();
		} catch (Throwable e) {
			e.printStackTrace();
		}
	}

	/**
	 * Parses 12-hour text with "hh:mm a" in English, so the AM/PM marker must be English. The
	 * shorter hour still parses, e.g. "7:05 PM" gives "19:05" and "12:30 AM" gives "00:30". On a
	 * parse failure the input is returned unchanged.
	 */
	String convertto24Hours(String dateStr){
		String convrtedResult = dateStr;
		try {
			final String OLD_FORMAT = "hh:mm a";
			final String NEW_FORMAT = "HH:mm";
			SimpleDateFormat sdf = new SimpleDateFormat(OLD_FORMAT, Locale.ENGLISH);
			Date d = sdf.parse(dateStr);
			// The output uses a fixed locale so the digits are always Latin.
			convrtedResult = new SimpleDateFormat(NEW_FORMAT, Locale.ENGLISH).format(d);
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return convrtedResult;
	}

	/**
	 * Expects "HH:mm:ss", e.g. "07:30:00" becomes "07:30 AM" in the default locale. The input is
	 * returned unchanged if it cannot be parsed.
	 */
	String convertTo12Hours(String timeStr) {
		String result = timeStr;
		try {
			SimpleDateFormat sdf = new SimpleDateFormat("HH:mm:ss");
			Date time = sdf.parse(timeStr);
			sdf = new SimpleDateFormat("hh:mm a");
			result = sdf.format(time);
		} catch (Throwable e) {
			e.printStackTrace();
		}
		return result;
	}

	@Override
	public boolean onBackPressed() {

		// Always returns true, so the back press is fully handled here by popping this screen and
		// recording the find-rider screen as last shown.
		removeFragment("fragment_rider_sendinvite");
		Constants.LAST_SHOWN_FRAGMENT = "fragment_find_rider";
		return true;
	}

	@Override
	public int getBackPriority() {
		// The value sets this fragment's place among the BackFragment handlers that may receive a
		// back press.
		return 2000;
	}

	@Override
	public boolean onNavigationItemSelected(MenuItem menuItem) {
		// Returning false means a navigation item tapped through this listener is not shown as
		// selected.
		return false;
	}
}
