/*
 * Contract an activity must meet to host a SessionBaseFragment. onAttach casts the activity to
 * this type, toasts use getHostActivity, and quit ends with onWindowClosed.
 */
package co.lorsavo.ui;

import android.support.v4.app.FragmentActivity;
import android.view.View;

import co.lorsavo.format.ActivityHelper;
import co.lorsavo.widget.Workspace;

public abstract interface FragmentHost {
  public abstract FragmentActivity getHostActivity();

  public abstract HeaderFragment getHeaderFragment();

  public abstract View getTopView();

  public abstract View getBottomView();

  public abstract Workspace getWorkspace();

  public abstract ActivityHelper getNavigationHelper();

  public abstract void onWindowClosed();
}
