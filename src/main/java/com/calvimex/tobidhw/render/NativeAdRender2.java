/*
 * Draws and binds exactly as NativeAdRender, overriding nothing.
 */
package com.calvimex.tobidhw.render;

public class NativeAdRender2 extends NativeAdRender {
}
