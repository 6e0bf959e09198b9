/*
 * Robolectric tests for SelectActivity. start() builds the activity and idles the main looper so
 * posted startup work runs before any assertion. The tests cover the buttons and native ad views,
 * the storage permission flow that leads to PickerImageActivity, the rate dialog shown on back,
 * the delayed interstitial load, and the more-apps link.
 */
package com.bralelio.photo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.Button;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.obvotor.free.best.editor.sketch.pencil.sketchphotomaker.R;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SelectActivityTest {
   private static final String STORAGE = "android.permission.WRITE_EXTERNAL_STORAGE";

   private SelectActivity start() {
      ActivityController<SelectActivity> controller = Robolectric.buildActivity(SelectActivity.class).setup();
      // Runs the messages posted during setup so their effects are in place before the test
      // inspects the activity.
      shadowOf(Looper.getMainLooper()).idle();
      return controller.get();
   }

   @Test
   public void opensWithButtonsAndBoundAd() {
      SelectActivity activity = start();
      assertNotNull(activity.pickButton);
      assertNotNull(activity.moreAppsButton);
      assertNotNull(activity.findViewById(R.id.native_ad_call_to_action));
      assertNotNull(activity.findViewById(R.id.ad_choices_container));
   }

   @Test
   public void pickRequestsStorageThenOpensPickerOrToasts() {
      SelectActivity activity = start();
      activity.pickButton.performClick();
      // The request must use code 0, which is why the permission results below are delivered with
      // code 0.
      assertEquals(0, shadowOf(activity).getLastRequestedPermission().requestCode);
      // Drains any start caused by the click, so the later getNextStartedActivity checks see only
      // new starts.
      shadowOf(activity).getNextStartedActivity();

      // A result of -1 is PERMISSION_DENIED: a toast must appear and no activity may start. A
      // result of 0, below, is PERMISSION_GRANTED, which must open the picker.
      activity.onRequestPermissionsResult(0, new String[]{STORAGE}, new int[]{-1});
      assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Sheet is useless"));
      assertEquals(null, shadowOf(activity).getNextStartedActivity());

      activity.onRequestPermissionsResult(0, new String[]{STORAGE}, new int[]{0});
      assertEquals(PickerImageActivity.class.getName(),
            shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
   }

   @Test
   public void pickWithStorageGrantedOpensPicker() {
      SelectActivity activity = start();
      // With storage already granted, the click must go straight to the picker with no request.
      shadowOf(activity).grantPermissions(STORAGE);
      activity.pickButton.performClick();
      assertEquals(PickerImageActivity.class.getName(),
            shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
   }

   @Test
   public void backShowsRateDialogWhoseButtonsRateOrFinish() {
      SelectActivity activity = start();
      activity.onBackPressed();
      Dialog dialog = ShadowDialog.getLatestDialog();
      assertTrue(dialog.isShowing());

      ((Button) dialog.findViewById(R.id.btn_yes)).performClick();
      // The yes button must open the store details page for this app's own package.
      Intent rate = shadowOf(activity).getNextStartedActivity();
      assertEquals(Intent.ACTION_VIEW, rate.getAction());
      assertEquals("market://details?id=" + activity.getPackageName(), rate.getDataString());

      ((Button) dialog.findViewById(R.id.btn_no)).performClick();
      // The no button must finish the activity.
      assertTrue(activity.isFinishing());
   }

   @Test
   public void failedInterstitialLoadIsRetriedTwoSecondsLater() {
      SelectActivity activity = start();
      int[] loads = {0};
      // Swaps in an interstitial whose loadAd only counts calls.
      activity.interstitialAd = new InterstitialAd(activity) {
         @Override
         public void loadAd(AdRequest request) {
            loads[0]++;
         }
      };
      // idle() runs only the messages that are already due, so there is no load yet. Moving the
      // clock on 2 seconds must run exactly one load, and it reaches the swapped-in instance.
      shadowOf(Looper.getMainLooper()).idle();
      assertEquals(0, loads[0]);
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
      assertEquals(1, loads[0]);
   }

   @Test
   public void moreAppsOpensDeveloperPage() {
      SelectActivity activity = start();
      // More apps must open a store search by publisher.
      activity.moreAppsButton.performClick();
      Intent intent = shadowOf(activity).getNextStartedActivity();
      assertEquals(Intent.ACTION_VIEW, intent.getAction());
      assertTrue(intent.getDataString().startsWith("market://search?q=pub:"));
   }
}
