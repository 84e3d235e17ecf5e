/*
 * Supplies a ViewPager with two fixed pages built from the lists given at construction. Position 0
 * is a SolvingApprovalFragment made from the waiting reports, and position 1 is a
 * PlanningApprovalFragment made from the planned items. Page titles come from string resources
 * through the stored context, so that context must be able to resolve them. The count of 2 must
 * stay in step with the cases in getItem and getPageTitle.
 */
package com.daldalix.lafargesafety.ui.reports.waitingForApproval.waitingReports;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.daldalix.lafargesafety.R;
import com.daldalix.lafargesafety.repositories.supervisor.PlannedItem;
import com.daldalix.lafargesafety.repositories.supervisor.WaitingReport;
import com.daldalix.lafargesafety.ui.reports.waitingForApproval.waitingReports.planningApproval.PlanningApprovalFragment;
import com.daldalix.lafargesafety.ui.reports.waitingForApproval.waitingReports.solvingApproval.SolvingApprovalFragment;

import java.util.ArrayList;

public class ApprovalPagerAdapter extends FragmentPagerAdapter {
  private Context mContext;
  /**
   * The empty default is replaced in the constructor by the caller's list, which is passed on as
   * is to the fragment factory.
   */
  private ArrayList<WaitingReport> waitingReports = new ArrayList<>();
  private ArrayList<PlannedItem> plannedWaitingApproval = new ArrayList<>();

  public ApprovalPagerAdapter(FragmentManager fm, Context mContext,
      ArrayList<WaitingReport> waitingReports, ArrayList<PlannedItem> plannedWaitingApproval) {
    super(fm);
    this.mContext = mContext;
    this.waitingReports = waitingReports;
    this.plannedWaitingApproval = plannedWaitingApproval;
  }

  /**
   * FragmentPagerAdapter calls this only when the fragment manager holds no fragment for the
   * position yet, so each list is read when its page is first created.
   */
  @Override
  public Fragment getItem(int position) {
    // Positions follow getCount: 0 gives the solving page and 1 the planning page, so position 1
    // builds a PlanningApprovalFragment from plannedWaitingApproval.
    switch (position) {
      case 0:
        return SolvingApprovalFragment.newInstance(waitingReports);

      case 1:
        return PlanningApprovalFragment.newInstance(plannedWaitingApproval);

      default:
        return null;
    }
  }

  /**
   * Tab labels are read from these titles when a TabLayout is set up with the pager.
   */
  @Nullable
  @Override
  public CharSequence getPageTitle(int position) {
    switch (position) {
      case 0:
        return mContext.getString(R.string.solve_waiting_for_approval);
      case 1:
        return mContext.getString(R.string.plan_waiting_for_approval);
      default:
        return null;
    }
  }

  /**
   * Fixes the pager at two pages, matching cases 0 and 1 in getItem and getPageTitle.
   */
  @Override
  public int getCount() {
    return 2;
  }
}
