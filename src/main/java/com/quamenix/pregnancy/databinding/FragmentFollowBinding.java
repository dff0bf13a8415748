/*
 * Gives typed access to the fragment_follow layout's views through the data binding library: a
 * RecyclerView, the noItemTxt TextView, a progress bar and a SwipeRefreshLayout. Every inflate and
 * bind entry point resolves to a ViewDataBinding call that carries R.layout.fragment_follow. The
 * shorter overloads add DataBindingUtil's default component and delegate to the deprecated forms
 * that take one explicitly.
 */
package com.quamenix.pregnancy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.quamenix.pregnancy.R;

public abstract class FragmentFollowBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView followRcv;

  @NonNull
  public final TextView noItemTxt;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  /**
   * Only assigns the views passed in; the binding component, root view and local field count are
   * handled by the ViewDataBinding constructor.
   */
  protected FragmentFollowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView followRcv, TextView noItemTxt, ProgressBar progressBar,
      SwipeRefreshLayout swipeRefresh) {
    super(_bindingComponent, _root, _localFieldCount);
    this.followRcv = followRcv;
    this.noItemTxt = noItemTxt;
    this.progressBar = progressBar;
    this.swipeRefresh = swipeRefresh;
  }

  @NonNull
  public static FragmentFollowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component held by DataBindingUtil, which is null unless one was set, so
    // callers never have to supply a component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFollowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentFollowBinding>inflateInternal(inflater, R.layout.fragment_follow, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentFollowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFollowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent the view is inflated detached, and the caller must add getRoot() to a
    // container itself.
    return ViewDataBinding.<FragmentFollowBinding>inflateInternal(inflater, R.layout.fragment_follow, null, false, component);
  }

  public static FragmentFollowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentFollowBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the base-type result of ViewDataBinding.bind back to this class for the
    // fragment_follow layout.
    return (FragmentFollowBinding)bind(component, view, R.layout.fragment_follow);
  }
}
