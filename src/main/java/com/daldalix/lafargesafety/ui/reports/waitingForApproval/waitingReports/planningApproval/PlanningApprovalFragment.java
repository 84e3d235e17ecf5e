/*
 * Shows the planned items that are waiting for approval, which are passed in through fragment
 * arguments wrapped with Parceler under the key "waiting_planned". onCreateView binds the views,
 * unwraps the list, and then either attaches a PlannedReportsRecyclerViewAdapter or shows the
 * empty placeholder and hides the parent layout. A row click comes back through onClick and is
 * forwarded to the static navigator on BaseFragment.
 */
package com.daldalix.lafargesafety.ui.reports.waitingForApproval.waitingReports.planningApproval;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.daldalix.lafargesafety.R;
import com.daldalix.lafargesafety.repositories.supervisor.PlannedItem;
import com.daldalix.lafargesafety.ui.BaseFragment;
import com.daldalix.lafargesafety.ui.reports.plannedReports.PlannedReportsRecyclerViewAdapter;
import com.daldalix.lafargesafety.ui.supervisorLafargeModule.dashboard.OnReportItemClicked;

import java.util.ArrayList;

import org.parceler.Parcels;

public class PlanningApprovalFragment extends Fragment implements OnReportItemClicked {

  @BindView(R.id.plannedReportsRecyclerView)
  RecyclerView plannedReportsRecyclerView;

  @BindView(R.id.no_reports_placeholder_view)
  RelativeLayout noReportsView;

  @BindView(R.id.parent)
  LinearLayout parent;

  /**
   * Starts empty and is replaced in onCreateView whenever arguments are present.
   */
  private ArrayList<PlannedItem> plannedWaitingApproval = new ArrayList<>();
  
  private PlannedReportsRecyclerViewAdapter mAdapter;
  
  public static PlanningApprovalFragment newInstance(ArrayList<PlannedItem> array) {
    PlanningApprovalFragment fragment = new PlanningApprovalFragment();
    Bundle bundle = new Bundle();
    // This key must match the one read back in onCreateView, or the list is lost.
    bundle.putParcelable("waiting_planned", Parcels.wrap(array));
    fragment.setArguments(bundle);
    return fragment;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_planning_approval, container, false);
    ButterKnife.bind(this, view);
    
    if (getArguments() != null) {
      // Overwrites the default empty list, so the null check below covers an unwrap that yields
      // null.
      plannedWaitingApproval = Parcels.unwrap(getArguments().getParcelable("waiting_planned"));
    }
    
    // A null list takes the adapter branch, not the placeholder. Only a non-null empty list shows
    // the placeholder and hides the parent.
    if (plannedWaitingApproval == null || !plannedWaitingApproval.isEmpty()) {
      // The method reference sends row clicks back to this fragment's onClick.
      mAdapter = new PlannedReportsRecyclerViewAdapter(getActivity(), plannedWaitingApproval, this::onClick);
      plannedReportsRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
      plannedReportsRecyclerView.setAdapter(mAdapter);
    } else {
      noReportsView.setVisibility(View.VISIBLE);
      parent.setVisibility(View.GONE);
    }
    
    return view;
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
  }

  @Override
  public void onDetach() {
    super.onDetach();
  }

  @Override
  public void onClick(int position) {
    // Whatever int the planned adapter reports is passed unchanged to the shared navigator.
    BaseFragment.mNavigator.navigateToWaitingReportDetails(position);
  }
}
