/*
 * Routes the CALL_PHONE permission flow for ContactUsActivity. callPhoneWithCheck places the call
 * at once, shows a rationale that carries a CallPhonePermissionRequest, or asks the system for the
 * permission. onRequestPermissionsResult then turns the answer into callPhone or one of the two
 * denial messages. Request code 0 ties each request to its result.
 */
package com.minezo.baijindai;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

import android.content.Context;
import android.os.Build;
import android.support.v4.app.ActivityCompat;

import java.lang.ref.WeakReference;

final class ContactUsActivityPermissionsDispatcher {

  static final String[] PERMISSION_CALLPHONE = new String[]{"android.permission.CALL_PHONE"};

  private static final int REQUEST_CALLPHONE = 0;

  private ContactUsActivityPermissionsDispatcher() {
  }

  static void callPhoneWithCheck(ContactUsActivity target) {
    // When the app already holds the permission, the call goes ahead directly. Otherwise the
    // rationale check chooses between the rationale dialog and a direct system request.
    if (PermissionUtils.hasSelfPermissions((Context) target, PERMISSION_CALLPHONE)) {
      target.callPhone();
    } else {
      if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_CALLPHONE)) {
        target.showRatio(new CallPhonePermissionRequest(target));
      } else {
        ActivityCompat.requestPermissions(target, PERMISSION_CALLPHONE, REQUEST_CALLPHONE);
      }
    }
  }

  static void onRequestPermissionsResult(ContactUsActivity target, int requestCode, int[] grantResults) {
    switch (requestCode) {
      case REQUEST_CALLPHONE:
        // Below the M level grantResults is not consulted: a failed context check counts as a
        // denial straight away.
        if (PermissionUtils.getTargetSdkVersion(target) < Build.VERSION_CODES.M && !PermissionUtils.hasSelfPermissions((Context) target, PERMISSION_CALLPHONE)) {
          target.onFileDenyed();
          return;
        }
        if (PermissionUtils.verifyPermissions(grantResults)) {
          target.callPhone();
        } else {
          // A denial where the rationale check now fails gets the never-ask message instead of the
          // plain denial.
          if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_CALLPHONE)) {
            target.onNeverAskFilePermission();
          } else {
            target.onFileDenyed();
          }
        }
        break;
      default:
        break;
    }
  }

  private static final class CallPhonePermissionRequest implements PermissionRequest {
    /**
     * Held weakly so a pending rationale dialog does not keep a finished activity alive; both
     * callbacks do nothing once it is gone.
     */
    private final WeakReference<ContactUsActivity> weakTarget;

    private CallPhonePermissionRequest(ContactUsActivity target) {
      this.weakTarget = new WeakReference<ContactUsActivity>(target);
    }

    @Override
    public void cancel() {
      ContactUsActivity target = weakTarget.get();
      if (target == null) return;
      target.onFileDenyed();
    }

    @Override
    public void proceed() {
      ContactUsActivity target = weakTarget.get();
      if (target == null) return;
      ActivityCompat.requestPermissions(target, PERMISSION_CALLPHONE, REQUEST_CALLPHONE);
    }
  }
}
