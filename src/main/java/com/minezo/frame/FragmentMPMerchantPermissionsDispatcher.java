/*
 * Runs withdrawClick on a FragmentMPMerchant only when the write-external-storage permission is
 * held; otherwise it asks for that permission and finishes the click when the grant result comes
 * back. withdrawClickWithCheck and onRequestPermissionsResult share request code 8, so the
 * fragment's permission results must be passed here for the deferred click to run. Other request
 * codes are ignored.
 */
package com.minezo.frame;

import permissions.dispatcher.PermissionUtils;

import android.content.Context;

final class FragmentMPMerchantPermissionsDispatcher {

    private static final int REQUEST_WITHDRAWCLICK = 8;
    private static final String[] PERMISSION_WITHDRAWCLICK = new String[] {"android.permission.WRITE_EXTERNAL_STORAGE"};

    private FragmentMPMerchantPermissionsDispatcher() {
    }

    static void withdrawClickWithCheck(FragmentMPMerchant target) {
        if (PermissionUtils.hasSelfPermissions((Context) target.getActivity(), PERMISSION_WITHDRAWCLICK)) {
            target.withdrawClick();
        } else  {
            target.requestPermissions(PERMISSION_WITHDRAWCLICK, REQUEST_WITHDRAWCLICK);
        }
    }

    static void onRequestPermissionsResult(FragmentMPMerchant target, int requestCode, int[] grantResults) {
        switch (requestCode) {
            case REQUEST_WITHDRAWCLICK:
                // With a target SDK of 23 or above, the grant array decides alone. Below that, the
                // permission must also be held when checked directly. In both cases
                // verifyPermissions must accept grantResults before withdrawClick runs.
                if ((PermissionUtils.getTargetSdkVersion(target.getActivity()) >= 23 || PermissionUtils.hasSelfPermissions((Context) target.getActivity(), PERMISSION_WITHDRAWCLICK))
                        && PermissionUtils.verifyPermissions(grantResults)) {
                    target.withdrawClick();
                }
                break;

            default:
                break;
        }
    }
}
