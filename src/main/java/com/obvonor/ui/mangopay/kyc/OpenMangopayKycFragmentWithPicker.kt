/*
 * Passed as the KYC screen's openWithPicker argument, with None used when it is absent.
 */
package com.obvonor.ui.mangopay.kyc

enum class OpenMangopayKycFragmentWithPicker {
  File,
  Camera,
  None
}
