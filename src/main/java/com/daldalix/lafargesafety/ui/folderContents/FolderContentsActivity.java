/*
 * Shows the children of one folder entry as a three-column grid. The folder arrives wrapped in the
 * intent from buildIntent and is read back in setup. That setup feeds the folder's content list to
 * FilesGridAdapter and registers this activity as the click listener. File taps open the item's
 * URL with a view intent, and folder taps go to Navigator. attachBaseContext runs before onCreate,
 * so the preferred language wraps the context before any layout is inflated.
 */
package com.daldalix.lafargesafety.ui.folderContents;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.daldalix.lafargesafety.Injector;
import com.daldalix.lafargesafety.R;
import com.daldalix.lafargesafety.repositories.pdfFile.PdfFile;
import com.daldalix.lafargesafety.ui.folderContents.adapter.FilesGridAdapter;
import com.daldalix.lafargesafety.ui.home.library.adapter.OnLibraryItemClicked;
import com.daldalix.lafargesafety.ui.login.MyContextWrapper;
import com.daldalix.lafargesafety.utils.LocalSettings;
import com.daldalix.lafargesafety.utils.Navigator;

import org.parceler.Parcels;

public class FolderContentsActivity extends AppCompatActivity implements OnLibraryItemClicked {

    /**
     * Same key is written by buildIntent and read in setup, so both must stay in step.
     */
    private static final String KEY_FOLDER_CONTENT = "folder_content";

    @BindView(R.id.folder_contents_rv)
    RecyclerView contentsRv;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.screen_title_tv)
    TextView screenTitleTv;

    @BindView(R.id.toolbar_btn)
    Button toolbarBtn;

    private RecyclerView.LayoutManager mLayoutManager;
    private FilesGridAdapter mAdapter;

    private LocalSettings mLocalSettings;
    private Navigator mNavigator;

    private PdfFile mFolder;

    /**
     * Parceler wraps the entry so it can travel as an intent extra; its content list becomes the
     * grid items.
     */
    public static Intent buildIntent(Context context, PdfFile folderContents) {
        Intent intent = new Intent(context, FolderContentsActivity.class);
        intent.putExtra(KEY_FOLDER_CONTENT, Parcels.wrap(folderContents));
        return intent;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_folder_contents);
        // Binding must happen before setup, which uses the bound RecyclerView and toolbar views.
        ButterKnife.bind(this);
        setup();
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // The framework calls this before onCreate, so the language-wrapped context is in place
        // when setContentView loads resources.
        mLocalSettings = Injector.provideLocalSettings(this);
        super.attachBaseContext(MyContextWrapper.wrap(newBase, mLocalSettings.getPrefLang()));
    }

    private void setup() {
        Intent intent = getIntent();
        // The lines below dereference mFolder, so this screen expects to be started with an intent
        // made by buildIntent.
        if (intent.hasExtra(KEY_FOLDER_CONTENT)) {
            mFolder = Parcels.unwrap(intent.getParcelableExtra(KEY_FOLDER_CONTENT));
        }
        mNavigator = new Navigator();
        mNavigator.setContext(this);
        // The adapter gets the folder's list itself, and this activity receives its file and
        // folder taps.
        mAdapter = new FilesGridAdapter(this, mFolder.getContent(), this);
        // Three cells per row.
        mLayoutManager = new GridLayoutManager(this, 3);
        contentsRv.setAdapter(mAdapter);
        contentsRv.setLayoutManager(mLayoutManager);
        setupToolbar();
    }

    private void setupToolbar() {
        setSupportActionBar(toolbar);
        screenTitleTv.setText(mFolder.getName());
        // The toolbar button has no role on this screen, so it is removed from layout.
        toolbarBtn.setVisibility(View.GONE);
    }

    @OnClick(R.id.toolbar_back)
    public void onClickBack() {
        onBackPressed();
    }

    @Override
    public void onClickFile(String url) {
        // The URL string is handed to the system, which picks an app able to view it.
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    @Override
    public void onClickFolder(PdfFile pdfFile) {
        // Navigator was given this activity as its context in setup, so navigation starts from
        // here.
        mNavigator.navigateToFolderContents(pdfFile);
    }
}
