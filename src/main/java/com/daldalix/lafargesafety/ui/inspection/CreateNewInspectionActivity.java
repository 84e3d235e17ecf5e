/*
 * Hosts a two-step inspection in one container. A form fragment and a questions fragment are both
 * added once, then switched by showing one and hiding the other, never replaced. The static list
 * fragments and the static selectedFragment track which step is visible. The close icon and the
 * back key both return from the second step to the first, and leave the activity only when the
 * first step is showing. When the first step reports its values through onFirstStepDone, the
 * activity shows the questions step, passes the chosen inspection type to any registered
 * FragmentRefreshListener, and stores the values in public static fields.
 */
package com.daldalix.lafargesafety.ui.inspection;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.daldalix.lafargesafety.Injector;
import com.daldalix.lafargesafety.R;
import com.daldalix.lafargesafety.presenters.BasePresenter;
import com.daldalix.lafargesafety.presenters.PresenterFactory;
import com.daldalix.lafargesafety.repositories.inspection.model.DataItem;
import com.daldalix.lafargesafety.ui.BaseActivity;
import com.daldalix.lafargesafety.ui.inspection.house_keeping.HouseKeepingFormFragment;
import com.daldalix.lafargesafety.ui.inspection.house_keeping.HouseKeepingQuestionsFragment;
import com.daldalix.lafargesafety.ui.inspection.house_keeping.OnFirstStepDone;
import com.daldalix.lafargesafety.ui.login.MyContextWrapper;

import java.util.ArrayList;

public class CreateNewInspectionActivity extends BaseActivity implements OnFirstStepDone {
    /**
     * May stay null; onFirstStepDone checks for null before calling it.
     */
    private  FragmentRefreshListener fragmentRefreshListener;
    /**
     * Static, so it outlives this instance. After setup, index 0 holds the form fragment and index
     * 1 the questions fragment; the close, back and step-done handlers all rely on that order.
     */
    public static ArrayList<Fragment> fragments = new ArrayList<>();
    HouseKeepingFormFragment houseKeepingFormFragment;
    HouseKeepingQuestionsFragment houseKeepingQuestionsFragment;
    /**
     * Compared by identity with fragments.get(0) to decide whether back leaves the activity or
     * returns to the form.
     */
    public static Fragment selectedFragment;
    @BindView(R.id.close_iv)
    ImageView close_iv;
    @BindView(R.id.nextBTN)
    Button nextBTN;
    /**
     * In this file these are written only by onFirstStepDone.
     */
    public static String mSelectedDate,mSelectedTime,mSubArea,mInspectorName;
    public static Integer mLocationId;
    public static boolean isViewDismissed;
    public static DataItem mInspectionType;

    @Override
    public PresenterFactory.PresenterType getPresenterType() {
        return PresenterFactory.PresenterType.Inspection;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_create_new_inspection);
        // The static flag is reset on every creation; nothing else in this file changes it.
        isViewDismissed=false;
        ButterKnife.bind(this);

        // Fills fragments before the close listener below can read indexes 0 and 1.
        setup(savedInstanceState);

