// Stand-in for the TBViva ad SDK's native container: the frame a self-rendered ad is drawn in.
package com.vivatb.sdk.natives;

import android.content.Context;
import android.widget.FrameLayout;

public class TBVivaNativeContainer extends FrameLayout {

    public TBVivaNativeContainer(Context context) {
        super(context);
    }
}
