package com.minezo.frame;

/**
 * Empty class with no members or behaviour.
 */
class FragmentMerchantPermissionsDispatcher$1 {
}
