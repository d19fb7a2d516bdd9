/*
 * Passes one SystemObject to a TasksListFragment through its argument Bundle under the key
 * "system". injectArguments, called by the fragment, writes it into the fragment's system field.
 */
package com.belderex.technicalsupervision.ui.fragments.tasks_list;

import android.os.Bundle;

import com.belderex.technicalsupervision.data.SystemObject;

public final class TasksListFragmentBuilder {
  private final Bundle mArguments = new Bundle();

  public TasksListFragmentBuilder(SystemObject system) {
    mArguments.putSerializable("system", system);
  }

  public static TasksListFragment newTasksListFragment(SystemObject system) {
    return new TasksListFragmentBuilder(system).build();
  }

  public Bundle buildBundle() {
    return new Bundle(mArguments);
  }

  /**
   * Throws IllegalStateException if the fragment has no arguments or no "system" key. A null
   * stored under the key passes and is assigned as null.
   */
  public static final void injectArguments(TasksListFragment fragment) {
    Bundle args = fragment.getArguments();
    if (args == null) {
      throw new IllegalStateException("No arguments set. Have you set up this Fragment with the corresponding FragmentArgs Builder? ");
    }
    if (!args.containsKey("system")) {
      throw new IllegalStateException("required argument system is not set");
    }
    @SuppressWarnings("CheckResult")
    SystemObject system = (com.belderex.technicalsupervision.data.SystemObject) args.getSerializable("system");
    fragment.system = system;
  }

  public TasksListFragment build() {
    TasksListFragment fragment = new TasksListFragment();
    fragment.setArguments(mArguments);
    return fragment;
  }
}
