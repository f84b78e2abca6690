/*
 * Gates PreActivity.TokenAction behind the external-storage read and write permissions. It runs at
 * once when both are held; otherwise a request with code 1 is issued. The answer comes back
 * through PreActivity.onRequestPermissionsResult and decides whether it runs.
 */
package com.minezo.baijindai;

import permissions.dispatcher.PermissionUtils;

import android.content.Context;
import android.os.Build;
import android.support.v4.app.ActivityCompat;

final class PreActivityPermissionsDispatcher {
    
	private static final int REQUEST_TOKENACTION = 1;
	private static final String[] PERMISSION_TOKENACTION = new String[] {"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE"};
	
	private PreActivityPermissionsDispatcher() {
    }

    static void TokenActionWithCheck(PreActivity target) {
        if (PermissionUtils.hasSelfPermissions((Context) target, PERMISSION_TOKENACTION)) {
            target.TokenAction();
        } else {
            ActivityCompat.requestPermissions(target, PERMISSION_TOKENACTION, REQUEST_TOKENACTION);
        }
    }
    
    
    static void onRequestPermissionsResult(PreActivity target, int requestCode, int[] grantResults) {
        switch (requestCode) {
          
        case REQUEST_TOKENACTION:
            // The grant results are examined only when the target SDK is M or later or the
            // permissions are already held. If verifyPermissions rejects them, nothing runs and no
            // screen is opened.
            if (PermissionUtils.getTargetSdkVersion(target) >= Build.VERSION_CODES.M 
            		|| PermissionUtils.hasSelfPermissions((Context) target, PERMISSION_TOKENACTION)) {
                if (PermissionUtils.verifyPermissions(grantResults)) {
                	target.TokenAction();
                } 
            } 
            break;
        default:
            break;
        }
    }    
}
