/*
 * Shows a welcome screen whose messages are fetched from a server and revealed one at a time,
 * filtered by the logged-in user's type. onCreateView inflates the layout and calls
 * getWelcomeContent, which posts the user type id with service code 82. onTaskCompleted then fills
 * the parallel arrays textToShow and relatedTypeID from the response. Each Next press moves
 * currentIndex to the next entry whose type id is "3" or the user's own type id, and shows it in
 * the TextSwitcher. Skip, or Next with nothing left to show, calls activity.gotoMainFragment,
 * while the checkbox stores the canShowWelcome preference.
 */
package com.valmefen.hitchman.fragments;

import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextSwitcher;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.HurlStack;
import com.android.volley.toolbox.Volley;
import com.google.gson.Gson;
import com.valmefen.hitchman.R;
import com.valmefen.hitchman.parse.ParseContent;
import com.valmefen.hitchman.parse.VolleyJsonRequest;
import com.valmefen.hitchman.utils.AppLog;
import com.valmefen.hitchman.utils.Constants;
import com.valmefen.hitchman.utils.PreferenceHelper;
import com.valmefen.hitchman.utils.Utility;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

public class WelcomeFragment extends AppBaseFragment implements View.OnClickListener {
    private static final String TAG = WelcomeFragment.class.getSimpleName();

    private Gson gson;
    private PreferenceHelper mPreference;
    private RequestQueue mRequestQueue;
    private VolleyJsonRequest mVolleyJsonRequest;
    private ParseContent mParseContent;

    private Button btnNext, btnSkip;

    private CheckBox checkBox;
    private TextView tvInfo;
    private TextSwitcher textSwitcher;

    Animation animIn;
    Animation animOut;

    /**
     * Parallel arrays with one slot per server entry: text in textToShow, type id string in
     * relatedTypeID. Both stay null until a successful response is parsed.
     */
    String[] textToShow;
    String[] relatedTypeID;

    /**
     * Index of the next entry to consider; it equals textToShow.length once every entry has been
     * passed.
     */
    private int currentIndex = 0;

    public static WelcomeFragment newInstance(String info) {
        return new WelcomeFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The queue sends over HurlStack with the socket factory from
        // Utility.createSslSocketFactory, and onDestroy stops it.
        mRequestQueue= Volley.newRequestQueue(activity, new HurlStack(null, Utility.createSslSocketFactory()));
        mPreference = new PreferenceHelper(activity);
        mParseContent = new ParseContent(activity);
    }

