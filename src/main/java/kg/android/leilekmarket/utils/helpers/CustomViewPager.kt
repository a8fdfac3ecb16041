/*
 * A ViewPager that treats an IllegalArgumentException thrown while deciding touch interception as
 * "do not intercept".
 */
package kg.android.leilekmarket.utils.helpers

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent

import androidx.viewpager.widget.ViewPager

class CustomViewPager: ViewPager {
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    /**
     * Returning false leaves the event to the child views.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent) = try { super.onInterceptTouchEvent(ev) }
        catch (ex: IllegalArgumentException) { false }
}
