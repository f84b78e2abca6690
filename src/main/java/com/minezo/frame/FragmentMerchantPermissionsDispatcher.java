/*
 * Routes FragmentMerchant's take-photo and select-photo actions through Android runtime permission
 * checks. takePhotoWithCheck and selectPhotoWithCheck run the action at once when every permission
 * in the matching array is held. Otherwise they ask the fragment to request the permissions under
 * code 6 or 7. The fragment must pass its permission results to onRequestPermissionsResult, which
 * maps the code back to the action or to a denial callback. Only the camera path can first show a
 * rationale; it hands the fragment a TakePhotoPermissionRequest to proceed or cancel.
 */
package com.minezo.frame;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

import android.content.Context;

import java.lang.ref.WeakReference;

final class FragmentMerchantPermissionsDispatcher {

    private static final int REQUEST_SELECTPHOTO = 7;
    static final String[] PERMISSION_TAKEPHOTO = new String[]{"android.permission.CAMERA", "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE"};
    private static final String[] PERMISSION_SELECTPHOTO = new String[]{"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE"};
    private static final int REQUEST_TAKEPHOTO = 6;

    /**
     * Case 6: when the app targets an SDK below 23, it first checks the permissions actually held
     * and reports denial if any is missing. Otherwise, if every result is granted it calls
     * takePhoto. A denial for which no rationale should be shown is treated as "never ask again".
     * Any other denial gets showDeniedForCamera. Case 7 acts only on full grant; a denial returns
     * with no callback. Other codes are ignored.
     */
    static void onRequestPermissionsResult(FragmentMerchant target, int requestCode, int[] grantResults) {
        switch (requestCode) {
            case REQUEST_TAKEPHOTO:
                if (PermissionUtils.getTargetSdkVersion(target.getActivity()) < 23 && !PermissionUtils.hasSelfPermissions((Context) target.getActivity(), PERMISSION_TAKEPHOTO)) {
                    target.showDeniedForCamera();
                } else if (PermissionUtils.verifyPermissions(grantResults)) {
                    target.takePhoto();
                } else if (!PermissionUtils.shouldShowRequestPermissionRationale(target.getActivity(), PERMISSION_TAKEPHOTO)) {
                    target.showNeverAskForCamera();
                } else {
                    target.showDeniedForCamera();
                }
                return;
            case REQUEST_SELECTPHOTO:
                if ((PermissionUtils.getTargetSdkVersion(target.getActivity()) >= 23 || PermissionUtils.hasSelfPermissions((Context) target.getActivity(), PERMISSION_SELECTPHOTO)) && PermissionUtils.verifyPermissions(grantResults)) {
                    target.selectPhoto();
                    return;
                }
                return;
            default:
                return;
        }
    }

    static void selectPhotoWithCheck(FragmentMerchant target) {
        if (PermissionUtils.hasSelfPermissions((Context) target.getActivity(), PERMISSION_SELECTPHOTO)) {
            target.selectPhoto();
        } else {
            // The literal 7 equals REQUEST_SELECTPHOTO, so the result lands in the select-photo
            // case of onRequestPermissionsResult.
            target.requestPermissions(PERMISSION_SELECTPHOTO, 7);
        }
    }

    static void takePhotoWithCheck(FragmentMerchant target) {
        if (PermissionUtils.hasSelfPermissions((Context) target.getActivity(), PERMISSION_TAKEPHOTO)) {
            target.takePhoto();
        } else if (PermissionUtils.shouldShowRequestPermissionRationale(target.getActivity(), PERMISSION_TAKEPHOTO)) {
            target.showRationaleForCamera(new TakePhotoPermissionRequest(target));
        } else {
            target.requestPermissions(PERMISSION_TAKEPHOTO, REQUEST_TAKEPHOTO);
        }
    }

    private FragmentMerchantPermissionsDispatcher() {
    }

    /**
     * Holds the fragment only weakly, so a pending rationale does not keep a discarded fragment
     * alive; if the fragment has been collected, proceed and cancel do nothing.
     */
    private static final class TakePhotoPermissionRequest implements PermissionRequest {
        private final WeakReference<FragmentMerchant> weakTarget;

        private TakePhotoPermissionRequest(FragmentMerchant target) {
            this.weakTarget = new WeakReference<>(target);
        }

        @Override
        public void proceed() {
            FragmentMerchant target = this.weakTarget.get();
            if (target != null) {
                // The literal 6 equals REQUEST_TAKEPHOTO, so the result is handled by the camera
                // case.
                target.requestPermissions(PERMISSION_TAKEPHOTO, 6);
            }
        }

        @Override
        public void cancel() {
            FragmentMerchant target = this.weakTarget.get();
            if (target != null) {
                target.showDeniedForCamera();
            }
        }
    }
}
