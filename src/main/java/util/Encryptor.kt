package util

/**
 * The request cipher of the V1 server (field encData); the same encoding as EncryptHelper.
 */
class Encryptor private constructor() {

    fun encrypt(plain: String): String? = EncryptHelper.encrypt(plain)

    /**
     * One shared instance; the private constructor keeps callers to it.
     */
    companion object {
        @JvmStatic
        val instance: Encryptor = Encryptor()
    }
}
