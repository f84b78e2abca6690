package com.minezo.frame;

/**
 * Declares no fields or methods.
 */
class FragmentPwdLoginPermissionsDispatcher$1 {
}
