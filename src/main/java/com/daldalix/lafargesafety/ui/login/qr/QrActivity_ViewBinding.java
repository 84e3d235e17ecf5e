/*
 * Binds and clears QrActivity's two view fields. The one-argument constructor looks the views up
 * under the window's decor view, and the other under a given root. Each lookup fails if the id is
 * missing or the view has the wrong type; unbind nulls both fields and may run only once.
 */
package com.daldalix.lafargesafety.ui.login.qr;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.CoordinatorLayout;
import android.view.SurfaceView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daldalix.lafargesafety.R;

public class QrActivity_ViewBinding implements Unbinder {
  private QrActivity target;

  @UiThread
  public QrActivity_ViewBinding(QrActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QrActivity_ViewBinding(QrActivity target, View source) {
    this.target = target;

    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", CoordinatorLayout.class);
    target.surfaceView = Utils.findRequiredViewAsType(source, R.id.camera_preview, "field 'surfaceView'", SurfaceView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QrActivity target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.content = null;
    target.surfaceView = null;
  }
}
