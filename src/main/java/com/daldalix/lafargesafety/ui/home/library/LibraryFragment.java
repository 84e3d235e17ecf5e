/*
 * Shows a library screen that lists PDF files and folders in a recycler view, acting as the view
 * for LibraryPresenter. Once its presenter is supplied, it attaches itself, may prompt for network
 * permission and requests the files. The presenter then drives the loading state, and delivered
 * files go to the adapter. Tapping a file opens its URL through an ACTION_VIEW intent, tapping a
 * folder navigates to that folder's contents, and the retry view reruns the whole load.
 */
package com.daldalix.lafargesafety.ui.home.library;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.daldalix.lafargesafety.R;
import com.daldalix.lafargesafety.presenters.BasePresenter;
import com.daldalix.lafargesafety.presenters.PresenterFactory;
import com.daldalix.lafargesafety.repositories.pdfFile.PdfFile;
import com.daldalix.lafargesafety.ui.BaseFragment;
import com.daldalix.lafargesafety.ui.home.library.adapter.LibraryAdapter;
import com.daldalix.lafargesafety.ui.home.library.adapter.OnLibraryItemClicked;
import com.daldalix.lafargesafety.utils.Utils;

import java.util.ArrayList;

public class LibraryFragment extends BaseFragment implements LibraryPresenter.LibraryView, OnLibraryItemClicked {

    @BindView(R.id.parent_view)
    CoordinatorLayout parentView;

    @BindView(R.id.library_rv)
    RecyclerView libraryRv;

    @BindView(R.id.progress_bar)
    ProgressBar progressBar;

    @BindView(R.id.no_data_view)
    RelativeLayout noDataView;

    private RecyclerView.LayoutManager mLayoutManager;
    private LibraryPresenter mPresenter;
    private LibraryAdapter mAdapter;

    public static LibraryFragment getInstance() {
        return new LibraryFragment();
    }

    @Override
    public PresenterFactory.PresenterType getPresenterType() {
        return PresenterFactory.PresenterType.Library;
    }

    /**
     * The cast assumes the presenter matches the Library type returned by getPresenterType;
     * onRetry calls this method again to repeat the whole load.
     */
    @Override
    public void onPresenterAvailable(BasePresenter presenter) {
        mPresenter = (LibraryPresenter) presenter;
        mPresenter.setView(this);
        // The permission check runs only when the activity has a view with id parent_view, which
        // is passed to the permission handler; the PDF request below runs either way.
        if (getActivity() != null && getActivity().findViewById(R.id.parent_view) != null)
            if (!Utils.checkIfNetworkAllowedToUse(getContext(), mLocalSettings)) {
                Utils.handleNetworkPermissions(getActivity().findViewById(R.id.parent_view), mLocalSettings, getActivity());
            }
        mPresenter.getPdfFiles();
        // The no-data view is hidden each time a load is requested.
        noDataView.setVisibility(View.GONE);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_library, container, false);
        ButterKnife.bind(this, view);

        setup();

        return view;
    }

    private void setup() {
        // The adapter starts with no data; files arrive later through setLibraryContents.
        mAdapter = new LibraryAdapter(getContext(), null, this);
        mLayoutManager = new LinearLayoutManager(getContext());
        libraryRv.setAdapter(mAdapter);
        libraryRv.setLayoutManager(mLayoutManager);
    }

    @Override
    public void showLoading() {
        // The getActivity and isAdded checks skip the view changes while the fragment is not
        // attached, so calls made then change nothing.
        if (getActivity() != null && isAdded()) {
            libraryRv.setVisibility(View.GONE);
            progressBar.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showNoInternet() {

    }

    @Override
    public void hideLoading() {
        if (getActivity() != null && isAdded()) {
            libraryRv.setVisibility(View.VISIBLE);
            progressBar.setVisibility(View.GONE);
        }
    }

    @Override
    public void setLibraryContents(ArrayList<PdfFile> files) {
        mAdapter.setData(files);
    }

    @Override
    public void onClickFile(String imageUrl) {
        // The string is parsed as a URI and handed to any app that can view it; startActivity
        // throws ActivityNotFoundException if no app can.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(imageUrl));
        startActivity(intent);
    }

    @Override
    public void onClickFolder(PdfFile pdfFile) {
        mNavigator.navigateToFolderContents(pdfFile);
    }

    @OnClick(R.id.retry_view)
    public void onRetry() {
        if (mPresenter != null)
            onPresenterAvailable(mPresenter);

    }
}
