/*
 * Wires FolderContentsActivity's annotated fields to views looked up under a root view. It also
 * gives the back button a debounced listener that calls onClickBack. unbind clears the fields and
 * the listener, and it may run only once.
 */
package com.daldalix.lafargesafety.ui.folderContents;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.daldalix.lafargesafety.R;

public class FolderContentsActivity_ViewBinding implements Unbinder {

    private FolderContentsActivity target;

    private View toolbarBackView;

    @UiThread
    public FolderContentsActivity_ViewBinding(FolderContentsActivity folderContentsActivity) {
        // With no root given, lookups start from the window's decor view, which covers the whole
        // content layout.
        this(folderContentsActivity, folderContentsActivity.getWindow().getDecorView());
    }

    @UiThread
    public FolderContentsActivity_ViewBinding(final FolderContentsActivity target, View source) {
        this.target = target;

        View view;
        // If the id is missing or has another view type, the lookup throws, and the quoted text
        // names the field in the error.
        target.contentsRv = Utils.findRequiredViewAsType(source, R.id.folder_contents_rv, "field 'contentsRv'", RecyclerView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.screenTitleTv = Utils.findRequiredViewAsType(source, R.id.screen_title_tv, "field 'screenTitleTv'", TextView.class);
        target.toolbarBtn = Utils.findRequiredViewAsType(source, R.id.toolbar_btn, "field 'toolbarBtn'", Button.class);
        // The back view is kept so unbind can detach its listener later.
        view = Utils.findRequiredView(source, R.id.toolbar_back, "method 'onClickBack'");
        toolbarBackView = view;
        // The debouncing listener drops rapid repeated taps, so onClickBack is not fired twice in
        // a burst.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickBack();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        FolderContentsActivity target = this.target;
        // target is nulled before the fields are cleared, so a second unbind call fails with this
        // exception.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.contentsRv = null;
        target.toolbar = null;
        target.screenTitleTv = null;
        target.toolbarBtn = null;

        toolbarBackView.setOnClickListener(null);
        toolbarBackView = null;
    }
}
