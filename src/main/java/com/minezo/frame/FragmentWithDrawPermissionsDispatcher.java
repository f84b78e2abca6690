/*
 * Guards the province and city pickers of FragmentWithDraw behind external storage read and write
 * permissions. Each WithCheck method opens its picker at once when both permissions are held;
 * otherwise it asks the fragment to request them under its own request code.
 * onRequestPermissionsResult, forwarded from the fragment, maps that code back to the matching
 * picker.
 */
package com.minezo.frame;

import android.Manifest;

import permissions.dispatcher.PermissionUtils;

final class FragmentWithDrawPermissionsDispatcher {

    /**
     * Codes 10 and 11 are how a permission result is matched to the picker that asked for it.
     */
    private static final int REQUEST_CITYCLICK = 11;

    private static final String[] PERMISSION_CITYCLICK = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    private static final int REQUEST_PROVINCECLICK = 10;

    private static final String[] PERMISSION_PROVINCECLICK = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    private FragmentWithDrawPermissionsDispatcher() {
    }

    static void cityClickWithCheck(FragmentWithDraw target) {
        if (PermissionUtils.hasSelfPermissions(target.getActivity(), PERMISSION_CITYCLICK)) {
            target.cityClick();
        } else {
            target.requestPermissions(PERMISSION_CITYCLICK, REQUEST_CITYCLICK);
        }
    }

    static void provinceClickWithCheck(FragmentWithDraw target) {
        if (PermissionUtils.hasSelfPermissions(target.getActivity(), PERMISSION_PROVINCECLICK)) {
            target.provinceClick();
        } else {
            target.requestPermissions(PERMISSION_PROVINCECLICK, REQUEST_PROVINCECLICK);
        }
    }

    static void onRequestPermissionsResult(FragmentWithDraw target, int requestCode, int[] grantResults) {
        switch (requestCode) {
            case REQUEST_CITYCLICK:
                // The picker opens only when every grant result reports granted, and not when the
                // target SDK is below 23 while the permissions are still missing.
                if (!(PermissionUtils.getTargetSdkVersion(target.getActivity()) < 23 && !PermissionUtils.hasSelfPermissions(target.getActivity(), PERMISSION_CITYCLICK)) && PermissionUtils.verifyPermissions(grantResults)) {
                    target.cityClick();
                }
                break;
            case REQUEST_PROVINCECLICK:
                if (!(PermissionUtils.getTargetSdkVersion(target.getActivity()) < 23 && !PermissionUtils.hasSelfPermissions(target.getActivity(), PERMISSION_PROVINCECLICK)) && PermissionUtils.verifyPermissions(grantResults)) {
                    target.provinceClick();
                }
                break;
            default:
                break;
        }
    }
}
