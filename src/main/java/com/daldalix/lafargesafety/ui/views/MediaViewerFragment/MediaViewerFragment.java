/*
 * Full-screen dialog that pages through a list of Media in a ViewPager, using a
 * MediaViewerPagerAdapter built from the list and the static callbacks. In normal mode the top
 * tabs act as page indicators and the pager opens at position. In slider mode the bottom tabs are
 * used, and a Timer advances pages every 2.5 seconds through a Handler. When editing is enabled,
 * the remove button deletes the item at CreateReportActivity.mediaCurrentPosition, notifies
 * onMediaRemove, and then either rebuilds the pager or closes the dialog. The callbacks are
 * static, so any instance may see values set by an earlier newInstance call.
 */
package com.daldalix.lafargesafety.ui.views.MediaViewerFragment;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.DialogFragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.daldalix.lafargesafety.R;
import com.daldalix.lafargesafety.repositories.supervisor.Media;
import com.daldalix.lafargesafety.ui.reports.createReport.CreateReportActivity;
import com.daldalix.lafargesafety.ui.reports.createReport.OnMediaRemove;
import com.daldalix.lafargesafety.ui.reports.createReport.OnRemoveMediaAction;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

public class MediaViewerFragment extends DialogFragment {
    /**
     * Must be assigned before the remove button is tapped, because removeMediaClicked calls it
     * without a null check.
     */
    public static OnMediaRemove onMediaRemove;
    private static final String REPORT_MEDIA_URL = "media_url";
    private static final String REPORT_MEDIA_TYPE = "media_type";
    private static final String PROOF_MEDIA_URL = "proof_url";
    private static final String PROOF_MEDIA_TYPE = "proof_type";
    private static final String MEDIA_ARRAY = "media_array";
    private static final String IS_SLIDER = "is_slider";
    private static final String POSITION = "position";
    private static final String IS_MEDIA_EDITABLE = "is_media_editable";

    @BindView(R.id.tabs)
    TabLayout tabLayout;
    @BindView(R.id.tabs_bottom)
    TabLayout bottomTabLayout;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    private String mReportMediaUrl;
    private int mReportMediaType;
    private String mProofMediaUrl;
    private int mProofMediaType;
    /**
     * Each newInstance overload sets only some of these. The others keep whatever an earlier call
     * stored.
     */
    private static OnRemoveMediaAction onRemoveMediaAction;
    private static OnSliderItemClicked onSliderItemClicked;
    private static ViewPager.OnPageChangeListener pageChangeListener;
    private ArrayList<Media> mediaArrayList;

    @BindView(R.id.remove_media)
    LinearLayout removeMediaView;
    MediaViewerPagerAdapter pagerAdapter;
    /**
     * Starting page for the pager and the first point of slider auto-advance. It is also written
     * to the saved state.
     */
    public int position;
    boolean isMediaEditable;
    private boolean isSlider = false;
    public MediaViewerFragment() {
        // Required empty public constructor
    }


    /**
     * position and isMediaEditable are plain fields, not arguments. A fragment recreated by the
     * system restores them from its saved instance state.
     */
    public static MediaViewerFragment newInstance(ArrayList<Media> mediaArrayList, OnRemoveMediaAction onRemoveMedia, ViewPager.OnPageChangeListener listener, int position, boolean b) {
        // The page listener is attached in setup only when b, the editable flag, is true.
        onRemoveMediaAction = onRemoveMedia;
        pageChangeListener = listener;
        MediaViewerFragment fragment = new MediaViewerFragment();
        fragment.position = position;
        fragment.isMediaEditable = b;
        Bundle args = new Bundle();
        args.putParcelableArrayList(MEDIA_ARRAY, mediaArrayList);
        fragment.setArguments(args);
        return fragment;
    }