        close_iv.setOnClickListener(view -> {
            // On the form step the close icon behaves like back and leaves the activity. On the
            // questions step it shows the form again, the same as onBackPressed.
            if (selectedFragment == fragments.get(0)) {
                onBackPressed();
            }
            else {
                getSupportFragmentManager().beginTransaction().show(fragments.get(0)).commit();
                getSupportFragmentManager().beginTransaction().hide(fragments.get(1)).commit();
                selectedFragment = fragments.get(0);
            }
        });


    }

    @Override
    public void onBackPressed() {
        // From the questions step, back only switches visibility. The form fragment was hidden,
        // not removed, so it is shown again as it was.
        if (selectedFragment == fragments.get(0)) {
            super.onBackPressed();
        }
        else {
            getSupportFragmentManager().beginTransaction().show(fragments.get(0)).commit();
            getSupportFragmentManager().beginTransaction().hide(fragments.get(1)).commit();
            selectedFragment = fragments.get(0);
        }
    }

    @Override
    public void onDestroy() {
        // Drops the static references to this instance's fragments so the static selection and
        // list don't hold them after the activity is gone.
        if (selectedFragment == houseKeepingFormFragment || selectedFragment == houseKeepingQuestionsFragment) {
            selectedFragment = null;
        }
        fragments.remove(houseKeepingFormFragment);
        fragments.remove(houseKeepingQuestionsFragment);
        super.onDestroy();
    }

    private void setup(Bundle savedInstanceState) {
        // Starts from an empty static list so indexes 0 and 1 refer to the pair created below.
        fragments.clear();
        // After recreation the fragment manager restores the old fragments under tags "1" and "2".
        // They are removed so only the new pair sits in the container.
        if (savedInstanceState != null) {
            for (String tag : new String[]{"1", "2"}) {
                Fragment restored = getSupportFragmentManager().findFragmentByTag(tag);
                if (restored != null) {
                    getSupportFragmentManager().beginTransaction().remove(restored).commit();
                }
            }
        }
       // The form fragment is given this activity, which implements OnFirstStepDone.
       houseKeepingFormFragment =  HouseKeepingFormFragment.newInstance(this);
       houseKeepingQuestionsFragment = HouseKeepingQuestionsFragment.newInstance();
        fragments.add(houseKeepingFormFragment);
        fragments.add(houseKeepingQuestionsFragment);

        // The tags "1" and "2" are the ones the restore branch above looks up. The questions
        // fragment is then hidden, so the form step is the one shown first.
        getSupportFragmentManager().beginTransaction().add(R.id.inspection_fragment_container, fragments.get(0), "1").commit();
        getSupportFragmentManager().beginTransaction().add(R.id.inspection_fragment_container, fragments.get(1), "2").commit();
        getSupportFragmentManager().beginTransaction().show(fragments.get(0)).commit();
        getSupportFragmentManager().beginTransaction().hide(fragments.get(1)).commit();
        selectedFragment=fragments.get(0);
    }

    //overriding this function for supporting our selected language
    @Override
    protected void attachBaseContext(Context newBase) {
        // This runs before onCreate, so the settings are fetched here, and the stored language is
        // passed to MyContextWrapper.wrap.
        mLocalSettings = Injector.provideLocalSettings(this);
        super.attachBaseContext(MyContextWrapper.wrap(newBase, mLocalSettings.getLang()));
    }

    @Override
    public void onPresenterAvailable(BasePresenter presenter) {

    }

    @Override
    public void updateGps(boolean isGPSEnabled) {

    }

    @Override
    public void update(boolean cameraAccepted) {

    }

    public void goToNextStep() {

    }

    @Override
    public void onFirstStepDone(String selectedDate, String selectedTime, Integer areaID, String selectedSubArea, String inspectorName, DataItem inspectionType) {
        // The listener is called before the static fields are updated, so it learns the new type
        // only through its argument.
        getSupportFragmentManager().beginTransaction().show(fragments.get(1)).commit();
        getSupportFragmentManager().beginTransaction().hide(fragments.get(0)).commit();
        selectedFragment = fragments.get(1);
        if (getFragmentRefreshListener()!=null){
            getFragmentRefreshListener().onRefresh(inspectionType);
        }
        mSelectedDate=selectedDate;
        mSelectedTime=selectedTime;
        mLocationId=areaID;
        mSubArea=selectedSubArea;
        mInspectorName=inspectorName;
        mInspectionType=inspectionType;
    }

    public FragmentRefreshListener getFragmentRefreshListener() {
        return fragmentRefreshListener;
    }

    public void setFragmentRefreshListener(FragmentRefreshListener fragmentRefreshListener) {
        this.fragmentRefreshListener = fragmentRefreshListener;
    }

    /**
     * onRefresh receives the DataItem that was passed to onFirstStepDone.
     */
    public interface FragmentRefreshListener{
        void onRefresh(DataItem s);
    }

}
