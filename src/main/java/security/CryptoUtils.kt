/*
 * Collects unrelated helpers in one singleton: RSA and AES string encryption, a permission and
 * app-op check, a Data Matrix ASCII-mode encoding step, reflective system property reads with an
 * alias fallback, a queued log writer and its setup, and a few view helpers. The AES helpers work
 * as a pair. encryptSecret gets a 16-byte IV, encrypts with aesEncrypt and mixes the IV hex into
 * the cipher hex at fixed offsets. decodeSecret splits the two apart again and calls aesDecrypt.
 * logError and logInfo only queue records on LogWriter, whose thread initLogger configures and
 * starts. The AES helpers report most failures as an empty string or array instead of throwing.
 */
package security

import android.app.AppOpsManager
import android.content.Context
import android.content.pm.PackageManager
import android.os.Binder
import android.os.Build
import android.os.Process
import android.text.TextUtils
import android.util.Base64
import android.view.View
import android.view.ViewParent
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnection
import android.widget.TextView
import androidx.appcompat.widget.WithHint
import apis.ServiceApis
import com.bumptech.glide.util.ByteBufferUtil
import callbacks.ResultCallback
import codec.HexUtils
import com.mirovia.turkiye.view.CardNumberTextListener
import com.almedex.ceptesok.view.widget.DefaultTextView
import common.SharedComponent
import compat.AppOpsCompat
import crypto.RandomBytes
import datamatrix.CharEncoder
import datamatrix.EncodingState
import app.addressdetail.WebViewSheet
import logging.LogConfig
import logging.LogRecord
import logging.LogSettings
import logging.LogWriter
import com.bumptech.glide.load.Encoder
import com.bumptech.glide.load.Options
import tasks.ClientRequest
import tasks.RequestContinuation
import textencoding.EncodingRules
import app.actions.BaseActivity
import app.actions.ClickActionLambda
import android.util.Log as LogUtil
import java.io.File
import java.io.IOException
import java.io.UnsupportedEncodingException
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import java.nio.ByteBuffer
import java.security.InvalidAlgorithmParameterException
import java.security.InvalidKeyException
import java.security.KeyFactory
import java.security.NoSuchAlgorithmException
import java.security.spec.PKCS8EncodedKeySpec
import java.security.spec.X509EncodedKeySpec
import java.util.HashMap
import java.util.Locale
import java.util.Objects
import javax.crypto.BadPaddingException
import javax.crypto.Cipher
import javax.crypto.IllegalBlockSizeException
import javax.crypto.NoSuchPaddingException
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec
import kotlin.reflect.KClass

/**
 * Single shared instance that implements several unrelated interfaces, so it can be handed to
 * anything that expects one of them; its mutable fields are shared across the process.
 */
object CryptoUtils : CardNumberTextListener, CharEncoder, RequestContinuation, Encoder<Any>, SharedComponent {
    /**
     * Rebuilds the PKCS#8 private key from the embedded Base64 text on every call and decrypts
     * with PKCS#1 v1.5 padding; any failure, such as an unparsable key or wrong padding,
     * propagates as an exception.
     */
    fun decryptRsa(encrypted: String): String {
        val cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding")
        val privateKeySpec = PKCS8EncodedKeySpec(Base64.decode("RSA_PRIVATE_KEY_PLACEHOLDER".toByteArray(Charsets.UTF_8), 0))
        val privateKey = KeyFactory.getInstance("RSA").generatePrivate(privateKeySpec)
        // Input is Base64 with default flags, and the plain text is read as UTF-8.
        cipher.init(Cipher.DECRYPT_MODE, privateKey)
        return String(cipher.doFinal(Base64.decode(encrypted, 0)), Charsets.UTF_8)
    }