    public static MediaViewerFragment newInstance(ArrayList<Media> mediaArrayList, int position, boolean b) {
        MediaViewerFragment fragment = new MediaViewerFragment();
        fragment.position = position;
        fragment.isMediaEditable = b;
        Bundle args = new Bundle();
        args.putParcelableArrayList(MEDIA_ARRAY, mediaArrayList);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * isSlider travels in the arguments, while position and the editable flag are plain fields.
     */
    public static MediaViewerFragment newInstance(ArrayList<Media> mediaArrayList, int position, OnSliderItemClicked sliderItemClicked, boolean b, boolean isSlider) {
        MediaViewerFragment fragment = new MediaViewerFragment();
        fragment.position = position;
        fragment.isMediaEditable = b;
        onSliderItemClicked = sliderItemClicked;
        Bundle args = new Bundle();
        args.putParcelableArrayList(MEDIA_ARRAY, mediaArrayList);
        args.putBoolean(IS_SLIDER, isSlider);
        fragment.setArguments(args);
        return fragment;
    }

    public static MediaViewerFragment newInstance(String reportMediaUrl, int reportMediaType, String proofMediaUrl, int proofMediaType) {
        MediaViewerFragment fragment = new MediaViewerFragment();
        Bundle args = new Bundle();
        args.putString(REPORT_MEDIA_URL, reportMediaUrl);
        args.putInt(REPORT_MEDIA_TYPE, reportMediaType);
        args.putString(PROOF_MEDIA_URL, proofMediaUrl);
        args.putInt(PROOF_MEDIA_TYPE, proofMediaType);
        fragment.setArguments(args);
        return fragment;
    }

    public static MediaViewerFragment getInstance() {
        MediaViewerFragment fragment = new MediaViewerFragment();
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Saved values take precedence over the fields. The field's current value serves as the
        // default when a key is missing.
        if (savedInstanceState != null) {
            position = savedInstanceState.getInt(POSITION, position);
            isMediaEditable = savedInstanceState.getBoolean(IS_MEDIA_EDITABLE, isMediaEditable);
        }
        if (getArguments() != null) {
            mediaArrayList = getArguments().getParcelableArrayList(MEDIA_ARRAY);
            isSlider = getArguments().getBoolean(IS_SLIDER);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_media_viewer, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // getDialog is null when the fragment is not shown as a dialog. Otherwise the window is
        // made transparent and full screen, and a touch outside dismisses it.
        if (getDialog() != null) {
            if (getDialog().getWindow() != null) {
                getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            }
            getDialog().setCancelable(true);
            getDialog().setCanceledOnTouchOutside(true);
        }
        if (!isMediaEditable)
            removeMediaView.setVisibility(View.GONE);
        setup();
    }

    private void setup() {
        // A new adapter is built on every call, so after a removal the pager reflects the shorter
        // list.
        pagerAdapter = new MediaViewerPagerAdapter(getChildFragmentManager(), getContext(), mediaArrayList, 1, this, onRemoveMediaAction, onSliderItemClicked, isSlider);
        viewPager.setAdapter(pagerAdapter);
        if(isMediaEditable) {
            // The listener is removed before being added, so repeated setup calls after removals
            // never register it twice.
            viewPager.removeOnPageChangeListener(pageChangeListener);
            viewPager.addOnPageChangeListener(pageChangeListener);
        }
        if(!isSlider){
            tabLayout.setVisibility(View.VISIBLE);
            tabLayout.setupWithViewPager(viewPager);
            // The selector icons replace the tab titles. The null check skips any index for which
            // setupWithViewPager made no tab.
            for (Media m : mediaArrayList) {
                if (tabLayout.getTabAt(mediaArrayList.indexOf(m)) != null)
                    tabLayout.getTabAt(mediaArrayList.indexOf(m)).setIcon(R.drawable.indicator_tab_selector_bg);
            }

            tabLayout.invalidate();
            viewPager.setCurrentItem(position);
        }
        else{

            bottomTabLayout.setVisibility(View.VISIBLE);
            bottomTabLayout.setupWithViewPager(viewPager);
            for (Media m : mediaArrayList) {
                if (bottomTabLayout.getTabAt(mediaArrayList.indexOf(m)) != null)
                    bottomTabLayout.getTabAt(mediaArrayList.indexOf(m)).setIcon(R.drawable.indicator_tab_selector_bg);
            }
            bottomTabLayout.invalidate();
            viewPager.setCurrentItem(position);
            final Handler handler = new Handler();
            final Runnable Update = new Runnable() {
                public void run() {
                    // currentPage is shown, then incremented. With 3 items the pages go 0, 1, 2,
                    // then reset to 0. The first tick shows the page after position.
                    if (currentPage >= mediaArrayList.size()) {
                        currentPage = 0;
                    }
                    viewPager.setCurrentItem(currentPage++, true);
                }
            };

            // Any earlier timer is cancelled first. Otherwise a rerun of setup would leave two
            // timers advancing pages.
            if (swipeTimer != null)
                swipeTimer.cancel();
            // Auto-advance starts at the page after position. For example, with 3 items and
            // position 1, the ticks show 2, then 0, then 1.
            currentPage = position + 1;
            swipeTimer = new Timer();
            // TimerTask runs on the timer's own thread. Posting Update through the Handler moves
            // the page change onto the thread that created the Handler. The first tick comes 2500
            // ms after scheduling, then every 2500 ms.
            swipeTimer.schedule(new TimerTask() {
                @Override
                public void run() {
                    handler.post(Update);
                }
            }, 2500, 2500);

        }
    }
    /**
     * Index of the page the next tick will show. Update wraps it to 0 once it reaches the list
     * size.
     */
    int currentPage=0;
    private Timer swipeTimer;


    @OnClick(R.id.remove_media)
    public void removeMediaClicked() {
        // The index comes from a static field on CreateReportActivity and must be valid for this
        // list, or remove throws.
        mediaArrayList.remove(CreateReportActivity.mediaCurrentPosition);
        onMediaRemove.onMediaRemoveClick();
        // An empty list closes the screen through the host activity's back handling. Otherwise
        // setup rebuilds the adapter and tabs.
        if (mediaArrayList.size() == 0) {
            if(getActivity() != null)
            getActivity().onBackPressed();
        } else
            setup();
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // The live page is saved so the recreated dialog reopens on it. It falls back to position
        // when the view is already gone.
        outState.putInt(POSITION, viewPager != null ? viewPager.getCurrentItem() : position);
        outState.putBoolean(IS_MEDIA_EDITABLE, isMediaEditable);
    }

    @Override
    public void onDestroyView() {
        // The timer is cancelled before the view goes away, so no queued tick drives a destroyed
        // pager.
        if (swipeTimer != null)
            swipeTimer.cancel();
        super.onDestroyView();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }
}
