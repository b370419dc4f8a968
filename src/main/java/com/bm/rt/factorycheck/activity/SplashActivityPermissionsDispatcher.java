/*
 * Routes SplashActivity's runtime request for READ_PHONE_STATE and WRITE_EXTERNAL_STORAGE.
 * checkPermissionsWithPermissionCheck calls checkPermissions at once if both are already held, and
 * otherwise asks for them with request code 0. onRequestPermissionsResult calls checkPermissions
 * only when that request's results are all granted and ignores any other request code.
 */
package com.bm.rt.factorycheck.activity;

import android.Manifest;
import android.support.v4.app.ActivityCompat;

import permissions.dispatcher.PermissionUtils;

final class SplashActivityPermissionsDispatcher {

    private static final int REQUEST_CHECKPERMISSIONS = 0;

    private static final String[] PERMISSION_CHECKPERMISSIONS = new String[] {Manifest.permission.READ_PHONE_STATE,Manifest.permission.WRITE_EXTERNAL_STORAGE};

    private SplashActivityPermissionsDispatcher() {
    }

    static void checkPermissionsWithPermissionCheck(SplashActivity target) {
      if (PermissionUtils.hasSelfPermissions(target, PERMISSION_CHECKPERMISSIONS)) {
        target.checkPermissions();
      } else {
        ActivityCompat.requestPermissions(target, PERMISSION_CHECKPERMISSIONS, REQUEST_CHECKPERMISSIONS);
      }
    }

    static void onRequestPermissionsResult(SplashActivity target, int requestCode, int[] grantResults) {
      switch (requestCode) {
        case REQUEST_CHECKPERMISSIONS:
          if (PermissionUtils.verifyPermissions(grantResults)) {
            target.checkPermissions();
          }
          break;
        default:
          break;
      }
    }
}
