package com.minezo.frame;

import permissions.dispatcher.PermissionRequest;

import java.lang.ref.WeakReference;

/**
 * Held by the rationale prompt. The weak reference keeps a pending prompt from holding the
 * fragment alive.
 */
final class FragmentMerchantPermissionsDispatcher$TakePhotoPermissionRequest implements PermissionRequest {
    private final WeakReference<FragmentMerchant> weakTarget;

    FragmentMerchantPermissionsDispatcher$TakePhotoPermissionRequest(FragmentMerchant target) {
        this.weakTarget = new WeakReference<>(target);
    }

    @Override
    public void proceed() {
        // If the fragment has been collected, both proceed and cancel do nothing.
        FragmentMerchant target = this.weakTarget.get();
        if (target != null) {
            target.requestPermissions(FragmentMerchantPermissionsDispatcher.PERMISSION_TAKEPHOTO, 6);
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