    /**
     * Encrypts with the embedded X.509 public key and returns hex, not the Base64 that decryptRsa
     * accepts; with PKCS#1 v1.5 padding, UTF-8 input longer than the key's modulus size minus 11
     * bytes makes doFinal throw.
     */
    fun encryptRsa(text: String): String {
        val cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding")
        val x509EncodedKeySpec = X509EncodedKeySpec(Base64.decode("MIHNMA0GCSqGSIb3DQEBAQUAA4G7ADCBtwKBsQD2GcU6N7qwWcWD2prE4pIP/J1X4AiF6C96CGPerEPOBjdORaFBfayQfGysCvHd8dcVIZL+16HZJVyXvCfkIOB0K5XtPFPGKZX0LLbu23sfvdPk9KSqk1ZQ2oHnY8pwdGkAMvamr3KALMUDlMKvpclFCpkOb5aaOFcci8njgRJdK+7DSK+RnXN0/xDcPgtDZ1Zs6SmtbqMjpHWmd+tBwgtC1E6C6KU91SM02Sc5T8rfCQIBAw==".toByteArray(Charsets.UTF_8), 0))
        val publicKey = KeyFactory.getInstance("RSA").generatePublic(x509EncodedKeySpec)
        cipher.init(Cipher.ENCRYPT_MODE, publicKey)
        val encrypted = cipher.doFinal(text.toByteArray(Charsets.UTF_8))
        // Each byte is formatted as two lower-case hex digits and the whole string is then
        // upper-cased, so a byte of -1 becomes "ff" and ends as "FF".
        return encrypted.joinToString("") { "%02x".format(it) }.uppercase(Locale.ROOT)
    }

    /**
     * Sets the text from one string resource, then passes a second resource string, two more
     * resource ids and a click action to highlightPart; the action runs ClickActionLambda with the
     * activity, the value 7 and the view.
     */
    fun showMasterpassInfo(view: DefaultTextView, activity: BaseActivity<*>) {
        view.text = view.context.getString(2131886777)
        view.highlightPart(
            view.context.getString(2131886778),
            2131099824,
            2131099691,
            { ClickActionLambda(activity, 7, view).invoke() }
        )
    }

    /**
     * Zero passes and only values below zero throw; name appears only in the message, so a null
     * name prints as "null".
     */
    fun checkNonNegative(value: Int, name: String?) {
        if (value < 0) {
            throw IllegalArgumentException("$name cannot be negative but was: $value")
        }
    }

