/*
 * View binding for a post's list row. inflate creates the layout, adds it to the parent if asked,
 * and passes its root to bind, which looks up the button, image and title by id and throws on the
 * first one missing. The root is cast to LinearLayout, so the layout's root must be one.
 */
package com.weltaro.minecraft_mod.MermaidMod.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltaro.minecraft_mod.MermaidMod.R;

/**
 * Binds the item_list_views layout: a post's image, title and favourite badge.
 */
public final class ItemListViewsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnFavorit;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView txtTitle;

  private ItemListViewsBinding(@NonNull LinearLayout rootView, @NonNull Button btnFavorit,
      @NonNull ImageView imageView, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.btnFavorit = btnFavorit;
    this.imageView = imageView;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemListViewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemListViewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that bind gets the layout root, not the parent.
    View root = inflater.inflate(R.layout.item_list_views, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemListViewsBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first records its id, so a missing view breaks out of this block with id naming
    // it.
    missingId: {
      id = R.id.btnFavorit;
      Button btnFavorit = ViewBindings.findChildViewById(rootView, id);
      if (btnFavorit == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // Reached only when all three views were found.
      return new ItemListViewsBinding((LinearLayout) rootView, btnFavorit, imageView, txtTitle);
    }
    // Example: a layout without txtTitle gives a message ending with the resource name of
    // R.id.txtTitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
