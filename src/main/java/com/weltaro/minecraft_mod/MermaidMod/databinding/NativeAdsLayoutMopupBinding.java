/*
 * Inflates a layout holding a native ad's views and collects its call-to-action button, images and
 * text views into one object with public fields. Both inflate overloads pass their result to bind.
 * bind looks up each child by ID and hands the views to the private constructor, so an instance
 * exists only when every required view was found. The root view also serves as the outer view, so
 * callers reach the same RelativeLayout through getRoot or nativeOuterView.
 */
package com.weltaro.minecraft_mod.MermaidMod.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltaro.minecraft_mod.MermaidMod.R;

/**
 * Holds references to views found once at bind time, so callers avoid repeated lookups; every
 * field is final and set only in the constructor.
 */
public final class NativeAdsLayoutMopupBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button nativeCta;

  @NonNull
  public final ImageView nativeIconImage;

  @NonNull
  public final ImageView nativeMainImage;

  @NonNull
  public final RelativeLayout nativeOuterView;

  @NonNull
  public final ImageView nativePrivacyInformationIconImage;

  @NonNull
  public final TextView nativeSponsoredTextView;

  @NonNull
  public final TextView nativeText;

  @NonNull
  public final TextView nativeTitle;

  private NativeAdsLayoutMopupBinding(@NonNull RelativeLayout rootView, @NonNull Button nativeCta,
      @NonNull ImageView nativeIconImage, @NonNull ImageView nativeMainImage,
      @NonNull RelativeLayout nativeOuterView, @NonNull ImageView nativePrivacyInformationIconImage,
      @NonNull TextView nativeSponsoredTextView, @NonNull TextView nativeText,
      @NonNull TextView nativeTitle) {
    this.rootView = rootView;
    this.nativeCta = nativeCta;
    this.nativeIconImage = nativeIconImage;
    this.nativeMainImage = nativeMainImage;
    this.nativeOuterView = nativeOuterView;
    this.nativePrivacyInformationIconImage = nativePrivacyInformationIconImage;
    this.nativeSponsoredTextView = nativeSponsoredTextView;
    this.nativeText = nativeText;
    this.nativeTitle = nativeTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NativeAdsLayoutMopupBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so no parent layout parameters are applied and the view is
    // returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NativeAdsLayoutMopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false to the inflater and attaches manually afterwards, because inflating with attach
    // set to true would return the parent rather than the new layout root, and bind needs that
    // root.
    View root = inflater.inflate(R.layout.native_ads_layout_mopup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NativeAdsLayoutMopupBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    // In this labeled block, each failed lookup breaks out with id still holding the ID just
    // tried, so the code after the block reports exactly that view; finding them all returns from
    // inside the block.
    missingId: {
      id = R.id.native_cta;
      Button nativeCta = ViewBindings.findChildViewById(rootView, id);
      if (nativeCta == null) {
        break missingId;
      }

      id = R.id.native_icon_image;
      ImageView nativeIconImage = ViewBindings.findChildViewById(rootView, id);
      if (nativeIconImage == null) {
        break missingId;
      }

      id = R.id.native_main_image;
      ImageView nativeMainImage = ViewBindings.findChildViewById(rootView, id);
      if (nativeMainImage == null) {
        break missingId;
      }

      // The outer view is the root itself rather than a child, so no lookup can fail here; the
      // cast throws ClassCastException if the root is not a RelativeLayout.
      RelativeLayout nativeOuterView = (RelativeLayout) rootView;

      id = R.id.native_privacy_information_icon_image;
      ImageView nativePrivacyInformationIconImage = ViewBindings.findChildViewById(rootView, id);
      if (nativePrivacyInformationIconImage == null) {
        break missingId;
      }

      id = R.id.native_sponsored_text_view;
      TextView nativeSponsoredTextView = ViewBindings.findChildViewById(rootView, id);
      if (nativeSponsoredTextView == null) {
        break missingId;
      }

      id = R.id.native_text;
      TextView nativeText = ViewBindings.findChildViewById(rootView, id);
      if (nativeText == null) {
        break missingId;
      }

      id = R.id.native_title;
      TextView nativeTitle = ViewBindings.findChildViewById(rootView, id);
      if (nativeTitle == null) {
        break missingId;
      }

      return new NativeAdsLayoutMopupBinding((RelativeLayout) rootView, nativeCta, nativeIconImage,
          nativeMainImage, nativeOuterView, nativePrivacyInformationIconImage,
          nativeSponsoredTextView, nativeText, nativeTitle);
    }
    // getResourceName turns the numeric ID into its package:type/name form for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
