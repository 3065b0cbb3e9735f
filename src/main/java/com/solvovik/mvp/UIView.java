/*
 * Marker extending UIComponent, with a type parameter M and no members.
 */
package com.solvovik.mvp;

public interface UIView<M> extends UIComponent {
}
