/*
 * Binds a SwipeRefreshLayout, a content frame and an empty frame to a BaseStatefulDataViewModel,
 * which is set through the abstract setViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import me.dravomex.viewmodel.BaseStatefulDataViewModel;

public abstract class StatefulDataBinding2 extends ViewDataBinding {
  /**
   * SwipeRefreshLayout reports a pull through its OnRefreshListener, and its spinner stays visible
   * until setRefreshing(false) is called.
   */
  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @Bindable
  public BaseStatefulDataViewModel viewModel;

  @NonNull
  public final FrameLayout contentFrame;

  /**
   * contentFrame and emptyFrame are separate containers, so each can be filled, shown or hidden on
   * its own.
   */
  @NonNull
  public final FrameLayout emptyFrame;

  public StatefulDataBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      SwipeRefreshLayout refreshLayout, FrameLayout contentFrame, FrameLayout emptyFrame) {
    super(_bindingComponent, _root, _localFieldCount);
    this.refreshLayout = refreshLayout;
    this.contentFrame = contentFrame;
    this.emptyFrame = emptyFrame;
  }

  public abstract void setViewModel(@Nullable BaseStatefulDataViewModel viewModel);
}
