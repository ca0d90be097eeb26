// Stand-in for the host ad framework's preloader: it starts one load at a time, keeps a loaded ad
// until a show asks for it, and lets a show that comes during a load wait for that load.
package com.xm.cmycontrol.strategy;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class PreLoader {

    private final Function0<Unit> load;
    private final Function0<Unit> show;
    private boolean loading;
    private boolean loaded;
    private boolean showWaiting;

    public PreLoader(Function0<Unit> load, Function0<Unit> show) {
        this.load = load;
        this.show = show;
    }

    public void load() {
        if (isInUse()) return;
        loading = true;
        load.invoke();
    }

    public void onLoaded() {
        loading = false;
        loaded = !showWaiting;
        if (showWaiting) {
            showWaiting = false;
            show.invoke();
        }
    }

    public boolean tryShow() {
        if (loaded) {
            loaded = false;
            show.invoke();
            return true;
        }
        showWaiting = loading;
        return loading;
    }

    public void onFailed() {
        loading = loaded = showWaiting = false;
    }

    public boolean isInUse() {
        return loading || loaded;
    }
}
