// Stand-in for the TBViva ad SDK's renderer type: makes the view of a self-rendered ad and binds it.
package com.vivatb.sdk.natives;

import android.content.Context;
import android.view.View;

public interface TBVivaNativeRender<T> {

    View createView(Context context);

    void renderAdView(View view, T ad);
}
