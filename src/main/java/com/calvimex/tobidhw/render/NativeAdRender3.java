/*
 * Same view and tap binding as NativeAdRender; nothing is overridden.
 */
package com.calvimex.tobidhw.render;

public class NativeAdRender3 extends NativeAdRender {
}
