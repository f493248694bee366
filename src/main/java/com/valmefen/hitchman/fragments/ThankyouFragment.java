/*
 * Confirmation screen with an OK button and three social buttons. onCreateView inflates the layout
 * and sends every click to onClick. There, OK moves to the main fragment and each social button
 * only shows a toast. onResume shows the host activity's back button. It makes no network calls
 * and keeps no state beyond its view references.
 */
package com.valmefen.hitchman.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;

import com.valmefen.hitchman.R;
import com.valmefen.hitchman.utils.Utility;

public class ThankyouFragment extends AppBaseFragment implements View.OnClickListener {
	private static final String TAG = ThankyouFragment.class.getSimpleName(); 
	private View mView;
	private Button btnOk;
	private ImageButton ibFacebook, ibGoogle, ibLinkedIn;

	public ThankyouFragment() {
		super();
	}

	public static ThankyouFragment newInstance() {
		return new ThankyouFragment();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		mView = inflater.inflate(R.layout.fragment_thankyou, container, false);

        btnOk = mView.findViewById(R.id.btnOK);
        ibFacebook = mView.findViewById(R.id.ibFacebook);
        ibGoogle = mView.findViewById(R.id.ibGoogle);
        ibLinkedIn = mView.findViewById(R.id.ibLinkedIn);

		btnOk.setOnClickListener(this);
        ibFacebook.setOnClickListener(this);
        ibGoogle.setOnClickListener(this);
        ibLinkedIn.setOnClickListener(this);

		return mView;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

	}

	@Override
	public void onResume() {
		super.onResume();
        // Unlike the sign-in screen, this screen keeps the back button visible, and it sets no
        // title of its own.
        activity.showBackButton(true);
    }

	@Override
	public void onPause() {
		super.onPause();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btnOK:
			// OK leaves this screen for the main fragment, the same target as the sign-in button.
			activity.gotoMainFragment();
			break;
        case R.id.ibFacebook:

                // The social buttons only show a toast and start no request.
                Utility.showToast("Coming Soon...", activity);
                break;
        case R.id.ibGoogle:
                Utility.showToast("Coming Soon...", activity);
                break;
        case R.id.ibLinkedIn:
                Utility.showToast("Coming Soon...", activity);
                break;
		default:
			break;
		}
	}

	@Override
	protected boolean isValidate() {
		return false;
	}


}
