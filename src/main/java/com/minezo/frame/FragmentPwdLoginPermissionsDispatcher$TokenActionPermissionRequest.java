package com.minezo.frame;

import permissions.dispatcher.PermissionRequest;

import android.support.annotation.NonNull;

import java.lang.ref.WeakReference;

/**
 * Pending request passed to the rationale dialog. proceed() asks for the permissions again and
 * cancel() counts as a denial.
 */
final class FragmentPwdLoginPermissionsDispatcher$TokenActionPermissionRequest implements PermissionRequest {
    /**
     * A weak reference, so a pending dialog does not keep the fragment alive. Once it is
     * collected, both methods do nothing.
     */
    private final WeakReference<FragmentPwdLogin> weakTarget;

    FragmentPwdLoginPermissionsDispatcher$TokenActionPermissionRequest(@NonNull FragmentPwdLogin fragmentPwdLogin) {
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
            // 9 must match REQUEST_TOKENACTION in the dispatcher.
            fragmentPwdLogin.requestPermissions(FragmentPwdLoginPermissionsDispatcher.PERMISSION_TOKENACTION, 9);
        }
    }
}
