/*
 * Draws and binds exactly as NativeAdRender, overriding nothing.
 */
package com.calvimex.tobidhw.render;

public class NativeAdRender5 extends NativeAdRender {
}
