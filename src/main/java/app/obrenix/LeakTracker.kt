package app.obrenix

import com.facebook.FacebookSdk
import com.facebook.internal.instrument.ExceptionAnalyzer
import com.facebook.internal.instrument.InstrumentData
import java.util.Collections
import java.util.WeakHashMap

object LeakTracker {

    var isEnabled = false

    // WeakHashMap kullanıyoruz: Obje başka yerden erişilmiyorsa GC toplayabilsin.
    val retainedObjects: MutableSet<Any> = Collections.newSetFromMap(WeakHashMap<Any, Boolean>())

    /**
     * Nothing happens unless isEnabled is set; extra is tracked even when SdkSettings turns
     * reporting off, which only gates the analysis and the saved report.
     */
    @JvmStatic fun reportLeak(exception: Throwable?, extra: Any) {
        if (isEnabled) {
            // Objeyi takip listesine ekle
            retainedObjects.add(extra)
            
            // Hatayı analiz et ve rapor olarak kaydet
            if (FacebookSdk.getAutoLogAppEventsEnabled()) {
                ExceptionAnalyzer.execute(exception)
                InstrumentData.Builder.build(exception, InstrumentData.Type.CrashShield).save()
            }
        }
    }

    /**
     * Turns false once the object is garbage collected.
     */
    @JvmStatic fun isRetained(obj: Any): Boolean {
        return retainedObjects.contains(obj)
    }
}
