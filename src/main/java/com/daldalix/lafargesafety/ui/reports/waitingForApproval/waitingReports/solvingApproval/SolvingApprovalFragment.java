/*
 * Shows the waiting reports that need solving approval, which are passed in through fragment
 * arguments wrapped with Parceler under the key "waiting". onCreateView binds the views, unwraps
 * the list, and either shows the placeholder or builds the recycler through initRV. Rows use
 * WaitingReportsRecyclerAdapter, whose click callback delivers a report id to onClick, which
 * forwards it to the static navigator on BaseFragment.
 */
package com.daldalix.lafargesafety.ui.reports.waitingForApproval.waitingReports.solvingApproval;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.daldalix.lafargesafety.R;
import com.daldalix.lafargesafety.repositories.supervisor.WaitingReport;
import com.daldalix.lafargesafety.ui.BaseFragment;
import com.daldalix.lafargesafety.ui.reports.waitingForApproval.waitingReports.WaitingReportsRecyclerAdapter;
import com.daldalix.lafargesafety.ui.supervisorLafargeModule.dashboard.OnReportItemClicked;

import java.util.ArrayList;

import org.parceler.Parcels;

public class SolvingApprovalFragment extends Fragment implements OnReportItemClicked {

  @BindView(R.id.waiting_for_approval_rv)
  RecyclerView waitingForApprovalRv;

  @BindView(R.id.no_reports_placeholder_view)
  RelativeLayout noReportsView;

  @BindView(R.id.parent)
  RelativeLayout parentView;

  private WaitingReportsRecyclerAdapter rvAdapter;
  private RecyclerView.LayoutManager layoutManager;
  private ArrayList<WaitingReport> waitingReports = new ArrayList<>();

  private boolean isInternetConnectionExist;

  public static SolvingApprovalFragment newInstance(ArrayList<WaitingReport> array) {
    SolvingApprovalFragment fragment = new SolvingApprovalFragment();
    Bundle bundle = new Bundle();
    bundle.putParcelable("waiting", Parcels.wrap(array));
    fragment.setArguments(bundle);
    return fragment;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
  }

  /**
   * Must run after ButterKnife.bind and after waitingReports is read from arguments. It uses the
   * bound RecyclerView and passes that same list to the adapter by reference.
   */
  private void initRV() {
    rvAdapter = new WaitingReportsRecyclerAdapter(waitingReports, getActivity(), this);
    layoutManager = new LinearLayoutManager(getActivity());
    waitingForApprovalRv.setAdapter(rvAdapter);
    waitingForApprovalRv.setLayoutManager(layoutManager);
    // With nested scrolling off, the list does not scroll by itself inside a scrolling parent.
    waitingForApprovalRv.setNestedScrollingEnabled(false);
  }

  @Override
  public View onCreateView(LayoutInflater inflater,
                           ViewGroup container,
                           Bundle savedInstanceState) {

    View root = inflater.inflate(R.layout.fragment_solving_approval, container, false);
    ButterKnife.bind(this, root);

    if (getArguments() != null) {
      waitingReports = Parcels.unwrap(getArguments().getParcelable("waiting"));
    }

    // A null list goes to initRV, where the adapter reports zero items. Only a non-null empty list
    // shows the placeholder, and here the parent view stays visible.
    if (waitingReports != null && waitingReports.isEmpty()) {
      noReportsView.setVisibility(View.VISIBLE);
    } else {
      initRV();
    }

    return root;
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
    // The int is the report id sent by WaitingReportsRecyclerAdapter's click listener.
    BaseFragment.mNavigator.navigateToWaitingReportDetails(position);
  }
}
