/*
 * Shows the motivational image ids in a two-column grid under a banner ad, and opens
 * MixedImagePreview when one is tapped. onCreateView inflates the layout, starts the ad and finds
 * the RecyclerView. onViewCreated runs after it and fills the grid from a 50-slot copy of the ids.
 * That copy is kept in imageSet so the click listener can send it on. The ad's pause, resume and
 * destroy follow the fragment's lifecycle.
 */
package com.melbevio.profile.pictures.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.melbevio.profile.pictures.R;
import com.melbevio.profile.pictures.adapter.ImageRecyclerAdapter;
import com.melbevio.profile.pictures.activity.MixedImagePreview;
import com.melbevio.profile.pictures.interfaces.ImageResources;
import com.melbevio.profile.pictures.interfaces.OnItemClickListener;

public class MotivationalFragment extends Fragment {
  private int selectedResource;
  private int[] imageSet;
  private RecyclerView recyclerView;
  private AdView adView;

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // With a null root, the layout_ attributes on the layout's root element are not applied
    // against the container.
    final View rootView = inflater.inflate(R.layout.common_fragment, null);
    adView = rootView.findViewById(R.id.adView);
    AdRequest adRequest = new AdRequest.Builder().build();
    adView.loadAd(adRequest);
    initRecyclerView(rootView);
    return rootView;
  }

  private void initRecyclerView(View view) {
    recyclerView = view.findViewById(R.id.card_recycler_view);
    recyclerView.setHasFixedSize(true);
    // onViewCreated runs after this and replaces this linear manager with the grid.
    RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getActivity().getApplicationContext());
    recyclerView.setLayoutManager(mLayoutManager);
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    RecyclerView.LayoutManager mLayoutManager = new GridLayoutManager(getActivity(), 2);
    recyclerView.setLayoutManager(mLayoutManager);
    imageSet = loadImageSet();
    ImageRecyclerAdapter mAdapter = new ImageRecyclerAdapter(getActivity(),
        imageSet, new OnItemClickListener() {
      @Override
      public void onClick(Object object) {
        // The adapter must hand back a boxed int; any other type fails this cast.
        selectedResource = (int) object;
        Intent mixedPreview = new Intent(getContext(), MixedImagePreview.class);
        mixedPreview.putExtra("resource", selectedResource);
        // The preview gets the same 50-slot array the grid shows, so it can move between the other
        // images.
        mixedPreview.putExtra("imageSet", imageSet);
        startActivity(mixedPreview);
      }
    });
    recyclerView.setAdapter(mAdapter);
  }

  private int[] loadImageSet() {
    // Ids are copied by index from the front, so the source must hold at most 50; slots past its
    // length keep Java's default 0.
    int[] imageResources = new int[50];
    for (int i = 0; i < ImageResources.motivationalImages.length; i++) {
      imageResources[i] = ImageResources.motivationalImages[i];
    }
    return imageResources;
  }

  @Override
  public void onPause() {
    // adView is assigned only in onCreateView, so it is still null if the view was never created.
    if (null != adView) {
      adView.pause();
    }
    super.onPause();
  }

  @Override
  public void onResume() {
    super.onResume();
    if (null != adView) {
      adView.resume();
    }
  }

  @Override
  public void onDestroy() {
    if (null != adView) {
      adView.destroy();
    }
    super.onDestroy();
  }
}
