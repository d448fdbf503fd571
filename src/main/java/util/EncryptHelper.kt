package util

import java.util.Base64

/**
 * The request cipher of the V2 server: the parameter JSON goes out as the Base64 of its UTF-8
 * bytes in the enData field, which the server decodes the same way.
 */
object EncryptHelper {

    @JvmStatic
    fun encrypt(plain: String): String? = Base64.getEncoder().encodeToString(plain.toByteArray(Charsets.UTF_8))

    /**
     * Throws IllegalArgumentException when the input is not valid Base64.
     */
    @JvmStatic
    fun decrypt(cipher: String): String = String(Base64.getDecoder().decode(cipher), Charsets.UTF_8)
}
