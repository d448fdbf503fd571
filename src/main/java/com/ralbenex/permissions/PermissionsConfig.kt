package com.ralbenex.permissions

/** Global switch of PermissionResultDispatcher. */
class PermissionsConfig {
    companion object {
        /**
         * When true, "never ask again" is judged from the missing rationale alone; when false
         * (default), only if the request was made without a rationale shown before it.
         */
        @JvmStatic
        var isIgnoreShowBefore = false

        /**
         * Returns the same value as isIgnoreShowBefore, for callers that use a function.
         */
        fun ignoreShowBefore(): Boolean = isIgnoreShowBefore
    }
}
