// Stand-in for the QuickReturn library (com.felipecsl.quickreturn.library.widget.QuickReturnTargetView):
// the app only declares a field of this type and never uses it.
package com.felipecsl.quickreturn.library.widget;

public class QuickReturnTargetView {
}
