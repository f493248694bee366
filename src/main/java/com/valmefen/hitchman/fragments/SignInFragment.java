/*
 * Sign-in screen. onCreate builds a Volley request queue over an HTTPS stack and a preference
 * helper. onCreateView inflates the layout and sends the clicks of its buttons and links to
 * onClick. onResume sets the host activity's title and icon and hides its back button. The sign-in
 * button moves straight to the main fragment without reading the typed credentials. Sign-up
 * switches to the sign-up fragment, and the three social buttons only show a toast. The queue
 * lives from onCreate until onDestroy stops it.
 */
package com.valmefen.hitchman.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.HurlStack;
import com.android.volley.toolbox.Volley;
import com.valmefen.hitchman.R;
import com.valmefen.hitchman.interfaces.OnProgressCancelListener;
import com.valmefen.hitchman.parse.VolleyHttpRequest;
import com.valmefen.hitchman.utils.PreferenceHelper;
import com.valmefen.hitchman.utils.Utility;

public class SignInFragment extends AppBaseFragment implements View.OnClickListener, OnProgressCancelListener {
    private static final String TAG = SignInFragment.class.getSimpleName();
    private View mView;
    private EditText etUsername, etPassword;
    private Button btnSignIn;
    private TextView tvForgotPassword, tvSignUp;
    /**
     * Created in onCreate with a HurlStack that uses the socket factory from Utility, and stopped
     * in onDestroy; no request is added to it in this class.
     */
    private RequestQueue mRequestQueue;
    private VolleyHttpRequest mVolleyHttpRequest;
    private PreferenceHelper mPreference;
    private CheckBox cbKeepUserLoggedIn;
    private ImageButton ibFacebook, ibGoogle, ibLinkedIn;

    public SignInFragment() {
        super();
    }

    public static SignInFragment newInstance() {
        return new SignInFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mRequestQueue = Volley.newRequestQueue(activity,
                new HurlStack(null, Utility.createSslSocketFactory()));
        mPreference = new PreferenceHelper(activity);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_signin, container, false);
        etUsername = mView.findViewById(R.id.etEmail);
        etPassword = mView.findViewById(R.id.etPassword);
        // The keep-logged-in checkbox is bound to the layout's cbAcknowledgement id.
        cbKeepUserLoggedIn = mView.findViewById(R.id.cbAcknowledgement);
        btnSignIn = mView.findViewById(R.id.btnSignin);
        tvForgotPassword = mView.findViewById(R.id.tvForgotPassword);
        tvSignUp = mView.findViewById(R.id.tvSignup);
        ibFacebook = mView.findViewById(R.id.ibFacebook);
        ibGoogle = mView.findViewById(R.id.ibGoogle);
        ibLinkedIn = mView.findViewById(R.id.ibLinkedIn);
        btnSignIn.setOnClickListener(this);
        tvForgotPassword.setOnClickListener(this);
        tvSignUp.setOnClickListener(this);
        ibFacebook.setOnClickListener(this);
        ibGoogle.setOnClickListener(this);
        ibLinkedIn.setOnClickListener(this);
        return mView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The back button is hidden on this screen; SignUpFragment shows it again in its own
        // onResume.
        activity.showBackButton(false);
        activity.setTitle(getString(R.string.bredcrumb_signin));
        activity.setIcon(android.R.drawable.ic_menu_add);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        // The queue is stopped before super.onDestroy so its dispatcher threads end with the
        // fragment; it is always set, because onCreate runs before onDestroy.
        mRequestQueue.stop();
        super.onDestroy();
    }

    @Override
    protected boolean isValidate() {
        return false;
    }

    @Override
    public void onProgressCancel() {

    }

    @Override
    public void onProgressCancel(int requestId) {

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnSignin:
                // Goes to the main fragment without checking etUsername or etPassword and without
                // any network call.
                activity.gotoMainFragment();
                break;
            case R.id.tvSignup:
                activity.gotoSignUpFragment();
                break;
            case R.id.ibFacebook:
                // Each social button only shows the same toast and starts no request.
                Utility.showToast("Coming Soon...", activity);
                break;
            case R.id.ibGoogle:
                Utility.showToast("Coming Soon...", activity);
                break;
            case R.id.ibLinkedIn:
                Utility.showToast("Coming Soon...", activity);
                break;
        }

    }
}
