package placeholder

/**
 * A view shown in an ad slot before its ad arrives.
 */
interface AdPlaceholder
