/*
 * Routes FragmentPwdLogin's TokenAction through a runtime check of the two storage permissions in
 * PERMISSION_TOKENACTION, using request code 9. TokenActionWithCheck runs TokenAction at once when
 * both are granted, otherwise shows the fragment's rationale or requests them. The fragment
 * forwards the system result to onRequestPermissionsResult, which chooses TokenAction,
 * onIMEIDenyed or onNeverAskIMEIPermission.
 */
package com.minezo.frame;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

import android.content.Context;
import android.support.annotation.NonNull;

import java.lang.ref.WeakReference;

final class FragmentPwdLoginPermissionsDispatcher {

  /**
   * Must match the literal 9 used in proceed, or results from the rationale path would be ignored.
   */
  private static final int REQUEST_TOKENACTION = 9;

  static final String[] PERMISSION_TOKENACTION = new String[] {"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE"};

  private FragmentPwdLoginPermissionsDispatcher() {
  }

  static void TokenActionWithCheck(@NonNull FragmentPwdLogin target) {
    if (PermissionUtils.hasSelfPermissions((Context) target.getActivity(), PERMISSION_TOKENACTION)) {
      target.TokenAction();
    } else {
      if (PermissionUtils.shouldShowRequestPermissionRationale(target.getActivity(), PERMISSION_TOKENACTION)) {
        target.showRationaleForIMEI(new TokenActionPermissionRequest(target));
      } else {
        target.requestPermissions(PERMISSION_TOKENACTION, REQUEST_TOKENACTION);
      }
    }
  }

  static void onRequestPermissionsResult(@NonNull FragmentPwdLogin target, int requestCode, @NonNull int[] grantResults) {
    switch (requestCode) {
      case REQUEST_TOKENACTION:
        // Below target SDK 23 the current permission state is checked directly instead of relying
        // on grantResults.
        if (PermissionUtils.getTargetSdkVersion(target.getActivity())<23&&!PermissionUtils.hasSelfPermissions((Context) target.getActivity(),PERMISSION_TOKENACTION)){
          target.onIMEIDenyed();
          return;
        }
        if (PermissionUtils.verifyPermissions(grantResults)) {
          target.TokenAction();
        } else {
          // No rationale after a denial means the user chose not to be asked again.
          if (!PermissionUtils.shouldShowRequestPermissionRationale(target.getActivity(), PERMISSION_TOKENACTION)) {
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

  /**
   * Holds the fragment weakly so a pending rationale dialog does not keep it alive; once it is
   * collected, cancel and proceed do nothing.
   */
  private static final class TokenActionPermissionRequest implements PermissionRequest {
    private final WeakReference<FragmentPwdLogin> weakTarget;

    private TokenActionPermissionRequest(@NonNull FragmentPwdLogin fragmentPwdLogin) {
      this.weakTarget = new WeakReference<>(fragmentPwdLogin);
    }

    @Override
    public void cancel() {
      FragmentPwdLogin fragmentPwdLogin = this.weakTarget.get();
      if (fragmentPwdLogin != null) {
        fragmentPwdLogin.onIMEIDenyed();
      }
    }

    @Override
    public void proceed() {
      FragmentPwdLogin fragmentPwdLogin = this.weakTarget.get();
      if (fragmentPwdLogin != null) {
        fragmentPwdLogin.requestPermissions(PERMISSION_TOKENACTION, 9);
      }
    }
  }
}
