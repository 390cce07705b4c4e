/*
 * Shows one of the four common tutorial pages, picked by a TutorialScreen value passed through
 * newInstance. The value is stored in onCreate, and after the view exists initView pads the layout
 * and sets the images for that value.
 */
package com.bridebex.sts.fragment.tutorial;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bridebex.sts.R;
import com.bridebex.sts.activity.user.TutorialScreenActivity;
import com.bridebex.sts.constant.ConstantMethod;

/**
 * A simple {@link Fragment} subclass.
 * Use the {@link TutorialCommonFragment#newInstance} factory method to
 * create an instance of this fragment.
 * This is used for Tutorial Screen 1,2,3 and 4.
 */
public class TutorialCommonFragment extends Fragment {

    private static final String ARG_POS = "pos";


    /**
     * Must be non-null before setUpData runs, because a switch on a null enum throws
     * NullPointerException; newInstance always stores it.
     */
    private TutorialScreenActivity.TutorialScreen position;
    ImageView imageCenter;
    RelativeLayout layoutMain;
    FrameLayout layoutFrame;

    public static TutorialCommonFragment newInstance(TutorialScreenActivity.TutorialScreen pos) {
        TutorialCommonFragment fragment = new TutorialCommonFragment();
        Bundle args = new Bundle();
        args.putSerializable(ARG_POS, pos);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            position = (TutorialScreenActivity.TutorialScreen) getArguments().getSerializable(ARG_POS);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_tutorial_common, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView(view);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    /*init view*/
    private void initView(View view) {
        imageCenter = (ImageView) view.findViewById(R.id.imageCenter);
        layoutMain = (RelativeLayout) view.findViewById(R.id.layoutMain);
        layoutFrame = (FrameLayout) view.findViewById(R.id.layoutFrame);

        setUpLayout();
        setUpData();
    }

    /*setting up layout*/
    private void setUpLayout() {
        // Top padding is 8% of the device height, with the multiplication done first to keep
        // precision in integer math. For example, a height of 1920 gives 1920 * 8 / 100 = 153,
        // where dividing first would give 19 * 8 = 152.
        layoutMain.setPadding(0, ConstantMethod.getDeviceHeight(getActivity()) * 8 / 100, 0, 0);
    }

    /*seting up data*/
    private void setUpData() {
        // Only the first page also changes the frame background; any value not listed leaves the
        // layout's default images in place.
        switch (position) {
            case TUTORIAL1:
                layoutFrame.setBackgroundResource(R.drawable.bg_tutorial_start);
                imageCenter.setImageResource(R.drawable.bg_tutorial1_center);
                break;
            case TUTORIAL2:
                imageCenter.setImageResource(R.drawable.bg_tutorial2_center);
                break;
            case TUTORIAL3:
                imageCenter.setImageResource(R.drawable.bg_tutorial3_center);
                break;
            case TUTORIAL4:
                imageCenter.setImageResource(R.drawable.bg_tutorial4_center);
                break;
        }

    }


}
