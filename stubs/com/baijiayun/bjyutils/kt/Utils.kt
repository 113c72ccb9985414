// Stand-in for the live-class SDK's Kotlin helpers (outside code).
package com.baijiayun.bjyutils.kt

import android.content.res.Resources
import kotlin.math.roundToInt

val Int.dp: Int
    get() = (this * Resources.getSystem().displayMetrics.density).roundToInt()
