/*
 * Guards TokenAction behind the two external storage permissions. TokenActionWithCheck runs
 * TokenAction at once when both are held; otherwise it shows the rationale or asks the system. The
 * answer returns through the fragment's onRequestPermissionsResult to onRequestPermissionsResult
 * here, which picks TokenAction, onIMEIDenyed or onNeverAskIMEIPermission.
 * TokenActionPermissionRequest carries the rationale dialog's choice back to the fragment.
 */
package com.minezo.frame;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

import java.lang.ref.WeakReference;

final class FragmentGuideThreePermissionsDispatcher {
  /**
   * Request code matched in onRequestPermissionsResult; any other code is ignored.
   */
  private static final int REQUEST_TOKENACTION = 2;

  static final String[] PERMISSION_TOKENACTION = new String[] {"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE"};

  private FragmentGuideThreePermissionsDispatcher() {
  }

  static void TokenActionWithCheck(FragmentGuideThree target) {
    if (PermissionUtils.hasSelfPermissions(target.getActivity(), PERMISSION_TOKENACTION)) {
      target.TokenAction();
    } else {
      if (PermissionUtils.shouldShowRequestPermissionRationale(target.getActivity(), PERMISSION_TOKENACTION)) {
        target.showRationaleForIMEI(new TokenActionPermissionRequest(target));
      } else {
        target.requestPermissions(PERMISSION_TOKENACTION, REQUEST_TOKENACTION);
      }
    }
  }

  static void onRequestPermissionsResult(FragmentGuideThree target, int requestCode,
      int[] grantResults) {
    switch (requestCode) {
      case REQUEST_TOKENACTION:
        // For apps targeting below API 23 the grant array is not relied on. The permissions are
        // checked directly, and if they are missing the result counts as a denial.
        if (PermissionUtils.getTargetSdkVersion(target.getActivity()) < 23 && !PermissionUtils.hasSelfPermissions(target.getActivity(), PERMISSION_TOKENACTION)) {
            target.onIMEIDenyed();
            break;
        }
        if (PermissionUtils.verifyPermissions(grantResults)) {
          target.TokenAction();
        } else {
          // No rationale after a refusal means the user chose not to be asked again, so this case
          // goes to onNeverAskIMEIPermission.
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

  private static final class TokenActionPermissionRequest implements PermissionRequest {
    /**
     * Held weakly so a pending rationale dialog does not keep a destroyed fragment alive; both
     * methods do nothing once the fragment is gone.
     */
    private final WeakReference<FragmentGuideThree> weakTarget;

    private TokenActionPermissionRequest(FragmentGuideThree target) {
      this.weakTarget = new WeakReference<FragmentGuideThree>(target);
    }

    @Override
    public void proceed() {
      FragmentGuideThree target = weakTarget.get();
      if (target == null) return;
      target.requestPermissions(PERMISSION_TOKENACTION, REQUEST_TOKENACTION);
    }

    @Override
    public void cancel() {
      FragmentGuideThree target = weakTarget.get();
      if (target == null) return;
      target.onIMEIDenyed();
    }
  }
}