    /**
     * Returns 0 when granted, -1 when the permission itself is denied or no package can be found
     * for this uid, and -2 when the permission is granted but its app op is not MODE_ALLOWED.
     * Permissions without an app op stop after the first check. The check uses this process's own
     * pid and uid.
     */
    fun checkOpPermission(context: Context, permission: String): Int {
        val myPid = Process.myPid()
        val myUid = Process.myUid()
        var packageName = context.packageName
        if (context.checkPermission(permission, myPid, myUid) == PackageManager.PERMISSION_DENIED) {
            return -1
        }
        val permissionToOp = AppOpsManager.permissionToOp(permission)
        if (permissionToOp != null) {
            // Without a package name from the context, the first package registered for this uid
            // is used; a uid with no packages counts as denied.
            if (packageName == null) {
                val packagesForUid = context.packageManager.getPackagesForUid(myUid)
                if (packagesForUid == null || packagesForUid.isEmpty()) {
                    return -1
                }
                packageName = packagesForUid[0]
            }
            val myUid2 = Process.myUid()
            val packageName2 = context.packageName
            val noteProxyOpNoThrow: Int
            // The proxy-op path runs whenever the package name no longer matches the context's,
            // for instance after it was filled from the uid lookup above.
            if (myUid2 != myUid || !Objects.equals(packageName2, packageName)) {
                noteProxyOpNoThrow = (context.getSystemService(
                    AppOpsManager::class.java
                ) as AppOpsManager).noteProxyOpNoThrow(
                    permissionToOp, packageName
                )
            } else {
                // On API 29 and later the op is only checked, not noted. It is checked first for
                // the calling uid and then for this app's own op package name, and both checks
                // must return MODE_ALLOWED.
                noteProxyOpNoThrow = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    var checkOpNoThrow: Int
                    val appOpsManager = context.getSystemService(AppOpsManager::class.java)
                    // Outside an incoming binder call this is this process's own uid.
                    val callingUid = Binder.getCallingUid()
                    // A missing AppOpsManager counts as MODE_IGNORED, which ends as -2.
                    checkOpNoThrow = appOpsManager?.checkOpNoThrow(
                        permissionToOp,
                        callingUid,
                        packageName
                    ) ?: AppOpsManager.MODE_IGNORED
                    if (checkOpNoThrow == AppOpsManager.MODE_ALLOWED) {
                        val opPackageName = AppOpsCompat.getOpPackageName(context)
                        checkOpNoThrow = appOpsManager?.checkOpNoThrow(permissionToOp, myUid, opPackageName) ?: AppOpsManager.MODE_IGNORED
                    }
                    checkOpNoThrow
                } else {
                    (context.getSystemService(AppOpsManager::class.java) as AppOpsManager).noteProxyOpNoThrow(
                        permissionToOp, packageName
                    )
                }
            }
            // Every mode other than MODE_ALLOWED, including MODE_DEFAULT, MODE_IGNORED and
            // MODE_ERRORED, maps to -2.
            if (noteProxyOpNoThrow != AppOpsManager.MODE_ALLOWED) {
                return -2
            }
        }
        return 0
    }

    /**
     * Bounds are inclusive and min is tested first, so clamp(5, 10, 3) returns 10.
     */
    fun clamp(value: Int, min: Int, max: Int): Int {
        return if (value < min) min else if (value > max) max else value
    }

    /**
     * Passes pid, tid and the delimiters "(", "|", ")" to a helper whose StringBuilder result gets
     * the tag appended; logError and logInfo put this string in each record.
     */
    fun buildGroupPattern(myPid: Int, myTid: Int, tag: String?): String {
        return com.huawei.hms.location.a_2.l(myPid, myTid, "(", "|", ")").append(tag).toString()
    }

    /**
     * The IV hex is read from offsets 6 to 12, 16 to 26 and 32 to 48, which is 6 + 10 + 16 = 32
     * characters or 16 bytes, and everything else is the cipher hex in order. The result is empty
     * for empty data, a key under 16 bytes, input too short to slice, or any failure inside
     * aesDecrypt.
     */
    fun decodeSecret(data: String?, key: ByteArray?): String {
        if (TextUtils.isEmpty(data) || key == null || key.size < 16) {
            return ""
        }
        // The hex string interleaves the IV and the cipher text
        val ivHex = if (TextUtils.isEmpty(data)) "" else try {
            // Input shorter than 48 characters makes a substring call throw, which yields an empty
            // IV and an empty result.
            data!!.substring(6, 12) + data.substring(16, 26) + data.substring(32, 48)
        } catch (e: Exception) {
            e.message
            ""
        }
        val cipherHex = if (TextUtils.isEmpty(data)) "" else try {
            // For a 16-byte plain text the cipher text is 32 bytes, so the input has 96 characters
            // and this yields 6 + 4 + 6 + 48 = 64 cipher hex characters.
            data!!.substring(0, 6) + data.substring(12, 16) + data.substring(26, 32) + data.substring(48)
        } catch (e: Exception) {
            e.message
            ""
        }
        if (TextUtils.isEmpty(ivHex) || TextUtils.isEmpty(cipherHex)) {
            return ""
        }
        val iv = HexUtils.hexToBytes(ivHex)
        if (TextUtils.isEmpty(cipherHex) || key.size < 16) {
            return ""
        }
        if (iv.size < 16) {
            return ""
        }
        return try {
            // A wrong key usually surfaces as BadPaddingException inside aesDecrypt, so it also
            // ends as an empty string instead of an exception.
            String(aesDecrypt(HexUtils.hexToBytes(cipherHex), key, iv), charset("UTF-8"))
        } catch (e: UnsupportedEncodingException) {
            e.message
            ""
        }
    }

    /**
     * Decrypts AES in CBC mode with PKCS5 padding. Null data throws at the non-null assertion,
     * outside the try. Empty data, a null or short key, a null or short IV, and each caught cipher
     * exception all return an empty array. An IV longer than 16 bytes passes the size guard but
     * fails in init.
     */
    fun aesDecrypt(data: ByteArray?, key: ByteArray?, iv: ByteArray?): ByteArray {
        if (data!!.isEmpty()) {
            return ByteArray(0)
        }
        if (key == null) {
            return ByteArray(0)
        }
        if (key.size < 16) {
            return ByteArray(0)
        }
        if (iv == null) {
            return ByteArray(0)
        }
        if (iv.size < 16) {
            return ByteArray(0)
        }
        val secretKeySpec = SecretKeySpec(key, "AES")
        return try {
            val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
            // A key of 16 bytes or more that is not 16, 24 or 32 bytes fails in init and is
            // returned as an empty array, like every other caught error.
            cipher.init(Cipher.DECRYPT_MODE, secretKeySpec, IvParameterSpec(iv))
            // The input must be a whole number of 16-byte blocks; other lengths raise
            // IllegalBlockSizeException, which is caught below.
            cipher.doFinal(data)
        } catch (e: NoSuchAlgorithmException) {
            e.message
            ByteArray(0)
        } catch (e: NoSuchPaddingException) {
            e.message
            ByteArray(0)
        } catch (e: InvalidKeyException) {
            e.message
            ByteArray(0)
        } catch (e: InvalidAlgorithmParameterException) {
            e.message
            ByteArray(0)
        } catch (e: IllegalBlockSizeException) {
            e.message
            ByteArray(0)
        } catch (e: BadPaddingException) {
            e.message
            ByteArray(0)
        } catch (e: NullPointerException) {
            e.message
            ByteArray(0)
        }
    }

    /**
     * Only queues an error record while LogSettings.enabled is set, and drops it otherwise; the
     * result of offer is ignored, and the file write happens on the writer thread.
     */
    fun logError(tag: String?, message: String?) {
        if (LogSettings.enabled) {
            LogWriter.instance.queue.offer(
                LogRecord(
                    "E",
                    buildGroupPattern(Process.myPid(), Process.myTid(), tag),
                    message
                )
            )
        }
    }

    /**
     * Encrypts the UTF-8 text under AES-CBC with a 16-byte IV from RandomBytes.generate. Returns
     * "" for empty text or a key under 16 bytes, and also when aesEncrypt signals failure with an
     * empty array.
     */
    fun encryptSecret(text: String?, key: ByteArray?): String {
        if (TextUtils.isEmpty(text) || key == null || key.size < 16) {
            return ""
        }
        val iv = RandomBytes.generate(16)
        val encrypted = if (TextUtils.isEmpty(text)) {
            ByteArray(0)
        } else if (key.size < 16) {
            ByteArray(0)
        } else if (iv.size < 16) {
            ByteArray(0)
        } else {
            try {
                aesEncrypt(text!!.toByteArray(charset("UTF-8")), key, iv)
            } catch (e: UnsupportedEncodingException) {
                e.message
                ByteArray(0)
            }
        }
        if (encrypted.isEmpty()) {
            return ""
        }
        val ivHex = HexUtils.bytesToHex(iv)
        val cipherHex = HexUtils.bytesToHex(encrypted)
        if (TextUtils.isEmpty(ivHex) || TextUtils.isEmpty(cipherHex)) {
            return ""
        }
        // Interleave the cipher text and the IV; decodeSecret splits them again
        return try {
            // For 5 bytes of text there are 32 cipher hex and 32 IV hex characters, written as
            // cipher 0-6, IV 0-6, cipher 6-10, IV 6-16, cipher 10-16, IV 16-32 and cipher 16-32;
            // the IV therefore sits at offsets 6-12, 16-26 and 32-48, where decodeSecret reads it.
            cipherHex.substring(0, 6) + ivHex.substring(0, 6) + cipherHex.substring(6, 10) + ivHex.substring(
                6,
                16
            ) + cipherHex.substring(10, 16) + ivHex.substring(16) + cipherHex.substring(16)
        } catch (e: Exception) {
            e.message
            ""
        }
    }

    /**
     * Null or empty data, a null or short key, or a short IV return an empty array, while a null
     * IV throws at the non-null assertion; as in aesDecrypt, an IV longer than 16 bytes fails in
     * init and also gives an empty array.
     */
    fun aesEncrypt(data: ByteArray?, key: ByteArray?, iv: ByteArray?): ByteArray {
        if (data == null || data.isEmpty()) {
            return ByteArray(0)
        }
        if (key == null) {
            return ByteArray(0)
        }
        if (key.size < 16) {
            return ByteArray(0)
        }
        if (iv!!.size < 16) {
            return ByteArray(0)
        }
        val secretKeySpec = SecretKeySpec(key, "AES")
        return try {
            val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
            // PKCS5 padding always adds 1 to 16 bytes, so 5 bytes of input give 16 and 16 bytes
            // give 32.
            cipher.init(Cipher.ENCRYPT_MODE, secretKeySpec, IvParameterSpec(iv))
            cipher.doFinal(data)
        } catch (e: NoSuchAlgorithmException) {
            e.message
            ByteArray(0)
        } catch (e: NoSuchPaddingException) {
            e.message
            ByteArray(0)
        } catch (e: InvalidKeyException) {
            e.message
            ByteArray(0)
        } catch (e: InvalidAlgorithmParameterException) {
            e.message
            ByteArray(0)
        } catch (e: IllegalBlockSizeException) {
            e.message
            ByteArray(0)
        } catch (e: BadPaddingException) {
            e.message
            ByteArray(0)
        } catch (e: NullPointerException) {
            e.message
            ByteArray(0)
        }
    }

    /**
     * Handles one step of ASCII-mode encoding at segment.position. Two or more consecutive digits
     * are packed into a single codeword. Otherwise lookAheadTest picks a branch: either one
     * character is written and the position advances, or a latch codeword is written and nextMode
     * is set without advancing.
     */
    override fun encodeSegment(segment: EncodingState) {
        val message = segment.message
        val totalLength = message.length
        // Count the consecutive digits from the current position
        var index = segment.position
        var digitCount = 0
        if (index < totalLength) {
            var current = message[index]
            // current is refreshed only while index is in range, so at the end of the message the
            // loop stops on the length test.
            while (EncodingRules.isDigit(current) && index < totalLength) {
                digitCount++
                index++
                if (index < totalLength) {
                    current = message[index]
                }
            }
        }
        // Only two digits are consumed per call, so a run of five digits takes three calls: two
        // pairs, then the last digit through lookAheadTest.
        if (digitCount >= 2) {
            val first = message[segment.position]
            val second = message[segment.position + 1]
            if (!EncodingRules.isDigit(first) || !EncodingRules.isDigit(second)) {
                throw IllegalArgumentException("not digits: $first$second")
            }
            // The pair value is 10 times the first digit plus the second plus 130, so "47" gives
            // 40 + 7 + 130 = 177.
            segment.writeCodeword((((second.code - 48) + (first.code - 48) * 10 + 130).toChar()))
            segment.position += 2
            return
        }
        val currentChar = segment.currentChar()
        // lookAheadTest gets the current position and 0; its result picks a branch below, and any
        // value outside 0 to 5 throws.
        val mode = EncodingRules.lookAheadTest(message, segment.position, 0)
        when (mode) {
            0 -> {
                // Characters above 127 take two codewords, 235 and then the code minus 127, so
                // code 200 gives 235 and 73; other characters are written as code plus 1, so 'A'
                // (65) gives 66.
                if (EncodingRules.isExtendedAscii(currentChar)) {
                    segment.writeCodeword(235.toChar())
                    segment.writeCodeword((currentChar.code - 127).toChar())
                    segment.position++
                    return
                }
                segment.writeCodeword((currentChar.code + 1).toChar())
                segment.position++
                return
            }

            1 -> {
                // Each latch branch writes only the switch codeword and sets nextMode, leaving
                // position unchanged, so the next encoder starts on the same character.
                segment.writeCodeword(230.toChar())
                segment.nextMode = 1
                return
            }

            2 -> {
                segment.writeCodeword(239.toChar())
                segment.nextMode = 2
                return
            }

            3 -> {
                segment.writeCodeword(238.toChar())
                segment.nextMode = 3
                return
            }

            4 -> {
                segment.writeCodeword(240.toChar())
                segment.nextMode = 4
                return
            }

            5 -> {
                segment.writeCodeword(231.toChar())
                segment.nextMode = 5
                return
            }

            else -> throw IllegalStateException("Illegal mode: $mode")
        }
    }

    /**
     * Reads a property through SystemProperties.get(key, "") by reflection, and treats a missing
     * class, a missing method or a failed invoke as an empty value. An empty value triggers one
     * retry under the key's alias when it has one. No alias is itself a key in the table, so the
     * recursion stops after one step.
     */
    fun getSystemProperty(key: String?): String {
        var value: String
        try {
            var propertiesClass: Class<*>?
            try {
                propertiesClass = Class.forName("android.os.SystemProperties")
            } catch (e: ClassNotFoundException) {
                LogUtil.e("ReflectionUtils", "className not found:" + "android.os.SystemProperties")
                propertiesClass = null
            } catch (e: NoClassDefFoundError) {
                LogUtil.e("ReflectionUtils", "className not found:" + "android.os.SystemProperties")
                propertiesClass = null
            }
            val parameterTypes = arrayOf<Class<*>>(String::class.java, String::class.java)
            val method: Method? = if (propertiesClass != null && !TextUtils.isEmpty("get")) {
                try {
                    propertiesClass.getMethod("get", *parameterTypes)
                } catch (e: NoSuchMethodException) {
                    LogUtil.e("ReflectionUtils", "getMethod NoSuchMethodException")
                    null
                }
            } else {
                null
            }
            val arguments = arrayOf<Any?>(key, "")
            if (method == null) {
                // This and the rethrows below are caught by the outer handler, so any reflection
                // failure ends as an empty string.
                throw UnsupportedOperationException()
            }
            val result: Any? = try {
                method.invoke(null, *arguments)
            } catch (e: InvocationTargetException) {
                LogUtil.e("ReflectionUtils", "invoke Exception")
                throw UnsupportedOperationException()
            } catch (e: IllegalAccessException) {
                LogUtil.e("ReflectionUtils", "invoke Exception")
                throw UnsupportedOperationException()
            } catch (e: IllegalArgumentException) {
                LogUtil.e("ReflectionUtils", "invoke Exception")
                throw UnsupportedOperationException()
            }
            // A non-String result, including null, counts as empty and so also leads to the alias
            // lookup.
            value = if (result is String) result else ""
        } catch (e: Exception) {
            LogUtil.e("SystemPropertiesUtil", "get SystemProperties Exception")
            value = ""
        }
        if (TextUtils.equals(value, "")) {
            // Fall back to the alternative property name, if one is known
            val alias = synchronized(CryptoUtils::class.java) {
                if (propertyAliases == null) {
                    initPropertyAliases()
                }
                propertyAliases!![key]
            }
            if (!TextUtils.isEmpty(alias)) {
                return getSystemProperty(alias)
            }
        }
        return value
    }

    /**
     * Maps a property name to the name read instead when the first is empty; it stays null until
     * the first such lookup fills it.
     */
    var propertyAliases: HashMap<String?, String>? = null

    /**
     * Replaces the map with a new one holding four fixed pairs; getSystemProperty calls it under
     * the class lock.
     */
    fun initPropertyAliases() {
        propertyAliases = HashMap(4)
        propertyAliases!!["ro.hw.country"] = "msc.sys.country"
        propertyAliases!!["ro.build.hw_emui_api_level"] = "ro.build.magic_api_level"
        propertyAliases!!["ro.build.version.emui"] = "ro.build.version.magic"
        propertyAliases!!["ro.config.hw_nlp"] = "msc.config.nlp"
    }

    /**
     * The card-number and installment callbacks are no-ops here.
     */
    override fun getFirst6Chars(chars: String?) {}
    override fun getFirst8Chars(chars: String?) {}
    override fun cancelInstallment() {

    }

    /**
     * Writes the ByteBuffer to the file and reports IOException as false; data that is not a
     * ByteBuffer throws ClassCastException instead.
     */
    override fun encode(data: Any, file: File, options: Options): Boolean {
        return try {
            ByteBufferUtil.toFile(data as ByteBuffer, file)
            true
        } catch (unused: IOException) {
            false
        }
    }

    /**
     * Returns null for every request.
     */
    override fun then(request: ClientRequest?): Any? {
        val api = ServiceApis.api
        return null
    }

    /**
     * For Int::class this gives the primitive int class, whereas getJavaObjectClass below gives
     * java.lang.Integer.
     */
    fun getJavaClass(kClass: KClass<*>): Class<*> {
        return kClass.java
    }

    fun getJavaObjectClass(kClass: KClass<*>): Class<*> = kClass.javaObjectType

    /**
     * Finds the last value a progression from start toward end with the given step really reaches.
     * Kotlin's mod is floored, so negative inputs work. Start 0, end 10, step 3 gives 10 - (1 - 0)
     * = 9. Start 10, end 0, step -3 gives 0 + (1 - 0) = 1. Empty ranges return end unchanged, and
     * a step of zero throws.
     */
    fun progressionLastElement(start: Int, end: Int, step: Int): Int = if (step > 0) {
        if (start >= end) {
            end
        } else {
            end - (end.mod(step) - start.mod(step)).mod(step)
        }
    } else if (step < 0) {
        if (start <= end) {
            end
        } else {
            val positiveStep = -step
            end + (start.mod(positiveStep) - end.mod(positiveStep)).mod(positiveStep)
        }
    } else {
        throw IllegalArgumentException("Step is zero.")
    }

    /**
     * Same as logError but with level "I".
     */
    fun logInfo(tag: String?, message: String?) {
        if (LogSettings.enabled) {
            LogWriter.instance.queue.offer(
                LogRecord(
                    "I",
                    buildGroupPattern(Process.myPid(), Process.myTid(), tag),
                    message
                )
            )
        }
    }


    /**
     * Sets up the shared LogWriter once, under LogWriter.lock. A null config or an empty directory
     * leaves it untouched. Otherwise it copies the directory, file name, size and count, installs
     * new LogSettings, and starts the writer thread unless already started; after that,
     * initialized makes later calls do nothing.
     */
    fun initLogger(config: LogConfig?) {
        if (config != null) {
            val writer = LogWriter.instance
            synchronized(LogWriter.lock) {
                if (!writer.initialized) {
                    if (TextUtils.isEmpty(config.directory)) {
                        // Returning here leaves initialized false, so a later call with a
                        // directory can still configure the writer.
                        return
                    }
                    writer.directory = config.directory
                    writer.fileName = config.fileName
                    writer.fileSize = config.fileSize
                    writer.fileCount = config.fileCount
                    writer.settings = LogSettings()
                    val thread = writer.thread
                    try {
                        // threadStarted prevents a second Thread.start, which throws
                        // IllegalThreadStateException on a thread that was already started.
                        if (!writer.threadStarted) {
                            writer.threadStarted = true
                            thread.name = "LogWriteThread"
                            thread.start()
                        }
                    } catch (unused: IllegalThreadStateException) {
                        writer.threadStarted = false
                        writer.initialized = false
                    } catch (unused: Exception) {
                        writer.threadStarted = false
                        writer.initialized = false
                    }
                    writer.initialized = true
                }
            }
        }
    }


    /**
     * Does nothing without an input connection or when a hint is already set. Otherwise it walks
     * up the parents while they are Views and copies the hint of the first ancestor implementing
     * WithHint. It stops at a parent that is not a View, such as the view root.
     */
    fun applyHintText(info: EditorInfo, ic: InputConnection?, view: TextView) {
        if (ic != null && info.hintText == null) {
            var parent: ViewParent? = view.parent
            while (parent is View) {
                if (parent is WithHint) {
                    info.hintText = parent.hint
                    return
                }
                parent = parent.parent
            }
        }
    }


    /**
     * Shows a WebViewSheet with the given title and URL, passed through even when null, and a
     * button label from a string resource.
     */
    fun showInfoDialog(activity: BaseActivity<*>, title: String?, url: String?) {
        val dialog = WebViewSheet()
        dialog.title = title
        dialog.url = url
        dialog.buttonText = activity.getString(2131887107)
        dialog.show(activity)
    }

    /**
     * Volatile, so a value written on one thread is visible to reads on others; the same holds for
     * sessionKey below.
     */
    @Volatile
    var sessionId: String? = null

    @Volatile
    var sessionKey: String? = null
    var callback: ResultCallback? = null

    /**
     * Maps 0, 1 and 2 to their constant names; any other value throws IllegalArgumentException
     * with no message.
     */
    fun getGranularityName(granularity: Int): String = when (granularity) {
        0 -> "GRANULARITY_PERMISSION_LEVEL"
        1 -> "GRANULARITY_COARSE"
        2 -> "GRANULARITY_FINE"
        else -> throw IllegalArgumentException()
    }
}
