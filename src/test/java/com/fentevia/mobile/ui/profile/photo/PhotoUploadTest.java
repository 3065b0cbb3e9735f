/*
 * Robolectric tests drive MainActivity from my profile to the photo upload screen against the test
 * server that AppRun holds. start points the AWS SDK at that server: it writes the server's
 * regions XML to a temp file, names the file in a system property, reinitialises RegionUtils and
 * swaps in an HTTPS socket factory that trusts the server's certificate. stop undoes each of these
 * before closing the run. onTheUploadScreen is the shared path: it loads the dashboard, reveals
 * the add-photo button, answers the picker intent with a cached file and checks that the upload
 * screen shows.
 */
package com.fentevia.mobile.ui.profile.photo;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.amazonaws.regions.RegionUtils;
import com.fentevia.mobile.AppRun;
import com.fentevia.mobile.CsApp;
import com.fentevia.mobile.R;
import com.fentevia.mobile.ui.MainActivity;
import com.fentevia.mobile.ui.profile.ProfileView;
import com.google.gson.JsonObject;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** A photo picked on my profile goes through the upload worker to S3 and into the album. */
@RunWith(RobolectricTestRunner.class)
public class PhotoUploadTest {
  private static final String REGIONS = "com.amazonaws.regions.RegionUtils.fileOverride";
  private AppRun run;
  /**
   * Holds the JVM-wide default factory so stop can put it back, since the replacement would
   * otherwise outlive this test.
   */
  private javax.net.ssl.SSLSocketFactory sockets;

  @Before public void start() throws Exception {
    AppRun.onADeviceWithNetwork();
    run = new AppRun().member();
    run.logIn();
    // The AWS SDK's regions setting names the stand-in for S3 and Cognito Identity; the SDK's
    // HTTPS connections trust the stand-in's certificate.
    sockets = javax.net.ssl.HttpsURLConnection.getDefaultSSLSocketFactory();
    javax.net.ssl.HttpsURLConnection.setDefaultSSLSocketFactory(run.server.awsSslContext().getSocketFactory());
    File regions = File.createTempFile("regions", ".xml");
    Files.write(regions.toPath(), run.server.awsRegionsXml().getBytes(StandardCharsets.UTF_8));
    System.setProperty(REGIONS, regions.getPath());
    // Runs after the property is set so the SDK reloads its regions from the temp file.
    RegionUtils.init();
  }

  @After public void stop() {
    javax.net.ssl.HttpsURLConnection.setDefaultSSLSocketFactory(sockets);
    System.clearProperty(REGIONS);
    // Clearing the property before init lets later tests load the SDK's regions without this file.
    RegionUtils.init();
    run.close();
  }

  @Test public void aPhotoPickedOnMyProfileLandsInTheProfileAlbum() throws Exception {
    // These bytes are compared byte for byte with the stored S3 object, so any change in the
    // upload shows up.
    byte[] jpeg = {(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xE0, 1, 2, 3, 4, (byte) 0xFF, (byte) 0xD9};
    MainActivity main = onTheUploadScreen(jpeg);
    AppRun.screen(main).findViewById(R.id.action_add).performClick();
    String me = ((CsApp) RuntimeEnvironment.getApplication()).getCsAccount().userId;
    JsonObject user = null;
    // Polls up to 200 times at 50 ms, about 10 seconds, idling the main looper between checks so
    // the upload's callbacks can run; user keeps the last fetched record.
    for (int i = 0; i < 200 && (user = run.server.user(me)).get("avatarUrl") == null; i++) {
      Thread.sleep(50);
      ShadowLooper.idleMainLooper();
    }
    Map<String, byte[]> objects = run.server.s3Objects();
    // Exactly one object means the photo went up in a single upload.
    assertEquals(1, objects.size());
    String key = objects.keySet().iterator().next();
    assertTrue(key, key.startsWith("fentevia-local-uploads/u/" + me + "/"));
    assertArrayEquals(jpeg, objects.get(key));
    // The app posts the S3 key to the profile album; the stand-in makes that photo the avatar.
    String s3Key = key.substring("fentevia-local-uploads/".length());
    assertEquals(run.server.url() + "photos/" + java.net.URLEncoder.encode(s3Key, StandardCharsets.UTF_8),
        String.valueOf(user.get("avatarUrl").getAsString()));
  }

  /** Picks the photo on my profile; returns the activity showing the upload screen. */
  private MainActivity onTheUploadScreen(byte[] jpeg) throws Exception {
    MainActivity main = Robolectric.buildActivity(MainActivity.class,
        MainActivity.createMyProfileIntent(RuntimeEnvironment.getApplication())).setup().get();
    AppRun.idle();
    ProfileView profile = (ProfileView) AppRun.screen(main);
    profile.presenter.dashboardManager.loadDashboard(true, true, false).subscribe();
    AppRun.idle();
    // Scrolls the list to position 1 so the add-photo button there is laid out before it is looked
    // up.
    profile.binding.list.scrollToPosition(1);
    AppRun.idle();
    profile.findViewById(R.id.add_photo_button).performClick();
    // The picker's own intent is passed back to receiveResult so the result matches that request.
    ShadowActivity.IntentForResult picker = shadowOf(main).getNextStartedActivityForResult();
    assertEquals(Intent.ACTION_GET_CONTENT, picker.intent.getAction());
    File photo = new File(main.getCacheDir(), "picked.jpg");
    Files.write(photo.toPath(), jpeg);
    // A file URI in the cache directory takes the place of content picked from the gallery.
    shadowOf(main).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
    AppRun.idle();
    assertEquals("PhotoUploadView", AppRun.screen(main).getClass().getSimpleName());
    return main;
  }

  /** Back on the upload screen asks before leaving; confirmed, it goes back to my profile. */
  @Test public void backOnTheUploadScreenAsksThenLeaves() throws Exception {
    MainActivity main = onTheUploadScreen(new byte[] {(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xD9});
    main.onBackPressed();
    AppRun.idle();
    android.app.Dialog dialog = ShadowDialog.getLatestDialog();
    // Requires both an AppCompat AlertDialog and that it is still showing, so a dialog that was
    // dismissed fails the test.
    assertTrue("no confirmation shown", dialog instanceof androidx.appcompat.app.AlertDialog && dialog.isShowing());
    ((androidx.appcompat.app.AlertDialog) dialog).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
    AppRun.idle();
    assertEquals("ProfileView", AppRun.screen(main).getClass().getSimpleName());
  }

  /** The album row opens the album picker, whose rows show each album's name as their title. */
  @Test public void theAlbumPickerTitlesEachAlbumWithItsName() throws Exception {
    MainActivity main = onTheUploadScreen(new byte[] {(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xD9});
    AppRun.screen(main).findViewById(R.id.album_row).performClick();
    AppRun.idle();
    android.view.View picker = ShadowDialog.getLatestDialog().getWindow().getDecorView();
    // Waits up to 30 rounds because the albums arrive from the server after the picker opens.
    AppRun.await(picker, "the albums", 30, () -> AppRun.describe(picker).contains("Profile photos"));
    String shown = AppRun.describe(picker);
    // The describe output marks a view's title as #title with the quoted text.
    assertTrue(shown, shown.contains("#title \"Profile photos\""));
  }
}
