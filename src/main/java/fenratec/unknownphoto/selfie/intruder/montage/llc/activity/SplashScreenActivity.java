package fenratec.unknownphoto.selfie.intruder.montage.llc.activity;

import android.Manifest;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.util.Log;

import b.c.b.a.a.d;
import b.c.b.a.a.h;

import fenratec.unknownphoto.selfie.intruder.montage.llc.R;

/**
 * Launch screen that seeds default settings on first run, asks for camera and storage permissions,
 * shows an interstitial when one is loaded, then opens the main activity.
 */
public class SplashScreenActivity extends Montage_CommonActivity {
            public SharedPreferences prefs;
            public CountDownTimer countdownTimer;
            public h interstitialAd;
            @Override
            public void onCreate(Bundle savedInstanceState) {
                    super.onCreate(savedInstanceState);
                    setContentView(R.layout.activity_splash_screen);
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                            getWindow().setStatusBarColor(getResources().getColor(R.color.colorPrimary));
                        }
                    // "ShowIntruder" holds the feature settings, while the default preferences
                    // hold only the first-run marker, so the two files are kept apart.
                    prefs = getSharedPreferences("ShowIntruder", MODE_PRIVATE);
                    SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(SplashScreenActivity.this.getApplicationContext());

                    // Defaults are written once. The marker is committed after the settings, so if
                    // the process dies between the two commits the defaults are written again on
                    // the next launch.
                    if (!pref.getBoolean("firstTime", false)) {
                            SharedPreferences.Editor editor = prefs.edit();
                            editor.putBoolean("isNotificationActivate", true);
                            editor.putBoolean("isSoundAleretActivate", false);
                            editor.putBoolean("isIntrudershowDerectActivate", false);
                            editor.putBoolean("isFail", false);
                            editor.putString("flow", "");
                            editor.putString("lastfile", "");
                            editor.putInt("count", 0);
                            editor.commit();
                            SharedPreferences.Editor e = pref.edit();
                            e.putBoolean("firstTime", true);
                            e.commit();
                        }
                    interstitialAd = new h(this);

                    interstitialAd.a(getString(R.string.google_intestial));
                    interstitialAd.a(new b.c.b.a.a.b_2() {
                                @Override
                                public void d() {
                                        // An ad that loads after the splash has finished is not
                                        // shown, and asks for nothing.
                                        if (isFinishing()) {
                                                return;
                                            }
                                        if (!hasCameraPermission()) {
                                                requestCameraPermission();
                                            } else if (!hasStoragePermission())
                                            {
                                                    requestStoragePermission();
                                                }
                                            else if (interstitialAd.a()) {
                                                    interstitialAd.b();
                                                    // Once the ad is showing, the timeout is cancelled
                                                    // so it can't open the main activity underneath the
                                                    // ad.
                                                    cancelCountdown();
                                                }
                                        }
                                @Override
                                public void a() {
                                        openMainActivity();
                                    }
                                @Override
                                public void a(int errorCode) {

                                        new Handler().postDelayed(new Runnable() {
                                                @Override
                                                public void run() {
                                                        if (isFinishing()) {
                                                                return;
                                                            }
                                                        if (!hasCameraPermission()) {
                                                                requestCameraPermission();
                                                            } else if (hasStoragePermission()) {
                                                                    Log.e("1", "1");
                                                                    cancelCountdown();
                                                                    openMainActivity();
                                                                } else {
                                                                    requestStoragePermission();
                                                                }
                                                        }
                                                }, 3000);

                                    }});

                    d adRequest = new d.a_2()
                            .a();
                    interstitialAd.a(adRequest);
                    // Fallback timeout: after 15000 ms without an ad, the screen moves on anyway.
                    // The tick interval is unused because onTick is empty.
                    countdownTimer = new PermissionCountdown(15000, 1000).start();
                }
            private boolean hasCameraPermission() {
                    return (a.h.e.a_2.a(SplashScreenActivity.this, Manifest.permission.CAMERA)
                            == PackageManager.PERMISSION_GRANTED);
                }
            private boolean hasStoragePermission() {
                    return (a.h.e.a_2.a(SplashScreenActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                            == PackageManager.PERMISSION_GRANTED);
                }
            @Override
            public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                                   int[] grantResults) {
                    switch (requestCode) {
                            // Both permission requests use request code 1. The grant result is
                            // checked only for the single permission just requested, and the
                            // remaining one is then requested in turn. A denial opens the main
                            // activity, since after the countdown no timer is left to move on.
                            case 1: {
                                    if (grantResults.length > 0
                                            && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                                            if (!hasCameraPermission()) {
                                                    requestCameraPermission();
                                                } else if (!hasStoragePermission()) {
                                                    requestStoragePermission();
                                                } else if (interstitialAd.a()) {
                                                    interstitialAd.b();
                                                    cancelCountdown();
                                                } else {
                                                    Log.e("1", "3");
                                                    openMainActivity();
                                                }
                                        } else {
                                            openMainActivity();
                                        }
                                }
                        }
                }
            private void requestCameraPermission() {
                    a.h.d.a_2.a(this, new String[] { Manifest.permission.CAMERA },
                            1);
                }
            private void requestStoragePermission() {
                    a.h.d.a_2.a(this, new String[] { Manifest.permission.WRITE_EXTERNAL_STORAGE },
                            1);
                }
            /**
             * The countdown is cancelled so its onFinish can't open a second main activity after
             * this one is started.
             */
            private void openMainActivity() {
                    startActivity(new Intent(this, Montage_MainActivity.class));
                    cancelCountdown();
                    finish();
                }
            /**
             * Idempotent: nulling the timer makes later calls no-ops, and onStop uses the null
             * check to tell whether the countdown was still running.
             */
            public final void cancelCountdown()
            {
                    if(countdownTimer!=null)
                    {
                            countdownTimer.cancel();
                            countdownTimer = null;
                        }
                }
            @Override
            public void onStop() {
                    super.onStop();
                    // A non-null timer means the screen was left before the flow finished.
                    if(countdownTimer!=null)
                    {
                            cancelCountdown();
                            System.exit(0);
                        }
                }
            public class PermissionCountdown extends CountDownTimer {
                    public PermissionCountdown(long millisInFuture, long countDownInterval) {
                            super(millisInFuture, countDownInterval);
                        }

                    @Override
                    public void onFinish() {
                            if (!hasCameraPermission()) {
                                    requestCameraPermission();
                                    } else if (hasStoragePermission()) {
                                            openMainActivity();
                                        }  else {
                                            requestStoragePermission();
                                        }
                            }

                    @Override
                    public void onTick(long millisUntilFinished) {
                        }
                }
        }
