/*
 * View binding for a layout whose root is the native-ad container itself. inflate creates the view
 * unattached, adds it to the parent if asked, then hands the root to bind, which wraps it; getRoot
 * and lyNativeAds return the same view.
 */
package com.weltaro.minecraft_mod.MermaidMod.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.weltaro.minecraft_mod.MermaidMod.R;

/**
 * Binds the item_ads_view layout, whose root RelativeLayout is the lyNativeAds container.
 */
public final class ItemAdsViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout lyNativeAds;

  private ItemAdsViewBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout lyNativeAds) {
    this.rootView = rootView;
    this.lyNativeAds = lyNativeAds;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAdsViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAdsViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached and adding afterwards makes bind get the layout root rather than the
    // parent that LayoutInflater would return.
    View root = inflater.inflate(R.layout.item_ads_view, parent, false);
    if (attachToParent) {
      // attachToParent set to true needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAdsViewBinding bind(@NonNull View rootView) {
    // Checked explicitly because Java callers can pass null despite the annotation.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No id lookup: the container is the root, so both fields hold one view.
    RelativeLayout lyNativeAds = (RelativeLayout) rootView;

    return new ItemAdsViewBinding((RelativeLayout) rootView, lyNativeAds);
  }
}
