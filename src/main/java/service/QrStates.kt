package service

/** The first values of QrViewModel's QR-code and scan-status states. */
object QrCodeInitial

/**
 * Like QrCodeInitial, a marker without data, equal only to itself.
 */
object ScanStatusInitial
