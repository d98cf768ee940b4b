package security

import android.content.Context
import android.util.Base64
import app.config.AppConfig
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

/**
 * Encrypts the stored preferences and cached responses (AES/CBC, Base64 text). This is the
 * encryptor role (kind 10) of app.encoders.ClientHandler, an R8 merge of unrelated library classes
 * that does not build; the same bytes serve as key and IV. A value that can't be handled is
 * returned unchanged.
 */
class Encryptor(context: Context) {

    private val keyBytes: ByteArray by lazy { AppConfig.cipherIv.toByteArray(AppConfig.defaultCharset) }

    fun decrypt(text: String): String = try {
        String(cipher(Cipher.DECRYPT_MODE).doFinal(Base64.decode(text, Base64.DEFAULT)), AppConfig.defaultCharset)
    } catch (e: Exception) {
        e.printStackTrace()
        text
    }

    fun encrypt(text: String): String = try {
        Base64.encodeToString(cipher(Cipher.ENCRYPT_MODE).doFinal(text.toByteArray(AppConfig.defaultCharset)), Base64.DEFAULT)
            .replace("\n", "")
    } catch (e: Exception) {
        e.printStackTrace()
        text
    }

    private fun cipher(mode: Int): Cipher = Cipher.getInstance(AppConfig.cipherTransformation).apply {
        init(mode, SecretKeySpec(keyBytes, AppConfig.cipherAlgorithm), IvParameterSpec(keyBytes))
    }

    companion object {
        /** Shared by the preferences store and the response cache. */
        var instance: Encryptor? = null
    }
}
