package app.crash

import analysis.CrashLogger
import com.facebook.L_2
import report.ErrorCategory
import v5.ErrorEventBuilder
import java.util.Collections
import java.util.WeakHashMap

/**
 * CrashTracker: ghi lại các đối tượng đã gây crash và gửi báo cáo lỗi khi được bật.
 */
object CrashTracker {

    /**
     * Weak keys let a tracked object be collected once nothing else holds it, so the set never
     * keeps crashed objects alive.
     */
    @JvmField
    val trackedObjects: MutableSet<Any> =
        Collections.newSetFromMap(WeakHashMap<Any, Boolean>())

    @JvmField
    var enabled = false

    @JvmStatic
    fun isTracked(obj: Any): Boolean = trackedObjects.contains(obj)

    /**
     * Đánh dấu [obj] là đã crash; nếu SDK cho phép thì ghi log [exception]
     * và lưu báo cáo loại CrashShield.
     */
    @JvmStatic
    fun reportCrash(obj: Any, exception: Throwable?) {
        // While disabled nothing is tracked, so isTracked stays false for every object.
        if (!enabled) return
        trackedObjects.add(obj)
        // The object is tracked even when this check fails; only the logging and the saved report
        // depend on it.
        if (L_2.c()) {
            CrashLogger.log(exception)
            ErrorEventBuilder.create(exception, ErrorCategory.CrashShield).save()
        }
    }
}
