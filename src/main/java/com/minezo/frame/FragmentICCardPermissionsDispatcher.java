/*
 * Gates three fragment actions behind the storage permission using PermissionUtils from the
 * PermissionsDispatcher library. The fragment calls the WithCheck methods instead of the actions
 * directly and passes its permission callback to onRequestPermissionsResult, which maps the
 * request code back to the action to run.
 */
package com.minezo.frame;

import permissions.dispatcher.PermissionUtils;

import android.content.Context;

/**
 * Wraps provinceClick, cityClick and initUI. Each runs straight away when the app already holds the
 * storage permission. Otherwise the permission is requested with a code specific to the action,
 * and the action runs later from onRequestPermissionsResult.
 */
final class FragmentICCardPermissionsDispatcher {
    /**
     * The three codes differ so the callback can tell which action to resume.
     */
    private static final int REQUEST_PROVINCECLICK = 3;
    private static final int REQUEST_CITYCLICK = 4;
    private static final int REQUEST_INITUI = 5;
    /**
     * All three actions need the same single permission.
     */
    private static final String[] PERMISSION_PROVINCECLICK = {"android.permission.WRITE_EXTERNAL_STORAGE"};
    private static final String[] PERMISSION_CITYCLICK = {"android.permission.WRITE_EXTERNAL_STORAGE"};
    private static final String[] PERMISSION_INITUI = {"android.permission.WRITE_EXTERNAL_STORAGE"};

    /**
     * Only static methods are used, so there is no instance.
     */
    private FragmentICCardPermissionsDispatcher() {
    }

    static void provinceClickWithCheck(FragmentICCard target) {
        if (PermissionUtils.hasSelfPermissions((Context) target.getActivity(), PERMISSION_PROVINCECLICK)) {
            target.provinceClick();
        } else {
            target.requestPermissions(PERMISSION_PROVINCECLICK, REQUEST_PROVINCECLICK);
        }
    }

    static void cityClickWithCheck(FragmentICCard target) {
        if (PermissionUtils.hasSelfPermissions((Context) target.getActivity(), PERMISSION_CITYCLICK)) {
            target.cityClick();
        } else {
            target.requestPermissions(PERMISSION_CITYCLICK, REQUEST_CITYCLICK);
        }
    }

    static void initUIWithCheck(FragmentICCard target) {
        if (PermissionUtils.hasSelfPermissions((Context) target.getActivity(), PERMISSION_INITUI)) {
            target.initUI();
        } else {
            target.requestPermissions(PERMISSION_INITUI, REQUEST_INITUI);
        }
    }

    /**
     * Runs the action only when verifyPermissions accepts every grant result; for apps targeting
     * an SDK below 23 the permission must also be held. Denials and unknown codes do nothing.
     */
    static void onRequestPermissionsResult(FragmentICCard target, int requestCode, int[] grantResults) {
        switch (requestCode) {
            case REQUEST_PROVINCECLICK:
                if ((PermissionUtils.getTargetSdkVersion(target.getActivity()) < 23 && !PermissionUtils.hasSelfPermissions((Context) target.getActivity(), PERMISSION_PROVINCECLICK))
                        || !PermissionUtils.verifyPermissions(grantResults)) {
                    break;
                }
                target.provinceClick();
                break;
            case REQUEST_CITYCLICK:
                if ((PermissionUtils.getTargetSdkVersion(target.getActivity()) < 23 && !PermissionUtils.hasSelfPermissions((Context) target.getActivity(), PERMISSION_CITYCLICK))
                        || !PermissionUtils.verifyPermissions(grantResults)) {
                    break;
                }
                target.cityClick();
                break;
            case REQUEST_INITUI:
                if ((PermissionUtils.getTargetSdkVersion(target.getActivity()) < 23 && !PermissionUtils.hasSelfPermissions((Context) target.getActivity(), PERMISSION_INITUI))
                        || !PermissionUtils.verifyPermissions(grantResults)) {
                    break;
                }
                target.initUI();
                break;
            default:
                break;
        }
    }
}