    View mView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.welcome_screen, container, false);

        btnNext = mView.findViewById(R.id.btnNext);
        btnSkip = mView.findViewById(R.id.btnSkip);
        checkBox = mView.findViewById(R.id.checkBox);
        tvInfo = mView.findViewById(R.id.tvInfo);
        textSwitcher = mView.findViewById(R.id.textSwitcher);


        btnNext.setOnClickListener(this);
        btnSkip.setOnClickListener(this);
        checkBox.setOnClickListener(this);
        // Fade animations used when the TextSwitcher changes its text
        animIn = new AlphaAnimation(0.0f, 1.0f);
        animIn.setDuration(1000);
        animOut = new AlphaAnimation(1.0f, 0.0f);
        tvInfo.setText("Welcome To Hitchman");

        textSwitcher.setInAnimation(animIn);
        textSwitcher.setOutAnimation(animOut);
        // The fetch is asynchronous, so tvInfo keeps the welcome line until the user presses Next.
        getWelcomeContent();
        // Set the ViewFactory of the TextSwitcher that will create TextView object when asked
        textSwitcher.setFactory(new ViewSwitcher.ViewFactory() {

            @Override
            public View makeView() {
                // TextSwitcher calls this once for each of its two child views, so both children
                // get the same size, colour and font.
                TextView myText = new TextView(getActivity().getApplicationContext());
                myText.setTextSize(16);
                myText.setGravity(Gravity.CENTER);
                myText.setTextColor(Color.BLACK);
                myText.setTypeface(ResourcesCompat.getFont(getContext(),R.font.myriadpro_semibold));
                return myText;
            }
        });
        return mView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

    }

    @Override
    public void onResume() {
        super.onResume();
        // The back button, logo and menu stay hidden on every resume while this screen is showing.
        activity.showBackButton(false);
        activity.showLogo(false);
        activity.btnMenu.setVisibility(View.GONE);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        // Code 82 is the tag set in getWelcomeContent, so this cancels the welcome request before
        // the queue's threads are stopped.
        mRequestQueue.cancelAll(82);
        mRequestQueue.stop();
        super.onDestroy();
    }

    @Override
    public void onClick(View view) {
        mView.findFocus();
        switch (view.getId()) {
            case R.id.btnNext:
                AppLog.Log(TAG, "btnNext clicked");
                tvInfo.setText("");

                // For example, with relatedTypeID {"1","3","2"} and user type 2, the first press
                // skips index 0 and shows index 1. The second press shows index 2, and the third
                // finds currentIndex at 3, which equals the length, and opens the main screen. The
                // null check skips slots left empty when parsing stopped early.
                if (textToShow != null) {
                    while (currentIndex < textToShow.length && (relatedTypeID[currentIndex] == null
                            || !(relatedTypeID[currentIndex].matches("3") || relatedTypeID[currentIndex].matches(String.valueOf(Constants.loggedInUser.getUserTypeId()))))) {
                        currentIndex++;
                    }
                }
                // Once every entry has been shown, Next opens the main screen.
                if (textToShow == null || currentIndex == textToShow.length) {
                activity.gotoMainFragment();
                } else if (relatedTypeID[currentIndex].matches("3") || relatedTypeID[currentIndex].matches(String.valueOf(Constants.loggedInUser.getUserTypeId()))) {
                    textSwitcher.setText(textToShow[currentIndex]);
                    // Non-matching entries are skipped above; the index advances after a matching entry is shown.
                    currentIndex++;
                }

                break;
            case R.id.btnSkip:
                AppLog.Log(TAG, "btnSkip clicked");
                activity.gotoMainFragment();


                break;

            case R.id.checkBox:

                // Unchecked stores "1" and checked stores "0", both as strings, and commit runs
                // after either branch.
                if (!checkBox.isChecked()) {
                    activity.sEditor.putString("canShowWelcome", "1");

                } else {
                    activity.sEditor.putString("canShowWelcome", "0");
                }
                activity.sEditor.commit();
                break;
        }
    }

    private void loadFragment(Fragment fragment, String tag, boolean flag, boolean shouldAdd, boolean isAnimation) {
        FragmentManager fm = getChildFragmentManager();
        FragmentTransaction fragmentTransaction = fm.beginTransaction();
        if (flag) {
            try {
                fm.popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
            } catch (IllegalStateException e) {
            }
        }

        if (!isAnimation) {
            fragmentTransaction.setCustomAnimations(R.anim.slide_in_right, R.anim.slide_out_left, R.anim.slide_in_left, R.anim.slide_out_right);
        }

        if (shouldAdd) {
            fragmentTransaction.addToBackStack(tag);
        }

        fragmentTransaction.replace(R.id.FragmentContainer, fragment, tag);
        fragmentTransaction.commit();
    }

    /**
     * Looks the tag up in the child fragment manager; it does nothing when no fragment has that
     * tag, and it prints any exception instead of throwing it.
     */
    public void removeFragment(String tag) {

        try {
            final Fragment fragment = getChildFragmentManager().findFragmentByTag(tag);
            if (fragment != null)
                getChildFragmentManager().beginTransaction().remove(fragment).commit();
        } catch (Throwable e) {
            e.printStackTrace();
        }

    }

    /**
     * Passes this fragment as the listener, so the reply arrives in onTaskCompleted with
     * serviceCode 82. The progress dialog opened here uses the same code.
     */
    void getWelcomeContent() {

        try {

            Utility.showCustomProgressDialog(getActivity(),getString(R.string.progress_loading),true,activity, 82);

            HashMap<String, String> params = new HashMap<>();
            // Needs Constants.loggedInUser to be set; a null user throws inside the try, and then
            // no request is queued.
            params.put("userTypeId",String.valueOf(Constants.loggedInUser.getUserTypeId()));
            params.put("displayScreen","1");
            mVolleyJsonRequest = VolleyJsonRequest.CreateVolleyHttpRequest(Request.Method.POST, "https://api.example/hitchman/api/static_content_page/list_post",
                    params, true, 82,
                    WelcomeFragment.this,
                    WelcomeFragment.this, getActivity());
            mVolleyJsonRequest.setTag(82);
            mRequestQueue.add(mVolleyJsonRequest);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onTaskCompleted(String response, int serviceCode) {

        // Hide the progress dialog.
        Utility.removeCustomProgressDialog();

        switch (serviceCode) {
            case 82:
                if (mParseContent.isSuccess(response))


                {
                    try {
                        JSONObject jsonObject = new JSONObject(response);

                        JSONArray jArray = jsonObject.getJSONArray("data");

                        // Both arrays are sized from the "data" array. If parsing throws at i = 2
                        // of 4 entries, slots 2 and 3 stay null and the Next loop skips them.
                        textToShow = new String[jArray.length()];
                        relatedTypeID= new String[jArray.length()];

                        for (int i = 0; i < jArray.length(); i++) {
                            JSONObject myjson = (JSONObject) jArray.get(i);
                            String id = myjson.getString("userTypeId");
                            JSONArray jStaticArray=myjson.getJSONArray("staticContentPageTopicsDTOList");
                            //Getting data inside  staticContentPageTopicsDTOList
                            JSONObject jsonObjectStatic = (JSONObject) jStaticArray.get(0);
                            String HtmlContent=jsonObjectStatic.getString("content");


                            textToShow[i] = HtmlContent;
                            relatedTypeID[i]=id;
                        }
                    } catch (Throwable t) {
                        t.printStackTrace();
                    }

                } else {
                    // On failure the arrays stay null, so the next press of Next goes straight to
                    // the main screen.
                    mParseContent.parseErrorCode(response);
                    Utility.showCustomBox(mParseContent.parseMessage(response), getActivity());
                }
                break;

        }
    }

    @Override
    protected boolean isValidate() {
        return false;
    }

}
