package krt.wid.util;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/** Stand-in for krt.wid's title bar. */
public class MTitle extends TextView {
    public MTitle(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
