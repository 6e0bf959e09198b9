/*
 * Start screen that shows a native ad, keeps an interstitial loaded, and leads to
 * PickerImageActivity once the external storage write permission is held. onCreate wires the pick
 * and more-apps buttons, starts the native ad load and creates the interstitial.
 * NativeAdLoadListener calls populateNativeAd when the ad arrives, and InterstitialAdListener
 * reloads the interstitial after failures. Permission results under request code 0 open the picker
 * on a grant.
 */
package com.bralelio.photo;

import android.annotation.TargetApi;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.facebook.ads.AdIconView;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.obvotor.free.best.editor.sketch.pencil.sketchphotomaker.R;

import java.util.ArrayList;
import java.util.List;

public class SelectActivity extends AppCompatActivity {
  private Bitmap bitmap;
  InterstitialAd interstitialAd;
  ImageButton moreAppsButton;
  NativeAd nativeAd;
  private LinearLayout adView;
  ImageButton pickButton;
  private NativeAdLayout adContainer;

  /**
   * Inflates the native ad layout into its container, puts the ad options view first in the
   * choices container, and fills in the advertiser name, body, social context, call to action and
   * sponsored label. Only the title and the call-to-action button are registered as clickable.
   * unregisterView runs first so that an earlier registration of the same ad does not stay
   * attached to old views.
   */
  void populateNativeAd(NativeAd ad) {
    ad.unregisterView();
    this.adContainer = this.findViewById(R.id.native_ad_container);
    LayoutInflater inflater = LayoutInflater.from(this);
    this.adView = (LinearLayout)inflater.inflate(R.layout.native_ad_layout, this.adContainer, false);
    this.adContainer.addView(this.adView);
    LinearLayout adChoicesContainer = this.findViewById(R.id.ad_choices_container);
    AdOptionsView adOptionsView = new AdOptionsView(this, ad, this.adContainer);
    adChoicesContainer.removeAllViews();
    adChoicesContainer.addView(adOptionsView, 0);
    AdIconView iconView = this.adView.findViewById(R.id.native_ad_icon);
    TextView titleView = this.adView.findViewById(R.id.native_ad_title);
    MediaView mediaView = this.adView.findViewById(R.id.native_ad_media);
    TextView socialContextView = this.adView.findViewById(R.id.native_ad_social_context);
    TextView bodyView = this.adView.findViewById(R.id.native_ad_body);
    TextView sponsoredLabel = this.adView.findViewById(R.id.native_ad_sponsored_label);
    Button callToActionButton = this.adView.findViewById(R.id.native_ad_call_to_action);
    titleView.setText(ad.getAdvertiserName());
    bodyView.setText(ad.getAdBodyText());
    socialContextView.setText(ad.getAdSocialContext());
    int visibility;
    if(ad.hasCallToAction()) {
      visibility = View.VISIBLE;
    } else {
      // INVISIBLE keeps the button's space in the layout.
      visibility = View.INVISIBLE;
    }

    callToActionButton.setVisibility(visibility);
    callToActionButton.setText(ad.getAdCallToAction());
    sponsoredLabel.setText(ad.getSponsoredTranslation());
    List<View> clickableViews = new ArrayList<>();
    clickableViews.add(titleView);
    clickableViews.add(callToActionButton);
    ad.registerViewForInteraction(this.adView, mediaView, iconView, clickableViews);
  }

  private void showRateDialog() {
    Dialog dialog = new Dialog(this);
    dialog.setContentView(R.layout.dialoge);
    dialog.setTitle("Rate This Appliation");
    dialog.findViewById(R.id.btn_yes).setOnClickListener(new RateClickListener(this));
    dialog.findViewById(R.id.btn_no).setOnClickListener(new ExitClickListener(this));
    dialog.show();
  }

  // True when the storage permission still has to be requested.
  final boolean needsStoragePermission() {
    // Below API 16 this returns false, so the picker opens without asking.
    return Build.VERSION.SDK_INT >= 16 && a.b.c.a.a_2.a(this, "android.permission.WRITE_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED;
  }

  /**
   * Replaces the held native ad before loading, so NativeAdLoadListener's identity check accepts
   * only this newest ad.
   */
  private void loadNativeAd() {
    this.nativeAd = new NativeAd(this, "YOUR_PLACEMENT_ID");
    NativeAdLoadListener adListener = new NativeAdLoadListener(this);
    this.nativeAd.setAdListener(adListener);
    this.nativeAd.loadAd();
  }

  /**
   * Sends a new default request, so interstitialAd must already exist; onCreate creates it before
   * the first call.
   */
  final void loadInterstitialAd() {
    AdRequest adRequest = (new AdRequest.Builder()).build();
    this.interstitialAd.loadAd(adRequest);
  }

  /**
   * Requests the write permission under code 0, which both activities' onRequestPermissionsResult
   * handle.
   */
  @TargetApi(16)
  final void requestStoragePermission() {
    if(ActivityCompat.shouldShowRequestPermissionRationale(this, "android.permission.WRITE_EXTERNAL_STORAGE")) {
      ActivityCompat.requestPermissions(this, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, 0);
    } else {
      ActivityCompat.requestPermissions(this, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, 0);
    }
  }

  /**
   * super is never called, so back does not close the screen by itself. The interstitial is shown
   * or a new load is started, depending on its a() result, and the rating dialog opens every time;
   * its no button finishes the activity.
   */
  @Override
  public void onBackPressed() {
    if(this.interstitialAd.a()) {
      this.interstitialAd.show();
    } else {
      this.loadInterstitialAd();
    }

    this.showRateDialog();
  }

  /**
   * The ad SDK is initialised before the native ad load. The interstitial gets its unit ID before
   * loadInterstitialAd uses it, and its listener is attached right after that first request.
   */
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    this.setContentView(R.layout.activity_select);
    AudienceNetworkAds.initialize(this);
    this.loadNativeAd();
    this.moreAppsButton = this.findViewById(R.id.moreapps);
    this.bitmap = null;
    this.pickButton = this.findViewById(R.id.PickFromGallery);
    PickButtonClickListener pickListener = new PickButtonClickListener(this);
    this.pickButton.setOnClickListener(pickListener);
    MoreAppsClickListener moreAppsListener = new MoreAppsClickListener(this);
    this.moreAppsButton.setOnClickListener(moreAppsListener);
    this.interstitialAd = new InterstitialAd(this);
    this.interstitialAd.setAdUnitId("YOUR_AD_UNIT_ID");
    this.loadInterstitialAd();
    InterstitialAdListener adListener = new InterstitialAdListener(this);
    this.interstitialAd.setAdListener(adListener);
  }

  /**
   * A single granted result for code 0 opens the picker. Any other outcome, including an empty
   * array, only shows a toast.
   */
  @Override
  @TargetApi(23)
  public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    if(requestCode == 0) {
      if(grantResults.length == 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
        Intent pickerIntent = new Intent(this, PickerImageActivity.class);
        this.startActivity(pickerIntent);
      } else {
        Toast.makeText(this, "Sheet is useless without access to external storage :/", Toast.LENGTH_SHORT).show();
      }
    } else {
      super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
  }
}
