/*
 * View binding for the loading row. inflate creates the layout unattached, adds it to the parent
 * if asked, and bind wraps the root, which is cast to ProgressBar without a check, so any other
 * root type throws ClassCastException.
 */
package com.weltaro.minecraft_mod.MermaidMod.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.weltaro.minecraft_mod.MermaidMod.R;

/**
 * Binds the item_loading_view layout, a lone ProgressBar with no child views.
 */
public final class ItemLoadingViewBinding implements ViewBinding {
  @NonNull
  private final ProgressBar rootView;

  private ItemLoadingViewBinding(@NonNull ProgressBar rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ProgressBar getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLoadingViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLoadingViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that bind gets the ProgressBar rather than the parent.
    View root = inflater.inflate(R.layout.item_loading_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLoadingViewBinding bind(@NonNull View rootView) {
    // Checked explicitly because Java callers can pass null despite the annotation.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemLoadingViewBinding((ProgressBar) rootView);
  }
}
