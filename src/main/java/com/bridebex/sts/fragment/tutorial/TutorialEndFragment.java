/*
 * Final tutorial page whose "Got It" button marks the user as no longer new and then returns to
 * the home screen on the profile tab. When online it first sends a TutorialReview POST with the
 * logged-in user id and navigates only from the success callback. When offline it navigates at
 * once without sending anything. A failed request shows an alert and keeps the user on this page,
 * and requests tagged with this class name are cancelled when the fragment detaches.
 */
package com.bridebex.sts.fragment.tutorial;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bridebex.sts.R;
import com.bridebex.sts.activity.HomeActivity;
import com.bridebex.sts.constant.ConstantMethod;
import com.bridebex.sts.constant.STSConstant;
import com.bridebex.sts.helper.AppProgressLoader;
import com.bridebex.sts.helper.alertViews.AlertPopUP;
import com.bridebex.sts.ws.helper.WebserviceResponse;
import com.bridebex.sts.ws.helper.WebserviceWrapper;
import com.bridebex.sts.ws.model.RequestObject;
import com.bridebex.sts.ws.model.ResponseObject;

/**
 * A simple {@link Fragment} subclass.
 * Use the {@link TutorialEndFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class TutorialEndFragment extends Fragment implements View.OnClickListener, WebserviceResponse {

    ImageView imageCenter;
    RelativeLayout layoutMain;
    /**
     * Created in onViewCreated with this fragment as its listener, so both request results come
     * back to onResponse or onErrorResponse.
     */
    WebserviceWrapper webserviceWrapper;
    private Typeface fontOpenSansSemiBold;

    public static TutorialEndFragment newInstance() {
        return new TutorialEndFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_tutorial_end, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Font and wrapper are set up before initView, which applies the font to the button and
        // wires the button to onClick.
        fontOpenSansSemiBold = ConstantMethod.setCustomFont(getActivity(), "OpenSans-Semibold.ttf");
        webserviceWrapper = new WebserviceWrapper(getActivity(), this);
        initView(view);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

    }

    @Override
    public void onDetach() {
        super.onDetach();
         /*cancelling current request if page changes*/
        if (webserviceWrapper != null) {
            // Uses the same class-name tag as addOrCallRequest in onClick, so only this fragment's
            // pending requests are dropped.
            webserviceWrapper.cancelRequestQueue(getClass().getName());
        }
    }


    /*initializing view*/
    private void initView(View view) {
        imageCenter = (ImageView) view.findViewById(R.id.imageCenter);
        layoutMain = (RelativeLayout) view.findViewById(R.id.layoutMain);
        Button buttonGotIt = (Button) view.findViewById(R.id.btnGotIt);
        buttonGotIt.setTypeface(fontOpenSansSemiBold);
        buttonGotIt.setOnClickListener(this);
        setUpLayout();
    }

    /*Setting up Layout*/
    private void setUpLayout() {
        layoutMain.setPadding(0, ConstantMethod.getDeviceHeight(getActivity()) * 8 / 100, 0, 0);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btnGotIt) {
            // The new-user preference is cleared before the connectivity check, so it is cleared
            // whether or not the request is sent or succeeds.
            ConstantMethod.setBooleanPreference(getActivity(), false, "k_new_user");
            if (ConstantMethod.isConnected(getActivity())) {
                AppProgressLoader.showInView(getActivity(), "", true);
                RequestObject requestObject = new RequestObject();
                requestObject.setUser_id(ConstantMethod.getPreference(getActivity(), "k_logged_in_user"));
                // method 1 is a POST request
                webserviceWrapper.addOrCallRequest("TutorialReview", 1, requestObject, ResponseObject.class, getClass().getName(), null, WebserviceWrapper.WebserviceCallType.PARALLEL);

            } else {
                ConstantMethod.showToast(v, getString(R.string.ALT_OFFLINE));
                // Offline path goes straight to the profile tab with the same intent as
                // onResponse, finishing this activity so the tutorial is not left on the back
                // stack.
                Intent i = new Intent(getActivity(), HomeActivity.class);
                i.putExtra("bundle_current_tab", STSConstant.HomeTabs.PROFILE.getTab());
                i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(i);
                getActivity().finish();
            }
        }
    }

    @Override
    public void onResponse(String customTag, Object responseBeen) {
        // The response body is not inspected; any success callback dismisses the loader and
        // navigates.
        AppProgressLoader.dismiss(getActivity());
        // FLAG_ACTIVITY_CLEAR_TOP reuses an existing HomeActivity in the task and clears
        // activities above it, and the extra picks the profile tab.
        Intent i = new Intent(getActivity(), HomeActivity.class);
        i.putExtra("bundle_current_tab", STSConstant.HomeTabs.PROFILE.getTab());
        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(i);
        getActivity().finish();
    }

    @Override
    public void onErrorResponse(String customTag, Exception ex, String message) {
        AppProgressLoader.dismiss(getActivity());
        // Dismissing the loader and staying on the page lets the user tap the button again to
        // retry.
        AlertPopUP.showAlertCustom(getActivity(), null, message, getString(R.string.ALT_OK), null, true, null);
    }

}
