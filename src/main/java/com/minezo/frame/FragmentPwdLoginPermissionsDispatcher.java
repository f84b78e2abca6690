package com.minezo.frame;

import a.a.b;

import android.content.Context;
import android.support.annotation.NonNull;

/**
 * Routes the token action through a permission check on the storage permissions listed below.
 */
final class FragmentPwdLoginPermissionsDispatcher {

  /**
   * Must equal the literal 9 in TokenActionPermissionRequest.proceed(), or the result is not
   * routed back here.
   */
  private static final int REQUEST_TOKENACTION = 9;

  static final String[] PERMISSION_TOKENACTION = new String[] {"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE"};

  private FragmentPwdLoginPermissionsDispatcher() {
  }

  /**
   * Runs TokenAction at once when the first check passes. Otherwise it shows a rationale or
   * requests the permissions under code 9.
   */
  static void TokenActionWithCheck(@NonNull FragmentPwdLogin target) {
    if (b.a((Context) target.getActivity(), PERMISSION_TOKENACTION)) {
      target.TokenAction();
    } else {
      if (b.a(target.getActivity(), PERMISSION_TOKENACTION)) {
        target.showRationaleForIMEI(new FragmentPwdLoginPermissionsDispatcher$TokenActionPermissionRequest(target));
      } else {
        target.requestPermissions(PERMISSION_TOKENACTION, REQUEST_TOKENACTION);
      }
    }
  }

  /**
   * Only code 9 is handled. Every branch ends in TokenAction, either directly or through a denial
   * handler that calls it.
   */
  static void onRequestPermissionsResult(@NonNull FragmentPwdLogin target, int requestCode, @NonNull int[] grantResults) {
    switch (requestCode) {
      case REQUEST_TOKENACTION:
        if (b.a(target.getActivity())<23&&!b.a((Context) target.getActivity(),PERMISSION_TOKENACTION)){
          target.onIMEIDenyed();
          return;
        }
        if (b.a(grantResults)) {
          target.TokenAction();
        } else {
          if (!b.a(target.getActivity(), PERMISSION_TOKENACTION)) {
            target.onNeverAskIMEIPermission();
          } else {
            target.onIMEIDenyed();
          }
        }
        break;
      default:
        break;
    }
  }
}
